/*
 * True when any constant of enum T has toString() equal to name.
 */
package com.welnolin.idcheckio.sdk.utils

internal inline fun <reified T : Enum<T>> isValidEnum(name: String): Boolean {
    return enumValues<T>()
            .any { enum -> enum.toString() == name }
}
