/*
 * Asks the server whether the app should suggest a rating and reports the answer only through the
 * EventBus, as a ShouldSuggestRatingEvent. The GET goes to a per-user path with an optional
 * lastSuggestionDate parameter. Success posts the raw response string. Failures are split by kind
 * between a shared error handler and a locally posted error event.
 */
package com.gallario.android.clients.rating.suggestion;

import android.util.Log;

import com.gallario.android.clients.core.api.BaseLegacyApi;
import com.gallario.android.clients.core.api.UserAgentApiConfig;
import com.gallario.android.clients.core.model.error.ErrorResponse;
import com.gallario.android.clients.playstore.event.ShouldSuggestRatingEvent;
import com.gallario.android.clients.session.ApiRequest;

import app.api.ResponseHandler;

import com.google.gson.Gson;

import java.util.HashMap;

public class RatingSuggestionApi extends BaseLegacyApi {

    private static final String GET_APP_RATING_SHOULD_SUGGEST_RATING
            = "/_user_/_{userHash}_/customer/apprating/shouldsuggestrating";

    /**
     * Returns at once, and the outcome arrives later on the EventBus. userHash is passed to the
     * client alongside the templated path, and it is stored as the key when a failure goes to the
     * shared handler.
     */
    public static void fetchShouldSuggestRating(String lastSuggestionDate, final String userHash) {
        HashMap<String, String> parameters = new HashMap<>();
        // A null date leaves the parameter out, so a call with no stored date sends no
        // lastSuggestionDate.
        if (lastSuggestionDate != null){
            parameters.put("lastSuggestionDate", lastSuggestionDate);
        }
        UserAgentApiConfig.ApiClientHolder.getClient().get(
                GET_APP_RATING_SHOULD_SUGGEST_RATING,
                parameters,
                null,
                new ResponseHandler<>(new ResponseHandler.ResponseCallback<String>() {
                    @Override
                    public void onFailure(com.androidnetworking.error.ANError error, ResponseHandler.FailureKind kind) {
                        String message = "Une erreur est survenue";
                        // Every kind other than OTHER goes to AppUtils.handleError, together with
                        // a description of the request and both events it may post; only OTHER is
                        // resolved here.
                        if (kind != ResponseHandler.FailureKind.OTHER) {
                            ApiRequest request = new ApiRequest<>();
                            request.url = error.getResponse().request().method();
                            request.path = GET_APP_RATING_SHOULD_SUGGEST_RATING;
                            request.key = userHash;
                            request.params = parameters;
                            request.successEvent = new ShouldSuggestRatingEvent((String) null);
                            request.errorEvent = new ShouldSuggestRatingEvent(
                                    true,
                                    "Une erreur est survenue"
                            );
                            request.responseType = String.class;
                            androidx.core.content.util.AppUtils.handleError(error, kind, request);
                        } else {
                            // The message keeps its default unless the error body parses as an
                            // ErrorResponse with a non-null error, in which case that error's
                            // message is used. A parse failure is logged and keeps the default.
                            if (error != null && error.getErrorBody() != null) {
                                ErrorResponse errorResponse = null;
                                try {
                                    errorResponse = new Gson().fromJson(error.getErrorBody(), ErrorResponse.class);
                                } catch (com.google.gson.JsonParseException e) {
                                    Log.e("ERREUR", "Unparsable error body", e);
                                }
                                if (errorResponse != null && errorResponse.error != null) {
                                    Log.e("ERREUR",errorResponse.toString());
                                    message = errorResponse.error.message;
                                }
                            }

                            // An error event is posted in every OTHER case, even when the error or
                            // its body is null.
                            org.greenrobot.eventbus.EventBus.getDefault().post(new ShouldSuggestRatingEvent(true, message));
                        }
                    }

                    @Override
                    public void onSuccess(String response) {
                        // The response string is passed on as received, without parsing.
                        org.greenrobot.eventbus.EventBus.getDefault().post(new ShouldSuggestRatingEvent(response));
                    }
                }),
                userHash
        );
    }
}
