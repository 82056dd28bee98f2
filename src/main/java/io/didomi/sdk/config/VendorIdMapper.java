/*
 * Translates IAB purpose ids into internal purpose ids using the static maps on VendorConfig. On
 * first use it fills those maps from the given configuration's purposes.
 */
package io.didomi.sdk.config;

import io.didomi.sdk.Purpose;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class VendorIdMapper {
    // The IAB-to-internal purpose id mapping is built once and shared through the static maps.
    public List<String> mapIabIdsToInternal(VendorConfig vendorConfig, List<String> iabIds) {
        Collection<Purpose> purposes;
        // The maps are filled only while iabIdToId is empty, so once filled, later calls ignore
        // their vendorConfig argument.
        if (VendorConfig.iabIdToId == null || VendorConfig.iabIdToId.size() <= 0) {
            purposes = vendorConfig.getPurposes();
            for (Purpose p : purposes) {
                VendorConfig.iabIdToId.put(p.getIabId(), p.getId());
                VendorConfig.idToIabId.put(p.getId(), p.getIabId());
            }
        }

        ArrayList<String> internalIds = new ArrayList<String>();

        // The output keeps input order and duplicates and drops unknown ids. Example: with only
        // "1" mapped to "a", the input ["1", "9", "1"] gives ["a", "a"].
        for (String s : iabIds) {
            if (VendorConfig.iabIdToId.containsKey(s)) {
                internalIds.add(VendorConfig.iabIdToId.get(s));
            }
        }
        return internalIds;
    }
}
