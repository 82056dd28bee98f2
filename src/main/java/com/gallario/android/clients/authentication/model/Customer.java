/*
 * Holds the customer's user id, device enrolment token value, device key, touch token, level,
 * status and message list, read through getters only (level has none). Only messages is
 * initialised, to an empty ArrayList, so a new instance returns a non-null list there while every
 * other getter returns null.
 */
package com.gallario.android.clients.authentication.model;

import com.gallario.android.clients.messages.model.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * Used to represent user information
 */

public class Customer {
    private String deviceEnrolmentTokenValue;
    private String deviceKey;
    private String level;
    private List<Message> messages = new ArrayList<>();
    private CustomerStatus status;
    private String touchToken;
    private String userId;

    public String getDeviceEnrolmentTokenValue() {
        return this.deviceEnrolmentTokenValue;
    }

    public String getDeviceKey() {
        return this.deviceKey;
    }

    public List<Message> getMessages() {
        return this.messages;
    }

    public CustomerStatus getStatus() {
        return this.status;
    }

    public String getTouchToken() {
        return this.touchToken;
    }

    public String getUserId() {
        return this.userId;
    }
}
