/*
 * Shows a search screen where the user picks or types a dessert keyword, fetches matching videos
 * on a background AsyncTask, and lists them as tappable rows with add and share buttons.
 * initObjectId must run first, once the layout is inflated, to bind views and managers to the host
 * MainActivity. Then initApply restores the saved "keyword" preference, records it as a recent
 * keyword and starts the task, whose onPostExecute calls rtUIWorkProc to render rows and advance a
 * persisted "updata_number_cnt" counter. Shared preferences on actMain carry the keyword and the
 * web and YouTube search settings to the activities this view launches. destroyProc releases views
 * and references and must be the last call, since nearly every method dereferences actMain and the
 * view fields.
 */
package com.evbelia.desserts;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.dto.AviInfoUnit;
import com.global.MyAppInfo;
import com.google.android.gms.ads.AdView;
import com.image.download.ImageLoader;
import com.util.StringUtil;
import com.evbelia.desserts.history.HistoryManager;
import com.evbelia.desserts.recents.RecentManager;
import com.evbelia.desserts.search_keyword.SearchItem;
import com.evbelia.desserts.search_keyword.SearchManager;
import com.evbelia.desserts.web_favorites.FavoritesActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Acts as the click listener for its own header buttons, and every such click is routed through
 * clickProc; rows and popup items use touch listeners instead.
 */
public class SubMainView extends FrameLayout implements View.OnClickListener {

	/**
	 * Request code that both itemShare and shareApp pass to startActivityForResult, so any result
	 * comes back to actMain's onActivityResult under this code.
	 */
	private static final int MAIL_SEND = 2;  // 공유 Activity 요청 코드

    AdView adView;

    String TAG = SubMainView.class.getSimpleName();
	
	/**
	 * Set in initObjectId and cleared in destroyProc; methods between those two calls rely on it
	 * being non-null for preferences, system services and starting activities.
	 */
	MainActivity actMain = null;  // 상위 Activity 를 가지고 있는다.

	/**
	 * At most one progress dialog is tracked, because showProgressDialog dismisses any previous
	 * one before creating the next.
	 */
	ProgressDialog dlgProgress = null;     // 프로그래스바 정보
    /**
     * Handle of the most recently started ThreadWorkProc, which stopBackgroundProcess cancels when
     * it has not yet finished.
     */
    AsyncTask tdWorkProc = null;           // 스레드 처리

    /**
     * Selects the background job: 0 runs the keyword search and lists the results, and 1 makes
     * callWorkProc do nothing so rtUIWorkProc only advances the counter; the value stays 1 until
     * initApply sets it back to 0.
     */
    int iTdProc = 0;  // 쓰레드 구분값 ( 메뉴 가져오기 , 업그레이드 체크 )
	
	/**
	 * initApply points this at actMain.arMenuInfo and clears it, and callWorkProc later replaces
	 * the reference with the list the search returns.
	 */
	ArrayList arMenuInfoPt = null;                     // 유튜브에서 가져온 메뉴 배열 정보
	/**
	 * Holds the results in display order, and each result row stores its index into this list as a
	 * tag, so the list must match the rendered rows while they are on screen.
	 */
	ArrayList arResult = null;
	
	EditText etSubHomeCategory = null;                 // 검색
	LinearLayout llSubMainAddMenuBody = null;           // 메뉴 추가 ( 유튜브에서 가져온걸 나열한다. )
	ScrollView svSubMain  = null;                      // 전체 스크롤뷰 ( 현재는 안씀 )
	
	ImageView btnSubHomeSelectSpecies = null;          // 종류버튼
	ImageView ibAviSearch = null;                      // 검색
	ImageView ibSubMainTopMenu = null;                 // << 버튼	
	ImageView ibSubMainShare = null;                   // 프로그램 공유하기
	ImageView ivMainBackground = null;                 // 메인배경이미지

	ImageView ibInputCtDelete = null;                   // 입력내용 삭제
	ImageView ibInputCtList = null;                     // 입력내용 목록
	
	public ArrayList arAppVersion;                           // 앱버전정보
	public ImageLoader imageLoader;
	private HistoryManager historyManager;      // youtube search history
	private RecentManager recentManager;

	private SearchManager searchManager;
    YoutubeSearch ytClient = null;

    /**
     * Created lazily by showKeywordPopup; every close path inside the dialog sets it back to null,
     * so the next popup is built fresh from the stored keywords.
     */
    DialogKeyword dlgKeywordInfo = null;

	public SubMainView(Context context) {
		super(context);
	}


	public SubMainView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}


	/* ============================== 프로그레스바 관련  ============================== */
	
	// progressDialog 를 보여줌
	public synchronized void showProgressDialog(String message) {
		// show() comes before setContentView because showing a ProgressDialog for the first time
		// installs its default layout, which would replace a layout set earlier.
		try {

			if (dlgProgress != null) {
				dlgProgress.dismiss();
				dlgProgress = null;
			}
			dlgProgress = new ProgressDialog(actMain);
			
			// A failure to show is swallowed so the dialog is still styled and tracked, and
			// hiddenProgressDialog can dismiss it later.
			try {
				dlgProgress.show();
			} catch (Exception e) {
			}
			dlgProgress.setCanceledOnTouchOutside(true);
			// The window background is transparent so only the custom progress_dialog layout is
			// visible.
			dlgProgress.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			dlgProgress.setContentView(R.layout.progress_dialog);
			
		} catch (Exception e) {
			Log.d(TAG, e.toString() );
		}
	}

	// progressDialog 를 숨김
	public synchronized void hiddenProgressDialog() {

		// Does nothing when no dialog is tracked, so it can be called after a task that never
		// showed one.
		try {
			if (dlgProgress != null) {
				dlgProgress.dismiss();
				dlgProgress = null;
			}
		} catch (Exception e) {
		}
	}

	/*-
	OnClick 메소드 공통
	*/
public void onClick(View v) {
	// Wraps clickProc so that any exception thrown while handling a click is logged instead of
	// reaching the framework.
	try {
		
		Log.i(TAG, ">onClick start");

		clickProc(v);

	} catch (Exception e) {
		Log.i(TAG, ">onClick error : " + e.toString());
	}

}
	
	/*-
	화면 객체 초기화
	*/
synchronized public void initObjectId(MyAppInfo appInfo,MainActivity activity) {
	// Must be called after the child views exist, since every findViewById result is used without
	// a null check; a missing view throws, and the catch leaves the remaining views and listeners
	// unbound.
	try {
		Log.i(TAG, ">initObjectId start");
		
		// 인자값 복사
		actMain = activity;
		
		imageLoader = new ImageLoader(this.getContext());

		// The three managers are built on the activity, and the popup, the row handlers and
		// setRecentKeyword all depend on them.
		historyManager = new HistoryManager(actMain);
		searchManager = new SearchManager(actMain);
		recentManager = new RecentManager(actMain);
		
		arAppVersion = new ArrayList();

		// admob
		adView= null;

		svSubMain = (ScrollView) findViewById(R.id.svSubMain);
		llSubMainAddMenuBody = (LinearLayout) findViewById(R.id.llSubMainAddMenuBody);
		
		btnSubHomeSelectSpecies  = (ImageView) findViewById(R.id.btnSubHomeSelectSpecies);
		btnSubHomeSelectSpecies.setAdjustViewBounds(true);
		ibAviSearch = (ImageView) findViewById(R.id.ibAviSearch);
		ibAviSearch.setAdjustViewBounds(true);
		ivMainBackground = (ImageView) findViewById(R.id.ivMainBackground);
		ibSubMainTopMenu  = (ImageView) findViewById(R.id.ibSubMainTopMenu);
		ibSubMainShare = (ImageView) findViewById(R.id.ibSubMainShare);
		
		ibInputCtDelete = (ImageView) findViewById(R.id.ibInputCtDelete);
		ibInputCtList = (ImageView) findViewById(R.id.ibInputCtList);
		
		
		ibSubMainTopMenu.setAdjustViewBounds(true);
		ibSubMainShare.setAdjustViewBounds(true);	
	
		ibInputCtDelete.setAdjustViewBounds(true);
		ibInputCtList.setAdjustViewBounds(true);
		
		
		ibSubMainShare.setVisibility( View.INVISIBLE);		

		etSubHomeCategory = (EditText) findViewById(R.id.etSubHomeCategory);
		// The keyword box uses 17sp text, and the fake-bold paint flag is added to the existing
		// flags so that the other flags are kept.
		etSubHomeCategory.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
		etSubHomeCategory.setPaintFlags(etSubHomeCategory.getPaintFlags()|Paint.FAKE_BOLD_TEXT_FLAG);

		// Pressing Enter in the keyword box runs the same steps as the search button in clickProc:
		// hide the keyboard, save the keyword, record it as recent and call showMainView.
		etSubHomeCategory.setOnKeyListener(new OnKeyListener() {
			
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				EditText et = (EditText) v;
				
				boolean bEditOk = false;
				
				// Only ACTION_DOWN of Enter is handled, so one key press triggers one search
				// instead of one on key down and another on key up.
				if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
					     (keyCode == KeyEvent.KEYCODE_ENTER)) {

						InputMethodManager imm = (InputMethodManager) actMain.getSystemService(Context.INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(etSubHomeCategory.getWindowToken(), 0);
						
						String etKeyword = etSubHomeCategory.getText().toString();
						
						// 최초로 선언되는 키워드 임시 저장

						actMain.setSharePreferenceStringValue("keyword",etKeyword);

						// 최근 키워드 기록하기 
						setRecentKeyword( etKeyword);
						
						actMain.showMainView();

						bEditOk = true;
				}
				
				// Returns true only for the handled Enter press, so every other key reaches the
				// EditText and typing works normally.
				return bEditOk;
			}
		});
		// Every registered view shares this listener, and clickProc tells them apart by comparing
		// view ids.
		btnSubHomeSelectSpecies.setOnClickListener(this);
		ibAviSearch.setOnClickListener(this);
		ibSubMainTopMenu.setOnClickListener(this);
		ibSubMainShare.setOnClickListener(this);	
		ibInputCtDelete.setOnClickListener(this);
		ibInputCtList.setOnClickListener(this);
		ivMainBackground.setOnClickListener(this);	
		

	} catch (Exception e) {
		Log.i(TAG, ">initObjectId error : " + e.toString());
	}

}
	
	/*-
	최초 셋팅 하기
	*/
	synchronized public void initApply() {
		
		// 배열 정보
		arMenuInfoPt = actMain.arMenuInfo;
		// arMenuInfoPt and actMain.arMenuInfo are the same list at this point, so the clear also
		// empties the activity's list.
		arMenuInfoPt.clear();
		
		arResult = new ArrayList();
		arResult.clear();
		
		// 현재 저장되어 있는 키워드를 불러온다. 
		String sharePreferenceCategory = getResources().getString(R.string.search_keyword1);
		// An empty saved keyword is replaced in preferences by the search_keyword1 resource, and
		// the text shown below falls back to that same default.
		String strKeyword = actMain.getSharePreferenceStringValue("keyword");

		if( strKeyword.equals("") == true ){
			// 기본값을 적용한다. 
			actMain.setSharePreferenceStringValue("keyword", sharePreferenceCategory);
		}

		// strKeyword에서 " cooking" 제거하기
		strKeyword = StringUtil.Chg(strKeyword.equals("") ? sharePreferenceCategory : strKeyword, " cooking", "");

		// The box shows the keyword with " cooking" removed while the preference keeps its stored
		// form, so a later Enter or search-button press saves the shortened text.
		etSubHomeCategory.setText(strKeyword);

		// 최근 키워드 기록하기 
		setRecentKeyword( strKeyword);
		
		// 쓰레드 호출
		iTdProc = 0;
		// iTdProc is reset to 0 first, so this start runs a search even if the previous task had
		// switched to the counter pass.
		startThreadWorkProc();  // 카테고리  
	}


	/* ============== 쓰레드 메소드  ============== */
	/*-
	백그라운드 작업 스레드
	*/
	private class ThreadWorkProc extends AsyncTask<String, Integer, Long> {

		/**
		 * Runs on the UI thread before the work starts, which is why the progress dialog can be
		 * shown from here.
		 */
		@Override
		protected void onPreExecute() {
			try {
				stUIWorkProc();
			} catch (Exception e) {
				Log.i(TAG, ">onPreExecute error : " + e.toString());
			}
			super.onPreExecute();
		}

		/*
		따로 처리할 작업이다.
		*/
		protected Long doInBackground(String... strPrg) {

			// The string arguments given to execute are never read, because callWorkProc takes its
			// input from fields and preferences; the returned 0L is also ignored by onPostExecute.
			try {
				callWorkProc();
			} catch (Exception e) {
				Log.i(TAG, ">doInBackground error : " + e.toString());
			}

			return 0L;
		}

		/*
		* 중지버튼을 누를경우
		*/
		@Override
		protected void onCancelled() {

			// After a cancel the framework calls this instead of onPostExecute, so no rows are
			// rendered and the counter is not advanced; rtCancelWorkProc only writes a log line.
			try {
				rtCancelWorkProc();
			} catch (Exception e) {
				Log.i(TAG, ">onCancelled error : " + e.toString());
			}
			super.onCancelled();
		}

		/*
		* 작업이 끝나고 마무리 하는 작업이다.
		*/
		protected void onPostExecute(Long longResult) {
			// Runs on the UI thread after doInBackground, so rtUIWorkProc can touch views and
			// dialogs safely.
			try {
				rtUIWorkProc();
			} catch (Exception e) {
				Log.i(TAG, ">onPostExecute error : " + e.toString());
			}

		}

		/*
		* 작업 중간중간 업데이트 상태를 나타낸다.
		*/
		@Override
		protected void onProgressUpdate(Integer... values) {

		}
	}
	
	
	/*-
	 자원 해제
	*/
	synchronized public void destroyProc(){

		try {
			Log.i(TAG, ">destroyProc start");

			// The ad view is destroyed before the layout is cleared.
			if( adView != null ){
				adView.destroy();
				adView = null;
			}

			// Child views are removed before the references are cleared; tdWorkProc is only
			// dropped further down and not cancelled, since stopBackgroundProcess is the method
			// that cancels it.
			llSubMainAddMenuBody.removeAllViews();
			removeAllViews();
			
			actMain = null;

			arResult = null;

			// 앱버전 정보
			arAppVersion = null;
			
			// 이미지 반환
			ibAviSearch.getDrawable().setCallback(null);
			// Clearing each drawable's callback detaches it from its ImageView; an ImageView with
			// no drawable throws here, and the catch then skips the rest of the releases.
			btnSubHomeSelectSpecies.getDrawable().setCallback(null);
			ivMainBackground.getDrawable().setCallback(null);
			ibSubMainTopMenu.getDrawable().setCallback(null);
			ibSubMainShare.getDrawable().setCallback(null);

			ibInputCtDelete.getDrawable().setCallback(null);
			ibInputCtList.getDrawable().setCallback(null);  
			
			ivMainBackground = null;
			ibSubMainTopMenu = null;
			ibSubMainShare = null;
			
			ibAviSearch = null;
			btnSubHomeSelectSpecies = null;
			ibAviSearch = null;
			
			etSubHomeCategory = null;
			llSubMainAddMenuBody = null;
			
			arMenuInfoPt = null;
			svSubMain = null;


			tdWorkProc  = null;

			ibInputCtDelete = null;

			ibInputCtList = null;

			historyManager = null;
			searchManager = null;
			recentManager = null;

			dlgKeywordInfo = null;
            ytClient = null;

			imageLoader = null;
        } catch (Exception e) {

			Log.i(TAG, ">destroyProc error : " + e.toString());
		}

	}

	/*-
	 	배경처리 쓰레드 종료 
	*/
	synchronized public void stopBackgroundProcess(){
		try {
			Log.i(TAG, ">stopBackgroundProcess : 백그라운드 작업 종료");
			// A task in PENDING or RUNNING state is cancelled with interruption, while a finished
			// task or a null handle is left alone.
			if( tdWorkProc  != null ){
				if ( tdWorkProc.getStatus() != AsyncTask.Status.FINISHED ){
					tdWorkProc.cancel(true);
				}
			}
		} catch (Exception e) {
			Log.i(TAG, ">stopBackgroundProcess : Exception : "+e.toString() );
		}
	}
	
	/*-
	 	쓰레드 처리 시작
	*/
	synchronized public void startThreadWorkProc(){
		
		try {
			Log.i(TAG, ">startThreadWorkProc : 시작");
			// 중복 실행 방지용
			stopBackgroundProcess();
			// stopBackgroundProcess runs first so that only one task works at a time; the string
			// arguments are not read by doInBackground.
			tdWorkProc  = new ThreadWorkProc().execute( "987", "1589", "687", "399", "1722", "50");
			
		} catch (Exception e) {
			Log.i(TAG, ">startThreadWorkProc : error : " + e.toString() );
		}
	}	
	
	
	/*-
	 	작업 UI
	*/
	synchronized public void stUIWorkProc(){
		
		try {
			Log.i(TAG, ">stUIWorkProc : 시작");
			
			// Called from onPreExecute, so the dialog appears for both the search pass and the
			// counter pass.
			showProgressDialog(" loading... ");
			
		} catch (Exception e) {
			Log.i(TAG, ">stUIWorkProc : error : " + e.toString() );
		}
	}
	/*-
	 	백그라운드 작업
	*/
	public void callWorkProc(){
		
		// This runs on the AsyncTask worker thread and takes no lock, so UI-thread calls such as
		// clickProc do not wait for the search to return.
		try {
			Log.i(TAG, ">callWorkProc : 시작");
			
			// Only pass 0 searches; in pass 1 arMenuInfoPt keeps its earlier contents and only
			// rtUIWorkProc's counter branch runs.
			if( iTdProc == 0 ){
				String strKeyword = actMain .getSharePreferenceStringValue("keyword");
				
				// 없을경우 디폴트 추가
				if( strKeyword.equals("") == true ){
					// This fallback applies only when the preference is empty, and it differs from
					// the resource default that initApply stores.
					strKeyword = "dessert recipe";
				}
				// 유튜브에서 검색한다.
                ytClient  = new YoutubeSearch();
                // The returned list replaces arMenuInfoPt, and outputMenuList treats null or empty
                // as no results and falls back to the YouTube web page.
                arMenuInfoPt = ytClient.searchStart( strKeyword );

			}
			
		} catch (Exception e) {
			Log.i(TAG, ">callWorkProc : error : " + e.toString() );

		}
	}	
	
	/*-
	 	작업 완료후 결과값 UI
	*/
	synchronized public void rtUIWorkProc(){
		
		try {
			Log.i(TAG, ">rtUIWorkProc : 시작");

			// The dialog is hidden first so it does not stay on screen when outputMenuList
			// finishes the activity.
			hiddenProgressDialog();
			
			// 카테고리 선택
			if ( iTdProc == 0 ) {
				// 아이템 추가
				outputMenuList();

				// 일정 증가후 원래 루틴으로
				String strNum = StringUtil.Nvl(actMain.getSharePreferenceStringValue("updata_number_cnt"));
				strNum = strNum.equals("") ? "0" : strNum;
				int thisNumber = 0;

				try {
					thisNumber = Integer.parseInt(strNum);
				} catch (Exception e) {
					actMain.setSharePreferenceStringValue( "updata_number_cnt",  "1");
					thisNumber = 1;
				}

				//  카운트 수가 10의 배수일 경우 업그레이드 체크한다. 
				if ( thisNumber%10 == 0) {
					// Starting pass 1 from here restarts the task while the current one is still
					// inside onPostExecute, and the progress dialog shows again for that pass.
					iTdProc = 1;
					// 쓰레드 호출
					startThreadWorkProc();  // 카테고리  
				} else {
					// Other searches only advance the counter, so every tenth one runs the pass.
					actMain.setSharePreferenceStringValue("updata_number_cnt", "" + (thisNumber + 1));
				}

			}
			
			// 업그레이드 체크
			else if ( iTdProc == 1 ) {

				// 일정 증가후 원래 루틴으로
				String strNum="";

				try {
					// Pass 1 stores the counter plus one and wraps back to 1 above 100, so the
					// stored value cycles from 1 to 100.
					strNum = StringUtil.Nvl(actMain.getSharePreferenceStringValue("updata_number_cnt"));
					strNum = strNum.equals("") ? "0" : strNum;
					int tempNumber = Integer.parseInt(strNum) + 1;

					//  카운트 수가 100을 넘으면 1로 되돌린다. 
					if (tempNumber > 100) {
						tempNumber = 1;
					}

					// 다음 수를 설정해 놓는다.
					actMain.setSharePreferenceStringValue("updata_number_cnt",""+tempNumber);
				} catch (Exception e) {
					// An unparsable counter is reset to "1" here as well.
					actMain.setSharePreferenceStringValue( "updata_number_cnt", "1");
				}

			}

		} catch (Exception e) {
			Log.i(TAG, ">rtUIWorkProc : error : " + e.toString() );
		}
	}
	
	/*-
	중지를 누를경우
	*/
	synchronized public void rtCancelWorkProc(){
		
		try {
			Log.i(TAG, ">rtCancelWorkProc : 시작");
			
			
		} catch (Exception e) {
			Log.i(TAG, ">rtCancelWorkProc : error : " + e.toString() );
		}
	}
	
	/*-
	 	분류 선택하기
	*/
	synchronized public void aviSelect(){
		// Offers a fixed list of the 22 search_keyword string resources; picking one stores it
		// under "keyword" and calls showMainView without recording it as a recent keyword, unlike
		// a typed search.
		final CharSequence[] items = { 
									
				getResources().getString(R.string.search_keyword1),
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

		AlertDialog.Builder builder = new AlertDialog.Builder(actMain, R.style.CustomAlertDialog );
		
		builder.setCancelable(true);
		builder.setIcon(R.drawable.btn_avi);
		builder.setTitle(R.string.search_keyword);
		
		builder.setItems(items, new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int item) {
					// The chosen entry is converted to a String before it is stored.
					actMain.setSharePreferenceStringValue( "keyword", ""+String.valueOf(items[item]));
					actMain.showMainView();
					dialog.cancel();
			}
		});

		builder.create().show();
	}

	/*-
	검색어 삭제하기(  )
	*/
	synchronized public void minusKeyword( String strTitle ){

		// DB삭제
		searchManager.deleteItemSearchTitle( strTitle );
		// 새로 리스로 갱신
		goSearchKeyword();
	}
	
	/*-
	최근 검색한 단어 기록
	*/
	synchronized public void setRecentKeyword( String strTitle ){
		 
		// The keyword's time is stored as epoch milliseconds in text; a 13-digit value is kept as
		// is, while a 14-digit value would lose its last digit.
		String strNowTime = "" + System.currentTimeMillis();
		
		if( strNowTime.length() > 13 ){
			strNowTime = strNowTime.substring(0, 13);
		}
		
		// An existing title is deleted and added again with the new time, so each keyword has one
		// stored row carrying its latest use time.
		if( searchManager.getHistoryItemSearchTitle( strTitle ) == null ){
			searchManager.addHistoryItem(strTitle,strNowTime);
		}else{
			searchManager.deleteItemSearchTitle(strTitle);
			searchManager.addHistoryItem(strTitle,strNowTime);
		}
	}	

	/*-
	최근 검색어 리스트 (팝업창) 띄우기
	*/
	synchronized public void goSearchKeyword(){
		// 키워드 팝업 창
		showKeywordPopup();    
	} 
	
	/*-
		최근 검색어 팝업 띄우기
	*/
	synchronized public void showKeywordPopup(){

		// Sizes the popup to 90% of the display width and 80% of its height; for example, a
		// 480x800 display gives 432x640, and both branches apply the same sizes.
		int w =0;
		int h =0;
		
		WindowManager manager = (WindowManager) actMain.getSystemService(Context.WINDOW_SERVICE);
		Display disp = manager.getDefaultDisplay();
		
		// 화면 사이즈 구하기
		w =  disp.getWidth();
		h =  disp.getHeight();
		
		// 박스 띄우기
		if( dlgKeywordInfo  == null ){
			// Rows are built in the DialogKeyword constructor, so a reused instance shows the
			// keywords as they were when it was created.
			dlgKeywordInfo = new DialogKeyword(actMain);
		}
		
		if( w <= 480 ){
			// 화면 추가 사이즈 조절
			dlgKeywordInfo.getWindow().setLayout(w*9/10,h*4/5);
		}else{
			// 화면 추가 사이즈 조절
			dlgKeywordInfo.getWindow().setLayout(w*9/10,h*4/5);
		}
		dlgKeywordInfo.show();
	}

	/*-
	히스토리 Activity 띄우기
	*/
	synchronized public void goHistoryWeb( String category  ){
		// Hides the keyboard, stores the category under "SEARCH_CATEGORY" for the next screen,
		// then opens FavoritesActivity with CLEAR_TOP.
		Log.i(TAG, ">goHistory : 히스토리 페이지로 이동한다 ");
		
		// 키보드 히든
		hiddenKeyboard();
		
		Toast.makeText( actMain, R.string.history_title, Toast.LENGTH_LONG).show();
		
		actMain.setSharePreferenceStringValue("SEARCH_CATEGORY", category );

		Intent intent = new Intent(actMain, FavoritesActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		actMain.startActivity(intent);
	} 
	
	// 클릭했을 경우 구현 메소드
	synchronized public void clickProc(View v) {

		// Every click first cancels any running background task; ids are compared against the
		// bound fields, so a click after destroyProc throws and is logged by the catch.
		try {
			// 아이템 클릭하기 위해서 쓰레드 죽이기
			stopBackgroundProcess();
			
			if (v.getId() == btnSubHomeSelectSpecies.getId()) {
				
				Log.i(TAG, ">onClick : 영상선택");
				// bMainPageYn is set to true on the species, search and share branches only.
				actMain.bMainPageYn = true;

				aviSelect();
				
			}else if (v.getId() == ibAviSearch.getId()) {

				Log.i(TAG, ">onClick : 검색을 한다 ");
				actMain.bMainPageYn = true;

				// The search button saves the typed text, records it as recent and calls
				// showMainView, which is the same sequence as the Enter key handler.
				String etKeyword = etSubHomeCategory.getText().toString();

				// 최초로 선언되는 카테고리 임시 저장
				actMain.setSharePreferenceStringValue("keyword",etKeyword);

				// 최근 키워드 기록하기
				setRecentKeyword( etKeyword);

				actMain.showMainView();
		}else if (v.getId() == ibSubMainShare.getId()) {
				Log.i(TAG, ">onClick : 공유");
				actMain.bMainPageYn = true;

				// 친구에게 공유하기
				shareApp();

		}else if( v.getId() == ibInputCtDelete.getId() ) {
				Log.i(TAG, ">onClick : 입력내용 삭제");
				etSubHomeCategory.setText("");
				// Clears the box and focuses it, and the next line forces the soft keyboard open
				// so the user can type a new keyword right away.
				etSubHomeCategory.requestFocus();
				((InputMethodManager) actMain.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInputFromWindow(etSubHomeCategory.getApplicationWindowToken(), InputMethodManager.SHOW_FORCED, 0);
			

		}else if( v.getId() == ibInputCtList.getId() ) {
				
				Log.i(TAG, ">onClick : 입력내용 목록 ");
				
				// Opens the recent keyword popup without saving anything.
				goSearchKeyword();

		}else if( v.getId() == ibSubMainTopMenu.getId() ) {
				
				// The back button finishes the host activity.
				Log.i(TAG, ">onClick : << 버튼 ");

				// 검색창 닫기
				actMain.finish();
		}

		} catch ( Exception e) {
			Log.i(TAG, ">clickProc error : " + e.toString());
		}

	}

	/*-
	유튜브에서 가져온 정보를 표시해준다.
	*/
	synchronized public void outputMenuList() {

		// Null and empty results are both handled by copying "keyword" into "youtube_keyword" and
		// opening the YouTube web page, and goYoutubeSearch already finishes actMain before the
		// finish call here.
		Log.i(TAG, ">outputMenuList : 메뉴를 추가해준다.");
				
		if( arMenuInfoPt == null ) {
			String strKeyword = actMain.getSharePreferenceStringValue("keyword");

			actMain.setSharePreferenceStringValue("youtube_keyword", strKeyword );

			// 웹으로 들어가기
			goYoutubeSearch();

			actMain.finish();  // 메인화면 종료
			return;
		}
		
		// 결과가 없는경우는 빈검색이 없기 떄문에 데이터를 보내야 한다.
		if( arMenuInfoPt != null ){
			if( arMenuInfoPt.size() == 0 ){
				String strKeyword = actMain.getSharePreferenceStringValue("keyword");

				actMain.setSharePreferenceStringValue("youtube_keyword", strKeyword );

				// 웹으로 들어가기
				goYoutubeSearch();

				actMain.finish();  // 메인화면 종료
				return;
			}
		}
		
		// 배열 초기화
		arResult.clear();
		
		// 즐겨찾은 2개 구분

		// 즐겨찾기 우선
		for (int iLoop = 0; iLoop < arMenuInfoPt.size(); iLoop++) {
			// Each item lands in exactly one of the two passes as long as getFavoriteKeyAdd gives
			// the same answer both times for the same video id.
			AviInfoUnit unMenu = (AviInfoUnit) arMenuInfoPt.get(iLoop);

			// 리스트에 추가된 항목이 있는경우
			if( actMain.getFavoriteKeyAdd(unMenu.getVideoId()) == true ){
				// 결과에 추가한다.
				arResult.add(unMenu);
			}
		}
		
		//즐겨찾기 미 우선
		for (int iLoop = 0; iLoop < arMenuInfoPt.size(); iLoop++) {
			AviInfoUnit unMenu = (AviInfoUnit) arMenuInfoPt.get(iLoop);

			// 리스트에 추가된 항목이 없는경우
			if( actMain.getFavoriteKeyAdd(unMenu.getVideoId()) == false ){
				// 결과에 추가한다.
				arResult.add(unMenu);
			}
		}
		
		// 결과 출력
		if( arMenuInfoPt == null ) {
			return;
		}

		// ScrollView -> LinearLayout 순으로 해서 막어 링으로 추가 되에 한다.
		for (int iLoop = 0; iLoop < arResult.size(); iLoop++) {
			AviInfoUnit hmUnit = (AviInfoUnit) arResult.get(iLoop);

			Log.i(TAG, ">outputMenuList : 메뉴를 하나씩 추가해준다 ");

			// 컨텐츠 들어가기
			View view = actMain.getLayoutInflater().inflate(R.layout.unit_main_menu, null );

			LinearLayout llListOneUnit = (LinearLayout) view.findViewById(R.id.llListOneUnit);

			// The tag is the row's index into arResult as text; for example, the third row gets
			// "2", and the touch handler parses it back into an index.
			llListOneUnit.setTag("" + iLoop);
			llListOneUnit.setOnTouchListener(new OnTouchListener() {
				public boolean onTouch(View v, MotionEvent event) {
					try {
						Log.i(TAG, ">onTouch : 터치 이벤트를 처리하기 시작한다.");

						// A row turns a highlight color on touch down and white again on cancel or
						// release, which gives pressed feedback without a selector.
						if( event.getAction()  ==  MotionEvent.ACTION_DOWN ){
							v.setBackgroundColor(Color.parseColor("#FF99FFFF"));
						}

						if( event.getAction()  ==  MotionEvent.ACTION_CANCEL ){
							v.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
						}

						if( event.getAction() == MotionEvent.ACTION_UP){
							v.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
							// 인덱스 정보 뽑기
							String tag = (String) v.getTag();

							// 웹 페이지 열기
							AviInfoUnit aviUnit = (AviInfoUnit) arResult.get(Integer.parseInt(tag));

							if (aviUnit != null) {

								// Two clocks are taken: yyyyMMddHHmmss text for the recent entry's
								// write time, and getEnterTime's millisecond text, which is passed
								// in the argument named strUrl.
								SimpleDateFormat sdfNow = new SimpleDateFormat("yyyyMMddHHmmss");
								String strNow = sdfNow.format(new Date());

								String strNowTime1 = getEnterTime();

								try {
									// 히스토리 업데이트 하기
									String strUrl = strNowTime1;

									String tempThumbnail = aviUnit.getThumbnail();
									String tempVideoId = aviUnit.getVideoId();
									String tempTitle = aviUnit.getTitle();


									// The video is recorded in both the history and the recent
									// list before playback, and a failure while recording is
									// logged so that playback still starts.
									historyManager.addHistoryItem( tempThumbnail, tempVideoId, tempTitle, strUrl );

									String recentType = "YOUTUBE";
									String tempUrl = "";
									tempUrl = "https://www.youtube.com/watch?v=" + tempVideoId;
									String tempWriteTime = strNow;
									String tempRemain1 = "";

									recentManager.addHistoryItem( recentType, strUrl, tempThumbnail, tempVideoId, tempTitle, tempUrl, tempWriteTime, tempRemain1 );

								} catch (Exception e) {
									Log.i(TAG, ">onTouch (outputYoutubeResult) : 즐겨찾기에 추가 에러 : " + e.toString());
								}

								// 바로 재생
								actMain.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=" + aviUnit.getVideoId())));
							}
						}
						// Returning true for every event, including ACTION_DOWN, is what makes the
						// framework deliver the later ACTION_UP to this listener.
						return true; //true
					} catch (Exception e) {
						Log.i(TAG, ">onTouch error : " + e.toString());
						return true;  //true
					}
				}
			});



			ImageView ivUnitHomeMain =(ImageView) view.findViewById(R.id.ivUnitHomeMain);
			ivUnitHomeMain.setScaleType(ImageView.ScaleType.FIT_XY);
			// ImageLoader fills the thumbnail from its URL, and FIT_XY stretches it to the view
			// bounds.
			imageLoader.DisplayImage(hmUnit.getThumbnail(), ivUnitHomeMain); 
			//볼륨형 으로 넓이 길이가 바껴서 적용하기
			ivUnitHomeMain.setAdjustViewBounds(true);
			ivUnitHomeMain.setBackgroundColor(Color.parseColor("#FFFFFFFF"));

			ImageView ivUnitHomeAdd = (ImageView) view.findViewById(R.id.ivUnitHomeAdd);   //추가 화살표
			ivUnitHomeAdd.setAdjustViewBounds(true);
			ivUnitHomeAdd.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
			// The video id is set as a tag, but the handler reads the captured hmUnit for its
			// data.
			ivUnitHomeAdd.setTag(hmUnit.getVideoId());
			ivUnitHomeAdd.setOnTouchListener(new View.OnTouchListener() {

				@SuppressWarnings("unused")
				public boolean onTouch(View v, MotionEvent event) {
					try {

						Log.i(TAG, ">onTouch : 터치 이벤트를 처리하기 시작한다.");

						// On release it records the video in history and the recent list, shows
						// the ct_added message, and hides the add arrow so that row cannot add the
						// same video again.
						if( event.getAction() == MotionEvent.ACTION_UP){
							v.setBackgroundColor(Color.parseColor("#FFFFFFFF"));

							// 아이템 추출
							String strNaverId = (String)v.getTag();

							SimpleDateFormat sdfNow = new SimpleDateFormat("yyyyMMddHHmmss");
							String strNow = sdfNow.format(new Date());

							String strNowTime = getEnterTime();

							try {
								// 히스토리 업데이트 하기
								String strUrl = strNowTime;

								String tempThumbnail = hmUnit.getThumbnail();
								String tempVideoId = hmUnit.getVideoId();
								String tempTitle = hmUnit.getTitle();


								historyManager.addHistoryItem( tempThumbnail, tempVideoId, tempTitle, strUrl );

								// 히스토리 업데이트 하기
								String recentType = "YOUTUBE";
								String videoId = hmUnit.getVideoId();
								String thumbnail = hmUnit.getThumbnail();
								String title = hmUnit.getTitle();
								String url = "";
								url = "https://www.youtube.com/watch?v=" + hmUnit.getVideoId();
								String writeTime = strNow;
								String remain1 = "";

								recentManager.addHistoryItem(recentType, strUrl ,thumbnail, videoId, title, url, writeTime, remain1);

							} catch (Exception e) {
								Log.i(TAG, ">onTouch (outputYoutubeResult) : 즐겨찾기에 추가 에러 : " + e.toString());
							}

							// 추가하였습니다.
							String strAdded = getResources().getString(R.string.ct_added);

							actMain.alertCommonMsg( strAdded );
							ivUnitHomeAdd.setVisibility( View.INVISIBLE);
						}
						return true;  //true
					} catch (Exception e) {
						Log.i(TAG, ">onTouch error : " + e.toString());
						return true;  //true
					}
				}
			});


			ImageView ivUnitItemShare = (ImageView) view.findViewById(R.id.ivUnitItemShare);   //공유
			ivUnitItemShare.setAdjustViewBounds(true);
			ivUnitItemShare.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

			ivUnitItemShare.setTag(hmUnit.getVideoId());
			ivUnitItemShare.setOnTouchListener(new View.OnTouchListener() {

				@SuppressWarnings("unused")
				public boolean onTouch(View v, MotionEvent event) {
					try {
						Log.i(TAG, ">onTouch : 터치 이벤트를 처리하기 시작한다.");

						// Sharing records the video in history only, not in the recent list, then
						// hands it to itemShare.
						if (event.getAction() == MotionEvent.ACTION_UP) {
							v.setBackgroundColor(Color.parseColor("#FFFFFFFF"));

							// 최근내역에 추가
							String strNowTimeT = getEnterTime();

							try {
								// 히스토리 업데이트 하기
								String strUrl = strNowTimeT;

								String tempThumbnail = hmUnit.getThumbnail();
								String tempVideoId = hmUnit.getVideoId();
								String tempTitle = hmUnit.getTitle();


								historyManager.addHistoryItem( tempThumbnail, tempVideoId, tempTitle, strUrl );

							} catch (Exception e) {
								Log.i(TAG, ">onTouch (outputYoutubeResult) : 즐겨찾기에 추가 에러 : " + e.toString());
							}

							itemShare(hmUnit);
						}
					return true;  //true
					} catch (Exception e) {
						Log.i(TAG, ">onTouch error : " + e.toString());
						return true;  //true
					}
				}
			});
			

			// Titles are shown in grey at 15dip and always take four lines, so rows keep the same
			// height whatever the title length.
			TextView tvUnMenuname = (TextView) view.findViewById(R.id.tvUnMenuname);
			tvUnMenuname.setText(hmUnit.getTitle());
			tvUnMenuname.setTextColor(Color.parseColor("#777777"));
			tvUnMenuname.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
			tvUnMenuname.setMinimumHeight(13);
			tvUnMenuname.setLines(4);
			llSubMainAddMenuBody.addView(view);

		}
	}
	
	/*-
	공유하기
	*/
	synchronized public void itemShare(AviInfoUnit aviUnit) {

		try {
// The message has the app name and video title, the video's watch link, a dashed separator, and a
// store download link built from getSShortCutKey, and it is sent as plain text through a chooser.
String strShare = getResources().getString(R.string.title_share);

String strMessage = "";

MyAppInfo myAppinfo = new MyAppInfo();

String strTitle = "";
strTitle = "["+ myAppinfo.getSShortCutName() +"] "+ aviUnit.getTitle();

String strUrl = "";
strUrl = "http://www.youtube.com/watch?v="+ aviUnit.getVideoId();

// 컨텐츠 내용 추가
strMessage += "["+ myAppinfo.getSShortCutName() +"] "+ aviUnit.getTitle()+"\n";
strMessage += "\n";
strMessage += strShare+" "+ "Url : "+ strUrl+"\n";
strMessage += "\n";
strMessage += "\n";
strMessage += "\n";
strMessage += ""+"----------";
strMessage += "\n";
strMessage += "\n";
strMessage += "\n";

String strValue = "["+ myAppinfo.getSShortCutName() +"]";
strMessage += strValue+" "+"Application Download "+"\n";
strMessage += "\n";

strMessage += strShare+" "+ "Url : "+ "https://play.google.com/store/apps/details?id="+myAppinfo.getSShortCutKey()+"\n";

strMessage += "\n";

// 실제 실행할 엑티비티 지정
Intent msg = new Intent (Intent.ACTION_SEND);

// 텍스트로 보내기 지정
msg.setType("text/plain");

// 제목, 본문 지정
msg.putExtra(Intent.EXTRA_SUBJECT, "["+ myAppinfo.getSShortCutName() +"]"+ " Movie "+ strShare );
msg.putExtra(Intent.EXTRA_TEXT, strMessage);

// msg 정보를 이용하여 Intent 보내기
actMain.startActivityForResult( Intent.createChooser(msg, strShare + " Movie") ,MAIL_SEND);



} catch (Exception e) {
// A failure to build or launch the share is logged under the "share" tag and not shown to the
// user.
Log.d("share", "예외가 발생했다." + e.toString());

String msg = e.getMessage();
Log.d("share", msg);
}
}

    /*-
    앱 공유하기
    */
    synchronized public void shareApp() {
        try {

            // Builds a shorter plain-text message with only the app name and its store link, then
            // sends it through a chooser with the same MAIL_SEND request code as itemShare.
            String strShare = getResources().getString(R.string.title_share);

            String strMessage = "";

            MyAppInfo myAppinfo = new MyAppInfo();

            String strTitle = "" + myAppinfo.getSShortCutName() + " " + strShare;

            String strUrl = "";
            strUrl = "https://play.google.com/store/apps/details?id=" + myAppinfo.getSShortCutKey();

            // 컨텐츠 내용 추가
            strMessage += "[" + myAppinfo.getSShortCutName() + "]\n";
            strMessage += "\n";
            strMessage += strShare + " Url : " + strUrl + "\n";
            strMessage += "\n";


            // 실제 실행할 엑티비티 지정
            Intent msg = new Intent(Intent.ACTION_SEND);

            // 텍스트로 보내기 지정
            msg.setType("text/plain");

            // 제목, 본문 지정
            msg.putExtra(Intent.EXTRA_SUBJECT, "[" + myAppinfo.getSShortCutName() + "]" + strShare + " Application");
            msg.putExtra(Intent.EXTRA_TEXT, strMessage);

            // msg 정보를 이용하여 Intent 보내기
            actMain.startActivityForResult(Intent.createChooser(msg, strShare + " App"), MAIL_SEND);


        } catch (Exception e) {
            Log.d("share", "예외가 발생했다." + e.toString());

            String msg = e.getMessage();
            Log.d("share", msg);
        }
    }

    /* ============================== 기타 처리 ============================== */
    /*-
    키보드 히든 처리
    */
    synchronized public void hiddenKeyboard() {

        // Hides the keyboard using the keyword box's window token; any exception is logged and
        // ignored.
        try {
            Log.i(TAG, ">hiddenKeyboard 키보드 HIDDEN");

            // 키보드 히든
            InputMethodManager imm = (InputMethodManager) actMain.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(etSubHomeCategory.getWindowToken(), 0);
        } catch (Exception e) {
            Log.i(TAG, ">hiddenKeyboard error : " + e.toString());
        }
    }

	// 최근 키워드 목록 팝업
	class DialogKeyword extends Dialog implements View.OnClickListener  {

		TextView tvTopPopupTitle = null; // 팝업 제목
		ScrollView svSubMainKeyword = null;
		LinearLayout llSubMainAddKeywordBody = null;

	    /**
	     * Builds the whole popup in the constructor: the title with "(Youtube)" appended, a close
	     * handler, and one row for each keyword from searchManager.getHistoryItems(""); with no
	     * stored keywords only the title and close button appear.
	     */
	    public DialogKeyword(MainActivity activity){
			super(activity, R.style.CustomAlertDialog);
			String strTitle ="";

			strTitle =  getResources().getString(R.string.recent_search_keyword);
			setTitle( strTitle );
			setContentView(R.layout.alert_main_keyword_info);

			tvTopPopupTitle = (TextView) findViewById( R.id.tvTopPopupTitle);   // 팝업 제목
			tvTopPopupTitle.setText( ""+strTitle+"(Youtube)");

			findViewById(R.id.ibTopPopupClose).setOnTouchListener(new View.OnTouchListener() {

				@SuppressWarnings("unused")
				public boolean onTouch(View v, MotionEvent event) {
					try {
						// Dismiss, cancel and clear the field, so the next showKeywordPopup
						// creates a new dialog instead of reusing this one; every close path
						// inside the popup repeats this sequence.
						if( dlgKeywordInfo != null ){
							dlgKeywordInfo.dismiss();
						}
						if( dlgKeywordInfo != null ){
							dlgKeywordInfo.cancel();
						}
						if( dlgKeywordInfo != null ){
							dlgKeywordInfo = null;
						}


						return true;
					} catch (Exception e) {
						Log.i(TAG, ">onTouch error : " + e.toString());
						return true;
					}
				}
			});			
			
	        svSubMainKeyword = (ScrollView) findViewById(R.id.svSubMainKeyword);  
			llSubMainAddKeywordBody = (LinearLayout) findViewById(R.id.llSubMainAddKeywordBody);    
			
			// 로컬 디비에서 값을 가져온다. 
			List<SearchItem> cards = searchManager.getHistoryItems("");
			
			for( int iLoop = 0 ; iLoop < cards.size() ; iLoop++ ){
				// 한건만 대입한다. 
				String sOneKeyword = cards.get(iLoop).getSearchTitle();

				// 컨텐츠 들어가기
				View view = actMain.getLayoutInflater().inflate(R.layout.unit_main_keyword, null );

				LinearLayout llListOneKeyword = (LinearLayout) view.findViewById(R.id.llListOneKeyword);

				// The row tag is an empty string and no handler reads it; each handler uses the
				// captured sOneKeyword instead.
				llListOneKeyword.setTag("");
				llListOneKeyword.setOnTouchListener(new View.OnTouchListener() {


					public boolean onTouch(View v, MotionEvent event) {
						try {
							Log.i(TAG, ">onTouch : 터치 이벤트를 처리하기 시작한다.");

							if( event.getAction()  ==  MotionEvent.ACTION_DOWN ){
								v.setBackgroundColor(Color.parseColor("#FF99FFFF"));
							}

							if( event.getAction()  ==  MotionEvent.ACTION_CANCEL ){
								v.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
							}

							// Tapping a row closes the popup, puts the keyword in the edit box,
							// stores it under "keyword" and calls showMainView; the keyword is
							// already stored, so setRecentKeyword is not called.
							if( event.getAction() == MotionEvent.ACTION_UP){
								v.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
								// 클릭 시 구현
								if( dlgKeywordInfo != null ){
									dlgKeywordInfo.dismiss();
								}
								if( dlgKeywordInfo != null ){
									dlgKeywordInfo.cancel();
								}
								if( dlgKeywordInfo != null ){
									dlgKeywordInfo = null;
								}

								// 키워드를 선언한다. // 최초로 저장되는 변수값은 keyword로 설계하였다.
								etSubHomeCategory.setText( sOneKeyword );
								actMain.setSharePreferenceStringValue("keyword", sOneKeyword);
								actMain.showMainView();

							}
							return true;
						} catch (Exception e) {
							Log.i(TAG, ">onTouch error : " + e.toString());
							return true;
						}
					}
				});





				TextView tvUnKeyword = (TextView) view.findViewById(R.id.tvUnKeyword);
				tvUnKeyword.setTextColor(Color.parseColor("#333333"));
				tvUnKeyword.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
				tvUnKeyword.setMinimumHeight(13);
				tvUnKeyword.setEllipsize(TextUtils.TruncateAt.END);
				tvUnKeyword.setLines(1);  // 한줄만 보이도록 
				tvUnKeyword.setText( sOneKeyword  );


				// 영상 검색 (돋보기)
				ImageView ibUnitAviSearch = (ImageView) view.findViewById(R.id.ibUnitAviSearch);
				ibUnitAviSearch.setAdjustViewBounds(true);
				// The magnifier button does exactly what tapping the row does.
				ibUnitAviSearch.setOnTouchListener(new View.OnTouchListener() {

					@SuppressWarnings("unused")
					public boolean onTouch(View v, MotionEvent event) {
						try {

							if( event.getAction()  ==  MotionEvent.ACTION_UP ){
								// 클릭 시 구현
								if( dlgKeywordInfo != null ){
									dlgKeywordInfo.dismiss();
								}
								if( dlgKeywordInfo != null ){
									dlgKeywordInfo.cancel();
								}
								if( dlgKeywordInfo != null ){
									dlgKeywordInfo = null;
								}

								// 키워드를 선언한다. // 최초로 저장되는 변수값은 keyword로 설계하였다.
								etSubHomeCategory.setText( sOneKeyword );
								actMain.setSharePreferenceStringValue("keyword", sOneKeyword);
								actMain.showMainView();
							}
							return true;
						} catch (Exception e) {
							Log.i(TAG, ">onTouch error : " + e.toString());
							return true;
						}
					}
				});


				// 웹검색으로 들어긴다. 
				ImageView ibUnitWebSearch = (ImageView) view.findViewById(R.id.ibUnitWebSearch);
				ibUnitWebSearch.setAdjustViewBounds(true);
				// The web search button stores the keyword under both "keyword" and "web_keyword"
				// and calls goWebSearch, and the popup stays open behind the new screen.
				ibUnitWebSearch.setOnTouchListener(new View.OnTouchListener() {

					@SuppressWarnings("unused")
					public boolean onTouch(View v, MotionEvent event) {
						try {

							if( event.getAction()  ==  MotionEvent.ACTION_UP ){
								actMain.setSharePreferenceStringValue("keyword", sOneKeyword);
								actMain.setSharePreferenceStringValue("web_keyword", sOneKeyword);

								// 웹 검색 열기
								goWebSearch();


							}
							return true;
						} catch (Exception e) {
							Log.i(TAG, ">onTouch error : " + e.toString());
							return true;
						}
					}
				});

				// 웹으로 Youtube 연결
				ImageView ibUnitAviWebSearch = (ImageView) view.findViewById(R.id.ibUnitAviWebSearch);
				ibUnitAviWebSearch.setAdjustViewBounds(true);
				// Opens the YouTube mobile web results for this keyword by setting
				// "youtube_keyword" and "web_search_yn" and calling goYoutubeSearch, which
				// finishes actMain; the "keyword" preference is left unchanged.
				ibUnitAviWebSearch.setOnTouchListener(new View.OnTouchListener() {

					@SuppressWarnings("unused")
					public boolean onTouch(View v, MotionEvent event) {
						try {

							if( event.getAction()  ==  MotionEvent.ACTION_UP ){
								// 클릭 시 구현
								if( dlgKeywordInfo != null ){
									dlgKeywordInfo.dismiss();
								}
								if( dlgKeywordInfo != null ){
									dlgKeywordInfo.cancel();
								}
								if( dlgKeywordInfo != null ){
									dlgKeywordInfo = null;
								}

								// 키워드를 선언한다. // 최초로 저장되는 변수값은 keyword로 설계하였다.
								etSubHomeCategory.setText(sOneKeyword);
								actMain.setSharePreferenceStringValue("youtube_keyword", sOneKeyword);

								actMain.setSharePreferenceStringValue("web_search_yn","Y");

								actMain.getSharePreferenceStringValue("web_search_yn");

								// 웹으로 들어가기
								goYoutubeSearch();


							}
							return true;
						} catch (Exception e) {
							Log.i(TAG, ">onTouch error : " + e.toString());
							return true;
						}
					}
				});

				// X자 누름
				ImageView ibUnitKeywordDelete = (ImageView) view.findViewById(R.id.ibUnitKeywordDelete);
				ibUnitKeywordDelete.setAdjustViewBounds(true);
				// Delete closes the popup first, and minusKeyword then reopens it with the
				// remaining keywords.
				ibUnitKeywordDelete.setOnTouchListener(new View.OnTouchListener() {

					@SuppressWarnings("unused")
					public boolean onTouch(View v, MotionEvent event) {
						try {
							if( event.getAction()  ==  MotionEvent.ACTION_UP ){
								// 클릭 시 구현
								if( dlgKeywordInfo != null ){
									dlgKeywordInfo.dismiss();
								}
								if( dlgKeywordInfo != null ){
									dlgKeywordInfo.cancel();
								}
								if( dlgKeywordInfo != null ){
									dlgKeywordInfo = null;
								}

								// 한개 삭제하기
								minusKeyword( sOneKeyword );
							}
							return true;
						} catch (Exception e) {
							Log.i(TAG, ">onTouch error : " + e.toString());
							return true;
						}
					}
				});

				llSubMainAddKeywordBody.addView(view);

			}



		}

		public void onClick(View v) {

			

		}
	    
	    @Override
	    public boolean onKeyDown(int keyCode, KeyEvent event) {
			// Back closes the popup the same way as the close button, and true is returned for
			// every key, so the dialog consumes all key-down events.
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				if( dlgKeywordInfo != null ){
					dlgKeywordInfo.dismiss();
				}
				if( dlgKeywordInfo != null ){
					dlgKeywordInfo.cancel();
				}
				if( dlgKeywordInfo != null ){
					dlgKeywordInfo = null;
				}

			}
			return true;
	    }	    
	}

	/*-
	구글에서 검색하기
	*/
	synchronized public void goWebSearch() {

		// Copies "keyword" into "web_keyword", then either offers a two-item engine choice when
		// the "language" preference is "ko" or goes straight to Google otherwise.
		actMain.setSharePreferenceStringValue("web_search_yn","Y");
		String language = actMain.getSharePreferenceStringValue("language");
		String strWebKeyword = actMain.getSharePreferenceStringValue("keyword"); //웹에서 선택된 키워드

		actMain.setSharePreferenceStringValue("web_keyword", strWebKeyword );

		if ( language.equals("ko")) {
			
			final CharSequence[] items = { 
					"구글 검색",
					"네이버 검색"
			};
			AlertDialog.Builder builder = new AlertDialog.Builder(actMain, R.style.CustomAlertDialog );
			builder.setCancelable(true);
			builder.setIcon(R.drawable.icon_popup_web);
			builder.setTitle("["+strWebKeyword+"] 검색");
			builder.setItems(items, new DialogInterface.OnClickListener() {

				public void onClick(DialogInterface dialog, int item) {

					if( item == 0 ){
						// 구글로 검색
						actMain.setSharePreferenceStringValue( "webContactDomain","https://www.google.com");
						// ActWebpage reads the domain and path from preferences; for example, the
						// keyword cake stores "/search?q=cake", and the text is inserted as is.
						actMain.setSharePreferenceStringValue( "webContentUrl", "/search?q=" + strWebKeyword);
						actMain.setSharePreferenceStringValue( "web_search_engine", "http://www.google.com/search?q=");
						
						Intent intent = new Intent(actMain, ActWebpage.class);
						intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						actMain.startActivity(intent);
					}else if( item == 1 ){
						// 네이버로 검색
						actMain.setSharePreferenceStringValue( "webContactDomain","https://m.search.naver.com");
						actMain.setSharePreferenceStringValue( "webContentUrl", "/search.naver?query=" + strWebKeyword + "&where=m&sm=mtp_hty");
						actMain.setSharePreferenceStringValue( "web_search_engine", "https://m.search.naver.com/search.naver?where=m&sm=mtp_hty&query=");
						
						Intent intent = new Intent(actMain, ActWebpage.class);
						intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						actMain.startActivity(intent);
					}
					// The dialog is cancelled after either choice, and a choice outside 0 and 1
					// only closes it.
					dialog.cancel();
				}
			});
			
			builder.create().show();
		}else{
			actMain.setSharePreferenceStringValue( "webContactDomain", "https://www.google.com");
			actMain.setSharePreferenceStringValue( "webContentUrl", "/search?q=" + strWebKeyword);
			
			actMain.setSharePreferenceStringValue( "web_search_engine", "http://www.google.com/search?q=");
			
			Intent intent = new Intent(actMain, ActWebpage.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			actMain.startActivity(intent);
		}
	}

	/**
	 * Returns the current epoch milliseconds as text, shortened to 13 characters in the same way
	 * as setRecentKeyword; the history and recent entries store this value as their time key.
	 */
	synchronized public String getEnterTime() {
		Log.i(TAG, ">getEnterTime : 디비입력 시간을 가지고  간다 ");
		//시간 생성
		String strEnterTime = "" + System.currentTimeMillis();
		if( strEnterTime.length() > 13 ){
			strEnterTime = strEnterTime.substring(0,13);
		}
		return strEnterTime;
	}

	/*-
	유투브에서 검색하기
	*/
	synchronized public void goYoutubeSearch() {
		// Writes "youtube_keyword" back with the value it just read, sets the mobile results base
		// URL, opens ActYoutubePage with CLEAR_TOP and finishes actMain; any exception is silently
		// ignored.
		try {
			actMain.setSharePreferenceStringValue("web_search_yn", "Y");
			String language = actMain.getSharePreferenceStringValue("language");
			String strWebKeyword = actMain.getSharePreferenceStringValue("youtube_keyword"); //웹에서 선택된 키워드
			actMain.setSharePreferenceStringValue("youtube_keyword", strWebKeyword);
			actMain.setSharePreferenceStringValue("youtube_search_engine", "https://m.youtube.com/results?search_query=");
			Intent intent = new Intent(actMain, ActYoutubePage.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			actMain.startActivity(intent);
			actMain.finish();  // 메인화면 종료
		} catch (Exception e) {
		}
	}
}
