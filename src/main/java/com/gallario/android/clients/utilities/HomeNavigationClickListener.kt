package com.gallario.android.clients.utilities

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.gallario.android.clients.core.BaseActivity

/**
 * Opens the dashboard home when the activity is a [BaseActivity]
 * @param activity
 */
internal class HomeNavigationClickListener(private val activity: AppCompatActivity) : View.OnClickListener {
    /**
     * Does nothing when the activity is not a BaseActivity, so the button only dismisses the
     * dialog if the fragment does that itself.
     */
    override fun onClick(view: View) {
        (activity as? BaseActivity)?.openFeatureById("customer.dashboard_home")
    }
}
