/*
 * Exposes Firebase Crashlytics through a static facade. Each public call forwards to a private
 * delegate that holds the Crashlytics instance, which is fetched the first time the delegate is
 * used. setFeatureId both writes a log line and sets the featureId custom key. The report
 * therefore carries the latest feature id and keeps earlier ones in the log trail.
 */
package com.gallario.android.clients.tracking

import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.InvalidClassException

object CrashReporter {
    private object CrashlyticsDelegate {
        private val crashlytics = FirebaseCrashlytics.getInstance()

        fun setCollectionEnabled(enabled: Boolean) {
            crashlytics.setCrashlyticsCollectionEnabled(enabled)
        }

        fun log(message: String) {
            crashlytics.log(message)
        }

        fun recordException(throwable: Throwable) {
            crashlytics.recordException(throwable)
        }

        /**
         * Dispatches on the runtime type to the matching typed setCustomKey overload. Any other
         * type, for example a List, throws InvalidClassException.
         */
        fun setCustomKey(key: String, value: Any) {
            when (value) {
                is Boolean -> crashlytics.setCustomKey(key, value)
                is Double -> crashlytics.setCustomKey(key, value)
                is Float -> crashlytics.setCustomKey(key, value)
                is Int -> crashlytics.setCustomKey(key, value)
                is Long -> crashlytics.setCustomKey(key, value)
                is String -> crashlytics.setCustomKey(key, value)
                else -> throw InvalidClassException("FirebaseCrashlytics setCustomKey doesn't handle ${value.javaClass}")
            }
        }

        fun setUserIdentifier(userId: String) {
            crashlytics.setUserId(userId)
        }
    }

    fun enableCrashReporting() {
        CrashlyticsDelegate.setCollectionEnabled(true)
    }

    fun logDebug(tag: String, message: String?) {
        // Formats the line like logcat output. For example, tag Net with message timeout becomes
        // "D/Net: timeout", and a null message is written as "null".
        CrashlyticsDelegate.log("D/$tag: $message")
    }

    @JvmStatic fun recordException(throwable: Throwable) {
        // The stack trace is printed locally as well as being sent.
        throwable.printStackTrace()
        CrashlyticsDelegate.recordException(throwable)
    }

    @JvmStatic fun setUserId(userId: String) {
        CrashlyticsDelegate.setUserIdentifier(userId)
    }

    fun setFeatureId(featureId: String?) {
        // A null id is both logged and stored as an empty string.
        CrashlyticsDelegate.log(featureId ?: "")
        CrashlyticsDelegate.setCustomKey("featureId", featureId ?: "")
    }
}
