package com.gallario.android.clients.core.api

/**
 * A result that carries no data and asks for no action.
 */
class WarningState<T> : ApiResult<T>()
