/*
 * Holds one row of the web_favorites table, one String per column. The package-private constructor
 * sets the fields once and the getters only read them; no setters exist, so an item does not
 * change after construction. Fields and constructor list web_title, url and memo_ct before the
 * enter_time key, unlike the table's column order.
 */
package com.evbelia.desserts.web_favorites;

public final class FavoritesItem {
    private String web_title;  // web_title
    private String url;  // url
    private String memo_ct;
    /**
     * Value of the PRIMARY KEY column, the one field that identifies this row in the table.
     */
    private String enter_time;  // PRIMARY KEY
    private String favorites;
    private String ymd_hms;
    private String category;
    private String addinfo1;
    private String addinfo2;
    private String addinfo3;
    private String addinfo4;
    private String addinfo5;


    /**
     * All twelve parameters are String, so the compiler cannot catch swapped arguments. Code
     * building an item from a cursor must pass the values in exactly this order, not in the
     * table's column order.
     */
    FavoritesItem(
            String web_title,
            String url,
            String memo_ct,
            String enter_time,
            String favorites,
            String ymd_hms,
            String category,
            String addinfo1,
            String addinfo2,
            String addinfo3,
            String addinfo4,
            String addinfo5) {
        this.web_title = web_title;
        this.url = url;
        this.memo_ct = memo_ct;
        this.enter_time = enter_time;
        this.favorites = favorites;
        this.ymd_hms = ymd_hms;
        this.category = category;
        this.addinfo1 = addinfo1;
        this.addinfo2 = addinfo2;
        this.addinfo3 = addinfo3;
        this.addinfo4 = addinfo4;
        this.addinfo5 = addinfo5;
    }

    public String getWebTitle() {
        return this.web_title;
    }

    public String getUrl() {
        return this.url;
    }

    public String getMemoCt() {
        return this.memo_ct;
    }

    public String getEnterTime() {
        return this.enter_time;
    }

    public String getFavorites() {
        return this.favorites;
    }

    public String getYmdHms() {
        return this.ymd_hms;
    }

    public String getCategory() {
        return this.category;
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
