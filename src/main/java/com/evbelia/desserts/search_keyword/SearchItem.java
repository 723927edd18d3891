/*
 * Holds one row of the search_keyword table, one String per column. The package-private
 * constructor sets the fields once and the getters only read them; no setter exists, so an item
 * does not change after it is built.
 */
package com.evbelia.desserts.search_keyword;

public final class SearchItem {
    private String search_title;  // Search Title
    /**
     * Value of the PRIMARY KEY column, the one field that identifies the row for lookups, updates
     * and deletes by enter_time.
     */
    private String enter_time;  // PRIMARY KEY
    private String favorites;
    private String addinfo1;
    private String addinfo2;
    private String addinfo3;
    private String addinfo4;
    private String addinfo5;

    /**
     * Argument order puts search_title before enter_time, unlike the table's column order. Both
     * are String, so swapped arguments compile and silently mix the two fields.
     */
    SearchItem(
            String search_title,
            String enter_time,
            String favorites,
            String addinfo1,
            String addinfo2,
            String addinfo3,
            String addinfo4,
            String addinfo5) {
        this.search_title = search_title;
        this.enter_time = enter_time;
        this.favorites = favorites;
        this.addinfo1 = addinfo1;
        this.addinfo2 = addinfo2;
        this.addinfo3 = addinfo3;
        this.addinfo4 = addinfo4;
        this.addinfo5 = addinfo5;
    }

    public String getSearchTitle() {
        return this.search_title;
    }

    public String getEnterTime() {
        return this.enter_time;
    }

    public String getFavorites() {
        return this.favorites;
    }

    public String getAddinfo1() {
        return this.addinfo1;
    }

    public String getAddinfo2() {
        return this.addinfo2;
    }

    public String getAddinfo3() {
        return this.addinfo3;
    }

    public String getAddinfo4() {
        return this.addinfo4;
    }

    public String getAddinfo5() {
        return this.addinfo5;
    }

}
