package com.gallario.android.clients.core.ui

/**
 * This interface can be implemented by classes that propose a list of labels
 *
 */
interface LabelListProvider {

    /**
     * Get list of available labels
     */
    fun getLabels(): List<String>
}
