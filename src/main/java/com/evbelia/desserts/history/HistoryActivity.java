/*
 * Shows the app's saved history entries in a list that can be narrowed by a stored category, a
 * typed keyword and a favorites-only mode. It also offers shortcuts to the main screen and to web
 * and video search pages. The three filters live in one preference file under SEARCH_CATEGORY,
 * SEARCH_KEYWORD and HISTORY_MODE_FAVORITES. The favorites themselves are a JSON string array kept
 * in the default preferences under favorite_menus. createProc binds the views, restores the
 * keyword, tab and category highlight, and builds the managers and adapter, and onResume then
 * fills the list. Every filter change writes its preference first and then calls
 * reloadHistoryItems, which re-reads all three values and rebuilds the adapter from
 * HistoryManager.
 */
package com.evbelia.desserts.history;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.global.MyAppInfo;
import com.evbelia.desserts.ActWebpage;
import com.evbelia.desserts.ActYoutubePage;
import com.evbelia.desserts.R;
import com.evbelia.desserts.recents.RecentManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Each lifecycle and input callback hands off to a matching Proc method inside a try/catch that
 * logs the exception, so a failure inside one step does not end the screen. The activity itself is
 * the click listener for every tab, button and category cell, and clickProc tells them apart by
 * view id.
 */
public final class HistoryActivity extends Activity implements View.OnClickListener
{
	// ----------------------------
	public String              TAG = HistoryActivity.class.getSimpleName();
	/**
	 * Root layout of the screen; it is looked up in createProc and released in destroyProc, and
	 * nothing else in this class reads it.
	 */
	FrameLayout                mstLayout = null;
	// ----------------------------
	public final static int    HISTORY_REQUEST_CODE = 47820;
	/**
	 * Supplies the entries shown in the list and performs deletions. createProc creates it after
	 * attaching the keyword watcher, and no reload can run before that, because the stored keyword
	 * is written into the box before the watcher exists.
	 */
	public HistoryManager      historyManager;
	public RecentManager       recentManager;
	// ----------------------------
	ImageView                  ibHistoryTab01 = null;  // 즐겨찾기
	ImageView                  ibHistoryTab02 = null;  // 히스토리
	ImageView                  ibHistoryTab03 = null;  // 전체삭제  
	ImageView                  ibHistoryBack = null;  // 뒤로가기 
	/**
	 * Tab 01 switches to favorites mode, tab 02 to full history, and tab 03 asks to delete every
	 * non-favorite entry; the active one of the first two gets the orange background and shows the
	 * entry count.
	 */
	LinearLayout               llHistoryTab01 = null;  // 즐겨찾기 
	LinearLayout               llHistoryTab02 = null;  // 히스토리  
	LinearLayout               llHistoryTab03 = null;  // 전체삭제 
	/**
	 * The search row starts visible and the category row invisible, and nothing in this class
	 * changes either one afterwards.
	 */
	LinearLayout               llHistorySearch = null;             // 검색 
	LinearLayout               llHistoryCategory = null;          // 카테고리
	boolean				       bSearchSwitch = false;
	/**
	 * Text of the two mode tabs; only the active one holds text, first the base title and then,
	 * after each reload, the count in parentheses.
	 */
	TextView                   tvHistoryTab01 = null;
	TextView                   tvHistoryTab02 = null;
	/**
	 * Sixteen category cells in the fixed order 0 to 6, P1 to P8, Etc. That order matches the
	 * category keys in createProc and the item indexes of the selectCategory dialog, so all three
	 * must change together.
	 */
	TextView                   tvHistorySearchCategory0 = null;
	TextView                   tvHistorySearchCategory1 = null;
	TextView                   tvHistorySearchCategory2 = null;
	TextView                   tvHistorySearchCategory3 = null;
	TextView                   tvHistorySearchCategory4 = null;
	TextView                   tvHistorySearchCategory5 = null;
	TextView                   tvHistorySearchCategory6 = null;
	TextView                   tvHistorySearchCategoryP1 = null;
	TextView                   tvHistorySearchCategoryP2 = null;
	TextView                   tvHistorySearchCategoryP3 = null;
	TextView                   tvHistorySearchCategoryP4 = null;
	TextView                   tvHistorySearchCategoryP5 = null;
	TextView                   tvHistorySearchCategoryP6 = null;
	TextView                   tvHistorySearchCategoryP7 = null;
	TextView                   tvHistorySearchCategoryP8 = null;
	TextView                   tvHistorySearchCategoryEtc = null;
	// ----------------------------
	EditText                   etHistorySearch = null;
	/**
	 * Clears the keyword box and reloads the list through clickProc.
	 */
	ImageView                  ibHistorySearchDelete = null;  // 검색어 지우기 
	/**
	 * Opens the category picker dialog built in selectCategory.
	 */
	ImageView                  ibHistorySearchSwitch = null;  // 검색어 스위치 
	// ----------------------------
	ImageView                  ibSubHistoryAvi = null;           // 동영상 
	ImageView                  ibSubHistoryWeb = null;
	ImageView                  ibSubHistoryYoutubeWeb = null;    // 유튜브 웹 
	/**
	 * Shows the HistoryItemAdapter field, which reloadHistoryItems clears and refills. The
	 * originalTitle field holds the screen title read once in createProc, so the appended count is
	 * always added to the same base.
	 */
	ListView                   lvHistory = null;
	// ----------------------------
	public ArrayList<String>   arFavoriteMenus = null;
	// ----------------------------
	private CharSequence originalTitle;
	// ----------------------------
	private ArrayAdapter<HistoryItem> adapter;
	// ----------------------------
	// ----------------------------
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		// super.onCreate runs before createProc, as the platform requires, and createProc does all
		// view binding and state restoring.
		super.onCreate(savedInstanceState);
		try
		{
			Log.i(TAG, ">onCreate : 생성을 한다"); 
			createProc();
		}
		catch(Exception ex)
		{
			Log.i(TAG, ">onCreate : "+ex.toString()); 
		} 
	}
	/**
	 * The list is reloaded each time the screen returns to the foreground, so it reflects the
	 * store at that moment; this is also the first fill after createProc.
	 */
	@Override
	public void onResume()
	{
		super.onResume();
		try
		{
			resumeProc();
		}
		catch(Exception ex)
		{
			Log.i(TAG, ">onResume : error : "+ex.toString());
		}
	}
	/**
	 * The activity's own stop work runs before super.onStop is called.
	 */
	@Override
	public void onStop()
	{
		try 
		{ 
			Log.i(TAG, ">onStop : 와이파이와 파워를 재워준다.");   
			stopProc(); 
		} 
		catch(Exception ex)
		{
			Log.i(TAG, ">onStop : error : "+ex.toString());
		}  
		super.onStop(); 
	} 
	/**
	 * destroyProc runs before super.onDestroy, so the views and preferences are still reachable
	 * while the references are released.
	 */
	@Override
	public void onDestroy()
	{
		try 
		{
			Log.i(TAG, ">onDestroy 메모리 정리를 한다."); 
			destroyProc();
		}
		catch(Exception ex)
		{
			Log.i(TAG, ">onDestroy error : "+ex.toString()); 
		} 
		super.onDestroy();
	}
	/**
	 * The platform default is skipped only when keyDownProc reports the key as handled; any other
	 * key, or an exception, falls through to super.onKeyDown.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent msg)
	{
		try
		{
			if (keyDownProc(keyCode, msg) == true)
                return true;
		}
		catch(Exception ex)
		{
			Log.i(TAG, ">onKeyDown error : "+ex.toString());
		}
		return super.onKeyDown(keyCode,msg);
	}
 
	/**
	 * Every view registered in createProc uses this activity as its listener, so all clicks pass
	 * through here into clickProc.
	 */
	@Override
	public void onClick(View v)
	{
		try
		{
			clickProc(v);
		}
		catch(Exception ex)
		{
			Log.i(TAG, ">onClick error : "+ex.toString());
		}
	}
	/**
	 * Performs no work beyond logging.
	 */
	public synchronized void stopProc()
	{
		try
		{
			Log.i(TAG, ">stopProc : 와이파이와 파워를 재워준다.");
		}
		catch(Exception ex)
		{
			Log.i(TAG, ">stopProc : error : "+ex.toString());
		}
	}
	/**
	 * Clears the favorites flag, detaches and empties the images, then drops the view references.
	 */
	public synchronized void destroyProc()
	{
		try
		{
			// HISTORY_MODE_FAVORITES is set to N first, so the next createProc reads a non-Y value
			// and opens on the history tab instead of favorites.
			Log.i(TAG, ">destroyProc : 제거처리한다.");
			// ----------------------------
			setSharePreferenceStringValue("HISTORY_MODE_FAVORITES" , "N"); // 즐겨찾기모드
			// ----------------------------
			TAG = null;
			mstLayout = null;
			//----------------------------
			ibHistoryBack.getDrawable().setCallback(null);
			ibHistoryTab01.getDrawable().setCallback(null);
			ibHistoryTab02.getDrawable().setCallback(null);
			ibHistoryTab03.getDrawable().setCallback(null);
			
			ibHistorySearchDelete.getDrawable().setCallback(null);
			ibHistorySearchSwitch.getDrawable().setCallback(null);
			
			ibSubHistoryAvi.getDrawable().setCallback(null);
			ibSubHistoryWeb.getDrawable().setCallback(null);
			ibSubHistoryYoutubeWeb.getDrawable().setCallback(null);
 			// ----------------------------
			ibHistoryBack.setImageBitmap(null);
			// The images are emptied here, and after that the fields are set to null, so this
			// object no longer holds the views.
			ibHistoryTab01.setImageBitmap(null);
			ibHistoryTab02.setImageBitmap(null);
			ibHistoryTab03.setImageBitmap(null);
			
			ibHistorySearchDelete.setImageBitmap(null);
			ibHistorySearchSwitch.setImageBitmap(null);
			
			ibSubHistoryAvi.setImageBitmap(null);
			ibSubHistoryWeb.setImageBitmap(null);
			ibSubHistoryYoutubeWeb.setImageBitmap(null);
			// ----------------------------
			ibHistoryBack = null;
			ibHistoryTab01 = null;
			ibHistoryTab02 = null;
			ibHistoryTab03 = null;
			llHistoryTab01 = null;
			llHistoryTab02 = null;
			llHistoryTab03 = null;
			llHistorySearch = null;
			llHistoryCategory = null;
			// ----------------------------
			etHistorySearch = null;
			ibHistorySearchDelete = null;
			ibHistorySearchSwitch = null;
			// ----------------------------
			ibSubHistoryAvi = null;
			ibSubHistoryWeb = null;
			ibSubHistoryYoutubeWeb = null;
			// ----------------------------
			lvHistory = null;
			// ----------------------------
			tvHistoryTab01 = null;
			tvHistoryTab02 = null;
			tvHistorySearchCategory0 = null;
			tvHistorySearchCategory1 = null;
			tvHistorySearchCategory2 = null;
			tvHistorySearchCategory3 = null;
			tvHistorySearchCategory4 = null;
			tvHistorySearchCategory5 = null;
			tvHistorySearchCategory6 = null;
			tvHistorySearchCategoryP1 = null;
			tvHistorySearchCategoryP2 = null;
			tvHistorySearchCategoryP3 = null;
			tvHistorySearchCategoryP4 = null;
			tvHistorySearchCategoryP5 = null;
			tvHistorySearchCategoryP6 = null;
			tvHistorySearchCategoryP7 = null;
			tvHistorySearchCategoryP8 = null;
			tvHistorySearchCategoryEtc = null;
			// ----------------------------
		}
		catch(Exception ex)
		{
			Log.i(TAG, ">destroyProc : "+ex.toString());
		}
	}
	// 현재 컴퓨터 시간 얻기
	public synchronized String getEnterTime() 
	{
		// Returns the wall-clock time in milliseconds as a decimal string, cut to at most 17
		// characters; shorter values are returned whole.
		Log.i(TAG, ">getEnterTime : 디비입력 시간을 가지고  간다 "); 
		String k;
		long time;
		//--------------------------------------
		k = "";
		time = System.currentTimeMillis(); 
		k = time + "";
		int nNetKeySize = k.length();
		if(nNetKeySize>17)
		{
			k = k.substring(0, 17);
		}
		return k;
	}
	// 키보드 숨기기
	public synchronized void hiddenKeyboard()
	{
		try
		{
			Log.i(TAG, ">hiddenKeyboard 키보드를 닫아준다.");
			// The soft keyboard is hidden using the search box's window token, because all views
			// on this screen share that window.
			InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(etHistorySearch.getWindowToken(), 0);
		}
		catch(Exception ex)
		{
			Log.i(TAG, ">hiddenKeyboard error : "+ex.toString());
		}
	}
	/**
	 * Runs once from onCreate. It binds every view before wiring listeners and restoring state,
	 * because each later step dereferences the fields found here.
	 */
	public synchronized void createProc()
	{
		try
		{
			Log.i(TAG, ">createProc : 생성처리를 한다.");
			
			// requestWindowFeature has to be called before setContentView, which is why the title
			// bar is removed as the very first step.
			clearTitleBar();  // 타이틀바 없애기
			
			setContentView(R.layout.history);
			
			mstLayout = (FrameLayout) findViewById(R.id.flHistory);
			 
			ibHistoryBack = (ImageView) findViewById(R.id.ibHistoryBack);
			// ----------------------------
			ibHistoryTab01 = (ImageView) findViewById(R.id.ibHistoryTab01);	 
			ibHistoryTab02 = (ImageView) findViewById(R.id.ibHistoryTab02);		
			ibHistoryTab03 = (ImageView) findViewById(R.id.ibHistoryTab03);
			// ----------------------------
			llHistoryTab01 = (LinearLayout) findViewById(R.id.llHistoryTab01);	 
			llHistoryTab02 = (LinearLayout) findViewById(R.id.llHistoryTab02);		
			llHistoryTab03 = (LinearLayout) findViewById(R.id.llHistoryTab03); 
			llHistorySearch = (LinearLayout) findViewById(R.id.llHistorySearch); 
			llHistoryCategory = (LinearLayout) findViewById(R.id.llHistoryCategory); 
			// ----------------------------
			etHistorySearch = (EditText) findViewById(R.id.etHistorySearch);
			// ----------------------------
			ibHistorySearchDelete = (ImageView) findViewById(R.id.ibHistorySearchDelete);// | ImageView 				클릭
			ibHistorySearchSwitch = (ImageView) findViewById(R.id.ibHistorySearchSwitch);// | 카테고리 선택식 변경 ImageView	            클릭시 이벤트 등록
			// ----------------------------
			ibSubHistoryAvi = (ImageView) findViewById(R.id.ibSubHistoryAvi);
			ibSubHistoryWeb = (ImageView) findViewById(R.id.ibSubHistoryWeb);
			ibSubHistoryYoutubeWeb = (ImageView) findViewById(R.id.ibSubHistoryYoutubeWeb);
			// ----------------------------
			lvHistory = (ListView) findViewById(R.id.lvHistory);
			// ----------------------------
			// ----------------------------
			llHistorySearch.setVisibility(View.VISIBLE);
			// INVISIBLE, unlike GONE, keeps the category row's space in the layout while hiding
			// it.
			llHistoryCategory.setVisibility(View.INVISIBLE); 
			// ----------------------------
			ibHistorySearchSwitch.setAdjustViewBounds(true);
			// ----------------------------
			tvHistoryTab01 = (TextView)findViewById(R.id.tvHistoryTab01);
			tvHistoryTab02 = (TextView)findViewById(R.id.tvHistoryTab02);
			// ----------------------------
			tvHistorySearchCategory0 = (TextView)findViewById(R.id.tvHistorySearchCategory0);
			// Cells 1 to 6 keep the text from the layout; only cell 0, P1 to P8 and Etc are given
			// text below.
			tvHistorySearchCategory1 = (TextView)findViewById(R.id.tvHistorySearchCategory1);
			tvHistorySearchCategory2 = (TextView)findViewById(R.id.tvHistorySearchCategory2);
			tvHistorySearchCategory3 = (TextView)findViewById(R.id.tvHistorySearchCategory3);
			tvHistorySearchCategory4 = (TextView)findViewById(R.id.tvHistorySearchCategory4);
			tvHistorySearchCategory5 = (TextView)findViewById(R.id.tvHistorySearchCategory5);
			tvHistorySearchCategory6 = (TextView)findViewById(R.id.tvHistorySearchCategory6);
			// ----------------------------
			tvHistorySearchCategoryP1 = (TextView)findViewById(R.id.tvHistorySearchCategoryP1);
			tvHistorySearchCategoryP2 = (TextView)findViewById(R.id.tvHistorySearchCategoryP2);
			tvHistorySearchCategoryP3 = (TextView)findViewById(R.id.tvHistorySearchCategoryP3);
			tvHistorySearchCategoryP4 = (TextView)findViewById(R.id.tvHistorySearchCategoryP4);
			tvHistorySearchCategoryP5 = (TextView)findViewById(R.id.tvHistorySearchCategoryP5);
			tvHistorySearchCategoryP6 = (TextView)findViewById(R.id.tvHistorySearchCategoryP6);
			tvHistorySearchCategoryP7 = (TextView)findViewById(R.id.tvHistorySearchCategoryP7);
			tvHistorySearchCategoryP8 = (TextView)findViewById(R.id.tvHistorySearchCategoryP8);
			tvHistorySearchCategoryEtc = (TextView)findViewById(R.id.tvHistorySearchCategoryEtc);

			// -- 전체 --------------------------------
			String temp = getResources().getString(R.string.history_category_all);
			// Cell 0 is the all-categories cell, whose stored key is the empty string.
			tvHistorySearchCategory0.setText(temp);
			// ----------------------------------------
			String temp1 = getResources().getString(R.string.history_category_music);
			String temp2 = getResources().getString(R.string.history_category_movie);
			String temp3 = getResources().getString(R.string.history_category_musical);
			String temp4 = getResources().getString(R.string.history_category_game);
			String temp5 = getResources().getString(R.string.history_category_education);
			String temp6 = getResources().getString(R.string.history_category_belief);
			String temp7 = getResources().getString(R.string.history_category_sports);
			String temp8 = getResources().getString(R.string.history_category_leisure);
			// ----------------------------------------
			tvHistorySearchCategoryP1.setText(temp1);
			tvHistorySearchCategoryP2.setText(temp2);
			tvHistorySearchCategoryP3.setText(temp3);
			tvHistorySearchCategoryP4.setText(temp4);
			tvHistorySearchCategoryP5.setText(temp5);
			tvHistorySearchCategoryP6.setText(temp6);
			tvHistorySearchCategoryP7.setText(temp7);
			tvHistorySearchCategoryP8.setText(temp8);
			// ----------------------------------------
			tvHistorySearchCategoryEtc.setText("Etc");
			// ----------------------------------------
			// ----------------------------
			ibHistoryBack.setOnClickListener(this);
			// ----------------------------
			llHistoryTab01.setOnClickListener(this);
			// All listeners point to this activity, so a new clickable view only does something
			// once clickProc also has a branch for its id.
			llHistoryTab02.setOnClickListener(this);  
			llHistoryTab03.setOnClickListener(this); 
			// ----------------------------
			ibHistorySearchDelete.setOnClickListener(this);
			ibHistorySearchSwitch.setOnClickListener(this);
			// ----------------------------
			ibSubHistoryAvi.setOnClickListener(this);
			ibSubHistoryWeb.setOnClickListener(this);
			ibSubHistoryYoutubeWeb.setOnClickListener(this);
			// ----------------------------
			// ----------------------------
			tvHistorySearchCategory0.setOnClickListener(this);
			tvHistorySearchCategory1.setOnClickListener(this);
			tvHistorySearchCategory2.setOnClickListener(this);
			tvHistorySearchCategory3.setOnClickListener(this);
			tvHistorySearchCategory4.setOnClickListener(this);
			tvHistorySearchCategory5.setOnClickListener(this);
			tvHistorySearchCategory6.setOnClickListener(this);
			// ----------------------------
			tvHistorySearchCategoryP1.setOnClickListener(this);
			tvHistorySearchCategoryP2.setOnClickListener(this);
			tvHistorySearchCategoryP3.setOnClickListener(this);
			tvHistorySearchCategoryP4.setOnClickListener(this);
			tvHistorySearchCategoryP5.setOnClickListener(this);
			tvHistorySearchCategoryP6.setOnClickListener(this);
			tvHistorySearchCategoryP7.setOnClickListener(this);
			tvHistorySearchCategoryP8.setOnClickListener(this);
			tvHistorySearchCategoryEtc.setOnClickListener(this);
			// ----------------------------
			// ------ 검색어 ---------------
			String strKeyword = getSharePreferenceStringValue("SEARCH_KEYWORD").trim(); 
			// The last keyword is restored before the watcher is attached, so this setText does
			// not trigger a reload while historyManager and adapter are still null. A missing
			// value comes back as an empty string.
			etHistorySearch.setText(strKeyword);
			// 텍스트값이 변할때 발생되는 리스너(글씨 변할때마다 이벤트발생)
	        // ----------------------------
			etHistorySearch.addTextChangedListener(new TextWatcher() {

                // Fires after each edit, including setText calls, so every keystroke stores the
                // keyword and rebuilds the list.
                @Override
                public void afterTextChanged(Editable s) 
                {
                	// Runs reloadHistoryItems for each change; the other two callbacks are left
                	// empty.
                	reloadHistoryItems();
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start,int count, int after) 
                { 
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before,int count) 
                {
                } 
			});
			// ---------------------------------
			// ---------------------------------
			arFavoriteMenus = getStringArrayPref(getApplicationContext(), "favorite_menus");
            // ---------------------------------
			historyManager = new HistoryManager(this);
			recentManager = new RecentManager(this);
			// ----------------------------
			//---------- 아답터만들기  --------------------------------------------------
			adapter = new HistoryItemAdapter(this);
			// The title is captured before any reload, so reloadHistoryItems always appends the
			// count to the unchanged base, giving History (3) rather than History (2) (3).
			originalTitle = getTitle();
			// ----------------------------
			lvHistory.setAdapter(adapter);
			// Row taps go to procListItemClick, whose body in this class is empty.
			lvHistory.setOnItemClickListener(itemClickListenerOfUnit);
			//-------------------
        	// 이미 즐겨찾기 상태에서 재시작한것인지 확인 
        	String strFavoritesMode = getSharePreferenceStringValue("HISTORY_MODE_FAVORITES"); 
        	// A missing flag reads as an empty string, so only an explicit Y opens on the
        	// favorites tab; the colors and text set here match what goHistory and goFavorites
        	// set.
        	if(!strFavoritesMode.equals("Y"))
        	{ 
        		llHistoryTab01.setBackgroundColor(Color.TRANSPARENT);
        		llHistoryTab02.setBackgroundColor(Color.parseColor("#f1a501"));
                // -------------------------------
        		tvHistoryTab01.setText("");
        		tvHistoryTab02.setText(originalTitle);
        	}
        	else
        	{  
        		llHistoryTab01.setBackgroundColor(Color.parseColor("#f1a501"));
            	llHistoryTab02.setBackgroundColor(Color.TRANSPARENT);
            	// -------------------------------
            	tvHistoryTab02.setText("");
            	tvHistoryTab01.setText(originalTitle); 
        	}
        	// ----------------------------
			// The cell of the saved category is highlighted, the "all" cell for "" or an unknown key.
			List<String> categoryKeys = Arrays.asList("", "cooking_recipes", "desserts_recipes", "fish_recipes", "salads_recipes", "baking_recipes", "grill_recipes", "music", "movie", "musical", "game", "education", "belief", "sports", "leisure", "etc");
			// The two sequences are parallel: position n of categoryKeys is the key stored when
			// cell n of categoryCells is selected.
			TextView[] categoryCells = { tvHistorySearchCategory0, tvHistorySearchCategory1, tvHistorySearchCategory2, tvHistorySearchCategory3, tvHistorySearchCategory4, tvHistorySearchCategory5, tvHistorySearchCategory6, tvHistorySearchCategoryP1, tvHistorySearchCategoryP2, tvHistorySearchCategoryP3, tvHistorySearchCategoryP4, tvHistorySearchCategoryP5, tvHistorySearchCategoryP6, tvHistorySearchCategoryP7, tvHistorySearchCategoryP8, tvHistorySearchCategoryEtc };
			// Example: a saved key of movie has index 8, which selects tvHistorySearchCategoryP2;
			// a key not in the list gives indexOf -1, and Math.max turns that into 0.
			categoryCells[Math.max(0, categoryKeys.indexOf(getSharePreferenceStringValue("SEARCH_CATEGORY")))].setBackgroundColor(Color.parseColor("#0099FF"));
			// ----------------------------
		}
		catch(Exception ex)
		{
			Log.i(TAG, ">createProc : error : "+ex.toString());
		}
	}
	 
	public synchronized void deleteHistoryItem(String timestamp)
	{
		// The timestamp is handed to the manager unchanged, and the list is rebuilt so that the
		// row and the counts update at once.
		historyManager.deleteHistoryItem(timestamp);
		reloadHistoryItems();
	}
	// 즐겨찾기가 아닌 레코드 모두 삭제하기 
	public synchronized void deleteItemsTimestamp()
	{
		// The empty category is the same all-categories value cell 0 stores, so this sweep ignores
		// the current category and keyword filters.
		Iterator<HistoryItem> chkitr = historyManager.getHistoryItems("").iterator();
    	// ------------------------------
    	while(chkitr.hasNext())
    	{  
            HistoryItem item =  chkitr.next();
            // The enter time is turned into a string because favorites are stored as strings; an
            // entry is kept only when that exact string is in arFavoriteMenus.
            String strTime = "" + item.getEnterTime();
            // ------------------------------
    	    boolean bFavoriteYn = getFavoriteKeyAdd(strTime); // 별이 켜져있는지 확인 
    	    if(bFavoriteYn == false)
    	    {
           		historyManager.deleteHistoryItem(strTime);
    	    }
    	}
    	// One reload after the loop refreshes the list and the counts for all deletions together.
    	reloadHistoryItems();
	}
	/**
	 * Created as a field initializer, so it already exists when createProc attaches it to the
	 * list.
	 */
	private AdapterView.OnItemClickListener itemClickListenerOfUnit = new AdapterView.OnItemClickListener() 
	{
		@Override
		public void onItemClick (AdapterView<?> parent, View view, int position, long id)
		{
			procListItemClick(view, position, id);
		}
	};
	// 여기 아답타 만들어놓기만 오버라이드함.... 
	protected void procListItemClick(View view, int position, long id)
	{
	}

	public void reloadHistoryItems()
	{
		// Rebuilds the adapter from scratch. It saves the trimmed keyword, loads the entries of
		// the stored category, and keeps those that pass the favorites and keyword tests. Then it
		// updates the title and the active tab with the count.
		String strSearch = "";
		// ----------------------------
		String strEditText = etHistorySearch.getText().toString().trim();  
		// Persisting here keeps SEARCH_KEYWORD in step with the box on every path that reloads,
		// and createProc reads it back on the next launch.
		setSharePreferenceStringValue("SEARCH_KEYWORD" , strEditText);
		strSearch = strEditText;
		// ----------------------------
		String searchType = getSharePreferenceStringValue("SEARCH_CATEGORY");

		// The category is passed to the manager exactly as stored; the empty string is the
		// all-categories value set by cell 0.
		Iterator<HistoryItem> itr = historyManager.getHistoryItems(searchType).iterator();

		// Clearing first keeps rows from earlier reloads from piling up.
		adapter.clear(); // 완전삭제 
		// ----------------------------
		while(itr.hasNext())
		{
			HistoryItem item = itr.next();
    	    // The mode flag is read again for each entry; goHistory and goFavorites always write
    	    // the flag before calling this method.
    	    String strTem = getSharePreferenceStringValue("HISTORY_MODE_FAVORITES");
			// ----------------------------
			String strItemTitle = item.getVideoTitle();
			
			// ----------------------------
    	    if(strTem.equals("Y"))
    	    {  
    	    	// ----------------------------
    	    	boolean bFavoriteYn = getFavoriteKeyAdd(item.getEnterTime() + ""); // 별이 켜져있는지 확인 
    	    	// In favorites mode an entry must have its enter time in arFavoriteMenus before
    	    	// the keyword test is applied at all.
    	    	if(bFavoriteYn == true)
    	    	{
        	    	String temp = "";
        	    	// ----------------------------
        	    	if (!strSearch.equals(temp))
        	        {
        	        	// The keyword match is a case-sensitive substring test. With keyword cake,
        	        	// Cheesecake matches at index 6, but Cake pop gives -1 and is dropped. An
        	        	// empty keyword keeps every entry.
        	        	int nCheck = strItemTitle.indexOf(strSearch);
        	        	if(nCheck>=0)
        	        	    adapter.add(item);
        	        }
        	    	else
        	    	{ 
        	    	    adapter.add(item);
        	    	}
       	       	}
    	    }
    	    else
    	    {  
    	    	String temp = "";
    	    	// ----------------------------
    	    	if (!strSearch.equals(temp))
    	        {
    	        	// Same keyword test as in the favorites branch, without the favorites check.
    	        	int nCheck = strItemTitle.indexOf(strSearch);
    	        	if(nCheck>=0)
    	        	    adapter.add(item);
    	        }
    	    	else
    	    	{ 
    	    	    adapter.add(item);
    	    	}
    	    }
		}
		// 히스토리 갯수 보이게 수정하기 
		int nHistory = adapter.getCount();
		// ----------------------------
		setTitle(originalTitle + " (" + nHistory + ")");
		// -- 카테고리 번호 보여주기 -------------------
        // ------------------------------------
        String strTem = getSharePreferenceStringValue("HISTORY_MODE_FAVORITES");
        // The count is appended to originalTitle for the window title and written as (n) into the
        // active tab, and the other tab's text is cleared. With 3 matches in history mode, tab 02
        // reads (3) and tab 01 is empty.
        if(strTem.equals("Y"))
        {
        	tvHistoryTab02.setText("");
        	tvHistoryTab01.setText("("+ nHistory +")");
        }
        else
        {
        	tvHistoryTab01.setText("");
        	tvHistoryTab02.setText("("+ nHistory +")");
        }
	}
	// ---------------------------------
	public synchronized boolean keyDownProc(int keyCode, KeyEvent msg)
	{ 
		// Only the back key is handled. It finishes the activity and returns true, so onKeyDown
		// skips the default handling; other keys return false.
		if(keyCode == KeyEvent.KEYCODE_BACK)
		{
			try
			{
				Log.i(TAG, ">keyDownProc 뒤로버튼이 클릭되었다.");
				// ----------------------------
                finish(); // 뒤로가기 
				return true;
			}
			catch(Exception ex)
			{
				Log.i(TAG, ">onKeyDown error : "+ex.toString());
			} 
		}
		return false;
	}
	// 웹검색하기 
	public synchronized void goWebSearch()
	{
		// ----------------------------
		setSharePreferenceStringValue("web_search_yn" , "Y");  // 웹검색 표시문의 설정
	    // ---------------------------------------------------------
	    String key1 = getResources().getString(R.string.search_keyword1);
	    // An unset language reads as the empty string and falls through to the last branch.
	    String strLang = getSharePreferenceStringValue("language");
        String key3 = getSharePreferenceStringValue("web_keyword");
        // ---------------------------------------------------------
        if(!key3.equals("")) key1 = key3; 
	    // Writing the keyword back means a resource default becomes the stored web_keyword, so
	    // later calls keep using it.
	    setSharePreferenceStringValue("web_keyword" , key1); 
	    // ---------------------------------------------------------
        if (strLang.equals("ko"))
        {
            // Languages ko, th, zh, es, de and ru each show a list of two to four search services.
            // nl, da, el and all other codes skip the dialog and use the same prefix that item 0
            // stores in every dialog.
            final CharSequence[] items =
            {
            	"구글 검색", "네이버 검색"
            };
            // The dialog can be cancelled; dismissing it without a choice starts nothing and
            // leaves web_search_engine unchanged.
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomAlertDialog);
            builder.setCancelable(true);
            builder.setIcon(R.drawable.icon_popup_web);
            builder.setTitle("[" + key1 + "] 검색");
            builder.setItems(items, new DialogInterface.OnClickListener()
            {
                public void onClick(DialogInterface dialog, int item)
                {
                	// The item index follows the order of items. Each choice stores that service's
                	// query prefix under web_search_engine before starting ActWebpage, and commit
                	// has written the value by the time the next activity launches.
                	if (item == 0)
                    {  
            			setSharePreferenceStringValue("web_search_engine" , "https://www.google.com/search?q=");  
            			Intent openweb = new Intent(HistoryActivity.this, ActWebpage.class); // 현재 엑티비티에서 푸쉬 다음 엑티비티를 호출한다.
           				// FLAG_ACTIVITY_CLEAR_TOP reuses an ActWebpage already in the task by
           				// closing the activities above it, instead of stacking a second copy.
           				openweb.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    					startActivity(openweb); // 웹페이지 열어주기 

                    }
                    else if (item == 1)
                    {
            			setSharePreferenceStringValue("web_search_engine" , "https://m.search.naver.com/search.naver?where=m&sm=mtp_hty&query="); 
            			Intent openweb = new Intent(HistoryActivity.this, ActWebpage.class); // 현재 엑티비티에서 푸쉬 다음 엑티비티를 호출한다.
           				openweb.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    					startActivity(openweb); // 웹페이지 열어주기 
                    }
                    // The dialog is closed after any choice.
                    dialog.cancel();
                }

            });
            AlertDialog alert = builder.create();
            alert.show();
        } 
        else if (strLang.equals("th"))
        {  
            // Same flow as the ko branch, with two services and an English title.
            final CharSequence[] items =
            {
            	"Google Search", "Sanook Search"
            };
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomAlertDialog);
            builder.setCancelable(true);
            builder.setIcon(R.drawable.icon_popup_web);
            builder.setTitle("[" + key1 + "] Search");
            builder.setItems(items, new DialogInterface.OnClickListener()
            {
                public void onClick(DialogInterface dialog, int item)
                {
                    if (item == 0)
                    {  
            			setSharePreferenceStringValue("web_search_engine" , "https://www.google.com/search?q=");  
            			Intent openweb = new Intent(HistoryActivity.this, ActWebpage.class); // 현재 엑티비티에서 푸쉬 다음 엑티비티를 호출한다.
           				openweb.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    					startActivity(openweb); // 웹페이지 열어주기 
                    }
                    else if (item == 1)
                    {
            			setSharePreferenceStringValue("web_search_engine" , "https://search.sanook.com/search.php?si=s&searchtype=1&q="); 
            			Intent openweb = new Intent(HistoryActivity.this, ActWebpage.class); // 현재 엑티비티에서 푸쉬 다음 엑티비티를 호출한다.
           				openweb.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    					startActivity(openweb); // 웹페이지 열어주기 
                    }
                    // 다이얼로그 창 닫기
                    dialog.cancel();
                }
            });
            AlertDialog alert = builder.create();
            alert.show();
        } 
        else if (strLang.equals("zh"))
        {   
            // Three services here, so indexes 0 to 2 are handled.
            final CharSequence[] items =
            {
            	"Google Search", "baidu Search", "sogou Search"
            };
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomAlertDialog);
            builder.setCancelable(true);
            builder.setIcon(R.drawable.icon_popup_web);
            builder.setTitle("[" + key1 + "] Search");
            builder.setItems(items, new DialogInterface.OnClickListener()
            {
                public void onClick(DialogInterface dialog, int item)
                {
                	if (item == 0)
                    {  
            			setSharePreferenceStringValue("web_search_engine" , "https://www.google.com/search?q=");  
            			Intent openweb = new Intent(HistoryActivity.this, ActWebpage.class); // 현재 엑티비티에서 푸쉬 다음 엑티비티를 호출한다.
           				openweb.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    					startActivity(openweb); // 웹페이지 열어주기 
                    }
                    else if (item == 1)
                    {
            			setSharePreferenceStringValue("web_search_engine" , "https://www.baidu.com/s?ie=utf-8&f=8&wd=");  
            			Intent openweb = new Intent(HistoryActivity.this, ActWebpage.class); // 현재 엑티비티에서 푸쉬 다음 엑티비티를 호출한다.
           				openweb.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    					startActivity(openweb); // 웹페이지 열어주기 
                    }
                    else if (item == 2)
                    {
            			setSharePreferenceStringValue("web_search_engine" , "https://www.sogou.com/web?query=");  
            			Intent openweb = new Intent(HistoryActivity.this, ActWebpage.class); // 현재 엑티비티에서 푸쉬 다음 엑티비티를 호출한다.
           				openweb.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    					startActivity(openweb); // 웹페이지 열어주기 
                    }
                    dialog.cancel();
                }
            });
            AlertDialog alert = builder.create();
            alert.show();
        } 
        else if (strLang.equals("es"))
        {    
            final CharSequence[] items =
            {
            	"Google Search", "Yahoo Search"
            };
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomAlertDialog);
            builder.setCancelable(true);
            builder.setIcon(R.drawable.icon_popup_web);
            builder.setTitle("[" + key1 + "] Search");
            builder.setItems(items, new DialogInterface.OnClickListener()
            {
                public void onClick(DialogInterface dialog, int item)
                {
                	if (item == 0)
                    {  
            			setSharePreferenceStringValue("web_search_engine" , "https://www.google.com/search?q=");  
            			Intent openweb = new Intent(HistoryActivity.this, ActWebpage.class); // 현재 엑티비티에서 푸쉬 다음 엑티비티를 호출한다.
           				openweb.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    					startActivity(openweb); // 웹페이지 열어주기 
                    }
                    else if (item == 1)
                    {
            			setSharePreferenceStringValue("web_search_engine" , "https://espanol.search.yahoo.com/search?p=");  
            			Intent openweb = new Intent(HistoryActivity.this, ActWebpage.class); // 현재 엑티비티에서 푸쉬 다음 엑티비티를 호출한다.
           				openweb.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    					startActivity(openweb); // 웹페이지 열어주기 
                    }
                    dialog.cancel();
                }
            });
            AlertDialog alert = builder.create();
            alert.show();
        } 
        else if (strLang.equals("de"))
        {   
            final CharSequence[] items =
            {
            	"Google Search", "Yahoo Search"
            };
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomAlertDialog);
            builder.setCancelable(true);
            builder.setIcon(R.drawable.icon_popup_web);
            builder.setTitle("[" + key1 + "] Search");
            builder.setItems(items, new DialogInterface.OnClickListener()
            {
                public void onClick(DialogInterface dialog, int item)
                {
                    if (item == 0)
                    {    
            			setSharePreferenceStringValue("web_search_engine" , "https://www.google.com/search?q=");  
            			Intent openweb = new Intent(HistoryActivity.this, ActWebpage.class); // 현재 엑티비티에서 푸쉬 다음 엑티비티를 호출한다.
           				openweb.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    					startActivity(openweb); // 웹페이지 열어주기 
                    }
                    else if (item == 1)
                    {
            			setSharePreferenceStringValue("web_search_engine" , "https://de.search.yahoo.com/search?p=");  
            			Intent openweb = new Intent(HistoryActivity.this, ActWebpage.class); // 현재 엑티비티에서 푸쉬 다음 엑티비티를 호출한다.
           				openweb.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    					startActivity(openweb); // 웹페이지 열어주기 
                    }
                    dialog.cancel();
                }
            });
            AlertDialog alert = builder.create();
            alert.show();
        } 
        else if (strLang.equals("ru"))
        {
            // Four services here; picking the fourth item, index 3, stores the last prefix in the
            // list.
            final CharSequence[] items =
            {
            	"Google Search", "mail.ru Search", "rambler Search", "yandex Search"
            };
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomAlertDialog);
            builder.setCancelable(true);
            builder.setIcon(R.drawable.icon_popup_web);
            builder.setTitle("[" + key1 + "] Search");
            builder.setItems(items, new DialogInterface.OnClickListener()
            {
                public void onClick(DialogInterface dialog, int item)
                {
                	if (item == 0)
                    {  
            			setSharePreferenceStringValue("web_search_engine" , "https://www.google.com/search?q=");  
            			Intent openweb = new Intent(HistoryActivity.this, ActWebpage.class); // 현재 엑티비티에서 푸쉬 다음 엑티비티를 호출한다.
           				openweb.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    					startActivity(openweb); // 웹페이지 열어주기 
                    }
                    else if (item == 1)
                    {
            			setSharePreferenceStringValue("web_search_engine" , "https://go.mail.ru/search?fm=1&q=");  
            			Intent openweb = new Intent(HistoryActivity.this, ActWebpage.class); // 현재 엑티비티에서 푸쉬 다음 엑티비티를 호출한다.
           				openweb.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    					startActivity(openweb); // 웹페이지 열어주기 
                    }
                    else if (item == 2)
                    {
            			setSharePreferenceStringValue("web_search_engine" , "https://nova.rambler.ru/search?scroll=1&utm_source=nhp&query=");  
            			Intent openweb = new Intent(HistoryActivity.this, ActWebpage.class); // 현재 엑티비티에서 푸쉬 다음 엑티비티를 호출한다.
           				openweb.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    					startActivity(openweb); // 웹페이지 열어주기 
                    }
                    else if (item == 3)
                    {
            			setSharePreferenceStringValue("web_search_engine" , "https://yandex.ru/search/?text="); 
            			Intent openweb = new Intent(HistoryActivity.this, ActWebpage.class); // 현재 엑티비티에서 푸쉬 다음 엑티비티를 호출한다.
           				openweb.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    					startActivity(openweb); // 웹페이지 열어주기 
                    }
                    dialog.cancel();
                }
            });
            AlertDialog alert = builder.create();
            alert.show();
        } 
        else if (strLang.equals("nl"))
        {
            // 구글로 표시 
            setSharePreferenceStringValue("web_search_engine" , "https://www.google.com/search?q=");  
            // No dialog for this language: the first prefix is stored and the web page opens at
            // once.
            Intent openweb = new Intent(HistoryActivity.this, ActWebpage.class); // 현재 엑티비티에서 푸쉬 다음 엑티비티를 호출한다.
            openweb.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	        startActivity(openweb); // 웹페이지 열어주기 
        } 
        else if (strLang.equals("da"))
        {   
            // 구글로 표시 
            setSharePreferenceStringValue("web_search_engine" , "https://www.google.com/search?q=");  
            Intent openweb = new Intent(HistoryActivity.this, ActWebpage.class); // 현재 엑티비티에서 푸쉬 다음 엑티비티를 호출한다.
            openweb.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(openweb); // 웹페이지 열어주기 
        } 
        else if (strLang.equals("el"))
        {    
            // 구글로 표시 
            setSharePreferenceStringValue("web_search_engine" , "https://www.google.com/search?q=");  
            Intent openweb = new Intent(HistoryActivity.this, ActWebpage.class); // 현재 엑티비티에서 푸쉬 다음 엑티비티를 호출한다.
            openweb.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(openweb); // 웹페이지 열어주기 
        } 
        else
        { 
            // 구글로 표시 
            setSharePreferenceStringValue("web_search_engine" , "https://www.google.com/search?q=");  
            // Default for every other language code, including the empty one.
            Intent openweb = new Intent(HistoryActivity.this, ActWebpage.class); // 현재 엑티비티에서 푸쉬 다음 엑티비티를 호출한다.
            openweb.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	        startActivity(openweb); // 웹페이지 열어주기 
        }  
	}
	// 유튜브 웹검색하기 
	public synchronized void goYoutubeWebSearch()
	{
		// Uses web_keyword as the video search term, falling back to the resource default. It
		// stores the term under youtube_keyword, together with the video site's query prefix,
		// before starting ActYoutubePage. Unlike goWebSearch, it does not write web_keyword back.
		setSharePreferenceStringValue("web_search_yn" , "Y");  // 웹검색 표시문의 설정
	    // ---------------------------------------------------------
	    String key1 = getResources().getString(R.string.search_keyword1);
	    String strLang = getSharePreferenceStringValue("language");
        String key3 = getSharePreferenceStringValue("web_keyword"); 
        // ---------------------------------------------------------
        if(!key3.equals("")) 
        	  key1 = key3;  
        // ---------------------------------------------------------
        setSharePreferenceStringValue("youtube_keyword" , key1); 
	    setSharePreferenceStringValue("youtube_search_engine" , "https://m.youtube.com/results?search_query=");  
	    // ---------------------------------------------------------
		Intent openweb = new Intent(HistoryActivity.this, ActYoutubePage.class); // 현재 엑티비티에서 푸쉬 다음 엑티비티를 호출한다.
		openweb.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(openweb);
	}
	// ----------------------------------------
	public synchronized void resumeProc()
	{
		// Called from onResume; its reload is the first time the list is filled after createProc.
		try
		{  
			Log.i(TAG, ">resumeProc : ");
			// ----------------------------
            // ---------------------------
			reloadHistoryItems();
			// ----------------------------
		}
		catch(Exception ex)
		{
			Log.i(TAG, ">resumeProc error : "+ex.toString());
		}
	}
	// 타이틀 바 없애기 
	public synchronized void clearTitleBar()
	{
		try
		{
			// Must run before setContentView, as createProc calls it; a later call throws, and the
			// exception is only logged.
			requestWindowFeature(Window.FEATURE_NO_TITLE); // Title 없애기 소스 
		}
		catch(Exception ex)
		{
			Log.i(TAG, ">clearTitleBar : error : "+ex.toString());
		}
	}
	public synchronized void allDelete()
	{
		// Asks for confirmation. Only the positive button runs deleteItemsTimestamp, which keeps
		// favorites, and the negative button does nothing.
		new AlertDialog.Builder(this, R.style.CustomAlertDialog)
  	    .setIcon(android.R.drawable.ic_dialog_alert)
  	    .setTitle(R.string.history_notice)
  	    .setMessage(R.string.history_all_delete)
  	    .setPositiveButton(R.string.button_ok, new DialogInterface.OnClickListener() {
  	        public void onClick(DialogInterface dialog, int whichButton) {
  	            // 확인 클릭시 삭제처리 한다. 
  	        	deleteItemsTimestamp(); 
  	        }
  	    })
  	    .setNegativeButton(R.string.button_cancel, new DialogInterface.OnClickListener() {
  	        public void onClick(DialogInterface dialog, int whichButton) {
  	            // 취소 클릭시 
  	        }
  	    })
  	    .show();
	}
	// 히스토리 보기 
	public synchronized void goHistory()
	{
		// Switches to full history: it highlights tab 02, stores N as the mode and reloads. The
		// title text set here is replaced by the count as soon as reloadHistoryItems runs.
		llHistoryTab01.setBackgroundColor(Color.TRANSPARENT);
		llHistoryTab02.setBackgroundColor(Color.parseColor("#f1a501"));
		// -------------------------------
		tvHistoryTab01.setText("");
		tvHistoryTab02.setText(originalTitle);
		// ----------------------------
		setSharePreferenceStringValue("HISTORY_MODE_FAVORITES" , "N"); // 히스토리 모드설정 
		// ----------------------------
		reloadHistoryItems();
	}
	// 즐겨찾기 보기 
	public synchronized void goFavorites()
	{
		// Mirror of goHistory for favorites mode: tab 01 is highlighted, Y is stored, and the list
		// shrinks to entries whose enter time is in arFavoriteMenus.
		llHistoryTab01.setBackgroundColor(Color.parseColor("#f1a501"));
		llHistoryTab02.setBackgroundColor(Color.TRANSPARENT);
		// -------------------------------
		tvHistoryTab02.setText("");
		tvHistoryTab01.setText(originalTitle); 
		// ----------------------------
		setSharePreferenceStringValue("HISTORY_MODE_FAVORITES" , "Y"); // 즐겨찾기 모드설정 
		// ----------------------------
		reloadHistoryItems();
	}  
	// --------------------------------------------
	public synchronized void categoryBgClear()
	{
		// Resets all sixteen cells before one is highlighted. Cells 0 to 6 go to opaque white, and
		// P1 to P8 and Etc go to a second color value, so only the selected cell shows #0099FF.
		tvHistorySearchCategory0.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
		tvHistorySearchCategory1.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
		tvHistorySearchCategory2.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
		tvHistorySearchCategory3.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
		tvHistorySearchCategory4.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
		tvHistorySearchCategory5.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
		tvHistorySearchCategory6.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
		// ----------------------------
		tvHistorySearchCategoryP1.setBackgroundColor(Color.parseColor("#FFFFFFFA"));
		tvHistorySearchCategoryP2.setBackgroundColor(Color.parseColor("#FFFFFFFA"));
		tvHistorySearchCategoryP3.setBackgroundColor(Color.parseColor("#FFFFFFFA"));
		tvHistorySearchCategoryP4.setBackgroundColor(Color.parseColor("#FFFFFFFA"));
		tvHistorySearchCategoryP5.setBackgroundColor(Color.parseColor("#FFFFFFFA"));
		tvHistorySearchCategoryP6.setBackgroundColor(Color.parseColor("#FFFFFFFA"));
		tvHistorySearchCategoryP7.setBackgroundColor(Color.parseColor("#FFFFFFFA"));
		tvHistorySearchCategoryP8.setBackgroundColor(Color.parseColor("#FFFFFFFA"));
		// ----------------------------
		tvHistorySearchCategoryEtc.setBackgroundColor(Color.parseColor("#FFFFFFFA"));
	}
	// 카테고리 선택하기 
	public synchronized void selectCategory()
	{
		// Dialog version of the category cells. Items 0 to 15 map to the same keys and cells as
		// clickProc and the key list in createProc, and item 0 stores the empty all-categories
		// key.
		final CharSequence[] items =
        {
			getResources().getString(R.string.history_category_musosok),
			getResources().getString(R.string.history_category_cooking),
			getResources().getString(R.string.history_category_desserts),
			getResources().getString(R.string.history_category_fish),
			getResources().getString(R.string.history_category_salads),
			getResources().getString(R.string.history_category_baking),
			getResources().getString(R.string.history_category_grill),
			getResources().getString(R.string.history_category_music),
			getResources().getString(R.string.history_category_movie),
			getResources().getString(R.string.history_category_musical),
			getResources().getString(R.string.history_category_game),
			getResources().getString(R.string.history_category_education),
			getResources().getString(R.string.history_category_belief),
			getResources().getString(R.string.history_category_sports),
			getResources().getString(R.string.history_category_leisure),
			"Etc"
        };
        // Cancelable, so backing out leaves SEARCH_CATEGORY and the highlight unchanged.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomAlertDialog);
        builder.setCancelable(true);
        builder.setIcon(R.drawable.icon_popup_category);
        builder.setTitle(R.string.btn_category);
        builder.setItems(items, new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int item)
            {
                // Every branch keeps one order: store the key, reset all cells, highlight the
                // chosen one, then reload. The order matters because reloadHistoryItems reads the
                // key from preferences, not from the dialog.
                if (item == 0)
                {
                	setSharePreferenceStringValue("SEARCH_CATEGORY" , "");
                	// ----------------------------- 
                	categoryBgClear(); 
                	tvHistorySearchCategory0.setBackgroundColor(Color.parseColor("#0099FF"));
                	// -----------------------------
                	reloadHistoryItems();
                }
                else if (item == 1)
                {
                	setSharePreferenceStringValue("SEARCH_CATEGORY" , "cooking_recipes");
                	// -----------------------------
                	categoryBgClear(); 
                	tvHistorySearchCategory1.setBackgroundColor(Color.parseColor("#0099FF"));
                	// -----------------------------
                	reloadHistoryItems();
                }
                else if (item == 2)
                {
                	setSharePreferenceStringValue("SEARCH_CATEGORY" , "desserts_recipes");
                	// -----------------------------
                	categoryBgClear(); 
                	tvHistorySearchCategory2.setBackgroundColor(Color.parseColor("#0099FF"));
                	// -----------------------------
                	reloadHistoryItems();
                }
                else if (item == 3)
                {
                	setSharePreferenceStringValue("SEARCH_CATEGORY" , "fish_recipes");
                	// -----------------------------
                	categoryBgClear(); 
                	tvHistorySearchCategory3.setBackgroundColor(Color.parseColor("#0099FF"));
                	// -----------------------------
                	reloadHistoryItems();
                }
                else if (item == 4)
                {
                	setSharePreferenceStringValue("SEARCH_CATEGORY" , "salads_recipes");
                	// -----------------------------
                	categoryBgClear(); 
                	tvHistorySearchCategory4.setBackgroundColor(Color.parseColor("#0099FF"));
                	// -----------------------------
                	reloadHistoryItems();
                }
                else if (item == 5)
                {
                	setSharePreferenceStringValue("SEARCH_CATEGORY" , "baking_recipes");
                	// -----------------------------
                	categoryBgClear(); 
                	tvHistorySearchCategory5.setBackgroundColor(Color.parseColor("#0099FF"));
                	// -----------------------------
                	reloadHistoryItems();
                }
                else if (item == 6)
                {
                	setSharePreferenceStringValue("SEARCH_CATEGORY" , "grill_recipes");
                	// -----------------------------
                	categoryBgClear(); 
                	tvHistorySearchCategory6.setBackgroundColor(Color.parseColor("#0099FF"));
                	// -----------------------------
                	reloadHistoryItems();
                }
                else if (item == 7)
                {
                	// Index 7 is the first of the P cells; for example, choosing item 8 stores
                	// movie and highlights P2.
                	setSharePreferenceStringValue("SEARCH_CATEGORY" , "music");
                	// -----------------------------
                	categoryBgClear(); 
                	tvHistorySearchCategoryP1.setBackgroundColor(Color.parseColor("#0099FF"));
                	// -----------------------------
                	reloadHistoryItems();
                }
                else if (item == 8)
                {
                	setSharePreferenceStringValue("SEARCH_CATEGORY" , "movie");
                	// -----------------------------
                	categoryBgClear(); 
                	tvHistorySearchCategoryP2.setBackgroundColor(Color.parseColor("#0099FF"));
                	// -----------------------------
                	reloadHistoryItems();
                }
                else if (item == 9)
                {
                	setSharePreferenceStringValue("SEARCH_CATEGORY" , "musical");
                	// -----------------------------
                	categoryBgClear(); 
                	tvHistorySearchCategoryP3.setBackgroundColor(Color.parseColor("#0099FF"));
                	// -----------------------------
                	reloadHistoryItems();
                }
                else if (item == 10)
                {
                	setSharePreferenceStringValue("SEARCH_CATEGORY" , "game");
                	// -----------------------------
                	categoryBgClear(); 
                	tvHistorySearchCategoryP4.setBackgroundColor(Color.parseColor("#0099FF"));
                	// -----------------------------
                	reloadHistoryItems();
                }
                else if (item == 11)
                {
                	setSharePreferenceStringValue("SEARCH_CATEGORY" , "education");
                	// -----------------------------
                	categoryBgClear(); 
                	tvHistorySearchCategoryP5.setBackgroundColor(Color.parseColor("#0099FF"));
                	// -----------------------------
                	reloadHistoryItems();
                }
                else if (item == 12)
                {
                	setSharePreferenceStringValue("SEARCH_CATEGORY" , "belief");
                	// -----------------------------
                	categoryBgClear(); 
                	tvHistorySearchCategoryP6.setBackgroundColor(Color.parseColor("#0099FF"));
                	// -----------------------------
                	reloadHistoryItems();
                }
                else if (item == 13)
                {
                	setSharePreferenceStringValue("SEARCH_CATEGORY" , "sports");
                	// -----------------------------
                	categoryBgClear(); 
                	tvHistorySearchCategoryP7.setBackgroundColor(Color.parseColor("#0099FF"));
                	// -----------------------------
                	reloadHistoryItems();
                }
                else if (item == 14)
                {
                	setSharePreferenceStringValue("SEARCH_CATEGORY" , "leisure");
                	// -----------------------------
                	categoryBgClear(); 
                	tvHistorySearchCategoryP8.setBackgroundColor(Color.parseColor("#0099FF"));
                	// -----------------------------
                	reloadHistoryItems();
                }
                else if (item == 15)
                {
                	setSharePreferenceStringValue("SEARCH_CATEGORY" , "etc");
                	// -----------------------------
                	categoryBgClear(); 
                	// Index 15, the last item, stores etc.
                	tvHistorySearchCategoryEtc.setBackgroundColor(Color.parseColor("#0099FF"));
                	// -----------------------------
                	reloadHistoryItems();
                }
                // 다이얼로그 창 닫기
                dialog.cancel();
            }
        });
        // -----------------------------
        AlertDialog alert = builder.create();
        alert.show();
	}
	/**
	 * Dispatches by comparing the clicked view's id with each field's id; only the first matching
	 * branch runs.
	 */
	public synchronized void clickProc(View v)
	{
		// The keyboard is hidden before any branch, so every click also closes it.
		try
		{
			// ----------------------------
			hiddenKeyboard();
			// ----------------------------
			if(v.getId() == llHistoryTab01.getId())
			{
				Log.i(TAG, ">onClick : 즐겨찾기"); 
				// ----------------------------
				goFavorites();
				// ----------------------------
			}
			else if(v.getId() == llHistoryTab02.getId())
			{
				Log.i(TAG, ">onClick : 히스토리");  
				// ----------------------------
				goHistory(); 
				// ----------------------------
			}
			else if(v.getId() == llHistoryTab03.getId())
			{
				Log.i(TAG, ">onClick : 전체삭제");  
				// ----------------------------
				allDelete();
			}
			else if(v.getId() == ibHistorySearchDelete.getId())
			{
				// The setText below fires the text watcher, which already stores the empty keyword
				// and reloads; the explicit reload then rebuilds the list once more.
				Log.i(TAG, ">onClick : 텍스트 지우기");  
				// ----------------------------
				etHistorySearch.setText("");
				reloadHistoryItems();
			}
			// ---------------------------------------------------------------------
			else if(v.getId() == ibSubHistoryAvi.getId())
			{
				// Starts the main activity with CLEAR_TOP and finishes this screen, so going back
				// from there does not return here.
				Log.i(TAG, ">onClick : 동영상 보기 "); 
				Intent i = new Intent(HistoryActivity.this, com.evbelia.desserts.MainActivity.class);
		        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		        startActivity(i);
		        // ---------------------------------------------------
		        finish(); // 액티비티 종료하기  
			}
			else if(v.getId() == ibSubHistoryWeb.getId())
			{
				Log.i(TAG, ">onClick : 웹 페이지로  이동 "); 
				// ----------------------------
				goWebSearch();
			}
			else if(v.getId() == ibSubHistoryYoutubeWeb.getId())
			{
				Log.i(TAG, ">onClick : 유튜브 웹 페이지로  이동 ");  
				// ----------------------------
				goYoutubeWebSearch();
			}
			// ----------------------------
			else if(v.getId() == ibHistorySearchSwitch.getId())
			{
				// Opens the category dialog, which has the same effect as tapping a category cell.
				Log.i(TAG, ">onClick : 검색 스위치 뷰");  
				// ----------------------------
				selectCategory();
			}
			else if(v.getId() == ibHistoryBack.getId())
			{
				// Same effect as the back key.
				Log.i(TAG, ">onClick : 뒤로가기");  
                // ----------------------------
				finish();
			}
			// ----------------------------
			// ----------------------------
			// ----------------------------
			// ----------------------------
            // ----------------------------
			else if(v.getId() == tvHistorySearchCategory0.getId())
			{
				// The category cell branches follow the order used in selectCategory: store the
				// key, reset the cells, highlight this one, reload.
				Log.i(TAG, ">onClick : 전체");  
				// ----------------------------
				setSharePreferenceStringValue("SEARCH_CATEGORY" , "");
				// -----------------------------
				categoryBgClear(); 
				tvHistorySearchCategory0.setBackgroundColor(Color.parseColor("#0099FF"));
				// -----------------------------
				reloadHistoryItems();
			}
			else if(v.getId() == tvHistorySearchCategory1.getId())
			{
				Log.i(TAG, ">onClick : 1");  
				// ----------------------------
				setSharePreferenceStringValue("SEARCH_CATEGORY" , "cooking_recipes");
				// -----------------------------
				categoryBgClear(); 
				tvHistorySearchCategory1.setBackgroundColor(Color.parseColor("#0099FF"));
				// -----------------------------
				reloadHistoryItems();
			}
			else if(v.getId() == tvHistorySearchCategory2.getId())
			{
				Log.i(TAG, ">onClick : 2");  
				// ----------------------------
				setSharePreferenceStringValue("SEARCH_CATEGORY" , "desserts_recipes"); 
				// -----------------------------
				categoryBgClear(); 
				tvHistorySearchCategory2.setBackgroundColor(Color.parseColor("#0099FF"));
				// -----------------------------
				reloadHistoryItems();
			}
			else if(v.getId() == tvHistorySearchCategory3.getId())
			{
				Log.i(TAG, ">onClick : 3");  
				// ----------------------------
				setSharePreferenceStringValue("SEARCH_CATEGORY" , "fish_recipes"); 
				// -----------------------------
				categoryBgClear(); 
				tvHistorySearchCategory3.setBackgroundColor(Color.parseColor("#0099FF"));
				// -----------------------------
				reloadHistoryItems();
			}
			else if(v.getId() == tvHistorySearchCategory4.getId())
			{
				Log.i(TAG, ">onClick : 4");  
				// ----------------------------
				setSharePreferenceStringValue("SEARCH_CATEGORY" , "salads_recipes"); 
				// -----------------------------
				categoryBgClear(); 
				tvHistorySearchCategory4.setBackgroundColor(Color.parseColor("#0099FF"));
				// -----------------------------
				reloadHistoryItems();
			}
			else if(v.getId() == tvHistorySearchCategory5.getId())
			{
				Log.i(TAG, ">onClick : 5");  
				// ----------------------------
				setSharePreferenceStringValue("SEARCH_CATEGORY" , "baking_recipes"); 
				// -----------------------------
				categoryBgClear(); 
				tvHistorySearchCategory5.setBackgroundColor(Color.parseColor("#0099FF"));
				// -----------------------------
				reloadHistoryItems();
			}
			else if(v.getId() == tvHistorySearchCategory6.getId())
			{
				Log.i(TAG, ">onClick : 6");  
				// ----------------------------
				setSharePreferenceStringValue("SEARCH_CATEGORY" , "grill_recipes"); 
				// -----------------------------
				categoryBgClear(); 
				tvHistorySearchCategory6.setBackgroundColor(Color.parseColor("#0099FF"));
				// -----------------------------
				reloadHistoryItems();
			}
			// ----------------------------
			else if(v.getId() == tvHistorySearchCategoryP1.getId())
			{
				Log.i(TAG, ">onClick : p1");  
				// ----------------------------
				setSharePreferenceStringValue("SEARCH_CATEGORY" , "music");
				// -----------------------------
				categoryBgClear(); 
				tvHistorySearchCategoryP1.setBackgroundColor(Color.parseColor("#0099FF"));
				// -----------------------------
				reloadHistoryItems();
			}
			else if(v.getId() == tvHistorySearchCategoryP2.getId())
			{
				Log.i(TAG, ">onClick : p2");  
				// ----------------------------
				setSharePreferenceStringValue("SEARCH_CATEGORY" , "movie");
				// -----------------------------
				categoryBgClear(); 
				tvHistorySearchCategoryP2.setBackgroundColor(Color.parseColor("#0099FF"));
				// -----------------------------
				reloadHistoryItems();
			}
			else if(v.getId() == tvHistorySearchCategoryP3.getId())
			{
				Log.i(TAG, ">onClick : p3");  
				// ----------------------------
				setSharePreferenceStringValue("SEARCH_CATEGORY" , "musical");
				// -----------------------------
				categoryBgClear(); 
				tvHistorySearchCategoryP3.setBackgroundColor(Color.parseColor("#0099FF"));
				// -----------------------------
				reloadHistoryItems();
			}
			else if(v.getId() == tvHistorySearchCategoryP4.getId())
			{
				Log.i(TAG, ">onClick : p4");  
				// ----------------------------
				setSharePreferenceStringValue("SEARCH_CATEGORY" , "game");
				// -----------------------------
				categoryBgClear(); 
				tvHistorySearchCategoryP4.setBackgroundColor(Color.parseColor("#0099FF"));
				// -----------------------------
				reloadHistoryItems();
			}
			else if(v.getId() == tvHistorySearchCategoryP5.getId())
			{
				Log.i(TAG, ">onClick : p5");  
				// ----------------------------
				setSharePreferenceStringValue("SEARCH_CATEGORY" , "education");
				// -----------------------------
				categoryBgClear(); 
				tvHistorySearchCategoryP5.setBackgroundColor(Color.parseColor("#0099FF"));
				// -----------------------------
				reloadHistoryItems();
			}
			else if(v.getId() == tvHistorySearchCategoryP6.getId())
			{
				Log.i(TAG, ">onClick : p6");  
				// ----------------------------
				setSharePreferenceStringValue("SEARCH_CATEGORY" , "belief");
				// -----------------------------
				categoryBgClear(); 
				tvHistorySearchCategoryP6.setBackgroundColor(Color.parseColor("#0099FF"));
				// -----------------------------
				reloadHistoryItems();
			}
			else if(v.getId() == tvHistorySearchCategoryP7.getId())
			{
				Log.i(TAG, ">onClick : p7");  
				// ----------------------------
				setSharePreferenceStringValue("SEARCH_CATEGORY" , "sports");
				// -----------------------------
				categoryBgClear(); 
				tvHistorySearchCategoryP7.setBackgroundColor(Color.parseColor("#0099FF"));
				// -----------------------------
				reloadHistoryItems();
			}
			else if(v.getId() == tvHistorySearchCategoryP8.getId())
			{
				Log.i(TAG, ">onClick : p8");  
				// ----------------------------
				setSharePreferenceStringValue("SEARCH_CATEGORY" , "leisure");
				// -----------------------------
				categoryBgClear(); 
				tvHistorySearchCategoryP8.setBackgroundColor(Color.parseColor("#0099FF"));
				// -----------------------------
				reloadHistoryItems();
			}
			// ----------------------------
			else if(v.getId() == tvHistorySearchCategoryEtc.getId())
			{
				Log.i(TAG, ">onClick : p8");  
				// ----------------------------
				setSharePreferenceStringValue("SEARCH_CATEGORY", "etc");
				// -----------------------------
				categoryBgClear(); 
				tvHistorySearchCategoryEtc.setBackgroundColor(Color.parseColor("#0099FF"));
				// -----------------------------
				reloadHistoryItems();
			}
		}
		catch(Exception ex)
		{
			Log.i(TAG, ">clickProc error : "+ex.toString());
		}
	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) 
	{
		// Only logs; no request code is checked and no result is used.
		super.onActivityResult(requestCode ,resultCode, intent);
		try
		{
			Log.i(TAG, ">onActivityResult 이거를 탄다."); 
		}
		catch(Exception ex)
		{
			Log.i(TAG, ">onActivityResult error : "+ex.toString());
		}
	}
	// ---------------------------------------------
	public synchronized void setSharePreferenceStringValue(String strStore, String strData)
	{ 
		// Opens the preference file named by getSShortCutKey() on each call, so every string
		// setting of this screen lands in that one file.
		try
		{ 
			MyAppInfo myAppInfo = new MyAppInfo();
			// ---------------------------------
     		SharedPreferences pref = getApplicationContext().getSharedPreferences(myAppInfo.getSShortCutKey(),MODE_PRIVATE);
     		SharedPreferences.Editor editor = pref.edit();
     		editor.putString(strStore, strData);
     		// commit writes synchronously, so the value can be read by the next get call and by
     		// any activity started right after.
     		editor.commit();
		}
		catch(Exception ex)
		{
			Log.i(TAG, ">setSharePreferenceStringValue error : "+ex.toString());
		}
	}
	public synchronized String getSharePreferenceStringValue(String strStore)
	{ 
		// Returns the empty string for a missing key and also when reading fails, so callers can
		// call equals or trim on the result without a null check.
		try
		{ 
			MyAppInfo myAppInfo = new MyAppInfo();
			// ---------------------------------
     		SharedPreferences pref = getApplicationContext().getSharedPreferences(myAppInfo.getSShortCutKey(),MODE_PRIVATE);
     		return pref.getString(strStore,"");
		}
		catch(Exception ex)
		{
			Log.i(TAG, ">getSharePreferenceStringValue error : "+ex.toString());
		}
		return "";
	}
	// ----------------------------------------------------
	public static void setStringArrayPref(Context context, String key, ArrayList<String> values) 
	{
        // Stores the list as a JSON array string in the default preferences, so a and b become
        // ["a","b"]. This is a different file from the one setSharePreferenceStringValue uses.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        JSONArray a = new JSONArray();
        for (int i = 0; i < values.size(); i++)
        {
            a.put(values.get(i));
        }
        if (!values.isEmpty()) 
        {
            editor.putString(key, a.toString());
        } 
        else 
        {
            // An empty list stores null, which removes the key, so getStringArrayPref then returns
            // an empty list.
            editor.putString(key, null);
        }
        editor.commit();
    }
	public static ArrayList<String> getStringArrayPref(Context context, String key) 
	{
        // Reads the JSON string back into a new list. A missing key gives an empty list. Text that
        // is not a JSON array is logged and also gives an empty list, because the JSONArray
        // constructor throws before any element is added.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String json = prefs.getString(key, null);
        ArrayList<String> urls = new ArrayList<String>();
        if (json != null) 
        {
            try 
            {
                JSONArray a = new JSONArray(json);
                for (int i = 0; i < a.length(); i++) 
                {
                    // optString converts each element to a string instead of throwing on a
                    // non-string value.
                    String url = a.optString(i);
                    urls.add(url);
                }
            } 
            catch (JSONException e) 
            {
                e.printStackTrace();
            }
        }
        return urls;
    }
	public synchronized void setFavoriteKeyAdd(String key, String bCreate)
	{ 
		// Changes one favorite key in memory and then saves the whole list. With bCreate of - the
		// first equal entry is removed, and with + the key is added only when absent. Any other
		// value changes nothing but still saves, and nothing happens when the list was never
		// loaded.
		if(arFavoriteMenus != null)
		{
			boolean bCheck = false;
			for(int i=0;i<arFavoriteMenus.size();i++)
			{
				String chkKey = arFavoriteMenus.get(i);
				if(chkKey.equals(key))
				{
					if(bCreate.equals("-"))
						arFavoriteMenus.remove(i); // 삭제작업
					// Setting i beyond the size ends the loop after the first match, so the index
					// shift caused by remove does not matter and later duplicates are left alone.
					i = arFavoriteMenus.size() + 1; // 루프 종료
					bCheck = true; 
				}
			}		
			if(bCheck == false)
			{
				if(bCreate.equals("+"))
					arFavoriteMenus.add(key);  
			}
			// ----------------------------------------------------------
			setStringArrayPref(getApplicationContext(), "favorite_menus", arFavoriteMenus);
		}
	}	
	public synchronized void clearFavoriteKey()
	{
		// Removes every entry from the end backwards and saves, which stores null and so deletes
		// the favorite_menus key.
		if(arFavoriteMenus != null)
		{
			for(int i=arFavoriteMenus.size()-1;i>=0;i--)
			{
				String chkKey = arFavoriteMenus.get(i); 
				arFavoriteMenus.remove(i);
			}	
			// ----------------------------------------------------------
			setStringArrayPref(getApplicationContext(), "favorite_menus", arFavoriteMenus);
		}
	}	
	// -------------------------------------------
	public synchronized boolean getFavoriteKeyAdd(String key)
	{ 
		// True when key equals any stored favorite; false when the list is null or empty. With
		// favorites 111 and 222, key 222 returns true and key 333 returns false.
		boolean bCheck = false;
		if(arFavoriteMenus != null)
		{
			for(int i=0;i<arFavoriteMenus.size();i++)
			{
				String chkKey = arFavoriteMenus.get(i);
				if(chkKey.equals(key))
				{ 
					i = arFavoriteMenus.size() + 1; // 루프 종료
					bCheck = true; 
				}
			}		 
		}
		return bCheck;
	}	
	// --------------------------------------------------------------------
	// --------------------------------------------------------------------
    @Override
    public boolean onCreateOptionsMenu(Menu menu) 
    {
    	// Adds no items of its own; the platform default decides what the menu shows.
    	return super.onCreateOptionsMenu(menu);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) 
    {
        // Reports every selected item as handled without acting on it, so no default handling
        // runs.
        return true;
    }
    // 광고 오류 코드를 문구로 바꾼다
    private String getErrorReason(int errorCode) 
    {
        // Maps codes 0 to 3 to fixed English texts; any other code, including a negative one,
        // gives the empty string.
        String errorReason = "";
        switch(errorCode) 
        {
            case 0:
                errorReason = "Internal error";
                break;
            case 1:
                errorReason = "Invalid request";
                break;
            case 2:
                errorReason = "Network Error";
                break;
            case 3:
                errorReason = "No fill";
                break;
        }
        return errorReason;
    }
    @Override
    public boolean onContextItemSelected(MenuItem item) 
    {
    	// Same as onOptionsItemSelected: every context item is consumed with no action.
    	return true;
    }
}
