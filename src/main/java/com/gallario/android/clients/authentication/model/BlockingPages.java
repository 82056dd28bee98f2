/*
 * Wraps a single untyped list of blocking pages behind a getter and setter; the list starts null.
 */
package com.gallario.android.clients.authentication.model;

import java.util.List;

public class BlockingPages {

    private List<?> blockingPages;

    public List<?> getBlockingPages() {
        return blockingPages;
    }

    public void setBlockingPages(List<?> blockingPages) {
        this.blockingPages = blockingPages;
    }
}
