/*
 * Holds estimated fees and fee notes as two lists that start empty. The accessors are named
 * getEstimatedFees and getNotes although the fields are fees and feesNotes, and the setters
 * replace the lists wholesale.
 */
package com.gallario.android.clients.cashtransfers.model;

import java.util.ArrayList;
import java.util.List;

public class CashTransferFeesInformation
{
    private List<Fee> fees;
    private List<FeeNote> feesNotes;

    public CashTransferFeesInformation()
    {
        this.fees = new ArrayList<>();
        this.feesNotes = new ArrayList<>();
    }

    public List<Fee> getEstimatedFees()
    {
        return this.fees;
    }

    public List<FeeNote> getNotes()
    {
        return this.feesNotes;
    }

    public void setEstimatedFees(List<Fee> fees)
    {
        this.fees = fees;
    }

    public void setNotes(List<FeeNote> feesNotes)
    {
        this.feesNotes = feesNotes;
    }
}
