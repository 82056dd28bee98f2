/*
 * Base fragment for screens that list account operations under date headers in a RecyclerView.
 * Subclasses supply the list's view id, and onViewCreated sets up the layout manager, the adapter
 * and the swipe buttons before any callback can fire. Adapter callbacks either change the shared
 * selection in AccountsState (in selection mode) or act on a single operation. Long presses and
 * swipe buttons flip the local "CHECKED" flag and send the new state to OperationApi. Taps store
 * the operation in AccountsState and open the details feature through the host BaseActivity.
 */
package com.gallario.android.clients.accounts.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.util.parseDate
import androidx.recyclerview.widget.RecyclerView
import com.gallario.android.clients.R
import com.gallario.android.clients.accounts.adapter.item.CheckableOperationViewHolder
import com.gallario.android.clients.accounts.model.BaseOperationEntry
import com.gallario.android.clients.accounts.model.Operation
import com.gallario.android.clients.accounts.model.OperationEntryDate
import com.gallario.android.clients.accounts.model.OperationEntryOperation
import com.gallario.android.clients.core.BaseActivity
import com.gallario.android.clients.core.ui.BaseFragment
import com.gallario.android.clients.core.ui.layoutManager.WrapContentLayoutManager
import com.gallario.android.clients.accountstate.AccountsState
import com.gallario.android.clients.operations.OperationApi
import com.gallario.android.clients.operations.swipe.OperationSwipeCallback
import com.gallario.android.clients.accounts.list.OperationsAdapter
import com.gallario.android.clients.tracking.AtInternetTracker
import java.util.Date

abstract class BaseOperationsFragment : BaseFragment(), OperationsAdapter.OperationListener {

    /**
     * Id of the RecyclerView that onViewCreated looks up in the inflated view; each subclass
     * supplies it.
     */
    protected abstract val recyclerViewId: Int
    protected lateinit var operationsRecyclerView: RecyclerView
    protected lateinit var operationRecyclerAdapter: OperationsAdapter

    /**
     * Adapter position of the last row whose swipe button was clicked; it stays -1 until the first
     * swipe click.
     */
    @JvmField protected var selectedPosition: Int = -1


    /**
     * Whether or not user is in selection mode
     */
    @JvmField protected var selectionMode: Boolean = false

    protected lateinit var linearLayoutManager: WrapContentLayoutManager

    override val isLoginRequired = true

    /**
     * In selection mode taps on authorization rows do nothing; otherwise they open the details
     * screen.
     */
    override fun onAuthorizationClicked(operation: Operation, position: Int) {
        if (selectionMode) {
            return
        }
        openOperationDetails(operation, position)
    }

    /**
     * In selection mode a long press adds the operation to the shared filteredOperations list, or
     * removes it if already present. Otherwise it flips the operation's local "CHECKED" flag and
     * reports the new state with source "longClick".
     */
    override fun onOperationLongClicked(operationItem: CheckableOperationViewHolder, position: Int) {
        if (selectionMode) {
            with(AccountsState.getInstance().filteredOperations) {
                if (contains(operationItem.operation)) {
                    remove(operationItem.operation)
                } else add(operationItem.operation)
            }
        } else {
            val operation = operationItem.operation
            if (operation.flags.contains("CHECKED")) {
                operation.flags.remove("CHECKED")
                updateCheckedFlag(operation.accountKey, operation.id, false, "longClick")
            } else {
                operation.flags.add("CHECKED")
                updateCheckedFlag(operation.accountKey, operation.id, true, "longClick")
            }

        }
    }

    /**
     * In selection mode a toggle flips membership in filteredOperations whatever newState is. When
     * newState is false the holder is also toggled back. Outside selection mode the toggle only
     * opens the details screen.
     */
    override fun onOperationToggled(operationItem: CheckableOperationViewHolder, position: Int, newState: Boolean) {
        val operation = operationItem.operation
        if (operation !== null) {
            if (selectionMode) {
                with(AccountsState.getInstance().filteredOperations) {
                    if (contains(operation)) {
                        remove(operation)
                    } else add(operation)
                }
                if (!newState) {
                    operationItem.toggleChecked()
                }
            } else {
                openOperationDetails(operation, position)
            }
        }
    }

    override fun onSearchOptionsClicked() {
    }

    /**
     * Stores the operation and its position in AccountsState for the details screen, then opens it
     * with a bundle holding the id, nature id and flags. Nothing is opened or stored beyond
     * selectedOperation once the fragment has no activity.
     */
    private fun openOperationDetails(operation: Operation, position: Int) {
        AccountsState.getInstance().selectedOperation = operation
        activity?.let { activity ->
            val bundle = Bundle()
            bundle.putString("resourceId", operation.id)
            bundle.putString("natureId", operation.natureId)
            operation.flags?.let {
                bundle.putStringArray("flags", it.toTypedArray())
            }

            // Authorizations and pre-authorizations also send a tracking event and pass the
            // details action link when the operation has one.
            if (operation.isAuthorization || operation.isPreAuthorization) {
                AtInternetTracker.trackAtInternetEvent(
                    featurePath,
                    "pending_authorizations"
                )

                operation.getActionWithFeatureId("customer.accounts_bank_movements_details")
                    ?.let { actionLink ->
                        bundle.putParcelable("operationActionLink", actionLink)
                    }
            }

            if (operation.hasCounterValue())
                AccountsState.getInstance().pendingOperation = operation

            // The host activity must be a BaseActivity, since the cast below throws for any other
            // activity.
            AccountsState.getInstance().currentIndex = position
            (activity as BaseActivity).openFeatureWithBundle("customer.accounts_bank_movements_details", bundle)
        }
    }

    /**
     * Flattens operations into adapter rows, placing a date header before each run of operations
     * that share a date; a null list gives an empty result.
     */
    protected fun buildEntries(operations: List<Operation>?): List<BaseOperationEntry> {
        val entries = mutableListOf<BaseOperationEntry>()
        operations?.let {
            var previousEntryDate: Date? = null
            for (operation in it) {
                // An operation is left out entirely if it has no dates, has no "operation_date"
                // entry (matched ignoring case), or its date does not parse.
                operation.dates?.let { dates ->
                    val date = dates.firstOrNull { item -> item.type.equals("operation_date", true) }?.let { date ->
                        date.date.parseDate("yyyy-MM-dd")
                    }
                    date?.let {
                        // A header is added only when the date differs from the previous
                        // operation's, so only consecutive operations share one. Dates A, A, B
                        // give header A, op, op, header B, op. Dates A, B, A give three headers.
                        if (previousEntryDate == null || previousEntryDate?.compareTo(date) != 0) {
                            entries.add(
                                OperationEntryDate(date)
                            )
                            previousEntryDate = date
                        }
                        //Add operation
                        entries.add(
                            OperationEntryOperation(operation)
                        )
                    }
                }
            }
        }
        return entries
    }

    override fun onSearchClicked() {}

    /**
     * Needs operationsRecyclerView to be set already, which onViewCreated guarantees by calling
     * this last.
     */
    fun setupSwipeButtons() {
        object : OperationSwipeCallback(context, operationsRecyclerView) {

            override fun addButtons(viewHolder: RecyclerView.ViewHolder, underlayButtons: MutableList<OperationSwipeCallback.SwipeButton>, debitType: Boolean) {
                // debitType selects both the button colour and its label, so a single button
                // either marks or unmarks the operation.
                val color = if (debitType) R.color.operation_depointer_button_bg else R.color.operation_pointer_button_bg

                underlayButtons.add(
                    OperationSwipeCallback.SwipeButton(
                        this@BaseOperationsFragment.context,
                        getString(if (debitType) R.string.operation_action_depointer else R.string.operation_action_pointer),
                        0,
                        ContextCompat.getColor(requireContext(), color),
                        object : OperationSwipeCallback.ButtonClickListener {
                            override fun onClick(position: Int) {
                                this@BaseOperationsFragment.selectedPosition = position
                                // The clicked position must hold an OperationEntryOperation,
                                // because a date header would fail this cast.
                                val entry = operationRecyclerAdapter.getEntry(position)
                                val operation = (entry as OperationEntryOperation).operation
                                if (operation.flags.contains("CHECKED")) {
                                    operation.flags.remove("CHECKED")
                                    updateCheckedFlag(operation.accountKey, operation.id, false, "swipe")
                                } else {
                                    operation.flags.add("CHECKED")
                                    updateCheckedFlag(operation.accountKey, operation.id, true, "swipe")
                                }
                                // Redraws only this row so it shows the flipped flag.
                                operationRecyclerAdapter.notifyItemChanged(position)
                            }

                        }
                    )
                )
            }

        }

    }

    /**
     * Sends the checked state through OperationApi together with the fragment's featurePath.
     * Callers flip the local flag first, and source names the gesture that triggered the change
     * ("longClick" or "swipe").
     */
    fun updateCheckedFlag(accountKey: String, operationId: String, state: Boolean, source: String) {
        runOnActivity {
            OperationApi.markOperation(
                accountKey,
                operationId,
                state,
                source,
                featurePath
            )
        }
    }

    /**
     * Order matters: the view must be looked up and the adapter attached before setupSwipeButtons
     * uses them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        operationsRecyclerView = view.findViewById(recyclerViewId)
        linearLayoutManager = WrapContentLayoutManager(context)
        operationsRecyclerView.layoutManager = linearLayoutManager
        operationRecyclerAdapter = OperationsAdapter(requireContext(), this)
        operationsRecyclerView.adapter = operationRecyclerAdapter
        setupSwipeButtons()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
