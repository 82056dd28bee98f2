package com.welnolin.idcheckio.sdk.utils

/**
 * Shared constants for the SDK internals.
 */
internal object SdkConfig {

    /**
     * The number of retries
     */
    const val NB_RETRY = 3
}
