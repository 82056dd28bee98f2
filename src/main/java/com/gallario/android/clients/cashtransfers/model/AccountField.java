/*
 * Extends Field with a list of possible CashTransferAccount values; the list reference is stored
 * and returned as given, and is null until set.
 */
package com.gallario.android.clients.cashtransfers.model;

import java.util.List;

public class AccountField extends Field
{
    private List<CashTransferAccount> possibleValues;

    public List<CashTransferAccount> getPossibleValues()
    {
        return possibleValues;
    }

    public void setPossibleValues(List<CashTransferAccount> possibleValues)
    {
        this.possibleValues = possibleValues;
    }
}
