/*
 * Loads the data behind an ActionLink and exposes the outcome to observers as LiveData. Each load
 * method builds an ActionLinkRequest from the link, an empty parameter map, the unlogged client,
 * one private parser object and a state callback, then executes it. The callback sets loading to
 * true on LoadingState. It sets loading back to false on success or ApiError. Success values go to
 * the LiveData that matches the parser, and errors go to errorMessage. All four loads share the
 * one loading flag and errorMessage.
 */
package com.gallario.android.clients.actions

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.gallario.android.clients.core.api.ApiError
import com.gallario.android.clients.core.api.LoadingState
import com.gallario.android.clients.core.api.SuccessState
import com.gallario.android.clients.core.api.UnloggedApiRequest
import com.gallario.android.clients.core.base.JsonPayload
import com.gallario.android.clients.messages.model.Message
import com.gallario.android.clients.navigation.request.ActionLinkRequest
import com.gallario.android.clients.navigation.model.ActionLink
import com.gallario.android.clients.otp.model.OtpSummary

import com.google.gson.Gson

import okhttp3.Response

/**
 * A class responsible for preparing and managing the data loaded
 * through an [ActionLink].
 */
class ActionLinkViewModel : ViewModel() {
    val actions = MutableLiveData<ArrayList<ActionLink>>()
    /**
     * With overlapping loads, the first to finish sets this to false while others may still be
     * running.
     */
    val loading = MutableLiveData<Boolean>()
    val otpSummary = MutableLiveData<OtpSummary>()
    val errorMessage = MutableLiveData<String>()
    /**
     * Filled by loadJson with the whole response object as a JSON string.
     */
    val json = MutableLiveData<String>()
    /**
     * First is the response's "title" field, second the parsed "message" object.
     */
    val titledMessage = MutableLiveData<Pair<String, Message>>()

    /**
     * Fetches the link and publishes the raw JSON text rather than a parsed model.
     */
    fun loadJson(actionLink: ActionLink) {
        ActionLinkRequest(actionLink, HashMap(), UnloggedApiRequest.getClient(), JsonStringMapper, { state ->
            when (state) {
                is SuccessState -> {
                    // postValue lets the callback post from any thread; if several values are
                    // posted before the main thread dispatches, observers see only the latest.
                    json.postValue(state.data)
                    loading.postValue(false)
                }
                is ApiError -> {
                    errorMessage.postValue(state.error)
                    loading.postValue(false)
                }
                is LoadingState -> {
                    loading.postValue(true)
                }
            }
        }).execute()
    }

    /**
     * Publishes the list of follow-up links parsed from the response's "actions" field.
     */
    fun loadActions(actionLink: ActionLink) {
        ActionLinkRequest(actionLink, HashMap(), UnloggedApiRequest.getClient(), ActionListParser, { state ->
            when (state) {
                is SuccessState -> {
                    actions.postValue(state.data)
                    loading.postValue(false)
                }
                is ApiError -> {
                    errorMessage.postValue(state.error)
                    loading.postValue(false)
                }
                is LoadingState -> {
                    loading.postValue(true)
                }
            }
        }).execute()
    }

    fun loadMessage(actionLink: ActionLink) {
        ActionLinkRequest(actionLink, HashMap(), UnloggedApiRequest.getClient(), MessageParser, { state ->
            when (state) {
                is SuccessState -> {
                    // Like the other three loads, success here sets loading back to false,
                    // so the spinner state clears after a message arrives.
                    titledMessage.postValue(state.data)
                    loading.postValue(false)
                }
                is ApiError -> {
                    errorMessage.postValue(state.error)
                    loading.postValue(false)
                }
                is LoadingState -> {
                    loading.postValue(true)
                }
            }
        }).execute()
    }

    /**
     * Publishes an OtpSummary built from the full response object.
     */
    fun loadOtpSummary(actionLink: ActionLink) {
        ActionLinkRequest(actionLink, HashMap(), UnloggedApiRequest.getClient(), OtpSummaryParser, { state ->
            when (state) {
                is SuccessState -> {
                    // This success branch posts loading before the data, the reverse of the other
                    // three; both values still reach observers on the main thread.
                    loading.postValue(false)
                    otpSummary.postValue(state.data)
                }
                is ApiError -> {
                    errorMessage.postValue(state.error)
                    loading.postValue(false)
                }
                is LoadingState -> {
                    loading.postValue(true)
                }
            }
        }).execute()
    }

    private object JsonStringMapper : (JsonPayload, Response) -> String {
        override fun invoke(payload: JsonPayload, response: Response): String {
            // Re-serializes the entire payload object without selecting any field.
            return payload.jsonObject.toString()
        }
    }

    private object ActionListParser : (JsonPayload, Response) -> ArrayList<ActionLink>? {
        override fun invoke(payload: JsonPayload, response: Response): ArrayList<ActionLink>? {
            // The "actions" field is read as a string and deserialized by Gson; ActionLinkListType
            // supplies the generic list type, which a plain class literal would lose to erasure.
            return Gson().fromJson<ArrayList<ActionLink>>(payload.jsonObject.optString("actions"), ActionLinkListType().type)
        }
    }

    private object MessageParser : (JsonPayload, Response) -> Pair<String, Message> {
        override fun invoke(payload: JsonPayload, response: Response): Pair<String, Message> {
            // The message object is turned back into JSON text so that Gson can map it onto
            // Message.
            return Pair(payload.jsonObject.optString("title"), Gson().fromJson(payload.jsonObject.getJSONObject("message").toString(), Message::class.java))
        }
    }

    /**
     * A parser used by the [ActionLinkRequest]
     */
    private object OtpSummaryParser : (JsonPayload, Response) -> OtpSummary {
        override fun invoke(payload: JsonPayload, response: Response): OtpSummary {
            // Building the summary from the payload is left to OtpSummary.build.
            val otpSummary = OtpSummary.build(payload.jsonObject)
            return otpSummary
        }
    }

}
