/*
 * Holds an eMRTD session's initial message plus a mutable map of APDU byte arrays keyed by string.
 */
package com.welnolin.idcheckio.sdk.bean

internal data class EmrtdSession(val initMessage: ByteArray) {
    val apdu: HashMap<String, ByteArray> = HashMap()
}
