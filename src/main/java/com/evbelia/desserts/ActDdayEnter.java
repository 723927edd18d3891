/*
 * Takes a note's title and text and stores them as one MEMO row through RecentManager, then closes
 * the screen. onCreate connects the two fields and the save button, and may fill in the title from
 * the intent. onClick checks the title, then writes the row. The note text goes in the column that
 * other rows use for a URL.
 */
package com.evbelia.desserts;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.evbelia.desserts.recents.RecentManager;
import com.util.StringUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The note entry screen: a title and a text, saved as one MEMO row of the recents list.
 */
public class ActDdayEnter extends Activity implements View.OnClickListener {

    EditText etDdayEnterTitle;
    EditText etDdayEnterContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dday_enter);
        etDdayEnterTitle = (EditText) findViewById(R.id.etDdayEnterTitle);
        etDdayEnterContent = (EditText) findViewById(R.id.etDdayEnterContent);
        findViewById(R.id.btnDdayEnterSave).setOnClickListener(this);

        // A non-empty memo_enter_title extra fills in the title field; the text field is left as
        // the layout sets it.
        String sTitle = StringUtil.Nvl(getIntent().getStringExtra("memo_enter_title"));
        if (!sTitle.equals("")) {
            etDdayEnterTitle.setText(sTitle);
        }
    }

    // Saves the note and closes; an empty title saves nothing.
    public synchronized void onClick(View v) {
        String sTitle = etDdayEnterTitle.getText().toString().trim();
        if (sTitle.equals("")) {
            Toast.makeText(this, R.string.memo_title_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        // The millisecond clock becomes the row's enter time, which is its key and the value
        // ActDdayDetail later looks up. Any count longer than 13 digits is cut to its first 13.
        String sEnterTime = "" + System.currentTimeMillis();
        if (sEnterTime.length() > 13) {
            sEnterTime = sEnterTime.substring(0, 13);
        }
        // Thumbnail, video id and addinfo8 stay empty, and the untrimmed text goes in addinfo5.
        // The yyyyMMddHHmmss write time is what lists sort by, newest first.
        new RecentManager(this).addHistoryItem("MEMO", sEnterTime, "", "", sTitle,
                etDdayEnterContent.getText().toString(),
                new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()), "");
        finish();
    }
}
