/*
 * Wraps the cash-transfer and saved-recipient server endpoints: each request method issues one
 * call through the ApiClient singleton and reports the outcome only by posting an event on the
 * default EventBus, never by returning a value. Success handlers cast the parsed response to the
 * model type given to ResponseHandler and post it inside the matching event. Failures of any kind
 * other than OTHER are packed into a RetryRequest, which holds the method, URL template, maps,
 * body, response type and the events to post, and is handed to AppUtils.handleError. OTHER
 * failures parse the error body as an ErrorResponse and post an error event with the server
 * message or a default message. The recipient calls chain by type: prepareRecipient yields an
 * AddRecipientPrepare for checkRecipient, whose CheckRecipient result feeds confirmRecipient.
 */
package com.gallario.android.clients.cashtransfer.request;

import android.os.Bundle;
import android.util.Log;

import com.gallario.android.clients.cashtransfers.event.AddRecipientCheckEvent;
import com.gallario.android.clients.cashtransfers.event.AddRecipientConfirmEvent;
import com.gallario.android.clients.cashtransfers.event.AddRecipientPrepareEvent;
import com.gallario.android.clients.cashtransfers.event.CashTransferCheckEvent;
import com.gallario.android.clients.cashtransfers.event.CashTransferConfirmEvent;
import com.gallario.android.clients.cashtransfers.event.CashTransferDeleteEvent;
import com.gallario.android.clients.cashtransfers.event.CashTransferDetailsEvent;
import com.gallario.android.clients.cashtransfers.event.CashTransferPrepareEditEvent;
import com.gallario.android.clients.cashtransfers.event.CashTransferPrepareEvent;
import com.gallario.android.clients.cashtransfers.event.PermanentCashTransferEvent;
import com.gallario.android.clients.cashtransfers.event.PonctualCashTransferEvent;
import com.gallario.android.clients.cashtransfers.event.RecipientDetailsEvent;
import com.gallario.android.clients.cashtransfers.event.RecipientDetailsFormEvent;
import com.gallario.android.clients.cashtransfers.event.RecipientListEvent;
import com.gallario.android.clients.cashtransfers.event.RemoveRecipientEvent;
import com.gallario.android.clients.cashtransfers.model.AddRecipientPrepare;
import com.gallario.android.clients.cashtransfers.model.CashTransferConfirm;
import com.gallario.android.clients.cashtransfers.model.CashTransferData;
import com.gallario.android.clients.cashtransfers.model.CashTransferDetails;
import com.gallario.android.clients.cashtransfers.model.CashTransferPermanentResponse;
import com.gallario.android.clients.cashtransfers.model.CashTransferPrepare;
import com.gallario.android.clients.cashtransfers.model.CashTransferPunctualResponse;
import com.gallario.android.clients.cashtransfers.model.CheckRecipient;
import com.gallario.android.clients.cashtransfers.model.RecipientAccount;
import com.gallario.android.clients.cashtransfers.model.RecipientCategory;
import com.gallario.android.clients.cashtransfers.model.RecipientDetails;
import com.gallario.android.clients.cashtransfers.model.RecipientResponse;
import com.gallario.android.clients.cashtransfers.model.RequestRecipientDetails;
import com.gallario.android.clients.core.api.ApiClient;
import com.gallario.android.clients.core.api.BaseLegacyApi;
import com.gallario.android.clients.core.model.error.ErrorItem;
import com.gallario.android.clients.core.model.error.ErrorResponse;
import com.gallario.android.clients.retry.RetryRequest;
import com.gallario.android.clients.tracking.AtInternetTracker;
import com.gallario.android.clients.tracking.CrashReporter;

import app.api.ResponseHandler;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All members are static and the class holds no mutable state of its own; each request's arguments
 * and maps are captured as final locals by its anonymous callback, so the failure branch can
 * rebuild the same call for a retry. The tag argument of every request method is passed unchanged
 * to ApiClient and stored on the RetryRequest.
 */
public class CashTransferApi extends BaseLegacyApi {
    /**
     * Urls
     */

    private static final String GET_DEBIT_ACCOUNTS_LIST = "/_user_/_{userHash}_/bank/cashtransfer/debitaccountlist";

    /**
     * Has no placeholder beyond the user segment, so deleteCashTransfer sends agency, reference
     * and accountKey as query parameters instead of path values.
     */
    private static final String DELETE_CASH_TRANSFER = "/_user_/_{userHash}_/bank/cashtransfer/cashtransfer";
    /**
     * The {transferId} segment is filled from the "transferId" key of the map that
     * getCashTransferDetails passes as path parameters.
     */
    private static final String GET_CASH_TRANSFER_DETAILS = "/_user_/_{userHash}_/bank/cashtransfer/cashtransfer/{transferId}";
    /**
     * The {accountKey} segment is filled from the map key of the same name built in
     * getOneTimeCashTransfers.
     */
    private static final String GET_ONE_TIME_CASH_TRANSFERS = "/_user_/_{userHash}_/bank/cashtransfer/onetimecashtransfers/{accountKey}";
    /**
     * Same {accountKey} path filling as the one-time list, used by getPermanentCashTransfers.
     */
    private static final String GET_PERMANENT_CASH_TRANSFERS = "/_user_/_{userHash}_/bank/cashtransfer/standingordercashtransfers/{accountKey}";
    /**
     * Shared by prepareCashTransfer and prepareCashTransferEdit; the two differ only in the query
     * parameters they send and the event class they post.
     */
    private static final String GET_PREPARE_CASH_TRANSFER = "/_user_/_{userHash}_/bank/cashtransfer/prepare";
    private static final String GET_PREPARE_CASH_TRANSFER_DATA_ID = "/_user_/_{userHash}_/bank/cashtransfer/prepare/{dataId}";
    /**
     * Fetched by prepareRecipient, with the optional cashTransferResourceId sent as a JSON object
     * rather than a map.
     */
    private static final String GET_PREPARE_RECIPIENT = "/_user_/_{userHash}_/bank/cashtransfer/preparerecipient";
    /**
     * Read by getRecipients, whose parsed response is a list of RecipientCategory rather than a
     * single object.
     */
    private static final String GET_RECIPIENT = "/_user_/_{userHash}_/bank/cashtransfer/recipients";
    /**
     * Has no path placeholder for the account, so getRecipientDetails sends accountKey as a query
     * parameter.
     */
    private static final String GET_RECIPIENT_DETAILS = "/_user_/_{userHash}_/bank/cashtransfer/recipient";
    /**
     * The {dataId} placeholder in this and the next three templates is filled from a map holding a
     * single "dataId" entry.
     */
    private static final String POST_CHECK_CASH_TRANSFER = "/_user_/_{userHash}_/bank/cashtransfer/check/{dataId}";
    private static final String POST_CHECK_RECIPIENT = "/_user_/_{userHash}_/bank/cashtransfer/checkrecipient/{dataId}";
    private static final String POST_CONFIRM_CASH_TRANSFER = "/_user_/_{userHash}_/bank/cashtransfer/confirm/{dataId}";
    private static final String POST_CONFIRM_RECIPIENT = "/_user_/_{userHash}_/bank/cashtransfer/confirmrecipient/{dataId}";
    /**
     * The account to remove travels in the JSON body, not in the path.
     */
    private static final String POST_REMOVE_RECIPIENT = "/_user_/_{userHash}_/bank/cashtransfer/removerecipient";
    /**
     * Used with a PUT whose path map is null, so only the body identifies the recipient.
     */
    private static final String PUT_RECIPIENT_DETAILS = "/_user_/_{userHash}_/bank/cashtransfer/recipientdetails";

    /**
     * Check cash transfer
     *
     * @param dataId the data id
     * @param step   the form step whose errors are kept
     * @param data   the cash transfer data
     * @param tag    return tag
     */
    public static void checkCashTransfer(final String dataId, final String step, final CashTransferData data, final String tag) {
        // Despite its name, this map supplies the {dataId} path value; the retry stores it as
        // pathParams so a replay targets the same URL.
        final HashMap<String, String> headers = new HashMap<>();
        headers.put("dataId", dataId);
        // Despite its name, this map carries the "step" query parameter; the same map later
        // selects which field errors are kept on failure.
        final HashMap<String, String> listener = new HashMap<>();
        listener.put("step", step);

        // The data object is the request body; the response is parsed as a CashTransferPrepare,
        // the same model that the prepare calls return.
        ApiClient.Companion.getInstance().postWithQuery(POST_CHECK_CASH_TRANSFER, headers, listener, data, new ResponseHandler<>(new ResponseHandler.ResponseCallback() {
            @Override
            public void onSuccess(final Object responseObject) {
                // The cast relies on the ResponseHandler having been built with
                // CashTransferPrepare.class at the end of this call.
                final CashTransferPrepare response = (CashTransferPrepare) responseObject;
                EventBus.getDefault().post(new CashTransferCheckEvent(response));
            }

            @Override
            public void onFailure(com.androidnetworking.error.ANError anError, ResponseHandler.FailureKind kind) {
                // Only OTHER failures are handled inline here; every other kind is turned into a
                // replayable description and delegated to AppUtils.handleError.
                if (kind != ResponseHandler.FailureKind.OTHER) {
                    final RetryRequest retryRequest = new RetryRequest<>();
                    // The HTTP method is read back from the failed response's request instead of
                    // being written out, so the replay repeats whatever verb postWithQuery used.
                    retryRequest.requestMethod = anError.getResponse().request().method();
                    retryRequest.url = POST_CHECK_CASH_TRANSFER;
                    retryRequest.tag = tag;
                    retryRequest.pathParams = headers;
                    retryRequest.queryParams = listener;
                    retryRequest.body = data;
                    // The success event is built without a payload and the error event with the
                    // default message, so whatever replays the request has an event of the same
                    // class as the first attempt.
                    retryRequest.successEvent = new CashTransferCheckEvent();
                    retryRequest.errorEvent = new CashTransferCheckEvent(true, "Une erreur est survenue");
                    retryRequest.responseType = CashTransferPrepare.class;
                    androidx.core.content.util.AppUtils.handleError(anError, kind, retryRequest);
                }
                else if (anError != null && anError.getErrorBody() != null) {
                    Gson gson = new Gson();
                    ErrorResponse errorResponse = gson.fromJson(anError.getErrorBody(), ErrorResponse.class);
                    // The default stays in place when Gson yields null or the response has no
                    // error object; in that case errorsList also stays empty.
                    String errorMsg = "Une erreur est survenue";
                    List<ErrorItem> errorsList = new ArrayList<>();
                    if (errorResponse != null && errorResponse.error != null) {
                        Log.e("ERREUR", errorResponse.toString());
                        errorMsg = errorResponse.error.message;
                        // Field-level errors are only read when the top-level error object is
                        // present; a body with errors but no error object yields an empty list.
                        if (errorResponse.errors != null) {
                            errorsList = errorResponse.errors;
                            List<String> paramsList = new ArrayList<>();
                            boolean filterByStep = true;
                            // Maps the form step to the field targets it may report, so earlier
                            // steps hide errors about fields the user has not reached. Example:
                            // step "2" with server errors targeting "debit" and "amount" keeps
                            // only the "debit" item. A null step throws NullPointerException here,
                            // since switching on a String dereferences it.
                            switch (step) {
                                case "1":
                                    paramsList.add("debit");
                                    break;
                                case "2":
                                    paramsList.add("debit");
                                    paramsList.add("credit");
                                    break;
                                // Step "3" admits every field target listed; an error whose target
                                // is outside this list is still dropped at this step.
                                case "3":
                                    paramsList.add("debit");
                                    paramsList.add("credit");
                                    paramsList.add("amount");
                                    paramsList.add("label");
                                    paramsList.add("periodicStartDate");
                                    paramsList.add("periodicEndDate");
                                    paramsList.add("scheduledDate");
                                    paramsList.add("smsNumber");
                                    paramsList.add("scheduling");
                                    paramsList.add("schedulingType");
                                    paramsList.add("notice");
                                    paramsList.add("mailMessage");
                                    paramsList.add("sentDate");
                                    paramsList.add("mailAddress");
                                    break;
                                default:
                                    // Unknown step: every error is kept
                                    filterByStep = false;
                                    break;
                            }
                            // Filtering copies matches into a new list in server order, leaving
                            // the parsed ErrorResponse list untouched.
                            if (filterByStep) {
                                final List<ErrorItem> filteredList = new ArrayList<>();
                                for (final ErrorItem item : errorsList) {
                                    // An item with a null target is dropped, because the whitelist
                                    // never contains null and contains(null) returns false.
                                    if (paramsList.contains(item.target)) {
                                        filteredList.add(item);
                                    }
                                }
                                errorsList = filteredList;
                            }
                        }
                    }
                    // Posted for every OTHER failure with a body, carrying the server message, or
                    // the default one, plus the filtered field errors.
                    EventBus.getDefault().post(new CashTransferCheckEvent(true, errorMsg, errorsList));
                }
                else {
                    EventBus.getDefault().post(new CashTransferCheckEvent(true, "Une erreur est survenue"));
                }
            }
        }, CashTransferPrepare.class), tag);
    }

    /**
     * Confirm cash transfer
     *
     * @param dataId the data id
     * @param data   the cash transfer data
     * @param tag    return tag
     */
    public static void confirmCashTransfer(final String dataId, final CashTransferData data, final String tag) {
        // The single "dataId" entry fills {dataId} in the confirm URL and is reused as pathParams
        // on retry.
        final HashMap<String, String> headers = new HashMap<>();
        headers.put("dataId", dataId);

        // Tracked before the request is sent, so it fires once per call whatever the outcome.
        AtInternetTracker.trackAtInternetEvent("customer.accounts_cashtransfer", "confirm");

        // The ResponseHandler here is built without a response type, and onSuccess treats the
        // result as a raw String; the model is parsed manually below.
        ApiClient.Companion.getInstance().post(CashTransferApi.POST_CONFIRM_CASH_TRANSFER, headers, data, new ResponseHandler<>(new ResponseHandler.ResponseCallback() {
            @Override
            public void onSuccess(final Object responseObject) {
                final String response = (String) responseObject;
                final Gson gson = new Gson();
                // Gson parses the raw body into CashTransferConfirm; a body that is not valid JSON
                // makes fromJson throw inside onSuccess.
                final Object parsed = gson.fromJson(response, CashTransferConfirm.class);
                // The parsed object goes through Class.cast on the type returned by toBoxedType; a
                // mismatching object would raise ClassCastException before any event is posted.
                final CashTransferConfirm cashTransferConfirm = (CashTransferConfirm) androidx.core.content.util.AppUtils.toBoxedType(CashTransferConfirm.class)
                        .cast(parsed);
                // Checks that the raw body is a JSON object containing an "actions" array; the
                // array itself is not kept.
                try {
                    new JSONObject(response).getJSONArray("actions");
                }
                catch (final JSONException e) {

                    // A missing or mistyped "actions" field is only reported to the crash
                    // reporter; the success tracking and event below still run.
                    CrashReporter.recordException(e);
                }
                // A status of 0 marks a successful send for the shared tracking helper.
                CashTransferApi.trackCashTransferSent(data, 0);
                // Uses the same tracking category that trackCashTransferSent reports under, with a
                // "success" action.
                AtInternetTracker.trackAtInternetEvent("customer.accounts_cashtransfer_new", "success");

                EventBus.getDefault().post(new CashTransferConfirmEvent(cashTransferConfirm));
            }

            @Override
            public void onFailure(com.androidnetworking.error.ANError anError, ResponseHandler.FailureKind kind) {

                // Tracked before branching, so both retryable and OTHER failures are reported; the
                // ANError code is used, or 0 when anError is null.
                CashTransferApi.trackCashTransferSent(data, anError != null ? anError.getErrorCode() : 0);

                String errorMsg = "Une erreur est survenue";
                // The RetryRequest keeps the original data object as body, so a replay resends the
                // same transfer content.
                if (kind != ResponseHandler.FailureKind.OTHER) {
                    final RetryRequest retryRequest = new RetryRequest<>();
                    retryRequest.requestMethod = anError.getResponse().request().method();
                    retryRequest.url = POST_CONFIRM_CASH_TRANSFER;
                    retryRequest.tag = tag;
                    retryRequest.pathParams = headers;
                    retryRequest.body = data;
                    retryRequest.successEvent = new CashTransferConfirmEvent();
                    retryRequest.errorEvent = new CashTransferConfirmEvent(true, "Une erreur est survenue");
                    retryRequest.responseType = CashTransferConfirm.class;
                    androidx.core.content.util.AppUtils.handleError(anError, kind, retryRequest);
                }
                else {
                    if (anError != null && anError.getErrorBody() != null) {
                        final Gson gson = new Gson();
                        final ErrorResponse errorResponse = gson.fromJson(anError.getErrorBody(), ErrorResponse.class);
                        if (errorResponse != null && errorResponse.error != null) {
                            Log.e("ERREUR", errorResponse.toString());
                            errorMsg = errorResponse.error.message;
                        }
                    }
                    // Unlike checkCashTransfer, field-level errors are not forwarded; only the
                    // message reaches subscribers.
                    EventBus.getDefault().post(new CashTransferConfirmEvent(true, errorMsg));
                }
            }
        }), tag);
    }

    /**
     * Delete cash transfer
     *
     * @param agency     the agency
     * @param reference  the reference
     * @param accountKey the account key
     * @param tag        return tag
     */
    public static void deleteCashTransfer(final String agency, final String reference, final String accountKey, final String tag) {

        // Left empty because the delete URL has no placeholder beyond the user segment.
        final HashMap<String, String> headers = new HashMap<>();
        // All three identifiers are query parameters; the retry reuses this map as queryParams.
        final HashMap<String, String> params = new HashMap<>();

        params.put("agency", agency);
        params.put("reference", reference);
        params.put("accountKey", accountKey);

        // The response is still parsed as CashTransferDetails, and the retry declares that type
        // too, even though the success event carries nothing.
        ApiClient.Companion.getInstance().delete(CashTransferApi.DELETE_CASH_TRANSFER, headers, params, new ResponseHandler<>(new ResponseHandler.ResponseCallback() {
            @Override
            public void onSuccess(final Object responseObject) {
                final CashTransferDetails response = (CashTransferDetails) responseObject;

                // Subscribers only learn that the deletion succeeded; nothing from the response is
                // passed on.
                EventBus.getDefault().post(new CashTransferDeleteEvent());
            }

            @Override
            public void onFailure(com.androidnetworking.error.ANError anError, ResponseHandler.FailureKind kind) {
                String errorMsg = "Une erreur est survenue";
                if (kind != ResponseHandler.FailureKind.OTHER) {
                    final RetryRequest retryRequest = new RetryRequest<>();
                    retryRequest.requestMethod = anError.getResponse().request().method();
                    retryRequest.url = DELETE_CASH_TRANSFER;
                    retryRequest.tag = tag;
                    // Only queryParams are set on the retry; no path map is needed since the URL
                    // has no extra placeholder.
                    retryRequest.queryParams = params;
                    retryRequest.successEvent = new CashTransferDeleteEvent();
                    retryRequest.errorEvent = new CashTransferDeleteEvent(true, "Une erreur est survenue");
                    retryRequest.responseType = CashTransferDetails.class;
                    androidx.core.content.util.AppUtils.handleError(anError, kind, retryRequest);
                }
                else {
                    if (anError != null && anError.getErrorBody() != null) {
                        final Gson gson = new Gson();
                        final ErrorResponse errorResponse = gson.fromJson(anError.getErrorBody(), ErrorResponse.class);
                        if (errorResponse != null && errorResponse.error != null) {
                            Log.e("ERREUR", errorResponse.toString());
                            errorMsg = errorResponse.error.message;
                        }
                    }
                    EventBus.getDefault().post(new CashTransferDeleteEvent(true, errorMsg));
                }
            }
        }, CashTransferDetails.class), tag);
    }

    /**
     * Get cash transfer details
     *
     * @param transferId  {@link String} transfer identifier
     * @param accountKey  {@link String} account key
     * @param tag         {@link String} return tag
     */
    public static void getCashTransferDetails(final String transferId, final String accountKey, final String tag) {

        final HashMap<String, String> headers = new HashMap<>();
        // The single entry fills {transferId}; with a null transferId the map still holds the key
        // with a null value.
        headers.put("transferId", transferId);
        // Empty query map; the retry builds its own empty map instead of reusing this one.
        final HashMap<String, String> listener = new HashMap<>();

        ApiClient.Companion.getInstance().get(CashTransferApi.GET_CASH_TRANSFER_DETAILS, headers, listener, new ResponseHandler<>(new ResponseHandler.ResponseCallback() {

            @Override
            public void onSuccess(final Object responseObject) {
                final CashTransferDetails response = (CashTransferDetails) responseObject;
                // accountKey is never sent to the server; it is carried in the event so
                // subscribers can tie the details to the account they were shown from.
                EventBus.getDefault().post(new CashTransferDetailsEvent(response, accountKey));
            }

            @Override
            public void onFailure(com.androidnetworking.error.ANError anError, ResponseHandler.FailureKind kind) {
                String errorMsg = "Une erreur est survenue";
                if (kind != ResponseHandler.FailureKind.OTHER) {
                    final RetryRequest retryRequest = new RetryRequest<>();
                    retryRequest.requestMethod = anError.getResponse().request().method();
                    retryRequest.url = GET_CASH_TRANSFER_DETAILS;
                    retryRequest.tag = tag;
                    retryRequest.pathParams = headers;
                    retryRequest.queryParams = new HashMap<>();
                    // The success event is pre-seeded with accountKey, so a replayed success still
                    // carries the account even though the retry never sees this callback.
                    retryRequest.successEvent = new CashTransferDetailsEvent(accountKey);
                    retryRequest.errorEvent = new CashTransferDetailsEvent(true, "Une erreur est survenue");
                    retryRequest.responseType = CashTransferDetails.class;
                    androidx.core.content.util.AppUtils.handleError(anError, kind, retryRequest);
                }
                else {
                    if (anError != null && anError.getErrorBody() != null) {
                        final Gson gson = new Gson();
                        final ErrorResponse errorResponse = gson.fromJson(anError.getErrorBody(), ErrorResponse.class);
                        if (errorResponse != null && errorResponse.error != null) {
                            Log.e("ERREUR", errorResponse.toString());
                            errorMsg = errorResponse.error.message;
                        }
                    }
                    // The error event does not carry accountKey, unlike the success event.
                    EventBus.getDefault().post(new CashTransferDetailsEvent(true, errorMsg));
                }
            }
        }, CashTransferDetails.class), tag);
    }

    /**
     * Get one time Cash Transfers
     *
     * @param accountKey the account key
     * @param tag        return tag
     */
    public static void getOneTimeCashTransfers(final String accountKey, final String tag) {
        final HashMap<String, String> headers = new HashMap<>();
        // Fills {accountKey} in the one-time transfers URL.
        headers.put("accountKey", accountKey);
        final HashMap<String, String> listener = new HashMap<>();

        // Both query values are constants: cbFilter is always "withoutCB" and the pagination key
        // is always empty, so this method requests the same query on every call.
        listener.put("cbFilter", "withoutCB");
        listener.put("sepaPaginationKey", "");

        ApiClient.Companion.getInstance().get(CashTransferApi.GET_ONE_TIME_CASH_TRANSFERS, headers, listener, new ResponseHandler<>(new ResponseHandler.ResponseCallback() {
            @Override
            public void onSuccess(final Object responseObject) {
                final CashTransferPunctualResponse response = (CashTransferPunctualResponse) responseObject;
                // The event is posted with the whole response object; no filtering or pagination
                // happens on the client side.
                EventBus.getDefault().post(new PonctualCashTransferEvent(response));
            }

            @Override
            public void onFailure(com.androidnetworking.error.ANError anError, ResponseHandler.FailureKind kind) {
                String errorMsg = "Une erreur est survenue";
                if (kind != ResponseHandler.FailureKind.OTHER) {
                    final RetryRequest retryRequest = new RetryRequest<>();
                    retryRequest.requestMethod = anError.getResponse().request().method();
                    retryRequest.url = GET_ONE_TIME_CASH_TRANSFERS;
                    retryRequest.tag = tag;
                    retryRequest.pathParams = headers;
                    retryRequest.queryParams = listener;
                    // The retry reuses both the path and query maps, so a replay keeps the same
                    // constant filter values.
                    retryRequest.successEvent = new PonctualCashTransferEvent();
                    retryRequest.errorEvent = new PonctualCashTransferEvent(true, "Une erreur est survenue");
                    retryRequest.responseType = CashTransferPunctualResponse.class;
                    androidx.core.content.util.AppUtils.handleError(anError, kind, retryRequest);
                }
                else {
                    if (anError != null && anError.getErrorBody() != null) {
                        final Gson gson = new Gson();
                        final ErrorResponse errorResponse = gson.fromJson(anError.getErrorBody(), ErrorResponse.class);
                        if (errorResponse != null && errorResponse.error != null) {
                            Log.e("ERREUR", errorResponse.toString());
                            errorMsg = errorResponse.error.message;
                        }
                    }
                    EventBus.getDefault().post(new PonctualCashTransferEvent(true, errorMsg));
                }
            }
        }, CashTransferPunctualResponse.class), tag);
    }

    /**
     * Get permanent Cash Transfers
     *
     * @param accountKey is the key of the current account
     * @param tag        return tag
     */
    public static void getPermanentCashTransfers(final String accountKey, final String tag) {
        final HashMap<String, String> headers = new HashMap<>();
        // Fills {accountKey} in the standing-order URL.
        headers.put("accountKey", accountKey);
        final HashMap<String, String> listener = new HashMap<>();
        // Sends an empty pagination key as the one-time list does, but no cbFilter parameter.
        listener.put("sepaPaginationKey", "");

        ApiClient.Companion.getInstance().get(CashTransferApi.GET_PERMANENT_CASH_TRANSFERS, headers, listener,
            new ResponseHandler<>(new ResponseHandler.ResponseCallback() {
            @Override
            public void onSuccess(final Object responseObject) {
                final CashTransferPermanentResponse response = (CashTransferPermanentResponse) responseObject;
                // Posted as a PermanentCashTransferEvent, which is distinct from the event class
                // for one-time transfers, so the two lists can be loaded independently.
                EventBus.getDefault().post(new PermanentCashTransferEvent(response));
            }

            @Override
            public void onFailure(com.androidnetworking.error.ANError anError, ResponseHandler.FailureKind kind) {
                String errorMsg = "Une erreur est survenue";
                if (kind != ResponseHandler.FailureKind.OTHER) {
                    final RetryRequest retryRequest = new RetryRequest<>();
                    retryRequest.requestMethod = anError.getResponse().request().method();
                    retryRequest.url = GET_PERMANENT_CASH_TRANSFERS;
                    retryRequest.tag = tag;
                    retryRequest.pathParams = headers;
                    retryRequest.queryParams = listener;
                    // Same retry shape as the one-time list, with the permanent response type and
                    // event class.
                    retryRequest.successEvent = new PermanentCashTransferEvent();
                    retryRequest.errorEvent = new PermanentCashTransferEvent(true, "Une erreur est survenue");
                    retryRequest.responseType = CashTransferPermanentResponse.class;
                    androidx.core.content.util.AppUtils.handleError(anError, kind, retryRequest);
                } else {
                    if (anError != null && anError.getErrorBody() != null) {
                        final Gson gson = new Gson();
                        final ErrorResponse errorResponse = gson.fromJson(anError.getErrorBody(), ErrorResponse.class);
                        if (errorResponse != null && errorResponse.error != null) {
                            Log.e("ERREUR", errorResponse.toString());
                            errorMsg = errorResponse.error.message;
                        }
                    }
                    EventBus.getDefault().post(new PermanentCashTransferEvent(true, errorMsg));
                }
            }
        }, CashTransferPermanentResponse.class), tag);
    }

    /**
     * Track a sent cash transfer
     * @param status the HTTP error code, 0 on success or when unknown;
     * negative values are reported as 666
     */

    public static void trackCashTransferSent(final CashTransferData cashTransferData, final int status) {

        Bundle b = new Bundle();
        // getSchedulingType is called on the argument directly, so a null cashTransferData throws
        // NullPointerException; confirmCashTransfer passes its own non-final-checked data here on
        // both success and failure.
        b.putInt("mode", cashTransferData.getSchedulingType());
        // Example: a 404 error code gives "404", and 0 from a successful send gives "0".
        b.putString("error", Integer.toString(status < 0 ? 666 : status));

        // Reports under the same category that confirmCashTransfer uses for its success event,
        // with "sent" as action and a feature label.
        AtInternetTracker.trackAtInternetEventWithFeature("customer.accounts_cashtransfer_new", "sent", "cashtransferSent");
    }


    /**
     * Get saved recipients list
     *
     * @param tag the return tag
     */
    public static void getRecipients(final String tag) {
        // A TypeToken is needed because a Class object cannot express
        // ArrayList<RecipientCategory>; the same Type is given to the ResponseHandler and to the
        // retry.
        final Type type = new TypeToken<ArrayList<RecipientCategory>>() {
        }.getType();
        final HashMap<String, String> headers = new HashMap<>();
        // Sent as a query parameter, not a header, as the retry's queryParams assignment shows; it
        // is the only parameter of this call.
        headers.put("responseFormat", "true");

        ApiClient.Companion.getInstance().simpleGet(GET_RECIPIENT, headers, new ResponseHandler<>(new ResponseHandler.ResponseCallback() {

            @Override
            public void onSuccess(final Object response) {
                // An unchecked cast that depends on the ResponseHandler having parsed with the
                // list Type above.
                final ArrayList<RecipientCategory> recipientCategories = (ArrayList<RecipientCategory>) response;
                EventBus.getDefault().post(new RecipientListEvent(recipientCategories));
            }

            @Override
            public void onFailure(com.androidnetworking.error.ANError anError, ResponseHandler.FailureKind kind) {
                String errorMsg = "Une erreur est survenue";
                if (kind != ResponseHandler.FailureKind.OTHER) {
                    final RetryRequest retryRequest = new RetryRequest<>();
                    retryRequest.requestMethod = anError.getResponse().request().method();
                    retryRequest.url = GET_RECIPIENT;
                    retryRequest.tag = tag;
                    // The retry has no pathParams, matching the recipients URL, which has no
                    // placeholder beyond the user segment.
                    retryRequest.queryParams = headers;
                    retryRequest.successEvent = new RecipientListEvent();
                    retryRequest.errorEvent = new RecipientListEvent(true, "Une erreur est survenue");
                    retryRequest.responseType = type;
                    androidx.core.content.util.AppUtils.handleError(anError, kind, retryRequest);
                }
                else {
                    if (anError != null && anError.getErrorBody() != null) {
                        final Gson gson = new Gson();
                        final ErrorResponse errorResponse = gson.fromJson(anError.getErrorBody(), ErrorResponse.class);
                        if (errorResponse != null && errorResponse.error != null) {
                            Log.e("ERREUR", errorResponse.toString());
                            errorMsg = errorResponse.error.message;
                        }
                    }
                    EventBus.getDefault().post(new RecipientListEvent(true, errorMsg));
                }
            }
        }, type), tag);
    }

    /**
     * Get saved recipient details
     *
     * @param accountKey is the key of the account
     * @param tag        return tag
     */
    public static void getRecipientDetails(final String accountKey, final String tag) {
        // The response is kept as a raw Gson JsonObject tree; turning it into a model is left to
        // the RecipientDetails constructor.
        final Type type = new TypeToken<JsonObject>() {
        }.getType();

        final HashMap<String, String> headers = new HashMap<>();
        final HashMap<String, String> listener = new HashMap<>();
        // The account key is a query parameter; the headers map stays empty because the URL has no
        // account placeholder.
        listener.put("accountKey", accountKey);

        ApiClient.Companion.getInstance().get(GET_RECIPIENT_DETAILS, headers, listener, new ResponseHandler<>(new ResponseHandler.ResponseCallback() {

            @Override
            public void onSuccess(final Object response) {
                final JsonObject parameters = (JsonObject) response;
                // RecipientDetails is built from the whole JSON tree, so the fields read are
                // decided by that constructor, not here.
                final RecipientDetails recipientDetails = new RecipientDetails(parameters);
                // Posts the form event, which is distinct from RecipientDetailsEvent, the event
                // used by updateRecipientDetails for a completed update.
                EventBus.getDefault().post(new RecipientDetailsFormEvent(recipientDetails));
            }

            @Override
            public void onFailure(com.androidnetworking.error.ANError anError, ResponseHandler.FailureKind kind) {
                String errorMsg = "Une erreur est survenue";
                if (kind != ResponseHandler.FailureKind.OTHER) {
                    final RetryRequest retryRequest = new RetryRequest<>();
                    retryRequest.requestMethod = anError.getResponse().request().method();
                    retryRequest.url = GET_RECIPIENT_DETAILS;
                    retryRequest.tag = tag;
                    // Only the query map is stored for the retry; the empty path map is not
                    // needed.
                    retryRequest.queryParams = listener;
                    retryRequest.successEvent = new RecipientDetailsFormEvent();
                    retryRequest.errorEvent = new RecipientDetailsFormEvent(true, "Une erreur est survenue");
                    retryRequest.responseType = type;
                    androidx.core.content.util.AppUtils.handleError(anError, kind, retryRequest);
                }
                else {
                    if (anError != null && anError.getErrorBody() != null) {
                        final Gson gson = new Gson();
                        final ErrorResponse errorResponse = gson.fromJson(anError.getErrorBody(), ErrorResponse.class);
                        if (errorResponse != null && errorResponse.error != null) {
                            Log.e("ERREUR", errorResponse.toString());
                            errorMsg = errorResponse.error.message;
                        }
                    }
                    EventBus.getDefault().post(new RecipientDetailsFormEvent(true, errorMsg));
                }
            }
        }, type), tag);
    }

    /**
     * Update saved recipient details
     *
     * @param accountKey {@link String} the recipient account key.
     * @param bank       {@link String} the recipient bank.
     * @param label      {@link String} the recipient label.
     * @param type       the recipient type.
     * @param tag        {@link String} the return tag.
     */
    public static void updateRecipientDetails(final String accountKey, final String bank, final String label, final int type, final String tag) {
        // The builder chain fills the request body with all four values; nothing here checks for
        // null or empty strings.
        final RequestRecipientDetails requestRecipientDetails = new RequestRecipientDetails().setAccountKey(accountKey)
                .setBank(bank).setLabel(label).setType(type);
        // The path map is null because the PUT URL has no placeholder beyond the user segment; the
        // body alone carries the data.
        ApiClient.Companion.getInstance().put(PUT_RECIPIENT_DETAILS, null, requestRecipientDetails, new ResponseHandler<>(new ResponseHandler.ResponseCallback() {

            @Override
            public void onSuccess(final Object response) {
                final RecipientResponse recipientResponse = (RecipientResponse) response;
                EventBus.getDefault().post(new RecipientDetailsEvent(recipientResponse));
            }

            @Override
            public void onFailure(com.androidnetworking.error.ANError anError, ResponseHandler.FailureKind kind) {
                String errorMsg = "Une erreur est survenue";
                if (kind != ResponseHandler.FailureKind.OTHER) {
                    final RetryRequest retryRequest = new RetryRequest<>();
                    retryRequest.requestMethod = anError.getResponse().request().method();
                    retryRequest.url = PUT_RECIPIENT_DETAILS;
                    retryRequest.tag = tag;
                    // The retry resends the same request object, so a replay uses the values
                    // captured when this method was called.
                    retryRequest.body = requestRecipientDetails;
                    retryRequest.successEvent = new RecipientDetailsEvent();
                    retryRequest.errorEvent = new RecipientDetailsEvent(true, "Une erreur est survenue");
                    retryRequest.responseType = RecipientResponse.class;
                    androidx.core.content.util.AppUtils.handleError(anError, kind, retryRequest);
                } else {
                    if (anError != null && anError.getErrorBody() != null) {
                        final Gson gson = new Gson();
                        final ErrorResponse errorResponse = gson.fromJson(anError.getErrorBody(), ErrorResponse.class);
                        if (errorResponse != null && errorResponse.error != null) {
                            Log.e("ERREUR", errorResponse.toString());
                            errorMsg = errorResponse.error.message;
                        }
                    }
                    // Posted only for OTHER failures; retryable ones go through handleError with
                    // the RecipientDetailsEvent error template.
                    EventBus.getDefault().post(new RecipientDetailsEvent(true, errorMsg));
                }
            }
        }, RecipientResponse.class), tag);
    }

    /**
     * Remove recipient
     *
     * @param accountKey the account key
     * @param tag        the return tag
     */
    public static void removeRecipient(final RecipientAccount accountKey, final String tag) {
        final HashMap<String, String> headers = new HashMap<>();
        final HashMap<String, String> listener = new HashMap<>();

        // getAccountKey is called on the argument, so a null RecipientAccount throws
        // NullPointerException before any request is made.
        listener.put("accountKey", accountKey.getAccountKey());

        // The map becomes a JSON body of the form {"accountKey": "<key>"}; the empty headers map
        // supplies no path values.
        ApiClient.Companion.getInstance().post(POST_REMOVE_RECIPIENT, headers, new JSONObject(listener), new ResponseHandler<>(
            new ResponseHandler.ResponseCallback() {
            @Override
            public void onSuccess(final Object response) {
                final RecipientResponse recipientResponse = (RecipientResponse) response;
                EventBus.getDefault().post(new RemoveRecipientEvent(recipientResponse));
            }

            @Override
            public void onFailure(com.androidnetworking.error.ANError anError, ResponseHandler.FailureKind kind) {
                String errorMsg = "Une erreur est survenue";
                if (kind != ResponseHandler.FailureKind.OTHER) {
                    final RetryRequest retryRequest = new RetryRequest<>();
                    retryRequest.requestMethod = anError.getResponse().request().method();
                    retryRequest.url = POST_REMOVE_RECIPIENT;
                    // The retry gets a fresh JSONObject built from the same map, so its content
                    // matches the first attempt.
                    retryRequest.jsonBody = new JSONObject(listener);
                    retryRequest.tag = tag;
                    retryRequest.successEvent = new RemoveRecipientEvent();
                    retryRequest.errorEvent = new RemoveRecipientEvent(true, "Une erreur est survenue");
                    retryRequest.responseType = RecipientResponse.class;
                    androidx.core.content.util.AppUtils.handleError(anError, kind, retryRequest);
                } else {
                    if (anError != null && anError.getErrorBody() != null) {
                        final Gson gson = new Gson();
                        final ErrorResponse errorResponse = gson.fromJson(anError.getErrorBody(), ErrorResponse.class);
                        if (errorResponse != null && errorResponse.error != null) {
                            Log.e("ERREUR", errorResponse.toString());
                            errorMsg = errorResponse.error.message;
                        }
                    }
                    EventBus.getDefault().post(new RemoveRecipientEvent(true, errorMsg));
                }
            }
        }, RecipientResponse.class), tag);
    }

    /**
     * Prepare a new recipient
     *
     * @param cashTransferResourceId the cash transfer resource id, may be null
     * @param tag        return tag
     */
    public static void prepareRecipient(final String cashTransferResourceId, final String tag) {
        // Starts empty, so a null cashTransferResourceId sends {} and a non-null one sends
        // {"cashTransferResourceId": "<id>"}.
        final JSONObject data = new JSONObject();
        if (cashTransferResourceId != null) {
            try {
                data.put("cashTransferResourceId", cashTransferResourceId);
            } catch (final JSONException e) {
                CrashReporter.recordException(e);
            }
        }
        // Passes an empty JSONObject in the second position and the data object in the third; the
        // retry stores data as jsonBody.
        ApiClient.Companion.getInstance().get(CashTransferApi.GET_PREPARE_RECIPIENT, new JSONObject(), data,
                        new ResponseHandler<>(new ResponseHandler.ResponseCallback() {
                            @Override
                            public void onSuccess(final Object responseObject) {
                                final AddRecipientPrepare response = (AddRecipientPrepare) responseObject;
                                response.getDataId();

                                // The AddRecipientPrepare carried here is the input that
                                // checkRecipient expects, since checkRecipient reads its dataId
                                // and data.
                                EventBus.getDefault().post(new AddRecipientPrepareEvent(response));
                            }

                            @Override
                            public void onFailure(com.androidnetworking.error.ANError anError, ResponseHandler.FailureKind kind) {
                                String errorMsg = "Une erreur est survenue";
                                if (kind != ResponseHandler.FailureKind.OTHER) {
                                    final RetryRequest retryRequest = new RetryRequest<>();
                                    retryRequest.requestMethod = anError.getResponse().request().method();
                                    retryRequest.url = GET_PREPARE_RECIPIENT;
                                    retryRequest.tag = tag;
                                    // The retry keeps the same JSONObject instance, so a replay
                                    // sends the resource id captured at the first call.
                                    retryRequest.jsonBody = data;
                                    retryRequest.successEvent = new AddRecipientPrepareEvent();
                                    retryRequest.errorEvent = new AddRecipientPrepareEvent(true, "Une erreur est survenue");
                                    retryRequest.responseType = AddRecipientPrepare.class;
                                    androidx.core.content.util.AppUtils.handleError(anError, kind, retryRequest);
                                }
                                else {
                                    if (anError != null && anError.getErrorBody() != null) {
                                        final Gson gson = new Gson();
                                        final ErrorResponse errorResponse = gson.fromJson(anError.getErrorBody(), ErrorResponse.class);
                                        if (errorResponse != null && errorResponse.error != null) {
                                            Log.e("ERREUR", errorResponse.toString());
                                            errorMsg = errorResponse.error.message;
                                        }
                                    }
                                    EventBus.getDefault().post(new AddRecipientPrepareEvent(true, errorMsg));
                                }
                            }
                        }, AddRecipientPrepare.class), tag);
    }

    /**
     * Prepare a cash transfer
     *
     * @param added the process value, not sent when null
     * @param tag        return tag
     */
    public static void prepareCashTransfer(final String added, final String tag) {
        // The "process" query parameter is only added when a value is given; a null value sends no
        // query parameters at all.
        final HashMap<String, String> headers = new HashMap<>();
        if (added != null) {
            headers.put("process", added);
        }
        ApiClient.Companion.getInstance().simpleGet(GET_PREPARE_CASH_TRANSFER, headers, new ResponseHandler<>(
            new ResponseHandler.ResponseCallback() {
            @Override
            public void onSuccess(final Object responseObject) {
                // The same CashTransferPrepare model comes back from checkCashTransfer, so a
                // prepare and a check response carry the same kind of data.
                final CashTransferPrepare response = (CashTransferPrepare) responseObject;

                EventBus.getDefault().post(new CashTransferPrepareEvent(response));
            }

            @Override
            public void onFailure(com.androidnetworking.error.ANError anError, ResponseHandler.FailureKind kind) {
                String errorMsg = "Une erreur est survenue";
                if (kind != ResponseHandler.FailureKind.OTHER) {
                    final RetryRequest retryRequest = new RetryRequest<>();
                    retryRequest.requestMethod = anError.getResponse().request().method();
                    retryRequest.url = GET_PREPARE_CASH_TRANSFER;
                    retryRequest.tag = tag;
                    // The retry reuses the same map as query parameters, so an omitted process
                    // stays omitted on replay.
                    retryRequest.queryParams = headers;
                    retryRequest.successEvent = new CashTransferPrepareEvent();
                    retryRequest.errorEvent = new CashTransferPrepareEvent(true, "Une erreur est survenue");
                    retryRequest.responseType = CashTransferPrepare.class;
                    androidx.core.content.util.AppUtils.handleError(anError, kind, retryRequest);
                }
                else {
                    if (anError != null && anError.getErrorBody() != null) {
                        final Gson gson = new Gson();
                        final ErrorResponse errorResponse = gson.fromJson(anError.getErrorBody(), ErrorResponse.class);
                        if (errorResponse != null && errorResponse.error != null) {
                            Log.e("ERREUR", errorResponse.toString());
                            errorMsg = errorResponse.error.message;
                        }
                    }
                    EventBus.getDefault().post(new CashTransferPrepareEvent(true, errorMsg));
                }
            }
        }, CashTransferPrepare.class), tag);
    }

    /**
     * Calls the same prepare endpoint as prepareCashTransfer but preselects accounts; isEdit picks
     * CashTransferPrepareEditEvent or CashTransferPrepareEvent for success, retry and failure
     * alike, so an edit screen and a new-transfer screen can listen separately.
     */
    public static void prepareCashTransferEdit(final String dataIdCredit, final String dataIdDebit, final boolean isEdit, final String tag) {
        final HashMap<String, String> headers = new HashMap<>();
        // Both keys depend only on the debit key: with a null debit key neither is sent even when
        // a credit key is given, and with a debit key but null credit key the map holds
        // creditAccountKey with a null value.
        if (dataIdDebit != null) {
            headers.put("creditAccountKey", dataIdCredit);
            headers.put("debitAccountKey", dataIdDebit);
        }
        ApiClient.Companion.getInstance().simpleGet(CashTransferApi.GET_PREPARE_CASH_TRANSFER, headers, new ResponseHandler<>(new ResponseHandler.ResponseCallback() {
            @Override
            public void onSuccess(final Object responseObject) {
                final CashTransferPrepare response = (CashTransferPrepare) responseObject;
                // The response is the same in both cases; only the event class posted differs.
                if (isEdit) {
                    EventBus.getDefault().post(new CashTransferPrepareEditEvent(response));
                } else {
                    EventBus.getDefault().post(new CashTransferPrepareEvent(response));
                }
            }

            @Override
            public void onFailure(com.androidnetworking.error.ANError anError, ResponseHandler.FailureKind kind) {
                String errorMsg = "Une erreur est survenue";
                if (kind != ResponseHandler.FailureKind.OTHER) {
                    // The two retry branches differ only in the event classes stored, so a replay
                    // reaches the same subscribers as the first attempt.
                    if (isEdit) {
                        final RetryRequest retryRequest = new RetryRequest<>();
                        retryRequest.requestMethod = anError.getResponse().request().method();
                        retryRequest.url = GET_PREPARE_CASH_TRANSFER;
                        retryRequest.tag = tag;
                        retryRequest.queryParams = headers;
                        retryRequest.successEvent = new CashTransferPrepareEditEvent();
                        retryRequest.errorEvent = new CashTransferPrepareEditEvent(true, "Une erreur est survenue");
                        retryRequest.responseType = CashTransferPrepare.class;
                        androidx.core.content.util.AppUtils.handleError(anError, kind, retryRequest);
                    } else {
                        final RetryRequest retryRequest = new RetryRequest<>();
                        retryRequest.requestMethod = anError.getResponse().request().method();
                        retryRequest.url = GET_PREPARE_CASH_TRANSFER;
                        retryRequest.tag = tag;
                        retryRequest.queryParams = headers;
                        retryRequest.successEvent = new CashTransferPrepareEvent();
                        retryRequest.errorEvent = new CashTransferPrepareEvent(true, "Une erreur est survenue");
                        retryRequest.responseType = CashTransferPrepare.class;
                        androidx.core.content.util.AppUtils.handleError(anError, kind, retryRequest);
                    }
                } else {
                    if (anError != null && anError.getErrorBody() != null) {
                        final Gson gson = new Gson();
                        final ErrorResponse errorResponse = gson.fromJson(anError.getErrorBody(), ErrorResponse.class);
                        if (errorResponse != null && errorResponse.error != null) {
                            Log.e("ERREUR", errorResponse.toString());
                            errorMsg = errorResponse.error.message;
                        }
                    }
                    // The same isEdit switch applies to the OTHER branch, so error events also
                    // reach only the matching listeners.
                    if (isEdit) {
                        EventBus.getDefault().post(new CashTransferPrepareEditEvent(true, errorMsg));
                    } else {
                        EventBus.getDefault().post(new CashTransferPrepareEvent(true, errorMsg));
                    }
                }
            }
        }, CashTransferPrepare.class), tag);
    }

    /**
     * Second step of adding a recipient: the dataId from the prepare response fills {dataId}, and
     * the prepare's data object is posted back as the body.
     */
    public static void checkRecipient(final AddRecipientPrepare data, final String tag) {
        final HashMap<String, String> headers = new HashMap<>();
        headers.put("dataId", data.getDataId());
        ApiClient.Companion.getInstance().post(POST_CHECK_RECIPIENT, headers, data.getData(), new ResponseHandler<>(
            new ResponseHandler.ResponseCallback() {
            @Override
            public void onSuccess(final Object responseObject) {
                // The resulting CheckRecipient is what confirmRecipient takes, supplying both its
                // dataId and the resourceId.
                final CheckRecipient response = (CheckRecipient) responseObject;

                EventBus.getDefault().post(new AddRecipientCheckEvent(response));
            }

            @Override
            public void onFailure(com.androidnetworking.error.ANError anError, ResponseHandler.FailureKind kind) {
                String errorMsg = "Une erreur est survenue";
                if (kind != ResponseHandler.FailureKind.OTHER) {
                    final RetryRequest retryRequest = new RetryRequest<>();
                    retryRequest.requestMethod = anError.getResponse().request().method();
                    retryRequest.url = POST_CHECK_RECIPIENT;
                    retryRequest.tag = tag;
                    retryRequest.pathParams = headers;
                    // getData is called again at failure time rather than reusing a captured
                    // value, so the retry body reflects the prepare object's state when the
                    // failure arrives.
                    retryRequest.body = data.getData();
                    retryRequest.successEvent = new AddRecipientCheckEvent();
                    retryRequest.errorEvent = new AddRecipientCheckEvent(true, "Une erreur est survenue");
                    retryRequest.responseType = CheckRecipient.class;
                    androidx.core.content.util.AppUtils.handleError(anError, kind, retryRequest);
                }
                else {
                    if (anError != null && anError.getErrorBody() != null) {
                        final Gson gson = new Gson();
                        final ErrorResponse errorResponse = gson.fromJson(anError.getErrorBody(), ErrorResponse.class);
                        if (errorResponse != null && errorResponse.error != null) {
                            Log.e("ERREUR", errorResponse.toString());
                            errorMsg = errorResponse.error.message;
                        }
                    }
                    // Only the message is forwarded; no field-level errors are extracted here,
                    // unlike checkCashTransfer.
                    EventBus.getDefault().post(new AddRecipientCheckEvent(true, errorMsg));
                }
            }
        }, CheckRecipient.class), tag);
    }

    /**
     * Final step of adding a recipient: the check response's dataId fills {dataId}, and its
     * resourceId is the only body value.
     */
    public static void confirmRecipient(final CheckRecipient data, final String tag) {
        final HashMap<String, String> params = new HashMap<>();
        final HashMap<String, String> headers = new HashMap<>();
        headers.put("dataId", data.getDataId());
        // getData must be non-null on the check response, or this line throws NullPointerException
        // before the request is sent.
        params.put("resourceId", data.getData().getResourceId());
        // The params map is the request body here, which is why the retry stores it as bodyParams
        // instead of queryParams or body.
        ApiClient.Companion.getInstance().post(POST_CONFIRM_RECIPIENT, headers, params, new ResponseHandler<>(
            new ResponseHandler.ResponseCallback() {
            @Override
            public void onSuccess(final Object responseObject) {
                final RecipientResponse response = (RecipientResponse) responseObject;

                // The RecipientResponse posted here has the same type as the one returned by
                // removeRecipient and updateRecipientDetails.
                EventBus.getDefault().post(new AddRecipientConfirmEvent(response));
            }

            @Override
            public void onFailure(com.androidnetworking.error.ANError anError, ResponseHandler.FailureKind kind) {
                String errorMsg = "Une erreur est survenue";
                if (kind != ResponseHandler.FailureKind.OTHER) {
                    final RetryRequest retryRequest = new RetryRequest<>();
                    retryRequest.requestMethod = anError.getResponse().request().method();
                    retryRequest.url = POST_CONFIRM_RECIPIENT;
                    retryRequest.tag = tag;
                    retryRequest.pathParams = headers;
                    // bodyParams keeps the map form of the body, so a replay sends the same single
                    // resourceId entry.
                    retryRequest.bodyParams = params;
                    retryRequest.successEvent = new AddRecipientConfirmEvent();
                    retryRequest.errorEvent = new AddRecipientConfirmEvent(true, "Une erreur est survenue");
                    retryRequest.responseType = RecipientResponse.class;
                    androidx.core.content.util.AppUtils.handleError(anError, kind, retryRequest);
                }
                else {
                    if (anError != null && anError.getErrorBody() != null) {
                        final Gson gson = new Gson();
                        final ErrorResponse errorResponse = gson.fromJson(anError.getErrorBody(), ErrorResponse.class);
                        if (errorResponse != null && errorResponse.error != null) {
                            Log.e("ERREUR", errorResponse.toString());
                            errorMsg = errorResponse.error.message;
                        }
                    }
                    // Posted for OTHER failures only, with the server message when the error body
                    // parses and the default message otherwise.
                    EventBus.getDefault().post(new AddRecipientConfirmEvent(true, errorMsg));
                }
            }
        }, RecipientResponse.class), tag);
    }
}
