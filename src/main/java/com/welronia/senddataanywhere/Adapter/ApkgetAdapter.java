package com.welronia.senddataanywhere.Adapter;

import android.content.Context;

import com.welronia.senddataanywhere.Model.GalleryModel;

import java.util.ArrayList;

/**
 * The audioget rows for app files, with the file's path as the second line.
 */
public class ApkgetAdapter extends AudiogetAdapter {

    public ApkgetAdapter(Context context, ArrayList<GalleryModel> apklist) {
        super(context, apklist);
    }

    @Override
    String detail(GalleryModel model) {
        return model.getPath();
    }
}
