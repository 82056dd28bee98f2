package com.androidnetworking.error;

import okhttp3.Response;

/** Stands in for Fast Android Networking's ANError (the failure of a request), which no served package holds. */
public class ANError extends Exception {
    private String errorBody;
    private int errorCode;
    private String errorDetail;
    private Response response;

    public ANError(Response response) {
        this.response = response;
    }

    public ANError(String message) {
        super(message);
    }

    public ANError(String message, Throwable cause) {
        super(message, cause);
    }

    public ANError(Throwable cause) {
        super(cause);
        errorDetail = "connectionError";
    }

    public String getErrorBody() { return errorBody; }
    public int getErrorCode() { return errorCode; }
    public Response getResponse() { return response; }
    public String a() { return errorBody; }
    public int b() { return errorCode; }
    public String c() { return errorDetail; }
    public Response d() { return response; }
    public void f(String errorBody) { this.errorBody = errorBody; }
    public void g(int errorCode) { this.errorCode = errorCode; }
    public void h(String errorDetail) { this.errorDetail = errorDetail; }
}
