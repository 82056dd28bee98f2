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
    public String getErrorDetail() { return errorDetail; }
    public Response getResponse() { return response; }
    public void setErrorBody(String errorBody) { this.errorBody = errorBody; }
    public void setErrorCode(int errorCode) { this.errorCode = errorCode; }
    public void setErrorDetail(String errorDetail) { this.errorDetail = errorDetail; }
}
