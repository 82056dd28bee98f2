/*
 * Decides whether biometric login can and should be offered, and builds and immediately shows a
 * BiometricPrompt for an activity or fragment. canUseBiometric combines a BiometricManager check
 * with a runtime permission check, and shouldOfferBiometricLogin adds login state and stored
 * preferences on top of it. Both public prompt factories go through buildPrompt, which maps the
 * AndroidX authentication callbacks onto a BiometricCallback and calls authenticate before
 * returning. All prompts share one lazily created single-thread executor, so their callbacks run
 * one at a time on that thread.
 */
package com.gallario.android.clients.biometric

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.gallario.android.clients.R
import com.gallario.android.clients.core.BaseApplication
import com.gallario.android.clients.preferences.PreferenceKey
import com.gallario.android.clients.preferences.PreferencesStore
import com.gallario.android.clients.tracking.CrashReporter
import java.util.concurrent.Executors

object BiometricHelper {

    /**
     * Created on first use and never shut down by this object, so the same thread serves every
     * prompt it builds.
     */
    private val promptExecutor by lazy { Executors.newSingleThreadExecutor() }

    /**
     * @return true if the current device has fingerprint hardware, at least one fingerprint, the user gave permission
     */
    @JvmStatic fun canUseBiometric(): Boolean {
        val context = BaseApplication.getInstance()!!
        // Any exception from the biometric query is reported to CrashReporter and counted as no
        // usable hardware, so the method returns false rather than throwing.
        val hasHardware = try {
            val biometricManager = BiometricManager.from(context)
            biometricManager.canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS
        } catch (ex: Exception) {
            CrashReporter.recordException(ex)
            false
        }

        // Android P and later check USE_BIOMETRIC, and older releases check USE_FINGERPRINT.
        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Manifest.permission.USE_BIOMETRIC
        } else {
            Manifest.permission.USE_FINGERPRINT
        }
        val permissionMissing = ContextCompat.checkSelfPermission(
            context,
            permission
        ) != PackageManager.PERMISSION_GRANTED

        return hasHardware && !permissionMissing
    }

    /**
     * True only for a logged-out user who has not enabled biometric login and has connected at
     * most once. For example, a connection count of 2 returns false without querying the biometric
     * hardware, because canUseBiometric runs last in the && chain.
     */
    @JvmStatic fun shouldOfferBiometricLogin(): Boolean {
        return !BaseApplication.getAuthentication().isLoggedIn &&
                !PreferencesStore.getBoolean(PreferenceKey.USER_BIOMETRIC_LOGIN_ENABLED) &&
                PreferencesStore.getInt(PreferenceKey.USER_CONNECTION_COUNT) <= 1 &&
                canUseBiometric()
    }

    @JvmStatic fun createPromptForActivity(
        activity: Activity,
        callBack: BiometricCallback
    ): BiometricPrompt? {
        return buildPrompt(activity, callBack)
    }

    @JvmStatic fun createPromptForFragment(
        fragment: Fragment,
        callBack: BiometricCallback
    ): BiometricPrompt? {
        return buildPrompt(fragment, callBack)
    }

    /**
     * Returns null when the target is neither an AppCompatActivity nor a Fragment with an attached
     * context, for example a plain Activity passed to createPromptForActivity.
     */
    private fun buildPrompt(any: Any, callBack: BiometricCallback): BiometricPrompt? {
        val activity = (any as? AppCompatActivity)
        val fragment = (any as? Fragment)
        // One shared executor for all prompts; callbacks therefore arrive off the main thread, so callers
        // must switch threads before touching views.
        val executor = promptExecutor

        val promptContext = fragment?.context ?: activity
        if (promptContext == null) {
            return null
        }

        return object :
            BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationFailed() {
                callBack.showError(promptContext.getString(R.string.biometric_prompt_user_error))
            }

            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                callBack.onSuccess()
            }

            /**
             * Errors other than code 13 pass the system's own error text to the callback, while
             * failed attempts above use a fixed string resource.
             */
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                if (errorCode == 13) {
                    // Negative button clicked
                    callBack.onCancel()
                } else {
                    callBack.showError(errString.toString())
                }
            }
        }.run {
            var _prompt: BiometricPrompt? = null

            if (fragment != null) {
                _prompt = BiometricPrompt(fragment, executor, this)
            }

            if (activity != null) {
                _prompt = BiometricPrompt(activity, executor, this)
            }

            val promptInfo = BiometricPrompt.PromptInfo.Builder().apply {
                setTitle(promptContext!!.getString(R.string.biometric_prompt_title))
                setSubtitle(promptContext!!.getString(R.string.biometric_prompt_subtitle))
                setDescription(promptContext!!.getString(R.string.biometric_prompt_description))
                setNegativeButtonText(promptContext!!.getString(R.string.biometric_prompt_cancel))
            }.build()

            // Authentication starts here, so callers receive a prompt that is already showing.
            _prompt?.authenticate(promptInfo)
            _prompt ?: null
        }
    }
}
