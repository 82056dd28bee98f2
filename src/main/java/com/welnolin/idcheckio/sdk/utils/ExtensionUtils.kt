/*
 * Holds the log tag used by the Context extension helpers' log calls.
 */
package com.welnolin.idcheckio.sdk.utils

internal object ExtensionUtils {

    const val TAG = "ExtensionUtils"
}
