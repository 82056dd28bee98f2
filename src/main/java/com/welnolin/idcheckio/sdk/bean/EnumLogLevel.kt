package com.welnolin.idcheckio.sdk.bean

/**
 * Logs level enumeration
 */
enum class EnumLogLevel {
    /**
     * Declared from most to least verbose, so ordinal order follows severity.
     */
    VERBOSE,
    DEBUG,
    INFO,
    WARN,
    ERROR;
}
