/*
 * Builds a map from promotion card key to normal and highlight theme colors read from settings;
 * each load replaces the map, leaving it empty when settings or themes are null.
 */
package com.gallario.android.clients.promo

import com.gallario.android.clients.promotion.model.ThemeColor
import com.gallario.android.clients.settings.model.Settings

class PromoColorRegistry {

    var colors: MutableMap<String, ThemeColor> = HashMap()
        private set

    fun loadColors(settings: Settings?) {
        colors = HashMap()
        val themes = settings?.themes ?: return
        for (key in themes.promotionCards.keys) {
            val normalColor = themes.promotionCards.getValue(key).get("normalColor").asString
            val highlightColor = themes.promotionCards.getValue(key).get("highlightColor").asString
            colors[key] = ThemeColor(normalColor, highlightColor)
        }
    }
}
