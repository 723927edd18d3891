package com.evbelia.desserts;

/**
 * The YouTube web page screen: ActWebpage on youtube_search_engine and youtube_keyword, whose
 * pages are saved as WEB+TUBE.
 */
public class ActYoutubePage extends ActWebpage {
    {
        sEngineKey = "youtube_search_engine";
        sDefaultEngine = "https://m.youtube.com/results?search_query=";
        sKeywordKey = "youtube_keyword";
        sRecentType = "WEB+TUBE";
    }
}
