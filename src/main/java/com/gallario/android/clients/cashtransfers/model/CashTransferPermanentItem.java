/*
 * Wraps one CashTransferPermanent with an isSpinner flag in public, mutable fields. The
 * constructor stores both values unchecked, null included.
 */
package com.gallario.android.clients.cashtransfers.model;

public class CashTransferPermanentItem {
    public boolean isSpinner;
    public CashTransferPermanent cashTransferPermanent;

    public CashTransferPermanentItem(boolean isSpinner, CashTransferPermanent cashTransferPermanent) {
        this.isSpinner = isSpinner;
        this.cashTransferPermanent = cashTransferPermanent;
    }
}
