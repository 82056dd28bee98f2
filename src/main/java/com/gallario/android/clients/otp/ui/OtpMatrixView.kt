/*
 * Wraps a MatrixView and relays its events. setupMatrix stores the challenge, configures the
 * matrix and registers this view as its listener. Each matrix change updates the PassCode digit
 * count. When fingerprint is offered, a biometric prompt is queued right after setup and again on
 * every fingerprint tap, so otpMatrixInterface must be set before setupMatrix for the first
 * prompt.
 */
package com.gallario.android.clients.otp.ui

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.gallario.android.clients.R
import com.gallario.android.clients.authentication.model.MatrixSound
import com.gallario.android.clients.authentication.ui.matrix.MatrixListener
import com.gallario.android.clients.authentication.ui.PassCode
import com.gallario.android.clients.authentication.ui.matrix.MatrixView

class OtpMatrixView @JvmOverloads constructor(context: Context, attrs: AttributeSet?= null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), MatrixListener {
    /**
     * Both prompt paths cast this to OtpFormStepDialogFragment, so any other implementation throws
     * ClassCastException.
     */
    var otpMatrixInterface: OtpMatrixListener? = null
    var matrixRandomChallenge = ""

    init {
        inflate(context, R.layout.ui_otp_matrix, this)
    }

    interface OtpMatrixListener

    /**
     * Resolved on each access, so it is usable only after the inflate in init.
     */
    private val matrixView: MatrixView get() = findViewById<MatrixView>(R.id.matrixView)!!

    val matrixValue: String
        get() = matrixView.matrixValue

    fun setupMatrix(matrixRandomChallenge: String,
                    matrixButtons: HashMap<String, String>,
                    matrixType: Int,
                    sound: MatrixSound?,
                    hasFingerprint: Boolean,
                    featureId: String
    ) {
        this.matrixRandomChallenge = matrixRandomChallenge
        matrixView.setup(matrixButtons, matrixType, sound, featureId)
        // INVISIBLE, unlike GONE, keeps the key's space, so the matrix layout does not shift.
        matrixView.setFingerprintVisibility(if (hasFingerprint) View.VISIBLE else View.INVISIBLE)
        matrixView.setMatrixInterface(this)
        if(hasFingerprint){
            otpMatrixInterface?.let {
                // Handler() binds to the calling thread's looper, so the prompt runs after
                // setupMatrix returns.
                Handler().post(BiometricPromptRunnable(it as OtpFormStepDialogFragment))
            }
        }
    }

    override fun onMatrixChanged() {
        findViewById<PassCode>(R.id.passCode)!!.setDigitCount(matrixView.position)
    }

    override fun onFingerprintClicked() {
        otpMatrixInterface?.let {
            Handler().post(BiometricPromptRunnable(it as OtpFormStepDialogFragment))
        }
    }
}
