/*
 * Collects a user's place of birth on one subscription screen: a country from a picker, a zip code
 * shown for a "FRA" choice, and a city taken from a zip-code lookup, then passes them to the view
 * model and navigates on. onCreateView inflates the binding, wires click listeners that open
 * ModalSingleSelectionFragment with this fragment as listener, and picks come back through
 * onOptionSelected keyed by list name. A pageContent observer fills titles, hints and picker
 * titles, while a cityResponseSource observer shows the found cities or a zip-code error. A
 * performance trace runs from view creation until the next button is pressed.
 */
package com.gallario.android.subscription.bankaccount.ui

import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.navigation.findNavController
import com.gallario.android.clients.core.api.ApiResult
import com.gallario.android.clients.core.api.DefaultState
import com.gallario.android.clients.core.api.ErrorResult
import com.gallario.android.clients.core.api.ErrorState
import com.gallario.android.clients.core.model.common.Option
import com.gallario.android.clients.messages.model.Message
import com.gallario.android.subscription.R
import com.gallario.android.subscription.SubscriptionActivity
import com.gallario.android.subscription.bankaccount.data.PlaceOfBirthPageContent
import com.gallario.android.subscription.bankaccount.data.SubscriptionRepository
import com.gallario.android.subscription.databinding.BirthPlaceFormBinding
import com.gallario.android.subscription.viewmodel.PlaceOfBirthViewModel
import com.gallario.android.subscription.viewmodel.PlaceOfBirthViewModelFactory
import com.gallario.android.subscription.ui.SubscriptionTracker
import com.gallario.android.subscription.ui.TrackingEventType
import com.gallario.android.subscription.ui.setAutoScale
import com.google.firebase.perf.FirebasePerformance

@Suppress("UNCHECKED_CAST")
class PlaceOfBirthFragment : Fragment(),
    OptionSelectionListener {

    /**
     * Assigned in onCreateView; every listener, observer and onResume reads it, so they rely on
     * onCreateView having run first.
     */
    private lateinit var binding: BirthPlaceFormBinding
    /**
     * Replaced with viewModel.fetchCityList() on each ErrorState lookup response; only its current
     * value is read.
     */
    private lateinit var cityList: LiveData<ApiResult<List<Option>>>
    /**
     * Set only by a country pick; onResume checks isInitialized before reading it, while the next
     * button reads it directly.
     */
    private lateinit var birthCountryItem: Option
    /**
     * Both picker titles are filled by the pageContent observer, so a picker opened before page
     * content arrives reads an unset lateinit and throws.
     */
    private lateinit var birthCountryPickerTitle: String
    private lateinit var birthCityPickerTitle: String

    /**
     * Created with the fragment, started in onCreateView and stopped only by the next button.
     */
    private val trace = FirebasePerformance.getInstance().newTrace("eerpflash_birth_place_screen")

    //region LIFECYCLE
    private val viewModel: PlaceOfBirthViewModel by viewModels {
        // The factory runs on first access of viewModel, reading
        // SubscriptionRepository.currentFeatureId at that moment; the model is scoped to this
        // fragment.
        PlaceOfBirthViewModelFactory(
            SubscriptionRepository,
            SubscriptionRepository.currentFeatureId
        )
    }

    /**
     * List names must match the listName the click listeners set on each modal; any other name is
     * ignored.
     */
    override fun onOptionSelected(item: Option, listName: String) {
        when (listName) {
            "birthCountryList" -> {
                binding.birthCountryEditText.setText(item.label)
                birthCountryItem = item
                viewModel.countryState.setValue(item)
                // item.value drives the zip field: "USA" opens a message modal, "FRA" shows the
                // zip field, anything else hides it, so picking "FRA" then another country hides
                // the zip field again.
                when (item.value) {
                    "USA" -> {
                        val modal = ModalDialogFragment()
                        // Falls back to an empty Message when there is no page content or no USA
                        // message.
                        val message =
                            (viewModel.pageContent.value as PlaceOfBirthPageContent?)?.placeOfBirthUsaMessage
                                ?: Message()
                        modal.message = message
                        modal.eventCategory = "sBAPlaceOfBirthUsaExit"
                        modal.eventName = "place_of_birth_usa_message::exit"
                        modal.screenCategory = "sBAPlaceOfBirthUsa"
                        modal.screenName = "place_of_birth_usa_message"
                        modal.show(requireActivity().supportFragmentManager, ModalDialogFragment.logTag)
                    }
                    "FRA" -> {
                        binding.zipCodeField.visibility = View.VISIBLE
                    }
                    else -> {
                        binding.zipCodeField.visibility = View.GONE
                    }
                }
            }
            "birthCityList" -> {
                // A city pick only sets the text; the view model is not called here.
                binding.birthCityEditText.setText(item.label)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        trace.start()
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_bankaccount_place_of_birth, container, false
        )
        binding.setViewModel(viewModel)
        // Needed so binding expressions observe LiveData for the view's lifetime.
        binding.lifecycleOwner = viewLifecycleOwner

        binding.birthCityEditText.setAutoScale()
        binding.zipCodeEditText.setAutoScale()
        binding.birthCountryEditText.setAutoScale()
        // Both dependent fields start hidden; onResume recomputes their visibility.
        binding.zipCodeField.visibility = View.GONE
        binding.openCitiesModal.visibility = View.GONE

        // Tapping the country clears the zip code and city and hides their fields, so values tied
        // to the former country are not kept.
        binding.birthCountryEditText.setOnClickListener {
            binding.zipCodeField.visibility = View.GONE
            binding.openCitiesModal.visibility = View.GONE
            binding.birthCityEditText.setText("")
            binding.zipCodeEditText.setText("")

            val possibleValues =
                (viewModel.pageContent.value as PlaceOfBirthPageContent?)?.inputs?.selects?.get("birthCountry")?.possibleValues
                    ?: listOf()
            // An empty country list is only tracked as an error event; the picker still opens with
            // no items.
            if (possibleValues.isEmpty()) {
                SubscriptionTracker.trackEvent(
                    "sBABirthCountryError",
                    "place_of_birth::birth_country_error",
                    mapOf("error" to 0),
                    TrackingEventType.SCREEN
                )
            }
            // Passing this registers the fragment as the listener that receives onOptionSelected.
            val modal = ModalSingleSelectionFragment.newInstance(this)
            modal.listOfItems = possibleValues
            modal.listName = "birthCountryList"
            modal.listTitle = birthCountryPickerTitle
            modal.show(requireActivity().supportFragmentManager, ModalSingleSelectionFragment.logTag)
        }

        binding.birthCityEditText.setOnClickListener {
            // The city choices come from the view model's cityListState, defaulting to an empty
            // list.
            val possibleValues = viewModel.cityListState.value ?: listOf()
            if (possibleValues.isEmpty()) {
                SubscriptionTracker.trackEvent(
                    "sBABirthCityError",
                    "place_of_birth::birth_city_error",
                    mapOf("error" to 0),
                    TrackingEventType.SCREEN
                )
            }
            val modal = ModalSingleSelectionFragment.newInstance(this)
            modal.listOfItems = possibleValues
            modal.listName = "birthCityList"
            modal.listTitle = birthCityPickerTitle
            modal.show(requireActivity().supportFragmentManager, ModalSingleSelectionFragment.logTag)
        }

        // Each non-null emission refreshes titles and hints; a null value fails on the first !!.
        viewModel.pageContent.observe(viewLifecycleOwner, Observer {
            birthCountryPickerTitle = it!!.birthCountryPickerTitle
            birthCityPickerTitle = it!!.birthCityPickerTitle
            binding.placeOfBirthTitle.text = it!!.title
            val placeholder =
                (viewModel.pageContent.value as PlaceOfBirthPageContent?)?.inputs?.selects?.get("birthCountry")?.placeholder
            binding.openCountriesModal.hint = placeholder
            val placeholderCity =
                (viewModel.pageContent.value as PlaceOfBirthPageContent?)?.inputs?.selects?.get("birthCity")?.placeholder
            binding.openCitiesModal.hint = placeholderCity
            val placeholderZipCode = it!!.inputs.fields?.get("birthZipCode")?.placeholder
            binding.zipCodeField.hint = placeholderZipCode
            // Caps zip input at maxLenght, or 5 characters when that field or its limit is absent.
            binding.zipCodeEditText.filters =
                arrayOf<InputFilter>(InputFilter.LengthFilter(it!!.inputs.fields?.get("birthZipCode")?.maxLenght ?: 5))
            // Only the first alert's body is shown; a null or empty alerts list leaves the text empty.
            binding.alertBody.text = it!!.alerts?.firstOrNull()?.body
            (requireActivity() as SubscriptionActivity).setProgressValue(it!!.progress)
        })

        // Text watchers let the view model react to typing; the zip watcher also gets the zip
        // field to mark.
        viewModel.addCountryWatcher(binding.birthCountryEditText)
        viewModel.addZipCodeWatcher(binding.zipCodeEditText, binding.zipCodeField)
        viewModel.addCityWatcher(binding.birthCityEditText)

        viewModel.cityResponseSource.observe(viewLifecycleOwner, Observer { response ->
            when (response) {
                is DefaultState -> {
                    viewModel.onLoadingChanged(true)
                }
                is ErrorState -> {
                    // ErrorState is handled as a lookup result: the error is cleared and the
                    // fetched city list decides the outcome.
                    viewModel.onLoadingChanged(true)
                    // RESET ERROR MANAGED IN ERRORSTATE IN CASE LAYOUT COMES FROM ERRORRESULT
                    binding.zipCodeField.error = null
                    cityList = viewModel.fetchCityList()
                    // For example, a list of two cities shows the city picker, puts the first
                    // label in the city field and hides the keyboard.
                    val list = cityList.value?.data ?: listOf()
                    // An empty list marks the zip field with an error text, hides the city picker
                    // and tracks the unknown zip code.
                    if (list.isEmpty()) {
                        binding.zipCodeField.error = "Le code postal est incorrect"
                        binding.openCitiesModal.visibility = View.GONE
                        SubscriptionTracker.trackEvent("sBAPlaceOfBirthZipCodeDoesntExist")
                    } else {
                        binding.openCitiesModal.visibility = View.VISIBLE
                        binding.birthCityEditText.setText(cityList.value?.data?.get(0)?.label)

                        (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                            .hideSoftInputFromWindow(view?.windowToken, 0)
                    }
                }
                is ErrorResult -> {
                    // ErrorResult gives the same error handling as an empty list, without
                    // fetching.
                    viewModel.onLoadingChanged(true)
                    binding.zipCodeField.error = "Le code postal est incorrect"
                    binding.openCitiesModal.visibility = View.GONE
                    SubscriptionTracker.trackEvent("sBAPlaceOfBirthZipCodeDoesntExist")
                }
            }
        })

        binding.nextButton.setOnClickListener {
            // The zip code text is passed even when its field is hidden, where it is empty after a
            // country tap.
            viewModel.updateBirthPlace(
                birthCountryItem,
                binding.zipCodeEditText.text.toString(),
                binding.birthCityEditText.text.toString()
            )
            // The trace is stopped before leaving the screen.
            trace.stop()
            it.findNavController().navigate(R.id.action_placeOfBirthFragment_to_taxSituationFragment)

        }

        // Logged as a screen event each time the view is created.
        SubscriptionTracker.trackEvent("sBAPlaceOfBirthNGA", "place_of_birth", type = TrackingEventType.SCREEN)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // A non-empty zip code or a French country choice on resume means its field is shown
        // again. Otherwise both dependent fields are hidden.
        if (binding.zipCodeEditText.text.toString().isNotEmpty() ||
            (::birthCountryItem.isInitialized && birthCountryItem.value == "FRA")
        ) {
            binding.zipCodeField.visibility = View.VISIBLE
        } else {
            binding.zipCodeField.visibility = View.GONE
            binding.openCitiesModal.visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    //endregion
}
