/*
 * A LinearLayout that wraps one inflated button. The button's label comes from the first
 * ChoiceButtonView styleable attribute, and a click calls listener with this view. value is held
 * for callers and is not read here.
 */
package com.gallario.android.clients.core.ui

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import com.gallario.android.clients.R

class ChoiceButtonView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var listener: ((ChoiceButtonView) -> Unit)? = null

    var value: String? = null

    fun setText(text: String) {
        findViewById<Button>(R.id.buttonBody)!!.text = text
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_choice_button, this)
        val array = context.obtainStyledAttributes(attrs, R.styleable.ChoiceButtonView)
        val text = TypedValue()
        // Index 0 is the first attribute of the ChoiceButtonView styleable, and the TypedValue's
        // type tells a string resource reference from a literal.
        array.getValue(0, text)
        // A reference is resolved through getString and a literal is read directly; an absent or
        // other-typed attribute gives an empty label.
        findViewById<AppCompatButton>(R.id.buttonBody)!!.text = when (text.type) {
            TypedValue.TYPE_REFERENCE -> context.getString(array.getResourceId(0, 0))
            TypedValue.TYPE_STRING -> array.getString(0) ?: ""
            else -> ""
        }
        findViewById<AppCompatButton>(R.id.buttonBody)!!.setOnClickListener {
            // With no listener set, clicks are ignored.
            listener?.invoke(this)
        }
        // outlineAmbientShadowColor exists only from API 28, so older devices keep the default
        // shadow.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            findViewById<AppCompatButton>(R.id.buttonBody)!!.outlineAmbientShadowColor = ContextCompat.getColor(context, R.color.base_cerulean)
        }
        // The TypedArray is returned to its pool here, after its last read.
        array.recycle()
    }


}
