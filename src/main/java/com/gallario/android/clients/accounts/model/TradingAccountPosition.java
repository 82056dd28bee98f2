/*
 * Describes one held position: amounts and prices as MonetaryAmount, quantity, gain/loss
 * percentage and var as NumberWithDecimals, plus headings and two action lists. Most fields have
 * getters but no setters; only debit and headings can be set through this class.
 * TradingAccountSection keeps lists of these as its positions and liquidations.
 */
package com.gallario.android.clients.accounts.model;

import com.gallario.android.clients.core.model.common.CompositionHeading;
import com.gallario.android.clients.core.model.common.NumberWithDecimals;
import com.gallario.android.clients.core.model.common.MonetaryAmount;
import com.gallario.android.clients.navigation.model.ActionLink;

import java.util.ArrayList;
import java.util.List;

public class TradingAccountPosition {

    private MonetaryAmount amount;

    private MonetaryAmount buyingPrice;

    private String compensation;

    private String debit;

    private MonetaryAmount gainLoss;

    private NumberWithDecimals gainLossPercent;

    private List<CompositionHeading> headings = new ArrayList<>();

    private String isin;

    private String label;

    private MonetaryAmount last;

    private String lastMovementDate;

    private NumberWithDecimals quantity;

    private NumberWithDecimals var;

    /**
     * Final and returned as the same list by getActions, so callers fill it by adding to it; it
     * holds ActionLinks directly and is not searched by getActionLinkById.
     */
    private final List<ActionLink> actions = new ArrayList<>();

    /**
     * Final like actions; each Action pairs an id with an ActionLink, and getActionLinkById
     * searches only this list.
     */
    private final List<Action> tradingActions = new ArrayList<>();

    /**
     * Case-insensitive linear scan of tradingActions returning the first match's link, or null
     * when nothing matches or actionId is null.
     */
    public ActionLink getActionLinkById(String actionId) {
        if (tradingActions != null && tradingActions.size() > 0) {
            for (Action action : tradingActions) {
                if (action.getId().equalsIgnoreCase(actionId))
                    return action.getActionLink();
            }
        }
        return null;
    }

    public List<ActionLink> getActions() {
        return actions;
    }

    public MonetaryAmount getAmount() {
        return amount;
    }

    public MonetaryAmount getBuyingPrice() {
        return buyingPrice;
    }

    public String getCompensation() {
        return compensation;
    }

    public MonetaryAmount getGainLoss() {
        return gainLoss;
    }

    public NumberWithDecimals getGainLossPercent() {
        return gainLossPercent;
    }

    public List<CompositionHeading> getHeadings() {
        return headings;
    }

    public String getIsin() {
        return isin;
    }

    public String getLabel() {
        return label;
    }

    public MonetaryAmount getLast() {
        return last;
    }

    public String getLastMovementDate() {
        return lastMovementDate;
    }

    public NumberWithDecimals getQuantity() {
        return quantity;
    }

    public List<Action> getTradingActions() {
        return tradingActions;
    }

    public NumberWithDecimals getVar() {
        return var;
    }

    public void setDebit(String debit) {
        this.debit = debit;
    }

    public void setHeadings(List<CompositionHeading> headings) {
        this.headings = headings;
    }
}
