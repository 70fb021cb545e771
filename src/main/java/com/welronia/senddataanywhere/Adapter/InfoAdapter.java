/*
 * Supplies the pages of a ViewPager2 through FragmentStateAdapter, creating a new fragment each
 * time the pager asks for a position.
 */
package com.welronia.senddataanywhere.Adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.welronia.senddataanywhere.Fragment.Info1Fragment;
import com.welronia.senddataanywhere.Fragment.Info2Fragment;
import com.welronia.senddataanywhere.Fragment.InfoFragment;

public class InfoAdapter extends FragmentStateAdapter {
  public InfoAdapter(FragmentActivity fm) {
    super(fm);
  }

  @Override
  public Fragment createFragment(int position) {
    Fragment fragment;
    // Positions 1 and 2 get their own fragment types, and every other position falls to the else
    // branch, so positions 0 and 3 both show an InfoFragment.
    if (position == 1) {
      fragment = new Info1Fragment();
    } else if (position == 2) {
      fragment = new Info2Fragment();
    } else {
      fragment = new InfoFragment();
    }
    return fragment;
  }

  @Override
  public int getItemCount() {
    // Four pages are reported, so the pager only asks for positions 0 to 3.
    return 4;
  }
}
