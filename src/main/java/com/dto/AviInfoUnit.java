package com.dto;

/**
 * One video of a YouTube search result: filled by YoutubeSearch, read by SubMainView.
 */
public class AviInfoUnit {
	private String videoId;
	private String title;
	private String thumbnail;

	public AviInfoUnit(String videoId, String title, String thumbnail) {
		this.videoId = videoId;
		this.title = title;
		this.thumbnail = thumbnail;
	}

	public String getVideoId() {
		return videoId;
	}

	public String getTitle() {
		return title;
	}

	// Image URL of the video's thumbnail
	public String getThumbnail() {
		return thumbnail;
	}
}
