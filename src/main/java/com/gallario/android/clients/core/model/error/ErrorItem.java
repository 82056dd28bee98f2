package com.gallario.android.clients.core.model.error;

/**
 * target names what the error refers to; an absent "code" leaves 0 when deserialized.
 */
public class ErrorItem {

    @h.e.e.d0.b("code")
    public int code;

    @h.e.e.d0.b("target")
    public String target;

    @h.e.e.d0.b("message")
    public String message;

    public ErrorItem(String target, String message, int code) {
        this.target = target;
        this.message = message;
        this.code = code;
    }

}
