/*
 * Keeps the first-password setup state in one process-wide object: a raw preparation JSON,
 * LiveData views derived from it, and the results of three network calls.
 * setFirstPasswordPrepareData stores the JSON. The mapped properties turn that JSON into screen
 * texts, and postCheckPassword and postConfirmPassword read their resourceId from it. Each API
 * method starts a request, turns its callback ApiResult into the matching response type, and sets
 * it on a shared MutableLiveData that it returns to the caller. The prepare data should therefore
 * be set before either post call.
 */
package com.gallario.android.firstConnection.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.MutableLiveData
import app.util.CommonUtils
import com.gallario.android.clients.core.api.ApiResult
import com.gallario.android.clients.core.api.DefaultState
import com.gallario.android.clients.core.api.ErrorResult
import com.gallario.android.clients.core.api.ErrorState
import com.gallario.android.clients.tracking.AtInternetTracker
import com.gallario.android.firstConnection.request.CheckFirstPasswordRequest
import com.gallario.android.firstConnection.request.ConfirmFirstPasswordRequest
import com.gallario.android.firstConnection.request.GenerateMatrixRequest
import com.gallario.android.firstConnection.response.CheckFirstPasswordResponse
import com.gallario.android.firstConnection.response.ConfirmFirstPasswordResponse
import com.gallario.android.firstConnection.response.MatrixResponse
import com.fasterxml.jackson.databind.ObjectMapper
import org.json.JSONObject

/**
 * Because this is an object, every screen sees the same LiveData instances, and the last values
 * set on them stay until they are replaced.
 */
object PasswordCreationRepository {
    /**
     *  The raw json is saved as is.
     */
    private var firstPasswordPrepareData = MutableLiveData<JSONObject>()

    /**
     * Like the other mapped properties, this runs again on each setValue of the raw JSON while it
     * is observed. A missing node at any level yields an empty map. The class token given to
     * Jackson carries no type arguments, so the values are not checked to be strings.
     */
    val passwordCreationFirstStepMessage = firstPasswordPrepareData.map { it ->
        // Transforms the data from the raw JSON into ready to consume data
        (
            it
                .optJSONObject("informations")
                ?.optJSONObject("steps")
                ?.optJSONObject("PasswordCreationFirstStepMessage")
                ?.toString()
        )?.let { json -> ObjectMapper().readValue(json, HashMap<String, String>().javaClass) }
            ?: hashMapOf()
    }

    /**
     * For example, {"informations":{"steps":{"PasswordCreationEntry":{"creation":{…}}}}} binds the
     * creation object, and without that node the empty PasswordCreationPageEntry is emitted.
     * Content that readValue cannot bind throws instead of falling back.
     */
    val passwordCreationEntry = firstPasswordPrepareData.map { it ->
        // Transforms the data from the raw JSON into ready to consume data
        (
            it
                .optJSONObject("informations")
                ?.optJSONObject("steps")
                ?.optJSONObject("PasswordCreationEntry")
                ?.optJSONObject("creation")
                ?.toString()
        )?.let { json -> ObjectMapper().readValue(json, PasswordCreationPageEntry::class.java) }
            ?: PasswordCreationPageEntry()
    }

    /**
     * This follows the same path as passwordCreationEntry but reads the confirmation sibling, so
     * both screens come from one payload.
     */
    val passwordConfirmationEntry = firstPasswordPrepareData.map { it ->
        // Transforms the data from the raw JSON into ready to consume data
        (
            it
                .optJSONObject("informations")
                ?.optJSONObject("steps")
                ?.optJSONObject("PasswordCreationEntry")
                ?.optJSONObject("confirmation")
                ?.toString()
        )?.let { json -> ObjectMapper().readValue(json, PasswordCreationPageEntry::class.java) }
            ?: PasswordCreationPageEntry()
    }
    /**
     * For example, steps holding {"PasswordCreationSuccess":{"title":"Done"}} emits {title=Done}.
     * If informations or steps is absent, it emits an empty map.
     */
    val confirmationEntry = firstPasswordPrepareData.map { it ->//PasswordCreationSuccess
        // Transforms the data from the raw JSON into ready to consume data
        (
            it
                .optJSONObject("informations")
                ?.optJSONObject("steps")
                ?.optJSONObject("PasswordCreationSuccess")
                ?.toString()
        )?.let { json -> ObjectMapper().readValue(json, HashMap<String, String>().javaClass) }
            ?: hashMapOf()
    }

    var login: String = ""
    var passwordCreationData = PasswordCreationData()

    /**
     * Each of these holders is created once and reused, so repeated calls return the same
     * instance, and a new observer first receives the previous result.
     */
    var mutableLiveDataMatrixResponse : MutableLiveData<ApiResult<MatrixResponse>> = MutableLiveData()
    var mutableLiveDataCheckFirstPasswordResponse : MutableLiveData<ApiResult<CheckFirstPasswordResponse>> = MutableLiveData()
    var mutableLiveDataConfirmFirstPasswordResponse : MutableLiveData<ApiResult<ConfirmFirstPasswordResponse>> = MutableLiveData()

    //
    // Api calls
    ///////////////////////////////////////////////////////////////////////////////////////////////

    fun getMatrix(featureId: String) : LiveData<ApiResult<MatrixResponse>> {
        // The callback translates the raw String result, and because it uses setValue it must run
        // on the main thread.
        GenerateMatrixRequest(featureId, fun (response: ApiResult<String>) {
            if (response is ErrorState) {
                // An ErrorState keeps its payload, wrapped in MatrixResponse so that observers get
                // the typed result.
                mutableLiveDataMatrixResponse.setValue(ErrorState(MatrixResponse(response.data)))
            } else if (response is DefaultState) {
                // Remove previous value
                CommonUtils.setDefaultObserver(mutableLiveDataMatrixResponse)
            } else if (response is ErrorResult) {
                // A null error message becomes an empty string. Any other ApiResult subtype
                // matches no branch and leaves the previous value in place.
                mutableLiveDataMatrixResponse.setValue(ErrorResult(response.error ?: ""))
            }
        }).execute()

        // This is returned at once, before the request completes, and the result arrives later
        // through this LiveData.
        return mutableLiveDataMatrixResponse
    }

    fun postCheckPassword(
        passwordCreationData: PasswordCreationData,
        featureId: String
    ) : LiveData<ApiResult<CheckFirstPasswordResponse>> {

        // This is null when no prepare data has been set or when that data has no resourceId key.
        val resourceId: String? = firstPasswordPrepareData.value?.optString("resourceId", null)
        // A missing resourceId is only tracked, and the request is still sent with an empty
        // string.
        if(resourceId == null) { AtInternetTracker.trackEventWithBundle(featureId, "check_no_resourceId::error", "fPCheckNoResourceIdError") }

        CheckFirstPasswordRequest(resourceId ?: "", passwordCreationData, featureId, fun(response: ApiResult<String>) {
            if (response is ErrorState) {
                mutableLiveDataCheckFirstPasswordResponse.setValue(ErrorState(CheckFirstPasswordResponse(response.data)))
            } else if (response is DefaultState) {
                // Remove previous value
                CommonUtils.setDefaultObserver(mutableLiveDataCheckFirstPasswordResponse)
            } else if (response is ErrorResult) {
                // Unlike the other ErrorResult branches, this one also forwards the code and
                // details, and a missing code falls back to 589.
                mutableLiveDataCheckFirstPasswordResponse.setValue(ErrorResult(response.error ?: "", response.code ?: 589, response.details))
            }
        }).execute()

        return mutableLiveDataCheckFirstPasswordResponse
    }

    fun postConfirmPassword(featureId: String) : LiveData<ApiResult<ConfirmFirstPasswordResponse>> {

        // The lookup is the same as in postCheckPassword, so the same ordering with
        // setFirstPasswordPrepareData applies.
        val resourceId: String? = firstPasswordPrepareData.value?.optString("resourceId", null)
        if(resourceId == null) { AtInternetTracker.trackEventWithBundle(featureId, "confirm_no_resourceId::error", "fPConfirmNoResourceIdError") }

        ConfirmFirstPasswordRequest(resourceId?: "", featureId, fun(response: ApiResult<String>) {
            if (response is ErrorState) {
                mutableLiveDataConfirmFirstPasswordResponse.setValue(ErrorState(ConfirmFirstPasswordResponse(response.data)))
                // The ErrorState branch is tracked as confirm::success, and the ErrorResult branch
                // below is tracked as confirm::error.
                AtInternetTracker.trackEventWithBundle(featureId, "confirm::success", "fPConfirmSuccess")
            } else if (response is DefaultState) {
                // Remove previous value
                CommonUtils.setDefaultObserver(mutableLiveDataConfirmFirstPasswordResponse)
            } else if (response is ErrorResult) {
                mutableLiveDataConfirmFirstPasswordResponse.setValue(ErrorResult(response.error ?: ""))
                AtInternetTracker.trackEventWithBundle(featureId, "confirm::error", "fPConfirmError")
            }
        }).execute()

        return mutableLiveDataConfirmFirstPasswordResponse
    }

    /**
     * Setting this runs the four mapped properties again for active observers and supplies the
     * resourceId for the post calls. setValue requires the main thread.
     */
    fun setFirstPasswordPrepareData(firstPasswordPrepareData: JSONObject) {
        this.firstPasswordPrepareData.setValue(firstPasswordPrepareData)
    }
}
