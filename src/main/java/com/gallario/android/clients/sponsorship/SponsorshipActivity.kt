/*
 * Hosts the sponsorship screens. Once the legal-represented list loads or fails, it shows a
 * navigation fragment built from the sponsorship home menu, and drops the legal-represented
 * tracking item when the list is empty. A second view model supplies congratulation messages and
 * reloads them on every resume. The first message is shown as a dialog, then the state is reset to
 * loading so the same data is not shown again. Both view models get their factories from the
 * nested ViewModelFactory, whose invoke is passed to viewModels as the factory producer. The
 * toolbar starts hidden and every back action hides it again.
 */
package com.gallario.android.clients.sponsorship

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider

import com.gallario.android.clients.R
import com.gallario.android.clients.core.BaseActivity
import com.gallario.android.clients.core.api.ApiError
import com.gallario.android.clients.core.api.LoadingState
import com.gallario.android.clients.core.api.SuccessState
import com.gallario.android.clients.navigation.model.ActionLink
import com.gallario.android.clients.navigation.model.NavigationInstance
import com.gallario.android.clients.navigation.model.NavigationMenu
import com.gallario.android.clients.navigation.ui.fragment.BaseNavigationFragment
import com.gallario.android.clients.sponsorship.data.SponsorshipMessageResponse
import com.gallario.android.clients.sponsorship.SponsorshipFeatures.legalRepresentedTracking
import com.gallario.android.clients.sponsorship.data.SponsorshipRepository
import com.gallario.android.clients.sponsorship.ui.AbstractOfferFragment
import com.gallario.android.clients.sponsorship.ui.SponsorshipCongratulationMessageFragment
import com.gallario.android.clients.sponsorship.viewmodel.LegalRepresentedViewModel
import com.gallario.android.clients.sponsorship.viewmodel.LegalRepresentedViewModelFactory
import com.gallario.android.clients.sponsorship.viewmodel.MessagesViewModel
import com.gallario.android.clients.sponsorship.viewmodel.MessagesViewModelFactory

class SponsorshipActivity : BaseActivity() {

    lateinit var toolbar: Toolbar

    companion object {
        /**
         * Gives access to the private messages view model from the companion; onCreate uses it to
         * reset the message state after showing a dialog.
         */
        internal fun getViewModelOf(activity: SponsorshipActivity) = activity.viewModel
        fun showNavigationFragment(activity: SponsorshipActivity) {
            // Removes the loader shown while the legal state was loading, then shows the menu
            // fragment with the home feature id passed as both id arguments.
            activity.removeLoaderView(activity.findViewById(R.id.mainContent))
            val mainFragment = BaseNavigationFragment()
            mainFragment.configure(activity.navigationMenu?.shortLabel, activity.navigationMenu, "customer.sponsorship_home", "customer.sponsorship_home")
            activity.showFragment(mainFragment, Bundle(), true)

            (activity.intent.extras?.let { bundle ->
                bundle.getParcelable<ActionLink>("appActionLinkData")?.also { actionLink ->
                    if (actionLink.featureId != "customer.sponsorship_home") activity.consumeActionLinkExtra()
                    bundle.remove("appActionLinkData")
                }
            } ?: Unit)
        }
    }

    /**
     * This is resolved when the activity is instantiated, before onCreate runs; null means no home
     * menu is available.
     */
    val navigationMenu: NavigationMenu? = NavigationInstance.getInstance().getNavigationMenu("customer.sponsorship_home")
    private val viewModel: MessagesViewModel by viewModels(factoryProducer = ViewModelFactory.offersFactory::invoke)
    internal val offersViewModel: LegalRepresentedViewModel by viewModels(factoryProducer = ViewModelFactory.sponsorshipFactory::invoke)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sponsorship)

        // Without a menu, the activity redirects and returns before any observer or the toolbar is
        // set up.
        if (navigationMenu == null) return redirectToDisconnected("", null, null)

        offersViewModel.legalState.observe(this) { state ->
            when (state) {
                is SuccessState -> {
                    val tmpDataList = state.data as ArrayList<*>
                    // Without any entry, the legal represented tracking item is dropped from the menu
                    if (tmpDataList.size == 0) {
                        // The match is only recorded inside the loop and removed afterwards, so
                        // the menu list is not changed while forEach walks it. If several items
                        // match, only the last one is removed.
                        var itemToRemove: NavigationMenu.NavigationMenuItem? = null
                        navigationMenu?.items?.forEach {
                            if (it.id == legalRepresentedTracking.name) itemToRemove = it
                        }
                        itemToRemove?.let {
                            navigationMenu?.items?.remove(it)
                        }
                    }
                    showNavigationFragment(this)
                }
                is ApiError -> {
                    // A failed load still shows the menu, with the legal-represented item kept.
                    showNavigationFragment(this)
                }
                is LoadingState -> {
                    // The loader goes on mainContent and is removed again by
                    // showNavigationFragment.
                    showLoaderView(findViewById(R.id.mainContent), this)
                }
            }
        }

        toolbar = findViewById(R.id.sponsorshipToolbar)
        toolbar.apply {
            inflateMenu(R.menu.menu_sponsoship)
            title = "Parrainage"
            setNavigationOnClickListener { onBackPressed() }
        }

        // The toolbar starts hidden, and showToolbar must be called for it to appear.
        hideToolbar()
        viewModel.messagesState.observe(this) { state ->
            when (state) {
                is SuccessState -> {
                    // Only the first message is shown. After its dialog, the state is set to
                    // LoadingState, which the else branch ignores, and the loop breaks; an empty
                    // list shows nothing.
                    for (message in (state.data as ArrayList<SponsorshipMessageResponse>)) {
                        SponsorshipCongratulationMessageFragment().apply {
                            arguments = Bundle().apply {
                                this.putParcelable("message", message)
                            }
                            show(supportFragmentManager, SponsorshipCongratulationMessageFragment.getLogTag())
                        }
                        getViewModelOf(this).messagesState.value = LoadingState()
                        break
                    }
                }
                else -> {
                }
            }
        }
    }

    fun hideToolbar() {
        toolbar.visibility = View.GONE
    }

    fun showToolbar() {
        toolbar.visibility = View.VISIBLE
    }

    override fun onResume() {
        super.onResume()
        // Messages are fetched on every resume, so new messages are picked up whenever the user
        // comes back to this screen.
        viewModel.loadMessages()
    }

    override fun onBackPressed() {
        // With more than one back stack entry, leaving an offer fragment pops back to entry 1
        // inclusive so only entry 0 remains; for example, [home, offer, step] returns to home.
        // Otherwise a single entry is popped, and with one entry or none the activity finishes.
        if (supportFragmentManager.backStackEntryCount > 1) {
            if (supportFragmentManager.fragments.last() is AbstractOfferFragment) {
                supportFragmentManager.popBackStack(supportFragmentManager.getBackStackEntryAt(1).id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            } else {
                supportFragmentManager.popBackStack()
            }
        } else {
            finish()
        }
        // The toolbar is hidden after every back action, whichever branch ran.
        hideToolbar()
    }

    fun setToolbarTitle(title: String) {
        toolbar.title = title
    }

    // Mode 0 builds the legal represented factory, mode 1 the messages factory
    class ViewModelFactory(
        private val mode: Int
    ) : () -> ViewModelProvider.Factory {

        companion object {
            val sponsorshipFactory = ViewModelFactory(0)
            val offersFactory = ViewModelFactory(1)
        }

        /**
         * Any mode other than 0 or 1 throws, and the companion only creates instances with those
         * two modes.
         */
        override fun invoke(): ViewModelProvider.Factory = when (mode) {
            0 -> LegalRepresentedViewModelFactory(SponsorshipRepository)
            1 -> MessagesViewModelFactory(SponsorshipRepository)
            else -> throw NullPointerException()
        }
    }

    /**
     * Linked features are not opened from this activity because the override does nothing.
     */
    override fun openLinkedFeature(link: ActionLink?, fromFeatureId: String?) {}

}
