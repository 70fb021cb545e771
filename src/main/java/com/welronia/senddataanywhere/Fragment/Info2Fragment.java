/*
 * Inflates the second info page through view binding, calls HelperSize.getheightandwidth with the
 * context, then passes the icon to HelperSize.setSize before returning the root view.
 */
package com.welronia.senddataanywhere.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.welronia.senddataanywhere.Utils.HelperSize;
import com.welronia.senddataanywhere.databinding.FragmentInfo2Binding;

public class Info2Fragment extends Fragment {

    FragmentInfo2Binding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Keeping the binding in a field lets the icon and the returned root come from one
        // inflation.
        binding = FragmentInfo2Binding.inflate(inflater, container, false);
        HelperSize.getheightandwidth(getContext());
        HelperSize.setSize(binding.icon, 800, 800, true);

        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

}
