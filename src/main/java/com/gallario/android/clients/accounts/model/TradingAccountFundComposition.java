/*
 * Describes what a fund contains: a label and description, the headings for its columns, and the
 * instruments it holds, each a TradingAccountInstrument. Both lists start empty rather than null,
 * though their setters store whatever list they are given, null included.
 */
package com.gallario.android.clients.accounts.model;

import com.gallario.android.clients.core.model.common.CompositionHeading;

import java.util.ArrayList;
import java.util.List;

public class TradingAccountFundComposition {

    private String description;

    private List<CompositionHeading> headings = new ArrayList<>();

    /**
     * The getter returns this same list object, so changes made through it change this
     * composition.
     */
    private List<TradingAccountInstrument> instruments = new ArrayList<>();

    private String label;

    public String getDescription() {
        return description;
    }

    public List<CompositionHeading> getHeadings() {
        return headings;
    }

    public List<TradingAccountInstrument> getInstruments() {
        return instruments;
    }

    public String getLabel() {
        return label;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setHeadings(List<CompositionHeading> headings) {
        this.headings = headings;
    }

    public void setInstruments(List<TradingAccountInstrument> instruments) {
        this.instruments = instruments;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
