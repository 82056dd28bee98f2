package com.gallario.android.clients.tracking

import com.gallario.android.clients.core.BaseApplication
import com.google.firebase.FirebaseApp

/**
 * Starts Firebase (analytics, crash reports, messaging) for the app, with the options of its resources
 * (google_app_id, google_api_key, project_id, gcm_defaultSenderId).
 */
object AndroidAuth {
    fun setup() {
        val context = BaseApplication.getInstance() ?: return
        if (FirebaseApp.getApps(context).isEmpty()) FirebaseApp.initializeApp(context)
    }
}
