/*
 * Collects the subscriber's email and an optional offer code, and decides whether to move to the
 * place-of-birth screen or to validate the code first. Page copy and offer-code dialog texts come
 * from two view-model LiveData sources; the dialog texts are kept in fields because the offer-code
 * result observer reads them later. Pressing Next with an empty code saves the inputs and
 * navigates at once; with a code it asks the view model for code info. The result comes back
 * through offerCodeInfoState: an ErrorState with a non-empty webLabel opens a confirm dialog, an
 * empty webLabel opens a continue-or-modify dialog, and an ErrorResult opens an error dialog.
 */
package com.gallario.android.subscription.bankaccount.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import com.gallario.android.clients.core.api.ApiResult
import com.gallario.android.clients.core.api.DefaultState
import com.gallario.android.clients.core.api.ErrorResult
import com.gallario.android.clients.core.api.ErrorState
import com.gallario.android.clients.messages.model.Message
import com.gallario.android.clients.navigation.model.ActionLink
import com.gallario.android.clients.utilities.DialogHelper
import com.gallario.android.subscription.R
import com.gallario.android.subscription.SubscriptionActivity
import com.gallario.android.subscription.bankaccount.data.EmailPageContent
import com.gallario.android.subscription.bankaccount.data.IncentiveOfferCodeInfoResponse
import com.gallario.android.subscription.bankaccount.data.OfferCodeValidationPageContent
import com.gallario.android.subscription.bankaccount.data.StatusEnum
import com.gallario.android.subscription.bankaccount.data.SubscriptionRepository
import com.gallario.android.subscription.databinding.EmailFormBinding
import com.gallario.android.subscription.ui.SubscriptionTracker
import com.gallario.android.subscription.ui.TrackingEventType
import com.gallario.android.subscription.ui.setAutoScale
import com.gallario.android.subscription.viewmodel.EmailViewModel
import com.gallario.android.subscription.viewmodel.EmailViewModelFactory
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import org.json.JSONObject

class EmailFragment : Fragment() {
    /**
     * Wraps this fragment so the dialog listener classes can act on it.
     */
    class Holder(val fragment: EmailFragment)

    private lateinit var binding: EmailFormBinding
    /**
     * These dialog texts stay empty until offerCodeValidation emits, so a dialog built before then
     * shows blank copy and blank button labels.
     */
    private var validOfferCodeText = ""
    private var invalidOfferCodeText: String = ""
    private var continueWithoutOfferCodeButtonText: String = ""
    private var modifyOfferCodeButtonText: String = ""
    private var continueOfferCodeButtonText: String = ""


    private val viewModelDelegate: EmailViewModel by viewModels(
        ownerProducer = { this },
        factoryProducer = { EmailViewModelFactory(SubscriptionRepository) }
    )
    /**
     * Created together with the fragment instance; timing runs from view creation in onCreateView
     * until a Next click calls stop.
     */
    private val performanceTrace: Trace = FirebasePerformance.getInstance().newTrace("eerpflash_mail_screen");

    val viewModel: EmailViewModel
        get() {
            return viewModelDelegate
        }
    /**
     * Holds the offer code exactly as typed at the most recent Next click, untrimmed.
     */
    var offerCode = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        performanceTrace.start()
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_bankaccount_email, container, false)
        // Passes the view model to the layout as its form variable; the lifecycle owner set next
        // lets the layout's LiveData expressions update.
        binding.setFormData(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        val nextButton = binding.nextButton

        binding.emailEditText.setAutoScale()

        //get Email copy content
        viewModel.emailContent.observe(this.viewLifecycleOwner, Observer { it ->
            val emailContent = it as EmailPageContent
            val emailTitle = binding.emailTitle
            emailTitle.text = emailContent.title
            val emailField = binding.emailField
            // The hints are looked up by the keys "email" and "offerCode"; a null fields map or a
            // missing key leaves that hint null.
            emailField.hint = emailContent.inputs.fields?.get("email")?.placeholder
            val codeField = binding.offerCodeField
            codeField.hint = emailContent.inputs.fields?.get("offerCode")?.placeholder
            val parent = requireActivity() as SubscriptionActivity
            // Pushes this page's progress value into the host activity's progress indicator.
            parent.setProgressValue(emailContent.progress)
            val emailMoreInfo = binding.moreInfo
            emailMoreInfo.text = emailContent.moreInfoButtonLabel
        })
        //get Offer code validation copy content
        viewModel.offerCodeValidation.observe(this.viewLifecycleOwner, Observer { it ->
            val offerCodeValidationPageContent = it as OfferCodeValidationPageContent
            // Only stored here; the offer-code observer below reads these fields when it builds
            // its dialogs.
            validOfferCodeText = offerCodeValidationPageContent.validOfferCodeText
            invalidOfferCodeText = offerCodeValidationPageContent.invalidOfferCodeText
            continueOfferCodeButtonText = offerCodeValidationPageContent.continueOfferCodeButtonText
            continueWithoutOfferCodeButtonText =
                offerCodeValidationPageContent.continueWithoutOfferCodeButtonText
            modifyOfferCodeButtonText = offerCodeValidationPageContent.modifyOfferCodeButtonText
        })
        // Hands both the email input and its enclosing field to the view model, which wires the
        // validation.
        viewModel.bindEmailValidation(binding.emailEditText, binding.emailField)

        binding.moreInfo.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val dialog = ModalDialogFragment()
                SubscriptionTracker.trackEvent(
                    "sBAEmailMore", "email::more",
                    null, TrackingEventType.CLICK
                )
                val emailContent = viewModel.emailContent.value
                // Falls back to an empty Message when the content has not loaded yet or has no
                // "emailMessage" entry.
                dialog.message = (emailContent?.messages?.get("emailMessage") ?: Message())
                // All three actions only dismiss the dialog; the info modal never changes the
                // form.
                dialog.listener = object : ModalDialogFragment.ActionListener {
                    override fun onPrimaryAction() {
                        dialog.dismiss()
                    }

                    override fun onSecondaryAction() {
                        dialog.dismiss()
                    }

                    override fun onCloseClick() {
                        dialog.dismiss()
                    }

                }
                dialog.screenCategory = "sBAEmailMore"
                dialog.screenName = "email::more"
                dialog.show(
                    requireActivity().supportFragmentManager,
                    ModalDialogFragment.logTag
                )
            }

        })
        nextButton.setOnClickListener {
            //click next
            val email = binding.emailEditText.text.toString()
            offerCode = binding.offerCodeEditText.text.toString()
            // if user did not enter offerCode, navigate to next fragment otherwise, get webLabel of offerCode
            if (offerCode.isEmpty()) {
                viewModel.updateSubscriptionInputs(email, offerCode)

                // Navigation goes through the controller found from the fragment's view and is
                // skipped if the view is already gone.
                view?.let { view -> Navigation.findNavController(view).navigate(R.id.action_emailFragment_to_placeOfBirthFragment) }
            } else {
                // No navigation happens here; the result comes back through offerCodeInfoState,
                // which is observed below.
                viewModel.requestIncentiveOfferCodeInfo(offerCode)
            }
            performanceTrace.stop()
        }
        //get offer code info status
        viewModel.offerCodeInfoState.observe(this.viewLifecycleOwner, Observer { result ->
            val typedResult = result as ApiResult<IncentiveOfferCodeInfoResponse>? ?: return@Observer // cleared by the birth-place screen
            var webLabel = ""
            val email = binding.emailEditText.text.toString()
            val dialog = ModalDialogFragment()
            // A non-empty webLabel in the response JSON marks the code as valid; an empty or
            // missing webLabel takes the invalid branch.
            when (typedResult) {
                is ErrorState -> {
                    //extract webLabel from response data (if it's not empty, this is a valid offer code)
                    webLabel =
                        JSONObject(typedResult.data?.response ?: "").optString("webLabel")

                    //handle valid and invalid data
                    if (webLabel.isNotEmpty()) {
                        // Valid code: the dialog body is the HTML-style text from
                        // buildOfferCodeMessage, and it offers a single action labelled with
                        // continueOfferCodeButtonText.
                        val message = buildOfferCodeMessage(typedResult)
                        dialog.message = Message()
                        dialog.message.body = message
                        // The listener gets the built message and the current email along with the
                        // dialog.
                        dialog.listener = EmailConfirmDialogListener(
                            dialog,
                            Holder(this@EmailFragment), message, email
                        )
                        val contiunOfferCodeAction = ActionLink()
                        contiunOfferCodeAction.label = continueOfferCodeButtonText
                        dialog.screenName = "offer_code_validation"
                        dialog.message.actions = listOf(contiunOfferCodeAction)

                    } else {
                        // Invalid code: the continue-or-modify choice is set up only when an email
                        // has been entered.
                        if (email.isNotEmpty()) {
                            //user entered an invalid offer code
                            dialog.message = Message()
                            dialog.message.body = invalidOfferCodeText
                            dialog.listener =
                                EmailSkipDialogListener(
                                    dialog,
                                    Holder(this@EmailFragment), email
                                )
                            // Actions are listed with continue-without-code first and modify
                            // second.
                            val modifyDialogAction = ActionLink()
                            val contiunDialogAction = ActionLink()
                            contiunDialogAction.label = continueWithoutOfferCodeButtonText
                            modifyDialogAction.label = modifyOfferCodeButtonText
                            dialog.screenName = "offer_code_validation"
                            dialog.message.actions =
                                listOf(contiunDialogAction, modifyDialogAction)
                        }
                    }
                    // Shown for both valid and invalid offer-code results from this branch.
                    dialog.show(
                        requireActivity().supportFragmentManager,
                        ModalDialogFragment.logTag
                    )

                }
                is DefaultState -> {
                    //still loading
                    viewModel.offerCodeStatus.value = StatusEnum.LOADING
                }
                is ErrorResult -> {
                    //error
                    val activity = requireActivity() as SubscriptionActivity
                    // A null error text falls back to the shared default error string; the back
                    // listener receives the fragment through Holder.
                    val message = typedResult.error ?: getString(com.gallario.android.clients.R.string.error_default)
                    DialogHelper.showErrorDialogWithDefaults(
                        activity,
                        "subscription.bank_account_flash",
                        "Une erreur est survenue", message, null, null, EmailBackListener(
                            Holder(this@EmailFragment)
                        )
                    )

                }
            }
        })
        //--TRACK
        SubscriptionTracker.trackEvent(
            "sBAEmailNGA", "email_offer_code",
            null, TrackingEventType.SCREEN
        )


        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Parses the response twice, once for webLabel and once for legalNotice; a missing key gives
     * an empty string. For example, validOfferCodeText "Code {offerCode} applied", webLabel
     * "WELCOME10" and a legalNotice holding the literal two characters backslash and n between "A"
     * and "B" give "Code WELCOME10 applied<br><br>A<br>B".
     */
    private fun buildOfferCodeMessage(typedResult: ApiResult<IncentiveOfferCodeInfoResponse>): String {
        val webLabel =
            JSONObject(typedResult.data?.response ?: "").optString("webLabel")
        val legalNotice =
            JSONObject(typedResult.data?.response ?: "").optString(
                "legalNotice"
            )


        // The pattern "\\n" matches a literal backslash followed by n, not a real newline
        // character.
        return validOfferCodeText.replace(
            "{offerCode}",
            webLabel
        ) + "<br><br>" + legalNotice.replace(
            "\\n",
            "<br>"
        )

    }
}
