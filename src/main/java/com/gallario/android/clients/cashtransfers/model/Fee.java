/*
 * Describes a fee that can nest: distributionFees holds further Fee objects, so fees form a tree
 * of any depth, each node with its own values. The two lists start empty, but notes starts null
 * until it is set.
 */
package com.gallario.android.clients.cashtransfers.model;

import java.util.ArrayList;
import java.util.List;

public class Fee {

    private List<Fee>                     distributionFees = new ArrayList<>();

    private List<FeesValue>     values = new ArrayList<>();

    private List<Integer>           notes;

    private String                id;

    private String                title;

    public List<Fee> getDistributionFees() {
        return distributionFees;
    }

    public void setDistributionFees(List<Fee> distributionFees) {
        this.distributionFees = distributionFees;
    }

    public List<FeesValue> getValues() {
        return values;
    }

    public void setValues(List<FeesValue> values) {
        this.values = values;
    }

    public List<Integer> getNotes() {
        return notes;
    }

    public void setNotes(List<Integer> notes) {
        this.notes = notes;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
