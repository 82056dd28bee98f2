/*
 * Carries a BlockingPages result as an event. It is built from the pages, from a failure flag and
 * message, or empty and later filled by handleResult.
 */
package com.gallario.android.clients.authentication.events;

import com.gallario.android.clients.authentication.model.BlockingPages;
import com.gallario.android.clients.core.events.BaseEvent;

public class BlockingPagesEvent extends BaseEvent {

    public BlockingPages pages;

    public BlockingPagesEvent() {
    }

    public BlockingPagesEvent(boolean failed, String message) {
        this.failed = failed;
        this.message = message;
    }

    public BlockingPagesEvent(BlockingPages pages) {
        this.pages = pages;
    }

    @Override
    public void handleResult(Object data) {
        // A null result leaves pages as it was rather than clearing it.
        if (null != data) {
            pages = (BlockingPages) data;
        }
    }
}
