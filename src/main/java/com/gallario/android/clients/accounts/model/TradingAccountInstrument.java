/*
 * Describes one instrument inside a fund composition: its identifiers, price, weight and the
 * actions that can be taken on it. getActionLinkById turns an action id into the matching
 * ActionLink by scanning the actions list. The two nested classes each pair a double value with a
 * decimal count, and PriceBeanX adds a currency string.
 */
package com.gallario.android.clients.accounts.model;

import com.gallario.android.clients.core.model.common.NumberWithDecimals;
import com.gallario.android.clients.core.model.common.MonetaryAmount;
import com.gallario.android.clients.navigation.model.ActionLink;

import java.util.ArrayList;
import java.util.List;

public class TradingAccountInstrument {

    /**
     * Starts empty; setActions may store null, which getActionLinkById tolerates through its
     * guard.
     */
    private List<Action> actions = new ArrayList<>();

    private String currency;

    private String isin;

    private String label;

    private MonetaryAmount price;

    private NumberWithDecimals weight;

    /**
     * Scans actions in order and returns the link of the first action whose id equals actionId
     * ignoring case, so with duplicate ids the earliest wins; for example ids buy and SELL with
     * actionId sell return the second action's link.
     */
    public ActionLink getActionLinkById(String actionId) {
        if (actions != null && actions.size() > 0) {
            for (Action action : actions) {
                if (action.getId().equalsIgnoreCase(actionId))
                    return action.getActionLink();
            }
        }
        // Reached when the list is null or empty or no id matches; a null actionId also ends here,
        // because equalsIgnoreCase(null) is false.
        return null;
    }

    public List<Action> getActions() {
        return actions;
    }

    public String getCurrency() {
        return currency;
    }

    public String getIsin() {
        return isin;
    }

    public String getLabel() {
        return label;
    }

    public MonetaryAmount getPrice() {
        return price;
    }

    public NumberWithDecimals getWeight() {
        return weight;
    }

    public void setActions(List<Action> actions) {
        this.actions = actions;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setIsin(String isin) {
        this.isin = isin;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setPrice(MonetaryAmount price) {
        this.price = price;
    }

    public void setWeight(NumberWithDecimals weight) {
        this.weight = weight;
    }

    /**
     * A value together with the number of decimals it should be shown with; both default to zero.
     */
    public static class WeightBean {

        private int decimals;
        private double value;

        public int getDecimals() {
            return decimals;
        }

        public double getValue() {
            return value;
        }

        public void setDecimals(int decimals) {
            this.decimals = decimals;
        }

        public void setValue(double value) {
            this.value = value;
        }
    }

    public static class PriceBeanX {

        private String currency;
        private int decimals;
        private double value;

        public String getCurrency() {
            return currency;
        }

        public int getDecimals() {
            return decimals;
        }

        public double getValue() {
            return value;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public void setDecimals(int decimals) {
            this.decimals = decimals;
        }

        public void setValue(double value) {
            this.value = value;
        }
    }
}
