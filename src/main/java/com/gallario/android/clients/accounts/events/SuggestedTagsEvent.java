/*
 * Carries suggested tags or a failure flag and message; the list is private and read through
 * getTags.
 */
package com.gallario.android.clients.accounts.events;

import com.gallario.android.clients.accounts.model.SuggestedTags;
import com.gallario.android.clients.core.events.BaseEvent;

import java.util.ArrayList;
import java.util.List;

public class SuggestedTagsEvent extends BaseEvent {

    /**
     * Starts empty so getTags returns an empty list, not null, on default and failed events.
     */
    private List<SuggestedTags> tags = new ArrayList<>();

    public SuggestedTagsEvent() {
    }

    public SuggestedTagsEvent(boolean failed, String message) {
        this.setFailed(failed);
        this.setMessage(message);
    }

    public SuggestedTagsEvent(List<SuggestedTags> suggestedTags) {
        this.tags = suggestedTags;
    }

    @Override
    public void handleResult(Object result) {
        // With no null check, a null result makes getTags return null; the cast is unchecked.
        this.tags = (List<SuggestedTags>) result;
    }

    public List<SuggestedTags> getTags() {
        return this.tags;
    }

}
