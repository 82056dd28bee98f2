/*
 * Requests today's parlonscash video entry for the current user and reports the outcome by posting
 * a ParlonsCashEvent on the default EventBus, so callers get the result through subscribers rather
 * than a return value. loadParlonsCash builds a date-bounded query and hands it to the shared API
 * client with ArticleList as the expected response type, and both callbacks end in a single event
 * post.
 */
package com.gallario.android.clients.articles.loader;

import android.util.Log;

import com.gallario.android.clients.articles.ArticleList;
import com.gallario.android.clients.core.api.UserAgentApiConfig;
import com.gallario.android.clients.core.model.error.ErrorResponse;
import com.gallario.android.clients.parlonscash.event.ParlonsCashEvent;

import app.api.ResponseHandler;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

public class ParlonsCashLoader {
    private static final String GET_PARLONS_CASH = "/_user_/_{userHash}_/content/video/parlonscash";


    /**
     * tag is passed through unchanged to the client call.
     */
    public static void loadParlonsCash(String tag) {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.FRANCE);
        // The date is formatted as yyyy-MM-dd in the device's current time zone.
        String today = simpleDateFormat.format(calendar.getTime());

        HashMap<String, String> params = new HashMap<>();
        params.put("limit", "1");
        // Using the same day for minDate and maxDate limits results to today, and limit 1 asks for
        // at most one item.
        params.put("minDate", today);
        params.put("maxDate", today);

        UserAgentApiConfig.INSTANCE.getClient().getWithQuery(GET_PARLONS_CASH, params, new ResponseHandler<>(new ResponseHandler.ResponseCallback() {
            @Override
            public void onFailure(com.androidnetworking.error.ANError error, ResponseHandler.FailureKind failureKind) {
                // This default message is kept when there is no error body, when the body is not
                // valid JSON, or when it parses without an error object.
                String message = "Une erreur est survenue";
                if (error != null && error.getErrorBody() != null) {
                    ErrorResponse errorResponse = null;
                    try {
                        // A malformed body throws JsonParseException (Gson's syntax errors are a
                        // subclass), which is logged and leaves errorResponse null.
                        errorResponse = new Gson().fromJson(error.getErrorBody(), ErrorResponse.class);
                    } catch (JsonParseException e) {
                        Log.e("ERREUR", "Unparseable error body", e);
                    }
                    if (errorResponse != null && errorResponse.error != null) {
                        Log.e("ERREUR", errorResponse.toString());
                        message = errorResponse.error.message;
                    }
                }

                // Every failure posts an event built with true and the chosen message, whatever
                // the failure kind.
                org.greenrobot.eventbus.EventBus.getDefault().post(new ParlonsCashEvent(true, message));
            }

            @Override
            public void onSuccess(Object response) {
                // The cast holds because the ResponseHandler was created with ArticleList.class as
                // its target type.
                ArticleList parlonsCash = (ArticleList) response;
                androidx.core.content.util.AppUtils.logValue("response", parlonsCash);
                org.greenrobot.eventbus.EventBus.getDefault().post(new ParlonsCashEvent(parlonsCash));
            }

        }, ArticleList.class), tag);
    }
}
