/*
 * Single OTP entry field, set up once in init from the current challenge's form screen. The field
 * is capped at the expected code length, prefilled with the debug token outside release builds,
 * and focused with the keyboard shown; otpCode reads the typed text back.
 */
package com.gallario.android.clients.otp.ui

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.gallario.android.clients.BuildConfig
import com.gallario.android.clients.R
import com.gallario.android.clients.core.ui.BaseEditTextOtp
import com.gallario.android.clients.session.OtpChallengeManager

class OtpCodeView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    init {
        View.inflate(context, R.layout.ui_otp_code, this)
        val otpCodeBaseEditText = findViewById<BaseEditTextOtp>(R.id.otpCodeBaseEditText)!!
        // When formScreen is null, this whole block is skipped, leaving the field unfiltered and
        // unfocused.
        OtpChallengeManager.getInstance().currentOtp.formScreen?.apply {
            val builder = StringBuilder()
            (repeat(otpLength){
                builder.append("_")
            })
            // A LengthFilter drops characters past otpLength; with 6, a pasted eight-digit string
            // keeps only the first six.
            otpCodeBaseEditText.filters = arrayOf(InputFilter.LengthFilter(otpLength))

            if (BuildConfig.BUILD_TYPE != "release")
                otpCodeBaseEditText.setText(OtpChallengeManager.getInstance().currentOtp.debugToken)


            androidx.core.content.util.AppUtils.showKeyboard(context) //TODO Garder ?
            otpCodeBaseEditText.requestFocus()
        }
    }

    /**
     * Looks the field up on every read; the !! throws if the layout lacks that id.
     */
    val otpCode: String
        get() = findViewById<BaseEditTextOtp>(R.id.otpCodeBaseEditText)!!.text.toString()
}
