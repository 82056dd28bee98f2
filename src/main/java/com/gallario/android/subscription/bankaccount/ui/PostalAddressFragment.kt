/*
 * Runs the postal address step of the bank account subscription. It collects a zip code, a city
 * and three address lines, and takes its wording, hints and length limits from the view model's
 * content. Typing in the first address line asks the view model for suggestions, which show in a
 * dropdown. Tapping the city opens a single selection modal, and its choice comes back through
 * onOptionSelected. The next button copies the fields into the view model and goes through
 * validateAndSubmit to startLead. From there the start lead result either triggers
 * loadSummaryWording, whose result the summaryWording observer handles, or navigates to the IBAN
 * step.
 */
package com.gallario.android.subscription.bankaccount.ui

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import com.gallario.android.clients.core.api.ApiResult
import com.gallario.android.clients.core.api.ErrorResult
import com.gallario.android.clients.core.api.ErrorState
import com.gallario.android.clients.core.model.common.Option
import com.gallario.android.clients.messages.model.Message
import com.gallario.android.clients.utilities.DialogHelper
import com.gallario.android.subscription.R
import com.gallario.android.subscription.SubscriptionActivity
import com.gallario.android.subscription.bankaccount.data.StatusEnum
import com.gallario.android.subscription.bankaccount.data.SubscriptionRepository
import com.gallario.android.subscription.databinding.DropdownFormBinding
import com.gallario.android.subscription.adapter.AddressSuggestionAdapter
import com.gallario.android.subscription.viewmodel.FeatureViewModelFactory
import com.gallario.android.subscription.viewmodel.PostalAddressViewModel
import com.gallario.android.subscription.ui.SubscriptionTracker
import com.gallario.android.subscription.ui.TrackingEventType
import com.gallario.android.subscription.ui.setAutoScale
import com.gallario.android.subscription.ui.setAutoScale
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import org.json.JSONObject

/**
 * Implements OptionSelectionListener because the city modal is created with this fragment and
 * reports the picked option back to it.
 */
class PostalAddressFragment : Fragment(), OptionSelectionListener {
    /**
     * Wraps the hosting SubscriptionActivity so it can be handed to PostalAddressDialogListener
     * when an error dialog is shown.
     */
    class Holder(val activity: SubscriptionActivity)


    /**
     * The view model is scoped to this fragment and built by a factory from the
     * SubscriptionRepository object and its currentFeatureId, which is read when the view model is
     * first created.
     */
    val viewModel: PostalAddressViewModel by viewModels {
        val repo = SubscriptionRepository
        FeatureViewModelFactory(repo, repo.currentFeatureId)
    }

    lateinit var binding: DropdownFormBinding
    /**
     * A single trace per fragment instance: it is started in onCreateView and stopped in startLead
     * only when the start lead result is an ErrorState with no exitMessage.
     */
    private val trace: Trace = FirebasePerformance.getInstance().newTrace("eerpflash_postal_address_screen")
    lateinit var cityList: LiveData<ApiResult<List<Option>>>
    /**
     * Filled by the content observer and read when the city modal opens.
     */
    private var homeCityPickerTitle: String = ""
    /**
     * Holds the view lifecycle owner that already observes cityResponse. Comparing it by identity
     * lets a recreated view register its own observer while the same view never registers twice.
     */
    private var cityListObservedBy: LifecycleOwner? = null
    /**
     * Same guard as cityListObservedBy, applied to the startLeadResponse observer.
     */
    private var startLeadObservedBy: LifecycleOwner? = null

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        trace.start()
        viewModel.reportProcessCodeOrigin()
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_bankaccount_postal_address,
            container,
            false
        )
        binding.zipCodeEditText.setAutoScale()
        binding.cityEditText.setAutoScale()
        binding.address1EditText.setAutoScale()
        binding.address2EditText.setAutoScale()
        binding.address3EditText.setAutoScale()
        // Giving the binding the view model and the view lifecycle owner lets LiveData expressions
        // in the layout update, and stop when the view is destroyed.
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        // The end icon only changes on a text change, so its state before the first edit comes
        // from the layout.
        binding.zipCodeEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Update the visibility of the end icon when the text changes
                binding.zipCodeField.isEndIconVisible = !s.isNullOrEmpty()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // Clearing the first address line also fires its TextWatcher, so a suggestion request is
        // sent with an empty string.
        binding.zipCodeField.setEndIconOnClickListener {
            // Clear all address fields when the end icon is clicked
            binding.zipCodeEditText.text?.clear()
            binding.cityEditText.text?.clear()
            binding.address1EditText.text?.clear()
            binding.address2EditText.text?.clear()
            binding.address3EditText.text?.clear()
        }
        // Each new view starts with an empty city, even when the fragment instance and view model
        // survive.
        binding.cityEditText.setText("")
        binding.cityEditText.setOnClickListener {
            // Open ModalSingleSelectionFragment here
            val modalFragment = ModalSingleSelectionFragment.newInstance(this@PostalAddressFragment)
            // Takes the city list cached in the view model. When that value is null the modal
            // opens with an empty list.
            modalFragment.listOfItems = viewModel.cityListValue.value as List<Option>? ?: emptyList()
            // This name must match the branch in onOptionSelected, or the picked city is ignored.
            modalFragment.listName = "cityList"
            // This property is assigned only in the content observer, so a tap before the content
            // arrives gets an empty title.
            modalFragment.listTitle = homeCityPickerTitle

            // Show the fragment using requireActivity().supportFragmentManager
            modalFragment.show(
                requireActivity().supportFragmentManager,
                ModalSingleSelectionFragment.logTag
            )
        }
        binding.foreignAddressText.setOnClickListener {
            // Falls back to an empty Message when the content or the foreignAddressMessage key is
            // missing.
            val msgData = viewModel.postalAddressContent.value?.messages?.get("foreignAddressMessage") ?: Message()
            val modalFragment = ModalDialogFragment().also {
                it.message = msgData
                it.eventCategory = "postal_address_no_french_address_message::exit"
                it.eventName = "sBAPostalAddressNoFrenchAddressExit"
                it.screenCategory = "sBAPostalAddressNoFrenchAddress"
                it.screenName = "postal_address_no_french_address_message"
            }

            // Show the fragment using requireActivity().supportFragmentManager
            modalFragment.show(
                requireActivity().supportFragmentManager,
                ModalDialogFragment.logTag
            )
        }
        // Every change, including programmatic setText and clear calls, sends the whole line with
        // the current zip and city to requestAddressSuggestions.
        binding.address1EditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    viewModel.requestAddressSuggestions(it.toString(), binding.zipCodeEditText.text.toString(), binding.cityEditText.text.toString())
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // The cast assumes the host is SubscriptionActivity and throws a ClassCastException
        // otherwise.
        val subActivity = requireActivity() as SubscriptionActivity
        // Each content emission re-applies all titles, hints and length filters, so a later
        // emission overwrites anything set earlier.
        viewModel.postalAddressContent.observe(viewLifecycleOwner, Observer { content ->
            homeCityPickerTitle = content!!.homeCityPickerTitle
            binding.foreignAddressText.text = content!!.noPostalAddressInFranceActionTitle
            binding.postalAddressTitle.text = content!!.title

            binding.openCitiesModal.hint = viewModel.postalAddressContent.value?.inputs?.selects?.get("city")?.placeholder

            binding.zipCodeField.hint = viewModel.postalAddressContent.value?.inputs?.fields?.get("zipCode")?.placeholder
            // Uses the zipCode field's maxLenght, or 5 when the content lacks it. LengthFilter
            // then drops characters past the limit, including pasted text: with a limit of 5,
            // pasting "750012" keeps "75001".
            val postCodeMaxLength = viewModel.postalAddressContent.value?.inputs?.fields?.get("zipCode")?.maxLenght?: 5
            binding.zipCodeEditText.filters = arrayOf(InputFilter.LengthFilter(postCodeMaxLength))

            binding.address1Field.hint = viewModel.postalAddressContent.value?.inputs?.fields?.get("address1")?.placeholder
            // The address lines default to 32 characters when their maxLenght is absent.
            val address1Length = viewModel.postalAddressContent.value?.inputs?.fields?.get("address1")?.maxLenght?: 32
            binding.address1EditText.filters = arrayOf(InputFilter.LengthFilter(address1Length))

            binding.address2Field.hint = viewModel.postalAddressContent.value?.inputs?.fields?.get("address2")?.placeholder
            val address2Length = viewModel.postalAddressContent.value?.inputs?.fields?.get("address2")?.maxLenght?: 32
            binding.address2EditText.filters = arrayOf(InputFilter.LengthFilter(address2Length))

            binding.address3Field.hint = viewModel.postalAddressContent.value?.inputs?.fields?.get("address3")?.placeholder
            val address3Length = viewModel.postalAddressContent.value?.inputs?.fields?.get("address3")?.maxLenght?: 32
            binding.address3EditText.filters = arrayOf(InputFilter.LengthFilter(address3Length))

            // Only the first alert is shown. With no alerts the body is set to null, which leaves
            // the text empty.
            binding.alertBody.text = viewModel.postalAddressContent.value?.alerts?.firstOrNull()?.body

            // Updates the activity's progress indicator with this step's progress value from the
            // content.
            subActivity.setProgressValue(content!!.progress)
        })
        // Hands the edit texts, and the zip code's layout field, to the view model so it can watch
        // them.
        viewModel.bindZipCodeField(binding.zipCodeEditText, binding.zipCodeField)
        viewModel.bindAddressField(binding.cityEditText)
        viewModel.bindCityField(binding.address1EditText)
        // cityResponse is observed only after the view model reports the address lookup as done.
        // observeCityList ignores repeated true values for the same view.
        viewModel.addressLookupDone.observe(viewLifecycleOwner) { done ->
            if (done) {
                observeCityList()
            }
        }
        // cityLoading and summaryLoading both write the zip field's enabled state, so whichever
        // emits last wins.
        viewModel.cityLoading.observe(viewLifecycleOwner) { isLoading ->
            binding.zipCodeEditText.isEnabled = !isLoading
        }
        viewModel.summaryLoading.observe(viewLifecycleOwner) { isLoading ->
            binding.zipCodeEditText.isEnabled = !isLoading
            binding.cityEditText.isEnabled = !isLoading
            binding.address1EditText.isEnabled = !isLoading
            binding.address2EditText.isEnabled = !isLoading
            binding.address3EditText.isEnabled = !isLoading
        }
        // Each suggestion list builds a new adapter from the list and the address1 length limit
        // (defaulting to 32), and opens the dropdown right away. A null list leaves the previous
        // adapter in place.
        viewModel.getAddressSuggestions().observe(viewLifecycleOwner) { suggestions ->
            suggestions?.let {
                val maxLength = viewModel.postalAddressContent.value?.inputs?.fields?.get("address1")?.maxLenght?: 32
                val adapter = AddressSuggestionAdapter(requireContext(), R.layout.item_simple_dropdown, it, maxLength)
                binding.address1EditText.setAdapter(adapter)
                binding.address1EditText.showDropDown()
            }
        }
        subActivity.showToolbarAndProgress()
        // The field values are copied into the view model before validateAndSubmit reads
        // postalAddressWarning and the lead is submitted.
        binding.nextButton.setOnClickListener {
            viewModel.fillAddressFields(binding.zipCodeEditText.text.toString(), binding.cityEditText.text.toString(), binding.address1EditText.text.toString(), binding.address2EditText.text.toString(), binding.address3EditText.text.toString())
            validateAndSubmit()
        }
        // Receives the result of loadSummaryWording. ErrorState marks the status FULFILLED, ends
        // loading and opens the summary. ErrorResult marks it NOT_FULFILLED, tracks the failure
        // and shows an error dialog with result.error, or the default error string when that is
        // null. Any other result is ignored.
        viewModel.summaryWording.observe(viewLifecycleOwner, Observer { result ->
            when (result) {
                is ErrorState -> {
                    viewModel.fulfillmentStatus.value = StatusEnum.FULFILLED
                    viewModel.summaryLoading.value = false
                    Navigation.findNavController(binding.root).navigate(R.id.action_postalAddressFragment_to_contactInfoSummaryFragment)
                }

                is ErrorResult -> {
                    viewModel.fulfillmentStatus.value = StatusEnum.NOT_FULFILLED
                    viewModel.summaryLoading.value = false
                    SubscriptionTracker.trackEvent(
                        "sBAPostalAddressSummaryWordingError",
                        "postal_address::retrieve_summary_wording_error",
                        type = TrackingEventType.SCREEN
                    )
                    DialogHelper.showErrorDialogWithDefaults(
                        subActivity,
                        "subscription.bank_account_flash",
                        "Une erreur est survenue",
                        result.error
                            ?: getString(com.gallario.android.clients.R.string.error_default),
                        callback = PostalAddressDialogListener(Holder(requireActivity() as SubscriptionActivity))
                    )
                }
                else -> {}
            }
        })
        // Sent on each view creation, so returning to this screen tracks it again.
        SubscriptionTracker.trackEvent(
            "sBAPostalAddressNGA",
            "postal_address",
            type = TrackingEventType.SCREEN
        )
        return binding.root
    }

    /**
     * Only the "cityList" list name is handled, and the option's label is written into the city
     * field.
     */
    override fun onOptionSelected(item: Option, listName: String) {
        when (listName) {
            "cityList" -> {
                binding.cityEditText.setText(item.label)
            }
        }
    }

    private fun observeCityList() {
        // Identity comparison with the current view lifecycle owner: a repeat call on the same
        // view returns without adding a second observer.
        if (cityListObservedBy === viewLifecycleOwner) return
        cityListObservedBy = viewLifecycleOwner
        viewModel.cityResponse.observe(viewLifecycleOwner, PostalAddressObserver(this))
    }

    /**
     * A non-empty warning opens a dialog whose continue button gets a listener holding this
     * fragment, and whose correct button gets PostalAddressWarningVerifyListener. The warning
     * event is tracked while the dialog is built, before it is shown. A null or empty warning goes
     * straight to startLead.
     */
    private fun validateAndSubmit() {
        val postalAddressWarning = viewModel.postalAddressWarning
        if (!postalAddressWarning.isNullOrEmpty()) {
            AlertDialog.Builder(context).apply {
                setTitle("Attention")
                setMessage(postalAddressWarning)
                setPositiveButton("Je continue", PostalAddressWarningContinueListener(this@PostalAddressFragment))
                setNegativeButton("Je corrige", PostalAddressWarningVerifyListener)
                SubscriptionTracker.trackEvent("sBAPostalAddressWithWarning", "postal_address_with_warning")
            }.show()
        } else {
            startLead()
        }
    }

    /**
     * Loading is set and the lead is submitted on every call, but the response observer is added
     * only on the first call for each view.
     */
    fun startLead() {
        viewModel.updateLoadingState(true)
        viewModel.submitStartLead()
        // The observer is added once per view, so a second tap on next reuses the same observer
        // on the same LiveData.
        if (startLeadObservedBy === viewLifecycleOwner) return
        startLeadObservedBy = viewLifecycleOwner
        viewModel.startLeadResponse.observe(viewLifecycleOwner, Observer { result ->
            when (result) {
                is ErrorState -> {
                    viewModel.updateLoadingState(false)
                    // A null data or response becomes an empty string, which takes the branch
                    // without an exit message.
                    val errorResponse = result.data?.response.orEmpty()
                    // When the response carries an exitMessage, that message is shown in a modal,
                    // and the flow neither moves on nor stops the trace.
                    if (errorResponse.isNotBlank() && JSONObject(errorResponse).has("exitMessage")) {
                        val modalFragment = ModalDialogFragment()
                        modalFragment.message =
                            viewModel.getMessage(JSONObject(errorResponse).getJSONObject("exitMessage"))
                        modalFragment.screenCategory = "sBAStartLeadFailedOpportunityExist"
                        modalFragment.screenName = "start_lead_failed_opportunity_exist"
                        modalFragment.show(
                            requireActivity().supportFragmentManager,
                            ModalDialogFragment.logTag
                        )
                    } else {
                        // Without IBAN, the summary wording is loaded and the summaryWording
                        // observer drives navigation. With IBAN, the flow navigates straight to
                        // the IBAN step.
                        if (!viewModel.isIbanEnabled()) {
                            viewModel.loadSummaryWording()
                        } else {
                            Navigation.findNavController(binding.root).navigate(R.id.action_postalAddressFragment_to_ibanFragment)
                        }
                        trace.stop()
                    }
                }

                is ErrorResult -> {
                    // Loading is turned off before the error dialog, so the fields become editable
                    // again under it.
                    viewModel.updateLoadingState(false)
                    val subActivity = requireActivity() as SubscriptionActivity
                    DialogHelper.showErrorDialogWithDefaults(
                        subActivity,
                        "subscription.bank_account_flash",
                        getString(R.string.error_default_flash),
                        result.error
                            ?: getString(com.gallario.android.clients.R.string.error_default),
                        callback = PostalAddressDialogListener(Holder(subActivity))
                    )
                }
                else -> {}
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
