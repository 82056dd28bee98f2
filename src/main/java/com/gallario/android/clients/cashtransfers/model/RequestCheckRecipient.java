/*
 * Plain request bean carrying bank, beneficiary names, IBAN, ownership, label, resource id and
 * type, all as strings. Unlike Recipient, its setters return void, so values are set one call at a
 * time rather than in a chain.
 */
package com.gallario.android.clients.cashtransfers.model;

public class RequestCheckRecipient {
    private String bank;
    /**
     * Named beneficiaryFirstname and beneficiaryLastname, not firstName and lastName as in
     * Recipient, so values must be mapped by hand when copying between the two.
     */
    private String beneficiaryFirstname;
    private String beneficiaryLastname;
    private String iban;
    /**
     * Ownership travels as a String here while Recipient stores it as an int, so copying needs a
     * conversion such as String.valueOf(recipient.getOwned()).
     */
    private String isOwned;
    private String label;
    private String resourceId;
    private String type;

    public String getBank() {
        return bank;
    }

    public String getBeneficiaryFirstname() {
        return beneficiaryFirstname;
    }

    public String getBeneficiaryLastname() {
        return beneficiaryLastname;
    }

    public String getIban() {
        return iban;
    }

    public String getIsOwned() {
        return isOwned;
    }

    public String getLabel() {
        return label;
    }

    public String getResourceId() {
        return resourceId;
    }

    public String getType() {
        return type;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public void setBeneficiaryFirstname(String beneficiaryFirstname) {
        this.beneficiaryFirstname = beneficiaryFirstname;
    }

    public void setBeneficiaryLastname(String beneficiaryLastname) {
        this.beneficiaryLastname = beneficiaryLastname;
    }

    public void setIban(String iban) {
        this.iban = iban;
    }

    public void setIsOwned(String isOwned) {
        this.isOwned = isOwned;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public void setType(String type) {
        this.type = type;
    }
}
