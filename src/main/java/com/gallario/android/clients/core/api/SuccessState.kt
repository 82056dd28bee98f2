/*
 * Holds the parsed data together with the HTTP code and response. When no response is given, a
 * built 200 HTTP/1.1 response for the release base URL is used by default, along with an empty
 * JsonPayload.
 */
package com.gallario.android.clients.core.api

import com.gallario.android.clients.core.base.JsonPayload
import com.gallario.android.clients.core.helpers.ApiConfig
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response

class SuccessState<T>(
    val data: T,
    code: Int,
    val apiResponse: Response = Response.Builder()
        .protocol(Protocol.HTTP_1_1)
        .code(200)
        .message("")
        .request(Request.Builder().url(ApiConfig.RELEASE_JWT.baseUrl).build())
        .build(),
    val jsonResponse: JsonPayload = JsonPayload()
): ApiState<T>()
