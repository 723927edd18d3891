package com.evbelia.desserts;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.global.MyAppInfo;
import com.util.StringUtil;

import java.util.List;

/**
 * The recents and notes list screen. SubDdayMainView does the work; this screen creates it,
 * reloads it when the screen comes back, and ends it.
 */
public class ActDdayMain extends Activity {
    private static final String TAG = ActDdayMain.class.getSimpleName();

    // Set by the view once its first list load has finished.
    boolean bCreateProcessed = false;

    SubDdayMainView subDdayMainView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        subDdayMainView = (SubDdayMainView) getLayoutInflater().inflate(R.layout.dday_main, null);
        setContentView(subDdayMainView);
        subDdayMainView.initObjectId(this);
        subDdayMainView.firstCreateProc();
    }

    // A return from a note, a page or the search screen shows the list as it is now.
    @Override
    protected void onResume() {
        super.onResume();
        if (bCreateProcessed) {
            subDdayMainView.initApply(subDdayMainView.sLcSearchYN);
        }
    }

    @Override
    protected void onDestroy() {
        subDdayMainView.destroyProc();
        super.onDestroy();
    }

    // The view reports its errors here, from the UI thread or its worker thread.
    public void applicationRetry(final String sCode) {
        Log.i(TAG, ">applicationRetry : " + sCode);
    }

    // 앱 실행
    public synchronized void appExecute(final String packageName) {
        try {
            boolean appExistYn = false;
            List<PackageInfo> listPackagesInfo = getPackageManager().getInstalledPackages(0);
            for (int j = 0; j < listPackagesInfo.size(); j++) {
                if (StringUtil.Nvl(listPackagesInfo.get(j).packageName).equals(packageName)) {
                    appExistYn = true;
                    break;
                }
            }
            if (appExistYn) {
                Intent intent = getPackageManager().getLaunchIntentForPackage(packageName);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } else {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
            }
        } catch (Exception e) {
            Log.i(TAG, ">appExecute error : " + e.toString());
        }
    }

    public synchronized void setSharePreferenceStringValue(final String sKey, final String sValue) {
        try {
            SharedPreferences pref = getApplicationContext().getSharedPreferences(new MyAppInfo().getSShortCutKey(), MODE_PRIVATE);
            pref.edit().putString(sKey, sValue).commit();
        } catch (Exception e) {
            Log.i(TAG, ">setSharePreferenceStringValue error : " + e.toString());
        }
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
