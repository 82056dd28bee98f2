/*
 * Names the CIS operations that CISInterface callbacks report on.
 */
package com.welnolin.idcheckio.sdk.interfaces.cis

enum class CISEnum {
    UNKNOWN,
    GET_TASK,
    START_LIVENESS
}
