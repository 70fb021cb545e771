/*
 * Shows a back button and puts the Recentdata fragment into the container.
 */
package com.welronia.senddataanywhere;

import android.os.Bundle;

import com.welronia.senddataanywhere.Fragment.Recentdata;
import com.welronia.senddataanywhere.Utils.BaseActivity;

/**
 * History: the recent files, newest first.
 */
public class Listofdata extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listofdata);
        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());
        // After recreation the fragment manager restores Recentdata itself. Adding it only on
        // first creation avoids a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container, new Recentdata()).commit();
        }
    }
}
