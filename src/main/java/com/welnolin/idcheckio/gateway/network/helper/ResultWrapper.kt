/*
 * Sealed outcome of a network call: Success holds the value, GenericError holds an optional status
 * and message, and NetworkError marks an I/O failure.
 */
package com.welnolin.idcheckio.gateway.network.helper

sealed class ResultWrapper<out T> {
    data class Success<out T>(val value: T) :
        ResultWrapper<T>()
    data class GenericError(val code: Int? = null, val message: String? = null) : ResultWrapper<Nothing>()
    object NetworkError : ResultWrapper<Nothing>()
}
