package com.gallario.android.subscription.bankaccount.ui.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CompoundButton
import androidx.constraintlayout.widget.ConstraintLayout
import com.gallario.android.clients.core.HtmlTextView
import com.gallario.android.subscription.R
import com.google.android.material.switchmaterial.SwitchMaterial

/**
 * A switch whose label is HTML, as the subscription forms show their terms: the label's links open
 * in the current feature.
 */
class SwitchWithHtmlView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    init {
        LayoutInflater.from(context).inflate(R.layout.view_switch_with_html, this, true)
    }

    var isChecked: Boolean
        get() = findViewById<SwitchMaterial>(R.id.switchHtml)!!.isChecked
        set(value) {
            findViewById<SwitchMaterial>(R.id.switchHtml)!!.isChecked = value
        }

    var text: String = ""
        set(value) {
            field = value
            findViewById<HtmlTextView>(R.id.labelHtml)!!.setText(value)
        }

    fun setLabelFeature(featureId: String) =
        findViewById<HtmlTextView>(R.id.labelHtml)!!.setupWebClient(featureId, null, null)

    fun setOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener) =
        findViewById<SwitchMaterial>(R.id.switchHtml)!!.setOnCheckedChangeListener(listener)
}
