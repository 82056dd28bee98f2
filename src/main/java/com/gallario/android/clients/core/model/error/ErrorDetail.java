package com.gallario.android.clients.core.model.error;

/**
 * An absent "code" leaves the default value 0.
 */
public class ErrorDetail {

    @h.e.e.d0.b("code")
    public int code;

    @h.e.e.d0.b("message")
    public String message;

    @h.e.e.d0.b("type")
    public String type;
}
