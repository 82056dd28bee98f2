/*
 * Lists the extra information attached to the selected operation. A view model built from
 * AccountsState's selected operation supplies the data. onCreateView inflates the data-binding
 * layout and wires the toolbar back button and the recycler view, and onViewCreated then submits
 * the list. onDestroyView detaches the adapter and unbinds before the base cleanup runs.
 */
package com.gallario.android.clients.accounts.ui.fragment.operationdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.gallario.android.clients.R
import com.gallario.android.clients.accounts.list.CommonItemAdapter
import com.gallario.android.clients.accounts.ui.viewmodel.operation.OperationViewModel
import com.gallario.android.clients.accounts.ui.viewmodel.operation.OperationViewModelFactory
import com.gallario.android.clients.accountstate.AccountsState
import com.gallario.android.clients.databinding.ToolbarRecyclerBinding

/**
 * Shows the additional information of the operation currently selected in
 * AccountsState.
 */
class OperationComplementaryDetailsFragment : BaseOperationDetailsFragment() {
    override val featurePath: String = "customer.accounts_bank_movements_additional_info"

    private lateinit var binding: ToolbarRecyclerBinding
    /**
     * The factory reads the selected operation on first access, in onViewCreated, not when the
     * fragment is built.
     */
    private val operationViewModel: OperationViewModel by viewModels {
        OperationViewModelFactory(
            AccountsState.getInstance().selectedOperation,
            featurePath
        )
    }

    /**
     * Lives as long as the fragment, not its view, so each recreated view reattaches the same
     * instance.
     */
    private val adapter:CommonItemAdapter = CommonItemAdapter()
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_accounts_operation_complementary_details,
            container,
            false
        )
        binding.apply {
            // Uses the view's lifecycle, so binding observers stop when the view is destroyed.
            lifecycleOwner = viewLifecycleOwner

            toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }

            with(recyclerView){
                layoutManager = LinearLayoutManager(requireActivity())
                // The qualified this is needed because inside with(recyclerView) a plain `adapter`
                // would be the recycler's own property.
                adapter = this@OperationComplementaryDetailsFragment.adapter
            }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter.submitList(operationViewModel.operation.additionalInformations)
    }

    override val title: String = ""

    override val isLoginRequired: Boolean = true

    override fun onDestroyView() {
        // Detached before unbinding so the recycler view no longer holds the fragment-scoped
        // adapter.
        binding.recyclerView.adapter = null
        binding.unbind()
        super.onDestroyView()
    }
}
