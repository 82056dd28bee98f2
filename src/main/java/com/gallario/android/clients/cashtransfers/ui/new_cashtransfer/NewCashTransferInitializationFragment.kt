/*
 * Picks and starts a cash transfer flow from the feature id in the fragment's arguments,
 * defaulting to the immediate flow. For each known id it reads the process already stored in the
 * shared CashTransferForm singleton. If that process matches the flow, it goes straight to the
 * emitter screen. Otherwise, or when no process is stored, it asks the view model to launch the
 * flow. The answer comes back as a CashTransferPrepareEvent to the subscriber method, which opens
 * the emitter screen only when the returned process matches the feature id, and shows a retry
 * error otherwise.
 */
package com.gallario.android.clients.cashtransfers.ui.new_cashtransfer

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.gallario.android.clients.R
import com.gallario.android.clients.cashtransfers.event.CashTransferPrepareEvent
import com.gallario.android.clients.cashtransfers.ui.BaseNewCashTransferFragment
import com.gallario.android.clients.cashtransfers.ui.new_cashtransfer.viewmodel.CashTransferViewModel
import com.gallario.android.clients.cashtransfers.ui.new_cashtransfer.viewmodel.CashTransferViewModelFactory
import com.gallario.android.clients.core.BaseActivity
import com.gallario.android.clients.core.CustomerActivity
import com.gallario.android.clients.databinding.CashTransferAnimationBinding
import com.gallario.android.clients.tracking.CrashReporter
import com.gallario.android.clients.transfer.CashTransferForm
import org.greenrobot.eventbus.Subscribe

class NewCashTransferInitializationFragment : BaseNewCashTransferFragment() {

    /**
     * A missing "featureId" argument falls back to the immediate id, so the else branch below is
     * reached only when some other id is passed explicitly; requireArguments throws if the
     * fragment has no arguments bundle at all.
     */
    private val viewModel: CashTransferViewModel by viewModels {
        CashTransferViewModelFactory(
            requireArguments().getString("featureId")
                ?: "customer.links_bank_immediate_cashtransfer"
        )
    }

    private lateinit var binding: CashTransferAnimationBinding

    override val isLoginRequired: Boolean get() = true

    override val featurePath: String get() = "customer.accounts_cashtransfer_new"

    override val title: String get() = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        binding = DataBindingUtil.inflate<CashTransferAnimationBinding>(
            inflater,
            R.layout.fragment_newcashtransfer_initialization,
            container,
            false
        ).apply {
            // Ties bound observers to the view's lifecycle rather than the fragment's, so bindings
            // stop updating once the view is destroyed.
            lifecycleOwner = viewLifecycleOwner
        }


        // This runs on every view creation, so a recreated view starts the branch again.
        when (viewModel.cashTransferFeatureId) {
            "customer.links_bank_immediate_cashtransfer" -> {
                openImmediateProcess()
            }
            "customer.links_bank_p2p_cashtransfer" -> {
                // For example, a stored process of "p2p" opens the emitter directly, while
                // "scheduled" or null calls launchP2PTransfer.
                CashTransferForm.getInstance().process?.let {
                    if (it == "p2p") {
                        openEmitterFragment()
                    } else {
                        viewModel.launchP2PTransfer()
                    }
                } ?: run {
                    viewModel.launchP2PTransfer()
                }
            }
            "customer.links_bank_scheduled_cashtransfer" -> {
                CashTransferForm.getInstance().process?.let {
                    if (it == "scheduled") {
                        openEmitterFragment()
                    } else {
                        viewModel.launchScheduledTransfer()
                    }
                } ?: run {
                    viewModel.launchScheduledTransfer()
                }
            }
            else -> {
                // An unknown id is only reported, not thrown, and then handled as the immediate
                // flow.
                CrashReporter.recordException(
                    IllegalStateException(
                        "Unknow cashtransfer feature id as ${viewModel.cashTransferFeatureId}. Cannot start any process. Fallback on immediateProcess"
                    )
                )
                openImmediateProcess()
            }
        }

        return binding.root
    }

    private fun openEmitterFragment() {
        val fragment = NewCashTransferEmitterFragment()
        (requireActivity() as BaseActivity).showFragment(fragment, null, false)
    }

    private fun openImmediateProcess() {
        CashTransferForm.getInstance().process?.let {
            // This compares against the enum's value, whereas the p2p and scheduled branches and
            // the event handler compare string literals.
            if (it == CashTransferForm.TransferMode.IMMEDIATE.value) {
                openEmitterFragment()
            } else {
                viewModel.launchImmediateTransfer()
            }
        } ?: viewModel.launchImmediateTransfer()
    }

    @Suppress("unused")
    @Subscribe
    fun onPrepareCashTransferEvent(event: CashTransferPrepareEvent) {
        Log.e("NewCashTransferInitializationViewModel", "onPrepareCashTransferEvent")
        // The let yields null when the returned process is null, and the == true test treats that
        // as a mismatch. For example, process "p2p" with the scheduled feature id gives false and
        // shows the retry error, whose callback calls exitCashTransfer.
        if (event.prepare.informations.process?.let {
                when (it) {
                    "immediate" -> viewModel.cashTransferFeatureId == "customer.links_bank_immediate_cashtransfer"
                    "p2p" -> viewModel.cashTransferFeatureId == "customer.links_bank_p2p_cashtransfer"
                    "scheduled" -> viewModel.cashTransferFeatureId == "customer.links_bank_scheduled_cashtransfer"
                    else -> false
                }
            } == true
        ) {
            openEmitterFragment()
        } else {
            (requireActivity() as CustomerActivity).showErrorWithRetry(
                getString(R.string.error_default_title),
                getString(R.string.error_default),
                getString(R.string.error_back_account),
                "customer.accounts_cashtransfer_new",
                { exitCashTransfer() },
                null
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
