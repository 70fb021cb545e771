/*
 * Makes a new fragment for each of the five tab positions. Only the visible tab's fragment is
 * resumed.
 */
package com.welronia.senddataanywhere.Adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.welronia.senddataanywhere.Fragment.ApkActivity;
import com.welronia.senddataanywhere.Fragment.AudioActivity;
import com.welronia.senddataanywhere.Fragment.ContactActivity;
import com.welronia.senddataanywhere.Fragment.PhotosActivity;
import com.welronia.senddataanywhere.Fragment.VideosActivity;

/**
 * The home screen's five tabs: 0 photo, 1 video, 2 audio, 3 apk, 4 document, the mapping that
 * MainActivity's tab buttons use.
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {

    public ViewPagerAdapter(FragmentManager fm) {
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the shown page reach the resumed state,
        // while the others stay started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new PhotosActivity();
            case 1:
                return new VideosActivity();
            case 2:
                return new AudioActivity();
            case 3:
                return new ApkActivity();
            // Any position other than 0 to 3 gives the document tab.
            default:
                return new ContactActivity();
        }
    }

    @Override
    public int getCount() {
        // This count has to match the cases of getItem.
        return 5;
    }
}
