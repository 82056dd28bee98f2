/*
 * Carries a confirmation payload: action links, one CashTransferData, a data id, the
 * PrepareFields, a ConfirmInformation and a step string, each exposed through a getter and a
 * setter.
 */
package com.gallario.android.clients.cashtransfers.model;

import com.gallario.android.clients.navigation.model.ActionLink;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * No field is initialized here, so actions, data and the others are null until they are set.
 */
public class CashTransferConfirm
{
    @SerializedName("actions")
    private List<ActionLink> actions;
    @SerializedName("data")
    private CashTransferData data;
    @SerializedName("dataId")
    private String dataId;
    @SerializedName("fields")
    private PrepareFields fields;
    @SerializedName("informations")
    private ConfirmInformation informations;
    @SerializedName("step")
    private String step;

    public List<ActionLink> getActions()
    {
        return this.actions;
    }

    public CashTransferData getData()
    {
        return this.data;
    }

    public String getDataId()
    {
        return this.dataId;
    }

    public PrepareFields getFields()
    {
        return this.fields;
    }

    public ConfirmInformation getInformations()
    {
        return this.informations;
    }

    public String getStep()
    {
        return this.step;
    }

    public void setActions(List<ActionLink> actions)
    {
        this.actions = actions;
    }

    public void setData(CashTransferData cashTransferData)
    {
        this.data = cashTransferData;
    }

    public void setDataId(String dataId)
    {
        this.dataId = dataId;
    }

    public void setFields(PrepareFields prepareFields)
    {
        this.fields = prepareFields;
    }

    public void setInformations(ConfirmInformation confirmInformation)
    {
        this.informations = confirmInformation;
    }

    public void setStep(String step)
    {
        this.step = step;
    }
}
