package com.gallario.android.clients.core.api

/**
 * The result that carries data (ErrorState), as the callers name it.
 */
typealias SuccessResult<T> = ErrorState<T>
