package com.welnolin.idcheckio.gateway.model

/**
 * Client-side cis error codes.
 */
enum class CisStatus(val errorCode: Int) {
    /**
     * Callers read errorCode, so renumbering a constant changes the reported code.
     */
    TIMEOUT(1000),
    NO_CONNECTION(1001),
    UNKNOWN_HOST(1002)
}
