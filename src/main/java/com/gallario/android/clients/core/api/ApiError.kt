package com.gallario.android.clients.core.api

import com.gallario.android.clients.core.base.JsonPayload

/**
 * Code defaults to 598; jsonResponse is only a constructor parameter and is not kept.
 */
class ApiError<T>(
    val error: String,
    val code: Int = 598,
    val details: app.api.ApiError? = null,
    jsonResponse: JsonPayload = JsonPayload()
) : ApiState<T>()
