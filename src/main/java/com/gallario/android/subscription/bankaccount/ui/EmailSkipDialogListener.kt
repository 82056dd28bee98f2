/*
 * Handles the modal's buttons on the email step, and every action saves the email with an empty
 * offer code before dismissing. Only the primary action navigates to the place-of-birth step. The
 * secondary and close actions instead set the offer code status to FULFILLED and stay put.
 */
package com.gallario.android.subscription.bankaccount.ui

import androidx.navigation.Navigation
import com.gallario.android.subscription.R
import com.gallario.android.subscription.bankaccount.data.StatusEnum

class EmailSkipDialogListener(
    private val dialog: ModalDialogFragment,
    private val emailFragmentHolder: EmailFragment.Holder,
    private val email: String
) : ModalDialogFragment.ActionListener {

    override fun onPrimaryAction() {
        emailFragmentHolder.fragment.viewModel.updateSubscriptionInputs(email, "")
        emailFragmentHolder.fragment.view?.apply {
            Navigation.findNavController(this)
                    .navigate(R.id.action_emailFragment_to_placeOfBirthFragment)
        }
        dialog.dismiss()
    }

    override fun onSecondaryAction() {
        emailFragmentHolder.fragment.viewModel.apply {
            updateSubscriptionInputs(email, "")
            offerCodeStatus.value = StatusEnum.FULFILLED
        }
        dialog.dismiss()
    }

    override fun onCloseClick() {
        emailFragmentHolder.fragment.viewModel.apply {
            updateSubscriptionInputs(email, "")
            offerCodeStatus.value = StatusEnum.FULFILLED
        }
        dialog.dismiss()
    }
}
