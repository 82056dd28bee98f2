/*
 * Sealed base for every request outcome, holding the success flag, payload, status code, error
 * text, raw response and error details.
 */
package com.gallario.android.clients.core.api

import app.api.ApiError
import com.gallario.android.clients.core.base.JsonPayload

/**
 * Class used as the "wrapper" of the result.
 */
sealed class ApiResult<T> (
    val success: Boolean = false,
    val data: T? = null,
    val code: Int? = null,
    val error: String? = null,
    val response: okhttp3.Response? = null,
    val details: ApiError? = null,
    jsonResponse: JsonPayload? = null
) {
    val value: T? get() = data
    /**
     * True only when the instance is a DefaultState.
     */
    val loading: Boolean get() = this is DefaultState
}
