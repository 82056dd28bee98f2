/*
 * Runs the search summary request for a SearchParams query and reports the result only through the
 * default EventBus. loadSummary turns the query into limit and query parameters, sends them with
 * the shared UserAgentApiConfig client, and parses the reply into a list of ResultBlock. Success
 * logs the elapsed time and posts a SearchSummaryEvent with the list. Failure logs the error code,
 * then either hands a described ApiRequest to AppUtils.handleError or posts an error
 * SearchSummaryEvent.
 */
package com.gallario.android.clients.search;

import android.util.Log;

import com.androidnetworking.error.ANError;
import com.gallario.android.clients.core.api.BaseLegacyApi;
import com.gallario.android.clients.core.api.UserAgentApiConfig;
import com.gallario.android.clients.core.model.error.ErrorResponse;
import com.gallario.android.clients.search.events.SearchSummaryEvent;
import com.gallario.android.clients.search.item.ResultBlock;
import com.gallario.android.clients.search.item.SearchParams;
import com.gallario.android.clients.session.ApiRequest;

import app.api.ResponseHandler;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class SearchSummaryLoader extends BaseLegacyApi {

    private static final String GET_SEARCH_SUMMARY = "/_user_/_{userHash}_/search/search/summary";

    /**
     * query must not be null, since its size and text are read before any request is made.
     */
    public static void loadSummary(SearchParams query, final String key) {

        // A TypeToken keeps the element type ResultBlock, which plain ArrayList.class would lose
        // to erasure. The same Type is given to the ResponseHandler for parsing and is stored in
        // the ApiRequest on failure.
        Type collectionType = new TypeToken<ArrayList<ResultBlock>>() {
        }.getType();
        final long startTime = System.currentTimeMillis();

        // For a query of size 20 and text "loan", the request carries limit=20 and query=loan.
        // getSize is turned into a string because the map holds only strings.
        HashMap<String, String> queryMap = new HashMap<>();
        queryMap.put("limit", String.valueOf(query.getSize()));
        queryMap.put("query", query.getQuery());

        UserAgentApiConfig.INSTANCE.getClient().getWithQuery(
                GET_SEARCH_SUMMARY,
                queryMap,
                new ResponseHandler<>(new ResponseHandler.ResponseCallback<ArrayList<ResultBlock>>() {
                    @Override
                    public void onSuccess(ArrayList<ResultBlock> response) {
                        long duration = System.currentTimeMillis() - startTime;
                        androidx.core.content.util.AppUtils.logResponseTime(key, GET_SEARCH_SUMMARY, duration);
                        org.greenrobot.eventbus.EventBus.getDefault().post(new SearchSummaryEvent(response));
                    }

                    @Override
                    public void onFailure(ANError error, ResponseHandler.FailureKind kind) {
                        androidx.core.content.util.AppUtils.logFailure(key, GET_SEARCH_SUMMARY, error.getErrorCode());
                        String message = "Une erreur est survenue";
                        if (kind != ResponseHandler.FailureKind.OTHER) {
                            ApiRequest apiRequest = new ApiRequest<>();
                            apiRequest.url = error.getResponse().request().method();
                            apiRequest.method = GET_SEARCH_SUMMARY;
                            apiRequest.key = key;
                            // The same map is attached so the failure path keeps the exact
                            // parameters that were sent.
                            apiRequest.queryParams = queryMap;
                            apiRequest.successEvent = new SearchSummaryEvent();
                            apiRequest.errorEvent = new SearchSummaryEvent(true, "Une erreur est survenue");
                            apiRequest.responseType = collectionType;
                            androidx.core.content.util.AppUtils.handleError(error, kind, apiRequest);
                        } else {
                            if (error.getErrorBody() != null) {
                                Gson parser = new Gson();
                                ErrorResponse errorResponse = null;
                                try {
                                    errorResponse = parser.fromJson(error.getErrorBody(), ErrorResponse.class);
                                } catch (JsonSyntaxException e) {
                                    // A body that is not JSON keeps the generic message.
                                }
                                if (errorResponse != null && errorResponse.error != null) {
                                    // The parsed error is logged under the tag ERREUR before its
                                    // message replaces the generic one.
                                    Log.e("ERREUR", errorResponse.toString());
                                    message = errorResponse.error.message;
                                }
                            }
                            // Reached only for the OTHER failure kind. A missing body, a body that
                            // cannot be parsed or a missing error part all leave the generic
                            // message.
                            org.greenrobot.eventbus.EventBus.getDefault().post(new SearchSummaryEvent(true, message));
                        }
                    }
                }, collectionType), key);
    }
}
