package com.gallario.android.clients.authentication

import com.gallario.android.clients.authentication.model.Matrix
import com.gallario.android.clients.authentication.model.MatrixSound
import com.gallario.android.clients.core.BaseApplication
import com.gallario.android.clients.preferences.PreferenceKey
import com.gallario.android.clients.preferences.PreferencesStore
import com.gallario.android.clients.settings.model.Settings
import java.util.concurrent.TimeUnit

/**
 * The authentication state of the running app: the customer being logged in, the keypad matrix in use and the
 * biometric login state. BaseApplication drops it on logout, so a new one starts disconnected.
 */
class AuthSession {
    @JvmField var username: String? = null
    @JvmField var sessionToken: String? = null
    @JvmField var matrix: Matrix? = null
    @JvmField var matrixSound: MatrixSound? = null
    /** Set once the login call succeeded; CustomerActivity requires it. */
    @JvmField var connected = false
    @JvmField var authInProgress = false
    @JvmField var strongAuthEnabled = false
    @JvmField var isDisconnectedByUser = false
    @JvmField var blockingPagesPending = false
    /** Touch token and device key of the last login, kept until the user accepts biometric login. */
    @JvmField var loginHash: String? = null
    @JvmField var loginToken: String? = null
    @JvmField var biometricEnabled = false
    @JvmField var biometricRequired = true
    @JvmField var autoBiometricPrompt = true
    @JvmField var fingerPrintProposed = false
    @JvmField var pccLogin: String? = null
    @JvmField var pccPassword: String? = null
    private var biometricThresholdDays = 0

    /** Raised once the customer's home opens (BaseActivity.openCustomerActivity), lowered on disconnection. */
    val isLoggedIn: Boolean get() = authInProgress
    val isAdvertising: Boolean get() = connected

    fun updateSettings(settings: Settings?) = setBiometricThreshold(settings)

    fun setBiometricThreshold(settings: Settings?) {
        biometricThresholdDays = settings?.auth?.biometric?.threshold ?: 0
    }

    /** True while the biometric enrolment is still valid: no threshold, or fewer days than it since enrolment. */
    fun isBiometricEnrolmentDue(): Boolean {
        if (biometricThresholdDays <= 0) return true
        val enrolled = PreferencesStore.getLong(PreferenceKey.USER_BIOMETRIC_ENROLMENT_DATE, 0)
        return System.currentTimeMillis() - enrolled < TimeUnit.DAYS.toMillis(biometricThresholdDays.toLong())
    }

    companion object {
        @JvmStatic
        fun getInstance(): AuthSession = BaseApplication.getAuthentication()

        /** Whether the login is remembered for the fingerprint on this device (biometric login enrolled). */
        @JvmStatic
        fun tryRememberedLogin(): Boolean = PreferencesStore.getBoolean(PreferenceKey.USER_BIOMETRIC_LOGIN_ENABLED)
    }
}
