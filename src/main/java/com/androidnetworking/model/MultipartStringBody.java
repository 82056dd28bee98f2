/*
 * Holds a string value and its content type in final fields, set once at construction.
 */
package com.androidnetworking.model;

public class MultipartStringBody {

    public final String value;
    public final String contentType;

    public MultipartStringBody(String value, String contentType) {
        this.value = value;
        this.contentType = contentType;
    }

}
