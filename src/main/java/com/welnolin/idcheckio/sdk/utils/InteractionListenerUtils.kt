/*
 * Keeps a duplicate-free list of registered interactions, matched by equals, next to an optional
 * interaction callback that the methods shown here never read.
 */
package com.welnolin.idcheckio.sdk.utils

import com.welnolin.idcheckio.sdk.interfaces.IdcheckioInteraction
import com.welnolin.idcheckio.sdk.interfaces.IdcheckioInteractionInterface

class InteractionListenerUtils {

    var interactionInterface: IdcheckioInteractionInterface? = null
    private val interactionsList = ArrayList<IdcheckioInteraction>()

    fun isPresent(interaction: IdcheckioInteraction): Boolean {
        return interactionsList.contains(interaction)
    }

    fun registerInteraction(interaction: IdcheckioInteraction) {
        // The contains check keeps each interaction stored at most once, so one remove call clears
        // it fully.
        if (!interactionsList.contains(interaction)) {
            interactionsList.add(interaction)
        }
    }

    fun removeInteraction(interaction: IdcheckioInteraction) {
        if (interactionsList.contains(interaction)) {
            interactionsList.remove(interaction)
        }
    }
}
