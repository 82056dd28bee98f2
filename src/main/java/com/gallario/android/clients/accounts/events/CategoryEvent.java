/*
 * Event for a category operation; failure state comes from the two-argument constructor, and
 * handleResult expects a CommonModel result.
 */
package com.gallario.android.clients.accounts.events;

import com.gallario.android.clients.core.events.BaseEvent;
import com.gallario.android.clients.core.model.common.CommonModel;

public class CategoryEvent extends BaseEvent {

    public CategoryEvent() {
    }

    public CategoryEvent(boolean failed, String message) {
        this.setFailed(failed);
        this.setMessage(message);
    }

    public CategoryEvent(CommonModel commonModel) {
    }

    @Override
    public void handleResult(Object result) {
        // Casting null succeeds, so only a non-null result of another type throws here.
        CommonModel commonModel = (CommonModel) result;
    }

}
