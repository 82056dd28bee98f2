/*
 * Wraps one CashTransferPonctual with an isSpinner flag in public, mutable fields, stored
 * unchecked by the constructor.
 */
package com.gallario.android.clients.cashtransfers.model;

public class CashTransferPonctualItem {
    public boolean isSpinner;
    public CashTransferPonctual cashTransferPonctual;

    public CashTransferPonctualItem(boolean isSpinner, CashTransferPonctual cashTransferPonctual) {
        this.isSpinner = isSpinner;
        this.cashTransferPonctual = cashTransferPonctual;
    }
}
