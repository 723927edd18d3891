package com.evbelia.desserts;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Window;
import android.widget.FrameLayout;

import com.global.MyAppInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Movie (YouTube) search screen. It hosts one SubMainView, which searches the stored "keyword"
 * and lists the results; showMainView puts a fresh one in place for every search.
 */
public class MainActivity extends Activity {

	private static final String TAG = MainActivity.class.getSimpleName();

	// 검색 결과 배열 (SubMainView.initApply takes and clears it)
	ArrayList arMenuInfo = new ArrayList();

	// Set by SubMainView's buttons; nothing reads it.
	boolean bMainPageYn = false;

	// 즐겨찾기 메뉴들
	public ArrayList<String> arFavoriteMenus = null;

	// 전체 화면
	FrameLayout flMain = null;

	// 검색 화면
	SubMainView subMainView = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			Log.i(TAG, ">onCreate : 생성을 한다.");
			// 타이틀 바를 제거한다. (before setContentView)
			requestWindowFeature(Window.FEATURE_NO_TITLE);

			flMain = new FrameLayout(this);
			setContentView(flMain);

			// 즐겨찾기 메뉴
			arFavoriteMenus = getStringArrayPref(getApplicationContext(), "favorite_menus");

			showMainView();
		} catch (Exception e) {
			Log.i(TAG, ">onCreate : " + e.toString());
		}
	}

	@Override
	public void onDestroy() {
		try {
			Log.i(TAG, ">onDestroy 메모리 정리를 한다.");
			closeMainView();
		} catch (Exception e) {
			Log.i(TAG, ">onDestroy error : " + e.toString());
		}
		super.onDestroy();
	}

	/*-
	 Puts a fresh SubMainView in place and starts its search. A SubMainView is used once:
	 destroyProc ends it and it never clears its rows.
	 Not synchronized: stopping the old view waits for its lock, which its search task holds
	 while it reads preferences through this activity.
	*/
	public void showMainView() {
		Log.i(TAG, ">showMainView");
		closeMainView();

		subMainView = (SubMainView) getLayoutInflater().inflate(R.layout.sub_main, flMain, false);
		flMain.addView(subMainView);

		// initObjectId must come before initApply.
		subMainView.initObjectId(new MyAppInfo(), this);
		subMainView.initApply();
	}

	// Stops and releases the current SubMainView, if any.
	private void closeMainView() {
		if (subMainView != null) {
			subMainView.stopBackgroundProcess();
			subMainView.hiddenProgressDialog();
			subMainView.destroyProc();
			flMain.removeView(subMainView);
			subMainView = null;
		}
	}

	/** Error Message */
	// 에러메시지
	public synchronized void alertCommonMsg(final String error) {
		StringBuffer msg = new StringBuffer().append(error);

		AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this, R.style.CustomAlertDialog);

		builder.setIcon(android.R.drawable.ic_dialog_alert)
				.setTitle(R.string.alert_title)
				.setMessage(msg.toString())
				.setPositiveButton(R.string.button_ok, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int who) {
					}
				})
				.show();
	}

	/**
	 * 공유저장소에 값을 저장한다.
	 */
	public synchronized void setSharePreferenceStringValue(final String sKey, final String sValue) {
		try {
			// 쇼트컷
			MyAppInfo myAppInfo = new MyAppInfo();

			// Same preferences file as ActStart; commit writes synchronously.
			SharedPreferences pref = getApplicationContext().getSharedPreferences(myAppInfo.getSShortCutKey(), MODE_PRIVATE);
			SharedPreferences.Editor editor = pref.edit();
			editor.putString(sKey, sValue);
			editor.commit();
		} catch (Exception e) {
			Log.i(TAG, ">setSharePreferenceStringValue error : " + e.toString());
		}
	}

	/**
	 * 공유저장소에서 값을 가져온다.
	 */
	public synchronized String getSharePreferenceStringValue(final String sKey) {
		try {
			// 쇼트컷
			MyAppInfo myAppInfo = new MyAppInfo();

			SharedPreferences pref = getApplicationContext().getSharedPreferences(myAppInfo.getSShortCutKey(), MODE_PRIVATE);

			// A missing key or an error gives "".
			return pref.getString(sKey, "");
		} catch (Exception e) {
			Log.i(TAG, ">getSharePreferenceStringValue error : " + e.toString());
		}
		return "";
	}

	/**
	 * Reads back a list saved by ActStart.setStringArrayPref (default preferences, JSON array).
	 */
	public static ArrayList<String> getStringArrayPref(Context context, String key) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		String json = prefs.getString(key, null);
		ArrayList<String> urls = new ArrayList<String>();
		if (json != null) {
			try {
				JSONArray a = new JSONArray(json);
				for (int i = 0; i < a.length(); i++) {
					String url = a.optString(i);
					urls.add(url);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return urls;
	}

	/** 즐겨찾기 처리 */
	// Whether the key is among the favorites
	public synchronized boolean getFavoriteKeyAdd(final String sKeyword) {
		boolean existYn = false;

		if (arFavoriteMenus != null) {
			for (int i = 0; i < arFavoriteMenus.size(); i++) {
				String menu = arFavoriteMenus.get(i);
				if (menu.equals(sKeyword)) {
					existYn = true;
					break;
				}
			}
		}

		return existYn;
	}
}
