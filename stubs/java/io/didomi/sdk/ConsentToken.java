// Stand-in for the consent SDK's record of the user's choices (io.didomi.sdk.ConsentToken, not served by any
// registry): enabled/disabled purposes and vendors, for consent and for legitimate interest, keyed by id.
package io.didomi.sdk;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class ConsentToken {
    private final Map<String, Purpose> enabledPurposes = new HashMap<>();
    private final Map<String, Purpose> disabledPurposes = new HashMap<>();
    private final Map<String, Purpose> enabledLegitimatePurposes = new HashMap<>();
    private final Map<String, Purpose> disabledLegIntPurposes = new HashMap<>();
    private final Map<String, Vendor> enabledVendors = new HashMap<>();
    private final Map<String, Vendor> disabledVendors = new HashMap<>();
    private final Map<String, Vendor> enabledLegitimateVendors = new HashMap<>();
    private final Map<String, Vendor> disabledLegIntVendors = new HashMap<>();
    private Date created;
    private Date updated;

    public Map<String, Purpose> getEnabledPurposes() { return enabledPurposes; }
    public Map<String, Purpose> getDisabledPurposes() { return disabledPurposes; }
    public Map<String, Purpose> getEnabledLegitimatePurposes() { return enabledLegitimatePurposes; }
    public Map<String, Purpose> getDisabledLegIntPurposes() { return disabledLegIntPurposes; }
    public Map<String, Vendor> getEnabledVendors() { return enabledVendors; }
    public Map<String, Vendor> getDisabledVendors() { return disabledVendors; }
    public Map<String, Vendor> getEnabledLegitimateVendors() { return enabledLegitimateVendors; }
    public Map<String, Vendor> getEnabledLegIntVendors() { return enabledLegitimateVendors; }
    public Map<String, Vendor> getDisabledLegIntVendors() { return disabledLegIntVendors; }
    public Date getCreated() { return created; }
    public Date getUpdated() { return updated; }

    public boolean hasNoLegIntPurposeChoices() {
        return enabledLegitimatePurposes.isEmpty() && disabledLegIntPurposes.isEmpty();
    }

    /** True once the user has made any choice. */
    public boolean hasChoices() { return updated != null; }

    /** Replaces the choices with the given sets and stamps the token. */
    void set(Iterable<Purpose> purposesOn, Iterable<Purpose> purposesOff, Iterable<Purpose> legIntOn, Iterable<Purpose> legIntOff,
             Iterable<Vendor> vendorsOn, Iterable<Vendor> vendorsOff, Iterable<Vendor> legIntVendorsOn, Iterable<Vendor> legIntVendorsOff) {
        fill(enabledPurposes, purposesOn); fill(disabledPurposes, purposesOff);
        fill(enabledLegitimatePurposes, legIntOn); fill(disabledLegIntPurposes, legIntOff);
        fill(enabledVendors, vendorsOn); fill(disabledVendors, vendorsOff);
        fill(enabledLegitimateVendors, legIntVendorsOn); fill(disabledLegIntVendors, legIntVendorsOff);
        updated = new Date();
        if (created == null) created = updated;
    }

    void setDates(Date created, Date updated) { this.created = created; this.updated = updated; }

    private static <T> void fill(Map<String, T> map, Iterable<T> items) {
        map.clear();
        for (T item : items) map.put(item instanceof Purpose ? ((Purpose) item).getId() : ((Vendor) item).getId(), item);
    }
}
