/*
 * Failed outcome carrying a message and optional details; the code is 598 when the caller gives
 * none.
 */
package com.gallario.android.clients.core.api

import app.api.ApiError
import com.gallario.android.clients.core.base.JsonPayload

class ErrorResult<T>(
    error: String,
    code: Int = 598,
    details: ApiError? = null,
    jsonPayload: JsonPayload? = null
) : ApiResult<T>(code = code, error = error, details = details, jsonResponse = jsonPayload)
