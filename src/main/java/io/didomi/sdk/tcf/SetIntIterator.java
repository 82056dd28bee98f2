/*
 * Iterates over a snapshot of an integer set through the iabtcf IntIterator interface.
 */
package io.didomi.sdk.tcf;

import com.iabtcf.utils.IntIterator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

public final class SetIntIterator implements IntIterator {

    private final Iterator<Integer> iterator;

    public SetIntIterator(Set<Integer> intSet) {
        // Because of this list copy, later changes to the set don't affect iteration, and remove
        // deletes only from the copy.
        iterator = new ArrayList<>(intSet).iterator();
    }

    @Override
    public int nextInt() {
        // Unboxes the next value and throws NoSuchElementException once the values are exhausted.
        return iterator.next();
    }

    @Override
    public Integer next() {
        return iterator.next();
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public void remove() {
        iterator.remove();
    }

}
