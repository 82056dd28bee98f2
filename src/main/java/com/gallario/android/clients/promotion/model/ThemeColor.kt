/*
 * Normal and highlight text colors used in the overlay CSS for matching flags.
 */
package com.gallario.android.clients.promotion.model

data class ThemeColor(
        val normalColor: String?,
        val highlightColor: String?

)
