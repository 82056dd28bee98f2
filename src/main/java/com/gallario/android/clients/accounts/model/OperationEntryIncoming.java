/*
 * Row model for an incoming-operations entry, built once from card items, a sum item and an
 * account balance, then read through getters; its row type is always INCOMING.
 */
package com.gallario.android.clients.accounts.model;

import com.gallario.android.clients.accounts.adapter.item.IncomingCardItem;
import com.gallario.android.clients.accounts.adapter.item.IncomingSumItem;

import java.util.ArrayList;
import java.util.List;

public class OperationEntryIncoming extends BaseOperationEntry {

    private List<IncomingCardItem> cardItems;

    private IncomingSumItem incomingSumItem;
    private double totalAmount;
    private String currency;

    public OperationEntryIncoming(List<IncomingCardItem> list, IncomingSumItem incomingSumItem, AccountBalance balance) {
        // Copied so that later changes to the caller's list do not reach this entry; a null list
        // throws NullPointerException.
        this.cardItems = new ArrayList<IncomingCardItem>(list);
        this.incomingSumItem = incomingSumItem;
        // Amount and currency are read once from the balance, which must be non-null.
        this.totalAmount = balance.getAmount();
        this.currency = balance.getCurrency();
        this.type = TYPE_ROW.INCOMING;
    }

    public List<IncomingCardItem> getCardItems() {
        return cardItems;
    }

    public String getCurrency() {
        return currency;
    }

    public IncomingSumItem getIncomingSumItem() {
        return incomingSumItem;
    }

    public double getTotalAmount() {
        return totalAmount;
    }
}
