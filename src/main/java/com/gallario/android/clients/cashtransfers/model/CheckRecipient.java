/*
 * Holds the details for one recipient: bank, bic, iban, label, type and names. It also carries a
 * nested CashTransfertRecipient, a dataId and an optional list of additional messages. It has
 * plain getters and setters with no checks and no @SerializedName, so any reflective mapping uses
 * the field names as keys. Fields never filled stay null, or 0 for isOwned.
 */
package com.gallario.android.clients.cashtransfers.model;

import com.gallario.android.clients.messages.model.Message;

import java.util.ArrayList;

public class CheckRecipient {


    private String bank;
    private String bic;
    /**
     * An int, not a boolean. Callers get the raw number and must compare it themselves; it is 0
     * when never set.
     */
    private int isOwned;
    private String type;
    private String label;
    private String iban;
    /**
     * beneficiaryIdentity is stored separately from beneficiaryLastname and beneficiaryFirstname.
     * Nothing builds one from the others.
     */
    private String beneficiaryIdentity;
    /**
     * data is a separate CashTransfertRecipient object, and dataId is a separate string. Setting
     * one leaves the other unchanged.
     */
    private CashTransfertRecipient data;
    private String beneficiaryLastname;
    private String beneficiaryFirstname;

    private String dataId;

    /**
     * Has no initializer, unlike the lists in CashTransferPermanentResponse. It is null until set,
     * so callers must null-check it before iterating.
     */
    private ArrayList<Message> additionalMessages;

    public ArrayList<Message> getAdditionalMessages() {
        return additionalMessages;
    }

    public String getBank() {
        return bank;
    }

    public String getBeneficiaryFirstname() {
        return beneficiaryFirstname;
    }

    public String getBeneficiaryIdentity() {
        return beneficiaryIdentity;
    }

    public String getBeneficiaryLastname() {
        return beneficiaryLastname;
    }

    public String getBic() {
        return bic;
    }

    public CashTransfertRecipient getData() {
        return data;
    }

    public String getDataId() {
        return dataId;
    }

    public String getIban() {
        return iban;
    }

    public int getIsOwned() {
        return isOwned;
    }

    public String getLabel() {
        return label;
    }

    public String getType() {
        return type;
    }

    public void setAdditionalMessages(ArrayList<Message> additionalMessages) {
        this.additionalMessages = additionalMessages;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public void setBeneficiaryFirstname(String beneficiaryFirstname) {
        this.beneficiaryFirstname = beneficiaryFirstname;
    }

    public void setBeneficiaryIdentity(String beneficiaryIdentity) {
        this.beneficiaryIdentity = beneficiaryIdentity;
    }

    public void setBeneficiaryLastname(String beneficiaryLastname) {
        this.beneficiaryLastname = beneficiaryLastname;
    }

    public void setBic(String bic) {
        this.bic = bic;
    }

    public void setData(CashTransfertRecipient data) {
        this.data = data;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public void setIban(String iban) {
        this.iban = iban;
    }

    public void setIsOwned(int isOwned) {
        this.isOwned = isOwned;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setType(String type) {
        this.type = type;
    }
}
