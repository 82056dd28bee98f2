/*
 * Holds one bank account's data as plain fields with getters and setters, plus lookups over its
 * nested lists. The balances list is searched by id ignoring case, and attachedProducts is
 * searched by accountKey exactly or filtered by relation type and card flags. Equality covers
 * every field except overdraft, and hashCode hashes the same set, so the two stay consistent. The
 * getters return the stored lists themselves, so callers that change them change the account.
 */
package com.gallario.android.clients.accounts.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class Account {
    private String bankId;
    private String bankName;
    private String accountKey;
    private String label;
    private String currency;
    private String accountNumber;
    /**
     * Single amount kept apart from the balances list; nothing in this class derives one from the
     * other.
     */
    private double balance;
    /**
     * The only field left out of both equals and hashCode, so two accounts that differ only here
     * compare equal.
     */
    private double overdraft;
    private List<AccountBalance> balances;
    private List<AttachedProducts> attachedProducts;
    private List<Action> actions;
    private List<String> flags;
    private String referenceLabel;
    private String refreshDate;
    /**
     * Nullable: isShowBalance reads null as true, so an unset value still shows the balance.
     */
    private Boolean showBalance;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so an instance of a subclass never equals a plain
        // Account.
        if (o == null || Account.class != o.getClass()) return false;
        Account account = (Account) o;
        // Double.compare treats NaN as equal to NaN and tells 0.0 from -0.0, unlike ==. The other
        // fields go through Objects.equals, so two nulls count as equal and lists compare element
        // by element.
        return Double.compare(account.balance, balance) == 0 &&
                Objects.equals(bankId, account.bankId) &&
                Objects.equals(bankName, account.bankName) &&
                Objects.equals(accountKey, account.accountKey) &&
                Objects.equals(label, account.label) &&
                Objects.equals(currency, account.currency) &&
                Objects.equals(accountNumber, account.accountNumber) &&
                Objects.equals(balances, account.balances) &&
                Objects.equals(attachedProducts, account.attachedProducts) &&
                Objects.equals(actions, account.actions) &&
                Objects.equals(flags, account.flags) &&
                Objects.equals(referenceLabel, account.referenceLabel) &&
                Objects.equals(showBalance, account.showBalance) &&
                Objects.equals(refreshDate, account.refreshDate);
    }

    public String getAccountKey() {
        return accountKey;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public List<Action> getActions() {
        return actions;
    }

    public List<AttachedProducts> getAttachedProducts() {
        return attachedProducts;
    }

    public double getBalance() {
        return balance;
    }

    /**
     * Retrieve a specific balance from inside the array balances with an id.
     * @param id the id of the balance to search. is null is sent this function return null
     * @return the specified balance or null if it doesn't exist
     */
    public AccountBalance getBalanceWithId(String id){
        // The balances list is iterated without a null check, so it must be set before this is
        // called. Each balance id must be non-null. A null id matches nothing because
        // equalsIgnoreCase(null) is false. The first match in list order wins, e.g. with ids "eur"
        // then "EUR", a request for "Eur" returns the "eur" entry.
        for (AccountBalance balance:balances) {
            if(balance.getId().equalsIgnoreCase(id))
                return balance;
        }
        return null;
    }

    public List<AccountBalance> getBalances() {
        return balances;
    }

    public String getBankId() {
        return bankId;
    }

    public String getBankName() {
        return bankName;
    }

    /**
     * Return an array of cards (AttachedProducts struct)
     * @return The array of card to fit the relationType "creditcard"
     */
    public List<AttachedProducts> getCreditcards() {
        // Always returns a new list, empty when attachedProducts is null or holds no card, so
        // callers need no null check and adding or removing entries leaves attachedProducts
        // untouched.
        List<AttachedProducts> result = new ArrayList<>();
        if (attachedProducts != null) {
            for (AttachedProducts product : attachedProducts) {
                // The match ignores case, so "CreditCard" and "CREDITCARD" both pass; each
                // product's relation type must be non-null.
                if (product.getRelationType().equalsIgnoreCase("creditcard"))
                    result.add(product);
            }
        }
        return result;
    }

    public String getCurrency() {
        return currency;
    }

    public List<String> getFlags() {
        return flags;
    }

    public String getLabel() {
        return label;
    }

    public double getOverdraft() {
        return overdraft;
    }

    public String getReferenceLabel() {
        return referenceLabel;
    }

    public String getRefreshDate() {
        return refreshDate;
    }

    /**
     * Tells whether card's values can be requested.
     * @return true iff an attached product is a deferred card or has systematic authorization
     */
    public boolean hasIncomingCardsValues(){

        if(attachedProducts != null){
            // Stops at the first product that is deferred or has systematic authorization; a null
            // or empty list yields false.
            for (AttachedProducts attachedProduct : attachedProducts) {
                if(attachedProduct.isDeferredCard() || attachedProduct.isSystematicAuthorization()){
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields that equals compares, so equal accounts get equal hash codes.
        return Objects.hash(bankId, bankName, accountKey, label, currency, accountNumber, balance, balances, attachedProducts, actions, flags, referenceLabel, showBalance, refreshDate);
    }

    public Boolean isShowBalance() {
        // Never returns null despite the Boolean type: null and true both give true, and only an
        // explicit false hides the balance.
        return showBalance == null || showBalance;
    }

    public void setAccountKey(String accountKey) {
        this.accountKey = accountKey;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setActions(List<Action> actions) {
        this.actions = actions;
    }

    public void setAttachedProducts(List<AttachedProducts> attachedProducts) {
        this.attachedProducts = attachedProducts;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public void setBalances(List<AccountBalance> balances) {
        this.balances = balances;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setFlags(List<String> flags) {
        this.flags = flags;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setReferenceLabel(String referenceLabel) {
        this.referenceLabel = referenceLabel;
    }

    public void setRefreshDate(String refreshDate) {
        this.refreshDate = refreshDate;
    }

    public void setShowBalance(Boolean showBalance) {
        this.showBalance = showBalance;
    }

    /**
     * Matches on each product's accountKey with case-sensitive equals, unlike getBalanceWithId.
     * Returns the first match, or null when the list is null or nothing matches. Each entry's key
     * must be non-null, and a null id never matches.
     */
    public AttachedProducts getAttachedProducts(String id) {
        if (attachedProducts != null) {
            for (AttachedProducts entry : attachedProducts) {
                if (entry.getAccountKey().equals(id)) return entry;
            }
        }
        return null;
    }
}
