package com.gallario.android.clients.bankidentifier.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.gallario.android.clients.R
import com.gallario.android.clients.bankidentifier.data.BankIdentifierRepository
import com.gallario.android.clients.bankidentifier.data.IdentifierPdfResponse
import com.gallario.android.clients.bankidentifier.navigation.accountIdentifierFeature
import com.gallario.android.clients.bankidentifier.navigation.accountsIdentifierFeature
import com.gallario.android.clients.bankidentifier.viewmodel.BankIdentifierViewModel
import com.gallario.android.clients.bankidentifier.viewmodel.BankIdentifierViewModelFactory
import com.gallario.android.clients.core.BaseActivity
import com.gallario.android.clients.core.api.ErrorResult
import com.gallario.android.clients.core.api.ErrorState
import com.gallario.android.clients.core.ui.PdfViewerDialogFragment
import com.gallario.android.clients.core.ui.BaseFragmentKt
import com.gallario.android.clients.databinding.FragmentBankIdentifierDetailsBinding
import com.gallario.android.clients.navigation.event.FragmentFactory
import com.gallario.android.clients.utilities.DialogHelper
import com.gallario.android.clients.utilities.GsonProvider
import java.net.URL

/**
 * Bank identifier of one account (argument "accountKey"): holder, IBAN, BIC, bank codes and address, each copied on
 * a click or long click, shared from the toolbar and downloaded as a file.
 */
class BankIdentifierDetailsFragment : BaseFragmentKt(), FragmentFactory {
    override val title = ""

    private val viewModel: BankIdentifierViewModel by viewModels {
        BankIdentifierViewModelFactory(BankIdentifierRepository(), featurePath, requireArguments().getString("accountKey", ""))
    }
    private lateinit var binding: FragmentBankIdentifierDetailsBinding

    override fun createFragment(arguments: Bundle): Fragment = also { it.arguments = arguments }

    override val featurePath: String get() = accountIdentifierFeature.name

    override val isLoginRequired = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bank_identifier_details, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        binding.toolbar.setNavigationOnClickListener(BackButtonListener(this))
        binding.actionButton.setOnClickListener(DetailsClickListener(0, this))
        listOf(binding.cellHolder, binding.cellBic, binding.cellIban, binding.cellHolderHome, binding.cellRib).forEachIndexed { i, cell ->
            cell.setOnClickListener(DetailsClickListener(i + 1, this))
        }
        listOf(binding.cellHolderHome, binding.cellRib, binding.cellHolder, binding.cellBic, binding.cellIban).forEachIndexed { i, cell ->
            cell.setOnLongClickListener(DetailsLongClickListener(i, this))
        }
        return binding.root
    }

    override fun loadContent() {
        viewModel.loading.observe(viewLifecycleOwner, Observer { loading ->
            if (loading == true) (activity as? BaseActivity)?.showLoaderView(view, context) else (activity as? BaseActivity)?.removeLoaderView(view)
        })
        viewModel.error.observe(viewLifecycleOwner, Observer { message ->
            if (message != null) DialogHelper.showErrorDialogWithDefaults(requireActivity() as AppCompatActivity, featurePath, details = message)
        })
        viewModel.identifier.observe(viewLifecycleOwner, Observer { identifier ->
            if (identifier != null) {
                binding.toolbar.menu.clear()
                binding.toolbar.menu.add(R.string.bank_identifier_account_share_title).setOnMenuItemClickListener(ShareMenuItemListener(this, identifier))
            }
        })
        // The download row asks the bank for the RIB file's address (generatePdf); the file then opens in the PDF
        // viewer, which offers to save it.
        viewModel.pdfState.observe(viewLifecycleOwner, Observer { state ->
            when (state) {
                is ErrorState -> GsonProvider.gson.fromJson(state.data, IdentifierPdfResponse::class.java)?.getDownloadPdfUrl()?.let { url ->
                    PdfViewerDialogFragment.newInstance(URL(url), false).show(requireActivity().supportFragmentManager, PdfViewerDialogFragment.getLogTag())
                }
                is ErrorResult -> DialogHelper.showErrorDialogWithDefaults(requireActivity() as AppCompatActivity, featurePath, details = state.error)
                else -> Unit
            }
        })
    }

    private fun copy(label: String?, value: String?) {
        val context = context ?: return
        (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText(label, value ?: ""))
        Toast.makeText(context, label, Toast.LENGTH_SHORT).show()
    }

    companion object {
        @JvmStatic
        fun shareBankIdentifier(fragment: BankIdentifierDetailsFragment) {
            fragment.viewModel.identifier.value?.let { ShareMenuItemListener(fragment, it).onMenuItemClick(fragment.binding.toolbar.menu.getItem(0)) }
        }

        @JvmStatic
        fun copyAccountHolder(fragment: BankIdentifierDetailsFragment) = fragment.copy(fragment.binding.accountHolderTitle.text.toString(), fragment.viewModel.identifier.value?.holder)

        @JvmStatic
        fun copyBic(fragment: BankIdentifierDetailsFragment) = fragment.copy(fragment.binding.bicTitle.text.toString(), fragment.viewModel.identifier.value?.swift)

        @JvmStatic
        fun copyIban(fragment: BankIdentifierDetailsFragment) = fragment.copy(fragment.binding.ibanTitle.text.toString(), fragment.viewModel.identifier.value?.iban)

        @JvmStatic
        fun copyBankAddress(fragment: BankIdentifierDetailsFragment) = fragment.copy(fragment.binding.holderHomeTitle.text.toString(), fragment.viewModel.identifier.value?.address)

        @JvmStatic
        fun copyAccountKey(fragment: BankIdentifierDetailsFragment) = fragment.copy(fragment.binding.ribKeyTitle.text.toString(), fragment.viewModel.identifier.value?.key)
    }
}
