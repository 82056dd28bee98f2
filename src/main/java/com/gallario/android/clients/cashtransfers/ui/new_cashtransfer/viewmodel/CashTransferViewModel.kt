/*
 * Offers three launch actions that each call CashTransferApi.prepareCashTransfer. They differ only
 * in the TransferMode value they pass, and all of them send the feature id given at construction.
 */
package com.gallario.android.clients.cashtransfers.ui.new_cashtransfer.viewmodel

import androidx.lifecycle.ViewModel
import com.gallario.android.clients.cashtransfer.request.CashTransferApi
import com.gallario.android.clients.transfer.CashTransferForm

/**
 * The feature id is fixed for the life of the instance and is normally supplied by
 * CashTransferViewModelFactory.
 */
class CashTransferViewModel(val cashTransferFeatureId: String) : ViewModel() {

    fun launchImmediateTransfer() {
        CashTransferApi.prepareCashTransfer(CashTransferForm.TransferMode.IMMEDIATE.value, cashTransferFeatureId)
    }

    fun launchP2PTransfer() {
        CashTransferApi.prepareCashTransfer(CashTransferForm.TransferMode.P2P.value, cashTransferFeatureId)
    }

    fun launchScheduledTransfer() {
        CashTransferApi.prepareCashTransfer(CashTransferForm.TransferMode.SCHEDULED.value, cashTransferFeatureId)
    }
}
