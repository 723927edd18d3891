package com.evbelia.desserts;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The app's entry screen: it starts the start screen and ends.
 */
public class LauncherActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, ActStart.class));
        finish();
    }
}
