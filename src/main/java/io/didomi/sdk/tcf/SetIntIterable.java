/*
 * Adapts a java.util.Set of integers to the IntIterable type of the iabtcf library. It keeps its
 * own insertion-ordered copy of the set and hands out SetIntIterator instances over that copy.
 */
package io.didomi.sdk.tcf;

import com.iabtcf.utils.IntIterable;
import com.iabtcf.utils.IntIterator;

import java.util.LinkedHashSet;
import java.util.Set;

public final class SetIntIterable extends IntIterable {
    private final Set<Integer> values;

    public SetIntIterable(Set<Integer> intSet) {
        super();
        // Copy keeping the iteration order of the given set
        values = new LinkedHashSet<>(intSet);
    }

    @Override
    public IntIterator intIterator() {
        return new SetIntIterator(values);
    }

    @Override
    public boolean contains(int id) {
        return values.contains(id);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other instanceof IntIterable) {
            // Compares contents as sets, ignoring order, against the toSet() of any IntIterable.
            // hashCode uses the same set, which keeps it consistent with this equality.
            return values.equals(((IntIterable) other).toSet());
        }
        return false;
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }
}
