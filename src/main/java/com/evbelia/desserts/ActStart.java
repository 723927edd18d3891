/*
 * Runs the start screen, where the user types or picks a keyword and starts one of three searches:
 * the in-app movie list, a web page, or a YouTube web page. It also shows the newest saved recent
 * items and opens the note, history and cloud screens. Search state goes through one private
 * preferences file: each search path stores values such as "keyword", "web_keyword",
 * "youtube_keyword", "web_search_yn" and an engine URL prefix, then starts the next activity with
 * no extras. The lifecycle callbacks only wrap the matching *Proc method in a try block.
 * createProc must therefore assign the managers and views before resumeProc, clickProc or the
 * keyword dialogs use them. Each popup is an inner dialog class held in a field. Its show method
 * creates it when the field is null, and its close handlers set the field back to null, so the
 * next show builds a fresh dialog.
 */
package com.evbelia.desserts;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnKeyListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.global.MyAppInfo;
import com.google.android.gms.ads.AdView;
import com.image.download.ImageLoader;
import com.util.StringUtil;
import com.evbelia.desserts.history.HistoryActivity;
import com.evbelia.desserts.history.HistoryItem;
import com.evbelia.desserts.history.HistoryManager;
import com.evbelia.desserts.recents.RecentItem;
import com.evbelia.desserts.recents.RecentManager;
import com.evbelia.desserts.search_keyword.SearchItem;
import com.evbelia.desserts.search_keyword.SearchManager;
import com.evbelia.desserts.web_favorites.FavoritesActivity;
import com.evbelia.desserts.web_keyword.WebItem;
import com.evbelia.desserts.web_keyword.WebManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Implementing OnClickListener routes every button that createProc registers with
 * setOnClickListener(this) through onClick to clickProc, which tells the buttons apart by view id.
 * List rows and most dialog buttons use their own touch listeners instead.
 */
public class ActStart extends Activity implements OnClickListener{


	/**
	 * Tag for every log call in this class. It is a plain instance field, and destroyProc sets it
	 * to null partway through its cleanup.
	 */
	public String TAG = ActStart.class.getSimpleName();

	// 즐겨찾기 메뉴들
	public ArrayList<String> arFavoriteMenus = null;

	/**
	 * Root frame of the start layout. It is looked up in createProc and only released in
	 * destroyProc.
	 */
	FrameLayout mstLayout=null;
    /**
     * Request code that onActivityResult matches to pull a bitmap out of the result extras into a
     * local variable.
     */
    private static final int ACT_TAKE_PIC = 1;

    /**
     * Passed as the request code with every share chooser. onActivityResult shows the same toast
     * for this code whatever the result code is.
     */
    private static final int MAIL_SEND = 2;					// 메일 발송을 확인한다.
    
    /**
     * Created once in createProc. When this is null, the recent-row builders show a fixed icon in
     * place of a downloaded thumbnail, but only for items marked "YOUTUBE".
     */
    public ImageLoader imageLoader = null;		// 이미지 다운로드 처리를 한다.
    /**
     * Created in createProc and released in destroyProc.
     */
    private HistoryManager historyManager = null;
    /**
     * Keyword history for the movie search field. setAviRecentKeyword writes to it,
     * DialogAviKeyword lists from it, and minusKeyword deletes from it.
     */
    private SearchManager searchManager = null;		// 공통 히스토리를 처리하기 위한 클래스
    /**
     * One keyword history serves both the web field and the YouTube web field. DialogWebKeyword
     * and DialogYoutubeKeyword both list from this manager and delete through it, so a keyword
     * saved from either field appears in both dialogs.
     */
    private WebManager webManager = null;		// 공통 히스토리를 처리하기 위한 클래스
    /**
     * Supplies the item count checked at the end of createProc and the newest items that
     * resumeProc draws.
     */
    private RecentManager recentManager = null;	    // 최근 내역을 처리하기 위한 클래스

    private AdView adView = null;
    
    /**
     * Slots for the three newest items. addThreeRecents puts item 0 into the first slot, item 1
     * into the second and item 2 into the third, after emptying all three.
     */
    LinearLayout llAddHistoryMovie1 = null;
    LinearLayout llAddHistoryMovie2 = null;
    LinearLayout llAddHistoryMovie3 = null;
    /**
     * Slot for the single newest memo item drawn by addOneRecentsMemo. It is emptied before each
     * redraw, so repeated resumes do not stack rows.
     */
    LinearLayout llAddHistoryMemo   = null;
    /**
     * Made visible only when the "expert_version_yn" preference read in createProc is not "Y".
     */
    Button btnExpertVersion = null;
    
    /**
     * Holds a pending command between a button press and a permission result. The cloud test
     * button sets it to "CLOUD". The permission paths open the cloud page when they see that
     * value, then reset it to an empty string.
     */
    String sLcPermissionCommand = "";
    
    /**
     * Cloud button that opens DriveTestActivity directly, without touching the pending permission
     * command.
     */
    ImageView ibMainTopCloud = null;
    
    /**
     * Cloud test button. It records "CLOUD" as the pending command before opening the cloud page,
     * and createProc shows it instead of the expert version button.
     */
    ImageView ibMainTopCloudTest = null;

	/**
	 * Opens aviSelect, the fixed keyword list for the movie search.
	 */
	ImageView btnStartSelectSpecies = null;
    /**
     * Opens webSelect, the fixed keyword list for the web search.
     */
    ImageView btnStartWebSelectSpecies = null; 
    
    /**
     * Image under the keyword area. It is only looked up here and detached in destroyProc.
     */
    ImageView ivMainBackground = null;
    
    /**
     * Opens MainActivity straight away, using whatever "keyword" is already stored.
     */
    ImageView ibSubStartAvi = null;
    /**
     * Despite its name, this opens the memo screen with the "YOUTUBE" category preset.
     */
    ImageView ibSubStartHistory = null;
    /**
     * Starts goWebSearch using the stored "web_keyword", not the current text of the field.
     */
    ImageView ibStartWebSearch = null;
    /**
     * Opens the memo screen with the "WEB" category preset.
     */
    ImageView ibSubStartFavoritesWeb = null;
    /**
     * Opens the memo screen with the "WEB+TUBE" category preset.
     */
    ImageView ibSubStartFavoritesYoutubeWeb = null; 
    /**
     * Opens the memo screen with an empty category, which selects no preset category.
     */
    ImageView ibSubStartNote = null;
    /**
     * Sets "go_memo_enter_yn" to "Y" before opening the memo screen.
     */
    ImageView ibSubStartNoteAdd = null;
    /**
     * Runs the same path as pressing Enter in the movie keyword field.
     */
    ImageView ibSubStartAviSearch = null;
    /**
     * Runs the same path as pressing Enter in the web keyword field.
     */
    ImageView ibSubStartWebSearch = null;
    /**
     * Runs the same path as pressing Enter in the YouTube web keyword field.
     */
    ImageView ibSubStartYoutubeWebSearch = null;
    
    ImageView ibTitleStartAvi = null;
    /**
     * Clears the movie field, focuses it and forces the soft keyboard open.
     */
    ImageView ibStartAviInputCtDelete = null;
    /**
     * Opens the movie keyword history dialog through goSearchKeyword.
     */
    ImageView ibStartAviInputCtList = null;
    /**
     * Label text is built in createProc from a string resource plus a fixed " (Movie)" suffix.
     */
    TextView tvStartAviKeyword = null;
    /**
     * Same label text as the movie one, with a " (Web)" suffix.
     */
    TextView tvStartWebKeyword = null;
    
    /**
     * Filled from the "keyword" preference on create. It is read back only when a movie search
     * starts.
     */
    EditText etStartAviKeyword = null;
    /**
     * Filled from the "web_keyword" preference on create. Its text is written to that preference
     * when a web search starts.
     */
    EditText etStartWebKeyword = null; 
    
    /**
     * Title image of the web search area; only its bounds behaviour is set.
     */
    ImageView ibTitleStartWeb = null;
    /**
     * Clears the web field and shows the keyboard, like the movie delete button.
     */
    ImageView ibStartWebInputCtDelete = null;
    /**
     * Opens the shared web keyword history dialog.
     */
    ImageView ibStartWebInputCtList = null; 
    
    /**
     * Title image of the YouTube web search area.
     */
    ImageView ibTitleStartYoutubeWeb = null;
    /**
     * Filled from "youtube_keyword". Pressing Enter here runs goMainYoutubeWebSearch.
     */
    EditText etStartYoutubeWebKeyword = null;
    /**
     * Clears the YouTube web field, focuses it and forces the keyboard open.
     */
    ImageView ibStartYoutubeWebInputCtDelete = null;
    /**
     * Opens DialogYoutubeKeyword, which lists the web keyword history.
     */
    ImageView ibStartYoutubeWebInputCtList = null; 
    /**
     * Opens youtubeWebSelect, the fixed keyword list for the YouTube web search.
     */
    ImageView btnStartYoutubeWebSelectSpecies = null;

    /**
     * Back-key exit dialog. showFinishPopup creates it on demand, and its own handlers set this
     * field back to null.
     */
    DialogFinish dlgFinishInfo = null;
    /**
     * Dialog that leads to the cloud test screen. It is created only by showGoogleBrIpjangPopup.
     */
    DialogAlertGoogleBrIpjang dlgGoogleBrIpjang = null;
    /**
     * Dialog shown right after a storage permission request. Its button opens the app's system
     * settings page and finishes this activity.
     */
    DialogAlertPermissionCheck dlgPermissionCheck = null;

    HistoryItem hiLcOne = null;							// history 항목을 담는다.
    /**
     * Up to three recent items loaded in resumeProc with the argument "N". addThreeRecents shows
     * them in order.
     */
    List<RecentItem> arLcThreeRecents = null;			// 최신 3건의 히스토리를 가져온다.
    /**
     * The single item that addOneRecents draws. That method returns at once while this is null.
     */
    RecentItem hiLcOneRecent = null;					// history 항목을 담는다, 최신 1건만 가져온다.
    /**
     * Loaded in resumeProc with the argument "Y" and drawn into the memo slot by
     * addOneRecentsMemo.
     */
    RecentItem hiLcOneRecentMemo = null;					// history 항목을 담는다, 최신 1건만 가져온다.

    /**
     * Movie keyword history dialog. It is built lazily, and every close path sets this field to
     * null so the next open reloads the list.
     */
    DialogAviKeyword      dlgAviKeywordInfo = null;						// 팝업 키워드 처리를 한다.
    /**
     * Web keyword history dialog. It is rebuilt after each close in the same way as the movie one.
     */
    DialogWebKeyword      dlgWebKeywordInfo = null;							// 팝업 키워드 처리를 한다.
    /**
     * YouTube web keyword history dialog. It reads the same webManager list as the web dialog.
     */
    DialogYoutubeKeyword  dlgYoutubeKeywordInfo = null;		    	 	// 유튜브웹 팝업 키워드 처리를 한다.
    
    /** Called when the activity is started. */
    // 이 클래스가 최초 실행되었을때 이루어지는 이벤트
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	// The framework requires super.onCreate to run first. Everything the screen needs is then
    	// set up by createProc.
    	super.onCreate(savedInstanceState);
        // Any exception from createProc that escapes its own handling, including from the
        // first-run block outside its try, is logged here and not rethrown. The activity stays
        // open in a partly built state.
        try {
            Log.i(TAG, ">onCreate : 생성을 한다.");
            createProc();
    	}
    	
        catch(Exception e) {
            Log.i(TAG, ">onCreate : "+e.toString());
        }
    	
    }
    
    
    /** Called when you go to another screen. */
    // 제거된 screen 이 다시 돌아와나면 호출된다.
    @Override
	public void onResume() {
	    // resumeProc runs on every return to this screen, including right after onCreate, so the
	    // recent rows are redrawn each time.
	    super.onResume();
        try {
            resumeProc();
        }
        catch(Exception e) {
            // Failures while loading or drawing recent items are only logged. The screen keeps
            // whatever rows it already had.
            Log.i(TAG, ">onResume : error : "+e.toString());
        }
	}	
    
	

	// This method is called when the process is terminated.
    // 주어진 작업이 종료되었을 때 호출되는 메소드
	@Override
	public void onStop() {
        // stopProc only writes a log line, so nothing is paused or released when the screen stops.
        try {
            Log.i(TAG, ">onStop : 와이파이와 파워를 재워준다.");
            stopProc();
    	}
    	catch(Exception e) {
            Log.i(TAG, ">onStop : error : "+e.toString());
    	}
    	// super.onStop is called after the local work, and it still runs when stopProc throws.
    	super.onStop();
    	
 	}

	// Triggered when tasks are completed
    // 주어진 작업이 완료되었을 때 호출된다.
    @Override
	public void onDestroy() {
    	// Releases references and then runs the process handling in destroyProc before the
    	// framework's own teardown.
    	try {
            Log.i(TAG, ">onDestroy 메모리 정리를 한다.");
            // destroyProc catches its own exceptions, so this outer catch is a second guard.
            destroyProc();
    	}
    	catch(Exception e) {
            Log.i(TAG, ">onDestroy error : "+e.toString());
    	}
    	
    	// super.onDestroy is called last, so the views are still attached while destroyProc
    	// detaches their drawables.
    	super.onDestroy();
	}
    
    // Triggered when the keydown occurs
    // 키 눌림이 발생하였을때 호출된다.
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A true result from keyDownProc means the back key was consumed and the exit dialog was
		// shown. The default back handling is then skipped.
		try {
	        // Only the back key returns true, and only when showFinishPopup completes without
	        // throwing.
	        if(keyDownProc(keyCode, event)){
	        	// Consuming the event here keeps the activity from closing on back; only the exit
	        	// dialog's own button finishes it.
	        	return true;
	        }
	
		} catch (Exception e) {
            // If showFinishPopup throws, the error is logged and the key falls through to the
            // default handling.
            Log.i(TAG, ">onKeyDown error : "+e.toString());
		}
		
        // Keys other than back, and a back key whose popup failed, keep the platform behaviour.
        return super.onKeyDown(keyCode, event);
	}

    /**
     * Triggered when the button is touched
     * 터치되었을 때 호출된다.
     */
    @Override
	public void onClick(View view) {
    	// clickProc already catches its own exceptions, so this catch only sees errors thrown
    	// before its try starts.
    	try {
			clickProc(view);
		} catch (Exception e) {
	        // A failed click is only logged, so the user sees no feedback.
	        Log.i(TAG, ">onClick error : "+e.toString());
		}
	}
    
    
	/** Implement the detailed process. */
    // 프로그램을 일시정지한다.
	public synchronized void stopProc() {
    	// Holds only a log line. stopProc is synchronized like most methods here, so it waits for
    	// any other synchronized method running on this activity.
    	try {
            Log.i(TAG, ">stopProc : 와이파이와 파워를 재워준다.");
        } catch (Exception e) {
            // Logging is the only step, so this catch is reached only if logging fails.
            Log.i(TAG, ">stopProc : error : "+e.toString());
		}
    }

	/** Implement the detailed process. */
    // 프로그램을 생성한다.
	public synchronized void createProc() {

		// Everything up to the matching catch is guarded. The first-run seeding after the catch
		// still runs even when a lookup here failed partway.
		try {
            Log.i(TAG, ">createProc : 생성처리를 한다.");
			// 타이틀 바를 제거한다.
            clearTitleBar();
	        // requestWindowFeature in clearTitleBar must come before setContentView; reversing the
	        // two makes the feature request throw, and clearTitleBar only logs that.
	        setContentView(R.layout.start);

	     // 이미지 다운로드 처리를 한다.
	        imageLoader = new ImageLoader(this);
            
	        
	        // 즐겨찾기 메뉴
	        arFavoriteMenus = getStringArrayPref(getApplicationContext(), "favorite_menus");

			// 히스토리를 처리하기 위한 클래스
	        historyManager = new HistoryManager(this);
			// 공통 히스토리를 처리하기 위한 클래스
	        searchManager = new SearchManager(this);
			// 공통 히스토리를 처리하기 위한 클래스
	        webManager = new WebManager(this);
			// 최근 내역을 처리하기 위한 클래스
	        recentManager = new RecentManager(this);

	        // 전체 화면
	    	mstLayout = (FrameLayout)findViewById(R.id.flMain);
            // 값을 담는다.
            llAddHistoryMovie1           = (LinearLayout) findViewById(R.id.llAddHistoryMovie1);
            // The three movie slots and the memo slot are looked up once here. Redrawing them
            // later depends on these fields staying set until destroyProc.
            llAddHistoryMovie2           = (LinearLayout) findViewById(R.id.llAddHistoryMovie2);
            llAddHistoryMovie3           = (LinearLayout) findViewById(R.id.llAddHistoryMovie3);
            // Container that addOneRecentsMemo empties and refills on each resume.
            llAddHistoryMemo          = (LinearLayout) findViewById(R.id.llAddHistoryMemo);

	        // 언어코드를 가져온다.
	        Locale locale = getResources().getConfiguration().locale;
	        
	        // The display name is in the user's language, while getCountry gives the region code.
	        // Both are only logged.
	        String dcountry = locale.getDisplayCountry();
	        String country = locale.getCountry();
	        
	        String dlanguage = locale.getDisplayLanguage();
	        // This two-letter code, for example "ko" for a Korean locale, is the only locale value
	        // that gets stored.
	        String language = locale.getLanguage();
	        
	        Log.i(TAG, ">createProc, display country : "+dcountry);
	        Log.i(TAG, ">createProc, country : "+country);
	        Log.i(TAG, ">createProc, display language : "+dlanguage);
	        // The four values are logged for diagnosis only; just the language code takes part in
	        // later decisions.
	        Log.i(TAG, ">createProc, language : "+language);
	        
	        // goWebSearch reads "language" back and offers a choice of two search engines only
	        // when it equals "ko". Any other language goes straight to the Google search prefix.
	        setSharePreferenceStringValue("language", language);
	        

	        
		 // youtube web
	        ibTitleStartYoutubeWeb = (ImageView) findViewById(R.id.ibTitleStartYoutubeWeb);
	        
	        // Input Search area
			etStartYoutubeWebKeyword = (EditText) findViewById(R.id.etStartYoutubeWebKeyword);
			// this.findViewById and plain findViewById are the same call on the activity.
			ibStartYoutubeWebInputCtDelete = (ImageView) this.findViewById(R.id.ibStartYoutubeWebInputCtDelete);
			// History list button for the YouTube web field. clickProc maps it to
			// showYoutubeKeywordPopup.
			ibStartYoutubeWebInputCtList = (ImageView) findViewById(R.id.ibStartYoutubeWebInputCtList);

			// Fixed keyword picker for the YouTube web field.
			btnStartYoutubeWebSelectSpecies = (ImageView) this.findViewById(R.id.btnStartYoutubeWebSelectSpecies);
			
			// setAdjustViewBounds lets each image view resize to keep its drawable's aspect ratio
			// inside the layout bounds.
			ibTitleStartYoutubeWeb.setAdjustViewBounds(true);
			// Delete icon for the YouTube web field; it keeps its aspect ratio like the other
			// icons.
			ibStartYoutubeWebInputCtDelete.setAdjustViewBounds(true);
			// List icon for the YouTube web field; it keeps its aspect ratio.
			ibStartYoutubeWebInputCtList.setAdjustViewBounds(true);
			
			// Picker icon for the YouTube web field; it keeps its aspect ratio.
			btnStartYoutubeWebSelectSpecies.setAdjustViewBounds(true);
			
			// Movie, input field selection event
	        btnStartYoutubeWebSelectSpecies.setOnClickListener(this);
	        // The delete and list icons of the YouTube web field also route through clickProc.
	        ibStartYoutubeWebInputCtDelete.setOnClickListener(this);
	        // clickProc matches this icon by id to open the YouTube web keyword dialog.
	        ibStartYoutubeWebInputCtList.setOnClickListener(this);

	        // A missing preference comes back as an empty string, so on a first run the field is
	        // empty until the seeding block after the catch fills it.
	        String sLcYoutubeKeyword = getSharePreferenceStringValue("youtube_keyword");
	        // Restores the last YouTube web keyword, so the field survives the activity being
	        // recreated.
	        etStartYoutubeWebKeyword.setText(sLcYoutubeKeyword);
	        
	        // youtube web Enter event processing.
	        // youtube web Enter 키 이벤트 처리.
	        etStartYoutubeWebKeyword.setOnKeyListener(new OnKeyListener() {	
	            // The search runs only on ACTION_DOWN of Enter, so the matching key-up does not
	            // start a second search.
	            public boolean onKey(View v, int keyCode, KeyEvent event) {    
	                EditText etLcComment = (EditText)v;

	                // Any key other than Enter, and the Enter key-up, fall through to false so the
	                // field handles them normally.
	                if( (event.getAction()==KeyEvent.ACTION_DOWN) && (keyCode==KeyEvent.KEYCODE_ENTER) ){
	                	// goMainYoutubeWebSearch reads the field itself, so the view passed to
	                	// this listener is not needed.
	                	goMainYoutubeWebSearch();
	                    // Returning true keeps the EditText from also handling this Enter press.
	                    return true;
	                }	    
	                // Returning false lets ordinary typing reach the field.
	                return false;
	            }	    
	        });
	        
	        
	     // 키워드 아래 배경사진
	        ivMainBackground = (ImageView) this.findViewById(R.id.ivMainBackground);
	        
	        // sub start menu
	        ibSubStartAvi = (ImageView) this.findViewById(R.id.ibSubStartAvi);
	        // Movie button. clickProc opens MainActivity for it without re-reading the keyword
	        // field.
	        ibSubStartAvi.setAdjustViewBounds(true);
			// Routed through clickProc, like every plain button on this screen.
			ibSubStartAvi.setOnClickListener(this);
	        
			// Fixed keyword picker for the movie search.
			btnStartSelectSpecies = (ImageView) this.findViewById(R.id.btnStartSelectSpecies);
			// Keeps the picker icon's aspect ratio.
			btnStartSelectSpecies.setAdjustViewBounds(true);
	        // clickProc maps this view to aviSelect.
	        btnStartSelectSpecies.setOnClickListener(this);	
	        
	        // main top cloud
	        ibMainTopCloud = (ImageView) this.findViewById(R.id.ibMainTopCloud);
	        // Keeps the cloud icon's aspect ratio.
	        ibMainTopCloud.setAdjustViewBounds(true);
	        // clickProc maps this view to a direct DriveTestActivity start.
	        ibMainTopCloud.setOnClickListener(this);
	        
	        // main top cloud Test
	        ibMainTopCloudTest = (ImageView) this.findViewById(R.id.ibMainTopCloudTest);
	        // Keeps the cloud test icon's aspect ratio.
	        ibMainTopCloudTest.setAdjustViewBounds(true);
	        // clickProc maps this view to setting the pending "CLOUD" command and then calling
	        // goCloudPage.
	        ibMainTopCloudTest.setOnClickListener(this);
	        
	        // 전문가 버전 버튼
            btnExpertVersion = (Button) this.findViewById(R.id.btnExpertVersion);
            // clickProc has no branch for this button's id, so tapping it does nothing there.
            btnExpertVersion.setOnClickListener(this);

	        // "Y" is stored just before it is read back, so the first branch runs here: the cloud
	        // test icon is shown and the expert button is hidden.
	        setSharePreferenceStringValue("expert_version_yn", "Y");
	        // Compared with equals on the stored string. A missing key reads as "" and would pick
	        // the else branch.
	        if( getSharePreferenceStringValue("expert_version_yn").equals("Y") ) {
	        	// VISIBLE shows the cloud test icon.
	        	ibMainTopCloudTest.setVisibility(View.VISIBLE);
	        	// INVISIBLE keeps the button's space in the layout, unlike GONE.
	        	btnExpertVersion.setVisibility(View.INVISIBLE);
	        }else {
	        	// Alternate layout with the cloud test icon hidden.
	        	ibMainTopCloudTest.setVisibility(View.INVISIBLE);
	        	// Alternate layout with the expert button shown.
	        	btnExpertVersion.setVisibility(View.VISIBLE);
	        }

	        // Fixed keyword picker for the web search.
	        btnStartWebSelectSpecies = (ImageView) this.findViewById(R.id.btnStartWebSelectSpecies);
	        // Keeps the picker icon's aspect ratio.
	        btnStartWebSelectSpecies.setAdjustViewBounds(true);
	        // clickProc maps this view to webSelect.
	        btnStartWebSelectSpecies.setOnClickListener(this);
	        
			// Delete icon for the movie field.
			ibStartAviInputCtDelete = (ImageView) this.findViewById(R.id.ibStartAviInputCtDelete);
			// Keeps the movie delete icon's aspect ratio.
			ibStartAviInputCtDelete.setAdjustViewBounds(true);
			// clickProc clears the movie field and forces the keyboard open.
			ibStartAviInputCtDelete.setOnClickListener(this);
	        
			// Delete icon for the web field.
			ibStartWebInputCtDelete = (ImageView) this.findViewById(R.id.ibStartWebInputCtDelete);
			// Keeps the web delete icon's aspect ratio.
			ibStartWebInputCtDelete.setAdjustViewBounds(true);
			// clickProc clears the web field and forces the keyboard open.
			ibStartWebInputCtDelete.setOnClickListener(this);
	        
			// List icon for the movie field.
			ibStartAviInputCtList = (ImageView) this.findViewById(R.id.ibStartAviInputCtList);	
			// Keeps the movie list icon's aspect ratio.
			ibStartAviInputCtList.setAdjustViewBounds(true);
			// clickProc maps this view to goSearchKeyword, which opens the movie keyword dialog.
			ibStartAviInputCtList.setOnClickListener(this);
	        
			// List icon for the web field.
			ibStartWebInputCtList = (ImageView) this.findViewById(R.id.ibStartWebInputCtList);
			// Keeps the web list icon's aspect ratio.
			ibStartWebInputCtList.setAdjustViewBounds(true);
			// clickProc maps this view to showWebKeywordPopup.
			ibStartWebInputCtList.setOnClickListener(this);
	        
			// 키워드로 영상검색하기 글자+케릭터
			ibTitleStartAvi = (ImageView) this.findViewById(R.id.ibTitleStartAvi);
			// Title image only; it has no click listener.
			ibTitleStartAvi.setAdjustViewBounds(true);
			
			ibTitleStartWeb = (ImageView) this.findViewById(R.id.ibTitleStartWeb);
			// Title image only; it has no click listener.
			ibTitleStartWeb.setAdjustViewBounds(true);

			// Input Search Youtube Area
	        tvStartAviKeyword = (TextView)findViewById(R.id.tvStartAviKeyword);
			// One resource string is shared by both labels. If it reads "X", the labels become "->
			// X (Movie)" and "-> X (Web)".
			String sMsgContent = getResources().getString(R.string.search_keyword);
	        // Label for the movie search area.
	        tvStartAviKeyword.setText("-> "+sMsgContent +" (Movie)");
			
			// Input Search Web Area
	        tvStartWebKeyword = (TextView)findViewById(R.id.tvStartWebKeyword);
	        // Label for the web search area, built from the same resource string.
	        tvStartWebKeyword.setText("-> "+sMsgContent + " (Web)");
	        
			// 검색 입력값
	        etStartAviKeyword = (EditText) findViewById(R.id.etStartAviKeyword);
	        
	        // Restores the last movie keyword. An empty value leaves the field empty unless the
	        // first-run block fills it.
	        String sLcKeyword = getSharePreferenceStringValue("keyword");
	        // setText does not trigger a search; searches start only from Enter or a button.
	        etStartAviKeyword.setText(sLcKeyword);
	        
	        // youtube Enter event processing.
	        // youtube Enter 키 이벤트 처리.
	        etStartAviKeyword.setOnKeyListener(new OnKeyListener() {	
	            // Same Enter handling as the YouTube web field, routed to goMainYoutubeSearch.
	            public boolean onKey(View v, int keyCode, KeyEvent event) {    
	                EditText etLcComment = (EditText)v;

	                // Only the Enter key-down starts a search, so one press runs it once.
	                if( (event.getAction()==KeyEvent.ACTION_DOWN) && (keyCode==KeyEvent.KEYCODE_ENTER) ){
	                	// goMainYoutubeSearch reads this field's text, substitutes the default
	                	// keyword for an empty value, and opens MainActivity.
	                	goMainYoutubeSearch();
	                    // Consumes the Enter key so the field does not also handle it.
	                    return true;
	                }	    
	                // Other keys reach the field normally.
	                return false;
	            }	    
	        });
	        
	        // 검색 입력값
	        etStartWebKeyword = (EditText) findViewById(R.id.etStartWebKeyword);
	        // Restores the last web keyword written by the web search paths.
	        String sLcWebKeyword = getSharePreferenceStringValue("web_keyword");
	        // Only sets the text; nothing is searched yet.
	        etStartWebKeyword.setText(sLcWebKeyword);
	        
	        // web Enter event processing.
	        // web Enter 키 이벤트 처리.
	        etStartWebKeyword.setOnKeyListener(new OnKeyListener() {	
	            // Same Enter handling, routed to goMainWebSearch.
	            public boolean onKey(View v, int keyCode, KeyEvent event) {    
	                EditText etLcComment = (EditText)v;

	                // Only the Enter key-down starts a web search.
	                if( (event.getAction()==KeyEvent.ACTION_DOWN) && (keyCode==KeyEvent.KEYCODE_ENTER) ){
	                	// goMainWebSearch stores the text and then either opens the page directly
	                	// or asks for a search engine, depending on "web_search_yn".
	                	goMainWebSearch();
	                    // Consumes the Enter key.
	                    return true;
	                }	    
	                // Other keys reach the field normally.
	                return false;
	            }	    
	        });
	        
			// The "history" button opens the memo screen with the "YOUTUBE" category.
			ibSubStartHistory = (ImageView) this.findViewById(R.id.ibSubStartHistory);
			// Keeps the button's aspect ratio.
			ibSubStartHistory.setAdjustViewBounds(true);
			// Routed through clickProc.
			ibSubStartHistory.setOnClickListener(this);
	        
			// Web search icon. clickProc calls goWebSearch on the stored keyword without reading
			// the field.
			ibStartWebSearch = (ImageView) this.findViewById(R.id.ibStartWebSearch);
			// Keeps the icon's aspect ratio.
			ibStartWebSearch.setAdjustViewBounds(true);
			// Routed through clickProc.
			ibStartWebSearch.setOnClickListener(this);
			
			// Note list button.
			ibSubStartNote = (ImageView) this.findViewById(R.id.ibSubStartNote);
			// Keeps the note list icon's aspect ratio.
			ibSubStartNote.setAdjustViewBounds(true);
			// clickProc stores an empty memo category and opens the memo screen.
			ibSubStartNote.setOnClickListener(this);
			
			// New-note button.
			ibSubStartNoteAdd = (ImageView) this.findViewById(R.id.ibSubStartNoteAdd);
			// Keeps the new-note icon's aspect ratio.
			ibSubStartNoteAdd.setAdjustViewBounds(true);
			// clickProc sets "go_memo_enter_yn" to "Y" and opens the memo screen.
			ibSubStartNoteAdd.setOnClickListener(this);
			
			// Web favourites button.
			ibSubStartFavoritesWeb = (ImageView) this.findViewById(R.id.ibSubStartFavoritesWeb);
			// Keeps the icon's aspect ratio.
			ibSubStartFavoritesWeb.setAdjustViewBounds(true);
			// clickProc presets the "WEB" memo category.
			ibSubStartFavoritesWeb.setOnClickListener(this);
			
			// YouTube web favourites button.
			ibSubStartFavoritesYoutubeWeb = (ImageView) this.findViewById(R.id.ibSubStartFavoritesYoutubeWeb);
			// Keeps the icon's aspect ratio.
			ibSubStartFavoritesYoutubeWeb.setAdjustViewBounds(true);
			// clickProc presets the "WEB+TUBE" memo category.
			ibSubStartFavoritesYoutubeWeb.setOnClickListener(this);
			
			// Search button beside the movie field.
			ibSubStartAviSearch = (ImageView) this.findViewById(R.id.ibSubStartAviSearch);
			// Keeps the button's aspect ratio.
			ibSubStartAviSearch.setAdjustViewBounds(true);
			// clickProc runs goMainYoutubeSearch, the same path as Enter in the movie field.
			ibSubStartAviSearch.setOnClickListener(this);
			
			// Search button beside the web field.
			ibSubStartWebSearch = (ImageView) this.findViewById(R.id.ibSubStartWebSearch);
			// Keeps the button's aspect ratio.
			ibSubStartWebSearch.setAdjustViewBounds(true);
			// clickProc runs goMainWebSearch.
			ibSubStartWebSearch.setOnClickListener(this);
			
			// Search button beside the YouTube web field.
			ibSubStartYoutubeWebSearch = (ImageView) this.findViewById(R.id.ibSubStartYoutubeWebSearch);
			// Keeps the button's aspect ratio.
			ibSubStartYoutubeWebSearch.setAdjustViewBounds(true);
			// clickProc runs goMainYoutubeWebSearch.
			ibSubStartYoutubeWebSearch.setOnClickListener(this);
		}
		catch(Exception e) {
            // Lookup or listener failures are logged. The fields after the failing step stay null,
            // so later code that uses them throws into its own catch.
            Log.i(TAG, ">createProc : error : "+e.toString());
		}
		
		// Read here, but the first-run decision below depends only on the recent item count.
		String sLcMainFirstLoading = getSharePreferenceStringValue("first_loading");
		// The count comes back as a string. Both "" and "0" count as having no recent items, which
		// seeds the screen with the first default keyword.
		String sRecentCnt = recentManager.getRecentCnt();
		if( sRecentCnt.equals("") || sRecentCnt.equals("0") ) {
			//검색어 등록
			// 검색 1
			String sKeyword = getResources().getString(R.string.search_keyword1);
			
			// Adds the default keyword to the movie keyword history, so the movie history dialog
			// is not empty on a first run.
			setAviRecentKeyword(sKeyword);
			// Adds the same keyword to the shared web and YouTube web history.
			setWebRecentKeyword(sKeyword);
			
			// Only "keyword" and "youtube_keyword" are stored here. The web field receives the
			// text, but the "web_keyword" preference keeps its old value.
			setSharePreferenceStringValue("keyword", sKeyword);
			// Stored so goYoutubeSearch has a keyword before the user types anything.
			setSharePreferenceStringValue("youtube_keyword", sKeyword);
			
			// All three fields show the default, overriding the empty values restored from
			// preferences above.
			etStartAviKeyword.setText(sKeyword);
			// Fills the web field with the default keyword.
			etStartWebKeyword.setText(sKeyword);
			// Fills the YouTube web field with the default keyword.
			etStartYoutubeWebKeyword.setText(sKeyword);
		}
	}

	/*youtube*/
	public synchronized void goMainYoutubeSearch() {
		// Hides the keyboard, uses the first default keyword when the field is empty, saves the
		// keyword and moves it to the top of the movie history, then opens MainActivity.
		// Exceptions are caught and dropped without logging.
		try {
			// youtube
	        InputMethodManager inputMgrWeb;
	        // The input method service is needed to hide the soft keyboard before leaving the
	        // screen.
	        inputMgrWeb = (InputMethodManager)this.getSystemService(INPUT_METHOD_SERVICE);
	        // Closes the keyboard using the movie field's window token. The flag 0 sets no special
	        // hide condition.
	        inputMgrWeb.hideSoftInputFromWindow(etStartAviKeyword.getWindowToken(), 0);
	    	// 입력항목을 가져온다.
	        String sAviKeyword = etStartAviKeyword.getText().toString();    	
	    	// 빈값이 오면 값을 넣어준다.
	        if( sAviKeyword.equals("") ) {
	        	// The check is an exact match on "", so text made only of spaces is searched as
	        	// typed.
	        	sAviKeyword = getResources().getString(R.string.search_keyword1);
	        	// Writes the default back into the field, so the user sees what is being searched.
	        	etStartAviKeyword.setText(sAviKeyword);
	        }
	        
	        // 검색내용을 저장한다.
	        setSharePreferenceStringValue("keyword", sAviKeyword);
	        // Saved before opening MainActivity, so the history dialog lists this keyword as the
	        // newest entry.
	        setAviRecentKeyword(sAviKeyword);
	        // MainActivity receives no extras; the keyword is in the "keyword" preference.
	        goSearchAviView();	    
	        
		}catch(Exception fe) {
			
		}
	}
	
	/*웹 검색을 한다.*/
	public synchronized void goMainWebSearch() {
		// Hides the keyboard, uses the default keyword when the field is empty, saves and records
		// it, then picks between opening the page and asking for a search engine. Any exception is
		// dropped silently.
		try { 
	        // web
	        InputMethodManager inputMgr;
	        // Looks up the input method service to hide the keyboard.
	        inputMgr = (InputMethodManager)this.getSystemService(INPUT_METHOD_SERVICE);
	        // Closes the keyboard using the web field's token.
	        inputMgr.hideSoftInputFromWindow(etStartWebKeyword.getWindowToken(), 0);
	    	// 입력항목을 가져온다.
	        String sWebKeyword = etStartWebKeyword.getText().toString();    	
	    	// 빈값이 오면 값을 넣어준다.
	        if( sWebKeyword.equals("") ) {
	        	// Empty input becomes the first default keyword, the same fallback the other two
	        	// search paths use.
	        	sWebKeyword = getResources().getString(R.string.search_keyword1);
	        	// Writes the default back into the web field.
	        	etStartWebKeyword.setText(sWebKeyword);
	        }
	        
	        // 검색내용을 저장한다.
	        setSharePreferenceStringValue("web_keyword", sWebKeyword);
	        // Records the keyword in the shared web history, so both the web and YouTube web
	        // dialogs list it.
	        setWebRecentKeyword(sWebKeyword);
	        // goWebSearch sets this flag to "Y" itself, and the recent-row taps set it to "N".
	        // After the first engine choice, later web searches therefore skip the chooser until a
	        // recent row is tapped.
	        String sWebSearchYn = getSharePreferenceStringValue("web_search_yn");
	        // web 검색인 경우
	      	if( sWebSearchYn.equals("Y") ) {
	      		// Opens ActWebpage at once, using the engine prefix already stored from the last
	      		// choice.
	      		goUrl();
	      		
	      	// web 검색이 미 동작인 경우
	      	}else {
	      		// Sends the user to the engine choice, or straight to Google search when the
	      		// language is not "ko".
	      		goWebSearch();
	      	}
	        
		}catch(Exception we) {
			
		}
		
	}
	
	/*youtube web*/
	public synchronized void goMainYoutubeWebSearch() {
		// Same steps as goMainYoutubeSearch, but for the YouTube web field. It always ends in
		// goYoutubeSearch, whatever "web_search_yn" holds.
		try { 
	        // youtube web
	        InputMethodManager inputYoutubeWebMgr;
	        // Looks up the input method service to hide the keyboard.
	        inputYoutubeWebMgr = (InputMethodManager)this.getSystemService(INPUT_METHOD_SERVICE);
	        // Closes the keyboard using the YouTube web field's token.
	        inputYoutubeWebMgr.hideSoftInputFromWindow(etStartYoutubeWebKeyword.getWindowToken(), 0);
	    	// 입력항목을 가져온다.
	        String sYoutubeKeyword = etStartYoutubeWebKeyword.getText().toString();    	
	    	// 빈값이 오면 값을 넣어준다.
	        if( sYoutubeKeyword.equals("") ) {
	        	// Empty input becomes the first default keyword.
	        	sYoutubeKeyword = getResources().getString(R.string.search_keyword1);
	        	// Writes the default back into the YouTube web field.
	        	etStartYoutubeWebKeyword.setText(sYoutubeKeyword);
	        }
	        
	        // 검색내용을 저장한다.
	        setSharePreferenceStringValue("youtube_keyword", sYoutubeKeyword);
	        // Recorded through setWebRecentKeyword, so YouTube web keywords share one history list
	        // with web keywords.
	        setWebRecentKeyword(sYoutubeKeyword);
	        // This read has no effect on the branch; goYoutubeSearch runs next in every case.
	        String sWebSearchYn = getSharePreferenceStringValue("web_search_yn");
	      	// goYoutubeSearch writes "web_search_yn" as "Y" before opening the YouTube page.
	      	goYoutubeSearch();
	        
		}catch(Exception yoe) {
			
		}
		
	}

	/** Check storage Permission */
	// 저장소 퍼미션을 체크한다.
	public synchronized void checkPermission1000() {
		// Runtime permissions start at API 23; below that, this method does nothing.
		if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ) {
			//권한체크(WRITE_EXTERNAL_STORAGE)
			int permissionCheck = ContextCompat.checkSelfPermission( this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
			if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
				// Request code 1000 is matched in onRequestPermissionsResult. The settings popup
				// below opens right after the request call, without waiting for its result.
				ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1000);
				// 권한 팝업을 설정 하시겠습니까? 팝업 표시
				showPermissionCheckPopup();
			}
		}
	}
	
	/** checkPermission2000 */
	public synchronized void checkPermission2000() {
		// On API 23 and above this depends on the storage permission. Below that, the pending
		// command runs directly, because permissions are granted at install.
		if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ) {
			//권한체크(WRITE_EXTERNAL_STORAGE)
			int permissionCheck = ContextCompat.checkSelfPermission(
					this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
			
			//권한없음
			if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
	
				// Request code 2000 leads to the same grant handling as 1000 in
				// onRequestPermissionsResult.
				ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2000);
	
				// 권한 팝업을 설정 하시겠습니까? 팝업 표시
				showPermissionCheckPopup();
			}
			//권한있음
			else{

				// With the permission already granted, the pending command runs at once, and only
				// "CLOUD" has an effect.
				if( sLcPermissionCommand.equals("CLOUD") ) {
					// Opens DriveTestActivity with CLEAR_TOP.
					goCloudPage();
				}
				// Resets the command, so a later grant does not open the cloud page a second time.
				sLcPermissionCommand = "";
				
				// The expert flag is stored only on this granted path, not in the pre-API-23
				// branch.
				setSharePreferenceStringValue("expert_version_yn", "Y");

			}
		}else {
			//권한있음
			if( sLcPermissionCommand.equals("CLOUD") ) {
				// On old versions the cloud page opens with no permission check.
				goCloudPage();
			}
			// Resets the pending command after use.
			sLcPermissionCommand = "";
		}		
    }

	
    /**
     * Both request codes take the same path. The first grant of the install restarts the app
     * through LauncherActivity; later grants run the pending command. A denial does nothing.
     */
    @Override
    public void onRequestPermissionsResult( int requestCode, String[] permissions, int[] grantResults) {

    	// Codes other than 1000 and 2000 are ignored.
    	switch( requestCode ) {
    	/** Read information for storage */
    	case 1000:
    		// An empty result array, which the platform returns when the request is interrupted,
    		// counts as not granted.
    		if (grantResults.length > 0	&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
    			// Any failure in the grant handling is swallowed without a log.
    			try {

    				// Stores the expert flag as soon as the permission is granted.
    				setSharePreferenceStringValue("expert_version_yn", "Y");
					
    				// 저장소 체크하여 미존재시 다이얼로그 안보여주고 바로 생성해준다.
					String sLcMainFirstLoading = getSharePreferenceStringValue("first_loading");
					// "first_loading" is "Y" only after a first grant. Until then, each grant
					// restarts from the launcher.
					if( !sLcMainFirstLoading.equals("Y") ) {
						// 초기로딩 여부를 첫 실행으로 판단한다.
						setSharePreferenceStringValue("first_loading", "Y");
						
						// CLEAR_TOP removes any activities above an existing LauncherActivity
						// instance, and finish then closes this screen.
						Intent actIntent = new Intent( this, LauncherActivity.class );
						// Clears any activities above an existing launcher instance.
						actIntent.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP );
				        // Starts the launcher before this screen closes.
				        startActivity(actIntent);
				        // Closes this screen so the restart begins from the launcher only.
				        finish();
					}else {

						// A later grant runs the command saved before the request, for example the
						// cloud test button's "CLOUD".
						if( sLcPermissionCommand.equals("CLOUD") ) {
							// Opens the cloud screen for the pending command.
							goCloudPage();
						}
						// Resets the pending command after use.
						sLcPermissionCommand = "";
					}
		        	
    	      	} catch ( Exception fe ) {	
	      		
                } 
    		}
    		// Ends the 1000 case without falling through to 2000.
    		break;
		/** Read information for storage */
		case 2000:
			// Same handling as code 1000.
			if (grantResults.length > 0	&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				// Any failure here is swallowed without a log.
				try {
					// Stores the expert flag as soon as the permission is granted.
					setSharePreferenceStringValue("expert_version_yn", "Y");
					// 저장소 체크하여 미존재시 다이얼로그 안보여주고 바로 생성해준다.
					String sLcMainFirstLoading = getSharePreferenceStringValue("first_loading");
					// The first grant restarts the app, and later grants run the pending command.
					if( !sLcMainFirstLoading.equals("Y") ) {
						// 초기로딩 여부를 첫 실행으로 판단한다.
						setSharePreferenceStringValue("first_loading", "Y");
						
						// Restart target for the first grant.
						Intent actIntent = new Intent( this, LauncherActivity.class );
						// Clears any activities above an existing launcher instance.
						actIntent.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP );
				        // Starts the launcher before this screen closes.
				        startActivity(actIntent);
				        // Closes this screen so the restart begins from the launcher only.
				        finish();
					}else {

						// Runs the pending "CLOUD" command on a later grant.
						if( sLcPermissionCommand.equals("CLOUD") ) {
							// Opens the cloud screen for the pending command.
							goCloudPage();
						}
						// Resets the pending command after use.
						sLcPermissionCommand = "";
					}
		      	} catch ( Exception fe ) {	
	      		
                } 
			}
			// Ends the 2000 case.
			break;
    	} 
    }		
	 
	/** Implement the detailed process. */
	// 웹으로 이동한다.
	public synchronized void goUrl() {
		// Opens ActWebpage with no extras. The engine prefix and keyword it reads here are only
		// fetched, so the page gets its state only from preferences written before this call.
		try {
        	
            // Marks the start of the page navigation in the log.
            Log.i(TAG, ">goUrl start");

			// 웹 검색내용
			String web_search_engine = getSharePreferenceStringValue("web_search_engine");
            // Read but not used; the keyword reaches the page only through preferences.
            String web_keyword = getSharePreferenceStringValue("web_keyword");
	        
			// The explicit outer-class reference is needed inside anonymous listeners; here it is
			// the same as this.
			Intent actIntent = new Intent( ActStart.this, ActWebpage.class );
			// CLEAR_TOP reuses an existing ActWebpage in the task, closing anything above it.
			actIntent.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP );
			// Starts the web page screen.
			startActivity(actIntent);
        	
    	}
    	catch(Exception e) {
            // A failed start is only logged, and the user stays on this screen.
            Log.i(TAG, ">goUrl error : "+e.toString());
    	}
	}

	/**
	 * Stamps the keyword with the current time in milliseconds, as a string, and writes it to the
	 * shared web history. An existing entry with the same title is deleted first, so a repeated
	 * keyword is re-added with the new time instead of being added next to the old entry.
	 */
	public synchronized void setWebRecentKeyword(final String sWebKeyword) {

        /** 최신 히스토리 저장. */
        String currentTime = System.currentTimeMillis()+"";
        
        // Epoch milliseconds currently have 13 digits, so this cut only changes a longer value. It
        // keeps the first 13 characters.
        if( currentTime.length() > 13 ) {
        	// Keeps the first 13 characters of the time string.
        	currentTime = currentTime.substring(0, 13);
        }

    	// A null lookup means the title is new. Matching is by the full title string.
    	if( webManager.getHistoryItemSearchTitle(sWebKeyword) == null ) {
            // A new title is added with the current time.
            webManager.addHistoryItem(sWebKeyword, currentTime);
        }
		else {
            // Delete-then-add refreshes the time of a repeated keyword rather than leaving an
            // older time on it.
            webManager.deleteItemSearchTitle(sWebKeyword);
            // Re-adds the keyword with the fresh time.
            webManager.addHistoryItem(sWebKeyword, currentTime);
        }
	}
	
	/** Implement the detailed process. */
	// 검색후 영상검색 화면을 띄운다
	public synchronized void goSearchAviView() {
	    // MainActivity gets no extras; it relies on the "keyword" preference the callers store
	    // first.
	    Intent intent = new Intent(this, MainActivity.class);
	    // CLEAR_TOP reuses an existing MainActivity, closing anything above it.
	    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	    // Starts the movie list screen.
	    startActivity(intent);
	}
	
	/** Implement the detailed process. */
	// 동영상 키워드를 관리한다.
	public synchronized void setAviRecentKeyword(final String sAviKeyword) {

        /** 최신 히스토리 저장. */
        String currentTime = System.currentTimeMillis()+"";
        
        // Same 13-character cap on the millisecond string as in setWebRecentKeyword.
        if( currentTime.length() > 13 ) {
        	// Keeps the first 13 characters of the time string.
        	currentTime = currentTime.substring(0, 13);
        }

    	// Same refresh rule as the web history, applied to the movie keyword history.
    	if( searchManager.getHistoryItemSearchTitle(sAviKeyword) == null ) {
        	// A new title is added with the current time.
        	searchManager.addHistoryItem(sAviKeyword, currentTime);
        }
		else {
			// An existing title is removed so it can be re-added with the new time.
			searchManager.deleteItemSearchTitle(sAviKeyword);
			// Re-adds the keyword with the fresh time.
			searchManager.addHistoryItem(sAviKeyword, currentTime);
        }
	}
	
	/** Implement the detailed process. */
	// 하나 지운다.
	public synchronized void minusKeyword(final String sMinusKeyword) {


		// The caller has already closed and nulled the movie dialog, so goSearchKeyword builds a
		// new dialog that lists the shortened history.
		searchManager.deleteItemSearchTitle(sMinusKeyword);
		
		goSearchKeyword();
	}
	/** Implement the detailed process. */
	// 웹 하나 지운다.
	public synchronized void minusWebKeyword(final String sMinusWebKeyword) {
		// Deletes from the shared web history, so the keyword also disappears from the YouTube web
		// dialog.
		webManager.deleteItemSearchTitle(sMinusWebKeyword);
		
		// 새로 화면을 구성한다.
		showWebKeywordPopup();
	}
	
	/** Implement the detailed process. */
	// 유튜브 하나 지운다.
	public synchronized void minusYoutubeWebKeyword(final String sMinusWebKeyword) {
		// Uses the same webManager as minusWebKeyword, so both dialogs lose the keyword; only the
		// YouTube web dialog reopens.
		webManager.deleteItemSearchTitle(sMinusWebKeyword);
		
		// 새로 화면을 구성한다.
		showYoutubeKeywordPopup();
	}

	/** Implement the detailed process. */
	// 키워드를 펼처준다.
	public synchronized void goSearchKeyword() {
		// Opens the movie keyword history dialog.
		showAviKeywordPopup();
    }
    
	/** Popup  */
	// 팝업처리.
	public synchronized void showWebKeywordPopup() {

		// Both size branches give the same result: 98% of the screen width and 80% of its height,
		// using integer maths. For a 1080x1920 screen that is 1080*98/100 = 1058 by 1920*4/5 =
		// 1536.
		WindowManager wm;
		int nLcWidth = 0;
		int nLcHeight = 0;
		
		// WindowManager supplies the default display, whose size sets the dialog size.
		wm = (WindowManager)this.getSystemService(Context.WINDOW_SERVICE);
		// Screen width in pixels.
		nLcWidth = wm.getDefaultDisplay().getWidth(); // 실제 화면의 너비
		// Screen height in pixels.
		nLcHeight = wm.getDefaultDisplay().getHeight(); // 실제 화면의 높이

    	// The rows are built only in the constructor. A dialog kept from an earlier show would
    	// list the history as it was then, but every close path nulls the field, so normally a
    	// fresh one is built.
    	if( dlgWebKeywordInfo == null ) {
    		// Builds the dialog and its keyword rows.
    		dlgWebKeywordInfo = new DialogWebKeyword(this);
    	}
    	// 480 pixels is the cut-off, though both branches use the same layout size.
    	if( nLcWidth <= 480 ) {
        	// Narrow screens: 98% width, 80% height.
        	dlgWebKeywordInfo.getWindow().setLayout(nLcWidth*98/100, nLcHeight* 4/5 );
    	}else {
        	// Wider screens: the same 98% width and 80% height.
        	dlgWebKeywordInfo.getWindow().setLayout(nLcWidth*98/100, nLcHeight* 4/5 );
    	}
    	// Shows the web keyword dialog.
    	dlgWebKeywordInfo.show();	
	}
	
	
	/** Popup  */
	// Youtube 팝업처리.
	public synchronized void showYoutubeKeywordPopup() {

		// Same sizing and lazy creation as the web dialog, for the YouTube web history.
		WindowManager wm;
		int nLcWidth = 0;
		int nLcHeight = 0;
		
		// WindowManager supplies the display size.
		wm = (WindowManager)this.getSystemService(Context.WINDOW_SERVICE);
		// Screen width in pixels.
		nLcWidth = wm.getDefaultDisplay().getWidth(); // 실제 화면의 너비
		// Screen height in pixels.
		nLcHeight = wm.getDefaultDisplay().getHeight(); // 실제 화면의 높이

    	// Creates the dialog only when none is held.
    	if( dlgYoutubeKeywordInfo == null ) {
    		// Builds the dialog and its keyword rows.
    		dlgYoutubeKeywordInfo = new DialogYoutubeKeyword(this);
    	}
    	// Both branches give 98% width and 80% height.
    	if( nLcWidth <= 480 ) {
        	// Narrow screens: 98% width, 80% height.
        	dlgYoutubeKeywordInfo.getWindow().setLayout(nLcWidth*98/100, nLcHeight* 4/5 );
    	}else {
        	// Wider screens: the same size.
        	dlgYoutubeKeywordInfo.getWindow().setLayout(nLcWidth*98/100, nLcHeight* 4/5 );
    	}
    	// Shows the YouTube web keyword dialog.
    	dlgYoutubeKeywordInfo.show();	
	}
	
	
	/** Closed  */
	// 팝업처리.
	public synchronized void closeDlgKeyword() {
    	// Closes the web dialog in three steps: dismiss hides it, cancel runs its cancel handling,
    	// and dropping the reference makes the next show rebuild it with current history.
    	if( dlgWebKeywordInfo != null ) {
    		// Hides the dialog.
    		dlgWebKeywordInfo.dismiss();
    	}
    	// The field is still set after dismiss, so cancel also runs.
    	if( dlgWebKeywordInfo != null ) {
    		// Runs the cancel handling.
    		dlgWebKeywordInfo.cancel();
    	}
    	// Only this step clears the field.
    	if( dlgWebKeywordInfo != null ) {
    		// Drops the reference so the next show builds a new dialog.
    		dlgWebKeywordInfo = null;
    	}
	}
	
	
	/** Popup  */
	// 팝업처리.
	public synchronized void showAviKeywordPopup() {

		// Same sizing as the other keyword dialogs. For example, a 720x1280 screen gives 705 by
		// 1024.
		WindowManager wm;
		int nLcWidth = 0;
		int nLcHeight = 0;
		
		// WindowManager supplies the display size.
		wm = (WindowManager)this.getSystemService(Context.WINDOW_SERVICE);
		// Screen width in pixels.
		nLcWidth = wm.getDefaultDisplay().getWidth(); // 실제 화면의 너비
		// Screen height in pixels.
		nLcHeight = wm.getDefaultDisplay().getHeight(); // 실제 화면의 높이

    	// Creates the dialog only when none is held.
    	if( dlgAviKeywordInfo == null ) {
    		// Builds the dialog from searchManager's history.
    		dlgAviKeywordInfo = new DialogAviKeyword(this);
    	}
    	// Both branches give 98% width and 80% height.
    	if( nLcWidth <= 480 ) {
        	// Narrow screens: 98% width, 80% height.
        	dlgAviKeywordInfo.getWindow().setLayout(nLcWidth*98/100, nLcHeight* 4/5 );
    	}else {
        	// Wider screens: the same size.
        	dlgAviKeywordInfo.getWindow().setLayout(nLcWidth*98/100, nLcHeight* 4/5 );
    	}
    	// Shows the movie keyword dialog.
    	dlgAviKeywordInfo.show();	
	}
	
	
	/** Implement the detailed process. */
    // 프로그램을 제거한다.
	public synchronized void destroyProc() {
    	// Releases managers and views, detaches drawables from their image views, and then looks
    	// for this app's own running process. All steps share one try, so the first exception
    	// skips everything after it.
    	try {
            Log.i(TAG, ">destroyProc : 제거처리한다.");
			// The ad view is destroyed only when one is held.
			if( adView != null ) {
		        // Releases the ad view's resources.
		        adView.destroy();
		        // Drops the reference after destroying it.
		        adView = null;
			}

            // Drops the image loader; the recent-row builders then fall back to a fixed icon for
            // "YOUTUBE" items.
            imageLoader = null;     // 이미지 다운로드 처리를 한다.
            // Drops the history manager.
            historyManager = null;

            // Dropping the managers makes any later keyword call on this instance throw, and those
            // throws go into the callers' catches.
            searchManager = null;
            // Drops the shared web history manager.
            webManager = null;
            // Drops the recent items manager.
            recentManager = null;
            
			// setCallback(null) detaches the drawable from its view, so the drawable no longer
			// references this activity. If getDrawable() returns null because no image is set, the
			// NullPointerException skips every later release step.
			ivMainBackground.getDrawable().setCallback(null);
			// Drops the view reference after detaching its drawable.
			ivMainBackground = null;
			
			
			// Detaches the movie button's drawable.
			ibSubStartAvi.getDrawable().setCallback(null);
			// Drops the movie button reference.
			ibSubStartAvi = null;
			
			// Detaches the movie picker's drawable.
			btnStartSelectSpecies.getDrawable().setCallback(null);
			// Drops the movie picker reference.
			btnStartSelectSpecies = null;
			
			// Detaches the cloud button's drawable.
			ibMainTopCloud.getDrawable().setCallback(null);
			// Drops the cloud button reference.
			ibMainTopCloud = null;

			// Detaches the web picker's drawable.
			btnStartWebSelectSpecies.getDrawable().setCallback(null);
			// Drops the web picker reference.
			btnStartWebSelectSpecies = null;
			
			// Detaches the movie delete icon's drawable.
			ibStartAviInputCtDelete.getDrawable().setCallback(null);
			// Drops the movie delete icon reference.
			ibStartAviInputCtDelete = null;
			
			// Detaches the web delete icon's drawable.
			ibStartWebInputCtDelete.getDrawable().setCallback(null);
			// Drops the web delete icon reference.
			ibStartWebInputCtDelete = null;
			
			// Detaches the YouTube web delete icon's drawable.
			ibStartYoutubeWebInputCtDelete.getDrawable().setCallback(null);
			// Drops the YouTube web delete icon reference.
			ibStartYoutubeWebInputCtDelete = null;
			
			// Detaches the movie list icon's drawable.
			ibStartAviInputCtList.getDrawable().setCallback(null);
			// Drops the movie list icon reference.
			ibStartAviInputCtList = null;
			
			// Detaches the web list icon's drawable.
			ibStartWebInputCtList.getDrawable().setCallback(null);
			// Drops the web list icon reference.
			ibStartWebInputCtList = null;
			
			// Detaches the YouTube web list icon's drawable.
			ibStartYoutubeWebInputCtList.getDrawable().setCallback(null);
			// Drops the YouTube web list icon reference.
			ibStartYoutubeWebInputCtList = null;
			
			// Detaches the movie title image's drawable.
			ibTitleStartAvi.getDrawable().setCallback(null);
			// Drops the movie title image reference.
			ibTitleStartAvi = null;
			
			// Detaches the web title image's drawable.
			ibTitleStartWeb.getDrawable().setCallback(null);
			// Drops the web title image reference.
			ibTitleStartWeb = null;
			
			// Detaches the history button's drawable.
			ibSubStartHistory.getDrawable().setCallback(null);
			// Drops the history button reference.
			ibSubStartHistory = null;
			
			// Detaches the web search icon's drawable.
			ibStartWebSearch.getDrawable().setCallback(null);
			// Drops the web search icon reference.
			ibStartWebSearch = null;
			
			// Detaches the note list button's drawable.
			ibSubStartNote.getDrawable().setCallback(null);
			// Drops the note list button reference.
			ibSubStartNote = null;
			
			// Detaches the new-note button's drawable.
			ibSubStartNoteAdd.getDrawable().setCallback(null);
			// Drops the new-note button reference.
			ibSubStartNoteAdd = null;
			
			// Detaches the web favourites button's drawable.
			ibSubStartFavoritesWeb.getDrawable().setCallback(null);
			// Drops the web favourites button reference.
			ibSubStartFavoritesWeb = null;
			
			// Detaches the YouTube web favourites button's drawable.
			ibSubStartFavoritesYoutubeWeb.getDrawable().setCallback(null);
			// Drops the YouTube web favourites button reference.
			ibSubStartFavoritesYoutubeWeb = null;
			
			// Detaches the movie search button's drawable.
			ibSubStartAviSearch.getDrawable().setCallback(null);
			// Drops the movie search button reference.
			ibSubStartAviSearch = null;
			
			// Detaches the web search button's drawable.
			ibSubStartWebSearch.getDrawable().setCallback(null);
			// Drops the web search button reference.
			ibSubStartWebSearch = null;
			
			// Detaches the YouTube web search button's drawable.
			ibSubStartYoutubeWebSearch.getDrawable().setCallback(null);
			// Drops the YouTube web search button reference.
			ibSubStartYoutubeWebSearch = null;			


		    // The edit fields are only dereferenced; they hold no drawable callback to clear.
		    etStartAviKeyword = null;
		    // Drops the web field reference.
		    etStartWebKeyword = null; 
		    
		    // Drops the movie label reference.
		    tvStartAviKeyword = null;
		    // Drops the web label reference.
		    tvStartWebKeyword = null;
			
			
			// Only the references are dropped. A dialog that is still showing is not dismissed
			// here.
			dlgAviKeywordInfo = null;
			// Drops the web dialog reference.
			dlgWebKeywordInfo = null;
			// Later log calls in this method pass this null tag.
			TAG = null;
			
	    	// Drops the root layout reference.
	    	mstLayout = null;
    	    // Drops the first recent slot.
    	    llAddHistoryMovie1 = null;
    	    // Drops the second recent slot.
    	    llAddHistoryMovie2 = null;
    	    // Drops the third recent slot.
    	    llAddHistoryMovie3 = null;
    	    // Drops the memo slot.
    	    llAddHistoryMemo = null;
    	    // Drops the exit dialog reference.
    	    dlgFinishInfo = null;
    	    // Drops the cloud dialog reference.
    	    dlgGoogleBrIpjang = null;
    	    
    	    
    	    
			//활성화된 어플리케이션 리스트를 가져오는 부분
			ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
			// Process names are compared against this package name.
			String myPackageName = getPackageName();

			// The OS level chooses between the two branches below.
			int    nLcOsVersion = Build.VERSION.SDK_INT;
	        // Logs the OS level before the branch.
	        Log.i(TAG, ">onDestroy 메모리 정리를 한다 : onDestroy : "+nLcOsVersion);


			// FROYO is API 8. Below it, restartPackage is called with no process scan.
			if(nLcOsVersion<Build.VERSION_CODES.FROYO) {
				// Pre-API-8 path.
				am.restartPackage(myPackageName);
			}else {
			    // If getRunningAppProcesses returns null, the loop throws and the outer catch logs
			    // it.
			    for (ActivityManager.RunningAppProcessInfo p: am.getRunningAppProcesses()) {
			    	// Only a process named exactly like the package matches; a separate process
			    	// with a suffixed name does not.
			    	if (p.processName.equals(myPackageName)) {
			    		// This assignment changes only the returned info object.
			    		p.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_EMPTY;
			    		// Called for the first match only.
			    		am.restartPackage(myPackageName);
			    		// Returns at the first match, so at most one call is made.
			    		return;
			    	}
			    }
			}
			
    	}
    	catch(Exception e) {
            // Any exception here ends cleanup early and is only logged.
            Log.i(TAG, ">destroyProc : "+e.toString());
    	}
	}
				
	/** Closed  */
	// 팝업처리.
	public synchronized void closeAviDlgKeyword() {
    	// Same three-step close as closeDlgKeyword, for the movie keyword dialog.
    	if( dlgAviKeywordInfo != null ) {
    		// Hides the dialog.
    		dlgAviKeywordInfo.dismiss();
    	}
    	// The field is still set after dismiss, so cancel also runs.
    	if( dlgAviKeywordInfo != null ) {
    		// Runs the cancel handling.
    		dlgAviKeywordInfo.cancel();
    	}
    	// Only this step clears the field.
    	if( dlgAviKeywordInfo != null ) {
    		// Drops the reference so the next show rebuilds the list.
    		dlgAviKeywordInfo = null;
    	}
	}
	
	// Triggered when the keydown occurs
    // 키 눌림이 발생하였을때 호출된다.
	public synchronized boolean keyDownProc(final int keyCode, final KeyEvent event) {

	    // Back is the only key handled. Every other key returns false and reaches the framework.
	    if(keyCode == KeyEvent.KEYCODE_BACK){
	        // Logs the back press.
	        Log.i(TAG, ">keyDownProc 뒤로버튼이 클릭되었다.");

	        // 종료 팝업창을 띄운다.
			showFinishPopup();

	        // The exit dialog's finish button is the only shown path that closes the activity from
	        // here.
	        return true;
	    }
		// Not handled here.
		return false;
		    	 
	}
	
	/** 유튜브 */
	// Youtube
	class DialogYoutubeKeyword  extends Dialog implements android.view.View.OnClickListener{
		
		/**
		 * Title view; the window title is set to the same text.
		 */
		TextView		tvTopPopupTitle = null;
		
        /**
         * Scroll container of the keyword rows; it is only looked up.
         */
        ScrollView      svSubMainKeyword;
        /**
         * Rows are appended here, one per keyword returned by webManager, in the order returned.
         */
        LinearLayout    llSubMainAddKeywordBody;
        
		/**
		 * Builds the title, close handler and one row per web history keyword. Each row offers a
		 * YouTube search, a web search and a delete button, and the rows are built only here.
		 */
		public DialogYoutubeKeyword(final Activity activity) {
			// Applies the custom dialog style.
			super(activity, R.style.CustomAlertDialog);
	        // Title is the recent keyword string plus " (Youtube web)".
	        String sTopTitle = getResources().getString(R.string.recent_search_keyword) + " (Youtube web)";
			// Sets the window title.
			setTitle(sTopTitle);
			// All three keyword dialogs inflate this layout and differ only in title, row layout
			// and data source.
			setContentView(R.layout.alert_main_keyword_info);
			
	        // 타이틀
	        tvTopPopupTitle       = (TextView)findViewById(R.id.tvTopPopupTitle);
	        // Shows the title in the layout's own title view.
	        tvTopPopupTitle.setText(sTopTitle);
	        
			// Close icon at the top of the popup.
			ImageView ibTopPopupClose = (ImageView) findViewById(R.id.ibTopPopupClose);
			
			// The close handler acts on any touch event with no action check, so the first
			// ACTION_DOWN already closes the dialog.
			ibTopPopupClose.setOnTouchListener(new android.view.View.OnTouchListener(){
	    		// Runs on every touch event of the close icon.
	    		public boolean onTouch(View v, android.view.MotionEvent event){
	    			// Errors are logged, and the touch is still consumed.
	    			try	{
						// dismiss hides the dialog, cancel runs its cancel handling, and nulling
						// the field makes showYoutubeKeywordPopup build a fresh dialog next time.
						if( dlgYoutubeKeywordInfo != null ) {
							// Hides the dialog.
							dlgYoutubeKeywordInfo.dismiss();
						}
						// The field is still set after dismiss, so cancel also runs.
						if( dlgYoutubeKeywordInfo != null ) {
							// Runs the cancel handling.
							dlgYoutubeKeywordInfo.cancel();
						}
						// Only this step clears the field.
						if( dlgYoutubeKeywordInfo != null ) {
							// Drops the reference.
							dlgYoutubeKeywordInfo = null;
						}
	    				
	    			}catch(Exception ww) {	
	       	            // Logs the failure.
	       	            Log.i(TAG, ">onTouch error : "+ww.toString());
	    			}
		    		// Returning true consumes the whole gesture.
		    		return true;
	    		}});
			
			 // Recent field that has not yet been registered is added.
			// 아직 등록하지 않은 최근 항목을 추가한다.
	        svSubMainKeyword        = (ScrollView) DialogYoutubeKeyword.this.findViewById(R.id.svSubMainKeyword );
	        // Rows go into this body.
	        llSubMainAddKeywordBody   = (LinearLayout) DialogYoutubeKeyword.this.findViewById(R.id.llSubMainAddKeywordBody );

	        
	        // Reads the shared web history with an empty argument; each returned item becomes one
	        // row.
	        List<WebItem> historyItems = webManager.getHistoryItems("");
            // An empty history leaves the body empty.
            for (int i=0; i<historyItems.size(); i++)
            {
                // Captured by the row's listeners, so each row acts on its own keyword.
                String sOneKeyword = historyItems.get(i).getSearchTitle();
                
                // parent view
    			View ToViewLcGallery = getLayoutInflater().inflate(R.layout.unit_main_keyword_youtube_web, null);
    			
    			// Whole row area; it gets the tap handler.
    			LinearLayout llListOneKeyword = (LinearLayout) ToViewLcGallery.findViewById(R.id.llListOneKeyword);
    			// The tag is an empty string on every row.
    			llListOneKeyword.setTag(  "" );
    			// Highlights the row on ACTION_DOWN and restores white on cancel. On ACTION_UP it
    			// closes the dialog, puts the keyword into the YouTube web field and preferences,
    			// and opens the YouTube page. The keyword is not re-stamped in history on this
    			// path.
    			llListOneKeyword.setOnTouchListener(new android.view.View.OnTouchListener(){
    	    		// Runs for every touch event on the row.
    	    		public boolean onTouch(View v, android.view.MotionEvent event){
    	    			// Errors are logged, and the touch is still consumed.
    	    			try	{
        	       	            // Logs the start of touch handling.
        	       	            Log.i(TAG, ">onTouch : 터치 이벤트를 처리하기 시작한다.");
        	       	         	// The touched view is the row itself.
        	       	         	LinearLayout llLcReviewEnterUnit = (LinearLayout)v;
    	    				 	
    		 		        	// 컨트롤 색상
    	  		        	if( event.getAction() == MotionEvent.ACTION_DOWN ) 
    	  		        	{		        		
    	  			        	// Pressed colour for the row.
    	  			        	llLcReviewEnterUnit.setBackgroundColor(Color.parseColor("#FF99FFFF"));
    	  		        	}
    	  		        	// A cancelled gesture restores the white background and starts
    	  		        	// nothing.
    	  		        	if( event.getAction() == MotionEvent.ACTION_CANCEL ) 
    	  		        	{		        		
    	  			        	// White background again.
    	  			        	llLcReviewEnterUnit.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
    	  		        	}
    	  		        	
    		  	               // The action runs only when the finger lifts inside the gesture.
    		  	               if( event.getAction() == MotionEvent.ACTION_UP ) {
		  	                    	// 컨트롤 색상
	  		        				llLcReviewEnterUnit.setBackgroundColor(Color.parseColor("#FFFFFFFF"));

	  	                				// Closes the dialog before leaving the screen.
	  	                				if( dlgYoutubeKeywordInfo != null ) {
	  	                					// Hides the dialog.
	  	                					dlgYoutubeKeywordInfo.dismiss();
	  	                				}
	  	                				// The field is still set after dismiss, so cancel also
	  	                				// runs.
	  	                				if( dlgYoutubeKeywordInfo != null ) {
	  	                					// Runs the cancel handling.
	  	                					dlgYoutubeKeywordInfo.cancel();
	  	                				}
	  	                				// Only this step clears the field.
	  	                				if( dlgYoutubeKeywordInfo != null ) {
	  	                					// Drops the reference.
	  	                					dlgYoutubeKeywordInfo = null;
	  	                				}
	  	                				
        	 	 	                	// 입력항목을 가져온다.
                	            	etStartYoutubeWebKeyword.setText(sOneKeyword);
                	            	// 검색내용을 저장한다.
                	                setSharePreferenceStringValue("youtube_keyword", sOneKeyword);				// 검색창 키워드
                                	// 웹 검색   link 여부
                	                setSharePreferenceStringValue("web_search_yn", "Y");
                	                
                                    // This read has no effect on the next call.
                                    String sWebSearchYn = getSharePreferenceStringValue("web_search_yn");
								    // Opens the YouTube page with the keyword stored above.
								    goYoutubeSearch();
		  	               }
    	    			}catch(Exception ww) {	
    	       	            // Logs the failure.
    	       	            Log.i(TAG, ">onTouch error : "+ww.toString());
    	    			}
    		    		// Consumes the gesture.
    		    		return true;
    	    		}});
    			
    			// Keyword label of the row.
    			TextView lbUnKeyword = (TextView) ToViewLcGallery.findViewById(R.id.tvUnKeyword);
    			// Dark grey text.
    			lbUnKeyword.setTextColor(Color.parseColor("#333333"));
    			// 16 density-independent pixels.
    			lbUnKeyword.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);       // 키워드 글자크기를 조절한다.
    			// Minimum height in pixels.
    			lbUnKeyword.setMinimumHeight(13);
    			// Long keywords are cut at the end with an ellipsis.
    			lbUnKeyword.setEllipsize(TextUtils.TruncateAt.END);
    			// Exactly one line.
    			lbUnKeyword.setLines(1);
    			// Shows the keyword.
    			lbUnKeyword.setText(sOneKeyword);

    	        // 동영상 검색
    	        final ImageView ibUnitYoutubeWebSearch = (ImageView) ToViewLcGallery.findViewById(R.id.ibUnitYoutubeWebSearch);
    	        // Keeps the YouTube search icon's aspect ratio.
    	        ibUnitYoutubeWebSearch.setAdjustViewBounds(true);
    	        
    	        // Acts only on ACTION_UP. It stores "youtube_keyword" and opens the YouTube page
    	        // without touching "web_search_yn" first; goYoutubeSearch sets that flag itself.
    	        ibUnitYoutubeWebSearch.setOnTouchListener(new android.view.View.OnTouchListener(){
    	    		// Runs for every touch event on the icon.
    	    		public boolean onTouch(View v, android.view.MotionEvent event){
    	    			// Errors are logged, and the touch is still consumed.
    	    			try	{
    	          	      
    		               // Only the lift runs the search.
    		               if( event.getAction() == MotionEvent.ACTION_UP ) 
    		               {
	  	                				// Closes the dialog first.
	  	                				if( dlgYoutubeKeywordInfo != null ) {
	  	                					// Hides the dialog.
	  	                					dlgYoutubeKeywordInfo.dismiss();
	  	                				}
	  	                				// The field is still set after dismiss, so cancel also
	  	                				// runs.
	  	                				if( dlgYoutubeKeywordInfo != null ) {
	  	                					// Runs the cancel handling.
	  	                					dlgYoutubeKeywordInfo.cancel();
	  	                				}
	  	                				// Only this step clears the field.
	  	                				if( dlgYoutubeKeywordInfo != null ) {
	  	                					// Drops the reference.
	  	                					dlgYoutubeKeywordInfo = null;
	  	                				}
	  	                				
	  	                				// 입력항목을 가져온다.
		            	  	            etStartYoutubeWebKeyword.setText(sOneKeyword);
		            	  	            // 검색내용을 저장한다.
		            	  	            setSharePreferenceStringValue("youtube_keyword", sOneKeyword);				// 검색창 키워드
		            	                // goYoutubeSearch reads the stored keyword back, so the
		            	                // store above must come first.
		            	                goYoutubeSearch(); 				// youtube 검색
		  	               }
    	    			}catch(Exception ww) {	
    	       	            // Logs the failure.
    	       	            Log.i(TAG, ">onTouch error : "+ww.toString());
    	    			}
    		    		// Consumes the gesture.
    		    		return true;
    	    		}});
    	        
    	        // 웹 검색
    	        final ImageView ibUnitWebSearch = (ImageView) ToViewLcGallery.findViewById(R.id.ibUnitWebSearch);
    	        // Keeps the web search icon's aspect ratio.
    	        ibUnitWebSearch.setAdjustViewBounds(true);
    	        
    	        // Acts only on ACTION_UP. It stores the keyword as "web_keyword", sets
    	        // "web_search_yn" to "Y", and opens the page through goUrl with the last stored
    	        // engine prefix.
    	        ibUnitWebSearch.setOnTouchListener(new android.view.View.OnTouchListener(){
    	    		// Runs for every touch event on the icon.
    	    		public boolean onTouch(View v, android.view.MotionEvent event){
    	    			// Errors are logged, and the touch is still consumed.
    	    			try	{
    	          	      
    		               // Only the lift runs the search.
    		               if( event.getAction() == MotionEvent.ACTION_UP ) 
    		               {
	  	                				// Closes the dialog first.
	  	                				if( dlgYoutubeKeywordInfo != null ) {
	  	                					// Hides the dialog.
	  	                					dlgYoutubeKeywordInfo.dismiss();
	  	                				}
	  	                				// The field is still set after dismiss, so cancel also
	  	                				// runs.
	  	                				if( dlgYoutubeKeywordInfo != null ) {
	  	                					// Runs the cancel handling.
	  	                					dlgYoutubeKeywordInfo.cancel();
	  	                				}
	  	                				// Only this step clears the field.
	  	                				if( dlgYoutubeKeywordInfo != null ) {
	  	                					// Drops the reference.
	  	                					dlgYoutubeKeywordInfo = null;
	  	                				}
	  	                				
	  	                				// 입력항목을 가져온다.
		            	  	            etStartYoutubeWebKeyword.setText(sOneKeyword);
		            	  	            // 검색내용을 저장한다.
		            	  	            setSharePreferenceStringValue("web_keyword", sOneKeyword);				// 검색창 키워드
		            	  	            // Setting the flag makes the check below choose goUrl.
		            	  	            setSharePreferenceStringValue("web_search_yn", "Y");
		            	  	            // 웹 검색 화면 열기
		            	  	            String sGoWebSearch  = getSharePreferenceStringValue("web_search_yn");
		            	  	            // Compares the flag just written.
		            	  	            if( sGoWebSearch.equals("Y") ) {
			            	  	            // Opens ActWebpage.
			            	  	            goUrl();
		            	  	            }else {
		            	  	            	// Engine-choice path.
		            	  	            	goWebSearch();
		            	  	            }
		  	               }
    	    			}catch(Exception ww) {	
    	       	            // Logs the failure.
    	       	            Log.i(TAG, ">onTouch error : "+ww.toString());
    	    			}
    		    		// Consumes the gesture.
    		    		return true;
    	    		}});
    	        
    	        // 검색어를 지운다.
    	        final ImageView ibUnitKeywordDelete = (ImageView) ToViewLcGallery.findViewById(R.id.ibUnitKeywordDelete);
    	        // Keeps the delete icon's aspect ratio.
    	        ibUnitKeywordDelete.setAdjustViewBounds(true);
    	        
    	        // On ACTION_UP the dialog is closed and nulled first, so minusYoutubeWebKeyword
    	        // can open a newly built dialog without the deleted keyword.
    	        ibUnitKeywordDelete.setOnTouchListener(new android.view.View.OnTouchListener(){
    	    		// Runs for every touch event on the icon.
    	    		public boolean onTouch(View v, android.view.MotionEvent event){
    	    			// Errors are logged, and the touch is still consumed.
    	    			try	{
    	          	      
    		               // Only the lift deletes.
    		               if( event.getAction() == MotionEvent.ACTION_UP ) 
    		               {
	  	                				// Closes the dialog first.
	  	                				if( dlgYoutubeKeywordInfo != null ) {
	  	                					// Hides the dialog.
	  	                					dlgYoutubeKeywordInfo.dismiss();
	  	                				}
	  	                				// The field is still set after dismiss, so cancel also
	  	                				// runs.
	  	                				if( dlgYoutubeKeywordInfo != null ) {
	  	                					// Runs the cancel handling.
	  	                					dlgYoutubeKeywordInfo.cancel();
	  	                				}
	  	                				// Only this step clears the field.
	  	                				if( dlgYoutubeKeywordInfo != null ) {
	  	                					// Drops the reference.
	  	                					dlgYoutubeKeywordInfo = null;
	  	                				}
	  	                				
		            	  	            // Deletes from the shared web history and reopens this
		            	  	            // dialog.
		            	  	            minusYoutubeWebKeyword(sOneKeyword);
		  	               }
    	    			}catch(Exception ww) {	
    	       	            // Logs the failure.
    	       	            Log.i(TAG, ">onTouch error : "+ww.toString());
    	    			}
    		    		// Consumes the gesture.
    		    		return true;
    	    		}});
    	        
    			// 항목 추가
    	        llSubMainAddKeywordBody.addView(ToViewLcGallery);	                
            }

		}

		/**
		 * Satisfies the listener interface with an empty body.
		 */
		public void onClick(final View v) {

		}
		
		// 눌림이 발생했을때를 처리한다.
		@Override
		public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		    // Back closes the dialog and drops it. Every key returns true, so no key reaches the
		    // activity while this dialog has focus.
		    if(keyCode == KeyEvent.KEYCODE_BACK){
    			// Hides the dialog.
    			if( dlgYoutubeKeywordInfo != null ) {
    				dlgYoutubeKeywordInfo.dismiss();
    			}
    			// The field is still set after dismiss, so cancel also runs.
    			if( dlgYoutubeKeywordInfo != null ) {
    				// Runs the cancel handling.
    				dlgYoutubeKeywordInfo.cancel();
    			}
    			// Only this step clears the field.
    			if( dlgYoutubeKeywordInfo != null ) {
    				// Drops the reference.
    				dlgYoutubeKeywordInfo = null;
    			}
				// Back is consumed.
				return true;			
	        }
	        // Other keys are consumed too.
	        return true;
		    	 
		}

	}
	
	/**  웹 검색 */
	// Web
	class DialogWebKeyword extends Dialog implements android.view.View.OnClickListener{
		
		/**
		 * Title view; the window title is set to the same text.
		 */
		TextView		tvTopPopupTitle = null;
		
        /**
         * Scroll container of the rows.
         */
        ScrollView      svSubMainKeyword;
        /**
         * Rows are appended here in the order webManager returns them.
         */
        LinearLayout    llSubMainAddKeywordBody;
        
		/**
		 * Lists the same shared web history as DialogYoutubeKeyword, with a different row layout.
		 * A row tap follows the current "web_search_yn" flag, and the buttons search the web,
		 * search YouTube or delete.
		 */
		public DialogWebKeyword(final Activity activity) {
			// Applies the custom dialog style.
			super(activity, R.style.CustomAlertDialog);
	        // Title is the recent keyword string plus " (Web)".
	        String sTopTitle = getResources().getString(R.string.recent_search_keyword) + " (Web)";
			// Sets the window title.
			setTitle(sTopTitle);
			// Same popup layout as the other keyword dialogs.
			setContentView(R.layout.alert_main_keyword_info);
			
	        // 타이틀
	        tvTopPopupTitle       = (TextView)findViewById(R.id.tvTopPopupTitle);
	        // Shows the title in the layout's title view.
	        tvTopPopupTitle.setText(sTopTitle);
	        
			// Close icon.
			ImageView ibTopPopupClose = (ImageView) findViewById(R.id.ibTopPopupClose);
			
			// Closes on the first touch event of any kind.
			ibTopPopupClose.setOnTouchListener(new android.view.View.OnTouchListener(){
	    		// Runs on every touch event.
	    		public boolean onTouch(View v, android.view.MotionEvent event){
	    			// Errors are logged, and the touch is still consumed.
	    			try	{
						// Three-step close: dismiss, cancel, then null the field.
						if( dlgWebKeywordInfo != null ) {
							// Hides the dialog.
							dlgWebKeywordInfo.dismiss();
						}
						// The field is still set after dismiss, so cancel also runs.
						if( dlgWebKeywordInfo != null ) {
							// Runs the cancel handling.
							dlgWebKeywordInfo.cancel();
						}
						// Only this step clears the field.
						if( dlgWebKeywordInfo != null ) {
							// Drops the reference.
							dlgWebKeywordInfo = null;
						}
	    				
	    			}catch(Exception ww) {	
	       	            // Logs the failure.
	       	            Log.i(TAG, ">onTouch error : "+ww.toString());
	    			}
		    		// Consumes the gesture.
		    		return true;
	    		}});
			
			 // Recent field that has not yet been registered is added.
			// 아직 등록하지 않은 최근 항목을 추가한다.
	        svSubMainKeyword        = (ScrollView) DialogWebKeyword.this.findViewById(R.id.svSubMainKeyword );
	        // Rows go into this body.
	        llSubMainAddKeywordBody   = (LinearLayout) DialogWebKeyword.this.findViewById(R.id.llSubMainAddKeywordBody );

	        
	        // Same source and empty argument as the YouTube web dialog, so both dialogs list the
	        // same keywords.
	        List<WebItem> historyItems = webManager.getHistoryItems("");
            // An empty history gives an empty list.
            for (int i=0; i<historyItems.size(); i++)
            {
                // Each row captures its own keyword.
                String sOneKeyword = historyItems.get(i).getSearchTitle();
                
                // parent view
    			View ToViewLcGallery = getLayoutInflater().inflate(R.layout.unit_main_web_keyword, null);
    			
    			// Whole row area.
    			LinearLayout llListOneKeyword = (LinearLayout) ToViewLcGallery.findViewById(R.id.llListOneKeyword);
    			// Empty-string tag on every row.
    			llListOneKeyword.setTag(  "" );
    			// Unlike the row in the YouTube web dialog, this tap leaves "web_search_yn" as it
    			// is. A stored "Y" opens the page directly; anything else goes to the engine
    			// choice, which then stores "Y".
    			llListOneKeyword.setOnTouchListener(new android.view.View.OnTouchListener(){
    	    		// Runs for every touch event.
    	    		public boolean onTouch(View v, android.view.MotionEvent event){
    	    			// Errors are logged, and the touch is still consumed.
    	    			try	{
        	       	            // Logs the start of touch handling.
        	       	            Log.i(TAG, ">onTouch : 터치 이벤트를 처리하기 시작한다.");
        	            // 선택된 항목
        	       	         	LinearLayout llLcReviewEnterUnit = (LinearLayout)v;
    	    				 	
    		 		        	// 컨트롤 색상
    	  		        	if( event.getAction() == MotionEvent.ACTION_DOWN ) 
    	  		        	{		        		
    	  			        	// Pressed colour for the row.
    	  			        	llLcReviewEnterUnit.setBackgroundColor(Color.parseColor("#FF99FFFF"));
    	  		        	}
    	  		        	// A cancelled gesture restores white and starts nothing.
    	  		        	if( event.getAction() == MotionEvent.ACTION_CANCEL ) 
    	  		        	{		        		
    	  			        	// White background again.
    	  			        	llLcReviewEnterUnit.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
    	  		        	}
    	  		        	
    		  	               // The action runs on the lift.
    		  	               if( event.getAction() == MotionEvent.ACTION_UP ) {
		  	                    	// 컨트롤 색상
	  		        				llLcReviewEnterUnit.setBackgroundColor(Color.parseColor("#FFFFFFFF"));

	  	                				// Closes the dialog before navigating.
	  	                				if( dlgWebKeywordInfo != null ) {
	  	                					// Hides the dialog.
	  	                					dlgWebKeywordInfo.dismiss();
	  	                				}
	  	                				// The field is still set after dismiss, so cancel also
	  	                				// runs.
	  	                				if( dlgWebKeywordInfo != null ) {
	  	                					// Runs the cancel handling.
	  	                					dlgWebKeywordInfo.cancel();
	  	                				}
	  	                				// Only this step clears the field.
	  	                				if( dlgWebKeywordInfo != null ) {
	  	                					// Drops the reference.
	  	                					dlgWebKeywordInfo = null;
	  	                				}
	  	                				
        	 	 	                	// 입력항목을 가져온다.
                	            	etStartWebKeyword.setText(sOneKeyword);
                	            	// 검색내용을 저장한다.
                	                setSharePreferenceStringValue("web_keyword", sOneKeyword);				// 검색창 키워드
                                	// 웹 검색   link 여부
                                    String sWebSearchYn = getSharePreferenceStringValue("web_search_yn");
                                    // web 검색 link인 경우
                                  	if( sWebSearchYn.equals("Y") ) {
                                  		// Direct page open with the last engine prefix.
                                  		goUrl();
                                  	}else {
                                  		// Engine choice, or Google for non-"ko" languages.
                                  		goWebSearch();
                                  	}
		  	               }
    	    			}catch(Exception ww) {	
    	       	            // Logs the failure.
    	       	            Log.i(TAG, ">onTouch error : "+ww.toString());
    	    			}
    		    		// Consumes the gesture.
    		    		return true;
    	    		}});
    			
    			// Keyword label.
    			TextView lbUnKeyword = (TextView) ToViewLcGallery.findViewById(R.id.tvUnKeyword);
    			// Dark grey text.
    			lbUnKeyword.setTextColor(Color.parseColor("#333333"));
    			// 16 density-independent pixels.
    			lbUnKeyword.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);       // 키워드 글자크기를 조절한다.
    			// Minimum height in pixels.
    			lbUnKeyword.setMinimumHeight(13);
    			// Ellipsis at the end of long keywords.
    			lbUnKeyword.setEllipsize(TextUtils.TruncateAt.END);
    			// One line.
    			lbUnKeyword.setLines(1);
    			// Shows the keyword.
    			lbUnKeyword.setText(sOneKeyword);

    	        // 일반검색
    	        final ImageView ibUnitWebSearch = (ImageView) ToViewLcGallery.findViewById(R.id.ibUnitWebSearch);
    	        // Keeps the web search icon's aspect ratio.
    	        ibUnitWebSearch.setAdjustViewBounds(true);
    	        
    	        // Always opens the page directly. The flag is set to "Y" and goUrl is called,
    	        // without going through the engine choice.
    	        ibUnitWebSearch.setOnTouchListener(new android.view.View.OnTouchListener(){
    	    		// Runs for every touch event.
    	    		public boolean onTouch(View v, android.view.MotionEvent event){
    	    			// Errors are logged, and the touch is still consumed.
    	    			try	{
    	          	      
    		               // Only the lift runs the search.
    		               if( event.getAction() == MotionEvent.ACTION_UP ) 
    		               {
	  	                				// Closes the dialog first.
	  	                				if( dlgWebKeywordInfo != null ) {
	  	                					// Hides the dialog.
	  	                					dlgWebKeywordInfo.dismiss();
	  	                				}
	  	                				// The field is still set after dismiss, so cancel also
	  	                				// runs.
	  	                				if( dlgWebKeywordInfo != null ) {
	  	                					// Runs the cancel handling.
	  	                					dlgWebKeywordInfo.cancel();
	  	                				}
	  	                				// Only this step clears the field.
	  	                				if( dlgWebKeywordInfo != null ) {
	  	                					// Drops the reference.
	  	                					dlgWebKeywordInfo = null;
	  	                				}
	  	                				
	  	                				// 입력항목을 가져온다.
		            	  	            etStartWebKeyword.setText(sOneKeyword);
		            	  	            // 검색내용을 저장한다.
		            	  	            setSharePreferenceStringValue("web_keyword", sOneKeyword);				// 검색창 키워드
		            	  	            // Stored so later web searches also skip the engine
		            	  	            // choice.
		            	  	            setSharePreferenceStringValue("web_search_yn", "Y");
		            	                // web 일반검색
		            	                    goUrl();
		  	               }
    	    			}catch(Exception ww) {	
    	       	            // Logs the failure.
    	       	            Log.i(TAG, ">onTouch error : "+ww.toString());
    	    			}
    		    		// Consumes the gesture.
    		    		return true;
    	    		}});
    	        
    	        // Youtube web 동영상 검색
    	        final ImageView ibUnitAviWebSearch = (ImageView) ToViewLcGallery.findViewById(R.id.ibUnitAviWebSearch);
    	        // Keeps the YouTube icon's aspect ratio.
    	        ibUnitAviWebSearch.setAdjustViewBounds(true);
    	        
    	        // Puts the keyword into the web field but stores it as "youtube_keyword", then
    	        // opens the YouTube page.
    	        ibUnitAviWebSearch.setOnTouchListener(new android.view.View.OnTouchListener(){
    	    		// Runs for every touch event.
    	    		public boolean onTouch(View v, android.view.MotionEvent event){
    	    			// Errors are logged, and the touch is still consumed.
    	    			try	{
    	          	      
    		               // Only the lift runs the search.
    		               if( event.getAction() == MotionEvent.ACTION_UP ) 
    		               {
	  	                				// Closes the dialog first.
	  	                				if( dlgWebKeywordInfo != null ) {
	  	                					// Hides the dialog.
	  	                					dlgWebKeywordInfo.dismiss();
	  	                				}
	  	                				// The field is still set after dismiss, so cancel also
	  	                				// runs.
	  	                				if( dlgWebKeywordInfo != null ) {
	  	                					// Runs the cancel handling.
	  	                					dlgWebKeywordInfo.cancel();
	  	                				}
	  	                				// Only this step clears the field.
	  	                				if( dlgWebKeywordInfo != null ) {
	  	                					// Drops the reference.
	  	                					dlgWebKeywordInfo = null;
	  	                				}
	  	                				
	  	                				// 입력항목을 가져온다.
		            	  	            etStartWebKeyword.setText(sOneKeyword);		// 검색창 키워드
		            	  	            // 검색내용을 저장한다.
		            	  	            setSharePreferenceStringValue("youtube_keyword", sOneKeyword);  	// 연관 영상 검색어
	                                    // goYoutubeSearch also writes this same value.
	                                    setSharePreferenceStringValue("web_search_yn", "Y");				// Youtube에서 검색을 한다.
	                                    
		            	                // This read has no effect on the next call.
		            	                String sWebSearchYn = getSharePreferenceStringValue("web_search_yn");
									    // Opens the YouTube page using the stored keyword.
									    goYoutubeSearch();
		  	               }
    	    			}catch(Exception ww) {	
    	       	            // Logs the failure.
    	       	            Log.i(TAG, ">onTouch error : "+ww.toString());
    	    			}
    		    		// Consumes the gesture.
    		    		return true;
    	    		}});
    	        
    	        // 검색어를 지운다.
    	        final ImageView ibUnitKeywordDelete = (ImageView) ToViewLcGallery.findViewById(R.id.ibUnitKeywordDelete);
    	        // Keeps the delete icon's aspect ratio.
    	        ibUnitKeywordDelete.setAdjustViewBounds(true);
    	        
    	        // Closes and nulls the dialog, then minusWebKeyword deletes the keyword and opens
    	        // a rebuilt web dialog.
    	        ibUnitKeywordDelete.setOnTouchListener(new android.view.View.OnTouchListener(){
    	    		// Runs for every touch event.
    	    		public boolean onTouch(View v, android.view.MotionEvent event){
    	    			// Errors are logged, and the touch is still consumed.
    	    			try	{
    	          	      
    		               // Only the lift deletes.
    		               if( event.getAction() == MotionEvent.ACTION_UP ) 
    		               {
	  	                				// Closes the dialog first.
	  	                				if( dlgWebKeywordInfo != null ) {
	  	                					// Hides the dialog.
	  	                					dlgWebKeywordInfo.dismiss();
	  	                				}
	  	                				// The field is still set after dismiss, so cancel also
	  	                				// runs.
	  	                				if( dlgWebKeywordInfo != null ) {
	  	                					// Runs the cancel handling.
	  	                					dlgWebKeywordInfo.cancel();
	  	                				}
	  	                				// Only this step clears the field.
	  	                				if( dlgWebKeywordInfo != null ) {
	  	                					// Drops the reference.
	  	                					dlgWebKeywordInfo = null;
	  	                				}
	  	                				
		            	  	            // Removes the keyword from the shared history, so it also
		            	  	            // leaves the YouTube web list.
		            	  	            minusWebKeyword(sOneKeyword);
		  	               }
    	    			}catch(Exception ww) {	
    	       	            // Logs the failure.
    	       	            Log.i(TAG, ">onTouch error : "+ww.toString());
    	    			}
    		    		// Consumes the gesture.
    		    		return true;
    	    		}});
    	        
    			// 항목 추가
    	        llSubMainAddKeywordBody.addView(ToViewLcGallery);	                
            }

		}

		/**
		 * Satisfies the listener interface with an empty body.
		 */
		public void onClick(final View v) {

		}
		
		// 눌림이 발생했을때를 처리한다.
		@Override
		public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		    // Back closes and drops the dialog, and every key is consumed while it has focus.
		    if(keyCode == KeyEvent.KEYCODE_BACK){
    			// Hides the dialog.
    			if( dlgWebKeywordInfo != null ) {
    				dlgWebKeywordInfo.dismiss();
    			}
    			// The field is still set after dismiss, so cancel also runs.
    			if( dlgWebKeywordInfo != null ) {
    				// Runs the cancel handling.
    				dlgWebKeywordInfo.cancel();
    			}
    			// Only this step clears the field.
    			if( dlgWebKeywordInfo != null ) {
    				// Drops the reference.
    				dlgWebKeywordInfo = null;
    			}
				// Back is consumed.
				return true;			
	        }
	        // Other keys are consumed too.
	        return true;
		    	 
		}

	}
	
	
	
	/** 키워드 검색 */
	// keyword
	class DialogAviKeyword extends Dialog implements android.view.View.OnClickListener{
		
		/**
		 * Title view of the movie keyword popup.
		 */
		TextView		tvTopPopupTitle = null;
		
        /**
         * Scroll container of the rows.
         */
        ScrollView      svSubMainKeyword;
        /**
         * Rows from searchManager are appended here.
         */
        LinearLayout    llSubMainAddKeywordBody;
        
		/**
		 * Lists the movie keyword history from searchManager. Its row and its first button open
		 * MainActivity; the other buttons search the web, search YouTube or delete.
		 */
		public DialogAviKeyword(final ActStart activity) {
			// Applies the custom dialog style.
			super(activity, R.style.CustomAlertDialog);
	        // The window title is the plain resource string.
	        String sTopTitle = getResources().getString(R.string.recent_search_keyword);
			// Sets the window title.
			setTitle(sTopTitle);
			// Same popup layout as the other keyword dialogs.
			setContentView(R.layout.alert_main_keyword_info);
			
	        // 타이틀
	        tvTopPopupTitle       = (TextView)findViewById(R.id.tvTopPopupTitle);
	        // The layout title gets "(Youtube)" appended, so it differs from the window title set
	        // above.
	        tvTopPopupTitle.setText(sTopTitle + "(Youtube)");
	        
			// Close icon.
			ImageView ibTopPopupClose = (ImageView) findViewById(R.id.ibTopPopupClose);
			
			// Closes on the first touch event of any kind.
			ibTopPopupClose.setOnTouchListener(new android.view.View.OnTouchListener(){
	    		// Runs on every touch event.
	    		public boolean onTouch(View v, android.view.MotionEvent event){
	    			// Errors are logged, and the touch is still consumed.
	    			try	{
						// Three-step close: dismiss, cancel, then null the field.
						if( dlgAviKeywordInfo != null ) {
							// Hides the dialog.
							dlgAviKeywordInfo.dismiss();
						}
						// The field is still set after dismiss, so cancel also runs.
						if( dlgAviKeywordInfo != null ) {
							// Runs the cancel handling.
							dlgAviKeywordInfo.cancel();
						}
						// Only this step clears the field.
						if( dlgAviKeywordInfo != null ) {
							// Drops the reference.
							dlgAviKeywordInfo = null;
						}
	    				
	    			}catch(Exception ww) {	
	       	            // Logs the failure.
	       	            Log.i(TAG, ">onTouch error : "+ww.toString());
	    			}
		    		// Consumes the gesture.
		    		return true;
	    		}});
			
			 // Recent field that has not yet been registered is added.
			// 아직 등록하지 않은 최근 항목을 추가한다.
	        svSubMainKeyword        = (ScrollView) DialogAviKeyword.this.findViewById(R.id.svSubMainKeyword );
	        // Rows go into this body.
	        llSubMainAddKeywordBody   = (LinearLayout) DialogAviKeyword.this.findViewById(R.id.llSubMainAddKeywordBody );

	        
	        // The movie history is separate from the web history, so deleting here leaves the web
	        // dialogs unchanged.
	        List<SearchItem> historyItems = searchManager.getHistoryItems("");
            // An empty history gives an empty list.
            for (int i=0; i<historyItems.size(); i++)
            {
                // Each row captures its own keyword.
                String sOneKeyword = historyItems.get(i).getSearchTitle();
                
                // parent view
    			View ToViewLcGallery = getLayoutInflater().inflate(R.layout.unit_main_keyword, null);
    			
    			// Whole row area.
    			LinearLayout llListOneKeyword = (LinearLayout) ToViewLcGallery.findViewById(R.id.llListOneKeyword);
    			// Empty-string tag on every row.
    			llListOneKeyword.setTag(  "" );
    			// On lift, this closes the dialog, puts the keyword into the movie field, stores
    			// it as "keyword", and opens MainActivity. The history order stays as it was.
    			llListOneKeyword.setOnTouchListener(new android.view.View.OnTouchListener(){
    	    		// Runs for every touch event.
    	    		public boolean onTouch(View v, android.view.MotionEvent event){
    	    			// Errors are logged, and the touch is still consumed.
    	    			try	{
        	       	            // Logs the start of touch handling.
        	       	            Log.i(TAG, ">onTouch : 터치 이벤트를 처리하기 시작한다.");
        	            // 선택된 항목
        	       	         	LinearLayout llLcReviewEnterUnit = (LinearLayout)v;
    	    				 	
    		 		        	// 컨트롤 색상
    	  		        	if( event.getAction() == MotionEvent.ACTION_DOWN ) 
    	  		        	{		        		
    	  			        	// Pressed colour for the row.
    	  			        	llLcReviewEnterUnit.setBackgroundColor(Color.parseColor("#FF99FFFF"));
    	  		        	}
    	  		        	// A cancelled gesture restores white and starts nothing.
    	  		        	if( event.getAction() == MotionEvent.ACTION_CANCEL ) 
    	  		        	{		        		
    	  			        	// White background again.
    	  			        	llLcReviewEnterUnit.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
    	  		        	}
    	  		        	
    		  	               // The action runs on the lift.
    		  	               if( event.getAction() == MotionEvent.ACTION_UP ) {
		  	                    	// 컨트롤 색상
	  		        				llLcReviewEnterUnit.setBackgroundColor(Color.parseColor("#FFFFFFFF"));

	  	                				// Closes the dialog before navigating.
	  	                				if( dlgAviKeywordInfo != null ) {
	  	                					// Hides the dialog.
	  	                					dlgAviKeywordInfo.dismiss();
	  	                				}
	  	                				// The field is still set after dismiss, so cancel also
	  	                				// runs.
	  	                				if( dlgAviKeywordInfo != null ) {
	  	                					// Runs the cancel handling.
	  	                					dlgAviKeywordInfo.cancel();
	  	                				}
	  	                				// Only this step clears the field.
	  	                				if( dlgAviKeywordInfo != null ) {
	  	                					// Drops the reference.
	  	                					dlgAviKeywordInfo = null;
	  	                				}
	  	                				
        	 	 	                	// 입력항목을 가져온다.
                	            	etStartAviKeyword.setText(sOneKeyword);
                	            	// 검색내용을 저장한다.
                	                setSharePreferenceStringValue("keyword", sOneKeyword);
                                	// keyword
                	                goSearchAviView();
		  	               }
    	    			}catch(Exception ww) {	
    	       	            // Logs the failure.
    	       	            Log.i(TAG, ">onTouch error : "+ww.toString());
    	    			}
    		    		// Consumes the gesture.
    		    		return true;
    	    		}});
    			
    			// Keyword label.
    			TextView lbUnKeyword = (TextView) ToViewLcGallery.findViewById(R.id.tvUnKeyword);
    			// Dark grey text.
    			lbUnKeyword.setTextColor(Color.parseColor("#333333"));
    			// 16 density-independent pixels.
    			lbUnKeyword.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);       // 키워드 글자크기를 조절한다.
    			// Minimum height in pixels.
    			lbUnKeyword.setMinimumHeight(13);
    			// Ellipsis at the end of long keywords.
    			lbUnKeyword.setEllipsize(TextUtils.TruncateAt.END);
    			// One line.
    			lbUnKeyword.setLines(1);
    			// Shows the keyword.
    			lbUnKeyword.setText(sOneKeyword);

    	        // 진입버튼 img
    	        final ImageView ibUnitAviSearch = (ImageView) ToViewLcGallery.findViewById(R.id.ibUnitAviSearch);
    	        // Keeps the entry icon's aspect ratio.
    	        ibUnitAviSearch.setAdjustViewBounds(true);
    	        
    	        // Same action as tapping the row itself.
    	        ibUnitAviSearch.setOnTouchListener(new android.view.View.OnTouchListener(){
    	    		// Runs for every touch event.
    	    		public boolean onTouch(View v, android.view.MotionEvent event){
    	    			// Errors are logged, and the touch is still consumed.
    	    			try	{
    	          	      
    		               // Only the lift runs the search.
    		               if( event.getAction() == MotionEvent.ACTION_UP ) 
    		               {
	  	                				// Closes the dialog first.
	  	                				if( dlgAviKeywordInfo != null ) {
	  	                					// Hides the dialog.
	  	                					dlgAviKeywordInfo.dismiss();
	  	                				}
	  	                				// The field is still set after dismiss, so cancel also
	  	                				// runs.
	  	                				if( dlgAviKeywordInfo != null ) {
	  	                					// Runs the cancel handling.
	  	                					dlgAviKeywordInfo.cancel();
	  	                				}
	  	                				// Only this step clears the field.
	  	                				if( dlgAviKeywordInfo != null ) {
	  	                					// Drops the reference.
	  	                					dlgAviKeywordInfo = null;
	  	                				}
	  	                				
	  	                				// 입력항목을 가져온다.
		            	  	            etStartAviKeyword.setText(sOneKeyword);
		            	  	            // 검색내용을 저장한다.
		            	  	            setSharePreferenceStringValue("keyword", sOneKeyword);
		            	              // MainActivity reads the "keyword" preference stored just
		            	              // above.
		            	              goSearchAviView();
		  	               }
    	    			}catch(Exception ww) {	
    	       	            // Logs the failure.
    	       	            Log.i(TAG, ">onTouch error : "+ww.toString());
    	    			}
    		    		// Consumes the gesture.
    		    		return true;
    	    		}});
    	        
    	        // 웹 검색
    	        final ImageView ibUnitWebSearch = (ImageView) ToViewLcGallery.findViewById(R.id.ibUnitWebSearch);
    	        // Keeps the web search icon's aspect ratio.
    	        ibUnitWebSearch.setAdjustViewBounds(true);
    	        
    	        // This handler leaves the dialog open. It stores the keyword under both "keyword"
    	        // and "web_keyword" and then runs goWebSearch; in the "ko" case the engine chooser
    	        // appears over this dialog.
    	        ibUnitWebSearch.setOnTouchListener(new android.view.View.OnTouchListener(){
    	    		// Runs for every touch event.
    	    		public boolean onTouch(View v, android.view.MotionEvent event){
    	    			// Errors are logged, and the touch is still consumed.
    	    			try	{
    	          	      
    		               // Only the lift runs the search.
    		               if( event.getAction() == MotionEvent.ACTION_UP ) 
    		               {
		            	  	            // 검색내용을 저장한다.
		            	  	          setSharePreferenceStringValue("keyword", sOneKeyword);
		            	                // goWebSearch reads this value back for its title and for
		            	                // the page.
		            	                setSharePreferenceStringValue("web_keyword", sOneKeyword);				// 검색창 키워드
		            	                // web 일반검색
											goWebSearch();
		  	               }
    	    			}catch(Exception ww) {	
    	       	            // Logs the failure.
    	       	            Log.i(TAG, ">onTouch error : "+ww.toString());
    	    			}
    		    		// Consumes the gesture.
    		    		return true;
    	    		}});
    	        
    	        // 웹 동영상 검색
    	        final ImageView ibUnitAviWebSearch = (ImageView) ToViewLcGallery.findViewById(R.id.ibUnitAviWebSearch);
    	        // Keeps the YouTube icon's aspect ratio.
    	        ibUnitAviWebSearch.setAdjustViewBounds(true);
    	        
    	        // Closes the dialog, puts the keyword into the movie field and "youtube_keyword",
    	        // then opens the YouTube page.
    	        ibUnitAviWebSearch.setOnTouchListener(new android.view.View.OnTouchListener(){
    	    		// Runs for every touch event.
    	    		public boolean onTouch(View v, android.view.MotionEvent event){
    	    			// Errors are logged, and the touch is still consumed.
    	    			try	{
    	          	      
    		               // Only the lift runs the search.
    		               if( event.getAction() == MotionEvent.ACTION_UP ) 
    		               {
	  	                				// Closes the dialog first.
	  	                				if( dlgAviKeywordInfo != null ) {
	  	                					// Hides the dialog.
	  	                					dlgAviKeywordInfo.dismiss();
	  	                				}
	  	                				// The field is still set after dismiss, so cancel also
	  	                				// runs.
	  	                				if( dlgAviKeywordInfo != null ) {
	  	                					// Runs the cancel handling.
	  	                					dlgAviKeywordInfo.cancel();
	  	                				}
	  	                				// Only this step clears the field.
	  	                				if( dlgAviKeywordInfo != null ) {
	  	                					// Drops the reference.
	  	                					dlgAviKeywordInfo = null;
	  	                				}
	  	                				
	  	                				// 입력항목을 가져온다.
		            	  	            etStartAviKeyword.setText(sOneKeyword);
		            	  	            // 검색내용을 저장한다.
		            	  	            setSharePreferenceStringValue("youtube_keyword", sOneKeyword);
	                                    // goYoutubeSearch also writes this same value.
	                                    setSharePreferenceStringValue("web_search_yn", "Y");				// Youtube에서 검색을 한다.
	                                    
		            	                // This read has no effect on the next call.
		            	                String sWebSearchYn = getSharePreferenceStringValue("web_search_yn");
									    // Opens the YouTube page.
									    goYoutubeSearch();
		  	               }
    	    			}catch(Exception ww) {	
    	       	            // Logs the failure.
    	       	            Log.i(TAG, ">onTouch error : "+ww.toString());
    	    			}
    		    		// Consumes the gesture.
    		    		return true;
    	    		}});
    	        
    	        // 검색어를 지운다.
    	        final ImageView ibUnitKeywordDelete = (ImageView) ToViewLcGallery.findViewById(R.id.ibUnitKeywordDelete);
    	        // Keeps the delete icon's aspect ratio.
    	        ibUnitKeywordDelete.setAdjustViewBounds(true);
    	        
    	        // The dialog is nulled before minusKeyword, so goSearchKeyword builds a new dialog
    	        // that no longer lists this keyword.
    	        ibUnitKeywordDelete.setOnTouchListener(new android.view.View.OnTouchListener(){
    	    		// Runs for every touch event.
    	    		public boolean onTouch(View v, android.view.MotionEvent event){
    	    			// Errors are logged, and the touch is still consumed.
    	    			try	{
    	          	      
    		               // Only the lift deletes.
    		               if( event.getAction() == MotionEvent.ACTION_UP ) 
    		               {
	  	                				// Closes the dialog first.
	  	                				if( dlgAviKeywordInfo != null ) {
	  	                					// Hides the dialog.
	  	                					dlgAviKeywordInfo.dismiss();
	  	                				}
	  	                				// The field is still set after dismiss, so cancel also
	  	                				// runs.
	  	                				if( dlgAviKeywordInfo != null ) {
	  	                					// Runs the cancel handling.
	  	                					dlgAviKeywordInfo.cancel();
	  	                				}
	  	                				// Only this step clears the field.
	  	                				if( dlgAviKeywordInfo != null ) {
	  	                					// Drops the reference.
	  	                					dlgAviKeywordInfo = null;
	  	                				}
	  	                				
		            	  	            // Deletes from the movie history and reopens this dialog.
		            	  	            minusKeyword(sOneKeyword);
		  	               }
    	    			}catch(Exception ww) {	
    	       	            // Logs the failure.
    	       	            Log.i(TAG, ">onTouch error : "+ww.toString());
    	    			}
    		    		// Consumes the gesture.
    		    		return true;
    	    		}});
    	        
    			// 항목 추가
    	        llSubMainAddKeywordBody.addView(ToViewLcGallery);	                
            }

		}

		/**
		 * Satisfies the listener interface with an empty body.
		 */
		public void onClick(final View v) {

		}
		
		// 눌림이 발생했을때를 처리한다.
		@Override
		public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		    // Back closes and drops the dialog, and every key is consumed while it is shown.
		    if(keyCode == KeyEvent.KEYCODE_BACK){
    			// Hides the dialog.
    			if( dlgAviKeywordInfo != null ) {
    				dlgAviKeywordInfo.dismiss();
    			}
    			// The field is still set after dismiss, so cancel also runs.
    			if( dlgAviKeywordInfo != null ) {
    				// Runs the cancel handling.
    				dlgAviKeywordInfo.cancel();
    			}
    			// Only this step clears the field.
    			if( dlgAviKeywordInfo != null ) {
    				// Drops the reference.
    				dlgAviKeywordInfo = null;
    			}
				// Back is consumed.
				return true;			
	        }
	        // Other keys are consumed too.
	        return true;
		    	 
		}

	}

	/** 종료버튼을 클릭 */
	// 	Click End Button
	class DialogFinish extends Dialog  implements  android.view.View.OnClickListener{
		/**
		 * Share image; a tap goes to onClick and then shareApp.
		 */
		ImageView   ivMessengerAppChuchun;					// 메신저로 어플 추천하기
		/**
		 * Share text; it has the same click target as the image.
		 */
		TextView    tvMessengerAppChuchun;
		/**
		 * Title view of the exit dialog.
		 */
		TextView    tvAlertMsgTitle;					// 종료 팝업창 타이틀
		/**
		 * Opens the store page and finishes the activity.
		 */
		Button      btnAlertReview;						// 다시한번 리뷰하기
		/**
		 * Does the same as the review button.
		 */
		Button      btnUpdate;					    	// 업데이트
		/**
		 * Closes the dialog and finishes the activity.
		 */
		Button      btnAlertOk;							// 종료
		/**
		 * Only closes the dialog.
		 */
		Button      btnAlertCancel;						// 취소

		/**
		 * Builds the exit dialog. Its finish, review and update buttons end the activity, its
		 * cancel button only closes the dialog, and its share views call shareApp.
		 */
		public DialogFinish(ActStart a) {
			// Applies the custom dialog style.
			super(a, R.style.CustomAlertDialog);
	        // The no-title feature must be requested before setContentView just below, or the
	        // request throws.
	        requestWindowFeature(Window.FEATURE_NO_TITLE);
			// Sets the window title, which the no-title feature keeps from being displayed.
			setTitle(R.string.app_name);
	        // Inflates the exit dialog layout.
	        setContentView(R.layout.alert_main_finish_info);
			
	    	// Share image.
	    	ivMessengerAppChuchun   = (ImageView)findViewById(R.id.ivMessengerAppChuchun);
	    	// Share text.
	    	tvMessengerAppChuchun   = (TextView)findViewById(R.id.tvMessengerAppChuchun);
	    	// Title view.
	    	tvAlertMsgTitle  = (TextView)findViewById(R.id.tvAlertMsgTitle);
	    	// Review button.
	    	btnAlertReview = (Button)findViewById(R.id.btnAlertReview);
	    	// Update button.
	    	btnUpdate = (Button)findViewById(R.id.btnUpdate);
	    	// Finish button.
	    	btnAlertOk = (Button)findViewById(R.id.btnAlertOk);
	    	// Cancel button.
	    	btnAlertCancel = (Button)findViewById(R.id.btnAlertCancel);

	    	// Keeps the share image's aspect ratio.
	    	ivMessengerAppChuchun.setAdjustViewBounds(true);
	    	// Routed to this dialog's onClick, which compares view ids.
	    	ivMessengerAppChuchun.setOnClickListener(this);
	    	// Routed to the same onClick as the share image.
	    	tvMessengerAppChuchun.setOnClickListener(this);
	    	
	    	// Title text from a string resource.
	    	tvAlertMsgTitle.setText(R.string.thank_you_for_using);				// 앱을 이용해주셔서 감사합니다. 
	    	// Review button text.
	    	btnAlertReview.setText(R.string.rate_review);						// 다시한번 리뷰하기
	    	// Update button text.
	    	btnUpdate.setText(R.string.button_update);							// 업데이트
	    	// Finish button text.
	    	btnAlertOk.setText(R.string.button_finish);							// 종료
	    	// Cancel button text.
	    	btnAlertCancel.setText(R.string.button_cancel);						// 취소
			
	    	
	    	// The review button starts in the highlight colour, while the others start grey.
	    	btnAlertReview.setBackgroundColor(Color.parseColor("#FF99F3FF"));
	    	// Grey starting colour.
	    	btnUpdate.setBackgroundColor(Color.parseColor("#FFEAEAEA"));
	    	// Grey starting colour.
	    	btnAlertOk.setBackgroundColor(Color.parseColor("#FFEAEAEA"));
	    	// Grey starting colour.
	    	btnAlertCancel.setBackgroundColor(Color.parseColor("#FFEAEAEA"));

	        // Each button uses the same colour cycle: highlight on down, white on cancel, grey on
	        // up. Only on up does it act.
	        btnAlertCancel.setOnTouchListener(new android.view.View.OnTouchListener(){
	    		// Runs for every touch event on the cancel button.
	    		public boolean onTouch(View v, android.view.MotionEvent event){
	    			// Errors are logged, and the touch is still consumed.
	    			try	{
	    				// Pressed colour.
	    				if( event.getAction() == MotionEvent.ACTION_DOWN ) {		        		
		  	            	// Highlight colour.
		  	            	btnAlertCancel.setBackgroundColor(Color.parseColor("#FF99F3FF"));
		  	            }
		  	            // Cancelled gesture: white background.
		  	            if( event.getAction() == MotionEvent.ACTION_CANCEL ) {	
		  	            	// White background.
		  	            	btnAlertCancel.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
		  	            }
		  	            
		  	            // Acts on lift.
		  	            if( event.getAction() == MotionEvent.ACTION_UP ) {
		  	            	
		  		        	// 컨트롤 색상
		  	            	btnAlertCancel.setBackgroundColor(Color.parseColor("#FFEAEAEA"));

							// Closes and drops the exit dialog without finishing the activity.
							if( dlgFinishInfo != null ) {
								// Hides the dialog.
								dlgFinishInfo.dismiss();
							}
							// The field is still set after dismiss, so cancel also runs.
							if( dlgFinishInfo != null ) {
								// Runs the cancel handling.
								dlgFinishInfo.cancel();
							}
							// Only this step clears the field.
							if( dlgFinishInfo != null ) {
								// Drops the reference.
								dlgFinishInfo = null;
							}

		  	            }
	    			}catch(Exception ww) {	
	       	            // Logs the failure.
	       	            Log.i(TAG, ">onTouch error : "+ww.toString());
	    			}
		    		// Consumes the gesture.
		    		return true;
	    		}});
			
	        
	    	// Finish button.
	    	btnAlertOk.setOnTouchListener(new android.view.View.OnTouchListener(){
	    		// Runs for every touch event.
	    		public boolean onTouch(View v, android.view.MotionEvent event){
	    			// Errors are logged, and the touch is still consumed.
	    			try	{
	    				// Pressed colour.
	    				if( event.getAction() == MotionEvent.ACTION_DOWN ) {		        		
		  	            	// Highlight colour.
		  	            	btnAlertOk.setBackgroundColor(Color.parseColor("#FF99F3FF"));
		  	            }
		  	            // Cancelled gesture: white background.
		  	            if( event.getAction() == MotionEvent.ACTION_CANCEL ) {	
		  	            	// White background.
		  	            	btnAlertOk.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
		  	            }
		  	            
		  	            // Acts on lift.
		  	            if( event.getAction() == MotionEvent.ACTION_UP ) {
		  	            	
		  		        	// 컨트롤 색상
		  	            	btnAlertOk.setBackgroundColor(Color.parseColor("#FFEAEAEA"));

							// The dialog is closed and dropped before finish, so it is gone before
							// the activity closes.
							if( dlgFinishInfo != null ) {
								// Hides the dialog.
								dlgFinishInfo.dismiss();
							}
							// The field is still set after dismiss, so cancel also runs.
							if( dlgFinishInfo != null ) {
								// Runs the cancel handling.
								dlgFinishInfo.cancel();
							}
							// Only this step clears the field.
							if( dlgFinishInfo != null ) {
								// Drops the reference.
								dlgFinishInfo = null;
							}

							// Dialog has no finish method, so this call resolves to the enclosing
							// activity and closes the start screen.
							finish();
		  	            }
	    			}catch(Exception ww) {	
	       	            // Logs the failure.
	       	            Log.i(TAG, ">onTouch error : "+ww.toString());
	    			}
		    		// Consumes the gesture.
		    		return true;
	    		}});
			
	        
	    	// Rate and Update both open the store details page for the app id from MyAppInfo, then
	    	// close this dialog and finish this activity.
	    	btnAlertReview.setOnTouchListener(new android.view.View.OnTouchListener(){
	    		// Runs for every touch event on the review button.
	    		public boolean onTouch(View v, android.view.MotionEvent event){
	    			// Errors are logged, and the touch is still consumed.
	    			try	{
	    				// Pressed colour.
	    				if( event.getAction() == MotionEvent.ACTION_DOWN ) {		        		
		  	            	// Highlight colour.
		  	            	btnAlertReview.setBackgroundColor(Color.parseColor("#FF99F3FF"));
		  	            }
		  	            // Cancelled gesture: white background.
		  	            if( event.getAction() == MotionEvent.ACTION_CANCEL ) {	
		  	            	// White background.
		  	            	btnAlertReview.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
		  	            }
		  	            
		  	            // Acts on lift.
		  	            if( event.getAction() == MotionEvent.ACTION_UP ) {
		  	            	
		  		        	// 컨트롤 색상
		  	            	btnAlertReview.setBackgroundColor(Color.parseColor("#FFEAEAEA"));
		  	            				
	            	    	// 쇼트컷
	            			MyAppInfo myAppInfo = new MyAppInfo();
	            			
	            			// A "market" scheme URI; the store app that handles it opens the
	            			// details page.
	            			Uri uri = Uri.parse("market://details?id=" + myAppInfo.getSShortCutKey());
	            			// ACTION_VIEW lets the system pick the app that handles this URI.
	            			Intent in = new Intent(Intent.ACTION_VIEW, uri);
	            	        // If no app handles the URI, this throws and the catch logs it, so the
	            	        // dialog stays open.
	            	        startActivity(in);
	            			// dismiss is called on the dialog directly and the field is not
	            			// nulled, but the activity finishes right after.
	            			dismiss();
	            			// Resolves to the enclosing activity's finish.
	            			finish();
								
		  	            }
	    			}catch(Exception ww) {	
	       	            // Logs the failure.
	       	            Log.i(TAG, ">onTouch error : "+ww.toString());
	    			}
		    		// Consumes the gesture.
		    		return true;
	    		}});
			
			
	    	// Same steps as the review button.
	    	btnUpdate.setOnTouchListener(new android.view.View.OnTouchListener(){
	    		// Runs for every touch event.
	    		public boolean onTouch(View v, android.view.MotionEvent event){
	    			// Errors are logged, and the touch is still consumed.
	    			try	{
	    				// Pressed colour.
	    				if( event.getAction() == MotionEvent.ACTION_DOWN ) {		        		
		  	            	// Highlight colour.
		  	            	btnUpdate.setBackgroundColor(Color.parseColor("#FF99F3FF"));
		  	            }
		  	            // Cancelled gesture: white background.
		  	            if( event.getAction() == MotionEvent.ACTION_CANCEL ) {	
		  	            	// White background.
		  	            	btnUpdate.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
		  	            }
		  	            
		  	            // Acts on lift.
		  	            if( event.getAction() == MotionEvent.ACTION_UP ) {
		  	            	
		  		        	// 컨트롤 색상
		  	            	btnUpdate.setBackgroundColor(Color.parseColor("#FFEAEAEA"));
		  	            				
	            	    	// 쇼트컷
	            			MyAppInfo myAppInfo = new MyAppInfo();
	            			
	            			// Same store URI as the review button.
	            			Uri uri = Uri.parse("market://details?id=" + myAppInfo.getSShortCutKey());
	            			// Opens the store page.
	            			Intent in = new Intent(Intent.ACTION_VIEW, uri);
	            	        // Throws when nothing handles the URI; the catch logs it.
	            	        startActivity(in);
	            			// Closes this dialog.
	            			dismiss();
	            			// Closes the start screen.
	            			finish();
								
		  	            }
	    			}catch(Exception ww) {	
	       	            // Logs the failure.
	       	            Log.i(TAG, ">onTouch error : "+ww.toString());
	    			}
		    		// Consumes the gesture.
		    		return true;
	    		}});
			
			
		}
		
		// 눌림이 발생했을때를 처리한다.
		@Override
		public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		    // Back closes and drops the exit dialog without finishing. Every key is consumed while
		    // it is shown.
		    if(keyCode == KeyEvent.KEYCODE_BACK){
    			// Hides the dialog.
    			if( dlgFinishInfo != null ) {
    				dlgFinishInfo.dismiss();
    			}
    			// The field is still set after dismiss, so cancel also runs.
    			if( dlgFinishInfo != null ) {
    				// Runs the cancel handling.
    				dlgFinishInfo.cancel();
    			}
    			// Only this step clears the field.
    			if( dlgFinishInfo != null ) {
    				// Drops the reference.
    				dlgFinishInfo = null;
    			}
				// Back is consumed.
				return true;			
	        }
	        // Other keys are consumed too.
	        return true;
		    
		}

	    /**
	     * Only the two share views are registered with this listener, and both lead to shareApp.
	     */
	    public void onClick(View v) {
    		// The two share views are told apart by view id.
    		if( v.getId() ==  tvMessengerAppChuchun.getId() ||
    		    v.getId() ==  ivMessengerAppChuchun.getId() ) {
    			// 공유하기
			    Log.i(TAG, ">onClick : 메신저로 어플 추천하기");
                // Opens a share chooser; the dialog stays open behind it.
                shareApp();
    		}
	    }
		
	}

	/** 구글 브라우저 진입 안내 팝업 */
	class DialogAlertGoogleBrIpjang  extends Dialog implements  android.view.View.OnClickListener{
		/**
		 * Title view.
		 */
		TextView tvAlertMsgTitle;							// 알림 팝업창 타이틀
        /**
         * Message view.
         */
        TextView tvAlertMsgContent;							// 알림 팝업창 메시지
        /**
         * "Don't show again" text; tapping it stores a flag and opens the cloud test screen.
         */
        TextView tvDontshowAgain;						    // 더이상 보지 않기
		/**
		 * Opens the cloud test screen.
		 */
		Button   btnAlertOk;								// 확인 버튼
		/**
		 * Only closes the dialog.
		 */
		Button   btnAlertCancel;							// 취소 버튼

		/**
		 * Builds the cloud notice dialog. Its OK button and its "don't show again" text both open
		 * DriveTestActivity; only the latter also stores "google_br_dongshowagain" as "Y".
		 */
		public DialogAlertGoogleBrIpjang(ActStart a) {
			// Applies the custom dialog style.
			super(a, R.style.CustomAlertDialog);
	        // Must precede setContentView, like the exit dialog.
	        requestWindowFeature(Window.FEATURE_NO_TITLE);
			// Window title, hidden by the no-title feature.
			setTitle(R.string.app_name);
	        // Inflates the notice layout.
	        setContentView(R.layout.alert_google_br_ipjang);
			
	        // Message view.
	        tvAlertMsgContent   = (TextView)findViewById(R.id.tvAlertMsgContent);
	        // Title view.
	        tvAlertMsgTitle  = (TextView)findViewById(R.id.tvAlertMsgTitle);
	        // "Don't show again" view.
	        tvDontshowAgain  = (TextView)findViewById(R.id.tvDontshowAgain);
	        // OK button.
	        btnAlertOk = (Button)findViewById(R.id.btnAlertOk);
	        // Cancel button.
	        btnAlertCancel = (Button)findViewById(R.id.btnAlertCancel);
			

	    	// Both buttons start grey.
	    	btnAlertOk.setBackgroundColor(Color.parseColor("#FFEAEAEA"));
	    	// Grey starting colour.
	    	btnAlertCancel.setBackgroundColor(Color.parseColor("#FFEAEAEA"));


	    	// 더이상보지 않기
	        tvDontshowAgain.setOnTouchListener(new android.view.View.OnTouchListener(){
	    		// Runs for every touch event.
	    		public boolean onTouch(View v, android.view.MotionEvent event){
	    			// Errors are logged, and the touch is still consumed.
	    			try	{
	    				// Pressed colour.
	    				if( event.getAction() == MotionEvent.ACTION_DOWN ) {		        		
		  	            	// Highlight colour.
		  	            	tvDontshowAgain.setBackgroundColor(Color.parseColor("#FF99F3FF"));
		  	            }
		  	            // Cancelled gesture: white background.
		  	            if( event.getAction() == MotionEvent.ACTION_CANCEL ) {	
		  	            	// White background.
		  	            	tvDontshowAgain.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
		  	            }
		  	            
		  	            // Acts on lift.
		  	            if( event.getAction() == MotionEvent.ACTION_UP ) {
		  	            	
		  		        	// 컨트롤 색상
		  	            	tvDontshowAgain.setBackgroundColor(Color.parseColor("#FFEAEAEA"));
		  	            	// 보지 않기 버튼을 클릭한다.
				        	setSharePreferenceStringValue("google_br_dongshowagain", "Y");
				        	// 클라우드 테스트 화면으로 이동한다.
								Intent actIntent = new Intent( ActStart.this, DriveTestActivity.class );
								// CLEAR_TOP reuses an existing DriveTestActivity in the task.
								actIntent.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP );
						        // The cloud screen starts before the dialog closes.
						        startActivity(actIntent);
		            	    	// Closes and drops the dialog after starting the next screen.
		            	    	if( dlgGoogleBrIpjang != null ) {
		            	    		// Hides the dialog.
		            	    		dlgGoogleBrIpjang.dismiss();
		            	    	}
		            	    	// The field is still set after dismiss, so cancel also runs.
		            	    	if( dlgGoogleBrIpjang != null ) {
		            	    		// Runs the cancel handling.
		            	    		dlgGoogleBrIpjang.cancel();
		            	    	}
		            	    	// Only this step clears the field.
		            	    	if( dlgGoogleBrIpjang != null ) {
		            	    		// Drops the reference.
		            	    		dlgGoogleBrIpjang = null;
		            	    	}
		  	            }
	    			}catch(Exception ww) {	
	       	            // Logs the failure.
	       	            Log.i(TAG, ">onTouch error : "+ww.toString());
	    			}
		    		// Consumes the gesture.
		    		return true;
	    		}});
	    	
	    	
	    	
	        // Cancel only closes and drops the dialog.
	        btnAlertCancel.setOnTouchListener(new android.view.View.OnTouchListener(){
	    		// Runs for every touch event.
	    		public boolean onTouch(View v, android.view.MotionEvent event){
	    			// Errors are logged, and the touch is still consumed.
	    			try	{
	    				// Pressed colour.
	    				if( event.getAction() == MotionEvent.ACTION_DOWN ) {		        		
		  	            	// Highlight colour.
		  	            	btnAlertCancel.setBackgroundColor(Color.parseColor("#FF99F3FF"));
		  	            }
		  	            // Cancelled gesture: white background.
		  	            if( event.getAction() == MotionEvent.ACTION_CANCEL ) {	
		  	            	// White background.
		  	            	btnAlertCancel.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
		  	            }
		  	            
		  	            // Acts on lift.
		  	            if( event.getAction() == MotionEvent.ACTION_UP ) {
		  	            	
		  		        	// 컨트롤 색상
		  	            	btnAlertCancel.setBackgroundColor(Color.parseColor("#FFEAEAEA"));

		            	    	// Closes the dialog.
		            	    	if( dlgGoogleBrIpjang != null ) {
		            	    		// Hides the dialog.
		            	    		dlgGoogleBrIpjang.dismiss();
		            	    	}
		            	    	// The field is still set after dismiss, so cancel also runs.
		            	    	if( dlgGoogleBrIpjang != null ) {
		            	    		// Runs the cancel handling.
		            	    		dlgGoogleBrIpjang.cancel();
		            	    	}
		            	    	// Only this step clears the field.
		            	    	if( dlgGoogleBrIpjang != null ) {
		            	    		// Drops the reference.
		            	    		dlgGoogleBrIpjang = null;
		            	    	}
		  	            }
	    			}catch(Exception ww) {	
	       	            // Logs the failure.
	       	            Log.i(TAG, ">onTouch error : "+ww.toString());
	    			}
		    		// Consumes the gesture.
		    		return true;
	    		}});
	        
	        
	    	// Same navigation as the "don't show again" text, without storing the flag.
	    	btnAlertOk.setOnTouchListener(new android.view.View.OnTouchListener(){
	    		// Runs for every touch event.
	    		public boolean onTouch(View v, android.view.MotionEvent event){
	    			// Errors are logged, and the touch is still consumed.
	    			try	{
	    				// Pressed colour.
	    				if( event.getAction() == MotionEvent.ACTION_DOWN ) {		        		
		  	            	// Highlight colour.
		  	            	btnAlertOk.setBackgroundColor(Color.parseColor("#FF99F3FF"));
		  	            }
		  	            // Cancelled gesture: white background.
		  	            if( event.getAction() == MotionEvent.ACTION_CANCEL ) {	
		  	            	// White background.
		  	            	btnAlertOk.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
		  	            }
		  	            
		  	            // Acts on lift.
		  	            if( event.getAction() == MotionEvent.ACTION_UP ) {
		  	            	
		  		        	// 컨트롤 색상
		  	            	btnAlertOk.setBackgroundColor(Color.parseColor("#FFEAEAEA"));
		  	            					
				        	// 클라우드 테스트 화면으로 이동한다.
								Intent actIntent = new Intent( ActStart.this, DriveTestActivity.class );
								// Reuses an existing cloud screen in the task.
								actIntent.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP );
						        // Starts the cloud screen.
						        startActivity(actIntent);

		            	    	// Closes the dialog after starting the next screen.
		            	    	if( dlgGoogleBrIpjang != null ) {
		            	    		// Hides the dialog.
		            	    		dlgGoogleBrIpjang.dismiss();
		            	    	}
		            	    	// The field is still set after dismiss, so cancel also runs.
		            	    	if( dlgGoogleBrIpjang != null ) {
		            	    		// Runs the cancel handling.
		            	    		dlgGoogleBrIpjang.cancel();
		            	    	}
		            	    	// Only this step clears the field.
		            	    	if( dlgGoogleBrIpjang != null ) {
		            	    		// Drops the reference.
		            	    		dlgGoogleBrIpjang = null;
		            	    	}
										
		  	            }
	    			}catch(Exception ww) {	
	       	            // Logs the failure.
	       	            Log.i(TAG, ">onTouch error : "+ww.toString());
	    			}
		    		// Consumes the gesture.
		    		return true;
	    		}});
			
	    	        
		}
		
		// 눌림이 발생했을때를 처리한다.
		@Override
		public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		    // Back closes and drops the dialog, and every key is consumed while it is shown.
		    if(keyCode == KeyEvent.KEYCODE_BACK){
    	    	// Hides the dialog.
    	    	if( dlgGoogleBrIpjang != null ) {
    	    		dlgGoogleBrIpjang.dismiss();
    	    	}
    	    	// The field is still set after dismiss, so cancel also runs.
    	    	if( dlgGoogleBrIpjang != null ) {
    	    		// Runs the cancel handling.
    	    		dlgGoogleBrIpjang.cancel();
    	    	}
    	    	// Only this step clears the field.
    	    	if( dlgGoogleBrIpjang != null ) {
    	    		// Drops the reference.
    	    		dlgGoogleBrIpjang = null;
    	    	}
				// Back is consumed.
				return true;			
	        }
	        // Other keys are consumed too.
	        return true;
		    
		}

	    /**
	     * Satisfies the listener interface with an empty body.
	     */
	    public void onClick(View v) {
	    }
		
	}

	/** 퍼미션 거부시 재설정 여부 확인 */
	// check setting dialog
	class DialogAlertPermissionCheck  extends Dialog implements  android.view.View.OnClickListener{
		/**
		 * Title view.
		 */
		TextView tvAlertMsgTitle;							// 알림 팝업창 타이틀
        /**
         * Message view.
         */
        TextView tvAlertMsgContent;							// 알림 팝업창 메시지
		/**
		 * The only button; it leaves for the system settings page.
		 */
		Button   btnAlertOk;								// 확인 버튼

		/**
		 * Builds the permission notice dialog. Its single button opens this app's details page in
		 * system settings and finishes the activity.
		 */
		public DialogAlertPermissionCheck(ActStart a) {
			// Applies the custom dialog style.
			super(a, R.style.CustomAlertDialog);
	        // Must precede setContentView.
	        requestWindowFeature(Window.FEATURE_NO_TITLE);
			// Window title, hidden by the no-title feature.
			setTitle(R.string.app_name);
	        // Inflates the permission layout.
	        setContentView(R.layout.alert_permission_check);
			
	        // Message view.
	        tvAlertMsgContent   = (TextView)findViewById(R.id.tvAlertMsgContent);
	        // Title view.
	        tvAlertMsgTitle  = (TextView)findViewById(R.id.tvAlertMsgTitle);
	        // OK button.
	        btnAlertOk = (Button)findViewById(R.id.btnAlertOk);
			

	    	// Grey starting colour.
	    	btnAlertOk.setBackgroundColor(Color.parseColor("#FFEAEAEA"));


	        // Same colour cycle as the other dialog buttons; it acts on lift.
	        btnAlertOk.setOnTouchListener(new android.view.View.OnTouchListener(){
	    		// Runs for every touch event.
	    		public boolean onTouch(View v, android.view.MotionEvent event){
	    			// Errors are logged, and the touch is still consumed.
	    			try	{
	    				// Pressed colour.
	    				if( event.getAction() == MotionEvent.ACTION_DOWN ) {		        		
		  	            	// Highlight colour.
		  	            	btnAlertOk.setBackgroundColor(Color.parseColor("#FF99F3FF"));
		  	            }
		  	            // Cancelled gesture: white background.
		  	            if( event.getAction() == MotionEvent.ACTION_CANCEL ) {	
		  	            	// White background.
		  	            	btnAlertOk.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
		  	            }
		  	            
		  	            // Acts on lift.
		  	            if( event.getAction() == MotionEvent.ACTION_UP ) {
		  	            	
		  		        	// 컨트롤 색상
		  	            	btnAlertOk.setBackgroundColor(Color.parseColor("#FFEAEAEA"));

							// 앱 상세 설정 화면을 연다.
							Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS , Uri.parse("package:" + getPackageName()));
							
							// The default category is added to the settings intent before it
							// starts.
							intent.addCategory(Intent.CATEGORY_DEFAULT);
							// NEW_TASK opens the settings page in its own task.
							intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							
							// Opens the settings page.
							startActivity(intent);
							// The activity finishes first, and the dialog is cleaned up right
							// after; the user returns to a new start screen.
							finish();
							
		            	    	// Closes and drops the dialog.
		            	    	if( dlgPermissionCheck != null ) {
		            	    		// Hides the dialog.
		            	    		dlgPermissionCheck.dismiss();
		            	    	}
		            	    	// The field is still set after dismiss, so cancel also runs.
		            	    	if( dlgPermissionCheck != null ) {
		            	    		// Runs the cancel handling.
		            	    		dlgPermissionCheck.cancel();
		            	    	}
		            	    	// Only this step clears the field.
		            	    	if( dlgPermissionCheck != null ) {
		            	    		// Drops the reference.
		            	    		dlgPermissionCheck = null;
		            	    	}
										
		  	            }
	    			}catch(Exception ww) {	
	       	            // Logs the failure.
	       	            Log.i(TAG, ">onTouch error : "+ww.toString());
	    			}
		    		// Consumes the gesture.
		    		return true;
	    		}});
			
	    	        
		}
		
		// 눌림이 발생했을때를 처리한다.
		@Override
		public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		    // Back closes and drops the dialog, and every key is consumed while it is shown.
		    if(keyCode == KeyEvent.KEYCODE_BACK){
    	    	// Hides the dialog.
    	    	if( dlgPermissionCheck != null ) {
    	    		dlgPermissionCheck.dismiss();
    	    	}
    	    	// The field is still set after dismiss, so cancel also runs.
    	    	if( dlgPermissionCheck != null ) {
    	    		// Runs the cancel handling.
    	    		dlgPermissionCheck.cancel();
    	    	}
    	    	// Only this step clears the field.
    	    	if( dlgPermissionCheck != null ) {
    	    		// Drops the reference.
    	    		dlgPermissionCheck = null;
    	    	}
				// Back is consumed.
				return true;			
	        }
	        // Other keys are consumed too.
	        return true;
		    
		}

	    /**
	     * Satisfies the listener interface with an empty body.
	     */
	    public void onClick(View v) {
	    }
		
	}
	
	/** Popup  */
	// 팝업처리.
	public synchronized void showFinishPopup() {

		// Both size branches give 95% of the width and 45% of the height. A 720x1280 screen gives
		// 684 by 576.
		WindowManager wm;
		int nLcWidth = 0;
		int nLcHeight = 0;
		
		// WindowManager supplies the display size.
		wm = (WindowManager)this.getSystemService(Context.WINDOW_SERVICE);
		// Screen width in pixels.
		nLcWidth = wm.getDefaultDisplay().getWidth(); // 실제 화면의 너비
		// Screen height in pixels.
		nLcHeight = wm.getDefaultDisplay().getHeight(); // 실제 화면의 높이

    	// A held dialog is reused, so pressing back twice without closing shows the same instance.
    	if( dlgFinishInfo == null ) {
    		// Builds the exit dialog.
    		dlgFinishInfo = new DialogFinish(this);
    	}
    	
    	// Both branches give the same size.
    	if( nLcWidth <= 480 ) {
    		// Narrow screens: 95% width, 45% height.
    		dlgFinishInfo.getWindow().setLayout(nLcWidth*95/100, nLcHeight*45/100);
    	}else {
    		// Wider screens: the same size.
    		dlgFinishInfo.getWindow().setLayout(nLcWidth*95/100, nLcHeight*45/100);
    	}
    	// Shows the exit dialog.
    	dlgFinishInfo.show();	
	}
	
	/** Popup  */
	// 팝업처리.
	public synchronized void showGoogleBrIpjangPopup() {

		// Both branches give 95% of the width and 51% of the height. A 1080x1920 screen gives 1026
		// by 979.
		WindowManager wm;
		int nLcWidth = 0;
		int nLcHeight = 0;
		
		// WindowManager supplies the display size.
		wm = (WindowManager)this.getSystemService(Context.WINDOW_SERVICE);
		// Screen width in pixels.
		nLcWidth = wm.getDefaultDisplay().getWidth(); // 실제 화면의 너비
		// Screen height in pixels.
		nLcHeight = wm.getDefaultDisplay().getHeight(); // 실제 화면의 높이

    	// Creates the dialog only when none is held.
    	if( dlgGoogleBrIpjang == null ) {
    		// Builds the cloud notice dialog.
    		dlgGoogleBrIpjang = new DialogAlertGoogleBrIpjang(this);
    	}
    	
    	// Both branches give the same size.
    	if( nLcWidth <= 480 ) {
    		// Narrow screens: 95% width, 51% height.
    		dlgGoogleBrIpjang.getWindow().setLayout(nLcWidth*95/100, nLcHeight*51/100);
    	}else {
    		// Wider screens: the same size.
    		dlgGoogleBrIpjang.getWindow().setLayout(nLcWidth*95/100, nLcHeight*51/100);
    	}
    	// Shows the cloud notice dialog.
    	dlgGoogleBrIpjang.show();	
	}
	
	/** Popup  */
	// 팝업처리.
	public synchronized void showPermissionCheckPopup() {

		// Same 95% by 51% sizing as the cloud notice dialog.
		WindowManager wm;
		int nLcWidth = 0;
		int nLcHeight = 0;
		
		// WindowManager supplies the display size.
		wm = (WindowManager)this.getSystemService(Context.WINDOW_SERVICE);
		// Screen width in pixels.
		nLcWidth = wm.getDefaultDisplay().getWidth(); // 실제 화면의 너비
		// Screen height in pixels.
		nLcHeight = wm.getDefaultDisplay().getHeight(); // 실제 화면의 높이

    	// Creates the dialog only when none is held.
    	if( dlgPermissionCheck == null ) {
    		// Builds the permission dialog.
    		dlgPermissionCheck = new DialogAlertPermissionCheck(this);
    	}
    	
    	// Both branches give the same size.
    	if( nLcWidth <= 480 ) {
    		// Narrow screens: 95% width, 51% height.
    		dlgPermissionCheck.getWindow().setLayout(nLcWidth*95/100, nLcHeight*51/100);
    	}else {
    		// Wider screens: the same size.
    		dlgPermissionCheck.getWindow().setLayout(nLcWidth*95/100, nLcHeight*51/100);
    	}
    	// Shown while the system permission request is also pending.
    	dlgPermissionCheck.show();	
	}
	
	/** Implement the detailed process. */
    // 프로그램을 실행한다.
	public synchronized void resumeProc() {
    	// Loads two lists from recentManager and redraws the matching slots. The memo item is
    	// drawn after the three recents, and the two draw into separate containers.
    	try {
            // Logs the resume.
            Log.i(TAG, ">resumeProc : ");
            
     	    // 최신 3건만 가져온다.
     	    arLcThreeRecents = recentManager.getRecentHistoryThree("N");
     	    // Fetched with "Y", where the three-item list above uses "N".
     	    hiLcOneRecentMemo = recentManager.getRecentHistoryOne("Y");
     	   // A null list leaves the old rows in place, because the clearing happens inside
     	   // addThreeRecents.
     	   if( arLcThreeRecents != null ) {
     	       // 최신 히스토리 show
     		   addThreeRecents();
     	   }
     	   // A null memo item likewise leaves the memo slot unchanged.
     	   if( hiLcOneRecentMemo != null ) {
     	       // 최신 히스토리 show
     		   addOneRecentsMemo();
     	   }

    	}
    	catch(Exception e) {
            // A failure is logged, and rows drawn before it stay on screen.
            Log.i(TAG, ">resumeProc error : "+e.toString());
    	}
		
	}		
    
	/** Clear Arrows */	
	// 타이블 바를 제거한다.
	public synchronized void clearTitleBar()
	{
        // Must run before setContentView. A late call throws, which this catch only logs.
        try {
    		/// 타이블 바를 제거한다.
    		requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        catch(Exception e1) {
            // Logs the failure.
            Log.i(TAG, ">clearTitleBar : error : "+e1.toString());
        }
	}
	/** Error Message */
	// 에러메시지
	public synchronized void alertCommonMsg(final String error)	{
        // The message is shown unchanged.
        StringBuffer msg = new StringBuffer().append(error);

        // Uses the custom dialog style.
        AlertDialog.Builder builder = new AlertDialog.Builder(ActStart.this, R.style.CustomAlertDialog);
        
        // The OK handler is empty; the builder's button dismisses the dialog by itself.
        builder.setIcon(android.R.drawable.ic_dialog_alert)
               .setTitle(R.string.alert_title)
               .setMessage(msg.toString())
               .setPositiveButton(R.string.button_ok, new DialogInterface.OnClickListener() {
                        // No extra action on OK.
                        public void onClick(DialogInterface dialog, int who) {
                    }
                   })
               .show();
    }

    /**
     * Stores the category under "SEARCH_CATEGORY" before starting FavoritesActivity with
     * CLEAR_TOP, so the category is in place when the screen starts.
     */
    public synchronized void goHistoryWeb(final String gubun) {
        // Logs the navigation.
        Log.i(TAG, ">goHistory : 히스토리 페이지로 이동한다 ");
        
    	// A long toast with the history title appears before the screen changes.
    	Toast.makeText(this, R.string.history_title, Toast.LENGTH_LONG).show();
    	// Stores the category passed in.
    	setSharePreferenceStringValue("SEARCH_CATEGORY", gubun);
        // Target screen.
        Intent actIntent = new Intent( ActStart.this, FavoritesActivity.class );
        // Reuses an existing instance in the task.
        actIntent.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP );
        // Starts the favourites screen.
        startActivity(actIntent);
    }
    
 /** Read information */
 	// web 브라우져로 이동한다.
     public synchronized void goWebSearch() {

			// 웹 검색과 관련한 값을 셋팅한다.
       	setSharePreferenceStringValue("web_search_yn", "Y");
        // Read from the value stored in createProc. Before createProc stores it, the value is ""
        // and the non-"ko" branch runs.
        String language = getSharePreferenceStringValue("language");
        // Reads the web keyword from preferences, not from the field, so text typed but not yet
        // submitted is not used here.
        String sWebKeyword = getSharePreferenceStringValue("web_keyword");

     	// 빈값이 오면 값을 넣어준다.
        if( sWebKeyword.equals("") ) {
        	// An empty keyword becomes the first default and is stored.
        	sWebKeyword = getResources().getString(R.string.search_keyword1);
	        // Stores the default.
	        setSharePreferenceStringValue("web_keyword", sWebKeyword);
        }
        // Stores the keyword, even when unchanged.
        setSharePreferenceStringValue("web_keyword", sWebKeyword);
        // Only "ko" gets the two-engine chooser. Any other language stores the Google prefix and
        // opens the page at once.
        if( language.equals("ko") ) {
            // Index 0 selects the Google prefix and index 1 the second engine's prefix.
            final CharSequence[] items = { "구글 검색", "네이버 검색" };
            // Uses the custom dialog style.
            AlertDialog.Builder builder = new AlertDialog.Builder(ActStart.this, R.style.CustomAlertDialog);
            // Back or an outside touch closes the chooser without opening a page.
            builder.setCancelable(true);

            // Web icon.
            builder.setIcon(R.drawable.icon_popup_web);
            // Title shows the keyword in brackets; for keyword "cake" it reads "[cake]" followed
            // by the search word.
            builder.setTitle("["+sWebKeyword+"] 검색");

            // Each choice stores an engine prefix under "web_search_engine" and then opens
            // ActWebpage.
            builder.setItems(items, new DialogInterface.OnClickListener() {

                // Runs when a list item is chosen.
                public void onClick(DialogInterface dialog, int item) {
                    // First item: Google.
                    if (item == 0) {
                        // 구글
                        setSharePreferenceStringValue("web_search_engine", "https://www.google.com/search?q=");
                        // Opens the page with the stored prefix.
                        Intent actIntent = new Intent( ActStart.this, ActWebpage.class );
                        // Reuses an existing page in the task.
                        actIntent.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP );
                        // Starts the page.
                        startActivity(actIntent);
                        
                    } else if( item == 1 ) {
                        // Second engine prefix.
                        setSharePreferenceStringValue("web_search_engine", "https://m.search.naver.com/search.naver?where=m&sm=mtp_hty&query=");
                        // Opens the page with the stored prefix.
                        Intent actIntent = new Intent( ActStart.this, ActWebpage.class );
                        // Reuses an existing page in the task.
                        actIntent.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP );
                        // Starts the page.
                        startActivity(actIntent);
                    }

                    // Closes the chooser after starting the page.
                    dialog.cancel();
                }
            });

            // Shows the chooser.
            builder.create().show();
        }else {
            // Non-"ko" languages always get the Google prefix.
            setSharePreferenceStringValue("web_search_engine", "https://www.google.com/search?q=");
            // Opens the page directly.
            Intent actIntent = new Intent( ActStart.this, ActWebpage.class );
            // Reuses an existing page in the task.
            actIntent.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP );
            // Starts the page.
            startActivity(actIntent);
        }
   	
     }
     
     /** Read information */
  	// youtube 페이지로 이동한다.
     public synchronized void goYoutubeSearch() {

			// 웹 검색과 관련한 값을 셋팅한다.
       	setSharePreferenceStringValue("web_search_yn", "Y");
        // Read but not used for a choice; YouTube is the only engine here.
        String language = getSharePreferenceStringValue("language");
        // The keyword is read from preferences, so callers must store "youtube_keyword" first.
        String sWebKeyword = getSharePreferenceStringValue("youtube_keyword");
        // Writes back the value just read.
        setSharePreferenceStringValue("youtube_keyword", sWebKeyword);
        	
        // The search prefix is stored for the page.
        setSharePreferenceStringValue("youtube_search_engine", "https://m.youtube.com/results?search_query=");
        
        // ActYoutubePage receives no extras.
        Intent actIntent = new Intent( ActStart.this, ActYoutubePage.class );
        // Reuses an existing page in the task.
        actIntent.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP );
        // Starts the YouTube page.
        startActivity(actIntent);
   	
     }
    
    /**
     * Same as goHistoryWeb, but opens HistoryActivity.
     */
    public synchronized void goHistory(final String gubun) {
        // Logs the navigation.
        Log.i(TAG, ">goHistory : 히스토리 페이지로 이동한다 ");
    	// Long toast before leaving.
    	Toast.makeText(this, R.string.history_title, Toast.LENGTH_LONG).show();
    	// An empty category is stored for the first choice of selectHistoryCategory.
    	setSharePreferenceStringValue("SEARCH_CATEGORY", gubun);
        // Target screen.
        Intent intent = new Intent(this, HistoryActivity.class);
        // Reuses an existing instance in the task.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Starts the history screen.
        startActivity(intent);
    	
    }

   /** Movie History */    
   // 히스토리 카테고리를 선택한다.
    public synchronized void selectHistoryCategory() {
        // Eleven items, indexes 0 to 10. Each index maps to a category code in the handler; for
        // example, index 1 gives "desserts_recipes" and index 10 gives "etc".
        String sCateDesserts = getResources().getString(R.string.history_category_desserts);
        // The list order must match the index checks in the handler below; reordering one without
        // the other sends a choice to the wrong category.
        final CharSequence[] items = { getResources().getString(R.string.history_category_musosok), sCateDesserts, getResources().getString(R.string.history_category_music), getResources().getString(R.string.history_category_movie), getResources().getString(R.string.history_category_musical), getResources().getString(R.string.history_category_game), getResources().getString(R.string.history_category_education), getResources().getString(R.string.history_category_belief), getResources().getString(R.string.history_category_sports), getResources().getString(R.string.history_category_leisure), "Etc" };
        // Uses the custom dialog style.
        AlertDialog.Builder builder = new AlertDialog.Builder(ActStart.this, R.style.CustomAlertDialog);
        // Back or an outside touch closes the list without navigating.
        builder.setCancelable(true);

        // Category icon.
        builder.setIcon(R.drawable.icon_popup_category);
        // Title from a string resource.
        builder.setTitle(R.string.btn_category);

        // Turns the chosen index into a category code.
        builder.setItems(items, new DialogInterface.OnClickListener() {

            // Runs when an item is chosen.
            public void onClick(DialogInterface dialog, int item) {
                // Index 0 passes an empty category code.
                if (item == 0) {
                    // 무소속
                    goHistory("");
                } else if( item == 1 ) {
                    // Index 1.
                    goHistory("desserts_recipes");
                } else if( item == 2 ) {
                    // Index 2.
                    goHistory("music");
                } else if( item == 3 ) {
                    // Index 3.
                    goHistory("movie");
                } else if( item == 4 ) {
                    // Index 4.
                    goHistory("musical");
                } else if( item == 5 ) {
                    // Index 5.
                    goHistory("game");
                } else if( item == 6 ) {
                    // Index 6.
                    goHistory("education");
                } else if( item == 7 ) {
                    // Index 7.
                    goHistory("belief");
                } else if( item == 8 ) {
                    // Index 8.
                    goHistory("sports");
                } else if( item == 9 ) {
                    // Index 9.
                    goHistory("leisure");
                } else if( item == 10 ) {
                    // Index 10, the literal "Etc" item.
                    goHistory("etc");
                }
                
                

                // Closes the list after navigation starts.
                dialog.cancel();
            }
        });

        // Shows the category list.
        builder.create().show();
    }
    
    
    /** Process Selections */    
    public synchronized void aviSelect() {
        // The 22 fixed keywords come from resources. The chosen one is stored as "keyword" and
        // MainActivity opens; unlike goMainYoutubeSearch, this path does not add it to the movie
        // history.
        final CharSequence[] items={getResources().getString(R.string.search_keyword1),
            getResources().getString(R.string.search_keyword2),
            getResources().getString(R.string.search_keyword3),
            getResources().getString(R.string.search_keyword4),
            getResources().getString(R.string.search_keyword5),
            getResources().getString(R.string.search_keyword6),
            getResources().getString(R.string.search_keyword7),
            getResources().getString(R.string.search_keyword8),
            getResources().getString(R.string.search_keyword9),
            getResources().getString(R.string.search_keyword10),
            getResources().getString(R.string.search_keyword11),
            getResources().getString(R.string.search_keyword12),
            getResources().getString(R.string.search_keyword13),
            getResources().getString(R.string.search_keyword14),
            getResources().getString(R.string.search_keyword15),
            getResources().getString(R.string.search_keyword16),
            getResources().getString(R.string.search_keyword17),
            getResources().getString(R.string.search_keyword18),
            getResources().getString(R.string.search_keyword19),
            getResources().getString(R.string.search_keyword20),
            getResources().getString(R.string.search_keyword21),
            getResources().getString(R.string.search_keyword22)
        };
        // Title is the search string plus " (Movie)".
        String sMsgContent = getResources().getString(R.string.search_keyword)+" (Movie)";
        // Uses the custom dialog style.
        AlertDialog.Builder builder = new AlertDialog.Builder(ActStart.this, R.style.CustomAlertDialog);
		// Back or an outside touch closes the list.
		builder.setCancelable(true);
		
		// Movie icon.
		builder.setIcon(R.drawable.btn_avi);
        // Sets the title.
        builder.setTitle(sMsgContent);
		
        // Sets the item handler.
        builder.setItems(items, new DialogInterface.OnClickListener() {

                // which indexes items, so 0 is the first keyword.
                public void onClick(final DialogInterface dialog, final int which) {
                    // The empty-string prefix only forces string concatenation; the stored text
                    // equals the chosen item.
                    setSharePreferenceStringValue("keyword", ""+String.valueOf(items[which]) );
                    // Shows the choice in the movie field.
                    etStartAviKeyword.setText( ""+String.valueOf(items[which]) );
                    
                    // MainActivity reads "keyword".
                    Intent actIntent = new Intent( ActStart.this, MainActivity.class );
                    // Reuses an existing instance in the task.
                    actIntent.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP );
                    // Starts the movie list.
                    startActivity(actIntent);
                    // Closes the list.
                    dialog.cancel();
                }
            });
            // Shows the list.
            builder.create().show();
        
    }
    
    /** Web Keyword Selection */    
    public synchronized void webSelect() {

        // Same 22 keywords. A choice fills the web field, is stored and recorded in the shared web
        // history, and then runs goWebSearch.
        final CharSequence[] items={getResources().getString(R.string.search_keyword1),
            getResources().getString(R.string.search_keyword2),
            getResources().getString(R.string.search_keyword3),
            getResources().getString(R.string.search_keyword4),
            getResources().getString(R.string.search_keyword5),
            getResources().getString(R.string.search_keyword6),
            getResources().getString(R.string.search_keyword7),
            getResources().getString(R.string.search_keyword8),
            getResources().getString(R.string.search_keyword9),
            getResources().getString(R.string.search_keyword10),
            getResources().getString(R.string.search_keyword11),
            getResources().getString(R.string.search_keyword12),
            getResources().getString(R.string.search_keyword13),
            getResources().getString(R.string.search_keyword14),
            getResources().getString(R.string.search_keyword15),
            getResources().getString(R.string.search_keyword16),
            getResources().getString(R.string.search_keyword17),
            getResources().getString(R.string.search_keyword18),
            getResources().getString(R.string.search_keyword19),
            getResources().getString(R.string.search_keyword20),
            getResources().getString(R.string.search_keyword21),
            getResources().getString(R.string.search_keyword22)
        };
        // Title is the search string plus " (Web)".
        String sMsgContent = getResources().getString(R.string.search_keyword)+" (Web)";
        // Uses the custom dialog style.
        AlertDialog.Builder builder = new AlertDialog.Builder(ActStart.this, R.style.CustomAlertDialog);
		// Back or an outside touch closes the list.
		builder.setCancelable(true);
		
		// Web icon.
		builder.setIcon(R.drawable.icon_popup_web);
        // Sets the title.
        builder.setTitle(sMsgContent);
		
        // Sets the item handler.
        builder.setItems(items, new DialogInterface.OnClickListener() {

                // which indexes items.
                public void onClick(final DialogInterface dialog, final int which) {
                    // Reading the text back below gives the same string as the item.
                    etStartWebKeyword.setText( ""+String.valueOf(items[which]) );
                    
					// 입력항목을 가져온다.
					String sWebKeyword = etStartWebKeyword.getText().toString();    	
					// 검색내용을 저장한다.
					setSharePreferenceStringValue("web_keyword", sWebKeyword);
					// 추가한다.
					setWebRecentKeyword(sWebKeyword);
				   // web 일반검색
					goWebSearch();
                    // The list closes after goWebSearch, so in the "ko" case the engine chooser
                    // opens on top first.
                    dialog.cancel();
                }
            });
            // Shows the list.
            builder.create().show();
        
    }
    
    /** Youtube web Keyword Selection */    
    public synchronized void youtubeWebSelect() {
		// Same 22 keywords for the YouTube web field. A choice is stored as "youtube_keyword",
		// recorded in the shared web history, and opened in the YouTube page. Exceptions are
		// dropped.
		try {
	        // 팝업창을 만든다
	        final CharSequence[] items={getResources().getString(R.string.search_keyword1),
	            getResources().getString(R.string.search_keyword2),
	            getResources().getString(R.string.search_keyword3),
	            getResources().getString(R.string.search_keyword4),
	            getResources().getString(R.string.search_keyword5),
	            getResources().getString(R.string.search_keyword6),
	            getResources().getString(R.string.search_keyword7),
	            getResources().getString(R.string.search_keyword8),
	            getResources().getString(R.string.search_keyword9),
	            getResources().getString(R.string.search_keyword10),
	            getResources().getString(R.string.search_keyword11),
	            getResources().getString(R.string.search_keyword12),
	            getResources().getString(R.string.search_keyword13),
	            getResources().getString(R.string.search_keyword14),
	            getResources().getString(R.string.search_keyword15),
	            getResources().getString(R.string.search_keyword16),
	            getResources().getString(R.string.search_keyword17),
	            getResources().getString(R.string.search_keyword18),
	            getResources().getString(R.string.search_keyword19),
	            getResources().getString(R.string.search_keyword20),
	            getResources().getString(R.string.search_keyword21),
	            getResources().getString(R.string.search_keyword22)
	        };
	        // Title is the search string plus " (Youtube web)".
	        String sMsgContent = getResources().getString(R.string.search_keyword)+" (Youtube web)";
	        // Uses the custom dialog style.
	        AlertDialog.Builder builder = new AlertDialog.Builder(ActStart.this, R.style.CustomAlertDialog);
			// Back or an outside touch closes the list.
			builder.setCancelable(true);
			
			// YouTube web icon.
			builder.setIcon(R.drawable.btn_avi_web);
	        // Sets the title.
	        builder.setTitle(sMsgContent);
			
	        // Sets the item handler.
	        builder.setItems(items, new DialogInterface.OnClickListener() {
	
	                // which indexes items.
	                public void onClick(final DialogInterface dialog, final int which) {
	                    // Shows the choice in the YouTube web field.
	                    etStartYoutubeWebKeyword.setText( ""+String.valueOf(items[which]) );
	                    
						// 입력항목을 가져온다.
						String sWebKeyword = etStartYoutubeWebKeyword.getText().toString();    	
						// 검색내용을 저장한다.
						setSharePreferenceStringValue("youtube_keyword", sWebKeyword);
						// 추가한다.
						setWebRecentKeyword(sWebKeyword);
						// This read has no effect on the next call.
						String sWebSearchYn = getSharePreferenceStringValue("web_search_yn");
					    // Opens the YouTube page with the stored keyword.
					    goYoutubeSearch();
						
	                    // Closes the list.
	                    dialog.cancel();
	                }
	            });
	            // Shows the list.
	            builder.create().show();
	        
		}catch(Exception ex) {
			
		}
    }
    /**
     * Builds a plain-text message and opens a share chooser. The message holds the app name and
     * video title, a watch link built from the item's video id, a separator, and the app's store
     * link.
     */
    public synchronized void itemShare(HistoryItem hmUnit) {
        // Errors are logged under the "share" tag.
        try {

            // Word used as a label in the message and the chooser title.
            String share_message1 = getResources().getString(R.string.title_share);
            // Stores a fixed domain under "webContactDomain".
            setSharePreferenceStringValue("webContactDomain", "https://www.google.com");

        	// 쇼트컷
			MyAppInfo myAppInfo = new MyAppInfo();
        	
            // Built but not passed to the intent; the subject below uses fixed text.
            String subject =  "["+myAppInfo.getSShortCutName()+"] " + hmUnit.getVideoTitle();
            // The video id is appended as the v parameter of a YouTube watch address.
            String url =  "https://www.youtube.com/watch?v="+hmUnit.getVideoId();
            
            // Lines are joined with newline characters.
            StringBuilder msgshare = new StringBuilder();
            
            // First line: app name in brackets, then the title.
            msgshare.append("["+myAppInfo.getSShortCutName()+"] " + hmUnit.getVideoTitle());
            // Newline.
            msgshare.append("\n");
            // Newline.
            msgshare.append("\n");
            
            // The watch link.
            msgshare.append(share_message1+" Url : " + url );
            // Newline.
            msgshare.append("\n");
            // Newline.
            msgshare.append("\n");
            // Newline.
            msgshare.append("\n");
            // Newline.
            msgshare.append("\n");

            // Separator line.
            msgshare.append("----------");
            // Newline.
            msgshare.append("\n");
            // Newline.
            msgshare.append("\n");
            // Newline.
            msgshare.append("\n");
            
            // App download line.
            msgshare.append("["+myAppInfo.getSShortCutName()+"] Application Download " );
            // Newline.
            msgshare.append("\n");
            // Newline.
            msgshare.append("\n");
            // The store link uses the same key as the preferences file name.
            msgshare.append(share_message1+" Url : " + "https://play.google.com/store/apps/details?id="+myAppInfo.getSShortCutKey() );
            // Newline.
            msgshare.append("\n");
            // Newline.
            msgshare.append("\n");
            
            // ACTION_SEND with "text/plain" lets any text-sharing app receive it.
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            // Plain text type.
            sendIntent.setType("text/plain");
            // Subject is "[name] Movie Share".
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "["+myAppInfo.getSShortCutName()+"] Movie Share");
            // Message body.
            sendIntent.putExtra(Intent.EXTRA_TEXT, msgshare.toString() );
            // Started for a result with MAIL_SEND, so onActivityResult shows a toast when the
            // chooser returns.
            startActivityForResult(Intent.createChooser(sendIntent, share_message1+" Movie"), MAIL_SEND);
            
        } catch (Exception e) {
            // e.getMessage() may be null, and Log.d on the next line would then throw from inside
            // this catch.
            Log.d("share", "예외가 발생했다." + e.toString());
            // Logs the exception message.
            Log.d("share", e.getMessage());
        }
    }
	/** Implement the detailed process. */
	// Add Recentes Keyword 1
	public synchronized void addOneRecents() {

		// 이전 데이타를 지운다.
        if( hiLcOneRecent != null )
        {
	        // Runs only when there is an item; all three movie slots are emptied first.
	        try {
	        	// Empties the first slot.
	        	llAddHistoryMovie1.removeAllViews();
	        	// Empties the second slot.
	        	llAddHistoryMovie2.removeAllViews();
	        	// Empties the third slot.
	        	llAddHistoryMovie3.removeAllViews();
	        }
	        catch(Exception e) {

	        }
        }else {
        	// A null item returns with the slots untouched.
        	return;
        }

        // The final local is not used by the listeners below; they read the hiLcOneRecent field
        // when they fire, so a later change to the field changes what a tap opens.
        final RecentItem hmUnit = hiLcOneRecent;
		// parent view
		View ToViewLcGallery = getLayoutInflater().inflate(R.layout.start_history_list_item, null);

		// Read but not used.
		String sLcEntertime = hmUnit.getEnterTime();
        
		// Row area with the tap handler.
		LinearLayout llHistoryListOneUnit = (LinearLayout) ToViewLcGallery.findViewById(R.id.llHistoryListOneUnit);
		// 항목 터치 이벤트
		llHistoryListOneUnit.setOnTouchListener(new android.view.View.OnTouchListener(){
    		// Down highlights and cancel restores white. Up opens the item: a "YOUTUBE" item opens
    		// its watch address by id through ACTION_VIEW, and any other item is stored as
    		// "web_general_url" with "web_search_yn" set to "N".
    		public boolean onTouch(View v, android.view.MotionEvent event){
    			// Errors are logged, and the touch is still consumed.
    			try	{
    	            // 선택된 항목
    	         	LinearLayout llLcReviewEnterUnit = (LinearLayout)v;
    	         	
    		 		        	// 컨트롤 색상
    	  		        	if( event.getAction() == MotionEvent.ACTION_DOWN ) 
    	  		        	{		        		
    	  			        	// Pressed colour.
    	  			        	llLcReviewEnterUnit.setBackgroundColor(Color.parseColor("#FF99FFFF"));
    	  		        	}
    	  		        	if( event.getAction() == MotionEvent.ACTION_CANCEL ) 
    	  		        	{		        		
    	  			        	// White background.
    	  			        	llLcReviewEnterUnit.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
    	  		        	}
    	  		        	
    	  		        	// Acts on lift.
    	  		        	if( event.getAction() == MotionEvent.ACTION_UP ) {
		  		        	// 컨트롤 색상
	  		        		llLcReviewEnterUnit.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
		  	                    
                			// Item type is told by addinfo6 being exactly "YOUTUBE".
                			if( hiLcOneRecent.getAddinfo6().equals("YOUTUBE") ) {
                    	    	// 상세화면이 없으므로 바로 tube로 이동
                            	// Youtube 동영상으로 접속한다
                                startActivity(new Intent(Intent.ACTION_VIEW,
                                        Uri.parse("https://www.youtube.com/watch?v=" + hiLcOneRecent.getAddinfo4())));

                			}else {
                				// 검색화면 직접 열기
                            	setSharePreferenceStringValue("web_search_yn", "N");					// web 검색이 아니다.
                            	// The stored address is the one the next page gets, since no
                            	// extras are attached.
                            	setSharePreferenceStringValue("web_general_url", hiLcOneRecent.getAddinfo5());
                            	
                            	// Youtube 주소가 있으면 tube로 시작한다
                                int youtubeIdx = hiLcOneRecent.getAddinfo5().indexOf("youtube");
                                // A case-sensitive match on "youtube" anywhere in the address
                                // picks ActYoutubePage; an address without it opens ActWebpage.
                                if( youtubeIdx > -1 ) {							// youtube 주소일 경우

								 // YouTube page target.
								 Intent actIntent = new Intent( ActStart.this, ActYoutubePage.class );
								// Reuses an existing instance in the task.
								actIntent.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP );
								// Starts the YouTube page.
								startActivity(actIntent);
                                }else {											// 일반 웹주소일 경우

                                    // Web page target.
                                    Intent actIntent = new Intent( ActStart.this, ActWebpage.class );
                                    // Reuses an existing instance in the task.
                                    actIntent.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP );
                                    // Starts the web page.
                                    startActivity(actIntent);
                                }
                			}

    	  		        	}

    			}catch(Exception ww) {	
       	            // Logs the failure.
       	            Log.i(TAG, ">onTouch error : "+ww.toString());
    			}
	    		// Consumes the gesture.
	    		return true;
    		}});
		
		// Thumbnail view.
		ImageView ivUnitHistoryMain = (ImageView)ToViewLcGallery.findViewById(R.id.ivUnitHistoryMain);
		// 이미지 URL
		ivUnitHistoryMain.setScaleType(ImageView.ScaleType.FIT_XY);
		// Keeps aspect when bounds allow; FIT_XY above still stretches the image to the view.
		ivUnitHistoryMain.setAdjustViewBounds(true);
        // White background behind the thumbnail.
        ivUnitHistoryMain.setBackgroundColor(Color.parseColor("#FFFFFFFF"));

        // "YOUTUBE" items take their thumbnail address from addinfo3. Without an image loader they
        // show the movie icon.
        if( hiLcOneRecent.getAddinfo6().equals("YOUTUBE") ) {
            // Falls back when no loader is held.
            if( imageLoader == null ) {
            	// Movie icon.
            	ivUnitHistoryMain.setImageResource(R.drawable.btn_avi);
            }else {
                // Loads the thumbnail from addinfo3.
                imageLoader.DisplayImage(hiLcOneRecent.getAddinfo3(), ivUnitHistoryMain);
            }
        }else {
        	
        	// Youtube 주소가 있으면 tube로 시작한다
            int youtubeIdx = hiLcOneRecent.getAddinfo5().indexOf("youtube");
            // An address containing "youtube" first gets the web-YouTube icon. A thumbnail
            // replaces it only when the video id can be found.
            if( youtubeIdx > -1 ) {							// youtube 주소일 경우
            	// Icon shown until a thumbnail loads.
            	ivUnitHistoryMain.setImageResource(R.drawable.btn_avi_web);
            	// Parsing or loading failures keep the icon.
            	try {
                	
    				// The item's stored address.
    				String url = hiLcOneRecent.getAddinfo5();
    		
    				// The video id is the rest of the URL after the first "v=", up to any further
    				// parameter, e.g. ".../watch?v=abc123&t=5" gives "abc123" and the thumbnail path
    				// ".../vi/abc123/0.jpg". The test is > 0, so "v=" at position 0 is skipped.
    				int posLcUrlStart = url.indexOf("v=");
    				// Requires "v=" after position 0.
    				if( posLcUrlStart > 0 ) {
    					// Cuts the id out of the address.
    					url = url.substring(posLcUrlStart+2, url.length()).split("&")[0];
    				     // Requests the thumbnail for that id.
    				     imageLoader.DisplayImage("https://i.ytimg.com/vi/"+url+"/0.jpg", ivUnitHistoryMain);
    				}
        			
            	} catch(Exception fe) {
            		
            	}
            }else {											// 일반 웹주소일 경우
            	// Plain web addresses get a fixed web icon.
            	ivUnitHistoryMain.setImageResource(R.drawable.icon_web);
            }
        }
        // Title text view.
        TextView lbKeyword = (TextView) ToViewLcGallery.findViewById(R.id.history_detail);
        // Shows the item title.
        lbKeyword.setText(hiLcOneRecent.getSearchTitle());
        
        // Share button.
        final ImageView ibUnitHistoryShare = (ImageView)ToViewLcGallery.findViewById(R.id.ibUnitHistoryShare);
        // Keeps the icon's aspect ratio.
        ibUnitHistoryShare.setAdjustViewBounds(true);
        // Scales the icon down to fit without cropping.
        ibUnitHistoryShare.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        
        // Acts only on lift, and shares the item held in the field at that moment.
        ibUnitHistoryShare.setOnTouchListener(new android.view.View.OnTouchListener(){
    		// Runs for every touch event.
    		public boolean onTouch(View v, android.view.MotionEvent event){
    			// Errors are dropped without logging.
    			try	{
	  		        // Acts on lift.
	  		        if( event.getAction() == MotionEvent.ACTION_UP ) {
	  	            	
	  		        	// 컨트롤 색상
	  	            	ibUnitHistoryShare.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
	  	            	// Opens the share chooser for the item.
	  	            	itemShareRecent(hiLcOneRecent);
	  		        }
	  		          
    			}catch(Exception fe) {}
	    		// Consumes the gesture.
	    		return true;
    		}});

        // Full width and content height, because the row was inflated without a parent.
        ToViewLcGallery.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // Goes into the first slot only, while all three slots were emptied above.
        llAddHistoryMovie1.addView(ToViewLcGallery);
        
	}
	/**
	 * Empties all three movie slots and builds one row per item, placing items 0, 1 and 2 into
	 * slots 1, 2 and 3. A list of two leaves the third slot empty, and items past the third are
	 * built but not attached.
	 */
	public synchronized void addThreeRecents() {

		// 이전 데이타를 지운다.
        if( arLcThreeRecents != null )
        {
	        // Empties the slots before adding.
	        try {
	        	// Empties the first slot.
	        	llAddHistoryMovie1.removeAllViews();
	        	// Empties the second slot.
	        	llAddHistoryMovie2.removeAllViews();
	        	// Empties the third slot.
	        	llAddHistoryMovie3.removeAllViews();
	        }
	        catch(Exception e) {
	
	        }
        }else {
        	// A null list leaves the slots as they were.
        	return;
        }
      
        // The index decides the target slot at the end of the loop body.
        for (int i=0; i<arLcThreeRecents.size(); i++) {
	        // Each row's listeners capture this final item, so taps and shares act on the row's
	        // own item.
	        final RecentItem hmUnit = arLcThreeRecents.get(i);
			// parent view
			View ToViewLcGallery = getLayoutInflater().inflate(R.layout.start_history_list_item, null);
			
			// Read but not used.
			String sLcEntertime = hmUnit.getEnterTime();
			
			// Row area with the tap handler.
			LinearLayout llHistoryListOneUnit = (LinearLayout) ToViewLcGallery.findViewById(R.id.llHistoryListOneUnit);
			// 항목 터치 이벤트
			llHistoryListOneUnit.setOnTouchListener(new android.view.View.OnTouchListener(){
	    		// Same open rules as addOneRecents, applied to the captured item.
	    		public boolean onTouch(View v, android.view.MotionEvent event){
	    			// Errors are logged, and the touch is still consumed.
	    			try	{
	    	            // 선택된 항목
	    	         	LinearLayout llLcReviewEnterUnit = (LinearLayout)v;
	    	         	
	    		 		        	// 컨트롤 색상
	    	  		        	if( event.getAction() == MotionEvent.ACTION_DOWN ) 
	    	  		        	{		        		
	    	  			        	// Pressed colour.
	    	  			        	llLcReviewEnterUnit.setBackgroundColor(Color.parseColor("#FF99FFFF"));
	    	  		        	}
	    	  		        	// A cancelled gesture restores white.
	    	  		        	if( event.getAction() == MotionEvent.ACTION_CANCEL ) 
	    	  		        	{		        		
	    	  			        	// White background.
	    	  			        	llLcReviewEnterUnit.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
	    	  		        	}
	    	  		        	
	    	  		        	// Acts on lift.
	    	  		        	if( event.getAction() == MotionEvent.ACTION_UP ) {
			  		        	// 컨트롤 색상
		  		        		llLcReviewEnterUnit.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
			  	                    
	                			// Exact match on "YOUTUBE" in addinfo6.
	                			if( hmUnit.getAddinfo6().equals("YOUTUBE") ) {
	                    	    	// 상세화면이 없으므로 바로 tube로 이동
	                            	// Youtube 동영상으로 접속한다
	                                startActivity(new Intent(Intent.ACTION_VIEW,
	                                        Uri.parse("https://www.youtube.com/watch?v=" + hmUnit.getAddinfo4())));

	                			}else {
	                				// 검색화면 직접 열기
	                            	setSharePreferenceStringValue("web_search_yn", "N");					// web 검색이 아니다.
	                            	// Passed to the next page through preferences.
	                            	setSharePreferenceStringValue("web_general_url", hmUnit.getAddinfo5());
	                            	
	                            	// Youtube 주소가 있으면 tube로 시작한다
	                                int youtubeIdx = hmUnit.getAddinfo5().indexOf("youtube");
	                                // A case-sensitive "youtube" match picks the YouTube page.
	                                if( youtubeIdx > -1 ) {							// youtube 주소일 경우

									 // YouTube page target.
									 Intent actIntent = new Intent( ActStart.this, ActYoutubePage.class );
									// Reuses an existing instance in the task.
									actIntent.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP );
									// Starts the YouTube page.
									startActivity(actIntent);
	                                }else {											// 일반 웹주소일 경우

	                                    // Web page target.
	                                    Intent actIntent = new Intent( ActStart.this, ActWebpage.class );
	                                    // Reuses an existing instance in the task.
	                                    actIntent.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP );
	                                    // Starts the web page.
	                                    startActivity(actIntent);
	                                }
	                			}

	    	  		        	}

	    			}catch(Exception ww) {	
	       	            // Logs the failure.
	       	            Log.i(TAG, ">onTouch error : "+ww.toString());
	    			}
		    		// Consumes the gesture.
		    		return true;
	    		}});
			
			// Thumbnail view.
			ImageView ivUnitHistoryMain = (ImageView)ToViewLcGallery.findViewById(R.id.ivUnitHistoryMain);
			// 이미지 URL
			ivUnitHistoryMain.setScaleType(ImageView.ScaleType.FIT_XY);
			// Keeps aspect when bounds allow; FIT_XY still stretches.
			ivUnitHistoryMain.setAdjustViewBounds(true);
            // White background behind the thumbnail.
            ivUnitHistoryMain.setBackgroundColor(Color.parseColor("#FFFFFFFF"));

            // Thumbnail from addinfo3, or the movie icon without a loader.
            if( hmUnit.getAddinfo6().equals("YOUTUBE") ) {
                // Falls back when no loader is held.
                if( imageLoader == null ) {
                	// Movie icon.
                	ivUnitHistoryMain.setImageResource(R.drawable.btn_avi);
                }else {
                    // Loads the thumbnail from addinfo3.
                    imageLoader.DisplayImage(hmUnit.getAddinfo3(), ivUnitHistoryMain);
                }
            }
            else {
	        	
	        	// Youtube 주소가 있으면 tube로 시작한다
	            int youtubeIdx = hmUnit.getAddinfo5().indexOf("youtube");
	            // An address containing "youtube" gets the icon, then a thumbnail when the id
	            // parses.
	            if( youtubeIdx > -1 ) {							// youtube 주소일 경우
	            	// Icon shown until a thumbnail loads.
	            	ivUnitHistoryMain.setImageResource(R.drawable.btn_avi_web);
	            	// Parsing or loading failures keep the icon.
	            	try {
	                	
	    				// The item's stored address.
	    				String url = hmUnit.getAddinfo5();
	    		
	    				// What follows the first "v=", up to any "&", is used as the id; the icon set
	    				// above stays when it is not found.
	    				int posLcUrlStart = url.indexOf("v=");
	    				// Requires "v=" after position 0; a match at index 0 is skipped.
	    				if( posLcUrlStart > 0 ) {
	    					// Text after "v=" up to the first "&"; an address with no "&" keeps
	    					// the rest of the address.
	    					url = url.substring(posLcUrlStart+2, url.length()).split("&")[0];
	    				     // Requests the thumbnail for that id.
	    				     imageLoader.DisplayImage("https://i.ytimg.com/vi/"+url+"/0.jpg", ivUnitHistoryMain);
	    				}
	        			
	            	} catch(Exception fe) {
	            		
	            	}
	            }else {											// 일반 웹주소일 경우
	            	// Plain web addresses get the web icon.
	            	ivUnitHistoryMain.setImageResource(R.drawable.icon_web);
	            }
            }
            // Title text view.
            TextView lbKeyword = (TextView) ToViewLcGallery.findViewById(R.id.history_detail);
            // Shows the item title.
            lbKeyword.setText(hmUnit.getSearchTitle());
            
            // Share button.
            final ImageView ibUnitHistoryShare = (ImageView)ToViewLcGallery.findViewById(R.id.ibUnitHistoryShare);
            // Keeps the icon's aspect ratio.
            ibUnitHistoryShare.setAdjustViewBounds(true);
            // Scales the icon down to fit without cropping.
            ibUnitHistoryShare.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            
            // Shares the captured item on lift.
            ibUnitHistoryShare.setOnTouchListener(new android.view.View.OnTouchListener(){
	    		// Runs for every touch event.
	    		public boolean onTouch(View v, android.view.MotionEvent event){
	    			// Errors are dropped without logging.
	    			try	{
		  		        // Acts on lift.
		  		        if( event.getAction() == MotionEvent.ACTION_UP ) {
		  	            	
		  		        	// 컨트롤 색상
		  	            	ibUnitHistoryShare.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
		  	            	// Opens the share chooser for this row's item.
		  	            	itemShareRecent(hmUnit);
		  		        }
		  		          
	    			}catch(Exception fe) {}
		    		// Consumes the gesture.
		    		return true;
	    		}});
	
	        // Full width and content height, because the row was inflated without a parent.
	        ToViewLcGallery.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
	        
	        // Indexes 0, 1 and 2 fill the three slots in order.
	        if( i == 0 ) {
	        	// First slot.
	        	llAddHistoryMovie1.addView(ToViewLcGallery);
	        }else if( i == 1 ) {
	        	// Second slot.
	        	llAddHistoryMovie2.addView(ToViewLcGallery);        	
	        }else if( i == 2 ) {
	        	// Third slot.
	        	llAddHistoryMovie3.addView(ToViewLcGallery);
	        	
	        }
        }
	}
    
	/**
	 * Shares a recent item. A "YOUTUBE" item links to a watch address built from addinfo4; any
	 * other item shares the addinfo5 address as stored. The subject is "[name] Data Share".
	 */
	public synchronized void itemShareRecent(RecentItem hmUnit) {
        // Errors are logged under the "share" tag.
        try {

            // Label word for the message and chooser title.
            String share_message1 = getResources().getString(R.string.title_share);

        	// 쇼트컷
			MyAppInfo myAppInfo = new MyAppInfo();
        	
            // Built but not used; the intent's subject uses fixed text.
            String subject =  "["+myAppInfo.getSShortCutName()+"] " + hmUnit.getSearchTitle();
            // Starts empty and is always assigned by one of the two branches.
            String url = "";
            // Exact match on "YOUTUBE".
            if( hmUnit.getAddinfo6().equals("YOUTUBE") ) {
                // Watch address from the video id in addinfo4.
                url =  "https://www.youtube.com/watch?v="+hmUnit.getAddinfo4();
            }else {
            	// Shares the stored address as is.
            	url = hmUnit.getAddinfo5();
            }
            // Lines are joined with newlines.
            StringBuilder msgshare = new StringBuilder();
            
            // First line: app name in brackets, then the item title.
            msgshare.append("["+myAppInfo.getSShortCutName()+"] " + hmUnit.getSearchTitle());
            // Newline.
            msgshare.append("\n");
            // Newline.
            msgshare.append("\n");
            
            // The chosen link.
            msgshare.append(share_message1+" Url : " + url );
            // Newline.
            msgshare.append("\n");
            // Newline.
            msgshare.append("\n");
            // Newline.
            msgshare.append("\n");
            // Newline.
            msgshare.append("\n");

            // Separator line.
            msgshare.append("----------");
            // Newline.
            msgshare.append("\n");
            // Newline.
            msgshare.append("\n");
            // Newline.
            msgshare.append("\n");
            
            // App download line.
            msgshare.append("["+myAppInfo.getSShortCutName()+"] Application Download " );
            // Newline.
            msgshare.append("\n");
            // Newline.
            msgshare.append("\n");
            // Store link built from the app key.
            msgshare.append(share_message1+" Url : " + "https://play.google.com/store/apps/details?id="+myAppInfo.getSShortCutKey() );
            // Newline.
            msgshare.append("\n");
            // Newline.
            msgshare.append("\n");
            
            // Plain-text send intent.
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            // Plain text type.
            sendIntent.setType("text/plain");
            // Subject text.
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "["+myAppInfo.getSShortCutName()+"] Data Share");
            // Message body.
            sendIntent.putExtra(Intent.EXTRA_TEXT, msgshare.toString() );
            // Shows the "Processed~" toast on return through MAIL_SEND.
            startActivityForResult(Intent.createChooser(sendIntent, share_message1+" Movie"), MAIL_SEND);
            
        } catch (Exception e) {
            // e.getMessage() may be null, and Log.d on the next line would then throw from inside
            // this catch.
            Log.d("share", "예외가 발생했다." + e.toString());
            // Logs the exception message.
            Log.d("share", e.getMessage());
        }
		
	}
	
	
	/**
	 * Same row building as addOneRecents, but it empties and fills only the memo slot, leaving the
	 * three movie slots alone.
	 */
	public synchronized void addOneRecentsMemo() {

		// 이전 데이타를 지운다.
        if( hiLcOneRecentMemo != null )
        {
	        // Empties the memo slot before adding.
	        try {
	        	// Removes the previous memo row.
	        	llAddHistoryMemo.removeAllViews();
	        }
	        catch(Exception e) {

	        }
        }else {
        	// A null memo item leaves the slot as it was.
        	return;
        }
      
        // The listeners below read the hiLcOneRecentMemo field when they fire rather than this
        // local.
        final RecentItem hmUnit = hiLcOneRecentMemo;
		// parent view
		View ToViewLcGallery = getLayoutInflater().inflate(R.layout.start_history_list_item, null);
		
		// Read but not used.
		String sLcEntertime = hmUnit.getEnterTime();
		
		// Row area with the tap handler.
		LinearLayout llHistoryListOneUnit = (LinearLayout) ToViewLcGallery.findViewById(R.id.llHistoryListOneUnit);
		// 항목 터치 이벤트
		llHistoryListOneUnit.setOnTouchListener(new android.view.View.OnTouchListener(){
    		// Opens the memo item by the same rules as the other recent rows.
    		public boolean onTouch(View v, android.view.MotionEvent event){
    			// Errors are logged, and the touch is still consumed.
    			try	{
    	            // 선택된 항목
    	         	LinearLayout llLcReviewEnterUnit = (LinearLayout)v;
    	         	
    		 		        	// 컨트롤 색상
    	  		        	if( event.getAction() == MotionEvent.ACTION_DOWN ) 
    	  		        	{		        		
    	  			        	// Pressed colour.
    	  			        	llLcReviewEnterUnit.setBackgroundColor(Color.parseColor("#FF99FFFF"));
    	  		        	}
    	  		        	// A cancelled gesture restores white.
    	  		        	if( event.getAction() == MotionEvent.ACTION_CANCEL ) 
    	  		        	{		        		
    	  			        	// White background.
    	  			        	llLcReviewEnterUnit.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
    	  		        	}
    	  		        	
    	  		        	// Acts on lift.
    	  		        	if( event.getAction() == MotionEvent.ACTION_UP ) {
		  		        	// 컨트롤 색상
	  		        		llLcReviewEnterUnit.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
		  	                    
                			// Reads the field when tapped, so a later resume that loads a
                			// different memo item changes what an old row opens.
                			if( hiLcOneRecentMemo.getAddinfo6().equals("YOUTUBE") ) {
                    	    	// 상세화면이 없으므로 바로 tube로 이동
                            	// Youtube 동영상으로 접속한다
                                startActivity(new Intent(Intent.ACTION_VIEW,
                                        Uri.parse("https://www.youtube.com/watch?v=" + hiLcOneRecentMemo.getAddinfo4())));

                			}else {
                				// 검색화면 직접 열기
                            	setSharePreferenceStringValue("web_search_yn", "N");					// web 검색이 아니다.
                            	// Passed to the next page through preferences.
                            	setSharePreferenceStringValue("web_general_url", hiLcOneRecentMemo.getAddinfo5());
                            	
                            	// Youtube 주소가 있으면 tube로 시작한다
                                int youtubeIdx = hiLcOneRecentMemo.getAddinfo5().indexOf("youtube");
                                // A case-sensitive "youtube" match picks the YouTube page.
                                if( youtubeIdx > -1 ) {							// youtube 주소일 경우

								 // YouTube page target.
								 Intent actIntent = new Intent( ActStart.this, ActYoutubePage.class );
								// Reuses an existing instance in the task.
								actIntent.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP );
								// Starts the YouTube page.
								startActivity(actIntent);
                                }else {											// 일반 웹주소일 경우

                                    // Web page target.
                                    Intent actIntent = new Intent( ActStart.this, ActWebpage.class );
                                    // Reuses an existing instance in the task.
                                    actIntent.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP );
                                    // Starts the web page.
                                    startActivity(actIntent);
                                }
                			}

    	  		        	}

    			}catch(Exception ww) {	
       	            // Logs the failure.
       	            Log.i(TAG, ">onTouch error : "+ww.toString());
    			}
	    		// Consumes the gesture.
	    		return true;
    		}});
		
		// Thumbnail view.
		ImageView ivUnitHistoryMain = (ImageView)ToViewLcGallery.findViewById(R.id.ivUnitHistoryMain);
		// 이미지 URL
		ivUnitHistoryMain.setScaleType(ImageView.ScaleType.FIT_XY);
		// Keeps aspect when bounds allow; FIT_XY still stretches.
		ivUnitHistoryMain.setAdjustViewBounds(true);
        // White background behind the thumbnail.
        ivUnitHistoryMain.setBackgroundColor(Color.parseColor("#FFFFFFFF"));

        // Thumbnail from addinfo3, or the movie icon without a loader.
        if( hmUnit.getAddinfo6().equals("YOUTUBE") ) {
            // Falls back when no loader is held.
            if( imageLoader == null ) {
            	// Movie icon.
            	ivUnitHistoryMain.setImageResource(R.drawable.btn_avi);
            }else {
                // Loads the thumbnail from addinfo3.
                imageLoader.DisplayImage(hmUnit.getAddinfo3(), ivUnitHistoryMain);
            }
        }
        else {
        	
        	// Youtube 주소가 있으면 tube로 시작한다
            int youtubeIdx = hmUnit.getAddinfo5().indexOf("youtube");
            // An address containing "youtube" gets the icon, then a thumbnail when the id parses.
            if( youtubeIdx > -1 ) {							// youtube 주소일 경우
            	// Icon shown until a thumbnail loads.
            	ivUnitHistoryMain.setImageResource(R.drawable.btn_avi_web);
            	// Parsing or loading failures keep the icon.
            	try {
                	
    				// The item's stored address.
    				String url = hmUnit.getAddinfo5();
    		
    				// Same id cut as the other rows: for an address ending "watch?v=abc&x=1",
    				// "abc" is used.
    				int posLcUrlStart = url.indexOf("v=");
    				// Requires "v=" after position 0.
    				if( posLcUrlStart > 0 ) {
    					// Cuts the id out of the address.
    					url = url.substring(posLcUrlStart+2, url.length()).split("&")[0];
    				     // Requests the thumbnail for that id.
    				     imageLoader.DisplayImage("https://i.ytimg.com/vi/"+url+"/0.jpg", ivUnitHistoryMain);
    				}
        			
            	} catch(Exception fe) {
            		
            	}
            }else {											// 일반 웹주소일 경우
            	// Plain web addresses get the web icon.
            	ivUnitHistoryMain.setImageResource(R.drawable.icon_web);
            }
        }
        // Title text view.
        TextView lbKeyword = (TextView) ToViewLcGallery.findViewById(R.id.history_detail);
        // Shows the item title.
        lbKeyword.setText(hmUnit.getSearchTitle());
        
        // Share button.
        final ImageView ibUnitHistoryShare = (ImageView)ToViewLcGallery.findViewById(R.id.ibUnitHistoryShare);
        // Keeps the icon's aspect ratio.
        ibUnitHistoryShare.setAdjustViewBounds(true);
        // Scales the icon down to fit without cropping.
        ibUnitHistoryShare.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        
        // Shares on lift.
        ibUnitHistoryShare.setOnTouchListener(new android.view.View.OnTouchListener(){
	    		// Runs for every touch event.
	    		public boolean onTouch(View v, android.view.MotionEvent event){
	    			// Errors are dropped without logging.
	    			try	{
		  		        // Acts on lift.
		  		        if( event.getAction() == MotionEvent.ACTION_UP ) {
		  	            	
		  		        	// 컨트롤 색상
		  	            	ibUnitHistoryShare.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
		  	            	// Shares whatever item the field holds when tapped.
		  	            	itemShareRecent(hiLcOneRecentMemo);
		  		        }
		  		          
	    			}catch(Exception fe) {}
		    		// Consumes the gesture.
		    		return true;
	    		}});

        // Full width and content height.
        ToViewLcGallery.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // Adds the row to the memo slot.
        llAddHistoryMemo.addView(ToViewLcGallery);
        
	}
	
    /** Go to history memo Page */    
    
	public synchronized void goMemoPage() {
        // Callers store "go_memo_init_category" first; this method only starts the screen.
        Intent actIntent = new Intent( this, ActDdayMain.class );
  		// Reuses an existing instance in the task.
  		actIntent.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP );
  		// Starts the memo screen.
  		startActivity(actIntent);
    }
    
	/**
	 * Opens the cloud screen with CLEAR_TOP. It does not reset the pending permission command.
	 */
	public synchronized void goCloudPage() {
        // Target screen.
        Intent actIntent = new Intent( this, DriveTestActivity.class );
  		// Reuses an existing instance in the task.
  		actIntent.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP );
  		// Starts the cloud screen.
  		startActivity(actIntent);
    }
    
    /** Click event */
    // 클릭 이벤트를 처리한다.
    public synchronized void clickProc(View v) {
    	// Compares the clicked view's id with each field's id in a fixed order, and only the first
    	// match runs. A null field makes its comparison throw, which the catch logs, ending the
    	// check for any later branches.
    	try{

            // Opens MainActivity without reading the movie field.
            if( v.getId() ==  ibSubStartAvi.getId() ) {	
            	// 동영상 이미지를 클릭
            	Log.i(TAG, ">onClick : 동영상 페이지 ");
                
                // Movie list target.
                Intent actIntent = new Intent( this, MainActivity.class );
          		// Reuses an existing instance in the task.
          		actIntent.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP );
          		// Starts the movie list.
          		startActivity(actIntent);
          		
            }else if( v.getId() ==  ibMainTopCloud.getId() ) {
            	// Logs the navigation.
            	Log.i(TAG, ">onClick : 클라우드 페이지로 이동한다 ");
                // Cloud screen target.
                Intent actIntent = new Intent( this, DriveTestActivity.class );
          		// Reuses an existing instance in the task.
          		actIntent.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP );
          		// Starts the cloud screen.
          		startActivity(actIntent);

            }else if( v.getId() ==  ibMainTopCloudTest.getId() ) {
            	// Logs the navigation.
            	Log.i(TAG, ">onClick : 클라우드 TEST 페이지로 이동한다 ");
            	// The command stays "CLOUD" after this branch, because only the permission paths
            	// reset it.
            	sLcPermissionCommand = "CLOUD";
            	// Opens the cloud screen.
            	goCloudPage();
                
            }else if( v.getId() ==  ibStartWebSearch.getId() ) {	
            	
    			// Logs the web search.
    			Log.i(TAG, ">onClick : 웹 검색 페이지 ");
            	// Searches with the stored "web_keyword", not the field text.
            	goWebSearch();
                
            }else if( v.getId() ==  ibSubStartHistory.getId() ) {	
            	// 히스토리 버튼	ibSubStartHistory
            	Log.i(TAG, ">onClick : 동영상 히스토리 페이지 ");
            	// Memo screen preset with the "YOUTUBE" category.
            	setSharePreferenceStringValue("go_memo_init_category", "YOUTUBE");
            	// Opens the memo screen.
            	goMemoPage();
                
            }else if( v.getId() ==  ibSubStartFavoritesWeb.getId() ) {	
            	// 웹 즐겨찾기 버튼
            	Log.i(TAG, ">onClick : 웹 검색 즐겨찾기 페이지 ");
            	// Memo screen preset with the "WEB" category.
            	setSharePreferenceStringValue("go_memo_init_category", "WEB");
            	// Opens the memo screen.
            	goMemoPage();
            	
            }else if( v.getId() ==  ibSubStartFavoritesYoutubeWeb.getId() ) {	
            	// 유튜브웹 즐겨찾기 버튼
            	Log.i(TAG, ">onClick : 유튜브웹 검색 즐겨찾기 페이지 ");
            	// Memo screen preset with the "WEB+TUBE" category.
            	setSharePreferenceStringValue("go_memo_init_category", "WEB+TUBE");
            	// Opens the memo screen.
            	goMemoPage();
                
            	
            }else if( v.getId() ==  ibSubStartNote.getId() ) {	
            	// 노트 목록 버튼
            	Log.i(TAG, ">onClick : 노트의 목록 페이지로 이동한다 ");
            	// An empty category sets no preset.
            	setSharePreferenceStringValue("go_memo_init_category", "");
            	// Opens the memo screen.
            	goMemoPage();
            }else if( v.getId() ==  ibSubStartNoteAdd.getId() ) {	
            	// 최초 노트 등록 버튼 클릭
            	Log.i(TAG, ">onClick : 노트의 등록 페이지로 이동한다 ");
            	// Stores "Y" before opening the memo screen.
            	setSharePreferenceStringValue("go_memo_enter_yn", "Y");
                // Memo screen target.
                Intent actIntent = new Intent( this, ActDdayMain.class );
          		// Reuses an existing instance in the task.
          		actIntent.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP );
          		// Starts the memo screen.
          		startActivity(actIntent);
            	
            }else if( v.getId() ==  ibSubStartAviSearch.getId() ) {	
            	// 유튜브 검색 버튼
            	Log.i(TAG, ">onClick : 유튜브 검색 ");
            	// Same path as Enter in the movie field.
            	goMainYoutubeSearch();
            	
            }else if( v.getId() ==  ibSubStartWebSearch.getId() ) {	
            	// 웹 검색 버튼
            	Log.i(TAG, ">onClick : 웹 검색 ");
            	// Same path as Enter in the web field.
            	goMainWebSearch();
            	
            }else if( v.getId() ==  ibSubStartYoutubeWebSearch.getId() ) {	
            	// 유튜브 웹 검색 버튼
            	Log.i(TAG, ">onClick : 유튜브 웹 검색 ");
            	// Same path as Enter in the YouTube web field.
            	goMainYoutubeWebSearch();
            	
            	
            }else if( v.getId() ==  ibStartAviInputCtDelete.getId() ) {	
                
            	// 검색창 글자 전체를 지운다.
            	Log.i(TAG, ">onClick : 영상검색 입력항목 삭제 ");
            	
            	// 텍스트 클리어
            	etStartAviKeyword.setText("");
 		 	    // The field must have focus for the keyboard toggle below to type into it.
 		 	    etStartAviKeyword.requestFocus();
 		 	    
 		 		// Input method service for the keyboard toggle.
 		 		InputMethodManager imm = (InputMethodManager) getSystemService(this.INPUT_METHOD_SERVICE);
 		 		// Toggling with SHOW_FORCED opens the keyboard. If it is already open, a toggle
 		 		// can close it instead.
 		 		imm.toggleSoftInputFromWindow(etStartAviKeyword.getApplicationWindowToken(), InputMethodManager.SHOW_FORCED, 0);
            	
            }else if( v.getId() ==  ibStartAviInputCtList.getId() ) {	
                
            	// 검색창 목록을 보여준다.
            	Log.i(TAG, ">onClick : 영상검색 히스토리 팝업 ");
            	
            	// 키워드 검색
            	goSearchKeyword();
            	
            	
            }else if( v.getId() ==  ibStartWebInputCtDelete.getId() ) {	
                
            	// 검색창 글자 전체를 지운다.
            	Log.i(TAG, ">onClick : 웹 검색 입력항목 삭제 ");
            	
            	// 텍스트 클리어
            	etStartWebKeyword.setText("");
 		 	    // The web field gets focus before the keyboard toggle.
 		 	    etStartWebKeyword.requestFocus();
 		 	    
 		 		// Input method service for the keyboard toggle.
 		 		InputMethodManager imm = (InputMethodManager) getSystemService(this.INPUT_METHOD_SERVICE);
 		 	  // Toggles the keyboard for the web field.
 		 	  imm.toggleSoftInputFromWindow(etStartWebKeyword.getApplicationWindowToken(), InputMethodManager.SHOW_FORCED, 0);
            	
            }else if( v.getId() ==  ibStartYoutubeWebInputCtDelete.getId() ) {	
                
            	// 검색창 글자 전체를 지운다.
            	Log.i(TAG, ">onClick : youtube 검색 입력항목 삭제 ");
            	
            	// 텍스트 클리어
            	etStartYoutubeWebKeyword.setText("");
 		 	    // The YouTube web field gets focus before the keyboard toggle.
 		 	    etStartYoutubeWebKeyword.requestFocus();
 		 	    
 		 		// Input method service for the keyboard toggle.
 		 		InputMethodManager imm = (InputMethodManager) getSystemService(this.INPUT_METHOD_SERVICE);
 		 	    // Toggles the keyboard for the YouTube web field.
 		 	    imm.toggleSoftInputFromWindow(etStartYoutubeWebKeyword.getApplicationWindowToken(), InputMethodManager.SHOW_FORCED, 0);
            	
            }else if( v.getId() ==  ibStartWebInputCtList.getId() ) {	
                
            	// 검색창 목록을 보여준다.
            	Log.i(TAG, ">onClick : 웹 검색 히스토리 팝업 ");
            	
            	// 웹 히스토리 검색
    			showWebKeywordPopup();
            	
            }else if( v.getId() ==  btnStartSelectSpecies.getId() ) {	
                // 종 선택 버튼 클릭

            	Log.i(TAG, ">onClick : 영상선택 팝업 ");

    			// 팝업창을 만든다.
    			aviSelect();
            	
            }else if( v.getId() ==  btnStartWebSelectSpecies.getId() ) {	
                
            	// 종 선택 버튼 클릭

            	Log.i(TAG, ">onClick : 웹 선택 팝업 ");

    			// 팝업창을 만든다.
    			webSelect();
            	
            	
            }else if( v.getId() ==  btnStartYoutubeWebSelectSpecies.getId() ) {	
                
            	// 종 선택 버튼 클릭

            	Log.i(TAG, ">onClick : youtube 웹 선택 팝업 ");

    			// 팝업창을 만든다.
    			youtubeWebSelect();
            	
            }else if( v.getId() ==  ibStartYoutubeWebInputCtList.getId() ) {	

                // 검색창 목록을 보여준다.
            	Log.i(TAG, ">onClick : youtube 검색 히스토리 팝업 ");
            	
            	// 키워드 검색
            	showYoutubeKeywordPopup();

            }
    	}catch(Exception e) {
    		// Logs any click failure, including a null field met during the id checks.
    		Log.i(TAG, ">clickProc error : "+e.toString());
    	}


    }
    
    /** Implement the detailed process. */
    // 촬영 및 공유 결과를 처리한다.
     @Override
     protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
         // The superclass runs first. The switch then treats share results and unknown codes
         // alike, with a toast.
         super.onActivityResult(requestCode, resultCode, data);
         // Receives the bitmap in the photo case; it is not used after the switch.
         Bitmap image;
         
         // Branches on the request code.
         switch (requestCode) {
            // Photo result.
            case ACT_TAKE_PIC:
                // Only an OK result is read.
                if (resultCode == RESULT_OK) {
                    try {
                        // Bitmap 으로 컨버젼
                        image = (Bitmap) data.getExtras().get("data");      
                    } catch (Exception e) {
                        
                    }
                }
                // Ends the photo case.
                break;

            // The share chooser returns here whether or not anything was sent, and the toast shows
            // either way.
            case MAIL_SEND:
                // Toast errors are logged.
                try {
                    // Same toast for every share.
                    Toast.makeText(this, "Processed~", Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    // Logs the failure.
                    Log.i(TAG, ">onActivityResult error : "+e.toString());
                    // Returns early after a toast failure.
                    return;
                }
                // Ends the share case.
                break;

            // Any other request code.
            default:
                // Toast errors are logged.
                try {
                    // Same toast as the share case.
                    Toast.makeText(this, "Processed~", Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    // Logs the failure.
                    Log.i(TAG, ">onActivityResult error : "+e.toString());
                }
                // Ends the default case.
                break;

        }
      }
    
     // 앱 실행
    /** Read information  */
     public synchronized void appExecute(final String packageName) {
     	// Scans the installed packages for an exact name match. A match is launched in a new task;
     	// otherwise the store details page for that name opens.
     	try {
     		
     		// Logs the launch attempt.
     		Log.i(TAG, ">appExecute : 앱실행");
     		
     		// Becomes true on the first exact name match.
     		boolean appExistYn = false;

     		// Flag 0 asks for basic package info only.
     		List<PackageInfo> listPackagesInfo = getPackageManager().getInstalledPackages(0);
     		// The scan is linear over every installed package.
     		for(int j=0; j<listPackagesInfo.size(); j++) {
     			
     			// One installed package.
     			PackageInfo infoLcPackage = listPackagesInfo.get(j);
     			
     			// The name is passed through StringUtil.Nvl before the comparison.
     			String appname = StringUtil.Nvl(infoLcPackage.packageName);
     			// Logs every package name seen.
     			Log.i(TAG, "appname : "+appname);
     			// The match is exact and case-sensitive.
     			if( appname.equals(packageName) ) {
     				// Records the match.
     				appExistYn = true;
     				// Stops at the first match.
     				break;
     			}
     		}
     		// Launches when found; otherwise opens the store.
     		if( appExistYn ) {
     	    	// This returns null for a package that has no launcher activity; the next line
     	    	// then throws and the catch logs it.
     	    	Intent intent = getPackageManager().getLaunchIntentForPackage(packageName);
     	    	// NEW_TASK starts the other app in its own task.
     	    	intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
     	    	// Starts the other app.
     	    	startActivity(intent);
     		}else {
   			    // Store details URI for the package name.
   			    Uri uri = Uri.parse("market://details?id="+packageName);
   			    // Opens the store details page.
   			    startActivity(new Intent(Intent.ACTION_VIEW, uri));
     		}
     	   

         } catch (Exception e) {
          	   // Prints the stack trace.
          	   e.printStackTrace();
               // Logs the error.
               Log.i(TAG, ">appExecute 에러 : "+e.toString());
       }
       
     }
     
     /*
      * 공유하기
      */
     public synchronized void shareApp() {
         // Shares the app's store link through a plain-text chooser with MAIL_SEND as the request
         // code.
         try {

             // Label word for the message and chooser.
             String share_message1 = getResources().getString(R.string.title_share);

         	// 쇼트컷
 			MyAppInfo myAppInfo = new MyAppInfo();
         	
             // Built but not used; the subject is assembled again below.
             String subject =  myAppInfo.getSShortCutName() + " " + share_message1;
             // Store link from the app key, the same key that names the preferences file.
             String url =  "https://play.google.com/store/apps/details?id="+myAppInfo.getSShortCutKey();
             
             // Lines are joined with newlines.
             StringBuilder msgshare = new StringBuilder();
             
             // First line: app name in brackets.
             msgshare.append("["+myAppInfo.getSShortCutName()+"]\n");
             // Newline.
             msgshare.append("\n");
             // The store link.
             msgshare.append(share_message1+" Url : " + url );
             // Newline.
             msgshare.append("\n");
             // Newline.
             msgshare.append("\n");
             
             // Plain-text send intent.
             Intent sendIntent = new Intent(Intent.ACTION_SEND);
             // Plain text type.
             sendIntent.setType("text/plain");
             // Subject is the bracketed name, the label word and " Application".
             sendIntent.putExtra(Intent.EXTRA_SUBJECT, "["+myAppInfo.getSShortCutName()+"]" + share_message1+" Application");
             // Message body.
             sendIntent.putExtra(Intent.EXTRA_TEXT, msgshare.toString() );
             // Shows the "Processed~" toast on return.
             startActivityForResult(Intent.createChooser(sendIntent, share_message1+" App"), MAIL_SEND);
             
         } catch (Exception e) {
             // e.getMessage() may be null, and Log.d on the next line would then throw from inside
             // this catch.
             Log.d("share", "예외가 발생했다." + e.toString());
             // Logs the exception message.
             Log.d("share", e.getMessage());
         }
     }
     
     
 	/**
 	 * 공유저장소에 값을 저장한다. 
 	 */
 	public synchronized void setSharePreferenceStringValue(final String sKey, final String sValue) {
 		
 		// Any failure is logged and the value is not written; callers get no signal.
 		try {

        	// 쇼트컷
			MyAppInfo myAppInfo = new MyAppInfo();
        	
     		// Every string and float helper uses one private preferences file named by
     		// MyAppInfo.getSShortCutKey(), and commit writes
     		// synchronously, so a read right after this call in this class sees the new value.
     		SharedPreferences pref = getApplicationContext().getSharedPreferences(myAppInfo.getSShortCutKey(), MODE_PRIVATE); 
            // Editor for the shared file.
            SharedPreferences.Editor editor = pref.edit();    
            // Stores the string value under the key.
            editor.putString(sKey, sValue);
            // commit returns a success flag, which is not checked here.
            editor.commit();
	    	  
	     } catch (Exception e) {
	            // Logs the failure.
	            Log.i(TAG, ">setSharePreferenceStringValue error : "+e.toString());
	     }
 	}

 	/**
 	 * 공유저장소에서 값을 가져온다. 
 	 */
 	public synchronized String getSharePreferenceStringValue(final String sKey) {
 		
 		// Reads from the same file as the setter.
 		try {
 			
        	// 쇼트컷
			MyAppInfo myAppInfo = new MyAppInfo();
			
     		// Same file name as the setter, so values written there are read back here.
     		SharedPreferences pref = getApplicationContext().getSharedPreferences(myAppInfo.getSShortCutKey(), MODE_PRIVATE); 

     		// A missing key gives "", so callers treat "missing" and "stored empty" the same way.
     		// For example, an unset "web_search_yn" does not equal "Y".
     		return pref.getString(sKey, "");
	     } catch (Exception e) {
	            // Logs the failure.
	            Log.i(TAG, ">getSharePreferenceStringValue error : "+e.toString());
	     }
	     
		// A failed read also gives "".
		return "";
 	}

 	/**
 	 * 공유저장소에 값을 저장한다. 
 	 */
 	public synchronized void setSharePreferenceFloatValue(final String sKey, final float fValue) {
 		
 		// Float counterpart of the string setter, writing to the same file.
 		try {

        	// 쇼트컷
			MyAppInfo myAppInfo = new MyAppInfo();
        	
     		// Same private file as the string helpers.
     		SharedPreferences pref = getApplicationContext().getSharedPreferences(myAppInfo.getSShortCutKey(), MODE_PRIVATE); 
            // Editor for the shared file.
            SharedPreferences.Editor editor = pref.edit();    
            // Stores the float value under the key.
            editor.putFloat(sKey, fValue);
            // Writes synchronously.
            editor.commit();
	    	  
	     } catch (Exception e) {
	            // The log text names the string setter.
	            Log.i(TAG, ">setSharePreferenceStringValue error : "+e.toString());
	     }
 	}

 	/**
 	 * 공유저장소에서 값을 가져온다. 
 	 */
 	public synchronized float getSharePreferenceFloatValue(final String sKey) {
 		
 		// A missing key or a failed read gives 0.
 		try {
 			
        	// 쇼트컷
			MyAppInfo myAppInfo = new MyAppInfo();
			
     		// Same private file as the string helpers.
     		SharedPreferences pref = getApplicationContext().getSharedPreferences(myAppInfo.getSShortCutKey(), MODE_PRIVATE); 

     		// The default is 0 for a missing key.
     		return pref.getFloat(sKey, 0);
	     } catch (Exception e) {
	            // Logs the failure.
	            Log.i(TAG, ">getSharePreferenceStringValue error : "+e.toString());
	     }
	     
		// A failed read also gives 0.
		return 0;
 	}
 	
 	// arrays 값을 저장한다.
 	public static void setStringArrayPref(Context context, String key, ArrayList<String> values) {
 	        // Uses the app's default preferences, a different file from the string helpers above.
 	        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
 	        // Editor for the default preferences.
 	        SharedPreferences.Editor editor = prefs.edit();
 	        // Each list item becomes one JSON array element; for example, the list "a","b" is
 	        // saved as the text ["a","b"].
 	        JSONArray a = new JSONArray();
 	        // Copies the items in order.
 	        for (int i = 0; i < values.size(); i++) {
 	            // Adds one item.
 	            a.put(values.get(i));
 	        }
 	        // An empty list stores null, which removes the key, so reading it back gives an empty
 	        // list again.
 	        if (!values.isEmpty()) {
 	            // Stores the JSON text.
 	            editor.putString(key, a.toString());
 	        } else {
 	            // Removes the key.
 	            editor.putString(key, null);
 	        }
 	        // Writes synchronously.
 	        editor.commit();
 	}

 	/**
 	 * Rebuilds the list saved by setStringArrayPref. A missing key or unparsable text gives an
 	 * empty list rather than null.
 	 */
 	public static ArrayList<String> getStringArrayPref(Context context, String key) {
 	        // Same default preferences as the setter.
 	        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
 	        // null when the key is absent.
 	        String json = prefs.getString(key, null);
 	        // Returned as is when the key is missing.
 	        ArrayList<String> urls = new ArrayList<String>();
 	        // Parses only when text is present.
 	        if (json != null) {
 	            // Parsing failures are printed and the list is returned as is.
 	            try {
 	                // Invalid JSON throws here, before any element is added.
 	                JSONArray a = new JSONArray(json);
 	                // Reads each element in order.
 	                for (int i = 0; i < a.length(); i++) {
 	                    // optString returns a string form for non-string elements instead of
 	                    // throwing.
 	                    String url = a.optString(i);
 	                    // Adds the element.
 	                    urls.add(url);
 	                }
 	            } catch (JSONException e) {
 	                // Prints the stack trace.
 	                e.printStackTrace();
 	            }
 	        }
 	        // Never null.
 	        return urls;
 	}
 	
 	/** 즐겨찾기 처리 */
 	// Processing Favorites
 	public synchronized void setFavoriteKeyAdd(final String sKeyword, final String sGubun) {
		// Does nothing when the favourites list was never loaded. "-" removes the first exact
		// match and "+" appends when absent. Any other value changes nothing, but the list is
		// still saved.
		if( arFavoriteMenus != null ) {
			// Becomes true when the keyword is found.
			boolean existYn = false;
			// Searches for the first exact match.
			for (int i=0; i<arFavoriteMenus.size(); i++) {
				// One stored favourite.
				String menu = arFavoriteMenus.get(i);
				// Exact, case-sensitive match.
				if( menu.equals(sKeyword) ) {
					// "-" removes the match.
					if( sGubun.equals("-") ) {
						// The loop breaks right after removing, so the shifted indexes are never
						// read.
						arFavoriteMenus.remove(i);
					}
					
					// Records the match.
					existYn = true;
					// Stops at the first match.
					break;
				}  
			}
			
			// A "+" for a keyword already present adds nothing, so the list holds no duplicates
			// through this path.
			if( !existYn && sGubun.equals("+") ) {
				// Appends the keyword.
				arFavoriteMenus.add(sKeyword);
			}
			
			// 저장한다 setStringArrayPref
			setStringArrayPref(getApplicationContext(), "favorite_menus", arFavoriteMenus);
		}
 	}
 	
 	/** 즐겨찾기 처리 */
 	// Processing Favorites
 	public synchronized void clearFavoriteKey() {
		// Removes every item from the end backwards, then saves the empty list, which removes the
		// stored key.
		if( arFavoriteMenus != null ) {
			// 뒤에서부터 지워야 인덱스가 밀리지 않는다.
			for (int i=arFavoriteMenus.size()-1; i>=0; i--) {
				// Read but not used.
				String menu = arFavoriteMenus.get(i);
				
				// Removes the item at i.
				arFavoriteMenus.remove(i); 
			}

			// 저장한다 setStringArrayPref
			setStringArrayPref(getApplicationContext(), "favorite_menus", arFavoriteMenus);
		}
 	}
 	
 	/** 즐겨찾기 처리 */
 	// Processing Favorites
 	public synchronized boolean getFavoriteKeyAdd(final String sKeyword) {
 		// Checks membership only; it does not add anything despite its name.
 		boolean existYn = false;

		// A null list reports false.
		if( arFavoriteMenus != null ) {
			// Linear scan over the favourites.
			for (int i=0; i<arFavoriteMenus.size(); i++) {
				// One stored favourite.
				String menu = arFavoriteMenus.get(i);
				// Exact, case-sensitive match.
				if( menu.equals(sKeyword) ) {
					// Records the match.
					existYn = true;
					// Stops at the first match.
					break;
				}  
			}
		}
 		
 		// true only for an exact match.
 		return existYn;
 	}
 	
 	
}
