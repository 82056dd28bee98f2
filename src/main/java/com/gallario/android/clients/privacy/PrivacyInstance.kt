/*
 * Drives the Didomi consent platform as a process-wide singleton: it initializes the SDK once,
 * listens to its consent events and stores the resulting consent flag in PreferencesStore. Callers
 * start with requestConsent, which keeps a weakly held ConsentCallback and, once the SDK is ready,
 * either shows the consent notice or completes at once. Consent events then complete the flow:
 * onSuccess is called, the callback is cleared and consent is marked as needing a server sync,
 * which postDidomiJson later sends. When the customer.didomi_privacy flag is off, nothing reaches
 * the SDK and requestConsent succeeds at once.
 */
package com.gallario.android.clients.privacy

import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.gallario.android.clients.authentication.requests.TagCommanderSettingsRequest
import com.gallario.android.clients.core.BaseApplication
import com.gallario.android.clients.core.api.ErrorResult
import com.gallario.android.clients.core.api.ErrorState
import com.gallario.android.clients.preferences.PreferenceKey
import com.gallario.android.clients.preferences.PreferencesStore
import com.gallario.android.clients.tracking.CrashReporter
import io.didomi.sdk.Didomi
import io.didomi.sdk.callback.ThrowingCallback
import io.didomi.sdk.event.AgreeAllEvent
import io.didomi.sdk.event.ConsentChangedEvent
import io.didomi.sdk.event.ConsentRejectedEvent
import io.didomi.sdk.event.ConsentRevokedEvent
import io.didomi.sdk.event.ErrorEvent
import io.didomi.sdk.event.ListenerAdapter
import io.didomi.sdk.event.UserConsentEvent
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object PrivacyInstance : ListenerAdapter() {
    /**
     * Only one callback is held at a time, so a second call replaces the first, which then never
     * hears back. Exceptions thrown here report the error, call onError and clear the reference;
     * errors the SDK raises later go through CallbackNotifier.
     */
    fun requestConsent(activity: AppCompatActivity, callback: ConsentCallback) {
        if (!isPrivacyEnabled()) {
            callback.onSuccess()
            return
        }
        if (!sdkInitialized) {
            initDidomi()
        }
        // Held weakly so a callback tied to a finished activity can be collected; if it has been,
        // the result is dropped silently.
        callbackRef = WeakReference(callback)
        try {
            Didomi.getInstance().onError(CallbackNotifier)
            Didomi.getInstance().onReady(ActivityConsentRequester(activity))
        } catch (e: Exception) {
            reportInitError(e)
            callbackRef?.get()?.onError()
            callbackRef = null
        }
    }

    /**
     * Unlike requestConsent, this only logs when privacy is off or the SDK is not ready, and the
     * callback is never invoked in that case. A null callback yields an empty reference, so no
     * result is delivered.
     */
    fun showConsentDialog(activity: AppCompatActivity, callback: ConsentCallback?) {
        if (isPrivacyEnabled() && Didomi.getInstance().isReady()) {
            callbackRef = WeakReference<ConsentCallback>(callback)
            try {
                Didomi.getInstance().showPreferences(activity)
            } catch (e: Exception) {
                callbackRef?.get()?.onError()
                callbackRef = null
                Log.e(TAG, "${e.message} when showing privacy dialog")
                CrashReporter.recordException(e)
            }
        } else {
            Log.e(TAG, "Didomi SDK not ready")
        }
    }

    fun isPrivacyEnabled(): Boolean {
        return BaseApplication.getSettings().hasFeatureFlag("customer.didomi_privacy")
    }

    fun initDidomi() {
        if (isPrivacyEnabled() && !sdkInitialized) {
            // Set before initialize runs, so a throwing initialize is not attempted again by later
            // calls.
            sdkInitialized = true
            try {
                Didomi.getInstance().apply {
                    addEventListener(this@PrivacyInstance)
                    initialize(BaseApplication.getInstance(), "YOUR_DIDOMI_API_KEY", null, null, null, false)
                }
            } catch (e: Exception) {
                reportInitError(e)
            }
        }
    }

    /**
     * Deferred until the SDK is ready; SendJsonCallback performs the request.
     */
    fun postDidomiJson(featureId: String) {
        if (!isPrivacyEnabled()) return
        Didomi.getInstance().onReady(SendJsonCallback(featureId))
    }

    override fun onConsentChanged(event: ConsentChangedEvent) {
        // A null answer is stored as no consent, so an unknown vendor status does not read as
        // agreement.
        val consentGranted = Didomi.getInstance().getUserConsentStatusForVendor(Vendor.GOOGLEANALYTICS.vendorId)
        PreferencesStore.putBoolean(
            PreferenceKey.USER_PRIVACY_CONSENT_STATUS,
            consentGranted ?: false
        )
        completeConsentFlow()
    }

    /**
     * Agree-all and user-consent events store true, while revoked and rejected events store false;
     * each handler then completes the flow.
     */
    override fun onAgreeAll(event: AgreeAllEvent) {
        PreferencesStore.putBoolean(PreferenceKey.USER_PRIVACY_CONSENT_STATUS, true)
        completeConsentFlow()
    }

    override fun onConsentRevoked(event: ConsentRevokedEvent) {
        PreferencesStore.putBoolean(PreferenceKey.USER_PRIVACY_CONSENT_STATUS, false)
        completeConsentFlow()
    }

    override fun onConsentRejected(event: ConsentRejectedEvent?) {
        PreferencesStore.putBoolean(PreferenceKey.USER_PRIVACY_CONSENT_STATUS, false)
        completeConsentFlow()
    }

    /**
     * Only reports the error; the pending callback is told through CallbackNotifier instead.
     */
    override fun onError(event: ErrorEvent?) {
        reportInitError(null)
    }

    override fun onUserConsent(event: UserConsentEvent) {
        PreferencesStore.putBoolean(PreferenceKey.USER_PRIVACY_CONSENT_STATUS, true)
        completeConsentFlow()
    }

    private class SendJsonCallback(private val featureId: String) : ThrowingCallback<Exception> {
        override fun call() {
            // A new scope on the default dispatcher, so the request is not tied to any lifecycle
            // and no caller waits for it.
            CoroutineScope(Dispatchers.Default).launch {
                val didomi = Didomi.getInstance()
                val queryString = didomi.getQueryStringForWebView()
                // The extracted value is not used; the whole query string is posted.
                queryString.substringAfter("externalConsent.value=")
                // An ErrorState result resets the need-sync flag that completeConsentFlow sets to
                // true; an ErrorResult is only logged, leaving the flag true.
                TagCommanderSettingsRequest(queryString, featureId) { dataState ->
                    if (dataState is ErrorState) {
                        PreferencesStore.putBoolean(PreferenceKey.USER_PRIVACY_CONSENT_NEED_SYNC, false)
                    } else if (dataState is ErrorResult) {
                        Log.e(TAG, dataState.error.toString())
                    }
                }.execute()
            }
        }
    }

    /**
     * Reports failure to the pending callback once, then clears it so later events cannot call it
     * again.
     */
    private object CallbackNotifier : ThrowingCallback<Exception> {
        override fun call() {
            callbackRef?.get()?.onError()
            callbackRef = null
        }
    }

    /**
     * Runs once the SDK is ready. When no consent needs collecting, it succeeds at once without
     * any consent event, and the need-sync flag is still set.
     */
    private class ActivityConsentRequester(private val activity: AppCompatActivity) : ThrowingCallback<Exception> {
        override fun call() {
            if (Didomi.getInstance().shouldConsentBeCollected()) {
                Didomi.getInstance().showNotice(activity)
            } else {
                completeConsentFlow()
            }
        }
    }

    /**
     * onSuccess runs at most once per stored callback because the reference is cleared right
     * after. The need-sync flag is set even when no callback is pending.
     */
    private fun completeConsentFlow() {
        callbackRef?.get()?.onSuccess()
        callbackRef = null
        PreferencesStore.putBoolean(PreferenceKey.USER_PRIVACY_CONSENT_NEED_SYNC, true)
    }

    /**
     * Takes null for SDK error events, which carry no exception; it always logs and sends an
     * analytics event named after the feature flag.
     */
    private fun reportInitError(error: Exception?) {
        Log.e(TAG, "Error while initializing the Didomi SDK")
        error?.let { e ->
            e.printStackTrace()
            CrashReporter.recordException(e)
        }
        BaseApplication.getDeviceInfo()
            .logEvent("mErrorWhileInitDidomi", "customer.didomi_privacy", null)
    }

    interface ConsentCallback {
        fun onError()
        fun onSuccess()
    }

    private const val TAG = "PrivacyInstance"
    /**
     * Shared by requestConsent, showConsentDialog and every completion path; null means no caller
     * is waiting.
     */
    private var callbackRef: WeakReference<ConsentCallback>? = null
    /**
     * Only ever set to true, so initialization is attempted at most once while the object lives.
     */
    private var sdkInitialized = false

    /**
     * onConsentChanged reads only the GOOGLEANALYTICS vendor status to decide the stored consent
     * flag.
     */
    enum class Vendor(val vendorId: String) {
        GOOGLEANALYTICS("c:googlefir-nhbDLhxX"),
        ADJUST("c:adjustbrs-NDFckwKf")
    }
}
