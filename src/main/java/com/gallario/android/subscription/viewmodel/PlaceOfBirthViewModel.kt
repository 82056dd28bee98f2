/*
 * Backs the place-of-birth step: three flags for country, zip code and city are set by
 * TextWatchers and combined by updateStatus into statusState. A valid zip with countryState
 * holding FRA starts a city lookup and sets LOADING until onLoadingChanged(false). The chosen
 * place is written into page content and the repository's shared subscription data.
 */
package com.gallario.android.subscription.viewmodel

import android.text.Editable
import androidx.lifecycle.map
import android.text.TextWatcher
import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.gallario.android.clients.core.api.ApiResult
import com.gallario.android.clients.core.model.common.Option
import com.gallario.android.subscription.bankaccount.data.CityResponse
import com.gallario.android.subscription.bankaccount.data.PlaceOfBirthPageContent
import com.gallario.android.subscription.bankaccount.data.StatusEnum
import com.gallario.android.subscription.bankaccount.data.StatusEnum.FULFILLED
import com.gallario.android.subscription.bankaccount.data.StatusEnum.LOADING
import com.gallario.android.subscription.bankaccount.data.StatusEnum.NOT_FULFILLED
import com.gallario.android.subscription.bankaccount.data.SubscriptionRepository
import com.gallario.android.subscription.ui.SubscriptionTracker
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class PlaceOfBirthViewModel(private val repository: SubscriptionRepository, private val featureId: String) :
    ViewModel() {
    private val placeOfBirthSource = repository.getPlaceOfBirthPageContent()

    /**
     * Like any map result, this only carries a value while observed; the zip watcher reads its
     * pattern from it.
     */
    val pageContent: LiveData<PlaceOfBirthPageContent?> =
        placeOfBirthSource.map(PlaceOfBirthContentExtractor::apply)

    val cityResponseSource = repository.mutableLiveDataCityResponse

    // live data filling
    val cityListState by lazy {
        CityListLiveDataFactory.invoke()
    }
    val countryState by lazy {
        CountryLiveDataFactory.invoke()
    }
    /**
     * Starts as NOT_FULFILLED, unlike the lazily created LiveData below, so observers get a value
     * at once.
     */
    val statusState: MutableLiveData<StatusEnum> =
        MutableLiveData(NOT_FULFILLED)
    /**
     * The three flags are written by the watchers and combined only in updateStatus; all must be
     * true for FULFILLED.
     */
    var countryFilled = false
    var zipCodeValid = false
    var cityValid = false

    init {
        // Clears offer code info left from an earlier step as soon as this ViewModel is built;
        // setValue requires the main thread.
        repository.mutableLiveDataOfferCodeInfoResponse.setValue(null)

    }

    // view feed
    fun fetchCityList() = repository.getCityList().also {
        cityListState.value = it.value?.data
    }

    fun fetchCities(zipCode: String): LiveData<CityResponse?> {
        // Each call starts a new request and returns a new mapped LiveData; the error reporter
        // runs before extraction, so a failed result is tracked even though it maps to null.
        val citiesResponse = repository.getCitiesResponse(featureId, zipCode, "1")
        // Errors are reported from the returned LiveData, which runs only while observed.
        return citiesResponse.map {
            CityErrorReporter.apply(it)
            CityResponseExtractor.apply(it)
        }
    }

    /**
     * true sets LOADING; false recomputes from the three flags, so FULFILLED only returns once
     * they allow it.
     */
    fun onLoadingChanged(statusState: Boolean) {
        if (statusState) {
            this.statusState.value = LOADING
        } else if (!statusState) {
            updateStatus()
        }
    }

    /**
     * Labels go into page content and the option's value into subscription data; all are in-place
     * changes without setValue, so no observer is notified, and writes to null targets are
     * skipped.
     */
    fun updateBirthPlace(country: Option, zipCode: String, city: String) {
        // set the page content with the chosen birth place
        pageContent.value?.inputs?.selects?.get("birthCountry")?.label = country.label
        pageContent.value?.inputs?.selects?.get("birthCity")?.label = city
        pageContent.value?.inputs?.fields?.get("birthZipCode")?.text = zipCode
        // save birth place
        val subscriptionData = repository.mutableLiveDataSubscriptionData.value
        subscriptionData?.birthCountry = country.value
        subscriptionData?.birthCity = city
        subscriptionData?.birthZipCode = zipCode
    }

    private fun refreshStatus() {
        updateStatus()
    }

    private fun updateStatus() {
        // Example: typing France resets zip and city to invalid, so this gives NOT_FULFILLED until
        // both watchers mark them valid again.
        statusState.value = if (countryFilled && zipCodeValid && cityValid) FULFILLED else NOT_FULFILLED
    }

    fun addCityWatcher(textInputEditText: TextInputEditText) {
        textInputEditText.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    val text = textInputEditText.text
                    // The or with true makes the right side of == always true, so cityValid is
                    // true exactly when the field holds text; an empty field gives false.
                    cityValid =
                        text != null && text.isNotEmpty() == (!countryState.value?.value.equals("FRA") or true)

                    refreshStatus()

                }

                override fun afterTextChanged(s: Editable?) {

                }
            }
        )
    }

    fun addCountryWatcher(textInputEditText: TextInputEditText) {
        textInputEditText.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // countryFilled depends only on the field having text; the France test
                    // compares the displayed text ignoring case, so france and FRANCE both reset
                    // zip and city.
                    countryFilled =
                        textInputEditText.text != null && textInputEditText.text!!.isNotEmpty()
                    if (textInputEditText.text?.toString().equals("FRANCE", ignoreCase = true)) {
                        zipCodeValid = false
                        cityValid = false
                        refreshStatus()
                    } else {
                        // Any other country marks zip and city valid, leaving countryFilled to
                        // decide; an empty field therefore still gives NOT_FULFILLED.
                        zipCodeValid = true
                        cityValid = true
                        refreshStatus()
                    }
                }

                override fun afterTextChanged(s: Editable?) {

                }
            }
        )
    }


    fun addZipCodeWatcher(
        textInputEditText: TextInputEditText,
        textInputLayout: TextInputLayout
    ) {
        textInputEditText.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                    // validate zip code against defined regex
                    val pattern = pageContent.value?.inputs?.fields?.get("birthZipCode")?.pattern.orEmpty()
                    // The regex must match the whole zip text; without delivered page content the
                    // pattern comes from orEmpty.
                    zipCodeValid = pattern.toRegex().matches(textInputEditText.text.toString())
                    // error on fail
                    textInputLayout.error = if (!zipCodeValid) " " else ""
                    // The lookup runs only for a valid zip while countryState holds FRA; status
                    // then stays LOADING until onLoadingChanged(false).
                    if (zipCodeValid && countryState.value?.value.equals("FRA")) {
                        fetchCities(textInputEditText.text.toString())
                        onLoadingChanged(true)
                    } else {
                        // A null countryState value compares unequal to FRA, so with no country
                        // chosen the zip counts as valid whatever the regex said.
                        if (!countryState.value?.value.equals("FRA"))
                            zipCodeValid = true
                        refreshStatus()
                    }

                }

                override fun afterTextChanged(s: Editable?) {

                }
            }
        )
    }

    /**
     * Returns Unit after sending the tracking event when the result carries an error, null
     * otherwise; fetchCities discards the value.
     */
    private object CityErrorReporter : Function<ApiResult<CityResponse>, Unit?> {
        override fun apply(input: ApiResult<CityResponse>?): Unit? =
            input?.error?.let {
                SubscriptionTracker.trackEvent("sBAPlaceOfBirthRetrieveCitiesListError")
            }
    }

    private object CityResponseExtractor : Function<ApiResult<CityResponse>, CityResponse?> {
        override fun apply(input: ApiResult<CityResponse>?): CityResponse? = input?.data
    }

    private object PlaceOfBirthContentExtractor :
        Function<ApiResult<PlaceOfBirthPageContent>, PlaceOfBirthPageContent?> {
        override fun apply(input: ApiResult<PlaceOfBirthPageContent>?): PlaceOfBirthPageContent? = input?.data
    }

    private object CityListLiveDataFactory : () -> MutableLiveData<List<Option>?> {
        override fun invoke(): MutableLiveData<List<Option>?> = MutableLiveData()
    }

    private object CountryLiveDataFactory : () -> MutableLiveData<Option?> {
        override fun invoke(): MutableLiveData<Option?> = MutableLiveData()
    }
}
