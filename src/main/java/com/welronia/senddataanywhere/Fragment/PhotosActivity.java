/*
 * Shows the device's images in a three-column grid where the user ticks files to send.
 * onCreateView fills Photosget from the MediaStore via getAllImages and hands it to a
 * PhotogetAdapter, and a tap toggles the row through selectImage or unselectImage. Both keep the
 * row's flag in step with the static listofimg, which VideosActivity also edits, so photo and
 * video picks collect in one list and stay ticked when the grid is rebuilt.
 */
package com.welronia.senddataanywhere.Fragment;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welronia.senddataanywhere.Adapter.PhotogetAdapter;
import com.welronia.senddataanywhere.Model.GalleryModel;
import com.welronia.senddataanywhere.R;

import java.util.ArrayList;

public class PhotosActivity extends Fragment {
    RecyclerView recycle;

    GalleryModel crop;

    /**
     * Rows backing the grid; the adapter holds this same list, so its contents are changed in
     * place rather than replaced.
     */
    ArrayList<GalleryModel> Photosget = new ArrayList<>();

    String[] projection = {MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.WIDTH,
            MediaStore.Images.Media.HEIGHT,
            MediaStore.Images.Media.SIZE,
            MediaStore.Images.Media.MIME_TYPE};

    /**
     * Selected file paths, newest pick first; being static it outlives this fragment's view and is
     * shared with VideosActivity.
     */
    public static ArrayList<String> listofimg = new ArrayList<>();

    PhotogetAdapter photogetAdapter;
    Button btn;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_photos_activity, container, false);
        recycle = view.findViewById(R.id.recycle);
        btn = view.findViewById(R.id.btn);


        getAllImages();

        photogetAdapter = new PhotogetAdapter(getActivity(), Photosget);
        recycle.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recycle.setAdapter(photogetAdapter);
        photogetAdapter.setOnItemClickListener(new PhotogetAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                try {
                    // The row's own flag decides the direction of the toggle, and listofimg is
                    // then updated to match.
                    if (Photosget.get(position).isIsselected()) {
                        unselectImage(position);
                    } else {
                        selectImage(position);
                    }
                } catch (ArrayIndexOutOfBoundsException e) {
                    e.printStackTrace();
                }

            }
        });

        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        return view;
    }

    public void getAllImages() {
        // Clearing first keeps a repeated call from appending a second copy of every image.
        Photosget.clear();//clear arraylist
        String path = null;
        String width = null;
        String height = null;
        String size = null;
        String mime_type = null;
        // Return image metadata, newest first.
        Cursor mediaCursor = getActivity().getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection,
                null,
                null,
                MediaStore.Images.Media.DATE_MODIFIED + " DESC");
        while (mediaCursor.moveToNext()) {
            path = mediaCursor.getString(mediaCursor.getColumnIndex(MediaStore.Images.Media.DATA));
            width = mediaCursor.getString(mediaCursor.getColumnIndexOrThrow(MediaStore.Images.Media.WIDTH));
            height = mediaCursor.getString(mediaCursor.getColumnIndexOrThrow(MediaStore.Images.Media.HEIGHT));
            size = mediaCursor.getString(mediaCursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE));
            mime_type = mediaCursor.getString(mediaCursor.getColumnIndexOrThrow(MediaStore.Images.Media.MIME_TYPE));

            crop = new GalleryModel();
            crop.setPath(path);
            // A path already in listofimg comes back ticked, for example after returning to this
            // screen.
            crop.setIsselected(listofimg.contains(path));
            Log.d("path", mime_type);

            Photosget.add(crop);
        }
        mediaCursor.close();

    }

    /**
     * Scans listofimg for the tapped row's path, removes the entry it finds and clears the row's
     * tick, then redraws the grid.
     */
    private void unselectImage(int position) {
        for (int i = 0; i < listofimg.size(); i++) {
            if (Photosget.get(position).getPath() != null) {
                if (listofimg.get(i).equals(Photosget.get(position).getPath())) {
                    Photosget.get(position).setIsselected(false);
                    listofimg.remove(i);
                    photogetAdapter.notifyDataSetChanged();
                }
            }
        }
    }


    public void selectImage(int position) {
        // The contains check keeps a path from being added twice, so a repeated select changes
        // nothing.
        if (!listofimg.contains(Photosget.get(position).getPath())) {
            Photosget.get(position).setIsselected(true);
            // Inserting at index 0 keeps the latest pick first: with [a] selected, picking b gives
            // [b, a].
            listofimg.add(0, Photosget.get(position).getPath());
            photogetAdapter.notifyDataSetChanged();

        }

    }
}
