/*
 * On each resume of a BaseActivity, consumes the app-wide refresh flag set by
 * ApplicationLifecycleObserver. Unless the activity's class is one of the listed exclusions, it
 * then launches ExternalRedirectActivity through the activity's result launcher with the
 * "foregroundRefresh" extra.
 */
package com.gallario.android.clients.core

import android.content.Intent

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.gallario.android.clients.otp.ui.StrongAuthResolveActivity
import com.gallario.android.clients.splash.SplashActivity
import com.gallario.android.clients.transaction3dsecure.ui.Transaction3DSecureActivity

class BaseActivityLifecycleObserver(private var baseActivity: BaseActivity) : LifecycleObserver {

    private val excludedActivities = arrayListOf<Class<*>>(
        ExternalRedirectActivity::class.java,
        Transaction3DSecureActivity::class.java,
        StrongAuthResolveActivity::class.java,
        SplashActivity::class.java,
    )

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        if (ApplicationLifecycleObserver.needsRefresh) {
            // The flag is cleared before the exclusion check, so resuming an excluded activity
            // uses it up and no later activity redirects after that return to the foreground.
            ApplicationLifecycleObserver.needsRefresh = false
            if (excludedActivities.contains(baseActivity.javaClass)) return
            val intent = Intent(baseActivity, ExternalRedirectActivity::class.java)
            baseActivity.resultLauncher.launch(
                if (baseActivity is SplashActivity) intent else intent.apply {
                    putExtra("foregroundRefresh", true)
                },
                null
            )
        }
    }
}
