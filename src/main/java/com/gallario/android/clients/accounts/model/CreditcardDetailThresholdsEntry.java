/*
 * Credit card detail row that carries a list of thresholds. Its constructor tags the row as
 * THRESHOLD.
 */
package com.gallario.android.clients.accounts.model;

import java.util.List;

public class CreditcardDetailThresholdsEntry extends BaseCreditcardDetailEntry
{
    private List<CreditcardThreshold> thresholds;

    public CreditcardDetailThresholdsEntry(List<CreditcardThreshold> thresholds) {
        this.type = TYPE_ROW.THRESHOLD;
        // Stores the list itself, so later changes to it show up in this row.
        this.thresholds = thresholds;
    }

    public List<CreditcardThreshold> getThresholds() {
        return thresholds;
    }

    public void setThresholds(List<CreditcardThreshold> thresholds) {
        this.thresholds = thresholds;
    }

}
