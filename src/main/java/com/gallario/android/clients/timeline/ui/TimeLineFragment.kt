/*
 * Shows the signed-in user's notification timeline as a paged list and answers page requests as a
 * PageResultCallback. A load request stores the paging callback and sets the view model's page
 * number. The page then arrives through the notifications LiveData, and the observer hands it to
 * the stored callback. pageKey, isLoading and the two stored callbacks are shared between the load
 * methods and that observer, so each load must set them before the page arrives. Opening the
 * timeline marks notifications as read and clears the shared unread count.
 */
package com.gallario.android.clients.timeline.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.gallario.android.clients.core.BaseApplication
import com.gallario.android.clients.core.CustomerActivity
import com.gallario.android.clients.core.paging.PageResultCallback
import com.gallario.android.clients.core.ui.BaseFragmentKt
import com.gallario.android.clients.databinding.FragmentTimelineBinding
import com.gallario.android.clients.navigation.viewmodel.NavigationViewModel
import com.gallario.android.clients.navigation.model.NavigationInstance
import com.gallario.android.clients.notifications.data.Notification
import com.gallario.android.clients.notifications.data.NotificationRepository
import com.gallario.android.clients.notifications.viewmodel.NotificationsViewModel
import com.gallario.android.clients.notifications.viewmodel.NotificationsViewModelFactory
import com.gallario.android.clients.timeline.notification.ui.TimelineNotificationAdapter
import com.gallario.android.clients.tracking.AtInternetTracker
import com.gallario.android.clients.utilities.DialogHelper
import androidx.paging.PageKeyedDataSource

class TimeLineFragment : BaseFragmentKt(), PageResultCallback<Long> {

    /**
     * The view model is scoped to this fragment and built from a new NotificationRepository, the
     * feature path and the fragment itself.
     */
    private val viewModel: NotificationsViewModel by viewModels {
        NotificationsViewModelFactory(
            NotificationRepository(),
            "customer.timeline",
            this
        )
    }
    private lateinit var binding: FragmentTimelineBinding
    private val adapter = TimelineNotificationAdapter()
    /**
     * loadInitial fills nextCallback and loadBefore fills previousCallback. The notifications
     * observer chooses between them by pageKey.
     */
    private var nextCallback: PageKeyedDataSource.LoadInitialCallback<Long, Notification>? = null
    private var previousCallback: PageKeyedDataSource.LoadCallback<Long, Notification>? = null
    /**
     * Keeps each request to one delivery: a load resets it to false, and the first onResult sets
     * it to true, so later emissions are ignored until the next load.
     */
    private var isLoading: Boolean = false
    /**
     * Key of the page most recently requested. The value 1 sends results down the initial-load
     * branch.
     */
    private var pageKey: Long = 1L

    override val isLoginRequired: Boolean get() {
        return true
    }

    override fun loadContent() {
        // Showing the timeline marks all notifications as read and clears the shared unread count,
        // so opening the timeline empties the badge.
        viewModel.markNotificationsAsRead()
        activityViewModels<NavigationViewModel>().value.resetUnreadCount()
        // Each non-null error message opens an error dialog, and null values are skipped.
        viewModel.errorMessage.observe(viewLifecycleOwner, Observer {
            it?.let {
                DialogHelper.showErrorDialogWithDefaults(
                    requireActivity() as AppCompatActivity,
                    featurePath,
                    it
                )
            }
        })
        viewModel.notifications.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                // On page 1 an empty list shows the empty-state text in place of the list, and
                // nextCallback is never called.
                if (pageKey == 1L) {
                    if (it.isEmpty()) {
                        binding.noNotifTextView.visibility = View.VISIBLE
                        binding.timelineRecycler.visibility = View.GONE
                    } else {
                        if (isLoading.not()) {
                            // The previous key is null because nothing comes before page 1. For
                            // example, loadInitial(1) returning ten items hands them over with
                            // next key 2.
                            nextCallback?.onResult(it, null, pageKey + 1)
                            isLoading = true
                        }
                    }
                } else {
                    if (isLoading.not()) {
                        // Every other page goes to the loadBefore callback with pageKey + 1. For
                        // example, loadBefore(3) delivers its items together with key 4.
                        previousCallback?.onResult(it, pageKey + 1)
                        isLoading = true
                    }
                }
            }
        })
        // The adapter shows this separate paged list. The notifications LiveData only feeds the
        // paging callbacks.
        viewModel.pagedNotifications.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                adapter.submitList(it)
            }
        })
    }

    override fun loadAfter(param: Long, callback: PageKeyedDataSource.LoadCallback<Long, Notification>) {

    }

    override fun loadBefore(param: Long, callback: PageKeyedDataSource.LoadCallback<Long, Notification>) {
        pageKey = param as Long
        previousCallback = callback
        isLoading = false
        // Setting pageNumber (posted: paging calls this off the main thread) is what makes the view model fetch; the result comes back through the
        // notifications observer.
        viewModel.pageNumber.postValue(pageKey)
    }

    override fun loadInitial(param: Long, callback: PageKeyedDataSource.LoadInitialCallback<Long, Notification>) {
        // Storing the callback and clearing isLoading before the request keeps the observer from
        // dropping the incoming page.
        pageKey = param as Long
        nextCallback = callback
        isLoading = false
        viewModel.pageNumber.postValue(pageKey)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentTimelineBinding.inflate(inflater, container, false) as FragmentTimelineBinding
        // Setting a lifecycle owner lets LiveData bound in the layout update the views.
        binding.lifecycleOwner = this
        binding.timelineRecycler.layoutManager = LinearLayoutManager(context)
        binding.timelineRecycler.adapter = adapter
        binding.toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
        binding.settingsButton.setOnClickListener {
            AtInternetTracker.trackEventWithFeature(
                "customer.timeline",
                "settings",
                "userTimelineDidSeeSettings"
            )
            // The settings button opens the customer web address from application settings under
            // its own feature id, with the timeline as the source feature path.
            val actionLink = com.gallario.android.clients.navigation.model.ActionLink().apply {
                label = "Timeline settings"
                featureId = "customer.pfm_alert_retrieve_home"
                web = BaseApplication.settings.customerUrl
            }
            NavigationInstance.getInstance().activity.openActionLink(actionLink, featurePath)
        }
        // Passes the view model to the layout's data-binding variable.
        binding.setViewModel(viewModel)
        AtInternetTracker.trackPageWithFeature("customer.timeline", null, "userTimelineDidSeeTimeline")
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStop() {
        // Leaving the screen brings back the bottom navigation. The cast throws if the host
        // activity is not a CustomerActivity.
        super.onStop()
        (requireActivity() as CustomerActivity).showBottomNavigation()

    }


    /**
     * Same feature path as the one used for tracking and for the view model factory.
     */
    override val featurePath: String get() {
        return "customer.timeline"
    }

    override val title: String? get() {
        return ""
    }
}
