/*
 * Starts a chatbot session and sends feedback, reporting results only as EventBus events rather
 * than return values. initChatbot posts a body of {"channel":"web"} to the init path with the
 * given key. Its callback turns the response into a ChatBotInitMessageEvent carrying either the
 * bot's first message or an error text. sendFeedback delegates to FeedbackRequest, with
 * ChatBotMessageEventPoster converting the outcome into a ChatBotMessageEvent.
 */
package com.gallario.android.clients.chatbot.request;

import android.content.Context;
import android.util.Log;

import com.gallario.android.clients.chatbot.event.ChatBotInitMessageEvent;
import com.gallario.android.clients.chatbot.model.ChatbotFeedback;
import com.gallario.android.clients.chatbot.model.EliottMessage;
import com.gallario.android.clients.core.api.BaseLegacyApi;
import com.gallario.android.clients.core.api.UserAgentApiConfig;
import com.gallario.android.clients.core.model.error.ErrorResponse;
import com.gallario.android.clients.messages.model.MessageList;
import com.gallario.android.clients.session.ApiRequest;
import com.gallario.android.clients.tracking.CrashReporter;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class ChatBotRepository extends BaseLegacyApi {
    private static final String GET_ASSISTANT_CHATBOT_INIT = "/_user_/_{userHash}_/assistant/chatbot/init";
    private static final String GET_ASSISTANT_CHATBOT_ANSWER = "/_public_/assistant/chatbot/answer";

    public static void initChatbot(String key) {
        JSONObject json = new JSONObject();
        try {
            // put on a fresh JSONObject with a literal key is not expected to fail; if it did, the
            // error is only recorded and an empty body is sent.
            json.put("channel", "web");
        } catch (JSONException e) {
            CrashReporter.recordException(e);
        }
        UserAgentApiConfig.ApiClientHolder.getClient().post(GET_ASSISTANT_CHATBOT_INIT,
                new HashMap<>(),
                json,
                new app.api.ResponseHandler<>(new app.api.ResponseHandler.ResponseCallback<String>() {
                    @Override
                    public void onFailure(com.androidnetworking.error.ANError anError, app.api.ResponseHandler.FailureKind failureKind) {
                        // Failure kinds other than OTHER are packaged as an ApiRequest with
                        // ready-made success and error events and handed to handleError. OTHER
                        // failures are reported straight away.
                        if (failureKind != app.api.ResponseHandler.FailureKind.OTHER) {
                            ApiRequest request = new ApiRequest<>();
                            request.url = anError.getResponse().request().method();
                            // The method field holds the init path posted above.
                            request.method = GET_ASSISTANT_CHATBOT_INIT;
                            request.key = key;
                            request.jsonBody = json;
                            request.successEvent = new ChatBotInitMessageEvent();
                            request.errorEvent = new ChatBotInitMessageEvent(true, "Une erreur est survenue");
                            request.responseType = String.class;
                            androidx.core.content.util.AppUtils.handleError(anError, failureKind, request);
                        } else {
                            String message = null;
                            // The server's error body is parsed as ErrorResponse; a malformed
                            // body, or one without an error message, falls back to the generic
                            // text below.
                            if (anError != null && anError.getErrorBody() != null) {
                                try {
                                    ErrorResponse errorResponse = new Gson().fromJson(anError.getErrorBody(), ErrorResponse.class);
                                    if (errorResponse != null && errorResponse.error != null) {
                                        Log.e("ERREUR", errorResponse.toString());
                                        message = errorResponse.error.message;
                                    }
                                } catch (JsonSyntaxException e) {
                                    message = null;
                                }
                            }
                            if (message != null) {
                                EventBus.getDefault().post(new ChatBotInitMessageEvent(true, message));
                            } else {
                                EventBus.getDefault().post(new ChatBotInitMessageEvent(true, "Une erreur est survenue"));
                            }
                        }
                    }

                    @Override
                    public void onSuccess(String o) {
                        String result = (String) o;
                        try {
                            JSONObject json = new JSONObject(result);
                            // A response without answerText counts as a failure even if the call
                            // succeeded.
                            if (!json.has("answerText")) {
                                EventBus.getDefault().post(new ChatBotInitMessageEvent(true, "Une erreur est survenue"));
                            } else {
                                // universeMessages must be a JSON object; if it is missing or of
                                // another type, getJSONObject throws JSONException and the generic
                                // error event is posted instead.
                                EliottMessage eliottMessage = new EliottMessage(json.getString("answerText"), new MessageList(json.getJSONObject("universeMessages")));
                                EventBus.getDefault().post(new ChatBotInitMessageEvent(eliottMessage));
                            }
                        } catch (JsonSyntaxException | JSONException e) {
                            EventBus.getDefault().post(new ChatBotInitMessageEvent(true, "Une erreur est survenue"));
                        }
                    }
                }), key
        );
    }

    public static void sendFeedback(ChatbotFeedback feedback, String rateCode, String comment, Context context, String key) {
        // Returns as soon as the request is started; the result arrives later as a
        // ChatBotMessageEvent.
        new FeedbackRequest(feedback, rateCode, comment, context, key, ChatBotMessageEventPoster.INSTANCE).execute();
    }
}
