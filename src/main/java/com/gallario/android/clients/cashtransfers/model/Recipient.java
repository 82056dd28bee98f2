/*
 * Beneficiary value object whose setters return this, so a recipient can be built in one chain
 * such as new Recipient().setIban(iban).setBic(bic).setLabel(label). Its string fields stay null
 * until set.
 */
package com.gallario.android.clients.cashtransfers.model;

/**
 * Beneficiary Item
 *
 */
public class Recipient {
    private String bank = null;
    private String beneficiaryIdentity = null;
    private String bic = null;
    private String firstName = null;
    private String iban = null;
    private String label = null;
    private String lastName = null;
    private String type = null;
    /**
     * Ownership is an int rather than a boolean and defaults to 0; getOwned and setOwned pass the
     * raw number through without checking its range.
     */
    private int isOwned = 0;


    public String getBank() {
        return this.bank;
    }

    public String getBeneficiaryIdentity() {
        return this.beneficiaryIdentity;
    }

    public String getBic() {
        return this.bic;
    }

    public String getFirstName() {
        return this.firstName;
    }

    public String getIban() {
        return this.iban;
    }

    public String getLabel() {
        return this.label;
    }

    public String getLastName() {
        return this.lastName;
    }

    public int getOwned() {
        return this.isOwned;
    }


    public String getType() {
        return this.type;
    }

    /**
     * Each setter stores its argument unchanged and returns this same instance, not a copy, so
     * chained calls all modify one object.
     */
    public Recipient setBank(String locBank) {
        this.bank = locBank;
        return this;
    }

    public Recipient setBeneficiaryIdentity(String beneficiaryIdentity) {
        this.beneficiaryIdentity = beneficiaryIdentity;
        return this;
    }

    public Recipient setBic(String locBic) {
        this.bic = locBic;
        return this;
    }

    public Recipient setFirstName(String locFirstName) {
        this.firstName = locFirstName;
        return this;
    }

    public Recipient setIban(String locIban) {
        this.iban = locIban;
        return this;
    }

    public Recipient setLabel(String locLabel) {
        this.label = locLabel;
        return this;
    }

    public Recipient setLastName(String locLastName) {
        this.lastName = locLastName;
        return this;
    }

    public Recipient setOwned(int isOwned) {
        this.isOwned = isOwned;
        return this;
    }

    public Recipient setType(String locType) {
        this.type = locType;
        return this;
    }
}
