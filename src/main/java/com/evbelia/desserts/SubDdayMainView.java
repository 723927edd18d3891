/*
 * Shows a searchable, category-filtered list of saved entries (video links, web links and memos)
 * kept by RecentManager, and lets the user open, share, delete or add entries. initObjectId must
 * run first: it stores the owning ActDdayMain, binds the views and starts the first load, and
 * nearly every other method goes through actMain and those view fields. A load or delete is chosen
 * by iLcProcNumber and run by mThreadStartOne on a new thread. The result comes back to the UI
 * thread through mUIThreadFncCallOne, where uiSearchResult and outputResult turn it into row views
 * a page at a time. The category filter lives in a shared preference read through actMain, so
 * click handlers write that preference before calling initApply, which reads it back.
 */
package com.evbelia.desserts;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.global.MyAppInfo;
import com.google.android.gms.ads.AdView;
import com.image.download.ImageLoader;
import com.util.StringUtil;
import com.evbelia.desserts.recents.RecentItem;
import com.evbelia.desserts.recents.RecentManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Acts as its own click listener; clickProc tells the source view apart by comparing ids.
 */
public class SubDdayMainView extends FrameLayout implements View.OnClickListener {
	String TAG = SubDdayMainView.class.getSimpleName();

	private AdView adView;

	/**
	 * Row title text size in dip. initObjectId replaces it with the ftsize_memo preference, writes
	 * 15 there when it is empty, and falls back to 15 when the value does not parse.
	 */
	int iFontSizeMemo = 14;

	/**
	 * First visible list position, saved before leaving the list. outputResult builds rows far
	 * enough to reach it, and applyListViewPosition scrolls back to it after a reload.
	 */
	int iLvScrollPosition = 0;

	/**
	 * When true, the search box gets focus again once a load finishes in
	 * mUIThreadExecuteResultOne.
	 */
	boolean bKeyboardOn = false;

	/**
	 * Owning activity, set by initObjectId and cleared by destroyProc; once it is null, results
	 * handed back from the worker thread are dropped.
	 */
	ActDdayMain actMain = null;

	public ImageLoader imageLoader;

	/**
	 * At most one progress dialog exists, because showProgressDialog dismisses the previous one
	 * before creating another.
	 */
	ProgressDialog dlgProgress = null;

	/**
	 * Category filter used by the load. The empty string means all categories; otherwise it is
	 * YOUTUBE, WEB+TUBE, WEB or MEMO, as set by clickProc.
	 */
	String sLcSearchSpecies = "";
	/**
	 * Last search mode passed to initApply, Y or N. The category buttons pass it on, so switching
	 * category keeps the current mode.
	 */
	String sLcSearchYN = "";
	/**
	 * Search word used by the load; always empty in mode N.
	 */
	String sLcSearchWord = "";
	String sLcMemoSearchOrder = "";
	String sLcFolderEnterTime = "";
	String sLcFavorites = "";

	/**
	 * Used to add or update history when a row is opened. Loads and deletes create their own
	 * RecentManager on the worker thread.
	 */
	RecentManager recentManagerMaster;

	Button btnDdainMainAll = null;
	Button btnDdainMainAvi = null;
	Button btnDdainMainAviWeb = null;
	Button btnDdainMainWeb = null;
	Button btnDdainMainMemo = null;

	/**
	 * Request code for the share chooser started by itemShare.
	 */
	private static final int MAIL_SEND = 2;

	FolderListAdapter adapter = null;
	/**
	 * Row views in display order, built ahead of time and served unchanged by FolderListAdapter;
	 * the list is cleared at the start of every uiSearchResult.
	 */
	ArrayList<View> arCompanyList = new ArrayList<View>();
	ListView lvSubCompany = null;

	/**
	 * Window of arDdayInfo indexes already turned into rows, from iResultStart inclusive to
	 * iResultEnd exclusive; -5 marks that no page has been built yet.
	 */
	int iResultStart = -5;
	int iResultEnd = 5;

	/**
	 * Results of the last load, written on the worker thread and read on the UI thread after the
	 * hand-off.
	 */
	List<RecentItem> arDdayInfo = null;

	LinearLayout llMemosMainSearchInfo = null;
	LinearLayout llDdayMainNoSearchResultInfo = null;

	String sLcDbSavePath = "";
	String sLcFolderName = "";
	String sLcTitleApply = "";

	TextView tvDdayMainTitle = null;
	/**
	 * Source of the search word; initApply reads its text whenever the mode is Y.
	 */
	EditText etDdayMainTopSearch = null;

	ImageView ivMainBackground = null;
	ImageView ibMainAdd = null;
	ImageView ibSubMainFavorites = null;
	ImageView ibSubMainSearch = null;
	ImageView ibSubMainTopSearchClose = null;
	ImageView ibSubNoSearchResultBanner = null;
	ImageView ivDdayMainNoSearchResultInfo = null;

	ImageView btnDdayMainTopSearchClose = null;
	ImageView ibMainTopSearch = null;

	/**
	 * Search panel container, made visible by searchWindowsView.
	 */
	FrameLayout flSubMainTopSearch = null;

	public SubDdayMainView(Context context) {
		super(context);
	}

	/**
	 * Inflation constructor; child views are not bound until initObjectId is called.
	 */
	public SubDdayMainView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Uses actMain as the window context, so initObjectId must have run first; any failure ends in
	 * applicationRetry with code 001.
	 */
	public synchronized void showProgressDialog(String sTitleInput) {
		try {

			if (dlgProgress != null) {
				dlgProgress.dismiss();
				dlgProgress = null;
			}

			dlgProgress = new ProgressDialog(actMain);

			// A failure to show is ignored, and the window setup below still runs.
			try {
				dlgProgress.show();
			} catch (Exception e) {

			}

			dlgProgress.setCanceledOnTouchOutside(true);
			// A transparent background leaves only the progress_dialog layout visible, without
			// the default dialog frame.
			dlgProgress.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			// Set after show(), since ProgressDialog builds its own content when it is first
			// shown, and this layout must replace it.
			dlgProgress.setContentView(R.layout.progress_dialog);
		} catch (Exception e) {
			Log.d(TAG, e.toString());
			actMain.applicationRetry("001");
		}
	}

	/**
	 * Does nothing when no dialog is open; errors while dismissing are ignored.
	 */
	public synchronized void hiddenProgressDialog() {
		try {

			if (dlgProgress != null) {
				dlgProgress.dismiss();
				dlgProgress = null;
			}

		} catch (Exception e) {

		}
	}

	/**
	 * All click handling goes through clickProc, so this single catch reports any failure with
	 * code 002.
	 */
	public void onClick(View view) {
		try {
			Log.i(TAG, ">onClick start");
			clickProc(view);
		} catch (Exception e) {
			Log.i(TAG, ">onClick error : " + e.toString());
			actMain.applicationRetry("002");
		}
	}

	/**
	 * Needs the layout to be inflated already, because each findViewById here expects its child to
	 * exist; a missing child throws and ends in applicationRetry with code 003.
	 */
	public synchronized void initObjectId(ActDdayMain mActMain) {

		try {
			Log.i(TAG, ">initObjectId start");
			actMain = mActMain;
			imageLoader = new ImageLoader(getContext());
			recentManagerMaster = new RecentManager(actMain);
			lvSubCompany = (ListView) findViewById(R.id.lvSubCompany);
			llDdayMainNoSearchResultInfo = (LinearLayout) findViewById(R.id.llDdayMainNoSearchResultInfo);
			llMemosMainSearchInfo = (LinearLayout) findViewById(R.id.llMemosMainSearchInfo);
			llMemosMainSearchInfo.setVisibility(View.INVISIBLE);
			tvDdayMainTitle = (TextView) findViewById(R.id.tvDdayMainTitle);
			tvDdayMainTitle.setPaintFlags(tvDdayMainTitle.getPaintFlags()
					| Paint.FAKE_BOLD_TEXT_FLAG);

			etDdayMainTopSearch = (EditText) findViewById(R.id.etDdayMainTopSearch);
			etDdayMainTopSearch.setFocusable(true);
			// Focus starts in the search box, because searchWindowsView opens the search panel
			// further down.
			etDdayMainTopSearch.requestFocus();
			etDdayMainTopSearch
					.setOnEditorActionListener(new TextView.OnEditorActionListener() {

						@Override
						public boolean onEditorAction(TextView v, int actionId,
								KeyEvent event) {
							// The keyboard's search key hides the keyboard and reloads in mode Y,
							// which reads the word straight from this box.
							if (actionId == EditorInfo.IME_ACTION_SEARCH) {

								InputMethodManager imm = (InputMethodManager) actMain
										.getSystemService(Context.INPUT_METHOD_SERVICE);
								imm.hideSoftInputFromWindow(
										etDdayMainTopSearch.getWindowToken(), 0);

								String sSearchWord = etDdayMainTopSearch
										.getText().toString();

								// Set so the box gets focus back after the load.
								bKeyboardOn = true;
								initApply("Y");

								// Returning true marks the key action as handled, so the default
								// action for it does not run.
								return true;
							}
							return false;
						}
					});

			ivMainBackground = (ImageView) findViewById(R.id.ivMainBackground);

			// 상단 좌측 버튼

			ivMainBackground = (ImageView) findViewById(R.id.ivMainBackground);

			ibMainAdd = (ImageView) findViewById(R.id.ibMainAdd);
			ibSubMainFavorites = (ImageView) findViewById(R.id.ibSubMainFavorites);
			ibSubMainSearch = (ImageView) findViewById(R.id.ibSubMainSearch);
			ibSubMainTopSearchClose = (ImageView) findViewById(R.id.ibSubMainTopSearchClose);
			ibSubNoSearchResultBanner = (ImageView) findViewById(R.id.ibSubNoSearchResultBanner);
			ivDdayMainNoSearchResultInfo = (ImageView) findViewById(R.id.ivDdayMainNoSearchResultInfo);

			btnDdayMainTopSearchClose = (ImageView) findViewById(R.id.btnDdayMainTopSearchClose);
			btnDdayMainTopSearchClose.setAdjustViewBounds(true);

			ibMainTopSearch = (ImageView) findViewById(R.id.ibMainTopSearch);
			ibMainTopSearch.setAdjustViewBounds(true);

			ibMainAdd.setAdjustViewBounds(true);
			ibSubMainFavorites.setAdjustViewBounds(true);
			ibSubMainSearch.setAdjustViewBounds(true);
			ibSubMainTopSearchClose.setAdjustViewBounds(true);
			ibSubNoSearchResultBanner.setAdjustViewBounds(true);

			// Listeners go on the icons and category buttons so clickProc can tell them apart by
			// id.
			ivMainBackground.setOnClickListener(this);

			btnDdainMainAll = (Button) findViewById(R.id.btnDdainMainAll);
			btnDdainMainAvi = (Button) findViewById(R.id.btnDdainMainAvi);
			btnDdainMainAviWeb = (Button) findViewById(R.id.btnDdainMainAviWeb);
			btnDdainMainWeb = (Button) findViewById(R.id.btnDdainMainWeb);
			btnDdainMainMemo = (Button) findViewById(R.id.btnDdainMainMemo);

			// Every category button starts with the on look; initApply later switches all of them
			// off and turns on only the one for the current category.
			btnDdainMainAll.setBackground(ContextCompat.getDrawable(actMain,
					R.drawable.round_button_on));
			btnDdainMainAvi.setBackground(ContextCompat.getDrawable(actMain,
					R.drawable.round_button_on));
			btnDdainMainAviWeb.setBackground(ContextCompat.getDrawable(actMain,
					R.drawable.round_button_on));
			btnDdainMainWeb.setBackground(ContextCompat.getDrawable(actMain,
					R.drawable.round_button_on));
			btnDdainMainMemo.setBackground(ContextCompat.getDrawable(actMain,
					R.drawable.round_button_on));

			btnDdainMainAll.setOnClickListener(this);
			btnDdainMainAvi.setOnClickListener(this);
			btnDdainMainAviWeb.setOnClickListener(this);
			btnDdainMainWeb.setOnClickListener(this);
			btnDdainMainMemo.setOnClickListener(this);

			ibMainAdd.setOnClickListener(this);
			ibSubMainFavorites.setOnClickListener(this);
			ibSubMainSearch.setOnClickListener(this);
			ibSubMainTopSearchClose.setOnClickListener(this);

			ivMainBackground.setOnClickListener(this);
			btnDdayMainTopSearchClose.setOnClickListener(this);

			ibSubNoSearchResultBanner.setOnClickListener(this);

			ibMainTopSearch.setOnClickListener(this);

			flSubMainTopSearch = (FrameLayout) findViewById(R.id.flSubMainTopSearch);
			flSubMainTopSearch.setOnClickListener(this);

			// 글자 사이즈 구하기
			try {
				// A missing or empty value is written back as 15, so later reads find it set.
				String sFontSizeMemo = StringUtil
						.Nvl(actMain.getSharePreferenceStringValue("ftsize_memo"));

				if (sFontSizeMemo.equals("")) {
					actMain.setSharePreferenceStringValue("ftsize_memo", "15");
					sFontSizeMemo = "15";
				}

				iFontSizeMemo = Integer.parseInt(sFontSizeMemo);
			} catch (Exception e) {
				iFontSizeMemo = 15;
			}

			// Opens the search panel and starts the first load in search mode.
			searchWindowsView();

			// 등록하기 window open 여부 판단한다

			String sEnterMemoYN = actMain
					.getSharePreferenceStringValue("go_memo_enter_yn");

			// A pending request to add a memo switches to the MEMO category and reloads. It then
			// clears the request flag so it is handled only once, and opens ActDdayEnter.
			if (sEnterMemoYN.equals("Y")) {

				sLcSearchSpecies = "MEMO";

				// initApply reads the category from this preference, so it must be written first.
				actMain.setSharePreferenceStringValue("go_memo_init_category",
						"MEMO");

				initApply(sLcSearchYN);

				actMain.setSharePreferenceStringValue("go_memo_enter_yn", "N");

				Intent intent = new Intent(actMain, ActDdayEnter.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				actMain.startActivity(intent);

				return;
			}

		} catch (Exception e) {
			Log.i(TAG, ">initObjectId error : " + e.toString());
			actMain.applicationRetry("003");
		}
	}

	/**
	 * Shows the search panel and reloads using the word currently in the search box.
	 */
	public synchronized void searchWindowsView() {

		// 검색창을 보이기 한다

		bKeyboardOn = true;
		initApply("Y");

		llMemosMainSearchInfo.setVisibility(View.VISIBLE);
		flSubMainTopSearch.setVisibility(View.VISIBLE);
	}

	/**
	 * Reads the intent extras, then loads without a search word and with the keyboard flag off;
	 * any error is swallowed.
	 */
	public synchronized void firstCreateProc() {

		try {
			initSetting();

			bKeyboardOn = false;
			initApply("N");

		} catch (Exception e) {

		}

	}

	/**
	 * Rebuilds the query state and starts a load on a worker thread; the rows change only when
	 * mUIThreadExecuteResultOne runs. Mode Y takes the text of the search box as the word; any
	 * other value uses an empty word.
	 */
	public synchronized void initApply(String sSearchYN) {
		try {

			// The category always comes from the preference and overwrites sLcSearchSpecies, so
			// callers must store a new category there first.
			sLcSearchSpecies = actMain
					.getSharePreferenceStringValue("go_memo_init_category");

			sLcSearchYN = sSearchYN;

			String sFolderEnterTime = actMain
					.getSharePreferenceStringValue("folder_enter_time");
			String sMemoSearchOrder = actMain
					.getSharePreferenceStringValue("memoSearchOrder");
			String sFavorites = actMain.getSharePreferenceStringValue("favorites");
			String sSearchWord = etDdayMainTopSearch.getText().toString(); // 검색조건

			if (sSearchYN.equals("Y")) {
				if (sSearchWord.equals("") == false) {

				} else {
					sSearchWord = "";
				}

				sLcFolderEnterTime = sFolderEnterTime;

				sLcMemoSearchOrder = sMemoSearchOrder;

				sLcFavorites = sFavorites;
				sLcSearchWord = sSearchWord;
			} else {
				sLcFolderEnterTime = sFolderEnterTime;

				sLcMemoSearchOrder = sMemoSearchOrder;

				sLcFavorites = sFavorites;

				sLcSearchWord = "";

			}

			if (sLcSearchSpecies.equals("")) {

			} else {

			}

			// Hidden until uiSearchResult knows whether the new load is empty.
			ivDdayMainNoSearchResultInfo.setVisibility(View.INVISIBLE);

			// All buttons are switched off first, so only the current category ends up on.
			// setBackground exists from API 16; below that, setBackgroundDrawable is used.
			try {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
					btnDdainMainAll.setBackground(ContextCompat.getDrawable(actMain,
							R.drawable.round_button_off));
					btnDdainMainAvi.setBackground(ContextCompat.getDrawable(actMain,
							R.drawable.round_button_off));
					btnDdainMainAviWeb.setBackground(ContextCompat
							.getDrawable(actMain, R.drawable.round_button_off));
					btnDdainMainWeb.setBackground(ContextCompat.getDrawable(actMain,
							R.drawable.round_button_off));
					btnDdainMainMemo.setBackground(ContextCompat.getDrawable(actMain,
							R.drawable.round_button_off));
				} else {

					btnDdainMainAll.setBackgroundDrawable(ContextCompat
							.getDrawable(actMain, R.drawable.round_button_off));
					btnDdainMainAvi.setBackgroundDrawable(ContextCompat
							.getDrawable(actMain, R.drawable.round_button_off));
					btnDdainMainAviWeb.setBackgroundDrawable(ContextCompat
							.getDrawable(actMain, R.drawable.round_button_off));
					btnDdainMainWeb.setBackgroundDrawable(ContextCompat
							.getDrawable(actMain, R.drawable.round_button_off));
					btnDdainMainMemo.setBackgroundDrawable(ContextCompat
							.getDrawable(actMain, R.drawable.round_button_off));
				}
			} catch (Exception e) {
			}

			try {

				// A category that matches none of these branches leaves every button off.
				if (sLcSearchSpecies.equals("")) {

					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
						btnDdainMainAll.setBackground(ContextCompat.getDrawable(
								actMain, R.drawable.round_button_on));
					} else {
						btnDdainMainAll.setBackgroundDrawable(ContextCompat
								.getDrawable(actMain, R.drawable.round_button_on));
					}

				} else if (sLcSearchSpecies.equals("YOUTUBE")) {
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
						btnDdainMainAvi.setBackground(ContextCompat.getDrawable(
								actMain, R.drawable.round_button_on));
					} else {
						btnDdainMainAvi.setBackgroundDrawable(ContextCompat
								.getDrawable(actMain, R.drawable.round_button_on));
					}

				} else if (sLcSearchSpecies.equals("WEB+TUBE")) {

					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
						btnDdainMainAviWeb.setBackground(ContextCompat.getDrawable(
								actMain, R.drawable.round_button_on));
					} else {
						btnDdainMainAviWeb.setBackgroundDrawable(ContextCompat
								.getDrawable(actMain, R.drawable.round_button_on));
					}

				} else if (sLcSearchSpecies.equals("WEB")) {

					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
						btnDdainMainWeb.setBackground(ContextCompat.getDrawable(
								actMain, R.drawable.round_button_on));
					} else {
						btnDdainMainWeb.setBackgroundDrawable(ContextCompat
								.getDrawable(actMain, R.drawable.round_button_on));
					}

				} else if (sLcSearchSpecies.equals("MEMO")) {

					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
						btnDdainMainMemo.setBackground(ContextCompat.getDrawable(
								actMain, R.drawable.round_button_on));
					} else {
						btnDdainMainMemo.setBackgroundDrawable(ContextCompat
								.getDrawable(actMain, R.drawable.round_button_on));
					}

				}
			} catch (Exception e) {

			}

			// Must be set before the thread starts, because the worker reads it to choose between
			// loading (0) and deleting (1).
			iLcProcNumber = 0;

			// 데이터 조회하기
			new Thread(mThreadStartOne).start();

		} catch (Exception e) {
			actMain.applicationRetry("004");
		}

	}

	/**
	 * Rebuilds the list from the first page after a load. From the reset values of -5 and 5, 40
	 * results give a first window of 0 to 15, 8 results give 0 to 8, and no results give 0 to 0.
	 */
	public synchronized void uiSearchResult() {

		try {

			// 최초 데이터 출력하기

			iResultStart = -5;
			iResultEnd = 5;

			// The adapter shares this list, so clearing it and notifying below empties the rows
			// shown.
			arCompanyList.clear();

			if (arDdayInfo != null) {
				if (arDdayInfo.size() == 0) {
					// 검색된 결과가 없습니다
					ivDdayMainNoSearchResultInfo.setVisibility(View.VISIBLE);
				} else {
					ivDdayMainNoSearchResultInfo.setVisibility(View.INVISIBLE);
				}

				if (iResultStart >= 0
						&& iResultEnd == arDdayInfo.size()) {
					// 리스트를 다 읽은 경우에

				} else {
					// First page step: start moves to 0 unless there are no results, and end grows
					// by 10, capped at the list size.
					if (iResultStart + 5 >= arDdayInfo.size()) {
						iResultStart = arDdayInfo.size();
					} else {
						if (iResultStart == -5) {
							iResultStart = 0;
						} else {
							iResultStart = iResultEnd;
						}
					}

					if (iResultEnd + 5 >= arDdayInfo.size()) {
						iResultEnd = arDdayInfo.size();
					} else {
						iResultEnd = iResultEnd + 10;
					}

					// 값을 화면에 출력해주기 한다
					outputResult();
				}

			} else {
				// A null result shows the no-result image.
				if (ivDdayMainNoSearchResultInfo != null) {
					ivDdayMainNoSearchResultInfo.setVisibility(View.VISIBLE);
				}
			}

			// 화면에 출력하기 한다

			if (adapter == null) {
				// The adapter and scroll listener are created only once; later loads just notify.
				// The id passed as the text view id is not used for rows, because getView is
				// overridden to return the stored views.
				adapter = new FolderListAdapter(getContext(),
						R.id.lvSubCompany, arCompanyList);
				lvSubCompany.setAdapter(adapter);

				lvSubCompany.setOnScrollListener(new AbsListView.OnScrollListener() {

					public void onScrollStateChanged(AbsListView view,	int scrollState) {
					}
					public void onScroll(AbsListView view,	int firstVisibleItem, int visibleItemCount, int totalItemCount) {
						// Runs whenever the last row is visible, and each call extends the window
						// by up to 5 items. With 40 results and a window of 0 to 15, the next call
						// gives 15 to 20, then 20 to 25, until end reaches 40.
						if (firstVisibleItem + visibleItemCount == totalItemCount) {

							Log.v(TAG, "IN, totalItemCount = " + totalItemCount);

							if (arDdayInfo == null) {
								return;
							}

							// This check stops repeated calls while the bottom stays visible and
							// everything is already built.
							if (iResultEnd == arDdayInfo.size()) {
								// 더이상 읽을 데이터가 없습니다. 흐름을 끊는다.
								return;
							}

							// The new start is the old end, so the next rows follow on from the
							// last one built.
							if (iResultStart + 5 >= arDdayInfo.size()) {
								iResultStart = arDdayInfo.size();
							} else {
								if (iResultStart == -5) {
									iResultStart = 0;
								} else {
									iResultStart = iResultEnd;
								}
							}

							if (iResultEnd + 5 >= arDdayInfo.size()) {
								iResultEnd = arDdayInfo.size();
							} else {
								iResultEnd = iResultEnd + 5;
							}

							// 값을 화면에 출력해주기 한다
							outputResult();

						}
					}
				});

			} else {
				// Makes the list show the rebuilt arCompanyList.
				adapter.notifyDataSetChanged();
			}

		} catch (Exception e) {
			actMain.applicationRetry("005");
		}

	}

	/**
	 * Stores the fnameNCnt intent extra as the folder name, using an empty string when the extra
	 * is absent.
	 */
	public synchronized void initSetting() {

		try {

			// 폴더명을 추출해준다

			String sEnterTime = actMain
					.getSharePreferenceStringValue("folder_enter_time");

			String sNotiFirst = actMain.getSharePreferenceStringValue("notiFirst");

			Intent intent = actMain.getIntent();

			String fnameNCnt = intent.getStringExtra("fnameNCnt");
			fnameNCnt = (fnameNCnt == null) ? "" : fnameNCnt;

			sLcFolderName = fnameNCnt;

			String fnameMemoCnt = intent.getStringExtra("fnameMemoCnt");

			String noti_main_timestamp = intent.getStringExtra("noti_main_timestamp");
			noti_main_timestamp = (noti_main_timestamp == null) ? "" : noti_main_timestamp;

			if (noti_main_timestamp.equals("") == false && sNotiFirst.equals("Y"))
			{
			}

		} catch (Exception e) {
			actMain.applicationRetry("006");
		}
	}

	/**
	 * Called before leaving the list for another screen or dialog, so the position can be restored
	 * after the next reload.
	 */
	public synchronized void saveListViewPosition() {

		try {
			this.iLvScrollPosition = lvSubCompany.getFirstVisiblePosition();
		} catch (Exception e) {
			actMain.applicationRetry("007");
		}

	}

	/**
	 * Runs after a load. The selection is posted so it applies after the list has laid out the new
	 * rows.
	 */
	public synchronized void applyListViewPosition() {

		try {
			adapter.notifyDataSetChanged();
			lvSubCompany.clearFocus();
			lvSubCompany.requestFocusFromTouch();
			lvSubCompany.post(new Runnable() {
				public void run() {

					try {
						if (lvSubCompany != null) {
							lvSubCompany.setItemChecked(iLvScrollPosition, true);
							lvSubCompany.setSelection(iLvScrollPosition);
						}
					} catch (Exception e) {

					}
				}
			});
			lvSubCompany.requestFocus();
			// Only records the position in the adapter; getView does not read it.
			adapter.setSelectedItem(iLvScrollPosition);

		} catch (Exception e) {
			actMain.applicationRetry("008");
		}

	}

	/**
	 * Turns the window from iResultStart to iResultEnd into row views and appends them to
	 * arCompanyList. arDdayInfo must be non-null; a null list throws and ends in applicationRetry
	 * with code 009.
	 */
	public synchronized void outputResult() {

		try {

			Log.i(TAG, ">outputResult : 폴더의 목록들을 출력해준다  ");

			// Keeps the end within the results, for example after the list shrinks.
			if (iResultEnd > arDdayInfo.size()) {
				iResultEnd = arDdayInfo.size();
			}

			// 복원할 스크롤 위치까지 항목을 더 출력한다
			if (iLvScrollPosition > iResultEnd - 15) {
				// If the saved scroll position lies beyond the window, the window is widened to 15
				// past it so the restore has rows to land on. With a first page of 0 to 15 and a
				// saved position of 20, end becomes 35 for 40 results, or is capped at 30 for 30
				// results.
				iResultEnd = iLvScrollPosition + 15;

				if (iResultEnd >= arDdayInfo.size()) {
					iResultEnd = arDdayInfo.size();
				}

			}

			for (int i = iResultStart; i < iResultEnd; i++) {

				View vListView = outputListUnit(i);

				arCompanyList.add(vListView);

				// After the last result a blank spacer row is appended, once per rebuild, to close
				// the list.
				if (i == arDdayInfo.size() - 1) {
					// 맨 끝 점 막기한다

					View vBlankInfo = actMain.getLayoutInflater().inflate(
							R.layout.unit_blank_info_dday, null);

					arCompanyList.add(vBlankInfo);
				}

				// The adapter is notified after each row. On the very first page it is still null,
				// because uiSearchResult creates it after this call.
				if (adapter != null) {
					adapter.notifyDataSetChanged();
				}
			}
		} catch (Exception e) {
			actMain.applicationRetry("009");
		}

	}

	/**
	 * Converts dp to pixels by the screen density and rounds: 10 dp at density 2.75 gives 27.5,
	 * which becomes 28.
	 */
	public static int dpToPx(Context context, int iValDp) {
		return Math.round(iValDp
				* context.getResources().getDisplayMetrics().density);
	}

	/**
	 * Hides the soft keyboard using the search box's window token.
	 */
	public synchronized void hiddenKeyboard() {
		try {
			Log.i(TAG, ">hiddenKeyboard 키보드를 닫아준다 ");
			InputMethodManager imm = (InputMethodManager) actMain
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(etDdayMainTopSearch.getWindowToken(),
					0);
		} catch (Exception e) {
			Log.i(TAG, ">hiddenKeyboard error : " + e.toString());
			actMain.applicationRetry("013");
		}
	}

	/**
	 * Releases views and references when the owner is done with them. The instance must not be
	 * used afterwards, because handlers and loads dereference the fields cleared here.
	 */
	public synchronized void destroyProc() {
		try {
			Log.i(TAG, ">destroyProc start");
			removeAllViews();
			actMain = null;

			// Detaching the drawable callbacks stops the drawables from keeping references to
			// their views.
			ibMainTopSearch.getDrawable().setCallback(null);
			ivDdayMainNoSearchResultInfo.getDrawable().setCallback(null);
			btnDdayMainTopSearchClose.getDrawable().setCallback(null);
			ivMainBackground.getDrawable().setCallback(null);
			ivMainBackground.getDrawable().setCallback(null);
			ibMainAdd.getDrawable().setCallback(null);
			ibSubMainFavorites.getDrawable().setCallback(null);
			ibSubMainSearch.getDrawable().setCallback(null);
			ibSubMainTopSearchClose.getDrawable().setCallback(null);
			ibSubNoSearchResultBanner.getDrawable().setCallback(null);

			ivDdayMainNoSearchResultInfo = null;
			ivMainBackground = null;
			ivMainBackground = null;
			ibMainAdd = null;
			ibSubMainFavorites = null;
			ibSubMainSearch = null;
			ibSubMainTopSearchClose = null;
			ibSubNoSearchResultBanner = null;
			btnDdainMainAll = null;
			btnDdainMainAvi = null;
			btnDdainMainAviWeb = null;
			btnDdainMainWeb = null;
			btnDdainMainMemo = null;
			arDdayInfo = null;
			adapter = null;
			lvSubCompany = null;
			llDdayMainNoSearchResultInfo = null;
			llMemosMainSearchInfo = null;
			tvDdayMainTitle = null;
			etDdayMainTopSearch = null;
			btnDdayMainTopSearchClose = null;
			ibMainTopSearch = null;
			flSubMainTopSearch = null;
			imageLoader = null;
			sLcFolderName = null;

		} catch (Exception e) {
			Log.i(TAG, ">destroyProc error : " + e.toString());
			actMain.applicationRetry("014");
		}
	}

	/**
	 * Returns the current time in milliseconds as a decimal string, used as the key of a new
	 * history entry; a value longer than 17 digits would be cut to its first 17.
	 */
	public synchronized String getEnterTime() {

		Log.i(TAG, ">getEnterTime : 디비입력 시간을 가지고  간다 ");

		String sNowTime = "" + System.currentTimeMillis();

		if (sNowTime.length() > 17) {
			sNowTime = sNowTime.substring(0, 17);
		}

		return sNowTime;

	}

	/**
	 * Asks before deleting. OK hands the item to itemDelete; Cancel does nothing.
	 */
	public synchronized void deleteConfirm(final RecentItem ciUnit) {
		try {
			new AlertDialog.Builder(actMain, R.style.CustomAlertDialog)
					.setIcon(R.drawable.icon_alert_img)
					.setTitle(R.string.app_name)
					.setMessage(R.string.history_delete)
					.setPositiveButton(R.string.button_ok,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {

									itemDelete(ciUnit);
								}
							})
					.setNegativeButton(R.string.button_cancel,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
								}
							}).show();

		} catch (Exception e) {
			actMain.applicationRetry("015");
		}
	}

	/**
	 * Offers Share (index 0) and Delete (index 1). Delete goes through deleteConfirm, so the user
	 * is still asked again.
	 */
	public synchronized void settingDialog(final RecentItem ciUnit) {
		try {

			CharSequence[] items = {
					getResources().getString(R.string.title_share), // 0
					getResources().getString(R.string.title_delete) // 1
			};

			AlertDialog.Builder builder = new AlertDialog.Builder(actMain,
					R.style.CustomAlertDialog);

			builder.setCancelable(true);
			builder.setIcon(R.drawable.icon_alert_img);
			builder.setTitle(R.string.app_name);
			builder.setItems(items, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int item) {
					if (item == 0) {

						itemShare(ciUnit);

					} else if (item == 1) {
						deleteConfirm(ciUnit);
					}

					// The menu is closed after either choice.
					dialog.cancel();
				}
			});

			AlertDialog alert = builder.create();
			alert.show();

		} catch (Exception e) {
			actMain.applicationRetry("015");
		}
	}

	/**
	 * Builds a plain-text message about the entry and opens the system share chooser. Failures are
	 * only logged.
	 */
	public synchronized void itemShare(RecentItem searchResultObject) {

		try {

			String sShareTitle = getResources().getString(
					R.string.title_share);

			MyAppInfo appinfo = new MyAppInfo();

			// The body starts with the app's short name and the entry title. A URL line is added
			// only when addinfo5 is non-empty, addinfo5 is repeated between dashed lines, and the
			// body ends with an install line built from the app key.
			String sLcTitle = "[" + appinfo.getSShortCutName() + "] "
					+ searchResultObject.getSearchTitle();

			String contents = "[" + appinfo.getSShortCutName() + "] "
					+ searchResultObject.getSearchTitle() + "\n";
			contents = contents + "\n";

			String sMediaUrl = searchResultObject.getAddinfo5();

			if (sMediaUrl.equals("")) {

			} else {
				contents = contents + sShareTitle + " Url : " + sMediaUrl
						+ "\n";
			}

			contents = contents + "\n";
			contents = contents + "----------";
			contents = contents + "\n";
			contents = contents + searchResultObject.getAddinfo5() + "\n";
			contents = contents + "\n";
			contents = contents + "----------";
			contents = contents + "\n";
			contents = contents + "\n";

			// 어플 설치하기
			contents = contents + "\n";
			contents = contents + "[" + appinfo.getSShortCutName()
					+ "] Application Download \n";
			contents = contents + "\n";
			contents = contents + sShareTitle
					+ " Url : https://play.google.com/store/apps/details?id="
					+ appinfo.getSShortCutKey() + "\n";
			contents = contents + "\n";

			// The text/plain type lets any app that accepts shared text receive it.
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("text/plain");
			intent.putExtra(Intent.EXTRA_SUBJECT, "[" + appinfo.getSShortCutName()
					+ "] Movie " + sShareTitle);
			intent.putExtra(Intent.EXTRA_TEXT, contents);

			// Started for a result with request code MAIL_SEND.
			actMain.startActivityForResult(
					Intent.createChooser(intent, sShareTitle + " Movie"),
					MAIL_SEND); // 전송

		} catch (Exception e) {
			Log.d("share", "예외가 발생했다." + e.toString());
			Log.d("share", e.getMessage());
		}

	}

	/**
	 * Stores the item and starts a delete on the worker thread; when the delete finishes,
	 * mUIThreadExecuteResultOne reloads the list.
	 */
	public synchronized void itemDelete(RecentItem hmResultObject) {

		hmSelectUnit = hmResultObject;

		iLcProcNumber = 1;
		// 데이터 삭제하기

		new Thread(mThreadStartOne).start();
	}

	/**
	 * Current job shared by the worker and the UI hand-off: 0 loads, and 1 deletes hmSelectUnit
	 * and then reloads. Values 2 to 5 are handled only in mUIThreadExecuteResultOne, where they
	 * hide the progress dialog and, for 2, redraw a row.
	 */
	int iLcProcNumber = 0;

	/**
	 * Opens the tapped entry and records the visit. Video and web entries add a new history row
	 * keyed by getEnterTime with the visit time, while other entries update their existing row
	 * found by their own enter time. Errors are only logged.
	 */
	public synchronized void addHistoryAndExecute(RecentItem hsSelectUnit) {
		try {
			// Visit time as 14 digits of local time, from year to second.
			SimpleDateFormat transFormat = new SimpleDateFormat(
					"yyyyMMddHHmmss");
		    Date todayDate = new Date();
		    String sNowTime = transFormat.format(todayDate);

			actMain.setSharePreferenceStringValue("web_search_yn", "N");
			actMain.setSharePreferenceStringValue("web_general_url",
					hsSelectUnit.getAddinfo5());

			String sEnterTime = getEnterTime();

			// addinfo6 holds the entry's category and chooses both the history call and the screen
			// to open.
			if (hsSelectUnit.getAddinfo6().equals("YOUTUBE")) {

				recentManagerMaster.addHistoryItem("YOUTUBE", sEnterTime,
						hsSelectUnit.getAddinfo3(), hsSelectUnit.getAddinfo4(),
						hsSelectUnit.getSearchTitle(),
						hsSelectUnit.getAddinfo5(),
						sNowTime,
						"");

				// 유튜브 동영상 페이지 정의를 한다
				actMain.startActivity(new Intent(Intent.ACTION_VIEW,
						Uri.parse("https://www.youtube.com/watch?v=" + hsSelectUnit.getAddinfo4())));

			} else if (hsSelectUnit.getAddinfo6().equals("WEB+TUBE")) {

				recentManagerMaster.addHistoryItem("WEB+TUBE", sEnterTime,
						hsSelectUnit.getAddinfo3(), hsSelectUnit.getAddinfo4(),
						hsSelectUnit.getSearchTitle(),
						hsSelectUnit.getAddinfo5(),
						sNowTime,
						"");

				Intent intent = new Intent(actMain, ActYoutubePage.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				actMain.startActivity(intent);

			} else if (hsSelectUnit.getAddinfo6().equals("WEB")) {
				recentManagerMaster.addHistoryItem("WEB", sEnterTime,
						hsSelectUnit.getAddinfo3(), hsSelectUnit.getAddinfo4(),
						hsSelectUnit.getSearchTitle(),
						hsSelectUnit.getAddinfo5(),
						sNowTime,
						"");

				// A WEB entry whose URL contains youtube opens in ActYoutubePage instead of
				// ActWebpage.
				if (hsSelectUnit.getAddinfo5().indexOf("youtube") > -1) {
					Intent intent = new Intent(actMain, ActYoutubePage.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					actMain.startActivity(intent);

				} else {

					Intent intent = new Intent(actMain, ActWebpage.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					actMain.startActivity(intent);
				}

			} else {

				// 메모장에 대해서 처리한다.
				recentManagerMaster.updateRecentItem(
						hsSelectUnit.getEnterTime(),
						sNowTime,
						hsSelectUnit.getAddinfo3(), hsSelectUnit.getAddinfo4(),
						hsSelectUnit.getSearchTitle(),
						hsSelectUnit.getAddinfo5(),
						hsSelectUnit.getAddinfo8());

				// The detail screen receives the memo's enter time under key_timestamp.
				Intent intent = new Intent(actMain, ActDdayDetail.class);

				intent.putExtra("key_timestamp", hsSelectUnit.getEnterTime());

				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				actMain.startActivity(intent);
			}
		} catch (Exception e) {
			Log.i(TAG, ">addHistoryAndExecute error : " + e.toString());
		}
	}

	/**
	 * Item waiting to be deleted by the worker thread; itemDelete sets it just before the thread
	 * starts.
	 */
	RecentItem hmSelectUnit = null;
	/**
	 * Row views and flag read by case 2 of mUIThreadExecuteResultOne. bExistResult true gives the
	 * completed look; false gives the normal one.
	 */
	View vSelect = null;
	boolean bExistResult = false;
	CheckBox cbSelectDdayComplete = null;
	TextView tvSelectDdayName = null;
	TextView tvLc = null;

	/**
	 * Builds the row view for arDdayInfo index iPosition, or returns null when the list is null or
	 * building fails. Each call also switches between showing the list and showing the
	 * empty-result panels.
	 */
	public synchronized View outputListUnit(final int iPosition) {

		try {
			Log.i(TAG, ">outputMenuList : 메뉴를 추가해준다.");

			// 값의 카운트를 고려하여 빈값은 출력하지 않는다
			if (arDdayInfo != null) {

				// A non-empty result shows the list and hides both panels; an empty or null result
				// does the reverse.
				if (arDdayInfo.size() > 0) {
					llDdayMainNoSearchResultInfo.setVisibility(View.INVISIBLE);
					llMemosMainSearchInfo.setVisibility(View.INVISIBLE);
					lvSubCompany.setVisibility(View.VISIBLE);
				} else {
					llDdayMainNoSearchResultInfo.setVisibility(View.VISIBLE);
					llMemosMainSearchInfo.setVisibility(View.VISIBLE);
					lvSubCompany.setVisibility(View.INVISIBLE);
				}
			} else {
				llDdayMainNoSearchResultInfo.setVisibility(View.VISIBLE);
				llMemosMainSearchInfo.setVisibility(View.VISIBLE);
				lvSubCompany.setVisibility(View.INVISIBLE);
			}
		} catch (Exception e) {

			actMain.applicationRetry("016");

			return null;
		}

		if (arDdayInfo != null) {

			try {
				final RecentItem hmUnit = arDdayInfo.get(iPosition);

				Log.i(TAG, ">outputMenuList : 메뉴를 하나씩 추가해준다 ");

				View vUnit = actMain.getLayoutInflater().inflate(
						R.layout.unit_dday_menu, null);

				final TextView tvUnDdayName = (TextView) vUnit
						.findViewById(R.id.tvUnDdayName);
				final LinearLayout llListOneUnit = (LinearLayout) vUnit
						.findViewById(R.id.llListOneUnit);

				// The tag holds the index as a string.
				String sPosition = "" + iPosition;
				// 검색 히스토리 주요 정보 연결한다
				llListOneUnit.setTag(sPosition);

				// Handles the whole gesture itself and returns true, so the row gets no click
				// events. The color shows the press and is reset on up or cancel.
				llListOneUnit.setOnTouchListener(new OnTouchListener() {
					public boolean onTouch(View v, MotionEvent event) {
						try {
							Log.i(TAG, ">onTouch : 터치 이벤트를 처리하기 시작한다.");

							if (event.getAction() == MotionEvent.ACTION_DOWN) {
								v.setBackgroundColor(Color.parseColor("#FF99FF99"));
							}
							if (event.getAction() == MotionEvent.ACTION_CANCEL) {
								v.setBackgroundColor(Color.parseColor("#FFFFFF"));
							}
							if (event.getAction() == MotionEvent.ACTION_UP) {
								v.setBackgroundColor(Color.parseColor("#FFFFFF"));

								// Opening and saving the position both happen only on touch up,
								// with opening first.
								addHistoryAndExecute(hmUnit);

								saveListViewPosition();
							}
						} catch (Exception e) {
							Log.i(TAG, ">onTouch error : " + e.toString());
						}
						return true;
					}
				});

				final ImageView ibUnDdayType = (ImageView) vUnit
						.findViewById(R.id.ibUnDdayType);

				ibUnDdayType.setAdjustViewBounds(true);

				// For YOUTUBE items, addinfo3 is loaded directly as the thumbnail URL.
				// addHistoryAndExecute uses addinfo4 as the video id.
				if (hmUnit.getAddinfo6().equals("YOUTUBE")) {

					try {
						if (imageLoader == null) {
							ibUnDdayType.setImageResource(R.drawable.btn_avi);
						} else {
							imageLoader.DisplayImage(
									hmUnit.getAddinfo3(), ibUnDdayType);
						}
					} catch (Exception e) {
					}

				} else if (hmUnit.getAddinfo6().equals("WEB+TUBE")) {

					try {
						if (imageLoader == null) {
							ibUnDdayType
									.setImageResource(R.drawable.btn_avi_web);
						} else {

							String sUrl = hmUnit.getAddinfo5();

							// The video key is the text after v= up to the next &, so a URL ending
							// in ?v=abc&t=1 gives abc. An index of 0, or no v= at all, leaves the
							// layout's default icon.
							int iBeginIdx = sUrl.indexOf("v=");

							if (iBeginIdx > 0) {
								String sVideoKey = sUrl.substring(
										iBeginIdx + 2, sUrl.length()).split("&")[0];
								String sImageUrl = "https://i.ytimg.com/vi/" + sVideoKey
										+ "/0.jpg";

								imageLoader.DisplayImage(sImageUrl, ibUnDdayType);

							}
						}
					} catch (Exception e) {
					}

				} else if (hmUnit.getAddinfo6().equals("WEB")) {

					// 웹페이지 링크에 따라서 구분을 한다

					if (hmUnit.getAddinfo5().indexOf("youtube") > -1) {

						// The video icon is set first, so it stays if no thumbnail is found.
						ibUnDdayType.setImageResource(R.drawable.btn_avi_web);

						try {
							if (imageLoader == null) {
								ibUnDdayType
										.setImageResource(R.drawable.btn_avi_web);
							} else {

								String sUrl = hmUnit.getAddinfo5();

								int iBeginIdx = sUrl.indexOf("v=");

								if (iBeginIdx > 0) {
									String sVideoKey = sUrl.substring(
											iBeginIdx + 2, sUrl.length()).split("&")[0];
									String sImageUrl = "https://i.ytimg.com/vi/"
											+ sVideoKey
											+ "/0.jpg";

									imageLoader.DisplayImage(sImageUrl,
											ibUnDdayType);

								}
							}
						} catch (Exception e) {
						}

					} else {
						ibUnDdayType.setImageResource(R.drawable.icon_web);
					}

				} else {
					// Any other category, MEMO included, shows the memo icon.
					ibUnDdayType.setImageResource(R.drawable.icon_memo2);
				}

				final ImageView ibUnDdayDelete = (ImageView) vUnit
						.findViewById(R.id.ibUnDdayDelete);

				ibUnDdayDelete.setAdjustViewBounds(true);

				// Delete asks for confirmation on touch up; returning true skips any other touch
				// handling on the icon.
				ibUnDdayDelete.setOnTouchListener(new OnTouchListener() {
					public boolean onTouch(View v, MotionEvent event) {
						try {
							event.getAction();

							event.getAction();

							if (event.getAction() == MotionEvent.ACTION_UP) {

								deleteConfirm(hmUnit);

								saveListViewPosition();
							}

						} catch (Exception e) {

						}
						return true;
					}
				});

				final ImageView ibUnDdaySettings = (ImageView) vUnit
						.findViewById(R.id.ibUnDdaySettings);

				ibUnDdaySettings.setAdjustViewBounds(true);

				ibUnDdaySettings.setOnTouchListener(new OnTouchListener() {
					public boolean onTouch(View v, MotionEvent event) {
						try {
							event.getAction();

							event.getAction();

							if (event.getAction() == MotionEvent.ACTION_UP) {

								// Unlike delete, the position is saved here before the dialog
								// opens.
								saveListViewPosition();

								settingDialog(hmUnit);
							}

						} catch (Exception e) {

						}
						return true;
					}
				});

				tvUnDdayName.setText(String.valueOf("" + hmUnit.getSearchTitle()));
				tvUnDdayName.setTextColor(Color.parseColor("#333333"));
				// Title size follows iFontSizeMemo, in dip.
				tvUnDdayName.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
						iFontSizeMemo);

				return vUnit;

			} catch (Exception e) {
				// Any failure while building the row returns null.
				return null;
			}
		}

		return null;
	}

	/**
	 * Lets the user pick what to add when no single category is selected; each option goes to its
	 * goAdd method.
	 */
	public synchronized void goAddAll() {
		CharSequence[] items = {
				getResources().getString(R.string.tool_youtube), // 0
				getResources().getString(R.string.tool_videoweb), // 1
				getResources().getString(R.string.tool_web), // 2
				getResources().getString(R.string.tool_memo) // 3
		};

		AlertDialog.Builder builder = new AlertDialog.Builder(actMain,
				R.style.CustomAlertDialog);

		builder.setCancelable(true);
		builder.setIcon(R.drawable.icon_alert_img);
		builder.setTitle(R.string.title_add_information);
		builder.setItems(items, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {
				if (item == 0) {
					goAddYoutube();

				} else if (item == 1) {
					goAddYoutubeWeb();

				} else if (item == 2) {
					goAddWeb();

				} else if (item == 3) {
					goAddMemo();
				}

				dialog.cancel();
			}
		});

		AlertDialog alert = builder.create();
		alert.show();

	}

	/**
	 * Starts a video search: turns web_search_yn on, stores the default keyword under keyword, and
	 * opens MainActivity.
	 */
	public synchronized void goAddYoutube() {

		actMain.setSharePreferenceStringValue("web_search_yn", "Y");

		String sAutoInput = getResources().getString(R.string.search_keyword1);
		actMain.setSharePreferenceStringValue("keyword", sAutoInput);

		Intent intent = new Intent(actMain, MainActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		actMain.startActivity(intent);

	}

	/**
	 * Same idea for a video search in ActYoutubePage, with its own keyword and search engine
	 * preferences.
	 */
	public synchronized void goAddYoutubeWeb() {

		actMain.setSharePreferenceStringValue("web_search_yn", "Y");

		String sAutoInput = getResources().getString(R.string.search_keyword1);
		actMain.setSharePreferenceStringValue("youtube_keyword", sAutoInput);

		String sWebSearchUrl = "https://m.youtube.com/results?search_query=";
		actMain.setSharePreferenceStringValue("youtube_search_engine", sWebSearchUrl);

		// 이동한다
		Intent intent = new Intent(actMain, ActYoutubePage.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		actMain.startActivity(intent);

	}

	/**
	 * Same idea for a web search in ActWebpage, using the web keyword and search engine
	 * preferences.
	 */
	public synchronized void goAddWeb() {
		actMain.setSharePreferenceStringValue("web_search_yn", "Y");

		String sAutoInput = getResources().getString(R.string.search_keyword1);
		actMain.setSharePreferenceStringValue("web_keyword", sAutoInput);

		String sWebSearchUrl = "https://www.google.com/search?q=";
		actMain.setSharePreferenceStringValue("web_search_engine", sWebSearchUrl);

		// 이동한다
		Intent intent = new Intent(actMain, ActWebpage.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		actMain.startActivity(intent);

	}

	/**
	 * Opens the memo entry screen, passing sLcTitleApply as the starting title.
	 */
	public synchronized void goAddMemo() {

		// 등록하기 화면으로 이동한다

		Intent intent = new Intent(actMain, ActDdayEnter.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("memo_enter_title", sLcTitleApply);
		actMain.startActivity(intent);

	}

	/**
	 * Finds the clicked view by comparing ids in branch order; a view that matches no branch does
	 * nothing.
	 */
	public synchronized void clickProc(View view) {

		try {

			if (view.getId() == ivMainBackground.getId()) {
				Log.i(TAG, ">onClick : back button ");

				actMain.finish();
			} else if (view.getId() == ibSubNoSearchResultBanner.getId()) {
				Log.i(TAG, ">onClick : miso dday download ");

				actMain.appExecute("com.miso.dday");
			} else if (view.getId() == ibSubMainSearch.getId()) {
				Log.i(TAG, ">onClick : 검색창을 보이게 해준다 ");

				searchWindowsView();
			} else if (view.getId() == ibSubMainTopSearchClose.getId()) {
				Log.i(TAG, ">onClick : 검색내용을 클리어하고 검색 ");

				llMemosMainSearchInfo.setVisibility(View.VISIBLE);

				// Clearing the box first makes the reload below run with an empty word, so all
				// entries of the category are shown.
				etDdayMainTopSearch.setText("");

				bKeyboardOn = true;
				initApply("Y");

				InputMethodManager imm = (InputMethodManager) actMain
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				// Forces the keyboard open so the user can type a new word right away.
				imm.toggleSoftInputFromWindow(
						etDdayMainTopSearch.getApplicationWindowToken(),
						InputMethodManager.SHOW_FORCED, 0);

				etDdayMainTopSearch.requestFocus();

			} else if (view.getId() == ibMainTopSearch.getId()) {
				Log.i(TAG, ">onClick : 검색을 해준다 ");

				hiddenKeyboard();

				String sSearchWord = etDdayMainTopSearch.getText().toString();

				// Searches with whatever is in the box; bKeyboardOn keeps its previous value.
				initApply("Y");
			} else if (view.getId() == btnDdayMainTopSearchClose.getId()) {
				Log.i(TAG, ">onClick : 검색 레이아웃 close ");

				hiddenKeyboard();
				actMain.finish();

			} else if (view.getId() == ibSubMainFavorites.getId()) {
				Log.i(TAG, ">onClick : 즐겨찾기 ");

				// Favorites toggles between Y and an empty string, updates its icon, and reloads
				// without a search word.
				String favorites = actMain
						.getSharePreferenceStringValue("favorites");

				if (favorites.equals("Y")) {

					actMain.setSharePreferenceStringValue(
							"favorites", "");

					ibSubMainFavorites
							.setImageResource(R.drawable.btn_favorites_off);

				} else {
					actMain.setSharePreferenceStringValue(
							"favorites", "Y");

					ibSubMainFavorites
							.setImageResource(R.drawable.btn_favorites_on);

				}

				bKeyboardOn = false;
				initApply("N");
			}
			else if (view.getId() == ibMainAdd.getId())
			{
				Log.i(TAG, ">onClick : 메모 등록 ");

				saveListViewPosition();
				// The add button follows the current category; with no category selected, the
				// chooser in goAddAll opens.
				if (sLcSearchSpecies.equals("YOUTUBE"))
				{
					goAddYoutube();
				} else if (sLcSearchSpecies.equals("WEB+TUBE"))
				{
					goAddYoutubeWeb();
				} else if (sLcSearchSpecies.equals("WEB"))
				{
					goAddWeb();
				} else if (sLcSearchSpecies.equals("MEMO"))
				{
					goAddMemo();
				} else
				{
					goAddAll();
				}

			} else if (view.getId() == btnDdainMainAll.getId()) {
				Log.i(TAG, ">onClick : 분류 ( 전체 ) ");

				sLcSearchSpecies = "";

				// Written before initApply, which reads the category back from this preference;
				// the other category buttons keep the same order.
				actMain.setSharePreferenceStringValue(
						"go_memo_init_category", "");

				// 화면 데이터를 조회하고, 데이터 조회 작업이 끝나면, 스크롤 위치를 복원한다
				initApply(sLcSearchYN);

				// The add button is hidden for All and shown for each single category.
				ibMainAdd.setVisibility(View.INVISIBLE);

			} else if (view.getId() == btnDdainMainAvi.getId()) {
				Log.i(TAG, ">onClick : 분류 ( 동영상 ) ");

				sLcSearchSpecies = "YOUTUBE";

				actMain.setSharePreferenceStringValue(
						"go_memo_init_category", "YOUTUBE");

				initApply(sLcSearchYN);

				ibMainAdd.setVisibility(View.VISIBLE);

			} else if (view.getId() == btnDdainMainAviWeb.getId()) {
				Log.i(TAG, ">onClick : 분류 ( 동영상+웹 ) ");

				sLcSearchSpecies = "WEB+TUBE";

				actMain.setSharePreferenceStringValue(
						"go_memo_init_category", "WEB+TUBE");

				initApply(sLcSearchYN);

				ibMainAdd.setVisibility(View.VISIBLE);

			} else if (view.getId() == btnDdainMainWeb.getId()) {
				Log.i(TAG, ">onClick : 분류 ( 웹 ) ");

				sLcSearchSpecies = "WEB";

				actMain.setSharePreferenceStringValue(
						"go_memo_init_category", "WEB");

				initApply(sLcSearchYN);

				ibMainAdd.setVisibility(View.VISIBLE);

			} else if (view.getId() == btnDdainMainMemo.getId()) {
				Log.i(TAG, ">onClick : 분류 ( 메모 ) ");

				sLcSearchSpecies = "MEMO";

				actMain.setSharePreferenceStringValue(
						"go_memo_init_category", "MEMO");

				initApply(sLcSearchYN);

				ibMainAdd.setVisibility(View.VISIBLE);

			}
		} catch (Exception e) {
			Log.i(TAG, ">clickProc error : " + e.toString());
			actMain.applicationRetry("017");
		}

	}

	// 스레드 처리 결과를 UI 스레드에서 반영하도록 넘겨준다.
	public synchronized void mUIThreadFncCallOne() {
		// A null actMain means destroyProc has run, and the result is dropped.
		if (actMain != null) {
			actMain.runOnUiThread(new Runnable() {
				public void run() {
					mUIThreadExecuteResultOne();
				}
			});
		}
	}

	// 스레드 처리 결과를 화면에 반영한다
	public synchronized void mUIThreadExecuteResultOne() {

		try {

			Log.i(TAG, ">mUIThreadExecuteResultOne Thread 처리 UI 결과 ");

			// Case 0 shows the loaded rows, closes the dialog, sets the activity's
			// bCreateProcessed, and restores the scroll position.
			if (iLcProcNumber == 0) {
				// 결과값이 대입되였으니, 표시해 준다
				uiSearchResult();

				hiddenProgressDialog();

				actMain.bCreateProcessed = true;

				// 스크롤의 위치를 다시 돌려놓는다
				applyListViewPosition();

				if (bKeyboardOn == true) {
					etDdayMainTopSearch.requestFocus();
				}
			} else if (iLcProcNumber == 1) {
				// After a delete, the list is reloaded without a search word, which starts a new
				// load as job 0.
				hiddenProgressDialog();

				bKeyboardOn = false;
				initApply("N");

			} else if (iLcProcNumber == 2) {
				// Case 2 redraws the selected row. When bExistResult is false it gets a white
				// background, an unchecked box and bold text; when true it gets a highlighted
				// background, a checked box and italic, struck-through text.
				hiddenProgressDialog();

				try {

					// 메모 사항을 완료 처리한다.
					if (bExistResult == false) {
						vSelect.setBackgroundColor(Color.parseColor("#FFFFFF"));
						cbSelectDdayComplete.setChecked(false);

						// 텍스트 타이포 하기
						tvSelectDdayName.setTypeface(null, Typeface.BOLD);
						tvSelectDdayName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, iFontSizeMemo);
						tvLc.setPaintFlags(0);

						tvLc.setPaintFlags(tvLc.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
						tvLc.invalidate();

					} else {
						vSelect.setBackgroundColor(Color.parseColor("#F2F2C4"));
						cbSelectDdayComplete.setChecked(true);
						// 텍스트 타이포 하기
						tvSelectDdayName.setTypeface(null, Typeface.ITALIC);
						tvSelectDdayName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, iFontSizeMemo);

						tvLc.setPaintFlags(tvLc.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
						tvLc.invalidate();

					}

				} catch (Exception e) {
					Log.i(TAG, ">cbUnDdayComplete touch event error : " + e.toString());
				}

			} else if (iLcProcNumber == 3) {
				// 이미지 진행중임 표시 숨기기한다
				hiddenProgressDialog();

			} else if (iLcProcNumber == 4) {
				// 이미지 진행중임 표시 숨기기한다
				hiddenProgressDialog();

			} else if (iLcProcNumber == 5) {
				// 이미지 진행중임 표시 숨기기한다
				hiddenProgressDialog();
			}

		} catch (Exception e) {
			// Guarded because destroyProc may already have cleared actMain.
			if (actMain != null) {
				actMain.applicationRetry("019");
			}
		}

	}

	// 쓰레드 처리용 시작문
	Runnable mThreadStartOne = new Runnable() {
		// Runs off the UI thread, so it only touches data; every view change waits for
		// mUIThreadFncCallOne. Job 0 replaces arDdayInfo with the items matching the category and
		// word, job 1 deletes hmSelectUnit, and any other job goes straight to the hand-off.
		public void run() {

			try {
				Log.i(TAG, ">mThreadStartOne Thread START ");

				if (iLcProcNumber == 0) {
					RecentManager recentManager = new RecentManager(actMain);

					// Reads the category and word that initApply cached before starting this
					// thread.
					arDdayInfo = recentManager.getHistoryItems(sLcSearchSpecies,
							sLcSearchWord);

				} else if (iLcProcNumber == 1) {
					RecentManager recentManager = new RecentManager(actMain);

					recentManager.deleteHistoryItem(hmSelectUnit);

				}

				// The hand-off runs for every job, so the UI side always sees the job number that
				// was set.
				mUIThreadFncCallOne();

			} catch (Exception e) {
				e.printStackTrace();
				Log.i(TAG, ">mThreadStartOne Thread 예외 발생 ");
				if (actMain != null) {
					actMain.applicationRetry("018");
				}
			}
		}
	};

	/**
	 * Adapter over prebuilt row views; it never recycles convertView.
	 */
	private class FolderListAdapter extends ArrayAdapter<View> {

		private ArrayList<View> items;
		private int selectedItem = 0;

		public FolderListAdapter(Context context, int textViewResourceId,	ArrayList<View> items) {

			super(context, textViewResourceId, items);

			this.items = items;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			try {

				// Returns the stored view for the position; if the index is out of range, the
				// recycled view is returned instead.
				return items.get(position);

			} catch (Exception e) {
				Log.i(TAG, ">onTouch error : " + e.toString());
			}

			return convertView;
		}

		public void setSelectedItem(int selectedItem) {
			this.selectedItem = selectedItem;
		}
	}
}
