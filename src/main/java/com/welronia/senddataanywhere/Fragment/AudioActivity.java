/*
 * Shows the device's audio files from MediaStore, newest modified first, and lets the user toggle
 * them in PhotosActivity.listofimg, the shared list of selected paths. getAllAudioFromDevice
 * builds a new list once in onCreateView, and that list is handed to the adapter. The select and
 * unselect helpers then change a row's flag and the shared list before refreshing the adapter. The
 * button leaves the page through the activity's back handling.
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

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welronia.senddataanywhere.Adapter.AudiogetAdapter;
import com.welronia.senddataanywhere.Model.GalleryModel;
import com.welronia.senddataanywhere.R;

import java.util.ArrayList;

public class AudioActivity extends Fragment {
    RecyclerView recycleaudio;
    AudiogetAdapter audiogetAdapter;
    ArrayList<GalleryModel> audiopath = new ArrayList<>();
    Button btn;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_audio_activity, container, false);

        recycleaudio = view.findViewById(R.id.recycleaudio);
        btn = view.findViewById(R.id.btn);

        // Replaces the field's empty list with a new one; the adapter must get this same instance
        // because the tap handlers index into audiopath.
        audiopath = getAllAudioFromDevice(getActivity());

        audiogetAdapter = new AudiogetAdapter(getActivity(), audiopath);
        audiogetAdapter.setOnItemClickListener(new AudiogetAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {

                if (!audiopath.get(position).isIsselected()) {
                    selectImage(position);
                } else {
                    unselectImage(position);
                }
            }
        });

        recycleaudio.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycleaudio.setAdapter(audiogetAdapter);

        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });

        return view;
    }

    /**
     * Needs only a Context, so it can run without a fragment instance. It returns an empty list
     * when the query gives no cursor, and otherwise one model per audio row, sorted by
     * DATE_MODIFIED descending.
     */
    public static ArrayList<GalleryModel> getAllAudioFromDevice(final Context context) {

        final ArrayList<GalleryModel> tempAudioList = new ArrayList<>();

        Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        String order = MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC";

        Cursor c = context.getContentResolver().query(uri, null, null, null, order);
        if (c != null) {
            while (c.moveToNext()) {

                GalleryModel audioModel = new GalleryModel();
                // The Images constants name the same _data and _display_name columns that the
                // audio table has, so the path and display name come from the audio rows.
                int pathColumn = c.getColumnIndex(MediaStore.Images.Media.DATA);
                int nameColumn = c.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME);
                int galleryalbum = c.getColumnIndex(MediaStore.Audio.AudioColumns.ALBUM);
                int galleryArtist = c.getColumnIndex(MediaStore.Audio.AudioColumns.ARTIST);
                int galleryDuration = c.getColumnIndex(MediaStore.Audio.AudioColumns.DURATION);

                audioModel.setName(c.getString(nameColumn));
                audioModel.setPath(c.getString(pathColumn));
                // A path already in the shared list starts out selected, keeping picks from other
                // pages.
                audioModel.setIsselected(PhotosActivity.listofimg.contains(audioModel.getPath()));

                tempAudioList.add(audioModel);
            }
            c.close();
        }
        return tempAudioList;
    }

    /**
     * Adds only when the path is absent and puts it at the front of the shared list, so a repeat
     * tap adds nothing.
     */
    public void selectImage(int position) {
        if (!PhotosActivity.listofimg.contains(audiopath.get(position).getPath())) {
            audiopath.get(position).setIsselected(true);
            PhotosActivity.listofimg.add(0, audiopath.get(position).getPath());

            audiogetAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Removes this row's path from the shared list and clears its flag; a null path skips every
     * comparison.
     */
    private void unselectImage(int position) {
        for (int i = 0; i < PhotosActivity.listofimg.size(); i++) {
            if (audiopath.get(position).getPath() != null)
                if (PhotosActivity.listofimg.get(i).equals(audiopath.get(position).getPath())) {
                    audiopath.get(position).setIsselected(false);
                    PhotosActivity.listofimg.remove(i);
                    audiogetAdapter.notifyDataSetChanged();
                }
        }
    }
}
