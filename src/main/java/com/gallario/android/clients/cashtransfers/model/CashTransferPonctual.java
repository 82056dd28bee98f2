/*
 * Holds one transfer record read from JSON through @SerializedName keys, with plain getters and
 * unchecked setters. It carries a single date and no periodic fields. Only the credit side has a
 * structured object; the debit account is given only as the accountKey string. Absent keys leave
 * nulls, 0, 0.0 or false, so callers must handle each.
 */
package com.gallario.android.clients.cashtransfers.model;

import com.google.gson.annotations.SerializedName;

public class CashTransferPonctual {
    /**
     * accountKey is a top-level string here, while the credit side's details sit in the separate
     * creditAccount object.
     */
    @SerializedName("accountKey")
    private String accountKey;
    @SerializedName("agency")
    private String agency;
    @SerializedName("amount")
    private double amount;
    /**
     * Both cancelable and hasDetails are primitive booleans that default to false. An absent key
     * therefore reads as "not cancelable" and "no details".
     */
    @SerializedName("cancelable")
    private boolean cancelable;
    @SerializedName("credit")
    private String credit;
    /**
     * Typed CreditAccount, a class separate from CashTransferPermanent.CreditAccountBean. Records
     * of the two kinds cannot share account-handling code without converting.
     */
    @SerializedName("creditAccount")
    private CreditAccount creditAccount;
    @SerializedName("creditName")
    private String creditName;
    @SerializedName("currency")
    private String currency;
    /**
     * customLabel and label are filled from two different keys. Neither falls back to the other,
     * so either may be null while the other is set.
     */
    @SerializedName("customLabel")
    private String customLabel;
    @SerializedName("date")
    private String date;
    @SerializedName("hasDetails")
    private boolean hasDetails;
    @SerializedName("label")
    private String label;
    @SerializedName("process")
    private String process;
    @SerializedName("recipientName")
    private String recipientName;
    @SerializedName("reference")
    private String reference;
    /**
     * A primitive int defaulting to 0, read exactly as in CashTransferPermanent. No range is
     * enforced.
     */
    @SerializedName("schedulingType")
    private int schedulingType;
    @SerializedName("state")
    private String state;
    @SerializedName("transferId")
    private String transferId;

    public String getAccountKey() {
        return accountKey;
    }

    public String getAgency() {
        return agency;
    }

    public double getAmount() {
        return amount;
    }

    public String getCredit() {
        return credit;
    }

    public CreditAccount getCreditAccount() {
        return creditAccount;
    }

    public String getCreditName() {
        return creditName;
    }

    public String getCurrency() {
        return currency;
    }

    public String getCustomLabel() {
        return customLabel;
    }

    public String getDate() {
        return date;
    }

    public String getLabel() {
        return label;
    }

    public String getProcess() {
        return process;
    }

    public String getRecipientName() {
        return recipientName;
    }

    public String getReference() {
        return reference;
    }

    public int getSchedulingType() {
        return schedulingType;
    }

    public String getState() {
        return state;
    }

    public String getTransferId() {
        return transferId;
    }

    /**
     * The getter names isCancelable and isHasDetails follow the boolean pattern, so a serializer
     * that works through bean properties would expose them as "cancelable" and "hasDetails".
     */
    public boolean isCancelable() {
        return cancelable;
    }

    public boolean isHasDetails() {
        return hasDetails;
    }

    public void setAccountKey(String accountKey) {
        this.accountKey = accountKey;
    }

    public void setAgency(String agency) {
        this.agency = agency;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public void setCreditAccount(CreditAccount creditAccount) {
        this.creditAccount = creditAccount;
    }

    public void setCreditName(String creditName) {
        this.creditName = creditName;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setCustomLabel(String customLabel) {
        this.customLabel = customLabel;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setHasDetails(boolean hasDetails) {
        this.hasDetails = hasDetails;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setProcess(String process) {
        this.process = process;
    }

    public void setRecipientName(String recipientName) {
        this.recipientName = recipientName;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public void setSchedulingType(int schedulingType) {
        this.schedulingType = schedulingType;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTransferId(String transferId) {
        this.transferId = transferId;
    }
}
