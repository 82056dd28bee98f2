package com.welnolin.idcheckio.sdk.bean

/**
 * Defines the behavior regarding a feature that is forceable.
 *
 */
enum class Forceable {
    /**
     * Use default SDK behavior
     */
    DISABLED,
    /**
     * User can use the feature, but it's optional
     */
    ENABLED,
    /**
     * User must use the feature, it can no longer be disabled
     */
    FORCED,
}
