/*
 * Lists files known to the MediaStore on external storage, newest modification first, as name,
 * readable size and absolute path in a vertical list. getallfile fills alldata before the
 * AudiogetAdapter is built, choosing one of two query paths by platform level: from Android 10 (Q)
 * on, each row's id becomes an item URI that getRealPathFromURIlargefile queries again for the
 * path, while older releases read the path straight from the first query. Rows without a path are
 * dropped.
 */
package com.welronia.senddataanywhere.Fragment;

import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welronia.senddataanywhere.Adapter.AudiogetAdapter;
import com.welronia.senddataanywhere.Model.GalleryModel;
import com.welronia.senddataanywhere.R;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class Recentdata extends Fragment {
    RecyclerView recyclerecent;
    /**
     * Rows shown by the list; cleared at the start of each getallfile branch so a reload does not
     * duplicate them.
     */
    ArrayList<GalleryModel> alldata = new ArrayList<>();
    GalleryModel temporyFileModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recentdata, container, false);
        recyclerecent = view.findViewById(R.id.recyclerecent);
        getallfile();
        recyclerecent.setLayoutManager(new LinearLayoutManager(getActivity()));
        AudiogetAdapter audiogetAdapter = new AudiogetAdapter(getActivity(), alldata);
        recyclerecent.setAdapter(audiogetAdapter);


        return view;
    }

    public void getallfile() {
        // Build.VERSION_CODES.Q is API 29; from there the path comes from a second per-item query,
        // below it from the DATA column of the listing query.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            alldata.clear();
            Uri uri = MediaStore.Files.getContentUri("external");
            String[] projection = {MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.MIME_TYPE, MediaStore.Files.FileColumns.DATE_ADDED, MediaStore.Files.FileColumns.DATE_MODIFIED
                    , MediaStore.Files.FileColumns.DISPLAY_NAME, MediaStore.Files.FileColumns.TITLE, MediaStore.Files.FileColumns.RELATIVE_PATH
                    , MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.SIZE};

            // A null projection asks for all of the table's columns.
            Cursor cursor = getActivity().getContentResolver().query(uri, null, null, null, MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC");
            if (cursor != null) {
                String mimetype;
                long size;
                String date_modified;
                // moveToFirst is false on an empty result, which skips the loop and leaves alldata
                // empty.
                if (cursor.moveToFirst()) {
                    do {
                        String filepath;

                        int fileColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID);
                        Log.e("ContentValues", "getpdf:filecolumn"+ fileColumn );
                        // The row id appended to the collection URI names the single item that
                        // getRealPathFromURIlargefile looks up.
                        int id = cursor.getInt(fileColumn);
                        mimetype = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MIME_TYPE));
                        size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.SIZE));
                        date_modified = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_MODIFIED));

                        // Resolve the file path through the item's content URI
                        filepath = getRealPathFromURIlargefile(Uri.withAppendedPath(uri, id+""));
                        // A row without a path has no file to list.
                        if (filepath == null) continue;

                        Log.d("Internaldata", "filesuri:" + filepath);
                        File file = new File(filepath);
                        temporyFileModel = new GalleryModel();
                        temporyFileModel.setName(file.getName());
                        // The raw byte count is kept only in formatted form, e.g. 2048 becomes "2
                        // KB".
                        temporyFileModel.setSize(getForamtedSize(size));
                        temporyFileModel.setPath(file.getAbsolutePath());
                        alldata.add(temporyFileModel);
                    } while (cursor.moveToNext());
                }
                cursor.close();
            }
        } else {
            alldata.clear();
            Uri uri = MediaStore.Files.getContentUri("external");
            String[] projection = {MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.MIME_TYPE, MediaStore.Files.FileColumns.DATE_ADDED, MediaStore.Files.FileColumns.DATE_MODIFIED
                    , MediaStore.Files.FileColumns.DISPLAY_NAME, MediaStore.Files.FileColumns.TITLE, MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.SIZE};
            // Below Q the projection includes DATA, so the path comes from this same cursor
            // without a second query.
            Cursor cursor = getActivity().getContentResolver().query(uri, projection, null, null, MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC");
            if (cursor != null) {
                long size;
                String date_modified;
                if (cursor.moveToFirst()) {
                    do {
                        String filepath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA));
                        // Inside a do-while, continue jumps to the while condition, so moveToNext
                        // still runs and a row without a path is simply skipped.
                        if (filepath == null) continue;
                        size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.SIZE));
                        date_modified = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_MODIFIED));


                        File file = new File(filepath);
                        int sdcardsize = (int) size / 1023;

                        temporyFileModel = new GalleryModel();
                        temporyFileModel.setName(file.getName());
                        temporyFileModel.setSize(getForamtedSize(size));
                        temporyFileModel.setPath(file.getAbsolutePath());
                        alldata.add(temporyFileModel);
                    } while (cursor.moveToNext());
                }
                cursor.close();
            }
        }


    }


    /**
     * Queries the one item URI for its DATA column and returns that path, or null when the query
     * yields no row, in which case the caller drops the row.
     */
    public String getRealPathFromURIlargefile(Uri contentUri) {
        String[] proj = {MediaStore.Files.FileColumns.DATA};
        Cursor cursor = getActivity().getContentResolver().query(contentUri, proj, null, null, null);
        String val;
        if (cursor.moveToFirst()) {
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA);
            val = cursor.getString(column_index);
        } else {
            val = null;
        }
        cursor.close();
        return val;
    }


    /**
     * Picks the largest unit whose value is at least 1, using powers of 1024. For 1572864 bytes, k
     * is 1536 and m is 1.5 while g is below 1, so the result is "1.5 MB"; 512 bytes stays "512 B".
     */
    private String getForamtedSize(long size) {
        String hrSize = null;

        double b = size;
        double k = size / 1024.0;
        double m = ((size / 1024.0) / 1024.0);
        double g = (((size / 1024.0) / 1024.0) / 1024.0);

        // The #.## pattern keeps at most two decimals and drops trailing zeros, so 1.50 prints as
        // 1.5 and 2.00 as 2; the decimal separator follows the default locale.
        DecimalFormat dec = new DecimalFormat("#.##");

        // Checking the largest unit first matters: every size of at least 1 GB also has m and k at
        // or above 1.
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
}
