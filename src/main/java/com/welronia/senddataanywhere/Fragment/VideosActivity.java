/*
 * Shows the device's videos in a three-column grid with name, duration and readable size, and lets
 * the user tick them for sending. GetAllVideosByFoldergetall builds a fresh list from the
 * MediaStore and stores it in videopatharray, which the VideosAdapter then wraps. Taps toggle a
 * row through selectImage and unselectImage, which record picks in PhotosActivity.listofimg, the
 * same static list the photo grid uses.
 */
package com.welronia.senddataanywhere.Fragment;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welronia.senddataanywhere.Adapter.VideosAdapter;
import com.welronia.senddataanywhere.Model.GalleryModel;
import com.welronia.senddataanywhere.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class VideosActivity extends Fragment {
    RecyclerView videorecycele;
    ArrayList<GalleryModel> videopatharray = new ArrayList<>();

    Button btn;
    VideosAdapter videosAdapter;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_videos_activity, container, false);
        videorecycele = view.findViewById(R.id.videorecycele);
        btn = view.findViewById(R.id.btn);

        // Must precede the adapter constructor below: the method reassigns videopatharray, and an
        // adapter built earlier would keep the old empty list.
        GetAllVideosByFoldergetall(getActivity());
        videosAdapter = new VideosAdapter(getActivity(), videopatharray);
        videorecycele.setLayoutManager(new GridLayoutManager(getActivity(), 3));

        videosAdapter.setOnItemClickListener(new VideosAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (videopatharray.get(position).isIsselected()) {
                    unselectImage(position);
                } else {
                    selectImage(position);
                }
            }
        });

        videorecycele.setAdapter(videosAdapter);


        return view;
    }

    public ArrayList<GalleryModel> GetAllVideosByFoldergetall(Context context) {
        // A new list per call means repeated loads never accumulate rows.
        videopatharray = new ArrayList<>();
        Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;

        String[] projection = {MediaStore.Video.VideoColumns.DATA, MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.SIZE, MediaStore.Video.Media.DATE_TAKEN, MediaStore.Video.Media.DURATION};
        Cursor cursor = context.getContentResolver().query(uri, projection, null,
                null, MediaStore.Video.Media.DATE_TAKEN + " DESC");

        try {
            // The result of moveToFirst is not checked; with no rows the first getString throws,
            // the exception is caught below and an empty list is returned.
            cursor.moveToFirst();
            do {
                GalleryModel item = new GalleryModel();
                item.setName(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME)));
                item.setPath(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)));
                // Seeds the tick from the shared selection so picks survive a rebuild of this
                // grid.
                item.setIsselected(PhotosActivity.listofimg.contains(item.getPath()));
                item.setDuration(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION)));
                item.setSize(getForamtedSize(cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE))));
                videopatharray.add(item);

            } while (cursor.moveToNext());

            List<GalleryModel> Actlist = new ArrayList<GalleryModel>();


            // Reverse the list order
            for (int loop = videopatharray.size() - 1; loop >= 0; loop--) {
                Actlist.add(videopatharray.get(loop));
            }

            // The cast holds because Actlist was created as an ArrayList.
            videopatharray = (ArrayList<GalleryModel>) Actlist;


        } catch (Exception e) {
            // If a read fails midway, the rows added so far stay in videopatharray in the query's
            // order, since the reversal is skipped.
            e.printStackTrace();
        } finally {
            // Closed also when an empty cursor makes the first read throw.
            if (cursor != null) cursor.close();
        }
        return videopatharray;
    }


    /**
     * Same unit choice as the formatter in Recentdata: 3221225472 bytes gives g equal to 3, so "3
     * GB", while 1023 bytes stays "1023 B".
     */
    private String getForamtedSize(long size) {
        String hrSize = null;

        double b = size;
        double k = size / 1024.0;
        double m = ((size / 1024.0) / 1024.0);
        double g = (((size / 1024.0) / 1024.0) / 1024.0);
        DecimalFormat dec = new DecimalFormat("#.##");

        if (g >= 1) {
            hrSize = dec.format(g).concat(" GB");
        } else if (m >= 1) {
            hrSize = dec.format(m).concat(" MB");
        } else if (k >= 1) {
            hrSize = dec.format(k).concat(" KB");
        } else {
            hrSize = dec.format(b).concat(" B");
        }
        return hrSize;
    }

    public void selectImage(int position) {

        // Only a path not yet in the shared list is added, so a double selection cannot create
        // duplicates.
        if (!PhotosActivity.listofimg.contains(videopatharray.get(position).getPath())) {
            videopatharray.get(position).setIsselected(true);
            // Index 0 puts the newest pick first, whether video or photo: [photo] becomes [video,
            // photo].
            PhotosActivity.listofimg.add(0, videopatharray.get(position).getPath());
            videosAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Removes the tapped video's path from the shared list and clears its tick, then redraws the
     * grid.
     */
    private void unselectImage(int position) {
        for (int i = 0; i < PhotosActivity.listofimg.size(); i++) {
            if (videopatharray.get(position).getPath() != null) {
                if (PhotosActivity.listofimg.get(i).equals(videopatharray.get(position).getPath())) {
                    videopatharray.get(position).setIsselected(false);
                    PhotosActivity.listofimg.remove(i);
                    videosAdapter.notifyDataSetChanged();
                }
            }
        }
    }
}
