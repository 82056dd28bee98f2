/*
 * A RelativeLayout that inflates one text-view layout and styles it by alert level. Inflation runs
 * in init, so bodyTextView is set before setupView can be called. setupView parses a level name
 * into AlertLevel, then looks up a background, a leading icon and a text colour in three maps
 * before setting the text. Any name that matches no level gets the INFO styling. If the layout
 * lacks the text view id, the null-safe calls make styling a no-op.
 */
package com.gallario.android.clients.core.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.gallario.android.clients.R

class AlertBody @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr)
{
    enum class AlertLevel
    {
        INFO,
        WARNING,
        ERROR,
        OK
    }

    private var inflater: LayoutInflater? = null

    private var bodyTextView: TextView? = null

    /**
     * Every level maps to the same icon drawable, so only the background and text colour tell the
     * levels apart.
     */
    private val iconResByLevel = mapOf(
            AlertLevel.INFO to R.drawable.alert_info,
            AlertLevel.WARNING to R.drawable.alert_info,
            AlertLevel.ERROR to R.drawable.alert_info,
            AlertLevel.OK to R.drawable.alert_info
    )

    private val backgroundResByLevel = mapOf(
            AlertLevel.INFO to R.drawable.bg_alert_info,
            AlertLevel.WARNING to R.drawable.bg_alert_warning,
            AlertLevel.ERROR to R.drawable.bg_alert_error,
            AlertLevel.OK to R.drawable.bg_alert_ok
    )

    private val textColorResByLevel = mapOf(
            AlertLevel.INFO to R.color.base_deepCerulean,
            AlertLevel.WARNING to R.color.base_flamingo,
            AlertLevel.ERROR to R.color.base_ribbon,
            AlertLevel.OK to R.color.base_jade
    )

    init
    {
        inflateView(context)
    }

    private fun inflateView(context: Context)
    {
        inflater = LayoutInflater.from(context)
        // With attachToRoot true, inflate returns this layout itself, so findViewById searches the
        // children just added.
        val view: View? = inflater?.inflate(R.layout.alert_body_view, this, true)
        bodyTextView = view?.findViewById(R.id.alertBodyTextView)
    }

    fun setupView(text: String, levelString: String)
    {
        try
        {
            // uppercase() does not depend on the locale, so "warning" and "Warning" both give
            // WARNING; a name such as "critical" makes valueOf throw IllegalArgumentException,
            // which the catch handles.
            val alertLevel = AlertLevel.valueOf(levelString.uppercase())
            backgroundResByLevel[alertLevel]?.let {
                bodyTextView?.setBackgroundResource(it)
            }
            iconResByLevel[alertLevel]?.let {
                // The icon goes on the start side; a zero for the other three sides means no
                // drawable there.
                bodyTextView?.setCompoundDrawablesWithIntrinsicBounds(it, 0, 0, 0)
            }
            textColorResByLevel[alertLevel]?.let {
                // The map holds colour resource ids, which ContextCompat turns into colour ints
                // for this view's context.
                bodyTextView?.setTextColor(ContextCompat.getColor(context, it))
            }
            // Text is set after the level styling; the fallback sets it as well.
            bodyTextView?.text = text
        }
        catch (e: IllegalArgumentException)
        {
            // unknown level: fall back to the INFO style
            backgroundResByLevel[AlertLevel.INFO]?.let {
                bodyTextView?.setBackgroundResource(it)
            }
            iconResByLevel[AlertLevel.INFO]?.let {
                bodyTextView?.setCompoundDrawablesWithIntrinsicBounds(it, 0, 0, 0)
            }
            textColorResByLevel[AlertLevel.INFO]?.let {
                bodyTextView?.setTextColor(ContextCompat.getColor(context, it))
            }
            bodyTextView?.text = text
        }
    }
}
