/*
 * Shows the summary of a pending strong-authentication request and lets the user act on it. The
 * ActionLink comes from the arguments in onCreateView, and each onStart asks the view model for
 * its OtpSummary. onViewCreated wires the view model's LiveData to observers, which call the
 * companion helpers to fill the list, bind the buttons, lock them during a request or show an
 * error dialog. onResume unlocks both buttons.
 */
package com.gallario.android.clients.otp.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.gallario.android.clients.R
import com.gallario.android.clients.titlevalue.TitleValueAdapter
import com.gallario.android.clients.core.BaseActivity
import com.gallario.android.clients.core.ui.BaseFragment
import com.gallario.android.clients.databinding.AvatarBinding
import com.gallario.android.clients.navigation.model.ActionLink
import com.gallario.android.clients.otp.model.OtpSummary
import com.gallario.android.clients.session.strongAuthResolveScreen
import com.gallario.android.clients.actions.ActionLinkViewModel
import com.gallario.android.clients.actions.ActionLinkViewModelFactory
import com.gallario.android.clients.tracking.AtInternetTracker
import com.gallario.android.clients.utilities.DialogHelper

class StrongAuthResolveFragment : BaseFragment() {
    /**
     * Assigned in onCreateView; the companion helpers and observers read it, so none may run
     * before then.
     */
    lateinit var binding: AvatarBinding

    override val featurePath: String get() =
            strongAuthResolveScreen.name

    private var actionLink: ActionLink? = null
    private val viewModel: ActionLinkViewModel by viewModels { ActionLinkViewModelFactory() }
    /**
     * The same instance is attached in onCreateView and filled by showSummary.
     */
    private val adapter = TitleValueAdapter()

    companion object{
        private const val ACTIONLINK_KEY = "actionLink"
        // The activity packs the ActionLink into the arguments under this key, and onCreateView
        // reads it back.
        fun getActionLinkKey() : String { return ACTIONLINK_KEY}


        // Called on a button tap so a second tap cannot start another request; onResume re-enables
        // both.
        fun disableActions(fragment: StrongAuthResolveFragment) {
            fragment.binding.actionButton.isEnabled = false
            fragment.binding.exitButton.isEnabled = false
        }

        fun getViewModelOf(fragment: StrongAuthResolveFragment) : ActionLinkViewModel = fragment.viewModel

        // Sets the layout manager and adapter again, then shows the title and the items the
        // summary converts with the fragment's context; without a context the list receives null.
        fun showSummary(fragment: StrongAuthResolveFragment, otpSummary: OtpSummary) {
            //set adapter
            fragment.binding.itemsRecyclerView.apply {
                layoutManager = LinearLayoutManager(fragment.activity)
                adapter = fragment.adapter
            }
            //Set title
            fragment.binding.messageView.text = otpSummary.title
            //fill list from summary
            fragment.adapter.submitList(fragment.context?.let { otpSummary.convertListItem(it) })
        }

        // Falls back to the generic error strings. The dialog shows only when the host is a
        // BaseActivity, and its OK button closes the resolve activity through
        // ResolveDialogListener.
        fun showError(
                fragment: StrongAuthResolveFragment,
                title: String = fragment.getString(R.string.error_default_title),
                message: String = fragment.getString(R.string.error_default)
        ) {
            (fragment.activity as? BaseActivity)?.let { activity ->
                DialogHelper.showErrorDialogWithDefaults(
                        activity,
                        fragment.featurePath,
                        title,
                        message,
                        fragment.getString(R.string.ok),
                        callback = ResolveDialogListener(activity)
                )
            }
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil
                .inflate(inflater, R.layout.fragment_strong_authentification_resolve, container, false)
        //Fragment entry data
        if (arguments?.containsKey(ACTIONLINK_KEY) == true)
            // When the key is missing, the else branch shows the default error and actionLink
            // stays null, so onStart requests nothing.
            actionLink = arguments?.getParcelable<ActionLink>(ACTIONLINK_KEY)
        else showError(
                this,
        )

        viewModel.let {
            binding = binding.apply {
                // Binding to the view lifecycle lets LiveData in layout expressions stop updating
                // once the view is destroyed.
                lifecycleOwner = this@StrongAuthResolveFragment.viewLifecycleOwner
                itemsRecyclerView.adapter = adapter
            }
            (activity as? BaseActivity)?.showLoaderView(binding.root, context)
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        binding.actionButton.isEnabled = true
        binding.exitButton.isEnabled = true
        binding.avatar.refresh()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so coming back to the screen reloads the summary.
        actionLink?.let {
            //Request summary
            viewModel.loadOtpSummary(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //Observer (Loader, CRASH )
        viewModel.loading.observe(viewLifecycleOwner, ResultObserver(0, this))
        // The integer tells ResultObserver which stream it watches: 0 loading, 1 error message, 2
        // json, 3 actions, 4 titled message.
        viewModel.errorMessage.observe(viewLifecycleOwner, ResultObserver(1, this))
        viewModel.otpSummary.observe(viewLifecycleOwner, SummaryObserver(this))
        viewModel.json.observe(viewLifecycleOwner, ResultObserver(2, this))
        viewModel.actions.observe(viewLifecycleOwner, ResultObserver(3, this))
        viewModel.titledMessage.observe(viewLifecycleOwner, ResultObserver(4, this))


        AtInternetTracker.trackPage(strongAuthResolveScreen.name, null)
    }

    override val title: String get() = ""

    override val isLoginRequired: Boolean get() = false
}
