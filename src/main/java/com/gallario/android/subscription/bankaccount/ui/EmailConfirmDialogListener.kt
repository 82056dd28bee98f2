/*
 * Handles the three buttons of the modal shown on the email step. The primary action saves the
 * email together with the fragment's offer code and moves on to the place-of-birth step. The close
 * button saves the same inputs and sets the offer code status to FULFILLED without navigating. The
 * secondary button only dismisses the dialog.
 */
package com.gallario.android.subscription.bankaccount.ui

import androidx.navigation.Navigation
import com.gallario.android.subscription.R
import com.gallario.android.subscription.bankaccount.data.StatusEnum

class EmailConfirmDialogListener(
    private val dialog: ModalDialogFragment,
    private val emailFragmentHolder: EmailFragment.Holder,
    typedEmail: String,
    private val email: String
) : ModalDialogFragment.ActionListener {

    override fun onPrimaryAction() {
        emailFragmentHolder.fragment.viewModel.updateSubscriptionInputs(email, emailFragmentHolder.fragment.offerCode)
        emailFragmentHolder.fragment.view?.apply {
            Navigation.findNavController(this)
                    .navigate(R.id.action_emailFragment_to_placeOfBirthFragment)
        }
        dialog.dismiss()
    }

    override fun onSecondaryAction() = dialog.dismiss()

    override fun onCloseClick() {
        emailFragmentHolder.fragment.viewModel.apply {
            updateSubscriptionInputs(email, emailFragmentHolder.fragment.offerCode)
            offerCodeStatus.value = StatusEnum.FULFILLED
        }
        dialog.dismiss()
    }
}
