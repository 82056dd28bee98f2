package com.gallario.android.clients.core.api

/**
 * A successful result holding its value as data.
 */
class SuccessResult<T>(val value: T) : ApiResult<T>(success = true, data = value)
