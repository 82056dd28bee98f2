/*
 * Wraps one row of an account list, which is one of four kinds, chosen by constructor: a credit
 * account, a debit account, an add-beneficiary row or a header. Non-header rows keep idHeader -1
 * and headerTitle "none".
 */
package com.gallario.android.clients.cashtransfers.model;

public class ItemCashTransferAccount {
    public DebitAccount debitAccount;
    public CreditAccount creditAccount;
    public boolean isAddBeneficiary = false;
    public boolean isHeader = false;
    public int idHeader = -1;
    public String headerTitle = "none";

    public ItemCashTransferAccount(CreditAccount creditAccount) {
        this.creditAccount = creditAccount;
        this.debitAccount = null;
    }

    public ItemCashTransferAccount(DebitAccount debitAccount) {
        this.creditAccount = null;
        this.debitAccount = debitAccount;
    }

    public ItemCashTransferAccount(boolean isAddBeneficiary) {
        this.isAddBeneficiary = isAddBeneficiary;
        this.creditAccount = null;
        this.debitAccount = null;
    }

    /**
     * Both account references are null and isAddBeneficiary stays false, so a header row carries
     * only its id and title.
     */
    public ItemCashTransferAccount(boolean isHeader, int idHeader, String headerTitle) {
        this.isHeader = isHeader;
        this.idHeader = idHeader;
        this.headerTitle = headerTitle;
        this.creditAccount = null;
        this.debitAccount = null;
    }
}
