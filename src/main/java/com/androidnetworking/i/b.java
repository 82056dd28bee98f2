package com.androidnetworking.i;

/**
 * Pairs a string value with the content type it is sent under.
 */
public class b {

    public final String value;
    public final String contentType;

    public b(String value, String contentType) {
        this.value = value;
        this.contentType = contentType;
    }

}
