/*
 * A state with no fields of its own, built through ApiResult's no-argument constructor.
 */
package com.gallario.android.clients.core.api

class DefaultState<T> : ApiResult<T>()
