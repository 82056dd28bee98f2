/*
 * Turns one server "prepare" JSON response into content models for each screen of a multi-step
 * subscription form, and sends the form's other network calls. The prepare result sits in
 * mutableLiveDataResponse. getResponse re-parses it on every call, and getStep and getField read
 * the "informations.steps" and "fields" sections. Most page builders read one step plus its
 * fields, build Field, Select and Switch inputs, post the model into a dedicated MutableLiveData
 * and return that holder. The post and get request methods start a request object with a handler
 * and return the matching holder. A prepare response must be present before any step-based builder
 * runs, and reset swaps every holder for a fresh one.
 */
package com.gallario.android.subscription.bankaccount.data

import androidx.annotation.DrawableRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.gallario.android.clients.core.api.ApiResult
import com.gallario.android.clients.core.api.DefaultState
import com.gallario.android.clients.core.api.ErrorState
import com.gallario.android.clients.core.model.common.Option
import com.gallario.android.clients.messages.model.Message
import com.gallario.android.clients.navigation.model.ActionLink
import com.gallario.android.subscription.R
import com.gallario.android.subscription.identitycheck.data.IdentityDocumentData
import com.gallario.android.subscription.identitycheck.data.IdentityDocumentItem
import com.gallario.android.subscription.identitycheck.data.LogWelnoLinSdkEventResponse
import com.gallario.android.subscription.identitycheck.data.LogSdkEventRequestParameters
import com.gallario.android.subscription.identitycheck.data.RetrieveBiometryStatusResponse
import com.gallario.android.subscription.identitycheck.request.LogSdkEventRequest
import com.gallario.android.subscription.identitycheck.request.RetrieveBiometryStatusRequest
import com.gallario.android.subscription.offercode.AddressSuggestionsRequest
import com.gallario.android.subscription.offercode.CityRequest
import com.gallario.android.subscription.offercode.CommercialOfferRequest
import com.gallario.android.subscription.offercode.CheckProcessRequest
import com.gallario.android.subscription.offercode.ConfirmProcessRequest
import com.gallario.android.subscription.offercode.PhoneIncentiveOfferRequest
import com.gallario.android.subscription.offercode.PrepareProcessRequest
import com.gallario.android.subscription.offercode.RefreshProcessRequest
import com.gallario.android.subscription.offercode.StartLeadRequest
import com.gallario.android.subscription.offercode.SummaryWordingRequest
import com.gallario.android.subscription.offercode.ProcessOfferCodeOriginRequest
import com.gallario.android.subscription.ui.SubscriptionTracker

import com.google.gson.Gson

import java.io.File
import java.util.ArrayList
import java.util.HashMap

import org.json.JSONArray
import org.json.JSONObject

/**
 * A process-wide singleton, so all screens share its holders and its user key. Holders are
 * replaced, not cleared, by reset. A caller that keeps a reference from before a reset is left
 * watching a holder that no builder here writes to again.
 */
object SubscriptionRepository {

    /**
     * Sent with the prepare, refresh-status and offer-code-origin requests, and copied into the
     * SubscriptionData built by getSubscriptionData. It must be assigned before getPrepareResponse
     * is called, or the request carries whatever value is left, which is an empty string after
     * reset.
     */
    var userKey: String = ""

    /**
     * Page-content holders. A builder overwrites the value on each call and returns the same
     * holder, so one observer attached once sees every rebuild until reset replaces the holder.
     * Private holders can only be reached through the LiveData their builder returns.
     */
    private var subscriptionProductDetailContent =
        MutableLiveData<ApiResult<SubscriptionProductDetailsPageContent>>()

    private var introductionContent = MutableLiveData<ApiResult<IntroductionContent>>()

    /**
     * Declared as a public var, unlike the private page holders, so outside code can read or
     * replace it directly as well as through getPhoneNumberPageContent. reset also replaces it.
     */
    var phoneNumberPageContent = MutableLiveData<ApiResult<PhoneNumberPageContent>>()

    private var ibanPageContent = MutableLiveData<ApiResult<IbanPageContent>>()

    var emailPageContent = MutableLiveData<ApiResult<EmailPageContent>>()

    var placeOfBirthPageContent = MutableLiveData<ApiResult<PlaceOfBirthPageContent>>()

    private var postalAddressPageContent = MutableLiveData<ApiResult<PostalAddressPageContent>>()

    private var subscriptionContactInfoSummaryPageContent =
        MutableLiveData<ApiResult<SubscriptionContactInfoSummaryPageContent>>()

    private var subscriptionPersonalInfoSummaryPageContent =
        MutableLiveData<ApiResult<SubscriptionPersonalInfoSummaryPageContent>>()

    private var subscriptionFinancialSituationSummaryPageContent =
        MutableLiveData<ApiResult<SubscriptionFinancialSituationSummaryPageContent>>()

    private var taxSituationPageContent = MutableLiveData<ApiResult<TaxSituationPageContent>>()

    var familySituationPageContent =
        MutableLiveData<ApiResult<FamilySituationPageContent>>()

    var yourCareerPageContent = MutableLiveData<ApiResult<YourCareerPageContent>>()

    var yourIncomesPageContent = MutableLiveData<ApiResult<YourIncomesPageContent>>()

    private var yourSavingPageContent = MutableLiveData<ApiResult<YourSavingPageContent>>()

    var yourPatrimonyPageContent = MutableLiveData<ApiResult<YourPatrimonyPageContent>>()

    var identitySummaryPageContent =
        MutableLiveData<ApiResult<IdentitySummaryPageContent>>()

    /**
     * Carries the plain content with no ApiResult wrapper, because
     * getIdentityDocumentPickerPageContent posts the model directly instead of inside ErrorState.
     */
    var identityDocumentPickerPageContent =
        MutableLiveData<IdentityDocumentPickerPageContent>()

    /**
     * Also holds plain content without an ApiResult wrapper. getMilestonePageContent overwrites it
     * for whichever milestone id it was last given.
     */
    private var milestonePageContent = MutableLiveData<MilestonePageContent>()

    var contractPageContent = MutableLiveData<ApiResult<ContractPageContent>>()

    var legalObligationsPageContent =
        MutableLiveData<ApiResult<LegalObligationsPageContent>>()

    private var offerCodeValidationPageContent =
        MutableLiveData<ApiResult<OfferCodeValidationPageContent>>()

    /**
     * Returned by postLogWelnoLinSdkEvent and postRetrieveBiometryStatus. Neither post method
     * writes these holders itself; each only hands a handler to its request.
     */
    var mutableLiveDataLogWelnoLinSdkEventResponse =
        MutableLiveData<ApiResult<LogWelnoLinSdkEventResponse>>()

    var mutableLiveDataRetrieveBiometryStatusResponse =
        MutableLiveData<ApiResult<RetrieveBiometryStatusResponse>>()


    /**
     * The prepare result that drives every step-based builder. getResponse parses its
     * data.response string on each call, so any value posted here changes what later builder calls
     * return.
     */
    var mutableLiveDataResponse = MutableLiveData<ApiResult<PrepareResponse>>()

    /**
     * Read by getIncentiveOffer, which parses data.response and reads its "incentiveOffers" array.
     */
    var mutableLiveDataFromPhoneNumberResponse =
        MutableLiveData<ApiResult<FromPhoneNumberResponse>>()

    var mutableLiveDataOfferCodeInfoResponse =
        MutableLiveData<ApiResult<IncentiveOfferCodeInfoResponse>>()

    /**
     * Set to DefaultState by getCitiesResponse before its request starts. getCityList parses
     * data.response here as a JSON array of city names.
     */
    var mutableLiveDataCityResponse = MutableLiveData<ApiResult<CityResponse>>()

    var mutableLiveDataRefreshProcessStatusResponse =
        MutableLiveData<ApiResult<RefreshProcessStatusResponse>>()

    var mutableLiveDataAddressSuggestionsResponse =
        MutableLiveData<ApiResult<AddressSuggestionsResponse>>()

    /**
     * The check, start-lead and confirm holders are each returned by their post method. Confirm is
     * also read back by getConfirmSuccessData.
     */
    var mutableLiveDataCheckProcessResponse =
        MutableLiveData<ApiResult<CheckProcessResponse>>()

    var mutableLiveDataStartLeadResponse =
        MutableLiveData<ApiResult<StartLeadResponse>>()

    var mutableLiveDataConfirmProcessResponse =
        MutableLiveData<ApiResult<ConfirmProcessResponse>>()

    /**
     * Filled by getConfirmSuccessData from the title and message of the confirm response.
     */
    private var confirmProcessSuccessLiveData =
        MutableLiveData<ConfirmSuccessData>()

    /**
     * Parsed by getSummaryInfoFromResponse, which reads one named array from this holder's
     * response string.
     */
    var mutableLiveDataSummaryWordingResponse =
        MutableLiveData<ApiResult<SummaryWordingResponse>>()

    var incomesHasBeenSet = MutableLiveData<Boolean>()
    var savingHasBeenSet = MutableLiveData<Boolean>()
    var patrimonyHasBeenSet = MutableLiveData<Boolean>()

    /**
     * Written only by getSubscriptionData, which rebuilds the whole SubscriptionData from the
     * prepare response's "data" object on each call.
     */
    var mutableLiveDataSubscriptionData =
        MutableLiveData<SubscriptionData>()

    /**
     * Holds the incentive offer picked by getIncentiveOffer, or an empty IncentiveOffer() when the
     * phone-number response lists no offer.
     */
    var incentiveOffer = MutableLiveData<ApiResult<IncentiveOffer>>()

    /**
     * Options built by getCityList, where each city name is used as both label and value.
     */
    private var cities = MutableLiveData<ApiResult<List<Option>>>()

    /**
     * The three levels of the career tree. getCspGroup lists the top level, getCsp lists the
     * children of one group, and getBusinessSector lists the children of one group and detail
     * pair.
     */
    private var cspGroupList = MutableLiveData<List<Option>>()

    private var cspList = MutableLiveData<List<Option>>()

    private var businessSectorList = MutableLiveData<List<Option>>()

    /**
     * Used by getIncentiveOfferCodeInfo as its feature id, and as the default featureId of
     * postLogWelnoLinSdkEvent and postRetrieveBiometryStatus. Defaults are evaluated at each call,
     * so changing this value affects later calls. reset does not restore it.
     */
    var currentFeatureId: String = "subscription.bank_account_flash"

    var currentItemPager = MutableLiveData<Int>()

    var fileFromUrl = MutableLiveData<ApiResult<File>>()

    /**
     * Maps a server asset name to a drawable id for card images. Several names share one drawable;
     * for example "scr_blue" and "classic_blue" both give sub_cb_scr_blue_up. Any unknown name
     * falls to classic_grey.
     */
    @DrawableRes
    private fun getCbAssetNameUpTilted(cbAssetName: String): Int {
        // The match is exact and case-sensitive. The card builder passes "none" when assetName is
        // absent, which reaches the else branch. "LIST_CB_METAL" would also fall through, to
        // classic_grey rather than sub_list_cb_metal.
        return when (cbAssetName) {
            "classic_grey" -> R.drawable.sub_cb_classic_grey_up
            "cb_classic_grey_up" -> R.drawable.sub_cb_classic_grey_up
            "cb_metal_up" -> R.drawable.sub_cb_metal_aluminum_up
            "cb_prime_black_up" -> R.drawable.sub_cb_prime_black_up
            "cb_classic_prime_black" -> R.drawable.sub_cb_prime_black
            "cb_classic_pink_up" -> R.drawable.sub_cb_classic_pink_up
            "cb_classic_teen_white_up" -> R.drawable.sub_cb_teen_white_up
            "cb_classic_teen_v2_pink_up" -> R.drawable.sub_cb_teen_v2_pink_up
            "cb_classic_v2_pink_up" -> R.drawable.sub_cb_classic_v2_pink_up
            "scr_blue" -> R.drawable.sub_cb_scr_blue_up
            "classic_blue" -> R.drawable.sub_cb_scr_blue_up
            "cb_classic_premier_gold_up" -> R.drawable.sub_cb_premier_gold_up
            "cb_classic_premier_v2_gold_up" -> R.drawable.sub_cb_premier_v2_gold_up
            "cb_classic_infinite_up" -> R.drawable.sub_cb_infinite_up
            "cb_classic_metal_pink_up" -> R.drawable.sub_cb_metal_pink_up
            "cb_ultim_up" -> R.drawable.sub_cb_prime_metal_up

            "list_cb_prime_black" -> R.drawable.sub_list_cb_prime_black
            "list_cb_scr_blue" -> R.drawable.sub_list_cb_scr_blue
            "list_cb_classic_blue" -> R.drawable.sub_list_cb_scr_blue
            "list_cb_metal" -> R.drawable.sub_list_cb_metal
            "list_cb_welcome" -> R.drawable.sub_list_cb_welcome
            "list_cb_ultim" -> R.drawable.sub_list_cb_ultim
            else -> R.drawable.classic_grey
        }
    }

    /**
     * Reads one field definition from the top-level "fields" object of the prepare response. It
     * throws JSONException if "fields" or the named field is missing, so each builder needs all of
     * its fields to be present.
     */
    private fun getField(fieldName: String): JSONObject {
        return getResponse().getJSONObject("fields").getJSONObject(fieldName)
    }

    /**
     * Converts an array of {label, value} objects into Options in array order. An empty array
     * gives an empty list, and an entry without "label" or "value" throws.
     */
    private fun getItemsList(possibleValuesArray: JSONArray): List<Option> {
        val itemList = mutableListOf<Option>()
        for (i in 0 until possibleValuesArray.length()) {
            val array = possibleValuesArray.getJSONObject(i)
            // The value goes through toString, so non-string JSON values become text. A value of 3
            // becomes "3" and true becomes "true", which lets numeric and boolean choices share
            // the String-based Option.
            itemList.add(
                Option(
                    label = array.getString("label"),
                    value = array.get("value").toString()
                )
            )
        }
        return itemList
    }

    /**
     * All four messages are read with getString, so a missing key throws and the postal page
     * cannot be built. Non-string values are turned into text.
     */
    private fun getPostalAddressWarningMessages(postalAddressWarningMessagesObject: JSONObject): PostalAddressWarningMessage {
        return PostalAddressWarningMessage(
            isNum = postalAddressWarningMessagesObject.getString("isNum"),
            isAlpha = postalAddressWarningMessagesObject.getString("isAlpha"),
            tooShort = postalAddressWarningMessagesObject.getString("tooShort"),
            tooHuge = postalAddressWarningMessagesObject.getString("tooHuge")
        )
    }

    /**
     * Parses the prepare response again on every call, with no cache. With no prepare value, or a
     * value whose data or response is null, it parses "{}". The builders that use getStep or
     * getField then throw, while the opt-based readers return their defaults.
     */
    private fun getResponse(): JSONObject {
        return JSONObject(
            mutableLiveDataResponse.value?.data?.response
                ?: "{}"
        )
    }

    /**
     * Looks up the step object at informations.steps.<stepName>. A missing level throws
     * JSONException, so each builder needs its named step in the current prepare response.
     */
    private fun getStep(stepName: String): JSONObject {
        return getResponse().getJSONObject("informations")
            .getJSONObject("steps")
            .getJSONObject(stepName)
    }

    /**
     * Rebuilds the form state from the prepare response's "data" object and posts it to
     * mutableLiveDataSubscriptionData. It throws if "data" is absent, including the "{}" case when
     * no prepare value exists yet.
     */
    fun getSubscriptionData(): MutableLiveData<SubscriptionData> {
        val data = getResponse().getJSONObject("data")
        val incomesNatureList = mutableListOf<String>()

        // With no "incomesNature" array the list stays empty. Otherwise each entry is read with
        // getString in order; for example ["a","b"] gives ["a","b"].
        if (data.optJSONArray("incomesNature") != null) {
            for (i in 0 until data.optJSONArray("incomesNature")!!.length()) {
                incomesNatureList.add(
                    data.optJSONArray("incomesNature")?.getString(i)
                        ?: ""
                )
            }
        }
        // Each opt call falls back instead of throwing when a key is absent: strings become "",
        // booleans false, and ints such as numberOfChildren, savingCapacities and title become 0.
        // userKey comes from this object, not from the response.
        val subscriptionData = SubscriptionData(
            resourceId = data.optString("resourceId"),
            userKey = userKey,
            email = data.optString("email"),
            mobilePhoneNumber = data.optString("mobilePhoneNumber"),
            iban = data.optString("iban"),
            termsOfUse = data.optBoolean("termsOfUse"),
            biometryTermsOfUse = data.optBoolean("biometryTermsOfUse"),
            incentiveOfferCode = data.optString(
                "incentiveOfferCode"
            ),
            offerCode = data.optString("offerCode"),
            birthCountry = data.optString("birthCountry"),
            birthZipCode = data.optString("birthZipCode"),
            birthCity = data.optString("birthCity"),
            crsCountry = data.optString("crsCountry"),
            usTaxPayer = data.optBoolean("usTaxPayer"),
            homeAddress1 = data.optString("homeAddress1"),
            homeAddress2 = data.optString("homeAddress2"),
            homeAddress3 = data.optString("homeAddress3"),
            homeZipCode = data.optString("homeZipCode"),
            homeCity = data.optString("homeCity"),
            homeCountry = data.optString("homeCountry"),
            maritalStatus = data.optString("maritalStatus"),
            numberOfChildren = data.optInt("numberOfChildren"),
            cspGroup = data.optString(
                "cspGroup"
            ),
            csp = data.optString("csp"),
            businessSector = data.optString("businessSector"),
            incomesNature = incomesNatureList,
            profits = data.optString("profits"),
            mainBank = data.optBoolean("mainBank"),
            cspAgreements = data.optBoolean("cspAgreements"),
            savingCapacities = data.optInt(
                "savingCapacities"
            ),
            saving = data.optBoolean("saving"),
            housingSituation = data.optString("housingSituation"),
            patrimony = data.optString("patrimony"),
            birthDate = data.optString("birthDate"),
            firstName = data.optString("firstName"),
            birthFirstName = data.optString("birthFirstName"),
            name = data.optString("name"),
            birthName = data.optString("birthName"),
            commonName = data.optString("commonName"),
            title = data.optInt("title"),
            nationalityCodeIso = data.optString("nationalityCodeIso"),
            identityAnalysisId = data.optString("identityAnalysisId"),
            identityAnalysisReport = Gson().fromJson(
                data.optString("identityAnalysisReport"),
                IdentityDocumentData::class.java
            ),
            contractUrl = data.optString("contractUrl"),
            generalConditionsGallario = data.optBoolean(
                "generalConditionsGallario"
            ),
            certifyTaxInformation = data.optBoolean(
                "certifyTaxInformation"
            ),
            generalConditionsWelnoLin = data.optBoolean(
                "generalConditionsWelnoLin"
            ),
            trackingPublicId = data.optString("trackingPublicId")
        )
        // The holder is overwritten and returned, so observers of the returned LiveData see this
        // rebuild and every later one.
        mutableLiveDataSubscriptionData.value = subscriptionData
        return mutableLiveDataSubscriptionData
    }

    /**
     * Builds SummaryItems from one named array in the summary wording response.
     * getSummaryInfoList, getSummaryPersonalInfoList and getFinancialSituationInfoSummary each
     * pass their own key.
     */
    private fun getSummaryInfoFromResponse(jsonObjectName: String): List<SummaryItem> {
        val items = mutableListOf<SummaryItem>()
        // Only a value that is an ErrorState is parsed. A null value, a DefaultState or any other
        // state yields an empty JSONArray, so the result is an empty list. A missing named array
        // also gives an empty list.
        val x = if (mutableLiveDataSummaryWordingResponse.value is ErrorState) {
            JSONObject(
                (mutableLiveDataSummaryWordingResponse.value as ErrorState<SummaryWordingResponse>).data
                    ?.response ?: ""
            ).optJSONArray(jsonObjectName) ?: JSONArray()
        } else JSONArray()

        // Each array element must be a JSON object, since getJSONObject throws otherwise. The
        // SummaryItem constructor receives the raw object.
        for (i in 0 until x.length()) {
            val jsonObject = x.getJSONObject(i)
            items.add(SummaryItem(jsonObject))
        }
        return items
    }

    /**
     * Returns nothing. Its result reaches callers only through the handler object passed as
     * updateDataState, and mutableLiveDataAddressSuggestionsResponse is not touched here.
     */
    fun getAddressSuggestionsResponse(
        address: String,
        zipCode: String,
        city: String,
        featureId: String
    ) {
        AddressSuggestionsRequest(
            address = address,
            zipCode = zipCode,
            city = city,
            featureId = featureId,
            updateDataState = AddressSuggestionsResponseHandler
        ).execute()
    }

    /**
     * Reads informations.allowedDocuments as strings through opt calls, so a missing section or no
     * prepare response gives an empty array instead of an exception.
     */
    fun getAllowedDocuments(): Array<String> {
        val informations = getResponse().optJSONObject("informations") ?: JSONObject()
        val identityDocumentsListInfo = informations.optJSONArray("allowedDocuments") ?: JSONArray()
        return Array(identityDocumentsListInfo.length()) {
            identityDocumentsListInfo.getString(it)
        }
    }

    /**
     * Walks the three-level cspConstrainTree. csp is matched against a top-level label, cspDetails
     * against a label under it, and that entry's own options become the list. For a tree
     * [{label:"A",options:[{label:"B",options:[{label:"X",value:1}]}]}], the call ("A","B") gives
     * [Option("X","1")].
     */
    fun getBusinessSector(csp: String, cspDetails: String): LiveData<List<Option>> {
        val cspTree = getStep("SubscriptionYourCareer")
            .getJSONArray("cspConstrainTree")
        // A single blank option is the result when no label pair matches. Because the loops do not
        // stop at a match, a later matching entry overwrites an earlier one.
        var businessSectorList = listOf(Option("", ""))

        for (i in 0 until cspTree.length()) {
            val cspName = cspTree.getJSONObject(i)
            if (cspName.getString("label") == csp) {
                val details = cspName.optJSONArray("options") ?: JSONArray("[]")

                for (j in 0 until details.length()) {
                    val detailsName = details.getJSONObject(j)
                    if (detailsName.getString("label") == cspDetails) {
                        val detailsOption = detailsName.optJSONArray("options") ?: JSONArray("[]")
                        // An empty options array keeps the blank placeholder rather than giving an
                        // empty list. getCsp behaves differently in the same case.
                        if (detailsOption.length() != 0) {
                            businessSectorList = getItemsList(detailsOption)
                        }
                    }
                }
            }
        }
        // The private holder is posted and returned directly, without an ApiResult wrapper.
        this.businessSectorList.value = businessSectorList
        return this.businessSectorList
    }

    /**
     * Throws if "data" is missing. A missing flag gives false.
     */
    fun getCertifyTaxInformationFromPrepareResponse(): Boolean {
        return getResponse().getJSONObject("data").optBoolean("certifyTaxInformation")
    }

    /**
     * The returned holder is the one the CitiesResponseHandler request is tied to. Callers observe
     * it to learn when the city list arrives.
     */
    fun getCitiesResponse(
        featureId: String,
        resourceId: String,
        filtered: String
    ): LiveData<ApiResult<CityResponse>> {
        // Cleared to DefaultState before the request starts, so the holder no longer carries the
        // previous city result while the new request runs.
        mutableLiveDataCityResponse.value = DefaultState()
        CityRequest(
            featureId = featureId,
            resourceId = resourceId,
            filtered = filtered,
            updateDataState = CitiesResponseHandler
        ).execute()

        return mutableLiveDataCityResponse
    }

    /**
     * Expects the city response's data.response to be a JSON array of strings. Each string is used
     * as both label and value; for example ["A","B"] gives Option("A","A") and Option("B","B").
     */
    fun getCityList(): LiveData<ApiResult<List<Option>>> {
        val x = JSONArray(mutableLiveDataCityResponse.value?.data?.response)
        val cityList = mutableListOf<Option>()
        for (i in 0 until x.length()) {
            cityList.add(Option(x.getString(i), x.getString(i)))
        }
        // Wrapped in ErrorState like the page builders, and posted into the shared cities holder
        // that is returned.
        cities.value = ErrorState(cityList)
        return cities
    }

    /**
     * Builds the success screen from the confirm response. With no value it parses "{}", which
     * gives an empty title and a null message body.
     */
    fun getConfirmSuccessData(): LiveData<ConfirmSuccessData> {
        val response = JSONObject(
            mutableLiveDataConfirmProcessResponse.value?.data?.response ?: "{}"
        )
        // A missing "message" object leaves messageBody null instead of an empty Message, so
        // consumers must handle null.
        val message = response.optJSONObject("message")
        response.optJSONObject("emailNotReceivedMessage")
        confirmProcessSuccessLiveData.value = ConfirmSuccessData(
            title = response.optString("title", ""),
            messageBody = if (message != null) {
                getMessage(message)
            } else null
        )
        return confirmProcessSuccessLiveData
    }

    /**
     * Builds the contract step from two toggles. Each toggle's "required" is read with getBoolean,
     * so a missing flag throws, while type and label fall back to "". progress becomes NaN through
     * optDouble if absent.
     */
    fun getContractPageContent(): LiveData<ApiResult<ContractPageContent>> {
        val contractPageStep = getStep("SubscriptionContract")
        val generalConditionsGallarioField = getField("generalConditionsGallario")
        val certifyTaxInformationField = getField("certifyTaxInformation")

        val certifyTaxInformation = Switch(
            name = "certifyTaxInformation",
            type = certifyTaxInformationField.optString("type"),
            required = certifyTaxInformationField.getBoolean("required"),
            label = certifyTaxInformationField.optString("label")
        )

        val generalConditionsGallario = Switch(
            name = "generalConditionsGallario",
            type = generalConditionsGallarioField.optString("type"),
            required = generalConditionsGallarioField.getBoolean("required"),
            label = generalConditionsGallarioField.optString("label")
        )
        // The map keys match the switch names, and consumers look switches up by these keys.
        val toggleFields = hashMapOf(
            Pair(
                "generalConditionsGallario",
                generalConditionsGallario
            ),
            Pair(
                "certifyTaxInformation",
                certifyTaxInformation
            )

        )
        // Text fields are null here, not an empty map, so readers of inputs.fields must handle
        // null.
        val inputs = Inputs(fields = null, switches = toggleFields)

        val contractPageContent = ContractPageContent(
            inputs = inputs,
            title = contractPageStep.getString("title"),
            progress = contractPageStep.optDouble("progress")
        )
        // Page models are posted wrapped in ErrorState, and the same private holder is returned on
        // every call.
        this.contractPageContent.value = ErrorState(contractPageContent)
        return this.contractPageContent
    }

    /**
     * Finds the top-level tree entry whose label equals group and lists its children. When no
     * label matches, the result is the single blank Option("","").
     */
    fun getCsp(group: String): LiveData<List<Option>> {
        val cspTree = getStep("SubscriptionYourCareer")
            .getJSONArray("cspConstrainTree")

        var cspList = listOf(Option("", ""))

        for (i in 0 until cspTree.length()) {
            val cspGroup = cspTree.getJSONObject(i)
            if (cspGroup.getString("label") == group) {
                val cspGroupDetails = cspGroup.optJSONArray("options") ?: JSONArray("[]")
                // Unlike getBusinessSector, a matched group with an empty or absent options array
                // gives an empty list rather than the blank placeholder.
                cspList = getItemsList(cspGroupDetails)
            }
        }

        this.cspList.value = cspList

        return this.cspList
    }

    /**
     * Lists every top-level entry of cspConstrainTree. Each entry needs both "label" and "value",
     * or getItemsList throws.
     */
    fun getCspGroup(): LiveData<List<Option>> {
        val cspTree = getStep("SubscriptionYourCareer")
            .getJSONArray("cspConstrainTree")
        val cspGroup = getItemsList(cspTree)
        cspGroupList.value = cspGroup
        return cspGroupList
    }

    /**
     * Needs the step's moreInfo.message and moreInfo.buttonLabel and the "email" and
     * "incentiveOfferCode" fields. Any missing piece throws JSONException before the holder is
     * touched.
     */
    fun getEmailPageContent(): LiveData<ApiResult<EmailPageContent>> {
        val emailOfferCodeStep = getStep("SubscriptionEmailOfferCode")
        val emailField = getField("email")
        val incentiveField = getField("incentiveOfferCode")

        val email = Field(
            name = "email",
            type = emailField.optString("type"),
            required = emailField.getBoolean("required"),
            placeholder = emailField.optString("placeholder"),
            pattern = emailField.optString("pattern")
        )

        val offerCode = Field(
            name = "incentiveOfferCode",
            type = incentiveField.optString("type"),
            required = incentiveField.getBoolean("required"),
            placeholder = incentiveField.optString("placeholder")
        )

        val emailMessage = getMessage(
            emailOfferCodeStep.getJSONObject("moreInfo")
                .getJSONObject("message")
        )

        // The incentive code field is stored under "offerCode", not its field name
        // "incentiveOfferCode", so screens must look it up by "offerCode".
        val textFields = hashMapOf(
            Pair("email", email),
            Pair("offerCode", offerCode)
        )
        val messages = hashMapOf(
            Pair("emailMessage", emailMessage)
        )

        val inputs = Inputs(
            fields = textFields
        )

        val emailPageContent = EmailPageContent(
            inputs = inputs,
            title = emailOfferCodeStep.getString("title"),
            moreInfoButtonLabel = emailOfferCodeStep.getJSONObject("moreInfo")
                .getString("buttonLabel"),
            messages = messages,
            progress = emailOfferCodeStep.optDouble("progress")
        )

        this.emailPageContent.value = ErrorState(emailPageContent)

        return this.emailPageContent
    }

    /**
     * The marital status options come from the server's possibleValues, while the children count
     * options are generated locally.
     */
    fun getFamilySituationPageContent(): LiveData<ApiResult<FamilySituationPageContent>> {
        val familySituationStep = getStep("SubscriptionFamilySituation")
        val maritalStatusField = getField("maritalStatus")
        val childrenNumberField = getField("numberOfChildren")
        val maritalStatusPossibleValues = maritalStatusField.getJSONArray("possibleValues")

        val selectFields = hashMapOf(
            Pair(
                "maritalStatus",
                Select(
                    name = "maritalStatus",
                    type = maritalStatusField.optString("type"),
                    required = maritalStatusField.getBoolean("required"),
                    possibleValues = getItemsList(maritalStatusPossibleValues),
                    placeholder = maritalStatusField.optString("placeholder")
                )
            ),
            Pair(
                "numberOfChildren",
                Select(
                    name = "numberOfChildren",
                    type = childrenNumberField.optString("type"),
                    required = childrenNumberField.getBoolean("required"),
                    // Choices from 0 to 20 children
                    possibleValues = MutableList(21) {
                        // The lambda index runs from 0 to 20, so index 3 gives Option("3","3"),
                        // and label and value always match.
                        Option(
                            label = it.toString(),
                            value = it.toString()
                        )
                    },
                    placeholder = childrenNumberField.optString("placeholder")
                )
            )
        )
        // Only selects are filled, and fields and switches stay null.
        val inputs = Inputs(fields = null, switches = null, selects = selectFields)

        val familySituationPageContent =

            FamilySituationPageContent(
                title = familySituationStep.getString("title"),
                maritalStatusPickerTitle = familySituationStep.getString(
                    "maritalStatusPickerTitle"
                ),
                inputs = inputs,
                progress = familySituationStep.optDouble("progress")
            )

        this.familySituationPageContent.value = ErrorState(familySituationPageContent)

        return this.familySituationPageContent
    }

    /**
     * Reads the "financialSituation" array of the summary wording response, giving an empty list
     * unless that holder contains an ErrorState.
     */
    fun getFinancialSituationInfoSummary(): List<SummaryItem> {
        return getSummaryInfoFromResponse("financialSituation")
    }

    /**
     * Needs alerts.iban with both type and body, because getString on a missing key throws. The
     * resulting alert list always has exactly one entry.
     */
    fun getIbanStepPageContent(): LiveData<ApiResult<IbanPageContent>> {
        val ibanPageStep = getStep("SubscriptionIban")
        val ibanField = getField("iban")

        val iban = Field(
            name = "iban",
            type = ibanField.optString("type"),
            required = ibanField.getBoolean("required"),
            placeholder = ibanField.optString("placeholder"),
            pattern = ibanField.optString("pattern")
        )

        val textFields = hashMapOf(
            Pair("iban", iban)
        )

        val inputs = Inputs(
            fields = textFields
        )
        val alert = ibanPageStep.getJSONObject("alerts")
            .getJSONObject("iban")

        val alertType = alert.getString("type")
        val alertBody = alert.getString("body")
        val alerts = listOf(Alert(alertType, alertBody))

        val ibanPageContent = IbanPageContent(
            inputs = inputs,
            title = ibanPageStep.getString("title"),
            alerts = alerts,
            progress = ibanPageStep.optDouble("progress")
        )

        this.ibanPageContent.value = ErrorState(ibanPageContent)

        return this.ibanPageContent
    }

    /**
     * Builds the document picker screen. Documents map "label" to label and "type" to value, and
     * earlier scans come from existingIdCheckFiles. Every scan detail is read with getString, so
     * one missing key in any entry throws.
     */
    fun getIdentityDocumentPickerPageContent(): LiveData<IdentityDocumentPickerPageContent> {
        val identityDocumentPickerStep = getStep("SubscriptionIdentityDocumentPicker")
        val identityDocumentsList = identityDocumentPickerStep.getJSONArray(
            "availableIdentityDocuments"
        )
        val itemList = mutableListOf<IdentityDocumentItem>()
        for (i in 0 until identityDocumentsList.length()) {
            val documentItem = identityDocumentsList.getJSONObject(i)
            itemList.add(
                IdentityDocumentItem(
                    label = documentItem.getString("label"),
                    value = documentItem.getString("type")
                )
            )
        }
        val noIdentityDocumentMessage = identityDocumentPickerStep
            .getJSONObject("noIdentityDocumentMessage")

        val message = getMessage(noIdentityDocumentMessage)

        // "existingIdCheckFiles" is required even when empty. An absent array throws, while []
        // gives an empty list.
        val existingScannedIdsObject = identityDocumentPickerStep.getJSONArray(
            "existingIdCheckFiles"
        )

        val existingScannedIdsList = mutableListOf<ExistingIdCheckFiles>()

        // Each entry nests as label plus value.id plus value.data. The eleven identity attributes
        // are copied from value.data as strings.
        for (i in 0 until existingScannedIdsObject.length()) {
            val scannedIdFile = existingScannedIdsObject.getJSONObject(i)
            val scannedIdFileData = scannedIdFile.getJSONObject("value")
            val existingIdCheckFilesData = scannedIdFileData.getJSONObject("data")

            existingScannedIdsList.add(
                ExistingIdCheckFiles(
                    label = scannedIdFile.getString("label"),
                    value = ExistingIdCheckFilesValue(
                        id = scannedIdFileData.getString("id"),
                        data = ExistingIdCheckFilesData(
                            birthDate = existingIdCheckFilesData.getString("birthDate"),
                            nationality = existingIdCheckFilesData.getString("nationality"),
                            firstNames = existingIdCheckFilesData.getString("firstNames"),
                            emitCountry = existingIdCheckFilesData.getString("emitCountry"),
                            docType = existingIdCheckFilesData.getString("docType"),
                            emitDate = existingIdCheckFilesData.getString("emitDate"),
                            gender = existingIdCheckFilesData.getString("gender"),
                            expirationDate = existingIdCheckFilesData.getString("expirationDate"),
                            lastNames = existingIdCheckFilesData.getString("lastNames"),
                            codeLine = existingIdCheckFilesData.getString("codeLine"),
                            documentNumber = existingIdCheckFilesData.getString("documentNumber")
                        )
                    )
                )
            )
        }

        // Six alerts are appended in a fixed order: residence permit, SDK not activated, invalid
        // document, invalid emitting country, passport signature and missing photo. Consumers can
        // therefore pick an alert by position.
        val alerts = mutableListOf<Alert>()

        // The alerts section and each named alert are optional. A missing alert still adds an
        // entry, with type "info" and an empty body, so the list length stays six.
        val residencePermitInstructionsAlert = identityDocumentPickerStep
            .optJSONObject("alerts")
            ?.optJSONObject("residencePermitInstructions")

        val residencePermitInstructionsType = residencePermitInstructionsAlert
            ?.getString("type") ?: "info"

        val residencePermitInstructionsBody = residencePermitInstructionsAlert
            ?.getString("body") ?: ""

        alerts.add(
            Alert(
                type = residencePermitInstructionsType,
                body = residencePermitInstructionsBody
            )
        )

        val sdkNotActivatedAlert = identityDocumentPickerStep
            .optJSONObject("alerts")
            ?.optJSONObject("sdkNotActivated")

        val sdkNotActivatedType = sdkNotActivatedAlert
            ?.getString("type") ?: "info"

        val sdkNotActivatedBody = sdkNotActivatedAlert
            ?.getString("body") ?: ""

        alerts.add(
            Alert(
                type = sdkNotActivatedType,
                body = sdkNotActivatedBody
            )
        )

        val identityDocumentInvalidAlert = identityDocumentPickerStep
            .optJSONObject("alerts")
            ?.optJSONObject("identityDocumentInvalid")

        val identityDocumentInvalidAlertType = identityDocumentInvalidAlert
            ?.getString("type") ?: "info"

        val identityDocumentInvalidAlertBody = identityDocumentInvalidAlert
            ?.getString("body") ?: ""

        alerts.add(
            Alert(
                type = identityDocumentInvalidAlertType,
                body = identityDocumentInvalidAlertBody
            )
        )

        val identityDocumentInvalidEmitCountryAlert = identityDocumentPickerStep
            .optJSONObject("alerts")
            ?.optJSONObject("identityDocumentInvalidEmitCountry")

        val identityDocumentInvalidEmitCountryAlertType = identityDocumentInvalidEmitCountryAlert
            ?.getString("type") ?: "info"

        val identityDocumentInvalidEmitCountryAlertBody = identityDocumentInvalidEmitCountryAlert
            ?.getString("body") ?: ""

        alerts.add(
            Alert(
                type = identityDocumentInvalidEmitCountryAlertType,
                body = identityDocumentInvalidEmitCountryAlertBody
            )
        )

        val passportSignatureInstructionsAlert = identityDocumentPickerStep
            .optJSONObject("alerts")
            ?.optJSONObject("passportSignatureInstructions")

        val passportSignatureInstructionsAlertType = passportSignatureInstructionsAlert
            ?.getString("type") ?: "info"

        val passportSignatureInstructionsAlertBody = passportSignatureInstructionsAlert
            ?.getString("body") ?: ""

        alerts.add(
            Alert(
                type = passportSignatureInstructionsAlertType,
                body = passportSignatureInstructionsAlertBody
            )
        )

        val identityDocumentInvalidPhotoIsMissingAlert = identityDocumentPickerStep
            .optJSONObject("alerts")
            ?.optJSONObject("identityDocumentInvalidPhotoIsMissing")

        val identityDocumentInvalidPhotoIsMissingAlertType =
            identityDocumentInvalidPhotoIsMissingAlert
                ?.getString("type") ?: "info"

        val identityDocumentInvalidPhotoIsMissingAlertBody =
            identityDocumentInvalidPhotoIsMissingAlert
                ?.getString("body") ?: ""

        alerts.add(
            Alert(
                type = identityDocumentInvalidPhotoIsMissingAlertType,
                body = identityDocumentInvalidPhotoIsMissingAlertBody
            )
        )

        val identityDocumentPickerPageContent = IdentityDocumentPickerPageContent(
            title = identityDocumentPickerStep.getString("title"),
            description = identityDocumentPickerStep.getString("description"),
            availableIdentityDocuments = itemList,
            secondaryActionTitle = identityDocumentPickerStep.getString(
                "secondaryActionTitle"
            ),
            noIdentityDocumentMessage = message,
            existingIdCheckFiles = existingScannedIdsList,
            alerts = alerts.toList(),
            welnoLinSdkActivationErrorMessage = identityDocumentPickerStep
                .getString("welnoLinSdkActivationErrorMessage"),
            progress = identityDocumentPickerStep.optDouble("progress")
        )

        // Posted without an ApiResult wrapper, unlike most builders here.
        this.identityDocumentPickerPageContent.value = identityDocumentPickerPageContent

        return this.identityDocumentPickerPageContent
    }

    /**
     * Builds the identity summary screen. Its only input is the commonName select, and
     * incorrectIdentityInfoMessage is required.
     */
    fun getIdentitySummaryPageContent(): LiveData<ApiResult<IdentitySummaryPageContent>> {
        val identitySummaryStep = getStep("SubscriptionIdentitySummary")

        val commonNameField = getField("commonName")

        // The select starts with no options, so its choices have to come from somewhere other than
        // this response section.
        val commonName = Select(
            name = "commonName",
            type = commonNameField.optString("type"),
            required = commonNameField.getBoolean("required"),
            possibleValues = mutableListOf(),
            placeholder = commonNameField.optString("placeholder")
        )

        val inputs = Inputs(
            fields = null,
            switches = null,
            selects = hashMapOf(Pair("commonName", commonName))
        )

        val message = getMessage(
            identitySummaryStep.getJSONObject("incorrectIdentityInfoMessage")
        )

        val messages = hashMapOf(
            Pair("incorrectIdentityInfoMessage", message)
        )

        val identitySummaryPageContent = IdentitySummaryPageContent(
            title = identitySummaryStep.getString("title"),
            inputs = inputs,
            summaryLabel = identitySummaryStep.getString("summaryLabel"),
            incorrectInfoActionTitle = identitySummaryStep.getString("incorrectInfoActionTitle"),
            messages = messages,
            progress = identitySummaryStep.optDouble("progress")
        )

        this.identitySummaryPageContent.value = ErrorState(identitySummaryPageContent)

        return this.identitySummaryPageContent
    }

    /**
     * Picks the first incentive offer from the phone-number lookup, or an empty IncentiveOffer()
     * when there is none. The response must contain an "incentiveOffers" array, or getJSONArray
     * throws.
     */
    fun getIncentiveOffer(): LiveData<ApiResult<IncentiveOffer>> {
        var offer = IncentiveOffer()
        val fromPhoneNumberResponse =
            JSONObject(mutableLiveDataFromPhoneNumberResponse.value?.data?.response ?: "")

        val incentiveOffers = fromPhoneNumberResponse.getJSONArray("incentiveOffers")

        // isNull(0) is true both for an empty array and for a JSON null first entry, so either
        // case skips the offer and the tracking event.
        if (!incentiveOffers.isNull(0)) {

            // getString turns a JSON null into the text "null". That text is replaced by "" so no
            // literal "null" label reaches the screen.
            var infoLabel = incentiveOffers.getJSONObject(0).getString("infoLabel")
            if (infoLabel == "null") infoLabel = ""

            offer = IncentiveOffer(
                code = incentiveOffers.getJSONObject(0).getString("code"),
                info = infoLabel
            )

            // One tracking event is sent for each offer found, carrying the offer's campaignCode
            // under "u6". An absent campaignCode sends "".
            SubscriptionTracker.trackEvent(
                page = "sBAGetIncentiveOfferFromPhoneNGA",
                bundle = mapOf(
                    Pair(
                        "u6",
                        incentiveOffers.getJSONObject(0)
                            .optString("campaignCode")
                    )
                )
            )
        }

        // The incentive offer holder is posted wrapped in ErrorState, even when it carries the
        // empty default offer.
        incentiveOffer.value = ErrorState(offer)
        return incentiveOffer
    }

    /**
     * Uses currentFeatureId rather than a parameter, so the feature id is whatever was set before
     * this call.
     */
    fun getIncentiveOfferCodeInfo(offerCode: String):
            LiveData<ApiResult<IncentiveOfferCodeInfoResponse>> {

        CommercialOfferRequest(
            featureId = currentFeatureId,
            offerCode = offerCode,
            updateDataState = IncentiveOfferCodeInfoHandler
        ).execute()

        return mutableLiveDataOfferCodeInfoResponse
    }

    /**
     * Starts the phone-based offer lookup and returns the holder that getIncentiveOffer later
     * parses.
     */
    fun getIncentiveOffers(
        featureId: String,
        resourceId: String
    ): LiveData<ApiResult<FromPhoneNumberResponse>> {
        PhoneIncentiveOfferRequest(
            featureId = featureId,
            resourceId = resourceId,
            updateDataState = IncentiveOffersHandler
        ).execute()

        return mutableLiveDataFromPhoneNumberResponse
    }

    /**
     * Builds the intro carousel and two modals from fixed positions. It reads carousel items 0 to
     * 2, accepted documents 0 to 2 and cash transfer entries 0 to 1. Shorter arrays throw
     * JSONException, and any extra entries are ignored.
     */
    fun getIntroductionContent(): LiveData<ApiResult<IntroductionContent>> {
        val introductionStep = getStep("SubscriptionIntroduction")
        val carouselObject = introductionStep.getJSONArray("carousel")
        val acceptedDocumentsObject = introductionStep.getJSONObject(
            "SubscriptionIdentityDocumentsListModal"
        )
        val cashTransferObject = introductionStep.getJSONObject(
            "SubscriptionCashTransferListModal"
        )

        val acceptedDocumentsArray = acceptedDocumentsObject.getJSONArray(
            "acceptedDocumentsList"
        )

        // The cash transfer modal is passed as a flat string map with keys modalTitle, title1,
        // body1, title2 and body2, where entry 0 fills the "1" keys and entry 1 the "2" keys.
        val cashTransferModalTexts = HashMap<String, String>()
        cashTransferModalTexts["modalTitle"] = cashTransferObject.getString("title")

        val cashTransferInfo1Object = cashTransferObject.getJSONArray("cashTransferList")
            .getJSONObject(0)
        cashTransferModalTexts["title1"] = cashTransferInfo1Object.getString("title")
        cashTransferModalTexts["body1"] = cashTransferInfo1Object.getString("body")

        val cashTransferInfo2Object = cashTransferObject.getJSONArray("cashTransferList")
            .getJSONObject(1)
        cashTransferModalTexts["title2"] = cashTransferInfo2Object.getString("title")
        cashTransferModalTexts["body2"] = cashTransferInfo2Object.getString("body")

        // Each carousel object is serialized back to a string and deserialized by Gson, so its
        // keys must match IntroductionPageContent's property names.
        val introductionPageContent = IntroductionContent(
            introductionPagesContent = listOf(
                Gson().fromJson(
                    carouselObject.getJSONObject(0).toString(),
                    IntroductionPageContent::class.java
                ),
                Gson().fromJson(
                    carouselObject.getJSONObject(1).toString(),
                    IntroductionPageContent::class.java
                ),
                Gson().fromJson(
                    carouselObject.getJSONObject(2).toString(),
                    IntroductionPageContent::class.java
                )
            ),
            identityDocumentsListModalTitle = acceptedDocumentsObject.getString(
                "title"
            ),
            identityDocumentsListModalSubtitle = acceptedDocumentsObject.getString("subtitle"),
            identityDocumentListContent = listOf(
                acceptedDocumentsArray.getJSONObject(0)
                    .optString("label", "") ?: "",
                acceptedDocumentsArray.getJSONObject(1)
                    .optString("label", "") ?: "",
                acceptedDocumentsArray.getJSONObject(2)
                    .optString("label", "") ?: ""
            ),
            cashTransferEligibilityModalContent = cashTransferModalTexts
        )

        introductionContent.value = ErrorState(introductionPageContent)

        return introductionContent
    }

    /**
     * The terms toggle comes from the "termsOfUse" field and the biometry choice is a select built
     * from the "biometryTermsOfUse" field's possibleValues.
     */
    fun getLegalObligationsPageContent(): LiveData<ApiResult<LegalObligationsPageContent>> {
        val legalObligationsStep = getStep("SubscriptionLegalObligations")
        val generalConditionsField = getField("termsOfUse")
        val biometryTermsField = getField("biometryTermsOfUse")
        val biometryTermsOfUsePossibleValues = biometryTermsField.getJSONArray("possibleValues")


        val termsOfUseCheck = Switch(
            name = "termsOfUse",
            type = generalConditionsField.optString("type"),
            required = generalConditionsField.getBoolean("required"),
            label = generalConditionsField.optString("label")
        )

        val biometryTermsOfUseSelect = Select(
            name = "biometryTermsOfUse",
            type = biometryTermsField.optString("type"),
            required = biometryTermsField.getBoolean("required"),
            possibleValues = getItemsList(biometryTermsOfUsePossibleValues),
            placeholder = biometryTermsField.optString("placeholder")
        )

        val biometryMessage = getMessage(
            legalObligationsStep.getJSONObject("biometryTermsOfUseMessage")
        )

        val inputs = Inputs(
            fields = null,
            switches = hashMapOf(Pair("termsOfUse", termsOfUseCheck)),
            selects = hashMapOf(Pair("biometryTermsOfUse", biometryTermsOfUseSelect))
        )

        // The biometry terms message is stored under the key "legalObligationsMessage", which is
        // the key consumers look up.
        val messages = hashMapOf(
            Pair("legalObligationsMessage", biometryMessage)
        )

        val legalObligationsPageContent = LegalObligationsPageContent(
            title = legalObligationsStep.getString("title"),
            subtitle = legalObligationsStep.getString("subtitle"),
            inputs = inputs,
            openTermsButtonLabel = legalObligationsStep.getString("openTermsButtonLabel"),
            termsUrl = legalObligationsStep.getString("termsUrl"),
            messages = messages,
            progress = legalObligationsStep.optDouble("progress")
        )

        this.legalObligationsPageContent.value = ErrorState(legalObligationsPageContent)

        return this.legalObligationsPageContent
    }

    /**
     * Converts a server message object into a Message. Missing id, type, body or visualTheme
     * become "". Several builders use it, and it is public so other classes can parse message JSON
     * the same way.
     */
    fun getMessage(message: JSONObject): Message {
        val actionLinkList = mutableListOf<ActionLink>()
        val actionsList = message.optJSONArray("actions")

        // Each action is deserialized by Gson from its JSON text into an ActionLink, in array
        // order. A missing "actions" array gives an empty list.
        if (actionsList != null) {
            for (i in 0 until actionsList.length()) {
                val actionLinkObject = actionsList.getJSONObject(i)

                actionLinkList.add(
                    Gson().fromJson(
                        actionLinkObject.toString(),
                        ActionLink::class.java
                    )
                )
            }
        }

        // The Message is filled through setters after construction, so every property is set even
        // when its key is absent.
        return Message().apply {
            setId(message.optString("id", ""))
            setType(message.optString("type", ""))
            setBody(message.optString("body", ""))
            setVisualTheme(message.optString("visualTheme", ""))
            setActions(actionLinkList)
        }
    }

    /**
     * milestoneId selects one sub-object of the SubscriptionMilestone step. An unknown id throws
     * JSONException, as does a missing required key other than progress, which becomes NaN.
     */
    fun getMilestonePageContent(milestoneId: String): LiveData<MilestonePageContent> {
        val subscriptionMilestoneStep = getStep("SubscriptionMilestone")
        val milestone = subscriptionMilestoneStep.getJSONObject(milestoneId)

        val milestonePageContent = MilestonePageContent(
            assetIsLottie = milestone.getBoolean("assetIsLottie"),
            assetName = milestone.getString("assetName"),
            title = milestone.getString("title"),
            message = milestone.getString("message"),
            mainActionTitle = milestone.getString("mainActionTitle"),
            secondaryActionTitle = milestone.getString("secondaryActionTitle"),
            progress = milestone.optDouble("progress")
        )

        this.milestonePageContent.value = milestonePageContent

        return this.milestonePageContent
    }

    /**
     * Returns a new list on each call. All lookups are optional, so with no prepare response or no
     * "moreMenu" entries the list is empty.
     */
    fun getMoreMenu(): ArrayList<ActionLink> {
        val moreMenu = ArrayList<ActionLink>()
        val informations = getResponse().optJSONObject("informations")
        if (informations != null) {
            val moreMenuArray = informations.optJSONArray("moreMenu")
            if (moreMenuArray != null && moreMenuArray.length() > 0) {
                for (i: Int in 0 until moreMenuArray.length()) {
                    // Here ActionLink is built through its JSONObject constructor, while
                    // getMessage builds actions through Gson.
                    moreMenu.add(ActionLink(moreMenuArray.getJSONObject(i)))
                }
            }
        }
        return moreMenu
    }

    /**
     * Every step of the path is optional, so a missing object anywhere returns "". An existing
     * alert without "body" also gives "", because optString returns "" for an absent key.
     */
    fun getNotAllowedDocumentMessage(): String {
        val notAllowedDocumentBody = getResponse().optJSONObject("informations")
            ?.optJSONObject("steps")
            ?.optJSONObject("SubscriptionIdentityScanDocumentProcess")
            ?.optJSONObject("alerts")
            ?.optJSONObject("documentNotAllowed")
            ?.optString("body")
        return notAllowedDocumentBody ?: ""
    }

    /**
     * Only the step must exist. Each button and label text comes from optString, so a missing text
     * becomes "" instead of throwing.
     */
    fun getOfferCodeValidationContent(): LiveData<ApiResult<OfferCodeValidationPageContent>> {
        val offerCodeValidationStep = getStep("SubscriptionOfferCodeValidation")

        val offerCodeValidationPageContent = OfferCodeValidationPageContent(
            validOfferCodeText = offerCodeValidationStep.optString("validOfferCodeText"),
            invalidOfferCodeText = offerCodeValidationStep.optString("invalidOfferCodeText"),
            continueWithoutOfferCodeButtonText = offerCodeValidationStep.optString(
                "continueWithoutOfferCodeButtonText"
            ),
            modifyOfferCodeButtonText = offerCodeValidationStep.optString(
                "modifyOfferCodeButtonText"
            ),
            continueOfferCodeButtonText = offerCodeValidationStep.optString(
                "continueOfferCodeButtonText"
            )
        )

        this.offerCodeValidationPageContent.value = ErrorState(offerCodeValidationPageContent)

        return this.offerCodeValidationPageContent
    }

    /**
     * Needs moreInfo.message, moreInfo.buttonLabel and alerts.mobilePhoneNumber with both type and
     * body. The message is parsed before the field, so a missing message throws first.
     */
    fun getPhoneNumberPageContent(): LiveData<ApiResult<PhoneNumberPageContent>> {
        val phoneNumberStep = getStep("SubscriptionPhoneNumber")
        val phoneNumberMessage = getMessage(
            phoneNumberStep.getJSONObject("moreInfo")
                .getJSONObject("message")
        )

        val phoneNumberField = getField("mobilePhoneNumber")
        val phoneNumber = Field(
            name = "mobilePhoneNumber",
            type = phoneNumberField.optString("type"),
            required = phoneNumberField.getBoolean("required"),
            placeholder = phoneNumberField.optString("placeholder"),
            pattern = phoneNumberField.optString("pattern")
        )
        val messages = hashMapOf(
            Pair("phoneNumberMessage", phoneNumberMessage)
        )
        val fields = hashMapOf(
            Pair("mobilePhoneNumber", phoneNumber)
        )
        val inputs = Inputs(
            fields = fields
        )
        // The alert path is read twice, once for type and once for body, and the result is a
        // one-element list.
        val alertType = phoneNumberStep.getJSONObject("alerts")
            .getJSONObject("mobilePhoneNumber")
            .getString("type")
        val alertBody = phoneNumberStep.getJSONObject("alerts")
            .getJSONObject("mobilePhoneNumber")
            .getString("body")
        val alerts = listOf(Alert(alertType, alertBody))

        val phoneNumberPageContent = PhoneNumberPageContent(
            inputs = inputs,
            title = phoneNumberStep.getString("title"),
            moreInfoButtonLabel = phoneNumberStep.getJSONObject("moreInfo")
                .getString("buttonLabel"),
            alerts = alerts,
            messages = messages,
            progress = phoneNumberStep.optDouble("progress")
        )

        this.phoneNumberPageContent.value = ErrorState(phoneNumberPageContent)

        return this.phoneNumberPageContent
    }

    /**
     * Combines a zip code text field with country and city selects. placeOfBirthUsaMessage and the
     * bottom alert are required parts of the step.
     */
    fun getPlaceOfBirthPageContent(): LiveData<ApiResult<PlaceOfBirthPageContent>> {
        val placeOfBirthStep = getStep("SubscriptionPlaceOfBirth")
        val birthCountryField = getField("birthCountry")
        val birthCityField = getField("birthCity")
        val birthZipCodeField = getField("birthZipCode")
        val birthCountryPossibleValues = birthCountryField.getJSONArray("possibleValues")

        // maxLength becomes 0 through optInt when absent. It is passed through the parameter
        // spelled maxLenght.
        val textFields = hashMapOf(
            Pair(
                "birthZipCode",
                Field(
                    name = "birthZipCode",
                    type = birthZipCodeField.optString("type"),
                    required = birthZipCodeField.getBoolean("required"),
                    placeholder = birthZipCodeField.optString("placeholder"),
                    pattern = birthZipCodeField.optString("pattern"),
                    maxLenght = birthZipCodeField.optInt("maxLength")
                )
            )
        )

        val selectFields = hashMapOf(
            Pair(
                "birthCountry",
                Select(
                    name = "birthCountry",
                    type = birthCountryField.optString("type"),
                    required = birthCountryField.getBoolean("required"),
                    possibleValues = getItemsList(birthCountryPossibleValues),
                    placeholder = birthCountryField.optString("placeholder")
                )
            ),
            Pair(
                "birthCity",
                Select(
                    name = "birthCity",
                    type = birthCityField.optString("type"),
                    required = birthCityField.getBoolean("required"),
                    possibleValues = getItemsList(birthCountryPossibleValues),
                    placeholder = birthCityField.optString("placeholder")
                )
            )
        )

        val inputs = Inputs(
            fields = textFields,
            switches = null,
            selects = selectFields
        )
        // alerts.bottom is required, and its type and body become the single alert on this page.
        val alertType = placeOfBirthStep.getJSONObject("alerts")
            .getJSONObject("bottom")
            .getString("type")
        val alertBody = placeOfBirthStep.getJSONObject("alerts")
            .getJSONObject("bottom")
            .getString("body")
        val alerts = listOf(Alert(alertType, alertBody))

        val placeOfBirthPageContent = PlaceOfBirthPageContent(
            title = placeOfBirthStep.getString("title"),
            inputs = inputs,
            birthCountryPickerTitle = placeOfBirthStep.getString(
                "birthCountryPickerTitle"
            ),
            birthCityPickerTitle = placeOfBirthStep.getString("birthCityPickerTitle"),
            placeOfBirthUsaMessage = getMessage(
                placeOfBirthStep.getJSONObject("placeOfBirthUsaMessage")
            ),
            alerts = alerts,
            progress = placeOfBirthStep.optDouble("progress")
        )

        this.placeOfBirthPageContent.value = ErrorState(placeOfBirthPageContent)
        return this.placeOfBirthPageContent
    }

    /**
     * Builds the postal address page. Inputs use short keys: the city select is stored as "city",
     * and the text fields as "zipCode" and "address1" to "address3", rather than the homeCity and
     * homeAddress field names.
     */
    fun getPostalPageContent(): LiveData<ApiResult<PostalAddressPageContent>> {
        val postalAddressStep = getStep(
            "SubscriptionPostalAddress"
        )
        val homeAddress1Field = getField("homeAddress1")
        val homeAddress2Field = getField("homeAddress2")
        val homeAddress3Field = getField("homeAddress3")
        val homeCityField = getField("homeCity")
        val homeZipCodeField = getField("homeZipCode")

        // The city select starts with one blank option, and the real cities arrive through
        // getCitiesResponse and getCityList.
        val selectFields = hashMapOf(
            Pair(
                "city",
                Select(
                    name = "city",
                    type = homeCityField.optString("type"),
                    required = homeCityField.getBoolean("required"),
                    possibleValues = listOf(Option("", "")),
                    placeholder = homeCityField.optString("placeholder")
                )
            )
        )

        val textFields = hashMapOf(
            Pair(
                "zipCode",
                Field(
                    name = "zipCode",
                    type = homeZipCodeField.optString("type"),
                    required = homeZipCodeField.getBoolean("required"),
                    placeholder = homeZipCodeField.optString("placeholder"),
                    pattern = homeZipCodeField.optString("pattern"),
                    maxLenght = homeZipCodeField.optInt("maxLength")
                )
            ),
            Pair(
                "address1",
                Field(
                    name = "address1",
                    type = homeAddress1Field.optString("type"),
                    required = homeAddress1Field.getBoolean("required"),
                    placeholder = homeAddress1Field.optString("placeholder"),
                    maxLenght = homeAddress1Field.optInt("maxLength")
                )
            ),
            Pair(
                "address2",
                Field(
                    name = "address2",
                    type = homeAddress2Field.optString("type"),
                    required = homeAddress2Field.getBoolean("required"),
                    placeholder = homeAddress2Field.optString("placeholder"),
                    maxLenght = homeAddress2Field.optInt("maxLength")
                )
            ),
            Pair(
                "address3",
                Field(
                    name = "address3",
                    type = homeAddress3Field.optString("type"),
                    required = homeAddress3Field.getBoolean("required"),
                    placeholder = homeAddress3Field.optString("placeholder"),
                    maxLenght = homeAddress3Field.optInt("maxLength")
                )
            )
        )
        val inputs = Inputs(
            fields = textFields,
            switches = null,
            selects = selectFields
        )

        // The alerts object must exist, but the homeAddress3 alert inside it is optional, so the
        // list holds zero or one alert.
        val alerts = mutableListOf<Alert>()
        val address3Alert = postalAddressStep.getJSONObject("alerts")
            .optJSONObject("homeAddress3")

        if (address3Alert != null) {
            val alertType = address3Alert.getString("type")
            val alertBody = address3Alert.getString("body")

            alerts.add(Alert(alertType, alertBody))
        }

        val noPostalAddressInFranceMessage = getMessage(
            postalAddressStep.getJSONObject("noPostalAddressInFranceMessage")
        )

        // postalAddressMessages is required, and all four warning texts must be present for
        // getPostalAddressWarningMessages to succeed.
        val postalAddressMessages = postalAddressStep.getJSONObject("postalAddressMessages")

        // The message under noPostalAddressInFranceMessage is stored under the key
        // "foreignAddressMessage".
        val messages = hashMapOf(
            Pair("foreignAddressMessage", noPostalAddressInFranceMessage)
        )
        val postalAddressWarningMessage = getPostalAddressWarningMessages(postalAddressMessages)
        val postalAddressPageContent = PostalAddressPageContent(
            title = postalAddressStep.getString("title"),
            inputs = inputs,
            homeCityPickerTitle = postalAddressStep.getString("homeCityPickerTitle"),
            alerts = alerts,
            messages = messages,
            progress = postalAddressStep.optDouble("progress"),
            noPostalAddressInFranceActionTitle = postalAddressStep.getString(
                "noPostalAddressInFranceActionTitle"
            ),
            postalAddressMessages = postalAddressWarningMessage
        )

        this.postalAddressPageContent.value = ErrorState(postalAddressPageContent)

        return this.postalAddressPageContent
    }

    /**
     * Starts the request whose result feeds every step-based builder through getResponse. It sends
     * the current userKey, so that value must be assigned first.
     */
    fun getPrepareResponse(
        featureId: String,
        resourceId: String
    ): MutableLiveData<ApiResult<PrepareResponse>> {
        // Set to DefaultState before the request starts. Builders called in the meantime read this
        // state, and when it carries no response string they parse "{}".
        mutableLiveDataResponse.value = DefaultState()
        PrepareProcessRequest(
            featureId = featureId,
            resourceId = resourceId,
            userKey = userKey,
            updateDataState = PrepareResponseHandler
        ).execute()

        return mutableLiveDataResponse
    }

    /**
     * Builds the card choice page from the "creditCards" array. Each card needs cardsListInfo and
     * details objects, while the texts inside them fall back to "".
     */
    fun getSubscriptionBankCreditCardPresentationContent(): LiveData<ApiResult<SubscriptionProductDetailsPageContent>> {
        val subscriptionBankCreditCardPresentationStep =
            getStep("SubscriptionBankCreditCardPresentation")
        val creditCards = mutableListOf<ProductData>()
        val creditCardsObjects =
            subscriptionBankCreditCardPresentationStep.getJSONArray("creditCards") ?: JSONArray()
        // Cards keep the server's array order, and each is built from its list view in
        // cardsListInfo and its detail view in details.
        for (i in 0 until creditCardsObjects.length()) {
            val creditCardObject = creditCardsObjects.getJSONObject(i)
            val list = creditCardObject.getJSONObject("cardsListInfo")
            val details = creditCardObject.getJSONObject("details")
            // Both asset names go through getCbAssetNameUpTilted with "none" as the fallback, so a
            // card without assetName shows classic_grey. Without assetSize the detail asset is 235
            // high by 150 wide.
            creditCards.add(
                ProductData(
                    asset = getCbAssetNameUpTilted(
                        list.optString(
                            "assetName",
                            "none"
                        )
                    ),
                    name = list.optString("name", ""),
                    info = list.optString("info", ""),
                    priceLabel = list.optString("priceLabel", ""),
                    details = ProductDetailsData(
                        title = details.optString("title", ""),
                        assetName = getCbAssetNameUpTilted(
                            details.optString(
                                "assetName",
                                "none"
                            )
                        ),
                        assetHeight = details.optJSONObject("assetSize")
                            ?.optInt("height", 235) ?: 235,
                        assetWidth = details.optJSONObject("assetSize")
                            ?.optInt("width", 150) ?: 150,
                        priceLabel = details.optString("priceLabel", ""),
                        listInfo = details.optJSONArray("list")?.let {
                            // Each entry of "list" is added through optString. A missing "list"
                            // gives emptyList(), and a JSON null entry becomes the text "null".
                            val productList = mutableListOf<String>()
                            for (j in 0 until it.length()) {
                                it.optString(j)?.let { itemsList -> productList.add(itemsList) }
                            }
                            productList
                        } ?: emptyList(),
                        conditions = details.optString("conditions", "")
                    )
                )
            )
        }

        // anotherCreditCardMessage is required and deserialized by Gson straight into Message,
        // without the id and actions handling of getMessage.
        val subscriptionProductDetailsPage = SubscriptionProductDetailsPageContent(
            title = subscriptionBankCreditCardPresentationStep.optString("title", ""),
            creditCards = creditCards,
            mainActionTitle = subscriptionBankCreditCardPresentationStep.optString("mainActionTitle"),
            secondaryActionTitle = subscriptionBankCreditCardPresentationStep.optString(
                "secondaryActionTitle"
            ),
            anotherCreditCardMessage = Gson().fromJson(
                subscriptionBankCreditCardPresentationStep.getJSONObject(
                    "anotherCreditCardMessage"
                ).toString(), Message::class.java
            )
        )
        subscriptionProductDetailContent.value = ErrorState(subscriptionProductDetailsPage)

        return subscriptionProductDetailContent
    }

    /**
     * verificationAlert is optional and each of its four texts falls back to "". progress is read
     * with getDouble, so a missing progress throws here, unlike the optDouble pages.
     */
    fun getSubscriptionContactInfoSummary(): LiveData<ApiResult<SubscriptionContactInfoSummaryPageContent>> {
        val subscriptionContactInfoSummaryStep = getStep("SubscriptionContactInfoSummary")
        val inputs = Inputs()
        val subscriptionContactInfoSummaryPageContent = SubscriptionContactInfoSummaryPageContent(
            title = subscriptionContactInfoSummaryStep.getString("title"),
            alertTitle = subscriptionContactInfoSummaryStep.optJSONObject("verificationAlert")
                ?.optString("title") ?: "",
            alertBody = subscriptionContactInfoSummaryStep.optJSONObject("verificationAlert")
                ?.optString("body") ?: "",
            alertCancel = subscriptionContactInfoSummaryStep.optJSONObject("verificationAlert")
                ?.optString("cancelButton") ?: "",
            alertValid = subscriptionContactInfoSummaryStep.optJSONObject("verificationAlert")
                ?.optString("validateButton") ?: "",
            inputs = inputs,
            progress = subscriptionContactInfoSummaryStep.getDouble("progress")
        )

        this.subscriptionContactInfoSummaryPageContent.value =
            ErrorState(subscriptionContactInfoSummaryPageContent)

        return this.subscriptionContactInfoSummaryPageContent
    }

    /**
     * Title and progress are both required, and progress is read with getDouble, so a missing
     * value throws instead of becoming NaN.
     */
    fun getSubscriptionFinancialSituationSummary(): LiveData<ApiResult<SubscriptionFinancialSituationSummaryPageContent>> {
        val subscriptionFinancialSituationSummaryStep =
            getStep("SubscriptionFinancialSituationSummary")
        val inputs = Inputs()
        val subscriptionFinancialSituationSummaryPageContent =
            SubscriptionFinancialSituationSummaryPageContent(
                title = subscriptionFinancialSituationSummaryStep.getString("title"),
                inputs = inputs,
                progress = subscriptionFinancialSituationSummaryStep.getDouble("progress")
            )

        this.subscriptionFinancialSituationSummaryPageContent.value =
            ErrorState(subscriptionFinancialSituationSummaryPageContent)

        return this.subscriptionFinancialSituationSummaryPageContent
    }

    /**
     * Like the financial summary, this page reads progress with getDouble, so the step must carry
     * it. Inputs are left at their defaults.
     */
    fun getSubscriptionPersonalInfoSummary(): LiveData<ApiResult<SubscriptionPersonalInfoSummaryPageContent>> {
        val subscriptionPersonalInfoSummaryStep = getStep("SubscriptionPersonalInfoSummary")

        val inputs = Inputs()

        val subscriptionPersonalInfoSummaryPageContent = SubscriptionPersonalInfoSummaryPageContent(
            title = subscriptionPersonalInfoSummaryStep.getString("title"),
            inputs = inputs,
            progress = subscriptionPersonalInfoSummaryStep.getDouble("progress")
        )

        this.subscriptionPersonalInfoSummaryPageContent.value =
            ErrorState(subscriptionPersonalInfoSummaryPageContent)

        return this.subscriptionPersonalInfoSummaryPageContent
    }

    /**
     * Reads the "contactInfo" array from the summary wording response.
     */
    fun getSummaryInfoList(): List<SummaryItem> {
        return getSummaryInfoFromResponse("contactInfo")
    }

    /**
     * Reads the "personalInfo" array from the summary wording response.
     */
    fun getSummaryPersonalInfoList(): List<SummaryItem> {
        return getSummaryInfoFromResponse("personalInfo")
    }

    /**
     * The tax country select is stored as "taxCountry" though it is built from the crsCountry
     * field. usTaxPayer is a select using the server's possibleValues.
     */
    fun getTaxSituationPageContent(): LiveData<ApiResult<TaxSituationPageContent>> {
        val taxSituationStep = getStep("SubscriptionTaxSituation")
        val usCitizenField = getField("usTaxPayer")
        val crsCountryField = getField("crsCountry")
        val secondCrsCountryField = getField("secondCrsCountry")
        val crsCountryPossibleValues = crsCountryField.getJSONArray("possibleValues")
        val usCitizenPossibleValues = usCitizenField.getJSONArray("possibleValues")

        val selectFields = hashMapOf(
            Pair(
                "taxCountry",
                Select(
                    name = "taxCountry",
                    type = crsCountryField.optString("type"),
                    required = crsCountryField.getBoolean("required"),
                    possibleValues = getItemsList(crsCountryPossibleValues),
                    placeholder = crsCountryField.optString("placeholder")
                )
            ),
            Pair(
                "usTaxPayer",
                Select(
                    name = "usTaxPayer",
                    type = usCitizenField.optString("type"),
                    required = usCitizenField.getBoolean("required"),
                    possibleValues = getItemsList(usCitizenPossibleValues),
                    placeholder = usCitizenField.optString("placeholder")
                )
            )
        )

        // The second tax country field sets only required and placeholder, and every other Field
        // property keeps its default.
        val textFields = hashMapOf(
            Pair(
                "secondCrsCountry",
                Field(
                    required = secondCrsCountryField.getBoolean("required"),
                    placeholder = secondCrsCountryField.optString("placeholder")
                )
            )
        )

        val inputs = Inputs(
            fields = textFields,
            switches = null,
            selects = selectFields
        )

        val crsCountryMessage = getMessage(
            taxSituationStep.getJSONObject("crsCountryMessage")
        )

        val secondCrsCountryMessage = getMessage(
            taxSituationStep.getJSONObject("secondCrsCountryMessage")
        )

        val usTaxPayerMessage = getMessage(
            taxSituationStep.getJSONObject("usTaxPayerMessage")
        )

        // All three messages are required in the step, and consumers look them up by these keys.
        val messages = hashMapOf(
            Pair("crsCountryMessage", crsCountryMessage),
            Pair("secondCrsCountryMessage", secondCrsCountryMessage),
            Pair("usTaxPayerMessage", usTaxPayerMessage)
        )

        val taxSituationPageContent = TaxSituationPageContent(
            title = taxSituationStep.getString("title"),
            inputs = inputs,
            taxCountryPickerTitle = taxSituationStep.getString("crsCountryPickerTitle"),
            messages = messages,
            progress = taxSituationStep.optDouble("progress")
        )

        this.taxSituationPageContent.value = ErrorState(taxSituationPageContent)

        return this.taxSituationPageContent
    }

    /**
     * The career page needs the businessSector, cspGroup and csp fields. Only csp gets options
     * from its own possibleValues.
     */
    fun getYourCareerPageContent(): LiveData<ApiResult<YourCareerPageContent>> {
        val yourCareerStep = getStep("SubscriptionYourCareer")
        val businessSectorField = getField("businessSector")
        val cspGroupField = getField("cspGroup")
        val cspField = getField("csp")
        val cspPossibleValues = cspField.getJSONArray("possibleValues")

        // businessSector and cspGroup start empty. Their options come from the cspConstrainTree
        // lookups in getCspGroup and getBusinessSector.
        val selectFields = hashMapOf(
            Pair(
                "businessSector",
                Select(
                    name = "businessSector",
                    type = businessSectorField.optString("type"),
                    required = businessSectorField.getBoolean("required"),
                    possibleValues = emptyList(),
                    placeholder = businessSectorField.optString("placeholder")
                )
            ),
            Pair(
                "cspGroup",
                Select(
                    name = "cspGroup",
                    type = cspGroupField.optString("type"),
                    required = cspGroupField.getBoolean("required"),
                    possibleValues = emptyList(),
                    placeholder = cspGroupField.optString("placeholder")
                )
            ),
            Pair(
                "csp",
                Select(
                    name = "csp",
                    type = cspField.optString("type"),
                    required = cspField.getBoolean("required"),
                    possibleValues = getItemsList(cspPossibleValues),
                    placeholder = cspField.optString("placeholder")
                )
            )
        )

        val inputs = Inputs(
            fields = null,
            switches = null,
            selects = selectFields
        )

        val yourCareerPageContent = YourCareerPageContent(
            title = yourCareerStep.getString("title"),
            businessSectorPickerTitle = yourCareerStep.getString("businessSectorPickerTitle"),
            cspGroupsPickerTitle = yourCareerStep.getString("cspGroupsPickerTitle"),
            cspPickerTitle = yourCareerStep.getString("cspPickerTitle"),
            inputs = inputs,
            progress = yourCareerStep.optDouble("progress")
        )

        this.yourCareerPageContent.value = ErrorState(yourCareerPageContent)

        return this.yourCareerPageContent
    }

    /**
     * The locals named ...PossibleValues hold each field's "type" string, and
     * hasAgreementWithActivity holds incomesNature's required flag. Follow the code, not the
     * names, when changing them.
     */
    fun getYourIncomesPageContent(): LiveData<ApiResult<YourIncomesPageContent>> {
        val yourIncomesStep = getStep("SubscriptionYourIncomes")
        val incomesNatureField = getField("incomesNature")
        val moneyEarningsAmountField = getField("profits")
        val mainBankField = getField("mainBank")
        val cspAgreementsField = getField("cspAgreements")
        val incomesNaturePossibleValues = incomesNatureField.optString("type")
        val hasAgreementWithActivity = incomesNatureField.getBoolean("required")
        val incomesNatureItemsList = incomesNatureField.getJSONArray("possibleValues")
        val incomesNaturePlaceholder = incomesNatureField.optString("placeholder")
        val moneyEarningsAmountPossibleValues = moneyEarningsAmountField.optString("type")
        val moneyEarningsAmountInput = moneyEarningsAmountField.getBoolean("required")
        val moneyEarningsAmountItemsList = moneyEarningsAmountField.getJSONArray(
            "possibleValues"
        )
        val moneyEarningsAmountPlaceholder = moneyEarningsAmountField.optString("placeholder")
        val mainBankPossibleValues = mainBankField.optString("type")
        val mainBankInput = mainBankField.getBoolean("required")
        val mainBankItemsList = mainBankField.getJSONArray("possibleValues")
        val mainBankPlaceholder = mainBankField.optString("placeholder")
        val cspAgreementsPossibleValues = cspAgreementsField.optString("type")
        val hasAgreementWithIncomesInput = cspAgreementsField.getBoolean("required")
        val hasAgreementWithIncomesText = cspAgreementsField.optString("label")

        val selectFields = hashMapOf(
            Pair(
                "incomesNature",
                Select(
                    name = "incomesNature",
                    type = incomesNaturePossibleValues,
                    required = hasAgreementWithActivity,
                    possibleValues = getItemsList(incomesNatureItemsList),
                    placeholder = incomesNaturePlaceholder
                )
            ),
            Pair(
                "profits",
                Select(
                    name = "profits",
                    type = moneyEarningsAmountPossibleValues,
                    required = moneyEarningsAmountInput,
                    possibleValues = getItemsList(moneyEarningsAmountItemsList),
                    placeholder = moneyEarningsAmountPlaceholder
                )
            ),
            Pair(
                "mainBank",
                Select(
                    name = "mainBank",
                    type = mainBankPossibleValues,
                    required = mainBankInput,
                    possibleValues = getItemsList(mainBankItemsList),
                    placeholder = mainBankPlaceholder
                )
            )
        )
        val toggleFields = hashMapOf(
            Pair(
                "cspAgreements",
                Switch(
                    name = "cspAgreements",
                    type = cspAgreementsPossibleValues,
                    required = hasAgreementWithIncomesInput,
                    label = hasAgreementWithIncomesText
                )
            )
        )
        val inputs = Inputs(
            fields = null,
            switches = toggleFields,
            selects = selectFields
        )

        // Copies every key of cspIncomesAgreements into a string map. getString turns non-string
        // values into text, and an empty object gives an empty map.
        val cspIncomesAgreements: HashMap<String, String> = HashMap()
        for (i in yourIncomesStep.getJSONObject("cspIncomesAgreements").keys()) {
            cspIncomesAgreements[i] = yourIncomesStep.getJSONObject("cspIncomesAgreements")
                .getString(i)
        }

        val yourIncomesPageContent = YourIncomesPageContent(
            title = yourIncomesStep.getString("title"),
            inputs = inputs,
            incomesNaturePickerTitle = yourIncomesStep.getString("incomesNaturePickerTitle"),
            cspIncomesAgreements = cspIncomesAgreements,
            progress = yourIncomesStep.optDouble("progress")
        )

        this.yourIncomesPageContent.value = ErrorState(yourIncomesPageContent)

        return this.yourIncomesPageContent
    }

    /**
     * Two selects, housingSituation and patrimony, are built from their fields' possibleValues.
     * The moreInfo button label and message are both required.
     */
    fun getYourPatrimonyPageContent(): LiveData<ApiResult<YourPatrimonyPageContent>> {
        val yourPatrimonyStep = getStep("SubscriptionYourPatrimony")
        val housingSituationField = getField("housingSituation")
        val propertyField = getField("patrimony")
        val housingSituationPossibleValues = housingSituationField.optString("type")
        val housingSituationInput = housingSituationField.getBoolean("required")
        val housingSituationItemsList = housingSituationField.getJSONArray("possibleValues")
        val housingSituationPlaceholder = housingSituationField.optString("placeholder")
        val patrimonyPossibleValues = propertyField.optString("type")
        val patrimonyInput = propertyField.getBoolean("required")
        val patrimonyItemsList = propertyField.getJSONArray("possibleValues")
        val patrimonyPlaceholder = propertyField.optString("placeholder")

        val selectFields = hashMapOf(
            Pair(
                "housingSituation",
                Select(
                    name = "housingSituation",
                    type = housingSituationPossibleValues,
                    required = housingSituationInput,
                    possibleValues = getItemsList(housingSituationItemsList),
                    placeholder = housingSituationPlaceholder
                )
            ),
            Pair(
                "patrimony",
                Select(
                    name = "patrimony",
                    type = patrimonyPossibleValues,
                    required = patrimonyInput,
                    possibleValues = getItemsList(patrimonyItemsList),
                    placeholder = patrimonyPlaceholder
                )
            )
        )

        val inputs = Inputs(
            fields = null,
            switches = null,
            selects = selectFields
        )

        val messageButtonLabel = yourPatrimonyStep.getJSONObject("moreInfo")
            .getString("buttonLabel")

        val message = getMessage(
            yourPatrimonyStep.getJSONObject("moreInfo")
                .getJSONObject("message")
        )

        // The moreInfo message is stored under "yourPatrimonyMessage".
        val messages = hashMapOf(
            Pair("yourPatrimonyMessage", message)
        )

        val yourPatrimonyPageContent = YourPatrimonyPageContent(
            title = yourPatrimonyStep.getString("title"),
            inputs = inputs,
            housingSituationPickerTitle = yourPatrimonyStep.getString(
                "housingSituationPickerTitle"
            ),
            moreInfoButtonLabel = messageButtonLabel,
            messages = messages,
            progress = yourPatrimonyStep.optDouble("progress")
        )

        this.yourPatrimonyPageContent.value = ErrorState(yourPatrimonyPageContent)

        return this.yourPatrimonyPageContent
    }

    /**
     * savingCapacities takes its options from "possibleValues", while the saving field is read
     * from a different key.
     */
    fun getYourSavingPageContent(): LiveData<ApiResult<YourSavingPageContent>> {
        val yourSavingStep = getStep("SubscriptionYourSaving")
        val doYouSaveField = getField("savingCapacities")
        val moneyWillingAllocatedSavingsField = getField("saving")
        val doYouSavePossibleValues = doYouSaveField.optString("type")
        val doYouSaveInput = doYouSaveField.getBoolean("required")
        val doYouSaveItemsList = doYouSaveField.getJSONArray("possibleValues")
        val doYouSavePlaceholder = doYouSaveField.optString("placeholder")
        val moneyWillingAllocatedSavingsPossibleValues = moneyWillingAllocatedSavingsField.optString(
            "type"
        )
        val moneyWillingAllocatedSavingsInput = moneyWillingAllocatedSavingsField.getBoolean(
            "required"
        )
        // The saving field's choices come from its "options" array rather than "possibleValues",
        // and an absent "options" throws.
        val moneyWillingAllocatedSavingsItemsList = moneyWillingAllocatedSavingsField.getJSONArray(
            "options"
        )
        val moneyWillingAllocatedSavingsPlaceholder = moneyWillingAllocatedSavingsField.optString(
            "placeholder"
        )

        val selectFields = hashMapOf(
            Pair(
                "savingCapacities",
                Select(
                    name = "savingCapacities",
                    type = doYouSavePossibleValues,
                    required = doYouSaveInput,
                    possibleValues = getItemsList(doYouSaveItemsList),
                    placeholder = doYouSavePlaceholder
                )
            ),
            Pair(
                "saving",
                Select(
                    name = "saving",
                    type = moneyWillingAllocatedSavingsPossibleValues,
                    required = moneyWillingAllocatedSavingsInput,
                    possibleValues = getItemsList(moneyWillingAllocatedSavingsItemsList),
                    placeholder = moneyWillingAllocatedSavingsPlaceholder
                )
            )
        )

        val inputs = Inputs(
            fields = null,
            switches = null,
            selects = selectFields
        )

        val yourSavingPageContent = YourSavingPageContent(
            title = yourSavingStep.getString("title"),
            inputs = inputs,
            progress = yourSavingStep.optDouble("progress")
        )

        this.yourSavingPageContent.value = ErrorState(yourSavingPageContent)

        return this.yourSavingPageContent
    }

    /**
     * Returns false when no prepare response exists, when the informations section is missing, or
     * when the flag is absent.
     */
    fun isIbanStepEnabled(): Boolean {
        return getResponse().optJSONObject("informations")
            ?.optBoolean("ibanStepEnabled") ?: false
    }

    /**
     * Starts the check request with the caller's SubscriptionData and returns the shared check
     * holder. Repeated calls return the same holder.
     */
    fun postCheckProcess(
        featureId: String,
        resourceId: String,
        subscriptionData: SubscriptionData
    ): MutableLiveData<ApiResult<CheckProcessResponse>> {
        CheckProcessRequest(
            featureId = featureId,
            resourceId = resourceId,
            subscriptionData = subscriptionData,
            updateDataState = CheckProcessHandler
        ).execute()
        return mutableLiveDataCheckProcessResponse
    }

    /**
     * data may be null and is passed to the request as given. The handler is built with this
     * resourceId.
     */
    fun postConfirmProcess(
        featureId: String,
        resourceId: String,
        data: SubscriptionData?
    ): MutableLiveData<ApiResult<ConfirmProcessResponse>> {
        ConfirmProcessRequest(
            featureId = featureId,
            resourceId = resourceId,
            subscriptionData = data,
            updateDataState = ConfirmProcessHandler(resourceId)
        ).execute()
        return mutableLiveDataConfirmProcessResponse
    }

    /**
     * featureId defaults to currentFeatureId as read at call time, so a later change to that field
     * affects later calls that omit the argument.
     */
    fun postLogWelnoLinSdkEvent(
        featureId: String = currentFeatureId,
        resourceId: String,
        parameters: LogSdkEventRequestParameters
    ): MutableLiveData<ApiResult<LogWelnoLinSdkEventResponse>> {
        LogSdkEventRequest(
            featureId = featureId,
            resourceId = resourceId,
            parameters = parameters,
            updateDataState = LogWelnoLinSdkEventHandler
        ).execute()
        return mutableLiveDataLogWelnoLinSdkEventResponse
    }

    /**
     * Sends the current userKey along with the ids. Its handler is built with resourceId, and the
     * shared refresh holder is returned.
     */
    fun postRefreshProcessStatus(
        featureId: String,
        resourceId: String
    ): MutableLiveData<ApiResult<RefreshProcessStatusResponse>> {

        RefreshProcessRequest(
            featureId = featureId,
            resourceId = resourceId,
            userKey = userKey,
            updateDataState = RefreshProcessStatusHandler(resourceId)
        ).execute()
        return mutableLiveDataRefreshProcessStatusResponse
    }

    /**
     * Like postLogWelnoLinSdkEvent, featureId defaults to currentFeatureId, and the biometry
     * holder is returned.
     */
    fun postRetrieveBiometryStatus(
        featureId: String = currentFeatureId,
        resourceId: String
    ): MutableLiveData<ApiResult<RetrieveBiometryStatusResponse>> {
        RetrieveBiometryStatusRequest(
            featureId = featureId,
            resourceId = resourceId,
            updateDataState = RetrieveBiometryStatusHandler
        ).execute()
        return mutableLiveDataRetrieveBiometryStatusResponse
    }

    /**
     * Returns the start-lead holder, which reset does not replace, so observers attached before a
     * reset still see it.
     */
    fun postStartLead(
        featureId: String,
        resourceId: String,
        subscriptionData: SubscriptionData
    ): MutableLiveData<ApiResult<StartLeadResponse>> {
        StartLeadRequest(
            featureId = featureId,
            resourceId = resourceId,
            subscriptionData = subscriptionData,
            updateDataState = StartLeadHandler
        ).execute()
        return mutableLiveDataStartLeadResponse
    }

    /**
     * Returns nothing. The summary lists are later read through getSummaryInfoList and related
     * methods, which parse mutableLiveDataSummaryWordingResponse.
     */
    fun postSummaryWording(step: List<String>, data: SubscriptionData?, featureId: String) {
        SummaryWordingRequest(
            featureId = featureId,
            subscriptionData = data,
            steps = step,
            updateDataState = SummaryWordingHandler
        ).execute()
    }

    /**
     * Sends the offer code origin with the current userKey. PutProcessCodeOriginCallback receives
     * the feature id, and the method returns nothing.
     */
    fun putProcessCodeOrigin(featureId: String, resourceId: String, originCode: String) {
        ProcessOfferCodeOriginRequest(
            originCode = originCode,
            featureId = featureId,
            resourceId = resourceId,
            userKey = userKey,
            updateDataState = PutProcessCodeOriginCallback(featureId)
        ).execute()
    }

    /**
     * Swaps every holder for a new MutableLiveData instead of clearing values, so observers still
     * attached to an old holder stop receiving updates; callers must fetch the holder again after
     * reset. mutableLiveDataLogWelnoLinSdkEventResponse,
     * mutableLiveDataRetrieveBiometryStatusResponse, mutableLiveDataStartLeadResponse, the three
     * HasBeenSet flags and currentFeatureId are not replaced here and keep their state across a
     * reset.
     */
    fun reset() {
        // Until userKey is set again, later prepare, refresh and origin requests send an empty
        // key.
        userKey = ""
        subscriptionProductDetailContent =
            MutableLiveData<ApiResult<SubscriptionProductDetailsPageContent>>()
        introductionContent = MutableLiveData<ApiResult<IntroductionContent>>()
        phoneNumberPageContent = MutableLiveData<ApiResult<PhoneNumberPageContent>>()
        ibanPageContent = MutableLiveData<ApiResult<IbanPageContent>>()
        emailPageContent = MutableLiveData<ApiResult<EmailPageContent>>()
        placeOfBirthPageContent = MutableLiveData<ApiResult<PlaceOfBirthPageContent>>()
        postalAddressPageContent = MutableLiveData<ApiResult<PostalAddressPageContent>>()
        subscriptionContactInfoSummaryPageContent =
            MutableLiveData<ApiResult<SubscriptionContactInfoSummaryPageContent>>()
        subscriptionPersonalInfoSummaryPageContent =
            MutableLiveData<ApiResult<SubscriptionPersonalInfoSummaryPageContent>>()
        subscriptionFinancialSituationSummaryPageContent =
            MutableLiveData<ApiResult<SubscriptionFinancialSituationSummaryPageContent>>()
        taxSituationPageContent = MutableLiveData<ApiResult<TaxSituationPageContent>>()
        familySituationPageContent =
            MutableLiveData<ApiResult<FamilySituationPageContent>>()
        yourCareerPageContent =
            MutableLiveData<ApiResult<YourCareerPageContent>>()
        yourIncomesPageContent = MutableLiveData<ApiResult<YourIncomesPageContent>>()
        yourSavingPageContent = MutableLiveData<ApiResult<YourSavingPageContent>>()
        yourPatrimonyPageContent = MutableLiveData<ApiResult<YourPatrimonyPageContent>>()
        identitySummaryPageContent = MutableLiveData<ApiResult<IdentitySummaryPageContent>>()
        identityDocumentPickerPageContent = MutableLiveData<IdentityDocumentPickerPageContent>()
        milestonePageContent = MutableLiveData<MilestonePageContent>()
        contractPageContent = MutableLiveData<ApiResult<ContractPageContent>>()
        legalObligationsPageContent =
            MutableLiveData<ApiResult<LegalObligationsPageContent>>()
        offerCodeValidationPageContent =
            MutableLiveData<ApiResult<OfferCodeValidationPageContent>>()
        // The new prepare holder has no value, so getResponse parses "{}". Step-based builders
        // then throw JSONException until getPrepareResponse runs again and its result arrives.
        mutableLiveDataResponse = MutableLiveData<ApiResult<PrepareResponse>>()
        mutableLiveDataFromPhoneNumberResponse =
            MutableLiveData<ApiResult<FromPhoneNumberResponse>>()
        mutableLiveDataOfferCodeInfoResponse =
            MutableLiveData<ApiResult<IncentiveOfferCodeInfoResponse>>()
        mutableLiveDataCityResponse = MutableLiveData<ApiResult<CityResponse>>()
        mutableLiveDataRefreshProcessStatusResponse =
            MutableLiveData<ApiResult<RefreshProcessStatusResponse>>()
        mutableLiveDataAddressSuggestionsResponse =
            MutableLiveData<ApiResult<AddressSuggestionsResponse>>()
        mutableLiveDataCheckProcessResponse =
            MutableLiveData<ApiResult<CheckProcessResponse>>()
        mutableLiveDataConfirmProcessResponse =
            MutableLiveData<ApiResult<ConfirmProcessResponse>>()
        confirmProcessSuccessLiveData =
            MutableLiveData<ConfirmSuccessData>()
        mutableLiveDataSummaryWordingResponse =
            MutableLiveData<ApiResult<SummaryWordingResponse>>()
        mutableLiveDataSubscriptionData =
            MutableLiveData<SubscriptionData>()
        incentiveOffer = MutableLiveData<ApiResult<IncentiveOffer>>()
        cities = MutableLiveData<ApiResult<List<Option>>>()
        cspGroupList = MutableLiveData<List<Option>>()
        cspList = MutableLiveData<List<Option>>()
        businessSectorList = MutableLiveData<List<Option>>()
        currentItemPager = MutableLiveData<Int>()
        fileFromUrl = MutableLiveData<ApiResult<File>>()
    }
}
