/*
 * Displays the static rules content for the bank account offer from its layout, with no data set
 * from code.
 */
package com.gallario.android.clients.sponsorship.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.gallario.android.clients.R
import com.gallario.android.clients.databinding.ImageTextItemBinding

class BankAccountOfferRulesFragment : Fragment() {

    lateinit var binding: ImageTextItemBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_sponsorship_bank_account_offer_rules,
            container,
            false
        )
        // Observing through the view lifecycle owner ties any layout LiveData to this view rather
        // than to the fragment, which outlives it.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
