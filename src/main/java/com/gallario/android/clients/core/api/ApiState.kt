/*
 * Sealed root of request states; its direct subclasses must share this package and module.
 */
package com.gallario.android.clients.core.api

sealed class ApiState<T>
