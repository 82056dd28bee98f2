package com.gallario.android.clients.authentication;

import com.gallario.android.clients.authentication.events.LoginEvent;
import com.gallario.android.clients.authentication.model.Customer;
import com.gallario.android.clients.core.model.error.ErrorResponse;
import com.google.gson.Gson;

import java.util.HashMap;

import app.api.ResponseHandler;

import org.greenrobot.eventbus.EventBus;

/**
 * Answer of the login call: publishes a LoginEvent with the customer, or a failed one with the server's code and
 * message (a wrong secret code, a burnt account, ...).
 */
class PasswordLoginCallback implements ResponseHandler.ResponseCallback<Customer> {

    final long startTime;
    final String tag;
    final HashMap<String, String> params;

    PasswordLoginCallback(long startTime, String tag, HashMap<String, String> params) {
        this.startTime = startTime;
        this.tag = tag;
        this.params = params;
    }

    String loginType() {
        return LoginEvent.LOGIN_DIGITS;
    }

    @Override
    public void onSuccess(Customer customer) {
        androidx.core.content.util.AppUtils.logResponseTime(tag, "/_public_/session/auth/login", System.currentTimeMillis() - startTime);
        EventBus.getDefault().post(new LoginEvent(customer, loginType(), this instanceof TouchLoginCallback));
    }

    @Override
    public void onFailure(com.androidnetworking.error.ANError error, ResponseHandler.FailureKind kind) {
        ErrorResponse response = null;
        try {
            response = new Gson().fromJson(error.getErrorBody(), ErrorResponse.class);
        } catch (RuntimeException ignored) {
            // not a JSON error body: the generic message is shown
        }
        LoginEvent event = new LoginEvent(true, tag, response != null && response.error != null
                ? response.error.message : error.getMessage(), loginType());
        if (response != null && response.error != null) {
            event.errorCode = String.valueOf(response.error.code);
        }
        EventBus.getDefault().post(event);
    }
}
