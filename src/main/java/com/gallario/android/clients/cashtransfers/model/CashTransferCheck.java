/*
 * Holds a check result for a cash transfer: its id, a data id, a list of CashTransferData and a
 * list of CheckError. There is no constructor, so both lists stay null until their setters run,
 * and callers must null-check them before iterating.
 */
package com.gallario.android.clients.cashtransfers.model;

import java.util.List;

public class CashTransferCheck
{
    private String cashTransferId;
    private List<CashTransferData> data;
    private String dataId;
    private List<CheckError> errors;

    public String getCashTransferId()
    {
        return this.cashTransferId;
    }

    public List<CashTransferData> getData()
    {
        return this.data;
    }

    public String getDataId()
    {
        return this.dataId;
    }

    public List<CheckError> getErrors()
    {
        return this.errors;
    }

    public void setCashTransferId(String cashTransferId)
    {
        this.cashTransferId = cashTransferId;
    }

    public void setData(List<CashTransferData> data)
    {
        this.data = data;
    }

    public void setDataId(String dataId)
    {
        this.dataId = dataId;
    }

    public void setErrors(List<CheckError> errors)
    {
        this.errors = errors;
    }
}
