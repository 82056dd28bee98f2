/*
 * Drives the password creation and confirmation screens. loadMatrix asks the repository for a key
 * matrix, whose response matrixKeys turns into a key map while storing the challenge string. Each
 * typed password becomes a check request carrying that challenge, and requests are serialised per
 * screen through creationStack and confirmStack: only the head is posted, and when a check result
 * arrives the apiError and confirmError mappers drop their head and post the next waiting entry.
 * Both queues advance on the same checkResponse source, and only while their mapped LiveData is
 * observed.
 */
package com.gallario.android.firstConnection.viewmodel

import androidx.arch.core.util.Function
import androidx.lifecycle.map
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.gallario.android.clients.core.api.ApiResult
import com.gallario.android.firstConnection.response.CheckFirstPasswordResponse
import com.gallario.android.firstConnection.response.MatrixResponse
import com.gallario.android.firstConnection.model.PasswordCreationData
import com.gallario.android.firstConnection.model.PasswordCreationPageEntry
import com.gallario.android.firstConnection.model.PasswordCreationRepository
import com.gallario.android.firstConnection.model.PasswordState
import com.gallario.android.firstConnection.model.Rule
import app.api.ApiError
import com.fasterxml.jackson.databind.ObjectMapper
import org.json.JSONObject

class PasswordCreationViewModel(
    val featureId: String,
    repository: PasswordCreationRepository
) : ViewModel() {

    /**
     * Starts at NOT_FULFILLED; every posted check resets it to NOT_FULFILLED and only
     * setFulfilled(true) makes it FULFILLED.
     */
    val passwordState: MutableLiveData<PasswordState> = MutableLiveData(PasswordState.NOT_FULFILLED)

    private val repository: PasswordCreationRepository = repository

    private val matrixResponse = repository.mutableLiveDataMatrixResponse

    /**
     * Filled as a side effect of the matrixKeys mapper; read by enterPassword and
     * enterConfirmPassword, which send an empty challenge until a matrix has arrived.
     */
    private val matrixChallenge: MutableLiveData<String> = MutableLiveData()

    /**
     * Parses the matrix response JSON: it first stores matrixRandomChallenge, then converts
     * keymap.keys into a map. A null response, or a missing keymap or keys object, gives an empty
     * map; for example keys {"1":"a"} yields {1=a}.
     */
    var matrixKeys = matrixResponse.map((object : Function<ApiResult<MatrixResponse>, HashMap<String, String>> {
        override fun apply(o: ApiResult<MatrixResponse>?): HashMap<String, String> {
            val response = o?.data?.response
            if (response != null) {
                val challengeValue = o!!.data?.response ?: ""
                // optString gives an empty challenge when the field is absent, and JSONObject
                // throws JSONException if the body is not a JSON object.
                matrixChallenge.value = JSONObject(challengeValue).optString("matrixRandomChallenge","")
                val mapper = ObjectMapper()
                return JSONObject(response).optJSONObject("keymap")?.optJSONObject("keys")?.toString()?.let {
                    mapper.readValue(it, HashMap<String, String>().javaClass)
                } ?: HashMap<String, String>()
            }
            return HashMap<String, String>()
        }
    })::apply)
        /**
         * Only refreshMatrixKeys replaces this LiveData.
         */
        private set

    private val creationEntry = repository.passwordCreationEntry

    val creationTitle: LiveData<String?> = creationEntry.map(CreationTitleMapper::apply)
    val creationRules: LiveData<List<Rule>?> = creationEntry.map(CreationRulesMapper::apply)
    val creationButton: LiveData<String?> = creationEntry.map(CreationButtonMapper::apply)

    private val confirmEntry = repository.passwordConfirmationEntry

    val confirmTitle: LiveData<String?> = confirmEntry.map(ConfirmTitleMapper::apply)
    val confirmRules: LiveData<List<Rule>?> = confirmEntry.map(ConfirmRulesMapper::apply)
    val confirmButton: LiveData<String?> = confirmEntry.map(ConfirmButtonMapper::apply)

    /**
     * Each Creation and Confirm mapper pair reads the same field of PasswordCreationPageEntry;
     * they differ only in the repository entry they map.
     */
    object CreationTitleMapper : Function<PasswordCreationPageEntry, String?> {
        override fun apply(o: PasswordCreationPageEntry): String? {
            return o.title
        }
    }

    object ConfirmTitleMapper : Function<PasswordCreationPageEntry, String?> {
        override fun apply(o: PasswordCreationPageEntry): String? {
            return o.title
        }
    }

    object CreationRulesMapper : Function<PasswordCreationPageEntry, List<Rule>?> {
        override fun apply(o: PasswordCreationPageEntry): List<Rule>? {
            return o.rules
        }
    }

    object ConfirmRulesMapper : Function<PasswordCreationPageEntry, List<Rule>?> {
        override fun apply(o: PasswordCreationPageEntry): List<Rule>? {
            return o.rules
        }
    }

    object CreationButtonMapper : Function<PasswordCreationPageEntry, String?> {
        override fun apply(o: PasswordCreationPageEntry): String? {
            return o.button
        }
    }

    object ConfirmButtonMapper : Function<PasswordCreationPageEntry, String?> {
        override fun apply(o: PasswordCreationPageEntry): String? {
            return o.button
        }
    }

    // Pending check requests: the head is in flight, at most one more waits behind it.
    private val creationStack = ArrayList<PasswordCreationData>()
    private val confirmStack = ArrayList<PasswordCreationData>()
    private val checkResponse = repository.mutableLiveDataCheckFirstPasswordResponse

    /**
     * On each check result, while apiError is observed, the finished head of creationStack is
     * removed and the waiting entry, if any, is posted; o!! throws if the source ever emits null.
     */
    val apiError: LiveData<ApiError?> = checkResponse.map((object : Function<ApiResult<CheckFirstPasswordResponse>, ApiError?> {
            override fun apply(o: ApiResult<CheckFirstPasswordResponse>?): ApiError? {
                if(creationStack.isNotEmpty()) creationStack.removeAt(0)
                // After removal, index 0 is the one entry that was waiting behind the finished
                // request.
                if(creationStack.isNotEmpty()) submitCheckRequest(creationStack[0])
                return o!!.details
            }
        })::apply)
    val checkValue: LiveData<CheckFirstPasswordResponse?> = checkResponse.map(CheckValueMapper::apply)

    /**
     * Same queue advance as apiError but for confirmStack; it fires on every check result,
     * whichever screen posted it.
     */
    val confirmError: LiveData<String?> = checkResponse.map((object : Function<ApiResult<CheckFirstPasswordResponse>, String?> {
            override fun apply(o: ApiResult<CheckFirstPasswordResponse>?): String? {
                if(confirmStack.isNotEmpty()) confirmStack.removeAt(0)
                if(confirmStack.isNotEmpty()) submitCheckRequest(confirmStack[0])
                return o!!.error
            }
        })::apply)

    object CheckValueMapper : Function<ApiResult<CheckFirstPasswordResponse>, CheckFirstPasswordResponse?> {
        override fun apply(o: ApiResult<CheckFirstPasswordResponse>): CheckFirstPasswordResponse? {
            return o.data
        }
    }

    /**
     * Posts at once only when nothing is in flight. With a head in flight and one entry waiting, a
     * new entry replaces the waiting one: typing a, ab, abc quickly posts a, then only abc once
     * a's result arrives.
     */
    fun enterPassword(password: String) {
        val creationData = PasswordCreationData(matrixChallenge.value ?: "", password, "")
        if (creationStack.isEmpty()) {
            repository.postCheckPassword(creationData, featureId)
            // Stored so enterConfirmPassword can reuse the password; queued entries are stored
            // later by submitCheckRequest when posted.
            repository.passwordCreationData = creationData
            passwordState.value = PasswordState.NOT_FULFILLED
        }
        if (creationStack.size == 2) {
            creationStack.removeAt(1)
        }
        creationStack.add(creationData)
    }

    fun enterConfirmPassword(confirmPassword: String) {
        // Takes the password from the last stored creation data, so the check compares the
        // confirmation against the most recently posted password.
        val creationData = PasswordCreationData(matrixChallenge.value ?: "", repository.passwordCreationData.password, confirmPassword)
        // Stored even when the entry only waits in the queue.
        repository.passwordCreationData = creationData
        if (confirmStack.isEmpty()) {
            repository.postCheckPassword(creationData, featureId)
            repository.passwordCreationData = creationData
            passwordState.value = PasswordState.NOT_FULFILLED
        }
        if (confirmStack.size == 2) {
            confirmStack.removeAt(1)
        }
        confirmStack.add(creationData)
    }

    /**
     * The result arrives through matrixResponse and is parsed by the matrixKeys mapper.
     */
    fun loadMatrix() {
        repository.getMatrix(featureId)
    }

    fun setFulfilled(isFulfilled: Boolean) {
        passwordState.value = if (isFulfilled) PasswordState.FULFILLED else PasswordState.NOT_FULFILLED
    }

    /**
     * Builds a new LiveData with the same parsing as the initial matrixKeys. The previous instance
     * still maps the same source, so its observers keep receiving updates; only observers attached
     * afterwards use the new one.
     */
    fun refreshMatrixKeys() {
        matrixKeys = matrixResponse.map((object : Function<ApiResult<MatrixResponse>, HashMap<String, String>> {
            override fun apply(o: ApiResult<MatrixResponse>?): HashMap<String, String> {
                val response = o?.data?.response
                if (response != null) {
                    val challengeValue = o!!.data?.response ?: ""
                    matrixChallenge.value = JSONObject(challengeValue).optString("matrixRandomChallenge","")
                    val mapper = ObjectMapper()
                    val matrixMap = JSONObject(response).optJSONObject("keymap")?.optJSONObject("keys")?.toString()?.let {
                        mapper.readValue(it, HashMap<String, String>().javaClass)
                    } ?: HashMap<String, String>()
                    return matrixMap
                }
                return HashMap<String, String>()
            }
        })::apply)
    }

    /**
     * Called by both queue mappers to post the next waiting entry, repeating the immediate-post
     * steps of enterPassword.
     */
    private fun submitCheckRequest(creationData: PasswordCreationData) {
        repository.postCheckPassword(creationData, featureId)
        repository.passwordCreationData = creationData
        passwordState.value = PasswordState.NOT_FULFILLED
    }
}
