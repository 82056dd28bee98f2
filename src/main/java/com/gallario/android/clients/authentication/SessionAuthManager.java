package com.gallario.android.clients.authentication;

import com.gallario.android.clients.authentication.events.AuthRefreshEvent;
import com.gallario.android.clients.authentication.events.BlockingPagesEvent;
import com.gallario.android.clients.authentication.events.GenerateMatrixEvent;
import com.gallario.android.clients.authentication.events.MatrixSoundEvent;
import com.gallario.android.clients.authentication.model.BlockingPages;
import com.gallario.android.clients.authentication.model.Matrix;
import com.gallario.android.clients.authentication.model.MatrixSound;
import com.gallario.android.clients.core.api.UserAgentApiConfig;
import com.gallario.android.clients.core.model.error.ErrorResponse;
import com.google.gson.Gson;

import java.util.HashMap;

import app.api.ResponseHandler;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The session calls of the login screens: the keypad matrix and its sound, the session refresh and the blocking
 * pages. Each publishes its answer as an event.
 */
public final class SessionAuthManager {

    private SessionAuthManager() {
    }

    /** A new scrambled keypad and its challenge, published as a GenerateMatrixEvent. */
    public static void generateMatrix(final String tag) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("imageset", "appV6");
        body.put("maxButton", 10);
        UserAgentApiConfig.INSTANCE.getClient().post("/_public_/session/auth/generatematrix", new HashMap<>(),
                new JSONObject(body), new ResponseHandler<>(new Answer(tag) {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            String matrixId = new JSONObject(response).optString("matrixId", null);
                            EventBus.getDefault().post(new GenerateMatrixEvent(new Gson().fromJson(response, Matrix.class), matrixId));
                        } catch (JSONException e) {
                            EventBus.getDefault().post(new GenerateMatrixEvent(true, e.getMessage()));
                        }
                    }

                    @Override
                    void failed(String message) {
                        EventBus.getDefault().post(new GenerateMatrixEvent(true, message));
                    }
                }), tag);
    }

    /** The spoken digits of the keypad, for the talkback users; published as a MatrixSoundEvent. */
    public static void fetchMatrixSound(final String matrixId, final String matrixRandomChallenge) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("matrixId", matrixId);
        body.put("matrixRandomChallenge", matrixRandomChallenge);
        UserAgentApiConfig.INSTANCE.getClient().post("/_public_/session/auth/matrixsound", new HashMap<>(),
                new JSONObject(body), new ResponseHandler<>(new Answer("customer.login") {
                    @Override
                    public void onSuccess(String response) {
                        EventBus.getDefault().post(new MatrixSoundEvent(new Gson().fromJson(response, MatrixSound.class)));
                    }

                    @Override
                    void failed(String message) {
                        EventBus.getDefault().post(new MatrixSoundEvent(true, message));
                    }
                }), "customer.login");
    }

    /** Keeps the session alive; the answer (a new JWT in the header) comes back as an AuthRefreshEvent. */
    public static void refreshSession(final String tag, boolean userScoped) {
        String url = userScoped ? "/_user_/_{userHash}_/session/auth/refresh" : "/_public_/session/auth/refresh";
        UserAgentApiConfig.INSTANCE.getClient().post(url, new HashMap<>(), new JSONObject(),
                new ResponseHandler<>(new Answer(tag) {
                    @Override
                    public void onSuccess(String response) {
                        EventBus.getDefault().post(new AuthRefreshEvent(true));
                    }

                    @Override
                    void failed(String message) {
                        AuthRefreshEvent event = new AuthRefreshEvent(false);
                        event.setFailed(true);
                        event.setMessage(message);
                        EventBus.getDefault().post(event);
                    }
                }), tag);
    }

    /** The pages the customer must see before using the app, published as a BlockingPagesEvent. */
    public static void loadBlockingPages(final String tag) {
        UserAgentApiConfig.INSTANCE.getClient().get("/_user_/_{userHash}_/session/auth/blockingpages", new HashMap<>(), null,
                new ResponseHandler<>(new Answer(tag) {
                    @Override
                    public void onSuccess(String response) {
                        EventBus.getDefault().post(new BlockingPagesEvent(new Gson().fromJson(response, BlockingPages.class)));
                    }

                    @Override
                    void failed(String message) {
                        EventBus.getDefault().post(new BlockingPagesEvent(true, message));
                    }
                }), tag);
    }

    /** A raw answer; a failure is reported with the server's message. */
    abstract static class Answer implements ResponseHandler.ResponseCallback<String> {
        final String tag;

        Answer(String tag) {
            this.tag = tag;
        }

        abstract void failed(String message);

        @Override
        public void onFailure(com.androidnetworking.error.ANError error, ResponseHandler.FailureKind kind) {
            String message = error.getMessage();
            try {
                ErrorResponse response = new Gson().fromJson(error.getErrorBody(), ErrorResponse.class);
                if (response != null && response.error != null) message = response.error.message;
            } catch (RuntimeException ignored) {
                // not a JSON error body
            }
            failed(message);
        }
    }
}
