/*
 * Holds one transfer record, including periodic start and end dates, as read from JSON. Gson
 * matches each @SerializedName key to a private field and fills it by reflection. The getters
 * return exactly what the payload carried, and the setters store any value without checks. The
 * debit and credit sides each appear twice, as plain strings and as nested account beans, and
 * nothing keeps the two in step. A key missing from the JSON leaves its field at the Java default:
 * null, 0, 0.0 or false.
 */
package com.gallario.android.clients.cashtransfers.model;

import com.google.gson.annotations.SerializedName;

public class CashTransferPermanent {
    /**
     * Every field name equals its JSON key. Renaming a field is only safe while its annotation
     * keeps the old key, or parsing silently leaves the field empty.
     */
    @SerializedName("agency")
    private String agency;
    /**
     * A primitive double, so an absent or null "amount" reads back as 0.0 rather than null.
     * Callers cannot tell a zero amount from a missing one.
     */
    @SerializedName("amount")
    private double amount;
    @SerializedName("beneficiaire")
    private String beneficiaire;
    @SerializedName("bic")
    private String bic;
    /**
     * credit and debit are plain strings kept apart from creditAccount and debitAccount. Setting
     * one side does not update the other.
     */
    @SerializedName("credit")
    private String credit;
    @SerializedName("creditAccount")
    private CreditAccountBean creditAccount;
    @SerializedName("creditName")
    private String creditName;
    @SerializedName("currency")
    private String currency;
    /**
     * All dates here (date, periodicStartDate, periodicEndDate) stay strings in whatever format
     * the payload uses. Nothing in this class parses or compares them.
     */
    @SerializedName("date")
    private String date;
    @SerializedName("debit")
    private String debit;
    @SerializedName("debitAccount")
    private DebitAccountBean debitAccount;
    /**
     * Defaults to false when the key is absent. Its getter is isDiffere, not getDiffere, following
     * the boolean getter pattern.
     */
    @SerializedName("differe")
    private boolean differe;
    /**
     * These top-level iban and bic values are separate from the iban and bic inside creditAccount
     * and debitAccount. Each is read from its own JSON key.
     */
    @SerializedName("iban")
    private String iban;
    @SerializedName("label")
    private String label;
    /**
     * numerocro is a long but numerosop is only an int. A numerosop value above 2147483647 makes
     * Gson throw a JsonSyntaxException for the whole record instead of truncating it.
     */
    @SerializedName("numerocro")
    private long numerocro;
    @SerializedName("numerosop")
    private int numerosop;
    @SerializedName("numvir")
    private String numvir;
    @SerializedName("periodicEndDate")
    private String periodicEndDate;
    @SerializedName("periodicStartDate")
    private String periodicStartDate;
    @SerializedName("periodicite")
    private String periodicite;
    @SerializedName("porcompte")
    private String porcompte;
    @SerializedName("reference")
    private String reference;
    /**
     * A primitive int, so an absent "schedulingType" yields 0. No constants or checks limit its
     * range here.
     */
    @SerializedName("schedulingType")
    private int schedulingType;
    @SerializedName("state")
    private String state;
    @SerializedName("transferId")
    private String transferId;
    @SerializedName("type")
    private String type;

    public String getAgency() {
        return agency;
    }

    public double getAmount() {
        return amount;
    }

    public String getBeneficiaire() {
        return beneficiaire;
    }

    public String getBic() {
        return bic;
    }

    public String getCredit() {
        return credit;
    }

    public CreditAccountBean getCreditAccount() {
        return creditAccount;
    }

    public String getCreditName() {
        return creditName;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDate() {
        return date;
    }

    public String getDebit() {
        return debit;
    }

    public DebitAccountBean getDebitAccount() {
        return debitAccount;
    }

    public String getIban() {
        return iban;
    }

    public String getLabel() {
        return label;
    }

    public long getNumerocro() {
        return numerocro;
    }

    public int getNumerosop() {
        return numerosop;
    }

    public String getNumvir() {
        return numvir;
    }

    public String getPeriodicEndDate() {
        return periodicEndDate;
    }

    public String getPeriodicStartDate() {
        return periodicStartDate;
    }

    public String getPeriodicite() {
        return periodicite;
    }

    public String getPorcompte() {
        return porcompte;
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

    public String getType() {
        return type;
    }

    /**
     * Reads the "differe" flag. It returns false both when the JSON said false and when the key
     * was missing.
     */
    public boolean isDiffere() {
        return differe;
    }

    /**
     * Like every setter in this class, this one stores the argument as given, null included.
     * Nothing re-validates the record after a change.
     */
    public void setAgency(String agency) {
        this.agency = agency;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setBeneficiaire(String beneficiaire) {
        this.beneficiaire = beneficiaire;
    }

    public void setBic(String bic) {
        this.bic = bic;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public void setCreditAccount(CreditAccountBean creditAccount) {
        this.creditAccount = creditAccount;
    }

    public void setCreditName(String creditName) {
        this.creditName = creditName;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDebit(String debit) {
        this.debit = debit;
    }

    public void setDebitAccount(DebitAccountBean debitAccount) {
        this.debitAccount = debitAccount;
    }

    public void setDiffere(boolean differe) {
        this.differe = differe;
    }

    public void setIban(String iban) {
        this.iban = iban;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setNumerocro(long numerocro) {
        this.numerocro = numerocro;
    }

    public void setNumerosop(int numerosop) {
        this.numerosop = numerosop;
    }

    public void setNumvir(String numvir) {
        this.numvir = numvir;
    }

    public void setPeriodicEndDate(String periodicEndDate) {
        this.periodicEndDate = periodicEndDate;
    }

    public void setPeriodicStartDate(String periodicStartDate) {
        this.periodicStartDate = periodicStartDate;
    }

    public void setPeriodicite(String periodicite) {
        this.periodicite = periodicite;
    }

    public void setPorcompte(String porcompte) {
        this.porcompte = porcompte;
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

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Nested bean for the "creditAccount" object. Gson creates it only when that key holds an
     * object, so getCreditAccount returns null when the key is absent or null.
     */
    public static class CreditAccountBean {

        /**
         * Declares the same four keys as DebitAccountBean in a different order. Field order has no
         * effect on JSON mapping.
         */
        @SerializedName("bank")
        private String bank;
        @SerializedName("iban")
        private String iban;
        @SerializedName("bic")
        private String bic;
        @SerializedName("accountKey")
        private String accountKey;

        public String getBank() {
            return bank;
        }

        public String getIban() {
            return iban;
        }

        public String getBic() {
            return bic;
        }

        public String getAccountKey() {
            return accountKey;
        }

        public void setBank(String bank) {
            this.bank = bank;
        }

        public void setIban(String iban) {
            this.iban = iban;
        }

        public void setBic(String bic) {
            this.bic = bic;
        }

        public void setAccountKey(String accountKey) {
            this.accountKey = accountKey;
        }
    }

    /**
     * Mirror of CreditAccountBean for the "debitAccount" object. The two classes share no type, so
     * code handling both sides must call each one's getters separately.
     */
    public static class DebitAccountBean {

        @SerializedName("iban")
        private String iban;
        @SerializedName("bic")
        private String bic;
        @SerializedName("accountKey")
        private String accountKey;
        @SerializedName("bank")
        private String bank;

        public String getIban() {
            return iban;
        }

        public String getBic() {
            return bic;
        }

        public String getAccountKey() {
            return accountKey;
        }

        public String getBank() {
            return bank;
        }

        public void setIban(String iban) {
            this.iban = iban;
        }

        public void setBic(String bic) {
            this.bic = bic;
        }

        public void setAccountKey(String accountKey) {
            this.accountKey = accountKey;
        }

        public void setBank(String bank) {
            this.bank = bank;
        }
    }
}
