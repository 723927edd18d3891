/*
 * Holds one history row as a set of strings that are assigned only in the constructor and read
 * through getters. The fields match the columns HistoryDBHelper creates in its history table.
 */
package com.evbelia.desserts.history;

public final class HistoryItem {
    private String image_name;
    private String video_id;
	private String video_title;
	private String enter_time;
    private String category;
    private String memo_ct;
    private String addinfo1;
	private String addinfo2;
	private String addinfo3;
	private String addinfo4;
	private String addinfo5;


	/**
	 * Package-private, so only classes in this package build items. The parameters start with
	 * image_name and put enter_time fourth, unlike the table's column order, so arguments must be
	 * matched by position against this list.
	 */
	HistoryItem(String image_name, String video_id, String video_title, String enter_time, String category, String memo_ct,
						String addinfo1, String addinfo2, String addinfo3, String addinfo4, String addinfo5){

        this.image_name = image_name;
        this.video_id = video_id;
		this.video_title = video_title;
		this.enter_time = enter_time;
        this.category = category;
        this.memo_ct = memo_ct;
		this.addinfo1 = addinfo1;
		this.addinfo2 = addinfo2;
		this.addinfo3 = addinfo3;
		this.addinfo4 = addinfo4;
		this.addinfo5 = addinfo5;
	}

    public String getImageName(){
        return image_name;
    }

    public String getVideoId(){
        return video_id;
    }

	public String getVideoTitle(){
		return video_title;
	}

	public String getEnterTime(){
		return enter_time;
	}

	public String getCategory() { return category; }

	public String getMemoCt() { return memo_ct; }

	public String getAddinfo1() { return addinfo1; }

	public String getAddinfo2() { return addinfo2; }

	public String getAddinfo3() { return addinfo3; }

	public String getAddinfo4() { return addinfo4; }

	public String getAddinfo5() { return addinfo5; }
}
