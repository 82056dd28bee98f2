/*
 * Carries the result blocks of a search summary, or a failure flag and message, to its EventBus
 * subscriber. handleResult fills sections only for a non-null response, through an unchecked cast
 * to ArrayList.
 */
package com.gallario.android.clients.search.events;

import com.gallario.android.clients.core.events.BaseEvent;
import com.gallario.android.clients.search.item.ResultBlock;

import java.util.ArrayList;

public class SearchSummaryEvent extends BaseEvent {
    public ArrayList<ResultBlock> sections;

    public SearchSummaryEvent() {
        super();
    }

    @Override
    public void handleResult(final Object response) {
        if (response != null) {
            sections = (ArrayList) response;
        }
    }

    public SearchSummaryEvent(ArrayList<ResultBlock> sections) {
        this.sections = sections;
    }

    public SearchSummaryEvent(boolean hasFailed, String errorMessage) {
        this.failed = hasFailed;
        this.message = errorMessage;
    }

}
