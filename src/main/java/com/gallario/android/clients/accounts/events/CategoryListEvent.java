/*
 * Carries a category list or a failure flag and message.
 */
package com.gallario.android.clients.accounts.events;

import com.gallario.android.clients.accounts.model.Category;
import com.gallario.android.clients.core.events.BaseEvent;

import java.util.ArrayList;
import java.util.List;

public class CategoryListEvent extends BaseEvent {

    /**
     * Starts empty so that a default or failed event yields no categories rather than null.
     */
    public List<Category> categories = new ArrayList<>();

    public CategoryListEvent() {
    }

    public CategoryListEvent(boolean failed, String message) {
        this.setFailed(failed);
        this.setMessage(message);
    }

    public CategoryListEvent(ArrayList<Category> categories) {
        this.categories = categories;
    }

    @Override
    public void handleResult(Object result) {
        // With no null check, a null result replaces the empty list with null; the cast to
        // ArrayList<Category> is unchecked.
        this.categories = (ArrayList<Category>) result;
    }

}
