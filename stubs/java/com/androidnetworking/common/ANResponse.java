package com.androidnetworking.common;

import com.androidnetworking.error.ANError;

/** Stands in for Fast Android Networking's ANResponse: a result or its error. */
public class ANResponse<T> {
    final T result;
    final ANError error;

    public ANResponse(T result) {
        this.result = result;
        this.error = null;
    }

    public ANResponse(ANError error) {
        this.result = null;
        this.error = error;
    }
}
