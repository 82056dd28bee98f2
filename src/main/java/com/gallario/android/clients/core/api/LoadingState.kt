/*
 * Marks a request that is still in progress; it holds no data, code or response.
 */
package com.gallario.android.clients.core.api

class LoadingState<T> : ApiState<T>()
