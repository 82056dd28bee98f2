/*
 * Holds extra details for a DebitAccount as a plain bean of six fields. Its fields are the same as
 * CreditAccount.DetailsBeanX, but it is a separate type, so values must be copied field by field
 * to move between them.
 */
package com.gallario.android.clients.cashtransfers.model;

public class Details {

    /**
     * Typed as Object, so whatever is assigned is kept unchecked and callers must cast.
     */
    private Object associatedLombardAccount;
    private String shortName;
    private boolean hasIncident;
    private boolean hasRejectedOperations;
    private boolean isJointAccount;
    private boolean opening;

    public Object getAssociatedLombardAccount() {
        return associatedLombardAccount;
    }

    public void setAssociatedLombardAccount(Object associatedLombardAccount) {
        this.associatedLombardAccount = associatedLombardAccount;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public boolean isHasIncident() {
        return hasIncident;
    }

    public void setHasIncident(boolean hasIncident) {
        this.hasIncident = hasIncident;
    }

    public boolean isHasRejectedOperations() {
        return hasRejectedOperations;
    }

    public void setHasRejectedOperations(boolean hasRejectedOperations) {
        this.hasRejectedOperations = hasRejectedOperations;
    }

    /**
     * The doubled "isIs" comes from adding the getter prefix to a field that already begins with
     * "is".
     */
    public boolean isIsJointAccount() {
        return isJointAccount;
    }

    public void setIsJointAccount(boolean isJointAccount) {
        this.isJointAccount = isJointAccount;
    }

    public boolean isOpening() {
        return opening;
    }

    public void setOpening(boolean opening) {
        this.opening = opening;
    }
}
