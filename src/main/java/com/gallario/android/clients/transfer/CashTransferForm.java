/*
 * A mutable holder for the cash transfer being prepared: callers write prepare data, amount,
 * accounts and links straight into its public fields. getInstance looks the form up in
 * AppComponents under the remote config. It stores a new form when that lookup returns null, then
 * returns the result of a second lookup. A new form starts with empty transfer data and a page
 * size of 50.
 */
package com.gallario.android.clients.transfer;

import com.gallario.android.clients.cashtransfers.model.AllowedDestination;
import com.gallario.android.clients.cashtransfers.model.CashTransferData;
import com.gallario.android.clients.cashtransfers.model.CreditAccount;
import com.gallario.android.clients.cashtransfers.model.DebitAccount;
import com.gallario.android.clients.cashtransfers.model.PrepareFields;
import com.gallario.android.clients.cashtransfers.model.PrepareInformation;
import com.gallario.android.clients.injection.AppComponents;
import com.gallario.android.clients.core.BaseApplication;
import com.gallario.android.clients.navigation.model.ActionLink;

import java.util.List;

public class CashTransferForm {
    public PrepareInformation prepareInformation;
    public PrepareFields prepareFields;
    public String subject;
    public double amount;
    public String note;
    public String reference;
    public AllowedDestination allowedDestination;
    public CashTransferData transferData;
    public int pageSize;
    public DebitAccount debitAccount;
    public CreditAccount creditAccount;
    public List<ActionLink> links;

    public CashTransferForm() {
        transferData = new CashTransferData();
        pageSize = 50;
    }

    /**
     * The lookup, the store and the return all pass the same remote config from BaseApplication.
     */
    public static CashTransferForm getInstance() {
        if (AppComponents.getEventBus(BaseApplication.getRemoteConfig()) == null) {
            AppComponents.setEventBus(BaseApplication.getRemoteConfig(), new CashTransferForm());
        }

        return AppComponents.getEventBus(BaseApplication.getRemoteConfig());
    }

    /**
     * This returns null until prepareInformation has been set.
     */
    public String getProcess() {
        return prepareInformation == null ? null : prepareInformation.getProcess();
    }

    /**
     * Each mode carries a lowercase string; for example, SCHEDULED gives "scheduled".
     */
    public enum TransferMode {

        IMMEDIATE("immediate"),
        SCHEDULED("scheduled"),
        P2P("p2p");

        private String value;

        TransferMode(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }
}
