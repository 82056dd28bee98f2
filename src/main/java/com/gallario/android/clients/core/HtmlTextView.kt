/*
 * Renders short HTML text in a transparent, non-scrolling WebView styled like a text label.
 * setText wraps the text in a body and prepends a style tag holding three font faces, any extra
 * rules from listStyleTag and the CSS of the chosen TextStyle, then loads the result as HTML. The
 * text and style are kept so onAttachedToWindow can render them again. Links and touches only
 * become active after setupWebClient installs an HtmlLinkWebViewClient and sets the clickable flag
 * that onTouchEvent returns.
 */
package com.gallario.android.clients.core

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.AttributeSet
import android.view.MotionEvent

class HtmlTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                             defStyleAttr: Int = 0) : LollipopFixWebView(context, attrs, defStyleAttr) {

    companion object {

        /**
         * Shortcut for setupWebClient with a default web id.
         */
        @JvmStatic
        @JvmOverloads
        fun HtmlTextView.setupWithDefaults(webId: String = "ext.www_authenticated", trackingLabel: String? = null, extras: Bundle? = androidx.core.content.util.AppUtils.bundleOf(), linkName: String? = null) {
            setupWebClient(webId, trackingLabel, linkName)
        }

    }

    /**
     * Each value selects one body CSS block in styleCss.
     */
    enum class TextStyle {
        BASE_DARK, BASE_LIGHT, MESSAGE_LIGHT, MESSAGE_DARK, TITLE_DARK, TITLE_LIGHT, TITLE_WARNING, TITLE_ERROR, MESSAGE_ORANGE, MESSAGE_BLACK
    }

    private val regularFontFace =
            "@font-face{\n" +
                    "    font-family: 'ProximaNova-Regular\"';\n" +
                    "    src:url(\"file:///android_res/font/proximanova_regular.ttf\");\n" +
                    "}"
    private val mediumFontFace =
            "@font-face{\n" +
                    "    font-family: 'ProximaNova-Medium\"';\n" +
                    "    src:url(\"file:///android_res/font/proximanova_medium.ttf\");\n" +
                    "}"

    private val boldFontFace =
            "@font-face{\n" +
                    "    font-family: 'ProximaNova-Bold\"';\n" +
                    "    src:url(\"file:///android_res/font/proximanova_bold.ttf\");\n" +
                    "}"

    /**
     * Body rules per TextStyle: font, size and color, plus alignment and line height for some
     * styles.
     */
    private val baseDarkStyle =
            "body{\n" +
                    "    font-family: 'ProximaNova-Regular\"';\n" +
                    "    font-size: 14px;\n" +
                    "    color:#003883\n" +
                    "}";
    private val baseLightStyle =
            "body{\n" +
                    "    font-family: 'ProximaNova-Regular\"';\n" +
                    "    font-size: 14px;\n" +
                    "    color:#ffffff\n" +
                    "}";


    private val titleDarkStyle =
            "body{\n" +
                    "    font-family: 'ProximaNova-Regular\"';\n" +
                    "    font-size: 24px;\n" +
                    "    text-align: center;\n" +
                    "    color:#003883\n" +
                    "}";

    private val titleLightStyle =
            "body{\n" +
                    "    font-family: 'ProximaNova-Medium\"';\n" +
                    "    font-size: 24px;\n" +
                    "    line-height: 1.5;\n" +
                    "    text-align: center;\n" +
                    "    color:#d20073\n" +
                    "}";

    private val titleWarningStyle =
            "body{\n" +
                    "    font-family: 'ProximaNova-Regular\"';\n" +
                    "    font-size: 24px;\n" +
                    "    text-align: center;\n" +
                    "    color:#EB5E3A\n" +
                    "}";

    private val titleErrorStyle =
            "body{\n" +
                    "    font-family: 'ProximaNova-Regular\"';\n" +
                    "    font-size: 24px;\n" +
                    "    text-align: center;\n" +
                    "    color:#f11c3a\n" +
                    "}";

    private val messageDarkStyle =
            "body{\n" +
                    "    font-family: 'ProximaNova-Regular\"';\n" +
                    "    font-size: 16px;\n" +
                    "    line-height: 1.5;\n" +
                    "    text-align: center;\n" +
                    "    color:#003883\n" +
                    "}";

    private val messageLightStyle =
            "body{\n" +
                    "    font-family: 'ProximaNova-Regular\"';\n" +
                    "    font-size: 16px;\n" +
                    "    line-height: 1.5;\n" +
                    "    text-align: justify;\n" +
                    "    color:#ffffff\n" +
                    "}";

    private val messageOrangeStyle =
            "body{\n" +
                    "    font-family: 'ProximaNova-Regular\"';\n" +
                    "    font-size: 16px;\n" +
                    "    line-height: 1.5;\n" +
                    "    color:#eb5e3a\n" +
                    "}";


    private val messageBlackStyle =
            "body{\n" +
                    "    font-family: 'ProximaNova-Regular\"';\n" +
                    "    font-size: 16px;\n" +
                    "    line-height: 1.5;\n" +
                    "    color:#003883\n" +
                    "}";

    /**
     * Every one of the ten TextStyle values has an entry here.
     */
    private val styleCss = mapOf(TextStyle.BASE_DARK to baseDarkStyle,
            TextStyle.BASE_LIGHT to baseLightStyle,
            TextStyle.MESSAGE_DARK to messageDarkStyle,
            TextStyle.MESSAGE_LIGHT to messageLightStyle,
            TextStyle.TITLE_DARK to titleDarkStyle,
            TextStyle.TITLE_LIGHT to titleLightStyle,
            TextStyle.TITLE_ERROR to titleErrorStyle,
            TextStyle.TITLE_WARNING to titleWarningStyle,
            TextStyle.MESSAGE_ORANGE to messageOrangeStyle,
            TextStyle.MESSAGE_BLACK to messageBlackStyle)

    /**
     * Extra CSS appended inside the generated style tag; the default single empty string adds
     * nothing. If any entry contains "body", the TextStyle CSS is left out.
     */
    var listStyleTag = arrayListOf<String>("")

    /**
     * Copies the list, so later changes to the caller's list have no effect. The new rules apply
     * from the next setText.
     */
    fun setListStyleTag(styles: List<String>) {
        listStyleTag = ArrayList(styles)
    }

    /**
     * Last text and style passed to setText, rendered again on attach.
     */
    private var rawText: String = ""
    /**
     * Returned by onTouchEvent; false until setupWebClient runs.
     */
    private var clickable: Boolean = false
    var listenerHtml: PageFinishedListener? = null

    private var style = TextStyle.BASE_DARK

    /**
     * Makes the view look like a plain label: transparent, with no scrollbars or zoom controls,
     * and long clicks go to NoOpLongClickListener.
     */
    init {
        isFocusable = true
        isFocusableInTouchMode = true
        setBackgroundColor(Color.TRANSPARENT)
        isVerticalScrollBarEnabled = false
        isHorizontalScrollBarEnabled = false
        clearFocus()
        settings.builtInZoomControls = false
        settings.displayZoomControls = false
        isLongClickable = false
        setOnLongClickListener(NoOpLongClickListener)
    }

    /**
     * Makes the view clickable and installs a new client on each call, replacing the previous one.
     */
    fun setupWebClient(_featureID: String, trackingLabel: String?, linkName: String?) {
        isClickable = true
        clickable = true
        isEnabled = true

        // Always set listener with given parameters
        webViewClient = HtmlLinkWebViewClient(this, _featureID, linkName, trackingLabel)
    }

    /**
     * Renders the stored text again once the view is attached.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        setText(rawText, style)
        invalidate()
    }

    /**
     * The WebView still processes the event, but the returned flag comes from clickable, so before
     * setupWebClient the event is reported as unconsumed.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        super.onTouchEvent(event)
        return clickable
    }

    /**
     * Text is wrapped in a body unless it already contains "<body", and a style tag is added only
     * when the text has no "<style" of its own. For example, "Hi" with MESSAGE_DARK and the
     * default listStyleTag becomes a style tag (three font faces plus messageDarkStyle) followed
     * by "<body>Hi</body>".
     */
    fun setText(text: String, style: TextStyle) {
        rawText = text
        this.style = style

        var textToShow = text
        when {
            !text.contains("<body") -> {
                textToShow = "<body>$textToShow</body>"
            }
        }
        if (!text.contains("<style")) {
            var resultStyleTag = "<style type=\"text/css\">"
            resultStyleTag = resultStyleTag + regularFontFace + boldFontFace + mediumFontFace
            listStyleTag.forEach {
                resultStyleTag += it
            }
            // The font faces contain no "body", so this check only trips on a listStyleTag entry
            // that mentions body, and that entry then replaces the TextStyle rules.
            if (!resultStyleTag.contains("body")) {
                resultStyleTag += styleCss.get(style)
            }
            resultStyleTag += "</style>"
            textToShow = resultStyleTag + textToShow

        }
        // Loaded with null base and history URLs; the background is set transparent again after
        // the load.
        loadDataWithBaseURL(null, textToShow, "text/html", "utf-8", null)
        setBackgroundColor(Color.TRANSPARENT)

        invalidate()
    }

    /**
     * Same as setText with BASE_DARK.
     */
    fun setText(text: String) {
        setText(text, TextStyle.BASE_DARK)
    }
}
