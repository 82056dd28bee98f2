/*
 * Holds the state of a postal-address form. It loads the page content and tracks three conditions:
 * the zip code matches the pattern sent with the content, the address field is non-empty, and the
 * city field is non-empty. Text watchers attached through the bind methods update these conditions
 * and recompute fulfillmentStatus. A valid zip code instead starts a city lookup and switches the
 * status to LOADING. Network work goes through the repository, whose LiveData holds the results.
 * Address-suggestion JSON is mapped into (shortName, fullName) pairs.
 */
package com.gallario.android.subscription.viewmodel

import androidx.lifecycle.map
import android.text.Editable
import android.text.TextWatcher
import android.widget.AutoCompleteTextView
import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.gallario.android.clients.core.BaseApplication
import com.gallario.android.clients.core.api.ApiResult
import com.gallario.android.clients.core.model.common.Option
import com.gallario.android.clients.messages.model.Message
import com.gallario.android.subscription.R
import com.gallario.android.subscription.bankaccount.data.AddressSuggestionsResponse
import com.gallario.android.subscription.bankaccount.data.CityResponse
import com.gallario.android.subscription.bankaccount.data.PostalAddressPageContent
import com.gallario.android.subscription.bankaccount.data.StartLeadResponse
import com.gallario.android.subscription.bankaccount.data.StatusEnum
import com.gallario.android.subscription.bankaccount.data.SubscriptionData
import com.gallario.android.subscription.bankaccount.data.SubscriptionRepository
import com.gallario.android.subscription.bankaccount.data.SummaryWordingResponse
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.util.regex.Pattern
import org.json.JSONArray
import org.json.JSONObject

class PostalAddressViewModel(
    private val repository: SubscriptionRepository,
    private val featureId: String
) : ViewModel() {

    private val postalPageContent: LiveData<ApiResult<PostalAddressPageContent>> = repository.getPostalPageContent()
    /**
     * Stays null until the page-content request has delivered data. Every field lookup below
     * therefore falls back to empty strings or null while it is null.
     */
    val postalAddressContent: LiveData<PostalAddressPageContent?> = postalPageContent.map(PostalAddressContentMapper::apply)
    /**
     * Read once at construction. If the repository has no subscription data then, this is "" for
     * the life of the ViewModel.
     */
    private val resourceId: String = (repository.mutableLiveDataSubscriptionData.value as SubscriptionData?)?.resourceId ?: ""

    /**
     * A construction-time snapshot. If the repository held no value then, this is a new empty
     * SubscriptionData. That instance is separate from whatever the repository holds later.
     */
    private val subscriptionData: SubscriptionData = (repository.mutableLiveDataSubscriptionData.value as SubscriptionData?) ?: SubscriptionData()

    /**
     * A plain field, not LiveData. Changing it affects fulfillmentStatus only when
     * computeFulfillment next runs.
     */
    private var cityEntered: Boolean = false
    private val zipCodeValid: MutableLiveData<Boolean> = MutableLiveData(false)
    private val addressFilled: MutableLiveData<Boolean> = MutableLiveData(false)

    val cityResponse: LiveData<ApiResult<CityResponse>> = repository.mutableLiveDataCityResponse
    val startLeadResponse: LiveData<ApiResult<StartLeadResponse>> = repository.mutableLiveDataStartLeadResponse

    val cityLoading: MutableLiveData<Boolean> = MutableLiveData(false)
    val summaryLoading: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * The holder is created on first use, by fetchCityList or cityListValue.
     */
    private val cityListHolder: Lazy<MutableLiveData<List<Option>>> = lazy(LiveDataFactory)

    val addressLookupDone: MutableLiveData<Boolean> = MutableLiveData(false)
    private val addressSuggestions: LiveData<ApiResult<AddressSuggestionsResponse>> = repository.mutableLiveDataAddressSuggestionsResponse
    private val addressSuggestionPairs: LiveData<ArrayList<Pair<String, String>>?> = addressSuggestions.map(AddressSuggestionMapper::apply)
    val summaryWording: LiveData<ApiResult<SummaryWordingResponse>> = repository.mutableLiveDataSummaryWordingResponse

    /**
     * Moves between NOT_FULFILLED, LOADING and FULFILLED. Zip-code lookups and the summary request
     * set LOADING directly.
     */
    val fulfillmentStatus: MutableLiveData<StatusEnum> = MutableLiveData(StatusEnum.NOT_FULFILLED)

    /**
     * Joins the three address lines with no separator. For example, "12 rue" + "" + "B" gives "12
     * rueB". The result is empty until the page content has loaded.
     */
    private fun buildFullAddress(): String = buildString {
        append(postalAddressContent.value?.inputs?.fields?.get("address1")?.text ?: "")
        append(postalAddressContent.value?.inputs?.fields?.get("address2")?.text ?: "")
        append(postalAddressContent.value?.inputs?.fields?.get("address3")?.text ?: "")
    }

    /**
     * Gives FULFILLED only when all three conditions hold. Any other combination gives
     * NOT_FULFILLED, which also replaces a LOADING status.
     */
    private fun computeFulfillment() {
        fulfillmentStatus.value =
            if (zipCodeValid.value == true && addressFilled.value == true && cityEntered)
                StatusEnum.FULFILLED
            else
                StatusEnum.NOT_FULFILLED
    }

    fun bindCityField(autoCompleteTextView: AutoCompleteTextView) {
        autoCompleteTextView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Reads the widget's current text rather than the callback argument. The result is
                // the same non-empty check after each edit.
                cityEntered = autoCompleteTextView.text?.isNotEmpty() == true
                computeFulfillment()
            }
            override fun afterTextChanged(s: Editable?) {}
        })
    }

    fun bindAddressField(textInputEditText: TextInputEditText) {
        textInputEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                addressFilled.value = textInputEditText.text?.isNotEmpty() == true
                computeFulfillment()
            }
        })
    }

    fun bindZipCodeField(textInputEditText: TextInputEditText, textInputLayout: TextInputLayout) {

        textInputEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                // With no pattern in the content, the empty regex matches only an empty input, so
                // any typed zip code counts as invalid.
                val pattern: String = postalAddressContent.value?.inputs?.fields?.get("zipCode")?.pattern ?: ""

                val valid = Pattern.compile(pattern).matcher(textInputEditText.text.toString()).matches()

                zipCodeValid.value = valid

                // A single space puts the layout into its error state without visible text. The
                // empty string clears the error.
                textInputLayout.error = if (!valid) " " else ""

                // On a valid code, fulfillment is not recomputed here. The status stays LOADING
                // until updateLoadingState(false) or another field's watcher runs
                // computeFulfillment.
                if (zipCodeValid.value == true) {
                    fetchCities(textInputEditText.text.toString())
                    addressLookupDone.value = true
                    updateLoadingState(true)
                } else {
                    computeFulfillment()
                }
            }
        })
    }

    fun requestAddressSuggestions(address: String?, zipCode: String, city: String) {
        repository.getAddressSuggestionsResponse(address ?: "", zipCode, city, featureId)
    }

    fun getAddressSuggestions(): LiveData<ArrayList<Pair<String, String>>?> = addressSuggestionPairs

    fun getAddressFilled(): MutableLiveData<Boolean> = addressFilled

    /**
     * Copies whatever the returned LiveData holds at call time. If no result has arrived yet, the
     * holder is set to null.
     */
    fun fetchCityList() = repository.getCityList().also { result ->
        cityListHolder.value.value = result.value?.data
    }


    fun fetchCities(zipCode: String) {
        // Set before the request. Clearing it is left to whoever observes cityResponse.
        cityLoading.value = true
        repository.getCitiesResponse(featureId, zipCode, "0")
    }



    fun getMessage(jsonObjectMessage: JSONObject): Message {
        return repository.getMessage(jsonObjectMessage)
    }


    // Returns the warning to show for the entered street address, or null when it is acceptable.
    val postalAddressWarning: String? get() = when {
        "^[0-9]+".toRegex().containsMatchIn(buildFullAddress()) ->
            if ("^\\d+.{6,}".toRegex().containsMatchIn(buildFullAddress())) {
                // Reached only when the address starts with digits and at least six characters
                // follow them. Whitespace is removed before measuring: 10 or fewer characters
                // gives the too-short message, 35 or more gives the too-long one. For "12 rue de
                // la Paix", the stripped text "12ruedelaPaix" has 13 characters, so there is no
                // warning.
                if (buildFullAddress().filterNot { it.isWhitespace() }.length <= 10) {
                    postalAddressContent.value?.postalAddressMessages?.tooShort ?: BaseApplication.getInstance()!!.getString(R.string.postal_address_warning_too_short)
                } else if (buildFullAddress().filterNot { it.isWhitespace() }.length >= 35) {
                    postalAddressContent.value?.postalAddressMessages?.tooHuge ?: BaseApplication.getInstance()!!.getString(R.string.postal_address_warning_too_long)
                } else {
                    null
                }
            } else {
                // The address starts with digits but fewer than six characters follow. For
                // example, in "12 rue" only " rue" follows the digits. An address with no leading
                // digit takes the last branch instead.
                postalAddressContent.value?.postalAddressMessages?.isAlpha ?: BaseApplication.getInstance()!!.getString(R.string.postal_address_warning_numeric)
            }
        else -> postalAddressContent.value?.postalAddressMessages?.isNum ?: BaseApplication.getInstance()!!.getString(R.string.postal_address_warning_alpha)
    }




    fun getZipCodeValid(): MutableLiveData<Boolean> = zipCodeValid

    fun isIbanEnabled(): Boolean = repository.isIbanStepEnabled()


    fun submitStartLead() {
        // Sends the construction-time resourceId and subscriptionData, not the repository's
        // current value.
        repository.postStartLead(featureId, resourceId, subscriptionData)
    }

    fun loadSummaryWording() {
        // The status stays LOADING until updateLoadingState(false) or a field watcher recomputes
        // it.
        fulfillmentStatus.value = StatusEnum.LOADING
        summaryLoading.value = true
        // Unlike submitStartLead, this passes the repository's current subscription data.
        repository.postSummaryWording(arrayListOf("contactInfo"), repository.mutableLiveDataSubscriptionData.value as SubscriptionData?, featureId)
    }

    fun reportProcessCodeOrigin() {
        // Does nothing when no campaign is available.
        BaseApplication.getAdvertisingIdProvider().campaign ?: return
        repository.putProcessCodeOrigin(featureId, subscriptionData.resourceId ?: "", BaseApplication.getAdvertisingIdProvider().campaign ?: "")
    }

    /**
     * Does not recompute fulfillmentStatus. Call updateLoadingState(false) afterwards for the
     * change to show.
     */
    fun setCityEntered(value: Boolean) {
        cityEntered = value
    }

    /**
     * Passing false recomputes the status from the three conditions.
     */
    fun updateLoadingState(show: Boolean) {
        if (show) fulfillmentStatus.value = StatusEnum.LOADING
        else computeFulfillment()
    }

    fun fillAddressFields(zipCode: String, city: String, address1: String, address2: String, address3: String) {
        // These assignments change objects inside the current LiveData values in place. No new
        // value is posted, so observers are not notified, and each assignment does nothing while
        // its value is null.
        postalAddressContent.value?.inputs?.fields?.get("zipCode")?.text = zipCode
        postalAddressContent.value?.inputs?.selects?.get("city")?.label = city
        postalAddressContent.value?.inputs?.fields?.get("address1")?.text = address1
        postalAddressContent.value?.inputs?.fields?.get("address2")?.text = address2
        postalAddressContent.value?.inputs?.fields?.get("address3")?.text = address3

        with(repository.mutableLiveDataSubscriptionData.value as SubscriptionData?) {
            this?.homeZipCode = zipCode
            this?.homeCity = city
            this?.homeAddress1 = address1
            this?.homeAddress2 = address2
            this?.homeAddress3 = address3
            // The country is always set to "FRA", whatever the other inputs are.
            this?.homeCountry = "FRA"
        }
    }

    /**
     * The first access creates the holder through LiveDataFactory.
     */
    val cityListValue: MutableLiveData<List<Option>> get() = cityListHolder.value

    private object PostalAddressContentMapper : Function<ApiResult<PostalAddressPageContent>, PostalAddressPageContent?> {
        override fun apply(input: ApiResult<PostalAddressPageContent>): PostalAddressPageContent? = input.data
    }

    /**
     * Supplies the initially empty holder for the lazy cityListHolder.
     */
    private object LiveDataFactory : () -> MutableLiveData<List<Option>> {
        override fun invoke(): MutableLiveData<List<Option>> = MutableLiveData()
    }

    private object AddressSuggestionMapper : Function<ApiResult<AddressSuggestionsResponse>, ArrayList<Pair<String, String>>?> {
        override fun apply(input: ApiResult<AddressSuggestionsResponse>): ArrayList<Pair<String, String>>? {
            // A result without data maps to null, not to an empty list.
            val response = input.data ?: return null
            val arr = ArrayList<Pair<String, String>>()
            // response.response is parsed as JSON array text. Text that is not an array throws a
            // JSONException.
            val jArr = JSONArray(response.response)
            for (i in 0 until jArr.length()) {
                with(jArr.getJSONObject(i)) {
                    // optString yields "" for a missing key, so an incomplete entry still adds a
                    // pair.
                    arr.add(Pair(optString("shortName"), optString("fullName")))
                }
            }
            return arr
        }
    }
}
