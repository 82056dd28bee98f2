/*
 * Lists the signed-in customer's bank identifier accounts and routes to a single account's
 * details. The view model is built from a BankIdentifierRepository and this fragment's feature
 * path. It exposes loading, error and accounts LiveData, which loadContent observes. Loading shows
 * the activity's loader and an error opens a dialog. Accounts remove the loader and switch between
 * the list and a no-identifier panel with an offer button. createFragment decides before display
 * whether this list or a details fragment is used, and tapping an account reopens the feature with
 * that account's key.
 */
package com.gallario.android.clients.bankidentifier.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gallario.android.clients.R
import com.gallario.android.clients.accounts.model.Account
import com.gallario.android.clients.accountstate.AccountsState
import com.gallario.android.clients.accounts.list.AccountAdapter
import com.gallario.android.clients.accounts.list.AccountClickListener
import com.gallario.android.clients.bankidentifier.navigation.accountIdentifierFeature
import com.gallario.android.clients.bankidentifier.navigation.accountsIdentifierFeature
import com.gallario.android.clients.bankidentifier.data.BankIdentifierRepository
import com.gallario.android.clients.bankidentifier.viewmodel.AccountListViewModel
import com.gallario.android.clients.bankidentifier.viewmodel.AccountListViewModelFactory
import com.gallario.android.clients.core.BaseActivity
import com.gallario.android.clients.core.CustomerActivity
import com.gallario.android.clients.core.ui.BaseButton
import com.gallario.android.clients.core.ui.BaseFragmentKt
import com.gallario.android.clients.databinding.FragmentBankIdentifierBinding
import com.gallario.android.clients.navigation.event.FragmentFactory
import com.gallario.android.clients.utilities.DialogHelper

class BankIdentifierFragment : BaseFragmentKt(), FragmentFactory {
    override val title = ""

    private val viewModel: AccountListViewModel by viewModels { AccountListViewModelFactory(BankIdentifierRepository(), featurePath) }
    private val adapter = AccountAdapter(AccountClickListener { account -> openAccountDetails(account) })

    override fun loadContent() {
        // Only a true value shows the loader; false does nothing here, and the loader is removed
        // only once accounts arrive.
        viewModel.loading.observe(viewLifecycleOwner, Observer { loading ->
            if (loading == true) {
                (activity as? BaseActivity)?.showLoaderView(view, context)
            }
        })
        viewModel.error.observe(viewLifecycleOwner, Observer { message ->
            if (message != null) {
                DialogHelper.showErrorDialogWithDefaults(requireActivity() as AppCompatActivity, featurePath, message)
            }
        })

        viewModel.accounts.observe(viewLifecycleOwner, Observer { accounts ->
            if (accounts != null) {
                (activity as? BaseActivity)?.removeLoaderView(view)

                // An empty list shows the no-identifier panel instead of the recycler; the empty
                // list is still submitted to the adapter below.
                if (accounts.isNotEmpty()) {
                    showIdentifiers(accounts)
                } else {
                    showNoIdentifier()
                }

                adapter.submitList(accounts)
            }
        })
    }

    override val featurePath: String
        get() = accountsIdentifierFeature.name

    override val isLoginRequired: Boolean = true

    /**
     * Routing order: a supplied accountKey goes straight to the details fragment. If that gives
     * null or no key was given, and AccountsState holds exactly one bank identifier account, that
     * account's key is written into the passed arguments and its details are opened; otherwise
     * this list fragment is returned. For example, no key with two accounts returns this fragment,
     * while no key with one account delegates with that account's key.
     */
    override fun createFragment(arguments: Bundle): Fragment? {
        // A missing details fragment for the given key falls back to the single-account check
        val fragment: Fragment? = (if (arguments.containsKey("accountKey")) {
            BankIdentifierDetailsFragment().createFragment(arguments)
        } else null) ?: if (AccountsState.getBankIdentifierAccounts(AccountsState.getInstance().sections).size == 1) {
            val account = AccountsState.getBankIdentifierAccounts(AccountsState.getInstance().sections)[0]
            arguments.putString("accountKey", account.accountKey)
            BankIdentifierDetailsFragment().createFragment(arguments)
        } else null

        return fragment ?: this
    }

    /**
     * The adapter is attached here only when a context exists; the root is returned either way,
     * and showIdentifiers attaches the adapter again.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = FragmentBankIdentifierBinding.inflate(inflater, container, false)
        if (context != null) {
            binding.bankIdentifierRecycler.adapter = adapter
            return binding.root
        }
        return binding.root
    }

    /**
     * The host must be a CustomerActivity; the unchecked cast throws ClassCastException otherwise.
     */
    override fun onResume() {
        super.onResume()
        (activity as CustomerActivity).selectTab(3)
    }

    private fun showNoIdentifier() {
        val noIdentifierTAV: ConstraintLayout = requireView().findViewById(R.id.noIdentifier)
        noIdentifierTAV.visibility = View.VISIBLE

        val button = requireView().findViewById<BaseButton>(R.id.offer)
        button.setOnClickListener(OfferClickListener)
    }

    private fun showIdentifiers(identifiers: List<Account>) {
        val noIdentifierTAV: ConstraintLayout = requireView().findViewById(R.id.noIdentifier)
        noIdentifierTAV.visibility = View.GONE

        val bankIdentifierRecycler = requireView().findViewById<RecyclerView>(R.id.bankIdentifierRecycler)
        bankIdentifierRecycler.layoutManager = LinearLayoutManager(activity)

        bankIdentifierRecycler.adapter = adapter
    }

    /**
     * The key is put in a bundle for this same feature, where createFragment finds accountKey and
     * delegates to the details fragment instead of this list.
     */
    private fun openAccountDetails(account: Account) {
        val accountKey: String? = account.accountKey
        val bundle = Bundle()
        bundle.putString("accountKey", accountKey)

        (activity as CustomerActivity).openFeatureWithBundle(
                accountsIdentifierFeature.name,
                bundle
        )
    }
}
