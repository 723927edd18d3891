package com.evbelia.desserts.recents;

/**
 * One row of the recents table, read-only after construction. SQL NULLs arrive as "", so callers
 * can call equals and indexOf on every value.
 */
public final class RecentItem {
    private String enter_time;    // PRIMARY KEY
    private String search_title;  // title
    private String addinfo3;      // thumbnail URL
    private String addinfo4;      // YouTube video id
    private String addinfo5;      // page URL, or the text of a memo
    private String addinfo6;      // type: YOUTUBE, WEB+TUBE, WEB or MEMO
    private String addinfo8;

    RecentItem(String enter_time, String search_title, String addinfo3, String addinfo4,
               String addinfo5, String addinfo6, String addinfo8) {
        this.enter_time = enter_time;
        this.search_title = search_title;
        this.addinfo3 = addinfo3;
        this.addinfo4 = addinfo4;
        this.addinfo5 = addinfo5;
        this.addinfo6 = addinfo6;
        this.addinfo8 = addinfo8;
    }

    public String getEnterTime() {
        return this.enter_time;
    }

    public String getSearchTitle() {
        return this.search_title;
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

    public String getAddinfo6() {
        return this.addinfo6;
    }

    public String getAddinfo8() {
        return this.addinfo8;
    }
}
