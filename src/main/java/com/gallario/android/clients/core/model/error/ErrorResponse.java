package com.gallario.android.clients.core.model.error;

import java.util.List;

/**
 * Error body may hold a single error object, a list of errors, or both; absent fields stay null.
 */
public class ErrorResponse {

    @h.e.e.d0.b("error")
    public ErrorDetail error;

    @h.e.e.d0.b("errors")
    public List<ErrorItem> errors;

}
