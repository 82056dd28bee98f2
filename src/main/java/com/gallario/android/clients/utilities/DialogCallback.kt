package com.gallario.android.clients.utilities

/**
 * onPositive is for the primary button, onNegative for the exit or secondary one.
 */
interface DialogCallback {
    /** Used for primary action */
    fun onPositive()
    /** Used for negative/exit action */
    fun onNegative()
}
