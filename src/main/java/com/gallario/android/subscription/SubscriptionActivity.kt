/*
 * Hosts the subscription flow under a navigation host. It offers methods to show or hide the
 * action bar view and the progress bar, to set progress, to fill the toolbar menu from
 * SubscriptionRepository and to close the activity. Those methods use views bound in onCreate, so
 * onCreate must run first.
 */
package com.gallario.android.subscription

import android.os.Bundle
import android.view.Menu
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import com.welnolin.idcheckio.sdk.component.Idcheckio
import com.gallario.android.clients.privacy.PrivacyInstance
import com.gallario.android.clients.core.BaseActivity
import com.gallario.android.clients.navigation.model.ActionLink
import com.gallario.android.subscription.bankaccount.data.SubscriptionRepository
import com.gallario.android.subscription.bankaccount.ui.component.ActionBarView

class SubscriptionActivity : BaseActivity() {

    lateinit var toolbar: Toolbar
    lateinit private var progressBar: ProgressBar
    private lateinit var activityActionBar: ActionBarView

    fun hideToolbarAndProgress() {
        activityActionBar.visibility = View.GONE
        progressBar.visibility = View.GONE
    }

    fun exit() = finish()

    /**
     * Rebuilds the menu from scratch. Each item's id and order come from the menu size before it
     * is added, so ids run 0, 1, 2 in list order. A click opens that link and returns true.
     */
    fun populateMoreMenu() {
        val moreMenu = SubscriptionRepository.getMoreMenu()
        toolbar.menu.clear()
        for (actionLink in moreMenu) {
            toolbar.menu.add(Menu.NONE, toolbar.menu.size(), toolbar.menu.size(), actionLink.label)
                    .setOnMenuItemClickListener {
                        openActionLink(actionLink, actionLink.featureId)
                        true
                    }
        }
    }

    /**
     * Maps a fraction to 0..100: 0.42 gives 42, 1.5 gives 150 clamped to 100, -0.1 clamps to 0 and
     * null gives 0. toInt truncates, so 0.999 gives 99.
     */
    fun setProgressValue(progressValue: Double?) {
        val max = 100
        val value = (progressValue?.times(100) ?: 0).toInt()
        progressBar.progress = if (value > max) {
            max
        } else {
            if (value < 0) 0 else value
        }
    }

    fun showToolbarAndProgress() {
        activityActionBar.visibility = View.VISIBLE
        progressBar.visibility = View.VISIBLE
    }

    fun showToolbarHideProgress() {
        activityActionBar.visibility = View.VISIBLE
        progressBar.visibility = View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before setContentView so the inflated layout uses this theme.
        setTheme(R.style.AppThemeSubscription)

        setContentView(R.layout.activity_subscription)

        toolbar = findViewById(R.id.subscriptionToolbar)
        progressBar = findViewById(R.id.determinateProgressBar)
        setSupportActionBar(toolbar)
        activityActionBar = findViewById(R.id.activityActionBar)
        SubscriptionRepository.reset()
        PrivacyInstance.initDidomi()

        Idcheckio.preload(this, isExtractDataNeeded = true)
    }

    /**
     * Left empty, so linked-feature requests routed here do nothing.
     */
    override fun openLinkedFeature(link: ActionLink, featureId: String) {}

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Up pops the nav back stack. When nothing is left to pop, the activity finishes instead.
     */
    override fun onSupportNavigateUp(): Boolean {
        val navHost = androidx.core.content.util.AppUtils.findNavController(this, R.id.subscriptionNavHost)
        if (!navHost.popBackStack()) {
            finish()
        }
        return true
    }
}
