package com.gallario.android.clients.core.helpers;

import com.gallario.android.clients.core.model.error.ErrorItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Filters check errors by the field they target.
 */
public final class ListFilter {

    private ListFilter() {
    }

    /** Returns the errors whose target is not the given field, in their order. */
    public static List<ErrorItem> filterByField(String field, List<ErrorItem> errors) {
        List<ErrorItem> kept = new ArrayList<>();
        for (ErrorItem error : errors) {
            if (!field.equals(error.target)) kept.add(error);
        }
        return kept;
    }
}
