/*
 * A base for screens whose subclasses supply a feature path and whether login is required.
 * onCreate records the feature id for crash reports. onResume sends page tracking and shows the
 * activity's universe message. onPause hides the keyboard. The fragment is registered with the
 * default EventBus from onStart to onStop.
 */
package com.gallario.android.clients.core.ui

import android.os.Bundle
import android.view.View
import androidx.core.content.util.AppUtils
import androidx.fragment.app.Fragment
import com.gallario.android.clients.R
import com.gallario.android.clients.core.BaseActivity
import com.gallario.android.clients.core.BaseApplication
import com.gallario.android.clients.core.base.RefererFeatureId
import com.gallario.android.clients.core.events.EmptyEvent
import com.gallario.android.clients.tracking.AtInternetTracker
import com.gallario.android.clients.tracking.CrashReporter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseFragment : Fragment() {

    // Screens name their title under either name; each reads the other's when not given.
    open val title: String? get() = title2

    open val title2: String? get() = null

    protected var tracker: FragmentTransitionHelper = FragmentTransitionHelper(this)

    abstract val isLoginRequired: Boolean

    abstract val featurePath: String

    protected fun getFeatureId(): String? {
        // Gives null when there are no arguments or the "featureId" key is absent.
        return arguments?.getString("featureId")
    }

    protected fun getTarget(): String? {
        return arguments?.getString("target")
    }

    /**
     * Does nothing when the host activity is not a BaseActivity.
     */
    protected fun runOnActivity(runnable: Runnable) {
        (activity as? BaseActivity)?.runOnHandlerThread(runnable)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val application = BaseApplication.getInstance()
        val ref1 = RefererFeatureId(featurePath)
        // Throws if BaseApplication has no instance yet, before any feature id is recorded.
        application!!
        // The id is appended to the shared list on every creation, so recreating a screen adds it
        // again.
        RefererFeatureId.featurePathList.add(ref1.featureId.toString())
        CrashReporter.setFeatureId(ref1.featureId)
    }

    override fun onPause() {
        super.onPause()
        AppUtils.hideKeyboard(context)
    }

    override fun onResume() {
        super.onResume()
        // Tracking is skipped for an empty feature path, but the universe message is still
        // requested.
        if (AppUtils.isNotEmpty(featurePath)) {
            AtInternetTracker.trackPageWithBundle(featurePath)
        }
        (activity as BaseActivity?)?.showUniverseMessage(featurePath, title)
    }

    override fun onStart() {
        super.onStart()
        // Registering here and unregistering in onStop means subscriber methods run only while the
        // fragment is started.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun handleEmptyEvent(event: EmptyEvent) {
        // default implementation does nothing
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The default error string is used for both text arguments, and the button's listener sends
     * the activity back.
     */
    protected fun showErrorDialog() {
        (activity as? BaseActivity)?.showErrorWithRetry(
            getString(R.string.error_default),
            getString(R.string.error_default),
            null,
            featurePath,
            null,
            View.OnClickListener { activity?.onBackPressed() })
    }

}
