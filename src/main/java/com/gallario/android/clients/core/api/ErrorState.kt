/*
 * An ApiResult that carries data for an error; code defaults to 200, and the JsonPayload is passed
 * on as jsonResponse.
 */
package com.gallario.android.clients.core.api

import com.gallario.android.clients.core.base.JsonPayload
import okhttp3.Response

class ErrorState<T>(
    data: T,
    code: Int = 200,
    response: Response? = null,
    details: JsonPayload? = null
): ApiResult<T>(data = data, code = code, response = response, jsonResponse = details)
