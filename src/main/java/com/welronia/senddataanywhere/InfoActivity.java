/*
 * Shows the InfoAdapter pages in a ViewPager2, with one next button that advances or leaves.
 */
package com.welronia.senddataanywhere;

import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager2.widget.ViewPager2;

import com.welronia.senddataanywhere.Adapter.InfoAdapter;
import com.welronia.senddataanywhere.Utils.BaseActivity;

/**
 * Onboarding: next moves one page on, and on the last page opens Start.
 */
public class InfoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);
        ViewPager2 pager = findViewById(R.id.infoPager);
        InfoAdapter infoAdapter = new InfoAdapter(this);
        pager.setAdapter(infoAdapter);

        findViewById(R.id.next).setOnClickListener(v -> {
            // With three pages, taps on pages 0 and 1 advance, and a tap on page 2 opens Start.
            if (pager.getCurrentItem() < infoAdapter.getItemCount() - 1) {
                pager.setCurrentItem(pager.getCurrentItem() + 1);
            } else {
                startActivity(new Intent(this, Start.class));
                // finish removes onboarding, so back from Start does not return here.
                finish();
            }
        });
    }
}
