/*
 * Groups the pieces of a prepared transfer: action links, transfer data, an id string,
 * informations, fields and a step name. The fields carry no @SerializedName, so any reflective
 * mapping must match the Java names exactly, such as "informations".
 */
package com.gallario.android.clients.cashtransfers.model;

import com.gallario.android.clients.navigation.model.ActionLink;

import java.util.List;

public class CashTransferPrepare {

    private List<ActionLink> actions;
    private CashTransferData data;
    /**
     * dataId is kept as a bare string beside data. Nothing here ties the two together.
     */
    private String dataId;
    private PrepareInformation informations;
    /**
     * No setter exists for fields. Only reflective filling can set it; otherwise getFields returns
     * null.
     */
    private PrepareFields fields;

    private String step;

    public List<ActionLink> getActions() {
        return actions;
    }

    public CashTransferData getData() {
        return data;
    }

    public String getDataId() {
        return dataId;
    }

    public PrepareFields getFields() {
        return fields;
    }

    public PrepareInformation getInformations() {
        return informations;
    }

    public String getStep() {
        return step;
    }

    public void setActions(List<ActionLink> actions) {
        this.actions = actions;
    }

    public void setData(CashTransferData data) {
        this.data = data;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public void setInformations(PrepareInformation informations) {
        this.informations = informations;
    }

    public void setStep(String step) {
        this.step = step;
    }
}
