/*
 * Wraps a set of bank-account and operation REST endpoints as static calls whose results reach
 * callers only as events on the default EventBus, never as return values. Each request method
 * fills path and query maps, notes a start time, and builds a ResponseHandler. On success the
 * handler logs the elapsed time and posts a typed event. On failure it logs the error code and
 * then takes one of two routes: for any FailureKind other than OTHER it hands an ApiRequest
 * describing the call to AppUtils.handleError; for OTHER it posts an error event carrying a
 * default French message, or the server's message when one can be parsed from the error body. A
 * screen must therefore be registered for the matching event class before it calls a method here,
 * and most methods tag their logs with the caller's request key. Some methods also report
 * analytics through the track helpers.
 */
package com.gallario.android.clients.operations;

import android.os.Bundle;
import android.util.Log;

import com.androidnetworking.error.ANError;
import com.gallario.android.clients.R;
import com.gallario.android.clients.accounts.events.AccountDetailsEvent;
import com.gallario.android.clients.accounts.events.AccountRenameEvent;
import com.gallario.android.clients.accounts.events.AccountsSummaryEvent;
import com.gallario.android.clients.accounts.events.CategoryEvent;
import com.gallario.android.clients.accounts.events.CategoryListEvent;
import com.gallario.android.clients.accounts.events.CreditcardsSummaryEvent;
import com.gallario.android.clients.accounts.events.DeferredOperationsEvent;
import com.gallario.android.clients.accounts.events.IncomingOperationsEvent;
import com.gallario.android.clients.accounts.events.MarkStatusEvent;
import com.gallario.android.clients.accounts.events.OperationEvent;
import com.gallario.android.clients.accounts.events.OperationLabelCommentEvent;
import com.gallario.android.clients.accounts.events.OperationTagsEvent;
import com.gallario.android.clients.accounts.events.OperationsEvent;
import com.gallario.android.clients.accounts.events.SuggestedTagsEvent;
import com.gallario.android.clients.accounts.model.AccountDetails;
import com.gallario.android.clients.accounts.model.AccountSplit;
import com.gallario.android.clients.accounts.model.AccountsSection;
import com.gallario.android.clients.accounts.model.Category;
import com.gallario.android.clients.accounts.model.Creditcard;
import com.gallario.android.clients.accounts.model.DeferredOperationsResponse;
import com.gallario.android.clients.accounts.model.IncomingOperation;
import com.gallario.android.clients.accounts.model.MarkStatus;
import com.gallario.android.clients.accounts.model.OperationResponse;
import com.gallario.android.clients.accounts.model.OperationsResponse;
import com.gallario.android.clients.accounts.model.RequestAccountRename;
import com.gallario.android.clients.accounts.model.RequestCategory;
import com.gallario.android.clients.accounts.model.RequestOperationLabelComment;
import com.gallario.android.clients.accounts.model.SubCategory;
import com.gallario.android.clients.accounts.model.SuggestedTags;
import com.gallario.android.clients.accounts.model.TagsRequest;
import com.gallario.android.clients.core.BaseApplication;
import com.gallario.android.clients.core.api.ApiError;
import com.gallario.android.clients.core.api.ApiState;
import com.gallario.android.clients.core.api.SuccessState;
import com.gallario.android.clients.core.api.BaseLegacyApi;
import com.gallario.android.clients.core.api.UserAgentApiConfig;
import com.gallario.android.clients.core.events.EmptyEvent;
import com.gallario.android.clients.core.model.common.CommonModel;
import com.gallario.android.clients.core.model.error.ErrorResponse;
import com.gallario.android.clients.core.base.JsonPayload;
import com.gallario.android.clients.session.ApiRequest;
import com.gallario.android.clients.tracking.AnalyticsManager;
import com.gallario.android.clients.tracking.AtInternetTracker;

import app.api.ResponseHandler;
import app.util.CommonUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no fields beyond path constants, so every method is static and each call builds its own
 * maps, handler and request objects. Nothing is shared between calls.
 */
public class OperationApi extends BaseLegacyApi {

    /**
     * Brace-named placeholders in these templates are filled from the pathParams maps built in
     * each method, for example {accountKey} from the map made by
     * CommonUtils.singletonMap("accountKey", accountKey). No method in this class supplies
     * {userHash}.
     */
    private static final String GET_ACCOUNT = "/_user_/_{userHash}_/bank/account/account/{accountKey}";
    /**
     * Same path as GET_ACCOUNT; the two are told apart only by the client call used: getWithParams
     * for reading, put for renaming.
     */
    private static final String PUT_ACCOUNT_RENAME = "/_user_/_{userHash}_/bank/account/account/{accountKey}";

    /**
     * Takes no path placeholder besides the user hash; fetchSuggestedTags sends its only option as
     * a query parameter.
     */
    private static final String GET_SUGGESTED_TAGS = "/_user_/_{userHash}_/moneycenter/tag/tags";

    /**
     * The {resourceId} placeholder is filled by fetchOperation; an optional natureId travels as a
     * query parameter.
     */
    private static final String GET_OPERATION = "/_user_/_{userHash}_/bank/account/operation/{resourceId}";
    private static final String GET_OPERATION_COUNTER_VALUE = "/_user_/_{userHash}_/bank/operation/defferedcboperationsmatchingcountervalue/{accountKey}";
    /**
     * Shared by updateLabelComment and updateTags, which differ only in the request body they PUT.
     * PUT_CATEGORY below holds the identical path, so all three edits reach the same endpoint.
     */
    private static final String PUT_OPERATION = "/_user_/_{userHash}_/moneycenter/operation/operation/{operationId}";
    /**
     * Filled from the accountKey given to markOperation; the movement and mark flag travel in the
     * JSON body, not in the path.
     */
    private static final String POST_OPERATION_MARK = "/_user_/_{userHash}_/bank/operation/mark/{accountKey}";

    /**
     * The {parentOperationId} placeholder comes from split.getParentOperation().getId() in
     * splitOperation.
     */
    private static final String PUT_SPLIT_OPERATION = "/_user_/_{userHash}_/moneycenter/operation/splitoperation/{parentOperationId}";

    /**
     * Used as a plain path with no parameters, through getEmpty.
     */
    private static final String GET_ACCOUNTS_SUMMARY = "/_user_/_{userHash}_/bank/accounts/summary";
    private static final String GET_CREDITCARDS_SUMMARY = "/_user_/_{userHash}_/bank/creditcard/summary";

    /**
     * fetchDeferredOperations fills {resourceId} with its accountId argument; the optional month
     * goes in the query as actionToken.
     */
    private static final String GET_DEFERRED_OPERATIONS = "/_user_/_{userHash}_/bank/creditcard/deferredoperations/{resourceId}";

    /**
     * fetchIncomingOperations fills {accountKey} with its accountId argument and always adds a
     * withoutCreditCards query value.
     */
    private static final String GET_INCOMINGS = "/_user_/_{userHash}_/moneycenter/operation/incomings/{accountKey}";

    /**
     * Identical text to PUT_OPERATION; only updateCategory uses this name, with a RequestCategory
     * body.
     */
    private static final String PUT_CATEGORY = "/_user_/_{userHash}_/moneycenter/operation/operation/{operationId}";
    /**
     * Has no placeholder for the operation, so fetchEligibleCategories passes operationId as a
     * query parameter instead of a path parameter.
     */
    private static final String GET_ELIGIBLE_CATEGORY = "/_user_/_{userHash}_/pfm/operation/eligiblecategories";

    /**
     * Paged listing: fetchOperations adds continuationToken to the query when it asks for a later
     * page.
     */
    private static final String GET_OPERATIONS = "/_user_/_{userHash}_/bank/account/operations/{resourceId}";

    /**
     * Unlike the other track helpers this one is public and takes the count already as text, so
     * the caller decides its format. The bundle is reported under the mark metric against itemKey.
     */
    public static void trackOperationsMark(String itemKey, String count) {
        Bundle bundle = new Bundle();
        bundle.putString("count", count);
        BaseApplication.getDeviceInfo().trackResourceWithBundle(R.string.metric_operations_mark, itemKey, bundle);
    }

    /**
     * The error value is stored exactly as given; updateCategory passes 0 on success and 1 on any
     * failure. multipleOperations is always 0 here.
     */
    static void trackCategorize(String itemKey,  int error) {
        Bundle bundle = new Bundle();
        bundle.putInt("error", error);
        bundle.putInt("multipleOperations", 0);
        BaseApplication.getDeviceInfo().trackResourceWithBundle(R.string.metric_operation_categorize, itemKey, bundle);
    }


    /**
     * Collapses an error code to a 0/1 flag before reporting: a code of 404 or 500 gives 1, while
     * 0 or any negative value gives 0. updateTags passes 0 on success and the raw ANError code on
     * failure.
     */
    static void trackTagAdd(String itemKey,  int error) {
        Bundle bundle = new Bundle();
        bundle.putInt("error", error > 0 ? 1 : 0);
        BaseApplication.getDeviceInfo().trackResourceWithBundle(R.string.metric_operation_add_tag, itemKey, bundle);
    }

    /**
     * Same 0/1 collapsing as trackTagAdd, reported under the note-edit metric; updateLabelComment
     * passes 0 on success and the raw error code on failure.
     */
    static void trackNoteEdit(String itemKey,  int error) {
        Bundle bundle = new Bundle();
        bundle.putInt("error", error > 0 ? 1 : 0);
        BaseApplication.getDeviceInfo().trackResourceWithBundle(R.string.metric_operation_edit_note, itemKey, bundle);
    }
    /**
     * Sends an AT Internet event rather than a device-info metric. The country code is used twice:
     * as the mode value and as the suffix of the event name, so "FR" gives
     * "bank_operation_check::FR". The error flag is turned into its string form by
     * AnalyticsManager.toFlag.
     */
    static void trackMarkCheck(String fragmentId, String countryCode, boolean isError) {
        Bundle bundle = new Bundle();
        bundle.putString("error", AnalyticsManager.toFlag(isError));
        bundle.putString("mode", countryCode);
        AtInternetTracker.trackAtInternetEventWithBundle(fragmentId, "bank_operation_check::" + countryCode, "bankOperationsMark", bundle);
    }

    /**
     * Loads the list of account sections and answers with AccountsSummaryEvent: the list on
     * success, or an error event with a message on failure.
     */
    public static void fetchAccountsSummary(final String requestKey) {
        // An anonymous TypeToken subclass is needed because generic type arguments are erased at
        // runtime; this Type lets Gson build an ArrayList of AccountsSection, and the same Type is
        // stored on any retry request.
        final Type responseType = new TypeToken<ArrayList<AccountsSection>>() {
        }.getType();

        // Captured by the anonymous callback below, so the logged delta covers the time from
        // building the handler to the response arriving.
        long startTime = System.currentTimeMillis();
        ResponseHandler<ArrayList<AccountsSection>> handler = new ResponseHandler<>(
                new ResponseHandler.ResponseCallback<ArrayList<AccountsSection>>() {
                    @Override
                    public void onSuccess(ArrayList<AccountsSection> response) {
                        long deltaTime = System.currentTimeMillis() - startTime;
                        androidx.core.content.util.AppUtils.logResponseTime(requestKey, GET_ACCOUNTS_SUMMARY, deltaTime);
                        EventBus.getDefault().post(new AccountsSummaryEvent(response));
                    }

                    @Override
                    public void onFailure(ANError error, ResponseHandler.FailureKind kind) {
                        // Logged before branching, so every failure is recorded whichever route it
                        // then takes.
                        androidx.core.content.util.AppUtils.logFailure(requestKey, GET_ACCOUNTS_SUMMARY, error.getErrorCode());
                        // Default text posted when the error body is absent or cannot be read as
                        // an ErrorResponse with an error object.
                        String message = "Une erreur est survenue";
                        // Every kind except OTHER goes to the shared handler, together with a
                        // description complete enough for it to reissue the call and post one of
                        // the two prepared events.
                        if (kind != ResponseHandler.FailureKind.OTHER) {
                            ApiRequest<AccountsSummaryEvent> request = new ApiRequest<>();
                            // The url field receives the HTTP method name of the failed request
                            // (such as "GET"), not an address; the address is given by path.
                            request.url = error.getResponse().request().method();
                            request.path = GET_ACCOUNTS_SUMMARY;
                            request.key = requestKey;
                            // The blank success event and the ready-made error event are for the
                            // shared handler to fill or post; this method posts neither on this
                            // route.
                            request.successEvent = new AccountsSummaryEvent();
                            request.errorEvent = new AccountsSummaryEvent(true, "Une erreur est survenue");
                            request.responseType = responseType;
                            androidx.core.content.util.AppUtils.handleError(error, kind, request);
                        } else {
                            // Only when the server sent a body is it parsed; a body whose error
                            // object is missing leaves the default message in place.
                            if (error.getErrorBody() != null) {
                                ErrorResponse response = new Gson().fromJson(error.getErrorBody(), ErrorResponse.class);
                                if (response != null && response.error != null) {
                                    Log.e("ERREUR", response.toString());
                                    message = response.error.message;
                                }
                            }
                            // Posted only on the OTHER route, so the other kinds post nothing from
                            // here and are left to AppUtils.handleError.
                            EventBus.getDefault().post(new AccountsSummaryEvent(true, message));
                        }
                    }
                }, responseType);
        // getEmpty takes no path or query maps because this endpoint needs neither.
        UserAgentApiConfig.INSTANCE.getClient().getEmpty(GET_ACCOUNTS_SUMMARY, handler, requestKey);
    }

    /**
     * Same flow as fetchAccountsSummary, with an ArrayList of Creditcard as the payload and
     * CreditcardsSummaryEvent as the event class.
     */
    public static void fetchCreditcardsSummary(final String requestKey) {
        // The list Type must be captured with TypeToken for the same erasure reason as in
        // fetchAccountsSummary; it is reused by the retry request below.
        final Type responseType = new TypeToken<ArrayList<Creditcard>>() {
        }.getType();

        long startTime = System.currentTimeMillis();
        ResponseHandler<ArrayList<Creditcard>> handler = new ResponseHandler<>(
                new ResponseHandler.ResponseCallback<ArrayList<Creditcard>>() {
                    @Override
                    public void onSuccess(ArrayList<Creditcard> response) {
                        long deltaTime = System.currentTimeMillis() - startTime;
                        androidx.core.content.util.AppUtils.logResponseTime(requestKey, GET_CREDITCARDS_SUMMARY, deltaTime);
                        EventBus.getDefault().post(new CreditcardsSummaryEvent(response));
                    }

                    @Override
                    public void onFailure(ANError error, ResponseHandler.FailureKind kind) {
                        androidx.core.content.util.AppUtils.logFailure(requestKey, GET_CREDITCARDS_SUMMARY, error.getErrorCode());
                        String message = "Une erreur est survenue";
                        // Non-OTHER failures are handed to AppUtils.handleError with both the
                        // blank success event and the default error event prepared.
                        if (kind != ResponseHandler.FailureKind.OTHER) {
                            ApiRequest<CreditcardsSummaryEvent> request = new ApiRequest<>();
                            request.url = error.getResponse().request().method();
                            request.path = GET_CREDITCARDS_SUMMARY;
                            request.key = requestKey;
                            request.successEvent = new CreditcardsSummaryEvent();
                            request.errorEvent = new CreditcardsSummaryEvent(true, "Une erreur est survenue");
                            request.responseType = responseType;
                            androidx.core.content.util.AppUtils.handleError(error, kind, request);
                        } else {
                            if (error.getErrorBody() != null) {
                                ErrorResponse response = new Gson().fromJson(error.getErrorBody(), ErrorResponse.class);
                                if (response != null && response.error != null) {
                                    Log.e("ERREUR", response.toString());
                                    message = response.error.message;
                                }
                            }
                            // The message is the server's own text when the error body parsed,
                            // otherwise the default.
                            EventBus.getDefault().post(new CreditcardsSummaryEvent(true, message));
                        }
                    }
                }, responseType);
        UserAgentApiConfig.INSTANCE.getClient().getEmpty(GET_CREDITCARDS_SUMMARY, handler, requestKey);
    }

    /**
     * Fetches one account's details and posts AccountDetailsEvent carrying either the
     * AccountDetails or an error flag with a message.
     */
    public static void fetchAccount(final String accountKey, final String requestKey) {

        // Fills the {accountKey} placeholder; CommonUtils.singletonMap returns a HashMap, so later
        // entries could be added if needed.
        HashMap<String, String> params = CommonUtils.singletonMap("accountKey", accountKey);

        // Declared final because the failure callback copies it onto the retry request;
        // responseFormat is always sent as the text "true".
        final HashMap<String, String> query = CommonUtils.singletonMap("responseFormat", "true");

        long startTime = System.currentTimeMillis();
        ResponseHandler<AccountDetails> handler = new ResponseHandler<>(
                new ResponseHandler.ResponseCallback<AccountDetails>() {
                    @Override
                    public void onSuccess(AccountDetails response) {
                        long deltaTime = System.currentTimeMillis() - startTime;
                        androidx.core.content.util.AppUtils.logResponseTime(requestKey, GET_ACCOUNT, deltaTime);
                        EventBus.getDefault().post(new AccountDetailsEvent(response));
                    }

                    @Override
                    public void onFailure(ANError error, ResponseHandler.FailureKind kind) {
                        androidx.core.content.util.AppUtils.logFailure(requestKey, GET_ACCOUNT, error.getErrorCode());
                        // On this route the retry request carries the path, the key, both
                        // parameter maps and a blank success event; no error event or response
                        // type is set on it.
                        if (kind != ResponseHandler.FailureKind.OTHER) {
                            ApiRequest<AccountDetailsEvent> request = new ApiRequest<>();
                            request.url = error.getResponse().request().method();
                            request.path = GET_ACCOUNT;
                            request.key = requestKey;
                            request.successEvent = new AccountDetailsEvent();
                            request.queryParams = query;
                            request.pathParams = params;
                            androidx.core.content.util.AppUtils.handleError(error, kind, request);
                        } else {
                            // Declared inside the OTHER branch, so the default text exists only
                            // where it is used.
                            String message = "Une erreur est survenue";
                            if (error.getErrorBody() != null) {
                                ErrorResponse response = new Gson().fromJson(error.getErrorBody(), ErrorResponse.class);
                                if (response != null && response.error != null) {
                                    Log.e("ERREUR", response.toString());
                                    message = response.error.message;
                                }
                            }
                            // Posted with the error flag set; a screen that is waiting for
                            // AccountDetailsEvent has to check that flag before reading the
                            // details.
                            EventBus.getDefault().post(new AccountDetailsEvent(true, message));
                        }
                    }
                }, AccountDetails.class);
        // getWithParams fills {accountKey} from params and appends responseFormat=true from query.
        UserAgentApiConfig.INSTANCE.getClient().getWithParams(GET_ACCOUNT, params, query, handler, requestKey);
    }

    /**
     * Sends the new title as the account alias via PUT and posts AccountRenameEvent; the response
     * body is not inspected.
     */
    public static void renameAccount(final String accountKey, String title, final String requestKey) {

        HashMap<String, String> params = CommonUtils.singletonMap("accountKey", accountKey);

        // The request object is final because the failure callback serialises it again for the
        // retry body.
        final RequestAccountRename rename = new RequestAccountRename();
        rename.setAlias(title);

        long startTime = System.currentTimeMillis();
        // Typed as Object so Gson accepts any response shape; only the fact that the call
        // succeeded matters here.
        ResponseHandler<Object> handler = new ResponseHandler<>(
                new ResponseHandler.ResponseCallback<Object>() {
                    @Override
                    public void onSuccess(Object response) {
                        long deltaTime = System.currentTimeMillis() - startTime;
                        androidx.core.content.util.AppUtils.logResponseTime(requestKey, PUT_ACCOUNT_RENAME, deltaTime);
                        // The one-argument constructor is used with true on success, whereas
                        // failure uses the two-argument form with a message.
                        EventBus.getDefault().post(new AccountRenameEvent(true));
                    }

                    @Override
                    public void onFailure(ANError error, ResponseHandler.FailureKind kind) {
                        androidx.core.content.util.AppUtils.logFailure(requestKey, PUT_ACCOUNT_RENAME, error.getErrorCode());
                        if (kind != ResponseHandler.FailureKind.OTHER) {
                            ApiRequest<AccountRenameEvent> request = new ApiRequest<>();
                            request.url = error.getResponse().request().method();
                            request.path = PUT_ACCOUNT_RENAME;
                            request.key = requestKey;
                            // The same rename object is serialised to a JSON string, so a retried
                            // call sends the same alias as the first attempt.
                            request.body = new Gson().toJson(rename);
                            // Only path, key, body and path params are set on this retry request;
                            // the pathParams keep {accountKey} filled for the reissued PUT.
                            request.pathParams = params;
                            androidx.core.content.util.AppUtils.handleError(error, kind, request);
                        } else {
                            String message = "Une erreur est survenue";
                            if (error.getErrorBody() != null) {
                                ErrorResponse response = new Gson().fromJson(error.getErrorBody(), ErrorResponse.class);
                                if (response != null && response.error != null) {
                                    Log.e("ERREUR", response.toString());
                                    message = response.error.message;
                                }
                            }
                            EventBus.getDefault().post(new AccountRenameEvent(true, message));
                        }
                    }
                }, Object.class);
        // put serialises the rename object as the request body and fills {accountKey} from params.
        UserAgentApiConfig.INSTANCE.getClient().put(PUT_ACCOUNT_RENAME, params, rename, handler, requestKey);
    }

    //
    ///////// OPERATIONS
    //

    /**
     * Load an operation
     */
    public static void fetchOperation(final String resourceId, final String itemKey, final String natureId) {

        // The resourceId supplied by the caller goes into the {resourceId} placeholder of
        // GET_OPERATION.
        HashMap<String, String> params = CommonUtils.singletonMap("resourceId", resourceId);

        // A natureId of null leaves this map empty; the empty map is still passed to getWithParams
        // and stored on any retry request.
        HashMap<String, String> query = new HashMap<>();
        if (natureId != null) {
            query.put("natureId", natureId);
        }

        long startTime = System.currentTimeMillis();
        ResponseHandler<OperationResponse> handler = new ResponseHandler<>(
                new ResponseHandler.ResponseCallback<OperationResponse>() {
                    @Override
                    public void onSuccess(OperationResponse response) {
                        long deltaTime = System.currentTimeMillis() - startTime;
                        // Timing and failures are logged under itemKey, which also serves as the
                        // request key for the client call.
                        androidx.core.content.util.AppUtils.logResponseTime(itemKey, GET_OPERATION, deltaTime);
                        EventBus.getDefault().post(new OperationEvent(response));
                    }

                    @Override
                    public void onFailure(ANError error, ResponseHandler.FailureKind kind) {
                        androidx.core.content.util.AppUtils.logFailure(itemKey, GET_OPERATION, error.getErrorCode());
                        if (kind != ResponseHandler.FailureKind.OTHER) {
                            ApiRequest<OperationEvent> request = new ApiRequest<>();
                            request.url = error.getResponse().request().method();
                            request.pathParams = params;
                            request.queryParams = query;
                            request.path = GET_OPERATION;
                            request.key = itemKey;
                            request.successEvent = new OperationEvent();
                            // The default error event is prepared here so the shared handler can
                            // post it if it gives up on the request.
                            request.errorEvent = new OperationEvent(true, "Une erreur est survenue");
                            request.responseType = OperationResponse.class;
                            androidx.core.content.util.AppUtils.handleError(error, kind, request);
                        } else {
                            String message = "Une erreur est survenue";
                            if (error.getErrorBody() != null) {
                                // Unlike most methods in this class, this OTHER route does not
                                // write the parsed error body to the log.
                                Gson builder = new Gson();
                                ErrorResponse response = builder.fromJson(error.getErrorBody(), ErrorResponse.class);
                                if (response != null && response.error != null) {
                                    message = response.error.message;
                                }
                            }
                            // Receivers of OperationEvent see either the parsed OperationResponse
                            // or this error form.
                            EventBus.getDefault().post(new OperationEvent(true, message));
                        }
                    }
                }, OperationResponse.class);
        // getWithParams sends the natureId query only when it was given.
        UserAgentApiConfig.INSTANCE.getClient().getWithParams(GET_OPERATION, params, query, handler, itemKey);
    }

    /**
     * Load all the operations of an account
     */
    public static void fetchOperations(final String resourceId, final String continuationToken,
                                       final String itemKey) {

        // Each call asks for one page; the caller passes the continuation token from an earlier
        // response to get the next page.
        HashMap<String, String> params = CommonUtils.singletonMap("resourceId", resourceId);
        HashMap<String, String> query = new HashMap<>();
        // A null token means the first page, so no continuationToken parameter is sent at all.
        if (continuationToken != null) {
            query.put("continuationToken", continuationToken);
        }

        long startTime = System.currentTimeMillis();
        ResponseHandler<OperationsResponse> handler = new ResponseHandler<>(
                new ResponseHandler.ResponseCallback<OperationsResponse>() {
                    @Override
                    public void onSuccess(OperationsResponse response) {
                        long deltaTime = System.currentTimeMillis() - startTime;
                        androidx.core.content.util.AppUtils.logResponseTime(itemKey, GET_OPERATIONS, deltaTime);
                        // The flag is true exactly when a token was sent: the first call with null
                        // gives false, a later call with a token gives true, telling receivers
                        // whether this page continues an earlier one.
                        EventBus.getDefault().post(new OperationsEvent(response, continuationToken != null));
                    }

                    @Override
                    public void onFailure(ANError error, ResponseHandler.FailureKind kind) {
                        androidx.core.content.util.AppUtils.logFailure(itemKey, GET_OPERATIONS, error.getErrorCode());
                        if (kind != ResponseHandler.FailureKind.OTHER) {
                            ApiRequest<OperationsEvent> request = new ApiRequest<>();
                            request.url = error.getResponse().request().method();
                            request.pathParams = params;
                            request.queryParams = query;
                            request.path = GET_OPERATIONS;
                            request.key = itemKey;
                            // The prepared success event carries the same flag, so a retried page
                            // is still marked as first page or later page correctly.
                            request.successEvent = new OperationsEvent(continuationToken != null);
                            // The error event takes no page flag; receivers cannot tell from it
                            // which page failed.
                            request.errorEvent = new OperationsEvent(true, "Une erreur est survenue");
                            request.responseType = OperationsResponse.class;
                            androidx.core.content.util.AppUtils.handleError(error, kind, request);
                        } else {
                            String message = "Une erreur est survenue";
                            if (error.getErrorBody() != null) {
                                Gson builder = new Gson();
                                ErrorResponse response = builder.fromJson(error.getErrorBody(), ErrorResponse.class);
                                if (response != null && response.error != null) {
                                    message = response.error.message;
                                }
                            }
                            EventBus.getDefault().post(new OperationsEvent(true, message));
                        }
                    }
                }, OperationsResponse.class);
        // The query map holds zero or one entry depending on the token.
        UserAgentApiConfig.INSTANCE.getClient().getWithParams(GET_OPERATIONS, params, query, handler, itemKey);
    }

    /**
     * Parses an operation from a raw JSON response.
     */
    public static OperationResponse parseOperationResponse(JsonPayload jsonResponse, Response response) {
        // Converts the payload's JSONObject back to text and lets Gson map that text onto
        // OperationResponse; the okhttp response itself plays no part in the result.
        return new Gson().fromJson(jsonResponse.getJsonObject().toString(), OperationResponse.class);
    }

    /**
     * Posts the outcome of an operation request on the event bus.
     */
    static Unit postOperationResult(ApiState result) {
        // Two separate checks instead of if/else: a SuccessState posts the data cast to
        // OperationResponse, an ApiError posts its message with the error flag. Any other ApiState
        // posts nothing.
        if (result instanceof SuccessState) {
            // The cast assumes the request behind this state produced an OperationResponse; any
            // other data type throws ClassCastException here.
            OperationResponse response = (OperationResponse) ((SuccessState) result).getData();
            EventBus.getDefault().post(new OperationEvent(response));
        }
        if (result instanceof ApiError) {
            String message = ((ApiError) result).getError();
            EventBus.getDefault().post(new OperationEvent(true, message));
        }
        return null;
    }

    /**
     * Sends a mark or unmark for one movement of an account, reports the outcome to analytics with
     * the given mode, and posts MarkStatusEvent.
     */
    public static void markOperation(String accountKey, String movement, boolean mark, final String mode,
                                     final String requestKey) {

        HashMap<String, String> params = CommonUtils.singletonMap("accountKey", accountKey);
        // The retry copy is built from this string map, so there the mark flag is the text "true"
        // or "false", while the JSON sent first holds a JSON boolean.
        HashMap<String, String> payload = CommonUtils.singletonMap("movement", movement);
        payload.put("mark", Boolean.toString(mark));
        // This JSONObject is the body actually sent by postJson; it is built separately from the
        // payload map above.
        JSONObject json = new JSONObject();
        try {
            json.put("movement", movement);
            json.put("mark", mark);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        ResponseHandler<MarkStatus> handler = new ResponseHandler<>(
                new ResponseHandler.ResponseCallback<MarkStatus>() {
                    @Override
                    public void onSuccess(MarkStatus response) {
                        long deltaTime = System.currentTimeMillis() - startTime;
                        androidx.core.content.util.AppUtils.logResponseTime(requestKey, POST_OPERATION_MARK, deltaTime);
                        // Success is reported to analytics before the event is posted, with mode
                        // passed as the country code.
                        OperationApi.trackMarkCheck(requestKey, mode, false);
                        EventBus.getDefault().post(new MarkStatusEvent(response));
                    }

                    @Override
                    public void onFailure(ANError error, ResponseHandler.FailureKind kind) {
                        androidx.core.content.util.AppUtils.logFailure(requestKey, POST_OPERATION_MARK, error.getErrorCode());
                        // Reported before branching, so both failure routes are counted as errors.
                        OperationApi.trackMarkCheck(requestKey, mode, true);
                        String message = "Une erreur est survenue";
                        if (kind != ResponseHandler.FailureKind.OTHER) {
                            ApiRequest<MarkStatusEvent> request = new ApiRequest<>();
                            request.url = error.getResponse().request().method();
                            request.path = POST_OPERATION_MARK;
                            request.key = requestKey;
                            // new JSONObject(Map) copies the string entries, giving a body with
                            // movement and mark as text.
                            request.jsonBody = new JSONObject(payload);
                            request.pathParams = params;
                            request.successEvent = new MarkStatusEvent();
                            request.errorEvent = new MarkStatusEvent(true, "Une erreur est survenue");
                            request.responseType = MarkStatus.class;
                            androidx.core.content.util.AppUtils.handleError(error, kind, request);
                        } else {
                            if (error.getErrorBody() != null) {
                                ErrorResponse response = new Gson().fromJson(error.getErrorBody(), ErrorResponse.class);
                                if (response != null && response.error != null) {
                                    Log.e("ERREUR", response.toString());
                                    message = response.error.message;
                                }
                            }
                            EventBus.getDefault().post(new MarkStatusEvent(true, message));
                        }
                    }
                }, MarkStatus.class);
        // postJson sends the JSONObject built above and fills {accountKey} from params.
        UserAgentApiConfig.INSTANCE.getClient().postJson(POST_OPERATION_MARK, params, json, handler, requestKey);
    }

    /**
     * Assigns a subcategory to one operation via PUT and posts CategoryEvent; analytics records 0
     * on success and 1 on failure.
     */
    public static void updateCategory(String operationId, SubCategory category, final String requestKey) {

        HashMap<String, String> params = CommonUtils.singletonMap("operationId", operationId);

        final RequestCategory categoryRequest = new RequestCategory();
        // The subcategory id is sent as text, so an id of 42 becomes "42".
        categoryRequest.setSubcategory(Integer.toString(category.getId()));
        // Explicitly false, so the request names only this operation.
        categoryRequest.setApplyToAll(false);

        long startTime = System.currentTimeMillis();
        ResponseHandler<CommonModel> handler = new ResponseHandler<>(
                new ResponseHandler.ResponseCallback<CommonModel>() {
                    @Override
                    public void onSuccess(CommonModel response) {
                        long deltaTime = System.currentTimeMillis() - startTime;
                        androidx.core.content.util.AppUtils.logResponseTime(requestKey, PUT_CATEGORY, deltaTime);
                        // Called inside the callback, so the metric is sent only once the server
                        // has answered.
                        OperationApi.trackCategorize(requestKey, 0);
                        EventBus.getDefault().post(new CategoryEvent(response));
                    }

                    @Override
                    public void onFailure(ANError error, ResponseHandler.FailureKind kind) {
                        androidx.core.content.util.AppUtils.logFailure(requestKey, PUT_CATEGORY, error.getErrorCode());
                        // Records 1 for any failure, unlike the tag and note helpers which receive
                        // the raw error code.
                        OperationApi.trackCategorize(requestKey, 1);
                        String message = "Une erreur est survenue";
                        if (kind != ResponseHandler.FailureKind.OTHER) {
                            ApiRequest<CategoryEvent> request = new ApiRequest<>();
                            request.url = error.getResponse().request().method();
                            request.path = PUT_CATEGORY;
                            request.key = requestKey;
                            // The retry body is the same RequestCategory serialised to JSON, so a
                            // retried call sends the same subcategory.
                            request.body = new Gson().toJson(categoryRequest);
                            request.pathParams = params;
                            request.successEvent = new CategoryEvent();
                            request.errorEvent = new CategoryEvent(true, "Une erreur est survenue");
                            request.responseType = CommonModel.class;
                            androidx.core.content.util.AppUtils.handleError(error, kind, request);
                        } else {
                            if (error.getErrorBody() != null) {
                                ErrorResponse response = new Gson().fromJson(error.getErrorBody(), ErrorResponse.class);
                                if (response != null && response.error != null) {
                                    Log.e("ERREUR", response.toString());
                                    message = response.error.message;
                                }
                            }
                            EventBus.getDefault().post(new CategoryEvent(true, message));
                        }
                    }
                }, CommonModel.class);
        // Goes to PUT_CATEGORY, whose path matches PUT_OPERATION; only the body separates a
        // category change from a label or tag change.
        UserAgentApiConfig.INSTANCE.getClient().put(PUT_CATEGORY, params, categoryRequest, handler, requestKey);
    }

    /**
     * Saves a label and a comment on one operation and posts OperationLabelCommentEvent; note-edit
     * analytics is sent on both outcomes.
     */
    public static void updateLabelComment(String operationId, String label, String comment, final String requestKey) {

        HashMap<String, String> params = CommonUtils.singletonMap("operationId", operationId);

        // Both fields are set from the arguments as given; a null label or comment is passed on
        // unchanged to the serialiser.
        final RequestOperationLabelComment labelComment = new RequestOperationLabelComment();
        labelComment.setLabel(label);
        labelComment.setComment(comment);

        long startTime = System.currentTimeMillis();
        ResponseHandler<CommonModel> handler = new ResponseHandler<>(
                new ResponseHandler.ResponseCallback<CommonModel>() {
                    @Override
                    public void onSuccess(CommonModel response) {
                        long deltaTime = System.currentTimeMillis() - startTime;
                        androidx.core.content.util.AppUtils.logResponseTime(requestKey, PUT_OPERATION, deltaTime);
                        // Passes 0, which trackNoteEdit reports as no error.
                        OperationApi.trackNoteEdit(requestKey, 0);
                        EventBus.getDefault().post(new OperationLabelCommentEvent(response));
                    }

                    @Override
                    public void onFailure(ANError error, ResponseHandler.FailureKind kind) {
                        androidx.core.content.util.AppUtils.logFailure(requestKey, PUT_OPERATION, error.getErrorCode());
                        // The raw error code is passed, and trackNoteEdit turns it into a flag:
                        // 400 gives 1, and a code of 0 is reported as 0.
                        OperationApi.trackNoteEdit(requestKey, error.getErrorCode());
                        String message = "Une erreur est survenue";
                        if (kind != ResponseHandler.FailureKind.OTHER) {
                            ApiRequest<OperationLabelCommentEvent> request = new ApiRequest<>();
                            request.url = error.getResponse().request().method();
                            request.path = PUT_OPERATION;
                            request.key = requestKey;
                            // Same request object serialised again, so a retry carries the same
                            // label and comment.
                            request.body = new Gson().toJson(labelComment);
                            request.pathParams = params;
                            request.successEvent = new OperationLabelCommentEvent();
                            request.errorEvent = new OperationLabelCommentEvent(true, "Une erreur est survenue");
                            request.responseType = CommonModel.class;
                            androidx.core.content.util.AppUtils.handleError(error, kind, request);
                        } else {
                            if (error.getErrorBody() != null) {
                                ErrorResponse response = new Gson().fromJson(error.getErrorBody(), ErrorResponse.class);
                                if (response != null && response.error != null) {
                                    Log.e("ERREUR", response.toString());
                                    message = response.error.message;
                                }
                            }
                            EventBus.getDefault().post(new OperationLabelCommentEvent(true, message));
                        }
                    }
                }, CommonModel.class);
        // Shares the PUT_OPERATION endpoint with updateTags; the body fields decide what is
        // changed.
        UserAgentApiConfig.INSTANCE.getClient().put(PUT_OPERATION, params, labelComment, handler, requestKey);
    }

    /**
     * Sends the given tag list for one operation with replaceTags set, and posts
     * OperationTagsEvent; tag-add analytics is sent on both outcomes.
     */
    public static void updateTags(String operationId, List<String> tags, final String requestKey) {

        HashMap<String, String> params = CommonUtils.singletonMap("operationId", operationId);

        final TagsRequest tagsRequest = new TagsRequest();
        // Set to true on every call from this method, with the caller's list placed in the same
        // request.
        tagsRequest.replaceTags = true;
        tagsRequest.tags = tags;

        long startTime = System.currentTimeMillis();
        ResponseHandler<CommonModel> handler = new ResponseHandler<>(
                new ResponseHandler.ResponseCallback<CommonModel>() {
                    @Override
                    public void onSuccess(CommonModel response) {
                        long deltaTime = System.currentTimeMillis() - startTime;
                        androidx.core.content.util.AppUtils.logResponseTime(requestKey, PUT_OPERATION, deltaTime);
                        // 0 means success to trackTagAdd.
                        OperationApi.trackTagAdd(requestKey, 0);
                        EventBus.getDefault().post(new OperationTagsEvent(response));
                    }

                    @Override
                    public void onFailure(ANError error, ResponseHandler.FailureKind kind) {
                        androidx.core.content.util.AppUtils.logFailure(requestKey, PUT_OPERATION, error.getErrorCode());
                        // The raw error code is collapsed to 0 or 1 inside trackTagAdd.
                        OperationApi.trackTagAdd(requestKey, error.getErrorCode());
                        String message = "Une erreur est survenue";
                        if (kind != ResponseHandler.FailureKind.OTHER) {
                            ApiRequest<OperationTagsEvent> request = new ApiRequest<>();
                            request.url = error.getResponse().request().method();
                            request.path = PUT_OPERATION;
                            request.key = requestKey;
                            request.pathParams = params;
                            // The retry body is this same TagsRequest serialised, so the list a
                            // retry sends is the one the request holds at that moment.
                            request.body = new Gson().toJson(tagsRequest);
                            request.successEvent = new OperationTagsEvent();
                            request.errorEvent = new OperationTagsEvent(true, "Une erreur est survenue");
                            request.responseType = CommonModel.class;
                            androidx.core.content.util.AppUtils.handleError(error, kind, request);
                        } else {
                            if (error.getErrorBody() != null) {
                                ErrorResponse response = new Gson().fromJson(error.getErrorBody(), ErrorResponse.class);
                                if (response != null && response.error != null) {
                                    Log.e("ERREUR", response.toString());
                                    message = response.error.message;
                                }
                            }
                            EventBus.getDefault().post(new OperationTagsEvent(true, message));
                        }
                    }
                }, CommonModel.class);
        // put serialises tagsRequest as the body and fills {operationId} from params.
        UserAgentApiConfig.INSTANCE.getClient().put(PUT_OPERATION, params, tagsRequest, handler, requestKey);
    }

    /**
     * Sends the whole AccountSplit as the body of a PUT keyed by its parent operation's id, and
     * reports the result with EmptyEvent only.
     */
    public static void splitOperation(final AccountSplit split, final String requestKey) {

        // A raw HashMap because the parent id's type is taken as returned by getId(); it is filled
        // into {parentOperationId}.
        HashMap params = new HashMap<>();
        params.put("parentOperationId", split.getParentOperation().getId());

        long startTime = System.currentTimeMillis();
        ResponseHandler<CommonModel> handler = new ResponseHandler<>(
                new ResponseHandler.ResponseCallback<CommonModel>() {
                    @Override
                    public void onSuccess(CommonModel response) {
                        // Only a body with success set posts EmptyEvent and records timing. A body
                        // with success false posts an error EmptyEvent.
                        if (response.success) {
                            // Elapsed time is computed only here, so failed-but-answered splits
                            // are not timed.
                            long deltaTime = System.currentTimeMillis() - startTime;
                            androidx.core.content.util.AppUtils.logResponseTime(requestKey, PUT_SPLIT_OPERATION, deltaTime);
                            EventBus.getDefault().post(new EmptyEvent());
                        } else {
                            EventBus.getDefault().post(new EmptyEvent(true, "Une erreur est survenue"));
                        }
                    }

                    @Override
                    public void onFailure(ANError error, ResponseHandler.FailureKind kind) {
                        androidx.core.content.util.AppUtils.logFailure(requestKey, PUT_SPLIT_OPERATION, error.getErrorCode());
                        String message = "Une erreur est survenue";
                        if (kind != ResponseHandler.FailureKind.OTHER) {
                            ApiRequest<EmptyEvent> request = new ApiRequest<>();
                            request.url = error.getResponse().request().method();
                            request.path = PUT_SPLIT_OPERATION;
                            request.key = requestKey;
                            request.pathParams = params;
                            // The full split object is serialised for a retry, so a reissued call
                            // sends the same parts as the first attempt.
                            request.body = new Gson().toJson(split);
                            request.responseType = CommonModel.class;
                            request.successEvent = new EmptyEvent();
                            // This default event matches the one posted when the body reports
                            // success false, so receivers see the same text for both.
                            request.errorEvent = new EmptyEvent(true, "Une erreur est survenue");
                            androidx.core.content.util.AppUtils.handleError(error, kind, request);
                        } else {
                            if (error.getErrorBody() != null) {
                                ErrorResponse response = new Gson().fromJson(error.getErrorBody(), ErrorResponse.class);
                                if (response != null && response.error != null) {
                                    Log.e("ERREUR", response.toString());
                                    message = response.error.message;
                                }
                            }
                            EventBus.getDefault().post(new EmptyEvent(true, message));
                        }
                    }
                }, CommonModel.class);
        // put sends the split object itself as the body.
        UserAgentApiConfig.INSTANCE.getClient().put(PUT_SPLIT_OPERATION, params, split, handler, requestKey);
    }

    /**
     * Loads tag suggestions and posts SuggestedTagsEvent; fragmentId is used as the request key
     * for logging, the client call and any retry.
     */
    public static void fetchSuggestedTags(final String fragmentId) {

        // Always asks the server to leave out reserved tags.
        HashMap<String, String> query = CommonUtils.singletonMap("includeReservedTags", "false");

        // List Type captured for Gson, as in the summary methods, and reused on the retry request.
        final Type responseType = new TypeToken<ArrayList<SuggestedTags>>() {
        }.getType();

        long startTime = System.currentTimeMillis();
        ResponseHandler<ArrayList<SuggestedTags>> handler = new ResponseHandler<>(
                new ResponseHandler.ResponseCallback<ArrayList<SuggestedTags>>() {
                    @Override
                    public void onSuccess(ArrayList<SuggestedTags> response) {
                        long deltaTime = System.currentTimeMillis() - startTime;
                        androidx.core.content.util.AppUtils.logResponseTime(fragmentId, GET_SUGGESTED_TAGS, deltaTime);
                        EventBus.getDefault().post(new SuggestedTagsEvent(response));
                    }

                    @Override
                    public void onFailure(ANError error, ResponseHandler.FailureKind kind) {
                        androidx.core.content.util.AppUtils.logFailure(fragmentId, GET_SUGGESTED_TAGS, error.getErrorCode());
                        String message = "Une erreur est survenue";

                        if (kind != ResponseHandler.FailureKind.OTHER) {
                            ApiRequest<SuggestedTagsEvent> request = new ApiRequest<>();
                            request.url = error.getResponse().request().method();
                            request.path = GET_SUGGESTED_TAGS;
                            request.key = fragmentId;
                            // The retry request carries only the query map, since this path has no
                            // placeholder besides the user hash.
                            request.queryParams = query;
                            request.successEvent = new SuggestedTagsEvent();
                            request.errorEvent = new SuggestedTagsEvent(true, "Une erreur est survenue");
                            request.responseType = responseType;
                            androidx.core.content.util.AppUtils.handleError(error, kind, request);
                        } else {
                            if (error.getErrorBody() != null) {
                                ErrorResponse response = new Gson().fromJson(error.getErrorBody(), ErrorResponse.class);
                                if (response != null && response.error != null) {
                                    Log.e("ERREUR", response.toString());
                                    message = response.error.message;
                                }
                            }
                            EventBus.getDefault().post(new SuggestedTagsEvent(true, message));
                        }
                    }
                }, responseType);
        // getWithQuery takes no path map because only the query is needed.
        UserAgentApiConfig.INSTANCE.getClient().getWithQuery(GET_SUGGESTED_TAGS, query, handler, fragmentId);
    }

    /**
     * Loads a card's deferred operations and posts DeferredOperationsEvent; fragmentId serves as
     * the request key throughout.
     */
    public static void fetchDeferredOperations(final String accountId, final String month, final String fragmentId) {

        // The caller's accountId is placed under the resourceId name that the path template
        // expects.
        HashMap<String, String> params = CommonUtils.singletonMap("resourceId", accountId);
        HashMap<String, String> query = new HashMap<>();
        // When month is null no actionToken is sent, so the query map stays empty.
        if (month != null) {
            query.put("actionToken", month);
        }

        long startTime = System.currentTimeMillis();
        ResponseHandler<DeferredOperationsResponse> handler = new ResponseHandler<>(
                new ResponseHandler.ResponseCallback<DeferredOperationsResponse>() {
                    @Override
                    public void onSuccess(DeferredOperationsResponse response) {
                        long deltaTime = System.currentTimeMillis() - startTime;
                        androidx.core.content.util.AppUtils.logResponseTime(fragmentId, GET_DEFERRED_OPERATIONS, deltaTime);
                        EventBus.getDefault().post(new DeferredOperationsEvent(response));
                    }

                    @Override
                    public void onFailure(ANError error, ResponseHandler.FailureKind kind) {
                        androidx.core.content.util.AppUtils.logFailure(fragmentId, GET_DEFERRED_OPERATIONS, error.getErrorCode());

                        if (kind != ResponseHandler.FailureKind.OTHER) {
                            ApiRequest<DeferredOperationsEvent> request = new ApiRequest<>();
                            request.url = error.getResponse().request().method();
                            request.pathParams = params;
                            request.queryParams = query;
                            request.path = GET_DEFERRED_OPERATIONS;
                            request.key = fragmentId;
                            request.successEvent = new DeferredOperationsEvent();
                            request.errorEvent = new DeferredOperationsEvent(true, "Une erreur est survenue");
                            request.responseType = DeferredOperationsResponse.class;
                            androidx.core.content.util.AppUtils.handleError(error, kind, request);
                        } else {
                            // Declared only in the OTHER branch, and this route does not log the
                            // parsed body.
                            String message = "Une erreur est survenue";
                            if (error.getErrorBody() != null) {
                                Gson builder = new Gson();
                                ErrorResponse response = builder.fromJson(error.getErrorBody(), ErrorResponse.class);
                                if (response != null && response.error != null) {
                                    message = response.error.message;
                                }
                            }
                            EventBus.getDefault().post(new DeferredOperationsEvent(true, message));
                        }
                    }
                }, DeferredOperationsResponse.class);
        // Path and query maps go together through getWithParams, and both are stored on any retry
        // request.
        UserAgentApiConfig.INSTANCE.getClient().getWithParams(GET_DEFERRED_OPERATIONS, params, query, handler, fragmentId);
    }

    /**
     * Lists incoming operations for one account and posts IncomingOperationsEvent; the
     * withoutCreditCards flag is always sent.
     */
    public static void fetchIncomingOperations(String accountId, boolean withoutCreditCards, final String requestKey) {

        // The accountId argument is stored under accountKey to fill the {accountKey} placeholder
        // of GET_INCOMINGS.
        HashMap<String, String> params = CommonUtils.singletonMap("accountKey", accountId);
        HashMap<String, String> query = new HashMap<>();
        // String.valueOf turns the boolean into "true" or "false", so a value is sent in every
        // call.
        query.put("withoutCreditCards", String.valueOf(withoutCreditCards));

        // List Type for Gson, captured with TypeToken because of erasure.
        final Type responseType = new TypeToken<ArrayList<IncomingOperation>>() {
        }.getType();

        long startTime = System.currentTimeMillis();
        ResponseHandler<ArrayList<IncomingOperation>> handler = new ResponseHandler<>(
                new ResponseHandler.ResponseCallback<ArrayList<IncomingOperation>>() {
                    @Override
                    public void onSuccess(ArrayList<IncomingOperation> response) {
                        long deltaTime = System.currentTimeMillis() - startTime;
                        androidx.core.content.util.AppUtils.logResponseTime(requestKey, GET_INCOMINGS, deltaTime);
                        EventBus.getDefault().post(new IncomingOperationsEvent(response));
                    }

                    @Override
                    public void onFailure(ANError error, ResponseHandler.FailureKind kind) {
                        androidx.core.content.util.AppUtils.logFailure(requestKey, GET_INCOMINGS, error.getErrorCode());
                        String message = "Une erreur est survenue";

                        if (kind != ResponseHandler.FailureKind.OTHER) {
                            ApiRequest<IncomingOperationsEvent> request = new ApiRequest<>();
                            request.url = error.getResponse().request().method();
                            request.path = GET_INCOMINGS;
                            request.key = requestKey;
                            // Both maps are stored so a retry rebuilds the same URL and query
                            // string.
                            request.queryParams = query;
                            request.pathParams = params;
                            request.successEvent = new IncomingOperationsEvent();
                            request.errorEvent = new IncomingOperationsEvent(true, "Une erreur est survenue");
                            request.responseType = responseType;
                            androidx.core.content.util.AppUtils.handleError(error, kind, request);
                        } else {
                            if (error.getErrorBody() != null) {
                                ErrorResponse response = new Gson().fromJson(error.getErrorBody(), ErrorResponse.class);
                                if (response != null && response.error != null) {
                                    Log.e("ERREUR", response.toString());
                                    message = response.error.message;
                                }
                            }
                            EventBus.getDefault().post(new IncomingOperationsEvent(true, message));
                        }
                    }
                }, responseType);
        // getWithParams fills {accountKey} and appends withoutCreditCards.
        UserAgentApiConfig.INSTANCE.getClient().getWithParams(GET_INCOMINGS, params, query, handler, requestKey);
    }


    /**
     * Asks which categories an operation may take and posts CategoryListEvent with the list or an
     * error.
     */
    public static void fetchEligibleCategories(String operationId, final String requestKey) {

        // Named params, but it is sent as a query parameter, because GET_ELIGIBLE_CATEGORY has no
        // operation placeholder.
        HashMap<String, String> params = CommonUtils.singletonMap("operationId", operationId);

        // List Type for Gson, built as in the other list methods.
        final Type responseType = new TypeToken<ArrayList<Category>>() {
        }.getType();

        long startTime = System.currentTimeMillis();
        ResponseHandler<ArrayList<Category>> handler = new ResponseHandler<>(
                new ResponseHandler.ResponseCallback<ArrayList<Category>>() {
                    @Override
                    public void onSuccess(ArrayList<Category> response) {
                        long deltaTime = System.currentTimeMillis() - startTime;
                        androidx.core.content.util.AppUtils.logResponseTime(requestKey, GET_ELIGIBLE_CATEGORY, deltaTime);
                        EventBus.getDefault().post(new CategoryListEvent(response));
                    }

                    @Override
                    public void onFailure(ANError error, ResponseHandler.FailureKind kind) {
                        androidx.core.content.util.AppUtils.logFailure(requestKey, GET_ELIGIBLE_CATEGORY, error.getErrorCode());
                        String message = "Une erreur est survenue";

                        if (kind != ResponseHandler.FailureKind.OTHER) {
                            ApiRequest<CategoryListEvent> request = new ApiRequest<>();
                            request.url = error.getResponse().request().method();
                            request.path = GET_ELIGIBLE_CATEGORY;
                            request.key = requestKey;
                            // Stored as queryParams, matching how the map is sent in the first
                            // call.
                            request.queryParams = params;
                            request.successEvent = new CategoryListEvent();
                            request.errorEvent = new CategoryListEvent(true, "Une erreur est survenue");
                            request.responseType = responseType;
                            androidx.core.content.util.AppUtils.handleError(error, kind, request);
                        } else {
                            if (error.getErrorBody() != null) {
                                ErrorResponse response = new Gson().fromJson(error.getErrorBody(), ErrorResponse.class);
                                if (response != null && response.error != null) {
                                    Log.e("ERREUR", response.toString());
                                    message = response.error.message;
                                }
                            }
                            // Receivers of CategoryListEvent get this error form when the OTHER
                            // route applies.
                            EventBus.getDefault().post(new CategoryListEvent(true, message));
                        }
                    }
                }, responseType);
        // getWithQuery appends operationId to the query string of the fixed path.
        UserAgentApiConfig.INSTANCE.getClient().getWithQuery(GET_ELIGIBLE_CATEGORY, params, handler, requestKey);
    }



}
