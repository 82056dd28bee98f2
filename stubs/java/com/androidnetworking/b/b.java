package com.androidnetworking.b;

import com.androidnetworking.error.ANError;

/** Stands in for Fast Android Networking's ANResponse: a result or its error. */
public class b<T> {
    final T result;
    final ANError error;

    public b(T result) {
        this.result = result;
        this.error = null;
    }

    public b(ANError error) {
        this.result = null;
        this.error = error;
    }
}
