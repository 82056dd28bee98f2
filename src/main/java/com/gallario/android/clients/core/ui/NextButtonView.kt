/*
 * Shows a forward floating action button that switches between a disabled, a loading and an
 * enabled look. The constructor inflates the layout and applies the status set in XML, and callers
 * can change it later through setStatus. Each call looks up the button and the loader animation
 * again. It then sets their image and visibility, the button's enabled state and this view's own
 * enabled state together.
 */
package com.gallario.android.clients.core.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.airbnb.lottie.LottieAnimationView
import com.gallario.android.clients.R
import com.google.android.material.floatingactionbutton.FloatingActionButton

class NextButtonView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0)
    : LinearLayout(context, attrs, defStyle) {
        // load xml file
        init {
            val inflater = LayoutInflater.from(context)
            // The layout must be inflated before setStatus runs, because setStatus finds the child
            // views by id and the loader lookup uses !!, which throws if that view is absent.
            inflater.inflate(R.layout.view_next_button, this, true)

            // values from arguments
            val a = context.obtainStyledAttributes(attrs, R.styleable.NextButtonView)
            // When no status attribute is set, the default 0 falls into the disabled branch.
            val statusAttr = a.getInt(R.styleable.NextButtonView_status, 0)
            setStatus(statusAttr.toInt())
            a.recycle()
        }

        fun setStatus(status: Int = 0) {
            val backgroundImage = findViewById<FloatingActionButton>(R.id.floating_action_button)
            val loaderImage = findViewById<LottieAnimationView>(R.id.loader_animation)!!
            when(status) {
                // any status other than loading (1) or enabled (2) disables the button
                !in 1..2 -> {
                    backgroundImage?.apply { setImageResource(R.drawable.ic_right_rounded_arrow); isEnabled = false }
                    loaderImage.visibility = View.GONE
                    isEnabled = false
                }
                // Loading replaces the arrow with an empty image and shows the animation, while
                // the button and this view both stay disabled.
                1 -> {
                    backgroundImage?.apply { setImageResource(R.drawable.ic_empty); isEnabled = false }
                    loaderImage.visibility = View.VISIBLE
                    isEnabled = false
                }
                else -> {
                    backgroundImage?.apply { setImageResource(R.drawable.ic_right_rounded_arrow); isEnabled = true }
                    loaderImage.visibility = View.GONE
                    isEnabled = true
                }
            }

        }

}
