/*
 * Inflates an info page through view binding, calls HelperSize.getheightandwidth with the context,
 * then hands the icon to HelperSize.setSize and returns the root view.
 */
package com.welronia.senddataanywhere.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.welronia.senddataanywhere.Utils.HelperSize;
import com.welronia.senddataanywhere.databinding.FragmentInfo1Binding;

public class Info1Fragment extends Fragment {

    FragmentInfo1Binding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Keeping the binding in a field lets the icon and the returned root come from one
        // inflation.
        binding = FragmentInfo1Binding.inflate(inflater, container, false);

        HelperSize.getheightandwidth(getContext());
        HelperSize.setSize(binding.icon, 867, 800, true);

        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

}
