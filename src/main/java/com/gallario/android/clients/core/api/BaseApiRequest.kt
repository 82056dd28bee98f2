package com.gallario.android.clients.core.api

/**
 * The HTTP methods a request names through getMethod.
 */
object BaseApiRequest {
    enum class HttpMethod {
        GET, POST, PUT, PATCH, DELETE
    }
}
