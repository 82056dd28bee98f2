/*
 * Serializable flags for eMRTD reading and video proof; isPresent is true when either flag is set.
 */
package com.welnolin.idcheckio.sdk.bean

import java.io.Serializable

data class IntegrityCheck @JvmOverloads constructor(
    val readEmrtd: Boolean = false,
    val videoProof: Boolean = false
) : Serializable {
    val isAbsent: Boolean
        get() = !isPresent

    val isPresent: Boolean
        get() = readEmrtd || videoProof

    companion object {
        fun none() = IntegrityCheck()
    }
}
