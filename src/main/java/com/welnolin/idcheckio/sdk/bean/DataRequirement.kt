package com.welnolin.idcheckio.sdk.bean

/**
 * Levels that decide how a data check affects the result, from DISABLED to REJECT.
 */
enum class DataRequirement {
    /**
     * The corresponding check of data is disabled.
     */
    DISABLED,

    /**
     * The corresponding check of data gives an unsafe warning if invalid data appears.
     */
    ANY,

    /**
     * Modifier - this check is active only for demanded country.
     */
    DECODED,

    /**
     * The corresponding check of data must pass.
     */
    VALID,

    /**
     * The corresponding check of data progresses the tracking to the ‘reject’ state.
     */
    REJECT
}
