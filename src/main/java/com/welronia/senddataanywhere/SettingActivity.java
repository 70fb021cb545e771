/*
 * Shows the settings layout: back acts like the system back key, and the language row sets
 * SpalshScreen.checkback to 1 before opening MainActivityNew with the isMain extra set to true,
 * leaving this screen on the back stack.
 */
package com.welronia.senddataanywhere;

import android.content.Intent;
import android.os.Bundle;

import com.welronia.senddataanywhere.Utils.BaseActivity;
import com.welronia.senddataanywhere.lang.MainActivityNew;

/**
 * Settings from the home screen's menu: the language picker, which then returns to Start.
 */
public class SettingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.language).setOnClickListener(v -> {
            SpalshScreen.checkback = 1;
            startActivity(new Intent(this, MainActivityNew.class).putExtra("isMain", true));
        });
    }
}
