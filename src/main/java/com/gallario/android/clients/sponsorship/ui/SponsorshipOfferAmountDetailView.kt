/*
 * Shows a title, a subtitle and an amount split into amount, exponent and currency, colored in one
 * of four styles read from the SponsorshipOfferAmountDetail attribute. The three-argument
 * constructor inflates the child layout and then stores the style. onFinishInflate applies the
 * style. The framework calls it after XML inflation, and the constructor calls it directly when no
 * attributes are given.
 */
package com.gallario.android.clients.sponsorship.ui

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.gallario.android.clients.R

class SponsorshipOfferAmountDetailView: ConstraintLayout {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * Both shorter constructors end here with null attrs and style 0, so a view built in code gets
     * style 0, which is Pink_primary.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        ViewGroup.inflate(getContext(), R.layout.ui_sponsorship_offer_amount_detail, this)
        attrs?.also {
            val ta = getContext().obtainStyledAttributes(it, R.styleable.SponsorshipOfferAmountDetail)
            // Index 0 is the first attribute in the styleable array; a missing value falls back to
            // 0.
            amountStyle = ta.getInteger(0, 0)
            ta.recycle()
        } ?: onFinishInflate()
    }

    /**
     * The values are the integers the style attribute carries and are compared with amountStyle in
     * onFinishInflate; they are not contiguous (0, 1, 10, 11).
     */
    enum class AmountStyle(val value: Int) {
        Pink_primary(0),
        Pink_secondary(1),
        Blue_primary(10),
        Blue_secondary(11)
    }

    private var amountStyle: Int = 0
    /**
     * Each getter looks the child up again on every access instead of caching it.
     */
    private val title: TextView get() = findViewById(R.id.title)
    private val subtitle: TextView get() = findViewById(R.id.subtitle)
    private val amount: TextView get() = findViewById(R.id.amount)
    private val exponent: TextView get() = findViewById(R.id.exponent)
    private val currency: TextView get() = findViewById(R.id.currency)

    /**
     * An amountStyle outside the four enum values matches no branch and leaves the inflated layout
     * as it is.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        // The primary styles put a rounded drawable behind a 14sp proximanova title; the secondary
        // styles clear the title background and use an 18sp avant garde title.
        if (amountStyle == AmountStyle.Pink_primary.value) {
            val mainTextColor = ContextCompat.getColor(context, R.color.base_razzmatazz)
            title.background = context.getDrawable(R.drawable.bg_pink_rounded_corner_shape)
            title.typeface = ResourcesCompat.getFont(context, R.font.proximanova_bold)
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            title.setTextColor(mainTextColor)
            subtitle.setTextColor(mainTextColor)
            amount.setTextColor(mainTextColor)
            exponent.setTextColor(mainTextColor)
            currency.setTextColor(mainTextColor)
        } else if (amountStyle == AmountStyle.Pink_secondary.value) {
            val mainTextColor = ContextCompat.getColor(context, R.color.base_razzmatazz)
            title.setBackgroundColor(Color.TRANSPARENT)
            title.typeface = ResourcesCompat.getFont(context, R.font.itc_avant_garde_std_bold)
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
            title.setTextColor(mainTextColor)
            subtitle.setTextColor(mainTextColor)
            amount.setTextColor(mainTextColor)
            exponent.setTextColor(mainTextColor)
            currency.setTextColor(mainTextColor)
        } else if (amountStyle == AmountStyle.Blue_primary.value) {
            val mainTextColor = ContextCompat.getColor(context, R.color.base_deepCerulean)
            title.background = context.getDrawable(R.drawable.bg_deep_cerulean_round_corner_shape)
            title.typeface = ResourcesCompat.getFont(context, R.font.proximanova_bold)
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            title.setTextColor(mainTextColor)
            subtitle.setTextColor(mainTextColor)
            amount.setTextColor(mainTextColor)
            exponent.setTextColor(mainTextColor)
            currency.setTextColor(mainTextColor)
        } else if (amountStyle == AmountStyle.Blue_secondary.value) {
            // Blue_secondary is the only style whose title color differs from the other texts.
            val textColor = ContextCompat.getColor(context, R.color.base_deepCerulean)
            val secondaryTextColor = context.getColor(R.color.base_resolution)
            title.setBackgroundColor(Color.TRANSPARENT)
            title.typeface = ResourcesCompat.getFont(context, R.font.itc_avant_garde_std_bold)
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
            title.setTextColor(secondaryTextColor)
            subtitle.setTextColor(textColor)
            amount.setTextColor(textColor)
            exponent.setTextColor(textColor)
            currency.setTextColor(textColor)
        }
    }
}
