/*
 * Displays the static legal-obligation content for the bank account offer from its layout; code
 * binds nothing except the lifecycle owner.
 */
package com.gallario.android.clients.sponsorship.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.gallario.android.clients.R
import com.gallario.android.clients.databinding.ImageTextBinding

class BankAccountOfferLegalObligationFragment : Fragment() {

    lateinit var binding: ImageTextBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_sponsorship_bank_account_offer_legal_obligation,
            container,
            false
        )
        // Using the view lifecycle owner lets any LiveData in the layout stop updating once this
        // view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
