/*
 * Drives a payment-initiation confirmation screen. On view creation it reads resourceId and the
 * other intent extras from the host activity, and closes the activity when resourceId is absent.
 * Otherwise it shows a loader, registers four state observers on the transfer view model and asks
 * it to prepare the transfer. bindPaymentDetails fills the title, details list, optional pricing
 * notice and account spinner, stores the redirect strings and hides the loader. The listener,
 * observer and callback classes receive the fragment itself and use its internal members.
 */
package com.gallario.android.clients.pisp.ui.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.gallario.android.clients.R
import com.gallario.android.clients.core.BaseActivity
import com.gallario.android.clients.core.BaseApplication
import com.gallario.android.clients.core.ui.BaseFragment
import com.gallario.android.clients.databinding.PispInitializationFragmentBinding
import com.gallario.android.clients.pisp.feature
import com.gallario.android.clients.pisp.model.PispClientInfo
import com.gallario.android.clients.pisp.model.PispCreditorAccount
import com.gallario.android.clients.pisp.model.PispTransferRepository
import com.gallario.android.clients.pisp.transfer.viewmodel.PispTransferViewModel
import com.gallario.android.clients.pisp.transfer.viewmodel.PispTransferViewModelFactory
import com.gallario.android.clients.settings.model.Wording
import com.gallario.android.clients.titlevalue.TitleValueAdapter
import com.gallario.android.clients.tracking.AtInternetTracker
import com.gallario.android.clients.utilities.DialogHelper

class PispFragment : BaseFragment() {

    /**
     * The view model is scoped to this fragment's own store through ViewModelStoreProvider and
     * FragmentProvider. It is created only on the first getViewModel call.
     */
    private val viewModelLazy: Lazy<PispTransferViewModel> =
        createViewModelLazy(
            viewModelClass = PispTransferViewModel::class,
            storeProducer = ViewModelStoreProvider(FragmentProvider(this)),
            factoryProducer = { PispTransferViewModelFactory(PispTransferRepository(), featurePath) }
        )

    private val adapter = TitleValueAdapter()
    /**
     * Read once at construction, so featurePath must already resolve at that point; it resolves
     * through the feature object.
     */
    private val wording: Wording = BaseApplication.getSettings().getWordingForFeature(featurePath)

    internal var creditorAccounts: ArrayList<PispCreditorAccount> = ArrayList()
    /**
     * Index into creditorAccounts, starting at the first account. bindPaymentDetails reapplies it
     * to the spinner each time it runs.
     */
    internal var selectedAccountIndex: Int = 0

    internal lateinit var resourceId: String
    /**
     * Holds all intent extras except resourceId, and is passed together with it to
     * prepareTransfer.
     */
    private var extraParams: HashMap<String, String> = HashMap()
    internal var successRedirect: String? = null
    internal var failureRedirect: String? = null

    private lateinit var binding: PispInitializationFragmentBinding
    /**
     * True only when the client info lists more than one creditor account; bindPaymentDetails sets
     * it.
     */
    private var multipleAccounts: Boolean = false

    override val isLoginRequired: Boolean get() = false

    override val featurePath: String get() = feature.name

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = PispInitializationFragmentBinding.inflate(inflater, container, false)

        // Becomes true only when the extras exist and hold a non-null resourceId. That is also the
        // only path that initializes the lateinit resourceId.
        var success = false
        val activity = requireActivity()
        val extras = activity.intent.extras
        if (extras != null) {
            extras.getString("resourceId")?.let {
                resourceId = it
                // Every extra is copied into the map, then resourceId is removed so it is not sent
                // twice.
                extraParams = androidx.core.content.util.AppUtils.bundleToMap(extras)
                extraParams.remove("resourceId")
                success = true
            }
        }

        if (!success) {
            // Returning null leaves no view, so no observer is registered and prepareTransfer is
            // never called.
            Log.e(TAG, "Couldn't get correct client info in PISP redirect. Closing the fragment")
            requireActivity().finish()
            return null
        }

        // The observers below are tied to the view's lifecycle, so they are removed when the view
        // is destroyed and registered again when it is recreated.
        binding.lifecycleOwner = this
        binding.pispDetailRecycler.adapter = adapter
        binding.secondaryAction.setOnClickListener(PispActionClickListener(this))

        // The loader stays visible until bindPaymentDetails hides it at its end.
        showLoader(true)
        getViewModel().prepareState.observe(viewLifecycleOwner, PispResultObserver(this))
        getViewModel().checkState.observe(viewLifecycleOwner, PispCommandObserver(this))
        getViewModel().confirmState.observe(viewLifecycleOwner, PispSuccessObserver(this))
        getViewModel().cancelState.observe(viewLifecycleOwner, PispStateObserver(this))

        binding.setVariable(14, getViewModel())
        getViewModel().prepareTransfer(resourceId, extraParams)
        return binding.root
    }

    override val title: String get() = ""

    internal fun getViewModel() = viewModelLazy.value

    internal val fragmentViewModel get() = getViewModel()

    internal val isMultipleAccounts get() = multipleAccounts

    internal fun setLoading(loading: Boolean) = showLoader(loading)

    internal fun selectAccount(position: Int) { selectedAccountIndex = position }

    internal fun bindPaymentDetails(clientInfo: PispClientInfo) = Companion.bindPaymentDetails(this, clientInfo)

    internal fun showErrorDialog(content: String) = Companion.showErrorDialog(this, content)

    internal fun showCancelDialog() = Companion.showCancelDialog(this)

    /**
     * Only a BaseActivity host gets a loader. requireActivity throws if the fragment is no longer
     * attached.
     */
    internal fun showLoader(show: Boolean) {
        (requireActivity() as? BaseActivity)?.let {
            if (show) it.showLoaderView(this.view, this.context) else it.removeLoaderView(this.view)
        }
    }

    /**
     * Adapts a producer of an owner into the store producer that createViewModelLazy expects. The
     * owner is resolved each time invoke is called.
     */
    internal class ViewModelStoreProvider(private val ownerProducer: () -> ViewModelStoreOwner) :
        () -> ViewModelStore {
        public override operator fun invoke(): ViewModelStore {
            return ownerProducer().viewModelStore
        }
    }

    internal class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
        public override operator fun invoke(): Fragment {
            return fragment
        }
    }

    companion object {
        private const val TAG = "PISPFragment"

        /**
         * Wording lookups use the given key and fall back to the built-in text. In the title, each
         * placeholder such as {firstExecutionDate} is replaced by the matching client info value.
         */
        internal fun bindPaymentDetails(fragment: PispFragment, clientInfo: PispClientInfo) {
            val wording = fragment.wording
            val detailsText = wording.get(
                "title",
                "R\u00e9sum\u00e9 de l\'op\u00e9ration via {organizationCommercialName} le {firstExecutionDate}",
                hashMapOf(
                    Pair("{organizationCommercialName}", clientInfo.getOrganizationCommercialName()),
                    Pair("{firstExecutionDate}", clientInfo.getFirstExecutionDate())
                )
            )
            fragment.binding.textViewTitle.text = detailsText
            fragment.binding.pispDetailRecycler.layoutManager = LinearLayoutManager(fragment.activity)
            fragment.binding.pispDetailRecycler.adapter = fragment.adapter
            // With no context, the adapter gets a null list instead of the converted items.
            fragment.adapter.submitList(fragment.context?.let { clientInfo.convertToTitleValueItems(it, wording) })
            // For example, two creditor accounts set the flag and show the spinner, while one or
            // none hides the selector below.
            fragment.multipleAccounts = clientInfo.getListCreditorAccounts().size > 1

            // A NaN exchange rate means no pricing notice. Any other value shows the notice and
            // makes it clickable with listener kind 0.
            if (!clientInfo.getExchangeRate().isNaN()) {
                fragment.binding.alertBody.visibility = View.VISIBLE
                fragment.binding.alertBody.text = wording.get(
                    "pricing_sheet",
                    "Nous vous rappelons que cette op\u00e9ration est factur\u00e9e, conform\u00e9ment \u00e0 notre brochure tarifaire"
                )
                fragment.binding.alertBody.setOnClickListener(PispClickListener(0, fragment, clientInfo))
            }

            if (isMultipleAccounts(fragment)) {
                val accountList = ArrayList<String>()
                fragment.creditorAccounts = clientInfo.getListCreditorAccounts()
                for (account in fragment.creditorAccounts) {
                    // Each spinner entry is the account name and IBAN joined by a dash. Entries
                    // keep the order of creditorAccounts, so spinner positions match its indexes.
                    accountList.add("${account.name} - ${account.iban}")
                }
                fragment.binding.accountSpinner.adapter = fragment.context?.let {
                    ArrayAdapter(it, R.layout.spinner_item_textview, R.id.spinnerTextView, accountList)
                }
                // Restores the stored choice, for example an index of 1 set earlier through
                // selectAccount, before the selection listener is attached.
                if (fragment.binding.accountSpinner.selectedItemPosition != fragment.selectedAccountIndex) {
                    fragment.binding.accountSpinner.setSelection(fragment.selectedAccountIndex)
                }
                fragment.binding.accountSpinner.onItemSelectedListener
                fragment.binding.accountSpinner.onItemSelectedListener = PispAccountSelectionListener(fragment)
            } else {
                fragment.binding.accountSelector.visibility = View.GONE
            }

            fragment.binding.primaryAction.setOnClickListener(PispClickListener(1, fragment, clientInfo))
            fragment.successRedirect = clientInfo.getSuccessfullRedirectString()
            fragment.failureRedirect = clientInfo.getUnsuccessfullRedirectString()
            // Hiding the loader last ends the loading state started in onCreateView.
            fragment.showLoader(false)
        }

        internal fun showErrorDialog(fragment: PispFragment, content: String) {
            // Logs an error event before showing the dialog. The cast throws if the host is not an
            // AppCompatActivity.
            AtInternetTracker.trackEventWithFeature(fragment.featurePath, "error_pisp", "PispError")
            // Title and button text come from wording with built-in fallbacks, and
            // PispRedirectCallback is passed as the dialog's callback.
            DialogHelper.showErrorDialogWithDefaults(
                fragment.activity as AppCompatActivity,
                fragment.featurePath,
                fragment.wording.get("error_title", "Une erreur est survenue"),
                content,
                fragment.wording.get("error_button_title", "Annuler"),
                null,
                PispRedirectCallback(fragment)
            )
        }

        internal fun showCancelDialog(fragment: PispFragment) {
            // Shows a warning dialog whose title, message and two buttons come from wording, and
            // which reports through PispCancelCallback.
            DialogHelper.showWarningDialog(
                fragment.activity as AppCompatActivity,
                fragment.featurePath,
                fragment.wording.get("cancel_title", "Annulation de virement"),
                fragment.wording.get("cancel_message", "Etes-vous s\u00fbr de vouloir annuler le virement ?"),
                fragment.wording.get("cancel_positive_button", "Valider"),
                fragment.wording.get("cancel_negative_button", "Annuler"),
                PispCancelCallback(fragment),
                null,
                null,
                false
            )
        }

        internal fun isMultipleAccounts(fragment: PispFragment): Boolean {
            // Reports the flag set by bindPaymentDetails, so it stays false until that method has
            // run.
            return fragment.multipleAccounts
        }
    }
}
