/*
 * Card record with account references, a balance, display data and independent boolean status
 * flags. All values are stored and returned as given. No method derives one field from another or
 * checks them against each other, so, for example, a card can be locked and active at once.
 */
package com.gallario.android.clients.accounts.model;

public class CreditCardDetails {
    private String accountKey;
    private String accountNumber;
    private boolean active;
    /**
     * Stored as a double, so amounts such as 0.1 are held in binary floating point, not exactly.
     */
    private double balance;
    private String cryptKey;
    private String currency;
    /**
     * Wraps the bank id, which CreditCardDetailsBank keeps as an untyped Object.
     */
    private CreditCardDetailsBank details;
    private String holder;
    private String iban;
    private String id;
    /**
     * Like the other boolean flags, it defaults to false when never set.
     */
    private boolean internal;
    private String label;
    /**
     * Set independently of active and opposed; nothing here makes them agree.
     */
    private boolean locked;
    private String name;
    private String number;
    private boolean opposed;
    private boolean visibility;
    /**
     * Kept alongside visualId; neither one overrides the other here, unlike Category, where
     * visualId takes precedence.
     */
    private String visual;
    private String visualId;

    public String getAccountKey() {
        return accountKey;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public double getBalance() {
        return balance;
    }

    public String getCryptKey() {
        return cryptKey;
    }

    public String getCurrency() {
        return currency;
    }

    public CreditCardDetailsBank getDetails() {
        return details;
    }

    public String getHolder() {
        return holder;
    }

    public String getIban() {
        return iban;
    }

    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getVisual() {
        return visual;
    }

    public String getVisualId() {
        return visualId;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isInternal() {
        return internal;
    }

    public boolean isLocked() {
        return locked;
    }

    public boolean isOpposed() {
        return opposed;
    }

    /**
     * The getter follows the field name, so it reads as isVisibility.
     */
    public boolean isVisibility() {
        return visibility;
    }

    public void setAccountKey(String accountKey) {
        this.accountKey = accountKey;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public void setCryptKey(String cryptKey) {
        this.cryptKey = cryptKey;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDetails(CreditCardDetailsBank details) {
        this.details = details;
    }

    public void setHolder(String holder) {
        this.holder = holder;
    }

    public void setIban(String iban) {
        this.iban = iban;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInternal(boolean internal) {
        this.internal = internal;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setOpposed(boolean opposed) {
        this.opposed = opposed;
    }

    public void setVisibility(boolean visibility) {
        this.visibility = visibility;
    }

    public void setVisual(String visual) {
        this.visual = visual;
    }

    public void setVisualId(String visualId) {
        this.visualId = visualId;
    }
}
