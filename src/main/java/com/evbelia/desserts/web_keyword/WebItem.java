package com.evbelia.desserts.web_keyword;

/**
 * One row of the web_keyword table, read-only after construction.
 */
public final class WebItem {
    private String search_title;  // Search Title

    WebItem(String search_title) {
        this.search_title = search_title;
    }

    public String getSearchTitle() {
        return this.search_title;
    }
}
