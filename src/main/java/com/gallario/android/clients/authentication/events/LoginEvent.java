/*
 * Carries the outcome of a login as an event: the Customer on success, or a failure with tag and
 * message. It also records which login method was used and whether biometrics were involved.
 */
package com.gallario.android.clients.authentication.events;

import com.gallario.android.clients.authentication.model.Customer;
import com.gallario.android.clients.core.events.BaseEvent;

public class LoginEvent extends BaseEvent {

    public Customer customer;

    public static final String LOGIN_DIGITS = "Digits";
    public static final String LOGIN_PCC = "PCC";
    public static final String LOGIN_BIOMETRICS = "BioMetrics";

    /**
     * Starts equal to LOGIN_DIGITS. Every constructor that takes a loginType overwrites it with
     * the caller's value, which may be null.
     */
    public String loginType = "Digits";

    public boolean biometric = false;

    /** The server's error code of a failed login (60001: burnt account). */
    public String errorCode;

    public LoginEvent() {
    }

    public LoginEvent(boolean failed, String tag, String message, String loginType) {
        this.failed = failed;
        this.tag = tag;
        this.message = message;
        this.loginType = loginType;
    }

    /**
     * Leaves biometric false; the three-argument constructor is the only one that sets it.
     */
    public LoginEvent(Customer customer, String loginType) {
        this.customer = customer;
        this.loginType = loginType;
    }


    public LoginEvent(Customer customer, String loginType, boolean biometric) {
        this.customer = customer;
        this.loginType = loginType;
        this.biometric = biometric;
    }

    public String getErrorCode() {
        return errorCode;
    }

    @Override
    public void handleResult(Object data) {
        // A null result keeps the customer set by a constructor.
        if (null != data) {
            customer = (Customer) data;
        }
    }
}
