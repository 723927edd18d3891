/*
 * Runs one YouTube video search per call over HttpURLConnection and turns the JSON reply into
 * AviInfoUnit rows. searchStart builds the URL from system properties and the keyword, reads the
 * whole body, and maps each item's id, title and thumbnail. A non-200 status or any exception
 * gives null, so callers must tell null (the search did not complete) from an empty list (no
 * hits).
 */
package com.evbelia.desserts;

import android.util.Log;

import com.dto.AviInfoUnit;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Video search through the YouTube Data API v3 search endpoint (search.list). It has no Context,
 * so its settings are JVM system properties: youtube.base.url (default https://www.googleapis.com)
 * and youtube.api.key (default "").
 */
public class YoutubeSearch {

	private static final String TAG = YoutubeSearch.class.getSimpleName();

	// Videos asked for per search
	private static final int MAX_RESULTS = 20;

	public YoutubeSearch() {
	}

	/*-
	 Searches videos for the keyword; null when the search fails.
	*/
	public ArrayList<AviInfoUnit> searchStart(String keyword) {
		HttpURLConnection conn = null;
		try {
			// The keyword and the key are both URL-encoded as UTF-8, so a space or & in the
			// keyword cannot split the query. At most MAX_RESULTS items are asked for.
			String url = System.getProperty("youtube.base.url", "https://www.googleapis.com")
					+ "/youtube/v3/search?part=snippet&type=video&maxResults=" + MAX_RESULTS
					+ "&q=" + URLEncoder.encode(keyword, "UTF-8")
					+ "&key=" + URLEncoder.encode(System.getProperty("youtube.api.key", ""), "UTF-8");
			conn = (HttpURLConnection) new URL(url).openConnection();
			int code = conn.getResponseCode();
			if (code != HttpURLConnection.HTTP_OK) {
				Log.i(TAG, ">searchStart : HTTP " + code);
				return null;
			}

			ByteArrayOutputStream body = new ByteArrayOutputStream();
			InputStream in = conn.getInputStream();
			byte[] buffer = new byte[8192];
			// Reads to the end of the stream in 8 KB chunks. The bytes are decoded as UTF-8 only
			// after all of them have arrived, so a character split across two chunks stays whole.
			for (int n; (n = in.read(buffer)) != -1; ) {
				body.write(buffer, 0, n);
			}
			in.close();

			JSONArray items = new JSONObject(body.toString("UTF-8")).getJSONArray("items");
			ArrayList<AviInfoUnit> result = new ArrayList<AviInfoUnit>();
			for (int i = 0; i < items.length(); i++) {
				JSONObject item = items.getJSONObject(i);
				JSONObject snippet = item.getJSONObject("snippet");
				JSONObject thumbnails = snippet.getJSONObject("thumbnails");
				// The medium thumbnail is preferred. An item with neither medium nor default
				// throws, and the exception turns the whole result into null.
				JSONObject thumbnail = thumbnails.has("medium") ? thumbnails.getJSONObject("medium") : thumbnails.getJSONObject("default");
				result.add(new AviInfoUnit(item.getJSONObject("id").getString("videoId"),
						snippet.getString("title"), thumbnail.getString("url")));
			}
			return result;
		} catch (Exception e) {
			Log.i(TAG, ">searchStart error : " + e.toString());
			return null;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
