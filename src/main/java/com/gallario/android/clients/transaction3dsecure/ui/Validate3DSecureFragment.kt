/*
 * Shows a 3D Secure transaction for the customer to accept or refuse, driven by four LiveData
 * results of a fragment-scoped view model. onViewCreated registers the observers and calls
 * prepareTransaction with the action link taken from the arguments. The prepare observer then
 * fills the details list and binds the accept and refuse links to the two buttons. A click
 * disables both buttons and starts checkTransaction or cancelTransaction, and those observers then
 * call confirmTransaction with the link whose featureId is the confirm id. ErrorResult values in
 * the check and cancel observers re-enable the buttons and show an error dialog whose OK button
 * finishes a Transaction3DSecureActivity host.
 */
package com.gallario.android.clients.transaction3dsecure.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gallario.android.clients.R
import com.gallario.android.clients.core.BaseActivity
import com.gallario.android.clients.core.BaseApplication
import com.gallario.android.clients.core.api.ApiResult
import com.gallario.android.clients.core.api.DefaultState
import com.gallario.android.clients.core.api.ErrorResult
import com.gallario.android.clients.core.api.ErrorState
import com.gallario.android.clients.core.ui.BaseButtonAction
import com.gallario.android.clients.core.ui.BaseButtonSecondaryAction
import com.gallario.android.clients.core.ui.BaseFragment
import com.gallario.android.clients.databinding.ConfirmBinding
import com.gallario.android.clients.navigation.model.ActionLink
import com.gallario.android.clients.tracking.AtInternetTracker
import com.gallario.android.clients.titlevalue.TitleValueAdapter
import com.gallario.android.clients.transaction3dsecure.feature.transaction3DSecureFeature
import com.gallario.android.clients.transaction3dsecure.model.Transaction3DSecure
import com.gallario.android.clients.transaction3dsecure.repository.Transaction3DSecureRepository
import com.gallario.android.clients.transaction3dsecure.viewmodel.Transaction3DSecureViewModel
import com.gallario.android.clients.transaction3dsecure.viewmodel.Transaction3DSecureViewModelFactory
import com.gallario.android.clients.utilities.DialogCallback
import com.gallario.android.clients.utilities.DialogHelper

class Validate3DSecureFragment : BaseFragment() {

    companion object {

        /**
         * Argument key under which the ActionLink parcelable is expected; getActionLinkKey exposes
         * it to code that builds the arguments bundle.
         */
        private val ACTIONLINK_KEY = "actionLink"

        fun getActionLinkKey(): String {
            return ACTIONLINK_KEY
        }

        /**
         * Lets module code read the private flag, which is set true when the cancel result arrives
         * as ErrorState and false when the check result does.
         */
        internal fun isAwaitingConfirmation(fragment: Validate3DSecureFragment) = fragment.awaitingConfirmation

        /**
         * Uses the default title and the given message, so the dialog's OK button finishes a
         * Transaction3DSecureActivity host.
         */
        internal fun showErrorDialog(fragment: Validate3DSecureFragment, message: String) = fragment.showErrorDialog(message = message)
    }

    private lateinit var binding: ConfirmBinding
    /**
     * ownerProducer scopes the view model to this fragment rather than the activity, and the
     * factory builds it around a Transaction3DSecureRepository.
     */
    private val transactionViewModel: Transaction3DSecureViewModel by viewModels(
        ownerProducer = { this },
        factoryProducer = { Transaction3DSecureViewModelFactory(Transaction3DSecureRepository()) }
    )
    /**
     * Stays null when the arguments lack the key, in which case onViewCreated registers no
     * observers and starts no request.
     */
    private var actionLink: ActionLink? = null
    private val detailsAdapter = TitleValueAdapter()
    private var awaitingConfirmation = false
    /**
     * Set by disableActionButtons and cleared by enableActionButtons; onResume reads it.
     */
    private var requestPending = false

    /**
     * Feature name used as the path for metric tracking and for the error dialogs.
     */
    override val featurePath: String get() = transaction3DSecureFeature.name

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_3dsecure_validation, container, false)
        // Without the key, the error dialog appears at once and the screen never loads a
        // transaction.
        if (arguments?.containsKey(ACTIONLINK_KEY) == true) {
            actionLink = arguments?.getParcelable(ACTIONLINK_KEY)
        } else {
            showErrorDialog()
        }
        binding.setVariable(13, transactionViewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        // The adapter is attached here so the list exists before data arrives;
        // showTransactionDetails attaches it again along with a layout manager.
        binding.detailsTransactionRecycler.adapter = detailsAdapter

        (activity as? BaseActivity)?.showLoaderView(binding.root, context)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Buttons are enabled again on resume unless a request started from them is still
        // pending.
        if (!requestPending) enableActionButtons()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        actionLink?.let {
            // Observers are bound to viewLifecycleOwner, so they are dropped when the view is
            // destroyed and registered again for a new view.
            transactionViewModel.checkResult.observe(viewLifecycleOwner, ProgressStateObserver(this))
            transactionViewModel.cancelResult.observe(viewLifecycleOwner, ConfirmStateObserver(this))
            transactionViewModel.confirmResult.observe(viewLifecycleOwner, com.gallario.android.clients.transaction3dsecure.ui.ValidateStateObserver(this))
            transactionViewModel.prepareResult.observe(viewLifecycleOwner, ActionStateObserver(this))

            BaseApplication.deviceInfo.trackResource(R.string.metric_transaction_secure_show, featurePath)

            // Its result reaches ActionStateObserver through prepareResult, which builds the
            // buttons.
            transactionViewModel.prepareTransaction(it)
            AtInternetTracker.trackPageWithBundle(transaction3DSecureFeature.name)
        }
    }

    private fun disableActionButtons() {
        requestPending = true
        // Both buttons are looked up by id on every call, and requireView throws when there is no
        // view, so these helpers only work while the view exists.
        requireView().findViewById<BaseButtonAction>(R.id.positiveAction).isEnabled = false
        requireView().findViewById<BaseButtonSecondaryAction>(R.id.negativeAction).isEnabled = false
    }

    private fun enableActionButtons() {
        requestPending = false
        requireView().findViewById<BaseButtonAction>(R.id.positiveAction).isEnabled = true
        requireView().findViewById<BaseButtonSecondaryAction>(R.id.negativeAction).isEnabled = true
    }

    /**
     * Does nothing when the host is not a BaseActivity; otherwise the default title and message
     * come from string resources.
     */
    private fun showErrorDialog(
        title: String = getString(R.string.error_default_title),
        message: String = getString(R.string.error_default)
    ) {
        (activity as? BaseActivity)
            ?.let {
                DialogHelper.showErrorDialogWithDefaults(
                    it,
                    featurePath,
                    title,
                    message,
                    getString(R.string.ok),
                    callback = ActivityDismissCallback(it)
                )
            }
    }

    /**
     * Sets the layout manager and adapter on each call and replaces the list contents with the
     * converted transaction items.
     */
    private fun showTransactionDetails(transaction: Transaction3DSecure) {
        requireView().findViewById<RecyclerView>(R.id.detailsTransactionRecycler).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = detailsAdapter
        }.let {
            // When the fragment has no context, null is passed to submitList.
            detailsAdapter.submitList(context?.let { it1 -> transaction.convertToTransaction3DSecureItem(it1) })
        }
    }

    /**
     * The screen opens without login and has an empty title.
     */
    override val isLoginRequired: Boolean get() = false

    override val title: String get() = ""

    /**
     * Positive finishes a Transaction3DSecureActivity host with success; negative is ignored, so
     * the dialog just closes.
     */
    private class ActivityDismissCallback(private val activity: FragmentActivity) : DialogCallback {

        override fun onPositive() {
            (activity as? Transaction3DSecureActivity)?.finishWithSuccess()
        }

        override fun onNegative() {
            // NOP
        }
    }

    /**
     * Observes checkResult, which the accept button starts. ErrorState carries the transaction
     * whose actions hold the confirm link.
     */
    private class ProgressStateObserver<T>(private val fragment: Validate3DSecureFragment) : Observer<T> {
        override fun onChanged(result: T) {
            (result as ApiResult<*>?)?.let {
                when (it) {
                    is ErrorState -> {
                        // Clears awaitingConfirmation before confirming.
                        fragment.awaitingConfirmation = false
                        (it.data as Transaction3DSecure?)?.let {
                            // confirmTransaction runs once for every action whose featureId
                            // matches, so two matching links start two requests and none starts
                            // nothing.
                            it.actions?.forEach { actionLink ->
                                if (actionLink.featureId == "customer.transactions_3ds_process_confirm") {
                                    fragment.transactionViewModel.confirmTransaction(actionLink)
                                }
                            }
                        }
                    }
                    is ErrorResult -> {
                        // Buttons are re-enabled and requestPending is cleared before the dialog,
                        // so the customer can try again after dismissing it.
                        fragment.enableActionButtons()
                        // A null error message falls back to the default message text.
                        fragment.showErrorDialog(message = it.error ?: fragment.getString(R.string.error_default))
                    }
                    is DefaultState -> {
                        (fragment.activity as? BaseActivity)?.showLoaderView(fragment.view, fragment.context)
                    }
                    else -> return
                }
            }
        }
    }

    /**
     * Observes cancelResult, which the refuse button starts. It follows the same steps as
     * ProgressStateObserver, but on ErrorState it sets awaitingConfirmation to true.
     */
    private class ConfirmStateObserver<T>(private val fragment: Validate3DSecureFragment) : Observer<T> {
        override fun onChanged(result: T) {
            (result as ApiResult<*>?)?.let {
                when (it) {
                    is ErrorState -> {
                        fragment.awaitingConfirmation = true
                        (it.data as Transaction3DSecure?)?.let {
                            // Every action with the confirm featureId triggers its own
                            // confirmTransaction call.
                            it.actions?.forEach { actionLink ->
                                if (actionLink.featureId == "customer.transactions_3ds_process_confirm") {
                                    fragment.transactionViewModel.confirmTransaction(actionLink)
                                }
                            }
                        }
                    }
                    is ErrorResult -> {
                        fragment.enableActionButtons()
                        fragment.showErrorDialog(message = it.error ?: fragment.getString(R.string.error_default))
                    }
                    is DefaultState -> {
                        (fragment.activity as? BaseActivity)?.showLoaderView(fragment.view, fragment.context)
                    }
                    else -> return
                }
            }
        }
    }

    /**
     * The safe cast as? ignores values that are not ApiResult instead of throwing, unlike the
     * plain casts in the other observers.
     */
    private class ValidateStateObserver<T>(private val fragment: Validate3DSecureFragment) : Observer<T> {
        override fun onChanged(result: T) {
            (result as? ApiResult<*>)?.let {
                when (it) {
                    is ErrorState -> {
                        // ErrorState only re-enables the buttons here; no further request follows.
                        fragment.enableActionButtons()
                    }
                    is ErrorResult -> {
                        fragment.enableActionButtons()
                        fragment.showErrorDialog(it.error ?: "")
                    }
                    is DefaultState -> {
                        (fragment.activity as? BaseActivity)?.showLoaderView(fragment.view, fragment.context)
                    }
                    else -> return
                }
            }
        }
    }

    /**
     * Observes prepareResult. Its ErrorState builds the screen from the transaction, ErrorResult
     * shows the dialog, and DefaultState shows the loader.
     */
    private class ActionStateObserver<T>(private val fragment: Validate3DSecureFragment) : Observer<T> {

        override fun onChanged(result: T) {
            (result as ApiResult<*>?)?.let {
                when (it) {
                    is ErrorState -> {
                        // The content container becomes visible and the loader is removed before
                        // the details and buttons are filled in.
                        fragment.requireView()
                            .findViewById<ConstraintLayout>(R.id.container).visibility = View.VISIBLE
                        (fragment.activity as? BaseActivity)?.removeLoaderView(fragment.view)
                        (it.data as Transaction3DSecure?)?.let {
                            fragment.showTransactionDetails(it)
                            // Actions are matched by featureId and unknown ids are ignored. If an
                            // id appears twice, the later link overwrites the label and listener
                            // of the same button.
                            it.actions?.forEach { actionLink ->
                                when {
                                    actionLink.featureId == "customer.transactions_3ds_process_accept" -> {
                                        fragment.requireView().findViewById<BaseButtonAction>(R.id.positiveAction).let {
                                            it.setText(actionLink.label)
                                        }
                                        fragment.requireView().findViewById<BaseButtonAction>(R.id.positiveAction)
                                            .let {
                                                // Disabling both buttons first sets requestPending,
                                                // so onResume won't re-enable them and no second
                                                // request starts until an error result arrives.
                                                it.setOnClickListener {
                                                    fragment.disableActionButtons()
                                                    fragment.transactionViewModel.checkTransaction(actionLink)
                                                }
                                            }
                                    }
                                    actionLink.featureId == "customer.transactions_3ds_process_refuse" -> {
                                        fragment.requireView()
                                            .findViewById<BaseButtonSecondaryAction>(R.id.negativeAction)
                                            .let {
                                                it.setText(actionLink.label)
                                            }
                                        fragment.requireView()
                                            .findViewById<BaseButtonSecondaryAction>(R.id.negativeAction).let {
                                                // Works the same way for refusal, starting
                                                // cancelTransaction with the refuse link.
                                                it.setOnClickListener {
                                                    fragment.disableActionButtons()
                                                    fragment.transactionViewModel.cancelTransaction(actionLink)
                                                }
                                            }
                                    }
                                }
                            }
                        }
                    }
                    is ErrorResult -> {
                        // Unlike the check and cancel observers, this branch leaves the buttons as
                        // they are.
                        fragment.showErrorDialog(message = it.error ?: fragment.getString(R.string.error_default))
                    }
                    is DefaultState -> {
                        (fragment.activity as? BaseActivity)?.showLoaderView(fragment.view, fragment.context)
                    }
                }
            }
        }
    }
}
