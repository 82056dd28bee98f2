/*
 * Holds the data returned for preparing a transfer: debit accounts, credit accounts grouped by
 * category, available actions, messages and estimated fees. Lookup methods scan these lists, match
 * keys case-insensitively and return the first hit or null.
 */
package com.gallario.android.clients.cashtransfers.model;

import com.gallario.android.clients.accounts.model.Action;
import com.gallario.android.clients.messages.model.Message;

import java.util.ArrayList;
import java.util.List;

public class PrepareInformation {

    /**
     * Both account lists start empty rather than null, so the lookups below iterate nothing and
     * return null on a fresh instance.
     */
    private List<DebitAccount> debitAccounts = new ArrayList<>();

    private List<CreditAccountsGroup> creditAccounts = new ArrayList<>();

    /**
     * No default here, so getActions() and getActionWithId() must cope with null.
     */
    private List<Action> actions;

    private List<Message> cashTransferMessages;

    private CashTransferFeesInformation estimatedFees;

    private String process;

    private String confirmationQuestion;


    /**
     * A null id or a null action list gives null at once; otherwise "TRANSFER", for example,
     * matches an action whose id is "transfer". Each action must have a non-null id.
     */
    public Action getActionWithId(String actionId){
        if(actionId == null || getActions() == null){
            return null;
        }
        for (Action action : getActions()) {
            if(action.getId().equalsIgnoreCase(actionId))
                return action;
        }
        return null;
    }


    public List<Action> getActions() {
        return actions;
    }

    public List<Message> getCashTransferMessages() {
        return cashTransferMessages;
    }

    public String getConfirmationQuestion() {
        return confirmationQuestion;
    }

    public CreditAccount getCreditAccount(String accountKey) {
        if(accountKey == null){
            return null;
        }
        // Walks groups in order and accounts within each group, so a key present in two groups
        // resolves to the earlier group.
        for (CreditAccountsGroup creditAccountGroup : this.creditAccounts) {
            for (CreditAccount creditAccount : creditAccountGroup.getAccounts()) {
                if(creditAccount.getAccountKey().equalsIgnoreCase(accountKey))
                    return creditAccount;
            }
        }
        return null;
    }


    public List<CreditAccountsGroup> getCreditAccounts() {
        return creditAccounts;
    }

    /**
     * No null guard here: a null key never matches, since equalsIgnoreCase(null) is false, so the
     * loop runs to the end and returns null.
     */
    public DebitAccount getDebitAccount(String accountKey) {
        for (DebitAccount debitAccount : this.debitAccounts) {
            if(debitAccount.getAccountKey().equalsIgnoreCase(accountKey))
                return debitAccount;
        }
        return null;
    }

    public List<DebitAccount> getDebitAccounts() {
        return debitAccounts;
    }

    public CashTransferFeesInformation getFees() {
        return estimatedFees;
    }

    public String getProcess() {
        return process;
    }

    /**
     * True only when fees exist and hold at least one estimate; an empty estimate list counts as
     * no fees.
     */
    public boolean hasFees(){
       return ((this.estimatedFees != null) && (this.estimatedFees.getEstimatedFees() != null) && (this.estimatedFees.getEstimatedFees().size() > 0));
    }

    public void setConfirmationQuestion(String confirmationQuestion) {
        this.confirmationQuestion = confirmationQuestion;
    }

    public void setCreditAccounts(List<CreditAccountsGroup> creditAccounts) {
        this.creditAccounts = creditAccounts;
    }

    public void setDebitAccounts(List<DebitAccount> debitAccounts) {
        this.debitAccounts = debitAccounts;
    }

    public void setFees(CashTransferFeesInformation fees) {
        this.estimatedFees = fees;
    }
}
