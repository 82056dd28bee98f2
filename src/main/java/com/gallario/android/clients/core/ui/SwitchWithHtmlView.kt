/*
 * Compound view that pairs a switch with an HTML label and is configured from XML attributes. The
 * constructor inflates the layout and reads the alignment, initial checked state, label text and
 * description. It then rewires the constraints so the switch sits on the chosen side and forwards
 * switch toggles to whichever listener is stored at that moment. Later setters act directly on the
 * child views.
 */
package com.gallario.android.clients.core.ui

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.CompoundButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.gallario.android.clients.R
import com.gallario.android.clients.core.HtmlTextView
import com.gallario.android.clients.core.HtmlTextView.Companion.setupWithDefaults
import com.google.android.material.switchmaterial.SwitchMaterial

class SwitchWithHtmlView : ConstraintLayout {

    /**
     * The listener is kept apart from the switch so it can be replaced at any time; the switch's
     * own listener, set once in the constructor, reads this field on every toggle.
     */
    private var listener: CompoundButton.OnCheckedChangeListener? = null

    fun getListener() = listener

    fun setListener(listener: CompoundButton.OnCheckedChangeListener?) {
        this.listener = listener
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        LayoutInflater.from(context)
            .inflate(R.layout.switch_with_html, this, true)

        val styledAttributes =
            context.obtainStyledAttributes(attrs, R.styleable.SwitchWithHtmlView)

        // Alignment setting
        val alignmentValue =
            styledAttributes.getInt(3, 0)
        // The alignment is read from index 3 of the styleable array. A value of 0, or a missing
        // attribute, picks left; 1 picks right; any other value throws IllegalArgumentException.
        val alignment = Alignment.values().firstOrNull {
            alignmentValue == it.value
        } ?: throw IllegalArgumentException()
        val constraints = ConstraintSet()
        // The first id is pinned to the parent's start and the last to its end, with 16 px between
        // them. For right alignment, for example, the label comes first and the switch ends at the
        // right edge.
        val constraintIds =
            if (alignment == Alignment.left) listOf(
                R.id.switchHtml, R.id.labelHtml
            ) else listOf(
                R.id.labelHtml, R.id.switchHtml
            )
        val firstConstraintId = constraintIds.first()
        val lastConstraintId = constraintIds.last()

        // The constraints are cloned from the inflated layout, so only the four connections below
        // change.
        constraints.clone(findViewById<ConstraintLayout>(R.id.parentConstraintLayout))
        constraints.connect(
            firstConstraintId, ConstraintSet.START,
            R.id.parentConstraintLayout, ConstraintSet.START, 0
        )
        constraints.connect(
            firstConstraintId, ConstraintSet.END,
            lastConstraintId, ConstraintSet.START, 0
        )
        constraints.connect(
            lastConstraintId, ConstraintSet.START,
            firstConstraintId, ConstraintSet.END, 16
        )
        constraints.connect(
            lastConstraintId, ConstraintSet.END,
            R.id.parentConstraintLayout, ConstraintSet.END, 0
        )
        constraints.applyTo(findViewById(R.id.parentConstraintLayout))

        // Init switch
        val switch = findViewById<SwitchMaterial>(R.id.switchHtml)!!
        // The checked state is set before the forwarding listener is attached, so the initial
        // value from XML never notifies the listener.
        switch.isChecked =
            styledAttributes.getBoolean(1, false)
        switch.setOnCheckedChangeListener { cb, isChecked ->
            listener?.onCheckedChanged(cb, isChecked)
        }

        // Init label text
        val switchText = TypedValue()
        styledAttributes.getValue(2, switchText)
        val switchDescription = TypedValue()
        styledAttributes.getValue(0, switchDescription)
        val label = findViewById<HtmlTextView>(R.id.labelHtml)!!
        label.setListStyleTag(arrayListOf("body{\n    font-family: 'ProximaNova-Bold\"';\n    font-size: 14px;\n    color: #003883;\n}\n\na {\n    color: #009DE0;\n    text-decoration: none;\n}"))
        // The text can be given as a literal string or as a string resource; any other type, or an
        // absent attribute, falls back to an empty string.
        val labelText = when (switchText.type) {
            TypedValue.TYPE_STRING -> styledAttributes.getString(2) ?: ""
            TypedValue.TYPE_REFERENCE -> context.getString(
                styledAttributes.getResourceId(
                    2,
                    0
                )
            )

            else -> ""
        }
        label.setText(labelText)
        var descriptionText = when (switchDescription.type) {
            TypedValue.TYPE_STRING -> styledAttributes.getString(0) ?: ""
            TypedValue.TYPE_REFERENCE -> context.getString(
                styledAttributes.getResourceId(
                    0,
                    0
                )
            )

            else -> ""
        }
        label.setupWithDefaults(descriptionText)

        // The TypedArray is released only after every read, so this call must stay after the last
        // styledAttributes access.
        styledAttributes.recycle()
    }

    /**
     * The change goes through the switch, so the stored listener fires when the value actually
     * changes.
     */
    fun setChecked(isChecked: Boolean) {
        findViewById<SwitchMaterial>(R.id.switchHtml)!!.isChecked = isChecked
    }

    /**
     * This has the same effect as setListener, since both write the one shared field.
     */
    fun setOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener) {
        this.listener = listener
    }

    fun setText(text: String) {
        findViewById<HtmlTextView>(R.id.labelHtml)!!.setText(text)
    }

    fun setListStyleTag(listArray: ArrayList<String>) {
        findViewById<HtmlTextView>(R.id.labelHtml)!!.setListStyleTag(listArray)
    }
}
