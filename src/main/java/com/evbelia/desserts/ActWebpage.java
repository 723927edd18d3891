package com.evbelia.desserts;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.evbelia.desserts.recents.RecentManager;
import com.global.MyAppInfo;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The web page screen. It is started with no extras: with web_search_yn "Y" it loads
 * web_search_engine (Google's when none is stored) followed by the encoded web_keyword, otherwise
 * web_general_url.
 */
public class ActWebpage extends Activity implements View.OnClickListener {
    private static final String TAG = ActWebpage.class.getSimpleName();

    // The preference keys of the search, the engine used when none is stored, and the type pages
    // are saved under in the recents list.
    String sEngineKey = "web_search_engine";
    String sDefaultEngine = "https://www.google.com/search?q=";
    String sKeywordKey = "web_keyword";
    String sRecentType = "WEB";

    WebView wvWebpage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webpage);

        wvWebpage = (WebView) findViewById(R.id.wvWebpage);
        wvWebpage.getSettings().setJavaScriptEnabled(true);
        // Links open in this screen, not in another browser.
        wvWebpage.setWebViewClient(new WebViewClient());
        findViewById(R.id.btnWebpageAdd).setOnClickListener(this);

        wvWebpage.loadUrl(getStartUrl());
    }

    /** The search engine followed by the keyword, or the general URL. */
    public synchronized String getStartUrl() {
        if (getSharePreferenceStringValue("web_search_yn").equals("Y")) {
            try {
                String sEngine = getSharePreferenceStringValue(sEngineKey);
                return (sEngine.equals("") ? sDefaultEngine : sEngine)
                        + URLEncoder.encode(getSharePreferenceStringValue(sKeywordKey), "UTF-8");
            } catch (Exception e) {
                Log.i(TAG, ">getStartUrl error : " + e.toString());
            }
        }
        return getSharePreferenceStringValue("web_general_url");
    }

    // Adds the page shown to the recents list.
    public synchronized void onClick(View v) {
        String sUrl = wvWebpage.getUrl();
        String sTitle = wvWebpage.getTitle();
        if (sTitle == null || sTitle.equals("")) {
            sTitle = sUrl;
        }
        String sEnterTime = "" + System.currentTimeMillis();
        if (sEnterTime.length() > 13) {
            sEnterTime = sEnterTime.substring(0, 13);
        }
        new RecentManager(this).addHistoryItem(sRecentType, sEnterTime, "", "", sTitle, sUrl,
                new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()), "");
        Toast.makeText(this, R.string.ct_added, Toast.LENGTH_SHORT).show();
    }

    // Back goes back in the page history, then closes the screen.
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && wvWebpage.canGoBack()) {
            wvWebpage.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public synchronized String getSharePreferenceStringValue(final String sKey) {
        try {
            SharedPreferences pref = getApplicationContext().getSharedPreferences(new MyAppInfo().getSShortCutKey(), MODE_PRIVATE);
            return pref.getString(sKey, "");
        } catch (Exception e) {
            Log.i(TAG, ">getSharePreferenceStringValue error : " + e.toString());
        }
        return "";
    }
}
