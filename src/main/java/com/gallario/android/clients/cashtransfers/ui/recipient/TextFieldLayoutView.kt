/*
 * A FrameLayout that inflates ui_textfield_layout into itself through data binding. It exposes the
 * inner TextInputLayout and BaseTextInputEditText as public properties so callers can configure
 * the field directly.
 */
package com.gallario.android.clients.cashtransfers.ui.recipient

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.gallario.android.clients.R
import com.gallario.android.clients.core.ui.BaseTextInputEditText
import com.gallario.android.clients.databinding.TextFieldLayoutBinding
import com.google.android.material.textfield.TextInputLayout

class TextFieldLayoutView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
) :
        FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Passing this view with attach set to true makes the inflated layout a child, and property
     * initializers run before init, so the views exist when init looks them up.
     */
    private val binding = DataBindingUtil.inflate<TextFieldLayoutBinding>(LayoutInflater.from(context), R.layout.ui_textfield_layout, this, true)

    lateinit var layoutEditText: TextInputLayout
    lateinit var inputEditText: BaseTextInputEditText

    /**
     * These lookups depend on the binding initializer above running first; if they ran before
     * inflation, findViewById would find nothing.
     */
    init {
        layoutEditText = findViewById(R.id.layoutEditText)
        inputEditText = findViewById(R.id.inputEditText)
    }
}
