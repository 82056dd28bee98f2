/*
 * Shows the phone-number step of the bank-account subscription flow and moves on to the email step
 * once the number is accepted. onCreateView inflates the layout, gets a PhoneNumberViewModel built
 * from SubscriptionRepository and its current feature id, and wires two LiveData observers. The
 * pageContent observer fills the title, hint, alert, progress and more-info label. The
 * phoneNumberResponse observer either stores the typed number and navigates, or opens an error
 * dialog, while the more-info button opens a modal built from the page's messages.
 */
package com.gallario.android.subscription.bankaccount.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import com.gallario.android.clients.core.api.ErrorResult
import com.gallario.android.clients.core.api.SuccessResult
import com.gallario.android.clients.messages.model.Message
import com.gallario.android.clients.utilities.DialogHelper
import com.gallario.android.subscription.R
import com.gallario.android.subscription.SubscriptionActivity
import com.gallario.android.subscription.bankaccount.data.SubscriptionRepository
import com.gallario.android.subscription.databinding.PhoneNumberLayoutBinding
import com.gallario.android.subscription.viewmodel.PhoneNumberViewModel
import com.gallario.android.subscription.viewmodel.PhoneNumberViewModelFactory
import com.gallario.android.subscription.ui.SubscriptionTracker
import com.gallario.android.subscription.ui.TrackingEventType
import com.gallario.android.subscription.ui.setAutoScale

/**
 * A [Fragment] for the Phone Number Screen.
 */
class PhoneNumberFragment : Fragment() {
    /**
     * Wraps the host activity for the PhoneNumberDialogListener that is passed to the error
     * dialog.
     */
    class Holder(val activity: SubscriptionActivity)

    private lateinit var binding: PhoneNumberLayoutBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_bankaccount_phone_number,
            container,
            false
        )
        // The viewModels delegate is lazy and scoped to the fragment, so the factory runs only
        // when no instance exists yet; a recreated view gets the same view model and its last
        // LiveData values.
        val viewModel: PhoneNumberViewModel by viewModels {
            PhoneNumberViewModelFactory(
                SubscriptionRepository,
                SubscriptionRepository.currentFeatureId
            )
        }
        binding.setViewModel(viewModel)
        // Needed so that the LiveData read by the bound layout expressions updates the views while
        // this view is alive.
        binding.lifecycleOwner = viewLifecycleOwner

        binding.phoneNumberEditText.setAutoScale()
        viewModel.addPhoneNumberValidator(
            binding.phoneNumberEditText,
            binding.phoneNumberField
        )

        val activity = requireActivity() as SubscriptionActivity

        // Apart from the alert, every value is read from the delivered page, which the !!
        // operators treat as non-null.
        viewModel.pageContent.observe(viewLifecycleOwner) { page ->
            with (binding) {
                phoneNumberTitle.text = page!!.title
                phoneNumberField.hint = page!!.inputs.fields?.get("mobilePhoneNumber")?.placeholder
                // Reads the LiveData's current value rather than the observed page, and only the
                // first alert is shown; a null or empty alerts list leaves the body
                // blank.
                alertBody.text = viewModel.pageContent.value?.alerts?.firstOrNull()?.body
                activity.setProgressValue(page!!.progress)
                moreInfo.text = page!!.moreInfoButtonLabel
            }
        }

        viewModel.phoneNumberResponse.observe(viewLifecycleOwner) {
            when (it) {
                is SuccessResult -> {
                    viewModel.clearOfferCodeInfo()
                    // The number comes from the edit text as it reads when the success arrives,
                    // not from the request that was sent.
                    viewModel.updateMobilePhoneNumber(binding.phoneNumberEditText.text.toString())
                    // If the view is already gone, findNavController is not called and no
                    // navigation happens.
                    view?.findNavController()
                        ?.navigate(R.id.action_phoneNumberFragment_to_emailFragment)
                }
                is ErrorResult -> {
                    // A null error message falls back to the shared default error string.
                    DialogHelper.showErrorDialogWithDefaults(
                        activity = activity,
                        featureId = "subscription.bank_account_flash",
                        title = "Une erreur est survenue",
                        details = it.error ?: getString(com.gallario.android.clients.R.string.error_default),
                        callback = PhoneNumberDialogListener(Holder(requireActivity() as SubscriptionActivity))
                    )
                }
                else -> {}
            }
        }

        binding.moreInfo.setOnClickListener {
            val modalDialog = ModalDialogFragment()
            // A missing messages map or a missing phoneNumberMessage key still opens the modal,
            // with an empty Message.
            val message = viewModel.pageContent.value?.messages?.get("phoneNumberMessage") ?: Message()
            modalDialog.message = message
            modalDialog.screenCategory = "sBAPhoneNumberMoreNGA"
            modalDialog.screenName = "phone_number::more"
            modalDialog.show(requireActivity().supportFragmentManager, ModalDialogFragment.logTag)
        }

        // Runs on every onCreateView, so returning to this screen from the back stack tracks the
        // screen again.
        SubscriptionTracker.trackEvent("sBAPhoneNumberNGA", "phone_number", type = TrackingEventType.SCREEN)
        return binding.root
    }

    override fun onDestroyView() = super.onDestroyView()
}
