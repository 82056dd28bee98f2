package com.gallario.android.clients.core.ui

/**
 * Enum used in SwitchWithHtmlViews
 *
 * @param value value of the alignment attribute
 */
enum class Alignment(val value: Int) {
    /**
     * Values must match the alignment attribute integers read by SwitchWithHtmlView.
     */
    left(0),
    right(1);

    companion object
}
