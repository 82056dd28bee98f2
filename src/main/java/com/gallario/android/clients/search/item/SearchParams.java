/*
 * Holds a search query and a result size. Jackson skips any unknown JSON properties when it reads
 * this class, instead of failing. It also defines string labels for the categories of search
 * clicks.
 */
package com.gallario.android.clients.search.item;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SearchParams {
    /**
     * Click-category labels; they are not referenced inside this class itself.
     */
    public static final String SEARCH_CLICK_CONTENT = "Content";
    public static final String SEARCH_CLICK_DOCUMENT = "Document";
    public static final String SEARCH_CLICK_HELP = "Aide";
    public static final String SEARCH_CLICK_OTHER = "Other";
    public static final String SEARCH_CLICK_TRADING = "Bourse";

    private String query;
    /**
     * Defaults to 0 until setSize is called.
     */
    private int size;

    public String getQuery() {
        return query;
    }

    public int getSize() {
        return size;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
