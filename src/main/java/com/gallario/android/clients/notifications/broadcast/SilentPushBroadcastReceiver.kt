/*
 * Turns a loader-start broadcast into a launch of NavigationActionLinkLoaderActivity on behalf of
 * the activity that registered this receiver. The action link is copied from the broadcast into a
 * new loader intent, which is also flagged with shouldLaunchActionLinkLoaderActivity. A
 * BrowserWebviewActivity does not start the loader itself: it hands the loader intent back as its
 * own result and finishes. Any other activity starts the loader for result, but only when the
 * broadcast sets shouldOverrideCurrentActivity.
 */
package com.gallario.android.clients.notifications.broadcast

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.gallario.android.clients.core.BaseActivity
import com.gallario.android.clients.core.model.common.BaseBroadcastReceiver
import com.gallario.android.clients.navigation.BrowserWebviewActivity
import com.gallario.android.clients.navigation.model.ActionLink
import com.gallario.android.clients.navigation.ui.activity.NavigationActionLinkLoaderActivity
import com.gallario.android.clients.navigation.ui.activity.NavigationActionLinkLoaderActivity.Companion.NAVIGATION_ACTIONLINK_LOADER_REQUEST_CODE
import com.gallario.android.clients.navigation.ui.activity.NavigationActionLinkLoaderActivity.Companion.actionLinkToGet
import com.gallario.android.clients.navigation.ui.activity.NavigationActionLinkLoaderActivity.Companion.shouldLaunchActionLinkLoaderActivity
import com.gallario.android.clients.navigation.ui.activity.NavigationActionLinkLoaderActivity.Companion.shouldOverrideCurrentActivity
import com.gallario.android.clients.notifications.model.PushStateListener

/**
 * Broadcast Receiver used to receive Silent Pushes received from the back when we are on an activity
 * @param activityForResultInterface Instance of [PushStateListener] implemented by calling [BaseActivity] in which the push is received
 */
class SilentPushBroadcastReceiver(private val activityForResultInterface: PushStateListener) : BaseBroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent or any other action falls through and does nothing.
        when (intent?.action) {
            "com.gallario.android.clients.broadcast_action.loader_start" -> {
                // A broadcast without an ActionLink extra is ignored.
                intent?.getParcelableExtra<ActionLink>(actionLinkToGet)?.let {
                    val notificationLoaderIntent = Intent(context, NavigationActionLinkLoaderActivity::class.java)
                    // A missing override extra reads as false, so only the BrowserWebviewActivity
                    // branch can act.
                    val shouldStartLoaderOverride = intent.getBooleanExtra(shouldOverrideCurrentActivity, false)
                    notificationLoaderIntent.putExtra(actionLinkToGet, it)
                    notificationLoaderIntent.putExtra(shouldLaunchActionLinkLoaderActivity, true)
                    // The listener must also be a BaseActivity, because the loader is launched
                    // from it or returned as its result.
                    val context = activityForResultInterface as BaseActivity
                    // When the listener is not a BrowserWebviewActivity and no override is
                    // requested, the broadcast is dropped.
                    if (context is BrowserWebviewActivity || shouldStartLoaderOverride) {
                        if (context is BrowserWebviewActivity) context.run {
                            appCloseRequested = true
                            // The loader intent becomes the webview's result rather than being
                            // started, so the activity that opened the webview receives it once
                            // this one finishes.
                            setResult(Activity.RESULT_OK, notificationLoaderIntent)
                            finish()
                        } else {
                            // Request code 10 lets the listening activity recognise the loader's
                            // result in onActivityResult.
                            context.startActivityForResult(notificationLoaderIntent, NAVIGATION_ACTIONLINK_LOADER_REQUEST_CODE)
                        }
                    }
                }
            }
        }
    }
}
