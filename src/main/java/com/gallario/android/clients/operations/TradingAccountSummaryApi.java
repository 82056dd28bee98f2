/*
 * Fetches the trading account summary for one resource and reports the result on the default
 * EventBus as a TradingAccountDetailsEvent. The response is parsed as a list of
 * TradingAccountSection. On success, the response time is logged and the list is posted. On
 * failure, kinds other than OTHER go to AppUtils.handleError together with an ApiRequest
 * describing the call. OTHER posts an error event instead, using the server's message when the
 * error body parses.
 */
package com.gallario.android.clients.operations;

import android.util.Log;

import com.androidnetworking.error.ANError;
import com.gallario.android.clients.accounts.events.TradingAccountDetailsEvent;
import com.gallario.android.clients.accounts.model.TradingAccountSection;
import com.gallario.android.clients.core.api.BaseLegacyApi;
import com.gallario.android.clients.core.api.UserAgentApiConfig;
import com.gallario.android.clients.core.model.error.ErrorResponse;
import com.gallario.android.clients.session.ApiRequest;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import app.api.ResponseHandler;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class TradingAccountSummaryApi extends BaseLegacyApi {

    private static final String GET_ACCOUNT_DETAILS = "/_user_/_{userHash}_/trading/accounts/summary/{resourceId}";

    /**
     * Sends the same request without the position query parameter.
     */
    public static void requestSummary(String resourceId, String key) {
        fetchAccountSummary(resourceId, null, key);
    }

    public static void
    fetchAccountSummary(
            String resourceId,
            String kind,
            final String key
    ) {

        // The TypeToken keeps the generic list type, so the handler can deserialize the JSON array
        // as ArrayList<TradingAccountSection>.
        final Type type = new TypeToken<ArrayList<TradingAccountSection>>(){}.getType();
        final HashMap<String, String> pathParams = new HashMap<>();
        // Fills the {resourceId} placeholder of the path template.
        pathParams.put("resourceId", resourceId);
        final HashMap<String, String> queryParams = new HashMap<>();
        // A null kind leaves out the position parameter entirely.
        if (kind != null) queryParams.put("position", kind);
        queryParams.put("responseFormat", "true");

        // The start time is taken before the request goes out, so the logged interval is the full
        // round trip; started at 1000 ms and answered at 1350 ms, 350 ms is logged under key.
        final long startTime = System.currentTimeMillis();
        UserAgentApiConfig.INSTANCE.getClient()
                .get(GET_ACCOUNT_DETAILS, pathParams, queryParams, new ResponseHandler<>(new ResponseHandler.ResponseCallback() {
                    @Override
                    public void onSuccess(Object response) {
                        // The unchecked cast depends on the handler having parsed the body with
                        // the list type given above.
                        final ArrayList<TradingAccountSection> data = (ArrayList<TradingAccountSection>) response;
                        long interval = System.currentTimeMillis() - startTime;
                        androidx.core.content.util.AppUtils.logResponseTime(key, GET_ACCOUNT_DETAILS, interval);
                        org.greenrobot.eventbus.EventBus.getDefault().post(new TradingAccountDetailsEvent(data));
                    }

                    @Override
                    public void onFailure(ANError anError, ResponseHandler.FailureKind failureKind) {
                        String message;
                        androidx.core.content.util.AppUtils.logFailure(key, GET_ACCOUNT_DETAILS, anError.getErrorCode());
                        // Failure kinds other than OTHER are passed on together with the request details
                        if (failureKind != ResponseHandler.FailureKind.OTHER) {
                            // Bundles the parameters, key, response type and two events, one to
                            // post on success and one on error, and passes them with the error to
                            // AppUtils.handleError.
                            ApiRequest request = new ApiRequest<>();
                            request.url = anError.getResponse().request().method();
                            request.headers = pathParams;
                            request.params = queryParams;
                            request.method = GET_ACCOUNT_DETAILS;
                            request.key = key;
                            request.successEvent = new TradingAccountDetailsEvent();
                            request.errorEvent = new TradingAccountDetailsEvent(true, "Une erreur est survenue");
                            request.responseType = type;
                            androidx.core.content.util.AppUtils.handleError(anError, failureKind, request);
                        } else {
                            message = "Une erreur est survenue";
                            // Without an error body, the default message is posted.
                            if (anError.getErrorBody() != null) {
                                // The error body is read as JSON; a body that is not valid JSON
                                // keeps the default message.
                                ErrorResponse errorResponse = null;
                                try {
                                    errorResponse = new Gson().fromJson(anError.getErrorBody(), ErrorResponse.class);
                                } catch (JsonParseException e) {
                                    Log.e("ERREUR", "Invalid error body", e);
                                }
                                // The default message is replaced only when the body parsed and
                                // holds an error object.
                                if (!(errorResponse == null || errorResponse.error == null)) {
                                    Log.e("ERREUR", errorResponse.toString());
                                    message = errorResponse.error.message;
                                }
                            }
                            org.greenrobot.eventbus.EventBus.getDefault().post(new TradingAccountDetailsEvent(true, message));
                        }
                    }
                }, type), key);
    }
}
