/*
 * Event that carries an ArticleList on success, or a failed flag and message on failure.
 */
package com.gallario.android.clients.parlonscash.event;

import com.gallario.android.clients.articles.ArticleList;
import com.gallario.android.clients.core.events.BaseEvent;

public class ParlonsCashEvent extends BaseEvent {

	private ArticleList data;

	/**
	 * Failure constructor; data stays null.
	 */
	public ParlonsCashEvent(boolean failed, String message) {
		setFailed(failed);
		setMessage(message);
	}

	public ParlonsCashEvent(ArticleList articleList) {
        data = articleList;
    }

    public ArticleList getData() {
        return data;
    }

    @Override
	public void handleResult(Object response) {
		// A null response keeps the current data; any other non-ArticleList response throws
		// ClassCastException.
		if (response != null) {
			this.data = (ArticleList) response;
    	}
	}
}
