/*
 * Mutable holder for one account's summary figures: money amounts as MonetaryAmount, the gain/loss
 * ratio as NumberWithDecimals, and names, references and dates as plain strings. There is no
 * constructor logic or validation, so each field stays null until its setter runs, and each getter
 * hands back the stored reference unchanged. A TradingAccountSection carries one instance, and
 * TradingAccountDetails and FundAccountDetails read it and skip any figure that is null.
 */
package com.gallario.android.clients.accounts.model;

import com.gallario.android.clients.core.model.common.NumberWithDecimals;
import com.gallario.android.clients.core.model.common.MonetaryAmount;

public class TradingAccountData {

    /**
     * Kept as the raw string it was set with; nothing here parses or checks its format.
     */
    private String activationDate;

    private MonetaryAmount balance;

    /**
     * Shown in the first cell of TradingAccountDetails for every section id, formatted with its
     * own decimal count and currency.
     */
    private MonetaryAmount cash;

    private MonetaryAmount coverage;

    /**
     * Account-level currency code; TradingAccountDetails takes the currency from each
     * MonetaryAmount rather than from this string.
     */
    private String currency;

    /**
     * Its sign picks the colour in both views: TradingAccountDetails colours only non-zero values,
     * while FundAccountDetails treats zero as positive.
     */
    private MonetaryAmount gainLoss;

    private NumberWithDecimals gainLossPercent;

    private MonetaryAmount limit;

    private MonetaryAmount liquidationAmount;

    /**
     * Shown only when TradingAccountDetails binds a DEFERRED section, in the fourth cell under the
     * heading id offsetAmount.
     */
    private MonetaryAmount liquidationCompensatedAmount;

    /**
     * Shown only for a DEFERRED section, in the third cell under the heading id waitingAmount.
     */
    private MonetaryAmount liquidationWaitingAmount;

    private String name;

    /**
     * Expected in yyyy-MM-dd form, because TradingAccountDetails reformats it to dd/MM/yyyy for a
     * DEFERRED section.
     */
    private String nextDate;

    private String profile;

    private String reference;

    private MonetaryAmount total;

    /**
     * Shown in the second cell when TradingAccountDetails binds a CASH section.
     */
    private MonetaryAmount valuation;

    public String getActivationDate() {
        return activationDate;
    }

    public MonetaryAmount getBalance() {
        return balance;
    }

    public MonetaryAmount getCash() {
        return cash;
    }

    public MonetaryAmount getCoverage() {
        return coverage;
    }

    public String getCurrency() {
        return currency;
    }

    public MonetaryAmount getGainLoss() {
        return gainLoss;
    }

    public NumberWithDecimals getGainLossPercent() {
        return gainLossPercent;
    }

    public MonetaryAmount getLimit() {
        return limit;
    }

    public MonetaryAmount getLiquidationAmount() {
        return liquidationAmount;
    }

    public MonetaryAmount getLiquidationCompensatedAmount() {
        return liquidationCompensatedAmount;
    }

    public MonetaryAmount getLiquidationWaitingAmount() {
        return liquidationWaitingAmount;
    }

    public String getName() {
        return name;
    }

    public String getNextDate() {
        return nextDate;
    }

    public String getProfile() {
        return profile;
    }

    public String getReference() {
        return reference;
    }

    public MonetaryAmount getTotal() {
        return total;
    }

    public MonetaryAmount getValuation() {
        return valuation;
    }

    public void setActivationDate(String activationDate) {
        this.activationDate = activationDate;
    }

    public void setBalance(MonetaryAmount balance) {
        this.balance = balance;
    }

    public void setCash(MonetaryAmount cash) {
        this.cash = cash;
    }

    public void setCoverage(MonetaryAmount coverage) {
        this.coverage = coverage;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setGainLoss(MonetaryAmount gainLoss) {
        this.gainLoss = gainLoss;
    }

    public void setGainLossPercent(NumberWithDecimals gainLossPercent) {
        this.gainLossPercent = gainLossPercent;
    }

    public void setLimit(MonetaryAmount limit) {
        this.limit = limit;
    }

    public void setLiquidationAmount(MonetaryAmount liquidationAmount) {
        this.liquidationAmount = liquidationAmount;
    }

    public void setLiquidationCompensatedAmount(MonetaryAmount liquidationCompensatedAmount) {
        this.liquidationCompensatedAmount = liquidationCompensatedAmount;
    }

    public void setLiquidationWaitingAmount(MonetaryAmount liquidationWaitingAmount) {
        this.liquidationWaitingAmount = liquidationWaitingAmount;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNextDate(String nextDate) {
        this.nextDate = nextDate;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public void setTotal(MonetaryAmount total) {
        this.total = total;
    }

    public void setValuation(MonetaryAmount valuation) {
        this.valuation = valuation;
    }
}
