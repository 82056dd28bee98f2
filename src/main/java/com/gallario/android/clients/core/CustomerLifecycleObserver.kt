/*
 * Watches a view model's pending action links for one customer activity. When a fetch returns
 * some, it tracks an event and opens ExternalRedirectActivity with the first link. getOrCreate
 * keeps one shared instance tied to the latest activity passed in. observeRefresh replaces the
 * stored observer with a new one, binds it to that activity's lifecycle and only then asks the
 * view model to fetch, so the result arrives through the new observer.
 */
package com.gallario.android.clients.core

import android.content.Intent
import android.os.Parcelable

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelLazy

import com.gallario.android.clients.actions.link.ActionLinkViewModel
import com.gallario.android.clients.core.api.ApiState
import com.gallario.android.clients.core.api.SuccessState
import com.gallario.android.clients.core.base.RefererFeatureId
import com.gallario.android.clients.navigation.model.ActionLink
import com.gallario.android.clients.tracking.AtInternetTracker

/**
 * Created through getOrCreate; the instance is replaced when a different activity is passed in.
 */
class CustomerLifecycleObserver private constructor(private var customerActivity: CustomerActivity) :
    LifecycleObserver {
    /**
     * Resolved on first access from the activity's view model store, so it shares that activity's
     * view model scope.
     */
    private val viewModel: ActionLinkViewModel by ViewModelLazy(
        ActionLinkViewModel::class,
        { customerActivity.viewModelStore },
        CurrentFeatureSupplier ?: { customerActivity.defaultViewModelProviderFactory },
    )
    private var featureObserver: Observer<ApiState<ArrayList<ActionLink>>>? = null

    fun observeRefresh(typeAction: RefreshType) {
        // A success with a non-empty list while the activity is at least STARTED fires once: for
        // AUTO_REFRESH it tracks "start_auto_refresh" under "<last feature>/3ds", starts the
        // redirect with the first link as a Parcelable extra, and detaches this observer. Empty
        // lists, other states or a stopped activity leave the observer attached for later values.
        val observer = Observer<ApiState<ArrayList<ActionLink>>> { o ->
            when (o) {
                is SuccessState<ArrayList<ActionLink>> -> {
                    if (o.data.isNotEmpty() &&
                        customerActivity.lifecycle.currentState >= Lifecycle.State.STARTED
                    ) {
                        AtInternetTracker.trackEvent(
                            "${RefererFeatureId.getLastFeature()}/3ds",
                            "start_" + typeAction.value
                        )
                        customerActivity.startActivity(
                            Intent(customerActivity, ExternalRedirectActivity::class.java).apply {
                                putExtra("foregroundRefresh", true)
                                putExtra("appActionLinkData", o.data.first() as Parcelable)
                            })
                        featureObserver?.let {
                            viewModel.actionsData.removeObserver(it)
                        }
                    }
                }
                else -> {}
            }
        }
        // Each call removes the previous observer before storing the new one, so only the latest
        // observer stays attached.
        featureObserver?.let { viewModel.actionsData.removeObserver(it) }
        featureObserver = observer
        viewModel.actionsData.observe(customerActivity, observer)
        // Called after the observer is attached, so the fetched result reaches the new observer.
        viewModel.fetchPendingActions()
    }

    /**
     * value becomes the suffix of the tracked event name, after "start_".
     */
    enum class RefreshType(val value: String) {
        AUTO_REFRESH("auto_refresh"),
        USER_REFRESH("user_refresh")
    }

    companion object {
        @JvmStatic var instance: CustomerLifecycleObserver? = null

        @JvmStatic
        fun getOrCreate(customerActivity: CustomerActivity): CustomerLifecycleObserver {
            // Later calls with the same activity return the same instance.
            if (instance?.customerActivity !== customerActivity) {
                instance = CustomerLifecycleObserver(customerActivity)
            }
            return instance as CustomerLifecycleObserver
        }
    }
}
