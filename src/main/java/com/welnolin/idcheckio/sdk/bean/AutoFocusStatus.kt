package com.welnolin.idcheckio.sdk.bean

/**
 * Enum representing the various autofocus statuses.
 *
 * @property SUCCESS Auto-focus success.
 * @property FAIL Auto-focus failure.
 * @property BLOCK Auto-focus is blocked.
 * @property IN_PROGRESS Auto-focus is in progress.
 * @property STOPPED Auto-focus is stopped.
 * @property UNAVAILABLE Auto-focus is unavailable.
 */
enum class AutoFocusStatus {
    /**
     * Declaration order fixes each constant's ordinal, so reordering or inserting entries changes
     * every later ordinal value.
     */
    SUCCESS,
    FAIL,
    BLOCK,
    IN_PROGRESS,
    STOPPED,
    UNAVAILABLE,
}
