/*
 * Holds the outcome of a recipient confirmation: a success flag, an optional warning string and
 * the resulting account details in AccountBean. Every member is a plain field with a getter and an
 * unchecked setter, and nothing carries @SerializedName. A reflective mapper would therefore use
 * the field names as keys. An unfilled instance reports success as false, with null warning and
 * account.
 */
package com.gallario.android.clients.cashtransfers.model;

public class ConfirmRecipient {


    private AccountBean account;
    /**
     * A primitive boolean, so a payload without "success" reads as failure. Check account for null
     * separately rather than inferring it from this flag.
     */
    private boolean success;
    /**
     * Stored as a single string. Null means no warning was given.
     */
    private String warning;

    public AccountBean getAccount() {
        return account;
    }

    public String getWarning() {
        return warning;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setAccount(AccountBean account) {
        this.account = account;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setWarning(String warning) {
        this.warning = warning;
    }

    /**
     * A nested static class holding the confirmed account's identifiers and holder names. It is
     * created only when the account value is present, so getAccount may be null.
     */
    public static class AccountBean {


        /**
         * Typed String, not boolean. Callers must compare its text themselves.
         */
        private String isHolder;
        private String bic;
        private String accountKey;
        private String bank;
        /**
         * accountNumber and accountNum are two independent fields, each with its own getter and
         * setter. Reading one does not return the other.
         */
        private String accountNumber;
        private String name;
        /**
         * Defaults to false when unset, with the getter named isInternal.
         */
        private boolean internal;
        private String iban;
        private String accountNum;
        /**
         * rib sits beside iban and accountNumber with no code linking them. Each holds only what
         * was set for it.
         */
        private String rib;
        private String holderFirstName;
        private String holderLastName;

        public String getAccountKey() {
            return accountKey;
        }

        public String getAccountNum() {
            return accountNum;
        }

        public String getAccountNumber() {
            return accountNumber;
        }

        public String getBank() {
            return bank;
        }

        public String getBic() {
            return bic;
        }

        public String getHolderFirstName() {
            return holderFirstName;
        }

        public String getHolderLastName() {
            return holderLastName;
        }

        public String getIban() {
            return iban;
        }

        public String getIsHolder() {
            return isHolder;
        }

        public String getName() {
            return name;
        }

        public String getRib() {
            return rib;
        }

        public boolean isInternal() {
            return internal;
        }

        public void setAccountKey(String accountKey) {
            this.accountKey = accountKey;
        }

        public void setAccountNum(String accountNum) {
            this.accountNum = accountNum;
        }

        public void setAccountNumber(String accountNumber) {
            this.accountNumber = accountNumber;
        }

        public void setBank(String bank) {
            this.bank = bank;
        }

        public void setBic(String bic) {
            this.bic = bic;
        }

        public void setHolderFirstName(String holderFirstName) {
            this.holderFirstName = holderFirstName;
        }

        public void setHolderLastName(String holderLastName) {
            this.holderLastName = holderLastName;
        }

        public void setIban(String iban) {
            this.iban = iban;
        }

        public void setInternal(boolean internal) {
            this.internal = internal;
        }

        public void setIsHolder(String isHolder) {
            this.isHolder = isHolder;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRib(String rib) {
            this.rib = rib;
        }
    }
}
