package com.evbelia.desserts;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.evbelia.desserts.recents.RecentItem;
import com.evbelia.desserts.recents.RecentManager;

/**
 * The note screen: the title and text of the note whose enter time is the extra key_timestamp.
 */
public class ActDdayDetail extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dday_detail);

        RecentItem item = new RecentManager(this).getRecentItem(getIntent().getStringExtra("key_timestamp"));
        if (item != null) {
            ((TextView) findViewById(R.id.tvDdayDetailTitle)).setText(item.getSearchTitle());
            ((TextView) findViewById(R.id.tvDdayDetailContent)).setText(item.getAddinfo5());
        }
    }
}
