/*
 * Groups what one section of an account screen needs: its id, account figures, an optional fund,
 * headings mapping ids to labels, actions, and position and liquidation lists. The final lists are
 * created once and never replaced, so callers change them through the getters. Only getters exist,
 * so no field can be set through this class.
 */
package com.gallario.android.clients.accounts.model;

import com.gallario.android.clients.core.model.common.CompositionHeading;
import com.gallario.android.clients.navigation.model.ActionLink;

import java.util.ArrayList;
import java.util.List;

public class TradingAccountSection {

    private List<ActionLink> actions = new ArrayList<>();

    private TradingAccountData account;

    private TradingAccountFund fund;

    private final List<CompositionHeading> headings = new ArrayList<>();

    private String id;

    private final List<TradingAccountPosition> liquidations = new ArrayList<>();

    private final List<TradingAccountPosition> positions = new ArrayList<>();

    public TradingAccountData getAccount() {
        return account;
    }

    public List<ActionLink> getActions() {
        return actions;
    }

    public TradingAccountFund getFund() {
        return fund;
    }

    public List<CompositionHeading> getHeadings() {
        return headings;
    }

    public String getId() {
        return id;
    }

    public List<TradingAccountPosition> getLiquidations() {
        return liquidations;
    }

    public List<TradingAccountPosition> getPositions() {
        return positions;
    }
}
