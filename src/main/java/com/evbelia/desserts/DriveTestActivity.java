/*
 * Backs up the app's SQLite database to Google Drive, lists the backups found there, and restores
 * or deletes a chosen one. onCreate wires the buttons and starts Google sign-in. The sign-in
 * result builds a Drive service wrapped in DriveServiceHelper, and each Drive action checks for
 * that helper and starts sign-in again when it is missing. Listing fills arDdayInfo with matching
 * Drive files, and UIResultInitApply, outputResult and the scroll listener turn a window
 * [iResultStart, iResultEnd) of that list into prebuilt row views in arCompanyList, which the
 * adapter shows as they are. A restore downloads the chosen file into a private directory and sets
 * sLcRestoreCompleted, so the list refresh that follows shows a completion dialog and closes the
 * screen.
 */
package com.evbelia.desserts;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.global.MyAppInfo;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.DriveScopes;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * 구글드라이브에 앱 db 를 백업하고, 백업 목록을 보여주고, 선택한 백업으로 복원한다.
 */
public class DriveTestActivity extends Activity {
    private static final String TAG = "DriveTestActivity";
    /**
     * Request code that requestSignIn passes to startActivityForResult; onActivityResult sends a
     * successful result with this code to handleSignInResult.
     */
    private static final int REQUEST_CODE_SIGN_IN = 1;
    private static final int REQUEST_CODE_OPEN_DOCUMENT = 2;

    /**
     * Set only in handleSignInResult after a successful sign-in; requestSignOut checks it for null
     * and simply finishes the activity when no sign-in has happened.
     */
    private GoogleSignInClient mGoogleSignInClient=null;

    private TextView tvTitle;
    private ImageView ivGoogleBackupBackground;
    private ImageView ibFirstGoogleBackup=null;


    private ListView lvFileList;

    /**
     * First visible list position, saved by saveListViewPosition before a restore or delete dialog
     * opens; outputResult uses it to render enough rows to reach that position again after the
     * list is rebuilt.
     */
    int iLvScrollPosition=0;

    /**
     * Backups found on Drive, filled by backupFileList; it is null until the first successful
     * query, and every paging step returns early while it is null.
     */
    List<FileItem> arDdayInfo=null;

    DriveFileListAdapter adapter=null;

    /**
     * Prebuilt row views that back the adapter; outputResult appends to it and UIResultInitApply
     * clears it, so the list holds exactly the rows rendered so far.
     */
    ArrayList<View> arCompanyList = new ArrayList<View>();

    /**
     * Window of arDdayInfo indices [iResultStart, iResultEnd) that outputResult renders; -5 is the
     * start sentinel for nothing rendered yet, which the paging code turns into 0.
     */
    int iResultStart=-5;
    int iResultEnd=5;

    /**
     * The single progress dialog; showProgressDialog replaces it and hiddenProgressDialog
     * dismisses it, and both are synchronized on the activity while they touch this field.
     */
    ProgressDialog dlgProgress=null;


    /**
     * Dismisses any dialog already referenced before creating a new one, so this field never holds
     * more than one. The custom layout is set after show(), and the window background is made
     * transparent so only that layout is visible. Touching outside cancels it, and failures are
     * only logged.
     */
    public synchronized void showProgressDialog(String sCtMsg) {

        try {
            // 프로그레스 다이얼로그가 떠 있다면 숨긴다.
            if (dlgProgress!=null)
            {
                dlgProgress.dismiss();
                dlgProgress=null;
            }
            dlgProgress = new ProgressDialog(DriveTestActivity.this);
            try
            {
                dlgProgress.show();
            }catch(Exception e){}
            dlgProgress.setCanceledOnTouchOutside(true);
            dlgProgress.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); //항상 프로그레스바는 이렇게 표시해야한다.
            dlgProgress.setContentView(R.layout.progress_dialog);
        }catch(Exception e)
        {
            Log.d(TAG,e.toString());
        }
    }


    /**
     * Dismisses and drops the progress dialog if one exists; exceptions are swallowed, so callers
     * such as requestSignOut always go on to their next step.
     */
    public synchronized void hiddenProgressDialog() {
        try {
            // 프로그레스 다이얼로그가 떠 있다면 숨긴다.
            if (dlgProgress!=null)
            {
                dlgProgress.dismiss();
                dlgProgress=null;
            }
        }catch(Exception e)
        {
        }
    }

    /**
     * Must run before setContentView, because Android rejects window feature requests once content
     * has been added; onCreate calls it first for that reason. A failure is only logged and the
     * title bar stays.
     */
    public synchronized void clearTitleBar()
    {
        try {
            this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }catch(Exception e)
        {
            Log.i(TAG,">clearTitleBar : error : "+e.toString());
        }
    }


    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        clearTitleBar();
        setContentView(R.layout.drive_test);

        try {
            ivGoogleBackupBackground = findViewById(R.id.ivGoogleBackupBackground);

            ibFirstGoogleBackup = findViewById(R.id.ibFirstGoogleBackup);

            tvTitle = findViewById(R.id.tvTitle);

            lvFileList = findViewById(R.id.lvFileList);

            // On a fresh instance the adapter is null, so this branch installs the adapter over
            // arCompanyList together with the paging scroll listener; the else branch only
            // refreshes.
            if (adapter ==null){

                adapter = new DriveFileListAdapter(this, R.id.lvSubCompany, arCompanyList);

                lvFileList.setAdapter(adapter);

                lvFileList.setOnScrollListener(new AbsListView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(AbsListView view, int scrollState) {
                    }
                    @Override
                    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                        // True whenever the last item is on screen, which also holds when all rows
                        // fit without scrolling.
                        if (firstVisibleItem + visibleItemCount == totalItemCount) {

                            // 현재위치가 최대 스크롤되었다면

                            Log.v(TAG, "IN, totalItemCount = " + totalItemCount);

                            if (arDdayInfo == null) {
                                return;
                            }

                            // The end equals the total once every file has been rendered, so no
                            // further page is added.
                            if (iResultEnd == arDdayInfo.size()) {
                                return;
                            }

                            // Picks the next start: the total when fewer than 5 files lie past the
                            // old start, 0 on the first page, and otherwise the previous end so
                            // pages join without gaps or repeats. Example with 30 files after the
                            // first load (start 0, end 15): 0 + 5 < 30, so the start becomes 15.
                            if ((iResultStart + 5) >= arDdayInfo.size()) {
                                // 새로 데이터를 추가해서 바텀의 위치가 변경되었다면
                                iResultStart = arDdayInfo.size();
                            } else {
                                if (iResultStart == -5) {
                                    // 최초 접근
                                    iResultStart = 0;
                                } else {
                                    // 스크롤링 - 이전 끝에서 이어서 추가
                                    iResultStart = iResultEnd;
                                }
                            }

                            // Steps of 5 that end within 5 of the total snap to the total. For
                            // example, an end of 27 with 30 files becomes 30, not 32.
                            if ((iResultEnd + 5) >= arDdayInfo.size()) {
                                iResultEnd = arDdayInfo.size();
                            } else {
                                // 5페이지씩 추가본
                                iResultEnd = iResultEnd + 5;
                            }
                            // Continuing the example, the end moves from 15 to 20, so outputResult
                            // appends rows 15 to 19; the next time the bottom is reached the
                            // window becomes [20, 25).
                            outputResult();
                        }
                    }
                });


            }else{
                adapter.notifyDataSetChanged();
            }

            // The backup-list and backup buttons fall back to requestSignIn when no Drive service
            // exists yet.
            findViewById(R.id.btnBackupList).setOnClickListener((View v) -> backupFileList());

            findViewById(R.id.btnGoogleBackup).setOnClickListener((View v) -> googleBackup());

            findViewById(R.id.logout_btn).setOnClickListener((View v) -> requestSignOut());

            // Tapping the background image closes the screen.
            findViewById(R.id.ivGoogleBackupBackground).setOnClickListener((View v) -> finishActivity());

            findViewById(R.id.ibFirstGoogleBackup).setOnClickListener((View v) -> googleBackup());

            // Authenticate the user. For most apps, this should be done when the user performs an
            // action that requires Drive access rather than in onCreate.
            requestSignIn();

        }catch(Exception e)
        {
            // Any failure while finding views or wiring listeners closes the activity.
            finish();
        }

    }

    /**
     * Appends row views for indices iResultStart to iResultEnd - 1 to arCompanyList. The end is
     * first clamped to the file count, then stretched to 15 rows past the saved scroll position,
     * so a list rebuilt after a restore or delete can scroll back. Example: 30 files, end 15,
     * saved position 20; since 20 > 0 the end becomes 35 and is clamped to 30, so all rows are
     * rendered. Any exception finishes the activity.
     */
    public synchronized void outputResult() {

        Log.i(TAG,">outputResult : 백업파일들의 목록들을 출력해준다  ");

        try
        {
            if (arDdayInfo==null)
            {
                return;
            }

            if (iResultEnd > arDdayInfo.size()) {
                iResultEnd = arDdayInfo.size();
            }

            if (iLvScrollPosition > (iResultEnd-15))
            {
                iResultEnd = iLvScrollPosition + 15;
                if (iResultEnd >= arDdayInfo.size())
                {
                    iResultEnd = arDdayInfo.size();
                }
            }

            int iLcMax = iResultEnd;
            for (int i = iResultStart; i < iLcMax; i++) {
                View oGetUnitView = this.outputDrivefileUnit(i);

                arCompanyList.add(oGetUnitView);
                // After the very last file a blank filler row is appended to give space below the
                // final entry; this happens only when that last index falls inside the rendered
                // window.
                if (i==(arDdayInfo.size()-1))
                {
                    // 업체 목록의 마지막일경우에는 보충 세로패널을 충분히 그려줌
                    oGetUnitView = getLayoutInflater().inflate(R.layout.unit_blank_info, null);
                    arCompanyList.add(oGetUnitView);
                }

                // The adapter is notified once for each appended row.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        }catch(Exception e)
        {
            finish();
        }
    }

    /**
     * Builds one row view for arDdayInfo[iUseRow], with a timestamp title, the raw file name and
     * touch handlers for restore and delete. It returns null when no list is loaded, and on an
     * exception it shows an alert and returns null.
     */
    public synchronized View outputDrivefileUnit(int iUseRow) {

        Log.i(TAG,">outputDrivefileUnit : 구글드라이브의 파일 목록들을 출력해준다  ");

        if (arDdayInfo == null)
        {
            return null;
        }

        try
        {
            FileItem hmUnit = arDdayInfo.get(iUseRow);
            Log.i(TAG,">outputDrivefileUnit : 메뉴를 하나씩 추가해준다 ");

            //업체명을 화면에 출력하도록 한다.
            View sTableRowUnit = getLayoutInflater().inflate(R.layout.unit_drive_file, null);
            LinearLayout llListOneUnit = sTableRowUnit.findViewById(R.id.llListOneUnit);

            // The row index is stored on the row layout as a string tag.
            String sUnitTag = iUseRow+"";
            llListOneUnit.setTag(sUnitTag);
            llListOneUnit.setBackgroundColor(Color.parseColor("#ffffff"));
            // Gives the row pressed feedback: green on touch-down, back to white on cancel or
            // release. A release also saves the scroll position and opens the restore confirmation
            // for this row's file. Returning true consumes the gesture, so the release is
            // delivered to this listener.
            llListOneUnit.setOnTouchListener(new View.OnTouchListener()
            {
                @Override
                public boolean onTouch(View v, MotionEvent event)
                {
                    try
                    {
                        Log.i(TAG, ">onTouch : 터치 이벤트를 처리하기 시작한다." );

                        if(event.getAction() == MotionEvent.ACTION_DOWN)
                        {
                            v.setBackgroundColor(Color.parseColor("#FF99FF99"));
                        }

                        if(event.getAction() == MotionEvent.ACTION_CANCEL )
                        {
                            v.setBackgroundColor(Color.parseColor("#ffffff"));
                        }

                        if(event.getAction() == MotionEvent.ACTION_UP)
                        {
                            v.setBackgroundColor(Color.parseColor("#ffffff"));
                            saveListViewPosition();
                            restoreSelectedFile(hmUnit.getFileId());
                        }
                    }
                    catch(Exception e)
                    {
                        Log.i(TAG, ">onTouch error : "+e.toString() );
                    }
                    return true;
                }
            });

            ImageView iv_restore = sTableRowUnit.findViewById(R.id.ibUnDdayRestore);
            // Releasing on the restore icon does the same as releasing on the row, without the
            // colour feedback; the down and cancel branches do nothing.
            iv_restore.setOnTouchListener(new View.OnTouchListener()
            {
                @Override
                public boolean onTouch(View v, MotionEvent event)
                {
                    try{
                        if(event.getAction() == MotionEvent.ACTION_DOWN)
                        {
                        }
                        if(event.getAction() == MotionEvent.ACTION_CANCEL )
                        {
                        }

                        if(event.getAction() == MotionEvent.ACTION_UP)
                        {
                            saveListViewPosition();
                            restoreSelectedFile(hmUnit.getFileId());
                        }
                    }catch(Exception e){}
                    return true;
                }
            });

            ImageView iv_delete = sTableRowUnit.findViewById(R.id.ibUnDdayDelete);
            // Releasing on the delete icon saves the scroll position and opens the delete
            // confirmation for this row's file.
            iv_delete.setOnTouchListener(new View.OnTouchListener()
            {
                @Override
                public boolean onTouch(View v, MotionEvent event)
                {
                    try{
                        if(event.getAction() == MotionEvent.ACTION_DOWN)
                        {
                        }
                        if(event.getAction() == MotionEvent.ACTION_CANCEL )
                        {
                        }

                        if(event.getAction() == MotionEvent.ACTION_UP)
                        {
                            saveListViewPosition();
                            deleteSelectedFile(hmUnit.getFileId());

                        }
                    }catch(Exception e){}
                    return true;
                }
            });

            String sTime = "";
            String hms = "";
            // Strips the fixed prefix, the parentheses and the extension to recover the 14-digit
            // stamp that googleBackup writes. For a name of the form yzDesserts(YYYYMMDDhhmmss).db
            // the title becomes "YYYY-MM-DD hh:mm:ss"; any other length keeps the stripped text as
            // the title.
            String sYmdHms = hmUnit.getFileName().replaceAll("yzDesserts","").replaceAll("\\(","").replaceAll("\\)","").replaceAll(".db","");
            if(sYmdHms.length() == 14)
            {
                sTime = sYmdHms.substring(0,4) + "-" + sYmdHms.substring(4,6);
                sTime = sTime + "-" + sYmdHms.substring(6,8);
            }
            if(sYmdHms.length() == 14)
            {
                hms = sYmdHms.substring(8,10) + ":" + sYmdHms.substring(10,12);
                hms = hms + ":" + sYmdHms.substring(12,14);
            }

            String ctTitle = sYmdHms;
            if(sYmdHms.length() == 14)
            {
                ctTitle = sTime + " " + hms;
            }

            TextView ivMenuTitle = sTableRowUnit.findViewById(R.id.tvYmdHms);
            ivMenuTitle.setText(ctTitle);
            ivMenuTitle.setTextColor(Color.parseColor("#111111"));
            // Fake bold is OR-ed into the existing paint flags, so the other flags are kept.
            ivMenuTitle.setPaintFlags(ivMenuTitle.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);

            TextView ivMenuInfo = sTableRowUnit.findViewById(R.id.tvSourceInfo);
            // The second line shows the full Drive file name in grey under the formatted title.
            ivMenuInfo.setText(""+hmUnit.getFileName());
            ivMenuInfo.setTextColor(Color.parseColor("#999999"));

            return sTableRowUnit;
        }
        catch (Exception e)
        {
            alertCommonMsg("한건 리턴하는 부분의 에러가 발생했어요 ");
            return null;
        }
    }


    /**
     * Records the first visible position before a dialog may trigger a list rebuild; if reading it
     * fails, the activity is finished.
     */
    public synchronized void saveListViewPosition()
    {
        try {
            iLvScrollPosition = lvFileList.getFirstVisiblePosition();
        }catch(Exception E){
            finish();
        }
    }

    /**
     * Refreshes the adapter, then uses post to check and select the saved position on a later pass
     * of the UI thread, after the list has laid out, so the list scrolls back there. The position
     * is also handed to the adapter, which only stores it.
     */
    public synchronized void applyListViewPosition()
    {
        try {
            adapter.notifyDataSetChanged();

            lvFileList.clearFocus();
            lvFileList.requestFocusFromTouch();
            lvFileList.post(new Runnable()
            {
                @Override
                public void run()
                {
                    try {
                        if (lvFileList != null)
                        {
                            lvFileList.setItemChecked(iLvScrollPosition, true);
                            lvFileList.setSelection(iLvScrollPosition);
                        }
                    }catch(Exception e){}
                }
            });

            lvFileList.requestFocus();
            adapter.setSelectedItem(iLvScrollPosition);

        }catch(Exception e){
        }
    }



    /**
     * Resets paging after a new file list arrives. It shows the first-backup button when there are
     * no backups, clears all row views, and computes and renders a first window of up to 15 rows.
     * Example: 8 files gives [0, 8), and 40 files gives [0, 15). Any exception finishes the
     * activity.
     */
    public synchronized void UIResultInitApply() {

        try {

            if (arDdayInfo == null) {
                ibFirstGoogleBackup.setVisibility(View.VISIBLE);
            }else{
                if (arDdayInfo.size() ==0)
                {
                    ibFirstGoogleBackup.setVisibility(View.VISIBLE);
                }else{
                    ibFirstGoogleBackup.setVisibility(View.INVISIBLE);
                }
            }

            iResultStart = -5;
            iResultEnd = 5;
            arCompanyList.clear();


            if (arDdayInfo != null)
            {
                if (iResultStart < 0 || iResultEnd != arDdayInfo.size()) {

                    // With no files 0 >= 0 holds, so the start becomes 0, the end becomes 0, and
                    // outputResult renders nothing.
                    if ((iResultStart + 5) >= arDdayInfo.size()) {
                        // 새로 데이터를 추가해서 바텀의 위치가 변경되었다면
                        iResultStart = arDdayInfo.size();
                    } else {
                        if (iResultStart == -5) {
                            // 최초 접근
                            iResultStart = 0;
                        } else {
                            // 스크롤링 - 이전 끝에서 이어서 추가
                            iResultStart = iResultEnd;
                        }
                    }

                    if ((iResultEnd + 5) >= arDdayInfo.size()) {
                        iResultEnd = arDdayInfo.size();
                    } else {
                        iResultEnd = iResultEnd + 10;
                    }

                    outputResult();
                }
            }

            // Once onCreate has run the adapter exists and only a refresh is needed; otherwise the
            // adapter and a scroll listener identical to the one in onCreate are installed here.
            if (adapter == null) {

                adapter = new DriveFileListAdapter(this, R.id.lvSubCompany, arCompanyList);

                lvFileList.setAdapter(adapter);

                lvFileList.setOnScrollListener(new AbsListView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(AbsListView view, int scrollState) {
                    }

                    @Override
                    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                        if (firstVisibleItem + visibleItemCount == totalItemCount) {

                            // 현재위치가 최대 스크롤되었다면

                            Log.v(TAG, "IN, totalItemCount = " + totalItemCount);

                            if (arDdayInfo == null) {
                                return;
                            }

                            if (iResultEnd == arDdayInfo.size()) {
                                return;
                            }

                            if ((iResultStart + 5) >= arDdayInfo.size()) {
                                // 새로 데이터를 추가해서 바텀의 위치가 변경되었다면
                                iResultStart = arDdayInfo.size();
                            } else {
                                if (iResultStart == -5) {
                                    // 최초 접근
                                    iResultStart = 0;
                                } else {
                                    // 스크롤링 - 이전 끝에서 이어서 추가
                                    iResultStart = iResultEnd;
                                }
                            }

                            if ((iResultEnd + 5) >= arDdayInfo.size()) {
                                iResultEnd = arDdayInfo.size();
                            } else {
                                // 5페이지씩 추가본
                                iResultEnd = iResultEnd + 5;
                            }
                            outputResult();
                        }
                    }
                });
            } else {
                adapter.notifyDataSetChanged();
            }

        }catch(Exception e)
        {
            finish();
        }
    }

    /**
     * Only a successful sign-in that carries data reaches handleSignInResult. After a cancelled
     * sign-in there is still no Drive service, so the backup buttons start sign-in again.
     * Exceptions are logged, and the superclass is called in every case.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultData) {

        try{
            switch (requestCode) {
                case REQUEST_CODE_SIGN_IN:
                    if (resultCode == Activity.RESULT_OK && resultData != null) {
                        handleSignInResult(resultData);
                    }
                    break;

                case REQUEST_CODE_OPEN_DOCUMENT:
                    if (resultCode == Activity.RESULT_OK && resultData != null) {
                        resultData.getData();
                    }
                    break;
            }
        }catch(Exception e){Log.d(TAG,"onActivityResult 에러발생 : "+e.toString());}

        super.onActivityResult(requestCode, resultCode, resultData);
    }


    /**
     * Starts a sign-in activity using {@link #REQUEST_CODE_SIGN_IN}.
     */
    private void requestSignIn() {
        // Requests the email and the DRIVE_FILE scope, which limits Drive access to files this app
        // creates or opens; the result arrives in onActivityResult under REQUEST_CODE_SIGN_IN.
        Log.d(TAG, "requestSignIn 시작 ");

        try{

            Log.d(TAG, "Requesting sign-in 성공 ");

            GoogleSignInOptions signInOptions =
                new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .requestEmail()
                        .requestScopes(new Scope(DriveScopes.DRIVE_FILE))
                        .build();

            GoogleSignInClient client = GoogleSignIn.getClient(this, signInOptions);

            startActivityForResult(client.getSignInIntent(), REQUEST_CODE_SIGN_IN);
        }catch(Exception e)
        {
            Log.d(TAG,"Requesting sign-in 에러발생 : "+e.toString());
        }


    }

    private void finishActivity()
    {
        finish();
    }

    /**
     * Signs out through the client kept at sign-in and closes the screen in every case: when
     * sign-out succeeds or fails, when no client exists, or when an exception is thrown. The
     * progress dialog is dismissed first.
     */
    private void requestSignOut() {
        Log.d(TAG, "requestSignOut 시작 ");

        hiddenProgressDialog();

        try{

            if (mGoogleSignInClient!=null) {

                mGoogleSignInClient.signOut()
                        .addOnCompleteListener(this, new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(@NonNull Task<Void> task) {
                                if (task.isSuccessful()) {
                                    Log.d(TAG, "requestSignOut ; success");
                                    finish();
                                } else {
                                    Log.w(TAG, "requestSignOut ; failure", task.getException());
                                    finish();
                                }
                            }
                        });
            }else{

                Log.w(TAG, "requestSignOut ; 구글로그인이 안돼 있었어요 ");
                finish();
            }

        }catch(Exception e)
        {
            Log.w(TAG, "requestSignOut ; 예외로 바로 종료해준다 : "+e.toString());
            finish();
        }


    }


    /**
     * Handles the {@code result} of a completed sign-in activity initiated from {@link
     * #requestSignIn()}.
     */
    private void handleSignInResult(Intent result) {

        // On success it builds an OAuth2 credential for the signed-in account with the DRIVE_FILE
        // scope and a Drive client over the Android HTTP transport with Gson. It wraps that client
        // in DriveServiceHelper, keeps a sign-in client for sign-out, then loads the backup list.
        // The listeners run later, so the log after them only means the task was registered.
        Log.d(TAG, "handleSignInResult START");

        try
        {
            GoogleSignIn.getSignedInAccountFromIntent(result)
                    .addOnSuccessListener(googleAccount -> {
                        Log.d(TAG, "Signed in as " + googleAccount.getEmail());

                        // Use the authenticated account to sign in to the Drive service.
                        GoogleAccountCredential credential =
                                GoogleAccountCredential.usingOAuth2(
                                        this, Collections.singleton(DriveScopes.DRIVE_FILE));
                        credential.setSelectedAccount(googleAccount.getAccount());
                        Drive googleDriveService =
                                new Drive.Builder(
                                        AndroidHttp.newCompatibleTransport(),
                                        new GsonFactory(),
                                        credential)
                                        .setApplicationName("Drive API Migration")
                                        .setRootUrl(System.getProperty("drive.root.url", Drive.DEFAULT_ROOT_URL))
                                        .build();

                        // Its instantiation is required before handling any onClick actions.
                        mDriveServiceHelper = new DriveServiceHelper(googleDriveService);
                        mDriveServiceHelper.setActivityPointer(this);

                        // Uses the same options as requestSignIn; requestSignOut only signs out
                        // once this field is set.
                        mGoogleSignInClient = GoogleSignIn.getClient(this, new GoogleSignInOptions.Builder(
                                GoogleSignInOptions.DEFAULT_SIGN_IN)
                                .requestEmail()
                                .requestScopes(new Scope(DriveScopes.DRIVE_FILE))
                                .build());

                            // Get a list of files and turn the UI on.
                            backupFileList();

                    })
                    .addOnFailureListener(exception -> {
                        Log.e(TAG, "Unable to sign in.", exception);
                    });

            Log.d(TAG, "handleSignInResult 성공 ");
        }catch(Exception E)
        {
            Log.d(TAG, "handleSignInResult 에러 : "+E.toString());
        }
    }

    /**
     * Shows a one-button alert with the shared alert style; OK just closes it.
     */
    public synchronized void alertCommonMsg(String sMsg )
    {
        StringBuffer buf=new StringBuffer().append(sMsg);
        AlertDialog.Builder alert = new AlertDialog.Builder(this,R.style.CustomAlertDialog);
        alert.setIcon(R.drawable.icon_alert_img)
                .setTitle(R.string.alert_title)
                .setMessage(buf.toString())
                .setPositiveButton(R.string.button_ok, new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                    }
                })
                .show();

    }


    /**
     * Non-null only after a successful sign-in; each Drive action checks it and starts sign-in
     * instead while it is null.
     */
    private DriveServiceHelper mDriveServiceHelper;
    /**
     * Set by setReadWriteMode and cleared by setReadOnlyMode, which runs on each list refresh.
     */
    private String mOpenFileId;

    /**
     * Backup names begin with this prefix: googleBackup writes it, backupFileList keeps only Drive
     * files whose names contain it, and outputDrivefileUnit strips it to recover the timestamp.
     */
    private static final String sLcDriveFileName = "yzDesserts";
    private static final String sLcDriveFolderName = "EvbeliaDesserts";
    /**
     * Local file name that restoreSelectedFile downloads the chosen backup to inside the private
     * directory; dbRestore reads a file of the same name.
     */
    private static final String sLcDatabaseName = "yzDesserts.db";


    /**
     * "Y" from the moment a restore is confirmed until the next successful list refresh, which
     * clears it and shows the completion dialog that closes the screen.
     */
    String sLcRestoreCompleted = "N";

    /**
     * 구글드라이브 백업 파일 한 건의 정보.
     */
    public final class FileItem
    {
        private String file_id;
        private String file_name;
        private String enter_date;
        private String enter_hms;

        /**
         * backupFileList passes empty strings for the date and time; the row title is derived from
         * the file name instead.
         */
        FileItem(String file_id, String file_name, String enter_date, String enter_hms) {
            this.file_id = file_id;
            this.file_name = file_name;
            this.enter_date = enter_date;
            this.enter_hms = enter_hms;
        }

        public String getFileId() {
            return file_id;
        }
        public String getFileName() {
            return file_name;
        }
        public String getEnterDate() {
            return enter_date;
        }
        public String getEnterHms() {
            return enter_hms;
        }
    }


    /*
    메뉴 UNIT 에 대한 기본 아답터
     */
    private class DriveFileListAdapter extends ArrayAdapter<View>
    {
        /**
         * The same list object as arCompanyList, so rows appended there appear after
         * notifyDataSetChanged.
         */
        private ArrayList<View> items;
        private int selectedItem = 0;

        public DriveFileListAdapter(Context context, int textViewResourceId, ArrayList<View> objects)
        {
            super(context, textViewResourceId, objects);
            this.items = objects;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            // Returns the prebuilt view for the position instead of inflating or recycling one;
            // convertView is used only as a fallback when the lookup throws, such as for an
            // out-of-range position.
            try
            {
                return items.get(position);
            }
            catch (Exception e)
            {
                Log.i(TAG, ">onTouch error : "+e.toString() );
                return convertView;
            }
        }

        public void setSelectedItem(int selectedItem)
        {
            // Only stores the index; getView does not read it.
            this.selectedItem = selectedItem;
        }
    }


    /**
     * Queries Drive, rebuilds arDdayInfo from files whose names contain the backup prefix, resets
     * paging and redraws the list. Without a Drive service it starts sign-in, and the success path
     * of sign-in calls this method again. An existing list is cleared in place, and
     * UIResultInitApply then drops the row views built from the old entries.
     */
    private void backupFileList() {

        try
        {
            if (mDriveServiceHelper != null)
            {
                Log.d(TAG, "Querying for files.");

                showProgressDialog("");

                MyAppInfo mai = new MyAppInfo();

                mDriveServiceHelper.queryFiles("")
                    .addOnSuccessListener(fileList -> {

                        // A null result leaves the previous list and screen as they were.
                        if (fileList != null)
                        {
                            if (arDdayInfo != null)
                            {
                                arDdayInfo.clear();
                            }else{
                                arDdayInfo = new ArrayList();
                            }

                            // Entries keep the order in which the query returned them; no sorting
                            // is done here.
                            for (com.google.api.services.drive.model.File file : fileList.getFiles())
                            {
                                if (file.getName().indexOf(sLcDriveFileName)>-1){

                                    String ymd = "";
                                    String hms = "";

                                    // 데이터베이스 파일명이 있다면, 각 항목의 데이터를 세팅한다
                                    // 도출된 데이터를 ListView의 Item으로 추가
                                    FileItem ddayInfo = new FileItem(file.getId(), file.getName(), ymd, hms);
                                    arDdayInfo.add(ddayInfo);
                                }
                            }

                            // 히스토리 내역들을 뿌려준다
                            UIResultInitApply();

                            setReadOnlyMode();

                            // Only a refresh that follows a confirmed restore shows this dialog,
                            // and its OK button closes the activity.
                            if(sLcRestoreCompleted.equals("Y"))
                            {
                                // Cleared before the dialog is shown, so later refreshes do not
                                // repeat it.
                                sLcRestoreCompleted = "";

                                String sCtMsg = getResources().getString(R.string.ct_google_br_restoration_cmpt);

                                StringBuffer buf=new StringBuffer().append(sCtMsg);
                                AlertDialog.Builder alert = new AlertDialog.Builder(this,R.style.CustomAlertDialog);
                                alert.setIcon(R.drawable.icon_alert_img)
                                        .setTitle(R.string.drive_restoration_complete)
                                        .setMessage(buf.toString())
                                        .setPositiveButton(R.string.button_ok, new DialogInterface.OnClickListener()
                                        {
                                            public void onClick(DialogInterface dialog, int whichButton)
                                            {
                                                finish();
                                            }
                                        })
                                        .show();
                            }
                        }
                    })
                    .addOnFailureListener(exception -> Log.e(TAG, "Unable to query files.", exception));
            }else
            {
                requestSignIn();
            }
        }
        catch(Exception e)
        {
            Log.d(TAG,"백업파일의 목록을 뿌려준다 ; 에러 발생 : "+e.toString());
        }


    }


    /*
    로컬 백업 파일로 db 를 복원해준다
     */
    public void dbRestore() {

        // Copies the downloaded yzDesserts.db from the private directory over the live database
        // file in one channel transfer; opening the output stream truncates the live file first.
        // Try-with-resources closes both streams. A missing backup file or an I/O error shows a
        // failure toast, and a directory that cannot be found or created shows an alert instead.
        try {

            MyAppInfo mai = new MyAppInfo();

            try {

                String destDir = getApplicationContext().getDir(mai.getSShortCutKey(), Context.MODE_PRIVATE).getPath();
                File backupDir = new File(destDir);
                if (backupDir.exists() || backupDir.mkdirs()) {

                    // getSShortCutKey() names the private directory of the downloaded backup; the live
                    // database is the one getDatabasePath() gives, in the app's own data folder.
                    File currentDB = getDatabasePath("evbelia_desserts_maindatabase.db");

                    File backupDB = new File(backupDir, "yzDesserts.db");

                    try (FileInputStream fis = new FileInputStream(backupDB);
                         FileOutputStream fos = new FileOutputStream(currentDB)) {
                        FileChannel src = fis.getChannel();
                        FileChannel dst = fos.getChannel();
                        // transferFrom copies up to src.size() bytes, starting at position 0 of
                        // the destination.
                        dst.transferFrom(src, 0, src.size());
                    }
                    Toast.makeText(this, "Success restore", Toast.LENGTH_SHORT).show();
                } else {
                    alertCommonMsg("Fail restore");
                }
            } catch (Exception ea) {
                Toast.makeText(this, "Fail restore", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e2) {}
    }


    /*
    클라우드로 db 를 백업해준다
     */
    private void googleBackup() {

        // Uploads the live database under a name stamped with the current time, then refreshes the
        // list. A name has the form yzDesserts(YYYYMMDDhhmmss).db, the 14-digit form that
        // outputDrivefileUnit turns back into a readable title. Without a Drive service it starts
        // sign-in instead.
        showProgressDialog("");

        try
        {

            if (mDriveServiceHelper != null) {
                Log.d(TAG, "Querying for files.");


                File currentDB = getDatabasePath("evbelia_desserts_maindatabase.db");
                // SimpleDateFormat uses the device's default time zone, so the stamp is local
                // time; the fixed-width pattern always yields 14 digits, which the title parsing
                // relies on.
                String sYmdHms = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());

                mDriveServiceHelper.uploadMultipart(sLcDriveFileName+"("+sYmdHms+").db", currentDB.getAbsolutePath(), "application/x-sqlite3");
                backupFileList();
            } else {
                requestSignIn();
            }
        }catch(Exception e)
        {
            Log.d(TAG,"구글백업을 해준다 ; 에러 발생 : "+e.toString());
        }
    }


    /**
     * Retrieves the title and content of a file and updates the UI.
     */
    private void readFile(String fileId) {

            // Reads a file's name and content through the helper; on success it shows the name as
            // the title and switches to read-write mode for that file id. Failures are logged, and
            // an exception finishes the activity.
            try {
                if (mDriveServiceHelper != null) {
                    Log.d(TAG, "Reading file " + fileId);

                    mDriveServiceHelper.readFile(fileId)
                            .addOnSuccessListener(nameAndContent -> {
                                String name = nameAndContent.first;
                                String content = nameAndContent.second;

                                tvTitle.setText(name);
                                setReadWriteMode(fileId);
                            })
                            .addOnFailureListener(exception ->
                                    Log.e(TAG, "Couldn't read file.", exception));
                }
            }catch(Exception e)
            {
                finish();
            }
    }

    /**
     * Updates the UI to read-only mode.
     */
    private void setReadOnlyMode() {

        // Disables the title and forgets the open file id; backupFileList calls this after each
        // refresh.
        try
        {
            tvTitle.setEnabled(false);
            mOpenFileId = null;
        }catch(Exception e)
        {
            finish();
        }
    }

    /**
     * Updates the UI to read/write mode on the document identified by {@code fileId}.
     */
    private void setReadWriteMode(String fileId) {
        tvTitle.setEnabled(true);
        mOpenFileId = fileId;
    }


    /*
    클라우드에 백업해둔 백업 내역을 삭제한다
     */
    private void deleteSelectedFile(final String parmFileId) {

        // Asks for confirmation, then has the helper delete the file with the given id and
        // refreshes the list; Cancel does nothing. Without a Drive service, OK starts sign-in
        // instead.
        try
        {
            AlertDialog.Builder alert = new AlertDialog.Builder(this,R.style.CustomAlertDialog);
            alert.setIcon(R.drawable.icon_alert_img)
                    .setTitle(R.string.title_delete)
                    .setMessage(R.string.history_delete)
                    .setPositiveButton(R.string.button_ok, new DialogInterface.OnClickListener()
                    {
                        public void onClick(DialogInterface dialog, int whichButton)
                        {

                            try {
                                if (mDriveServiceHelper != null) {
                                    Log.d(TAG, "deleting for files.");

                                    showProgressDialog("");

                                    MyAppInfo mai = new MyAppInfo();
                                    mDriveServiceHelper.deleteFile(parmFileId);

                                    backupFileList();

                                } else {
                                    requestSignIn();
                                }
                            }catch(Exception e)
                            {
                                Log.d(TAG,"선택된 파일을 삭제해준다 ; 에러 발생 : "+e.toString());
                            }
                        }
                    })
                    .setNegativeButton(R.string.button_cancel, new DialogInterface.OnClickListener()
                    {
                        public void onClick(DialogInterface dialog, int whichButton)
                        {
                        }
                    })
                    .show();

        }catch(Exception e)
        {
            finish();
        }
    }


    /*
    선택한 데이터로 DB 를 복원한다
     */
    private void restoreSelectedFile(final String parmFileId) {

        // Asks for confirmation, then downloads the chosen backup to yzDesserts.db in the private
        // directory and refreshes the list. Cancel does nothing.
        try
        {
            String sCtMsg = getResources().getString(R.string.ct_google_br_want_restore) ;

            StringBuffer buf = new StringBuffer().append(sCtMsg);
            AlertDialog.Builder alert = new AlertDialog.Builder(this, R.style.CustomAlertDialog);
            alert.setIcon(R.drawable.icon_alert_img)
                    .setTitle(R.string.title_restore)
                    .setMessage(buf.toString())
                    .setPositiveButton(R.string.button_ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {

                            try {
                                if (mDriveServiceHelper != null) {
                                    Log.d(TAG, "restore for files.");

                                    // Set before the download and refresh, so the refresh that
                                    // follows shows the completion dialog and closes the screen.
                                    sLcRestoreCompleted = "Y";

                                    showProgressDialog("");

                                    MyAppInfo mai = new MyAppInfo();

                                    String TMP_FILE = "";

                                    try {
                                        String destDir = getApplicationContext().getDir(mai.getSShortCutKey(), Context.MODE_PRIVATE).getPath();
                                        File backupDir = new File(destDir);
                                        if (backupDir.exists() || backupDir.mkdirs()) {
                                            TMP_FILE = new File(backupDir, sLcDatabaseName).getAbsolutePath();
                                        } else {
                                            Log.w(TAG, "Couldn't make dir " + backupDir);
                                        }
                                    } catch (Exception e) {
                                    }
                                    mDriveServiceHelper.downloadFile(parmFileId, TMP_FILE);
                                    backupFileList();

                                } else {
                                    requestSignIn();
                                }
                            } catch (Exception e) {
                                Log.d(TAG, "선택된 파일을 복원해준다 ; 에러 발생 : " + e.toString());
                            }
                        }
                    })
                    .setNegativeButton(R.string.button_cancel, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                        }
                    })
                    .show();
        }catch(Exception e)
        {
            finish();
        }
    }
}
