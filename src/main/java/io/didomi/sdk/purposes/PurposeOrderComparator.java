/*
 * Orders purposes by the position of their id in a PurposeConfig list; getSortedVendors applies it
 * after a name sort.
 */
package io.didomi.sdk.purposes;

import io.didomi.sdk.Purpose;

import java.util.Comparator;
import java.util.List;

/**
 * A comparator to sort purposes by config order.
 */
public class PurposeOrderComparator implements Comparator {
    private List<PurposeConfig> purposes;

    public PurposeOrderComparator(List<PurposeConfig> purposes) {
        this.purposes = purposes;
    }

    @Override
    public int compare(Object a, Object b) {
        Purpose purposeA = (Purpose) a;
        Purpose purposeB = (Purpose) b;
        // Ids not in the list keep Integer.MAX_VALUE, so they sort after every listed id and tie
        // with each other. The loop does not stop at a match, so a duplicated id takes its last
        // index.
        int indexA = Integer.MAX_VALUE;
        int indexB = Integer.MAX_VALUE;
        for (int i = 0; i < purposes.size(); i++) {
            PurposeConfig purposeConfig = purposes.get(i);
            if (purposeA.getId().equals(purposeConfig.getPurposeId())) {
                indexA = i;
            }
            if (purposeB.getId().equals(purposeConfig.getPurposeId())) {
                indexB = i;
            }
        }
        return Integer.compare(indexA, indexB);
    }
}
