/*
 * Models one promotion card as parsed by Gson and turns its fields into display decisions: whether
 * it is an ad, whether it can be dismissed, and whether it still needs ad content fetched. It also
 * builds the overlay text and the CSS for it. Overlay text has {key} tokens filled from
 * parameters. The CSS takes colors from the app's promotion theme by matching card flags, and
 * places the text according to overlayTextPosition. contentUrl and action are mutable so the
 * repository can fill them in after fetching ad content.
 */
package com.gallario.android.clients.promotion.model

import com.gallario.android.clients.core.BaseApplication
import com.gallario.android.clients.navigation.model.ActionLink
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import java.util.Locale

class PromotionCard(
        @SerializedName("id") val id: String? = null,
        @SerializedName("type") val type: String? = null,
        @SerializedName("media") val media: CardMedia? = null,
        @SerializedName("action") var action: ActionLink? = null,
        @SerializedName("flags") val flags: List<String>? = null,
        @SerializedName("jsonContent") val jsonContent: String? = null,
        @SerializedName("overlayTitle") val overlayTitle: String? = null,
        @SerializedName("overlayText") val overlayText: String? = null,
        @SerializedName("overlayTextPosition") val overlayTextPosition: String? = null,
        @SerializedName("parameters") val parameters: JsonObject? = null,
        @SerializedName("metricId") val metricId: String? = null,
        var contentUrl: String? = null
) : PromotionItem() {
    fun isAdvertising(): Boolean {
        return type.equals("ad", ignoreCase = true)
    }

    fun isDismissible(): Boolean {
        return flags?.contains("DISCARDABLE") ?: false
    }

    /**
     * True only for an ad whose id starts with "np6" and whose contentUrl is still null; a null id
     * counts as false. Once the repository sets contentUrl, this becomes false.
     */
    fun needAdditionnalData(): Boolean {
        return isAdvertising() && id?.startsWith("np6") ?: false && contentUrl == null
    }

    fun generateOverlayText(): String? {
        if (overlayText == null) return null

        var text: String = overlayText
        // Each key k replaces every "{k}" in the text, so parameters {"n":"3"} turn "Buy {n}" into
        // "Buy 3". Values are read with asString, so they must be JSON primitives.
        parameters?.let { parameters ->
            parameters.keySet().forEach {
                val key = "{$it}"
                val value = parameters[it].asString
                text = text.replace(key, value)
            }
            return text
        }
        return text
    }

    fun generateOverlayTextStyle(): ArrayList<String> {
        val colors = BaseApplication.getPromotion().colors
        var themeColor: ThemeColor? = null
        // Flags are looked up in the theme color map in order, and when several match, the last
        // match wins. With no match, the fixed default colors apply.
        flags.orEmpty().forEach {
            val color = colors[it]
            if (color != null) {
                themeColor = color
            }
        }
        val textColor = themeColor?.normalColor ?: OverlayColor.TEXT_COLOR
        val highlightColor = themeColor?.highlightColor ?: OverlayColor.HIGHLIGHT_TEXT_COLOR

        val strongStyle = """
                    strong{
                        font-family: 'ProximaNova-Regular"';
                        color:$highlightColor
                    }
                    """.trimIndent()


        // RIGHT and UNKNOWN center the text vertically; BOTTOM gets no offset.
        val position = when (getOverlayTextPresentation()) {
            OverlayPosition.RIGHT -> """
                        top: 50%;
                        transform: translate(0%, -50%); 
                    """.trimIndent()
            OverlayPosition.UNKNOWN -> """
                        top: 50%;
                        transform: translate(0%, -50%); 
                    """.trimIndent()
            else -> ""

        }

        val bodyStyle = """
                    body{   
                        margin: 0; 
                        position: absolute;
                        $position
                        font-family: 'ProximaNova-Regular"';
                        color:$textColor
                    }
                    """.trimIndent()

        return arrayListOf(bodyStyle, strongStyle)
    }

    fun getOverlayTextPresentation(): OverlayPosition {
        return overlayTextPosition.let {
            if (it != null) {
                try {
                    // Matches the enum name case-insensitively, so "right" gives RIGHT. A null
                    // value or any other value, such as "left", gives UNKNOWN.
                    OverlayPosition.valueOf(it.uppercase(Locale.ROOT))
                } catch (e: IllegalArgumentException) {
                    OverlayPosition.UNKNOWN
                }
            } else {
                OverlayPosition.UNKNOWN
            }
        }
    }

    private object OverlayColor {
        const val TEXT_COLOR = "#003883"
        const val HIGHLIGHT_TEXT_COLOR = "#d20073"
    }

    private object OverlayTextPosition {
        const val RIGHT = "RIGHT"
        const val BOTTOM = "BOTTOM"
    }

    enum class OverlayPosition {
        @SerializedName(OverlayTextPosition.BOTTOM)
        BOTTOM,
        @SerializedName(OverlayTextPosition.RIGHT)
        RIGHT,
        UNKNOWN
    }
}
