/*
 * Holds shared list state for accounts and for permanent and punctual transfers. getInstance takes
 * it from AppComponents under the remote config, storing a new instance when the lookup returns
 * null. The two response objects are created once and only changed through the update methods.
 * Those methods copy pagination keys and actions in, and either append the incoming transfers or
 * replace the stored ones. References returned by the getters therefore see later updates.
 */
package com.gallario.android.clients.transfer;

import com.gallario.android.clients.accounts.model.Account;
import com.gallario.android.clients.cashtransfers.model.CashTransferPermanentResponse;
import com.gallario.android.clients.cashtransfers.model.CashTransferPunctualResponse;
import com.gallario.android.clients.injection.AppComponents;
import com.gallario.android.clients.core.BaseApplication;

import java.util.ArrayList;
import java.util.List;

public class CashTransferState {

    public List<Account> accounts = new ArrayList<>();

    // Permanent transfers response
    private CashTransferPermanentResponse permanentResponse = new CashTransferPermanentResponse();

    // Punctual transfers response
    private CashTransferPunctualResponse punctualResponse = new CashTransferPunctualResponse();

    public static CashTransferState getInstance() {
        if (AppComponents.getNavigator(BaseApplication.getRemoteConfig()) == null) {
            AppComponents.setNavigator(BaseApplication.getRemoteConfig(), new CashTransferState());
        }

        return AppComponents.getNavigator(BaseApplication.getRemoteConfig());
    }

    public CashTransferPermanentResponse getPermanentResponse() {
        return permanentResponse;
    }

    public CashTransferPunctualResponse getPunctualResponse() {
        return punctualResponse;
    }

    /**
     * With append false, a page of 10 transfers after 30 stored leaves 10; with append true it
     * leaves 40. The pagination keys and actions are always overwritten with the incoming page's
     * values, even when appending.
     */
    public void updatePermanentResponse(CashTransferPermanentResponse permanentResponse, boolean append) {
        this.permanentResponse.setNextPaginationKey(permanentResponse.isNextPaginationKey());
        this.permanentResponse.setSepaPaginationKey(permanentResponse.getSepaPaginationKey());
        if (!append) this.permanentResponse.getTransfers().clear();
        this.permanentResponse.getTransfers().addAll(permanentResponse.getTransfers());
        this.permanentResponse.setActions(permanentResponse.getActions());
    }

    /**
     * This merges the same way as the permanent update, but writes the punctual response's fields
     * directly. The incoming transfers list must be non-null for addAll.
     */
    public void updatePunctualResponse(CashTransferPunctualResponse punctualResponse, boolean append) {
        this.punctualResponse.nextPaginationKey = punctualResponse.nextPaginationKey;
        this.punctualResponse.sepaPaginationKey = punctualResponse.sepaPaginationKey;
        if (!append) this.punctualResponse.transfers.clear();
        this.punctualResponse.transfers.addAll(punctualResponse.transfers);
        this.punctualResponse.setActions(punctualResponse.getActions());
    }
}
