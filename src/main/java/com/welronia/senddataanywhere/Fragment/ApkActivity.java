/*
 * Lists the APK files that MediaStore reports on external storage, newest modified first, and lets
 * the user tick them for sending. onCreateView fills apklist through getallapkfile before the
 * adapter is built, and each tap then goes to selectImage or unselectImage. Those two keep a row's
 * selected flag in step with PhotosActivity.listofimg, the static list of chosen paths that the
 * audio and document pickers also use. A row starts out selected when its path is already in that
 * list, so choices made elsewhere show up here. getfoldercacheinternaldata, getFolderSize and
 * getForamtedSize add size-labelled entries for a folder's children to the same list.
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
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welronia.senddataanywhere.Adapter.ApkgetAdapter;
import com.welronia.senddataanywhere.Model.GalleryModel;
import com.welronia.senddataanywhere.R;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class ApkActivity extends Fragment {
    RecyclerView apkrecycle;
    ApkgetAdapter apkgetAdapter;
    /**
     * Scratch reference to the model being built; each row gets a new instance, so reassigning it
     * never changes earlier rows.
     */
    GalleryModel temporyFileModel;
    /**
     * The adapter holds this same instance, so filling or changing it here shows up after
     * notifyDataSetChanged.
     */
    ArrayList<GalleryModel> apklist = new ArrayList<>();
    /**
     * Collects each child File that getfoldercacheinternaldata visits; entries are only ever
     * appended.
     */
    ArrayList<File> datapathcahe = new ArrayList<>();
    Button btn;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_apk_activity, container, false);
        apkrecycle = view.findViewById(R.id.apkrecycle);
        btn = view.findViewById(R.id.btn);
        // Runs the MediaStore queries inside onCreateView, on the main thread, so the list is full
        // before the adapter receives it.
        getallapkfile();


        apkgetAdapter = new ApkgetAdapter(getActivity(), apklist);
        apkgetAdapter.setOnItemClickListener(new ApkgetAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // The row's current flag chooses the action: an unselected row is added to the
                // shared list, a selected one removed.
                if (!apklist.get(position).isIsselected()) {
                    selectImage(position);
                } else {
                    unselectImage(position);
                }
            }
        });

        apkrecycle.setLayoutManager(new LinearLayoutManager(getActivity()));
        apkrecycle.setAdapter(apkgetAdapter);


        return view;
    }


    public void getallapkfile() {



        // On Q and later, rows are matched by display name and each path takes a second lookup by
        // _ID; earlier versions match on _data and read the path from the main query.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            apklist.clear();
            Uri allapkuri = MediaStore.Files.getContentUri("external");
            String[] mProjection = {
                    MediaStore.Downloads._ID,
                    MediaStore.Files.FileColumns.MIME_TYPE,
                    MediaStore.Files.FileColumns.DATE_ADDED,
                    MediaStore.Files.FileColumns.DATE_MODIFIED,
                    MediaStore.Files.FileColumns.DISPLAY_NAME,
                    MediaStore.Files.FileColumns.TITLE,
                    MediaStore.Files.FileColumns.RELATIVE_PATH,
                    MediaStore.Files.FileColumns.DATA,
                    MediaStore.Files.FileColumns.SIZE
            };
            // DATE_MODIFIED DESC puts the most recently changed file first.
            String soticingorder = MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC";
            // No projection is passed here, so every column of each matching row comes back.
            Cursor allapkcursor = getActivity().getContentResolver().query(allapkuri, null,
                    "_display_name LIKE '%.apk'",
                    null
                    , soticingorder);

            if (allapkcursor != null && allapkcursor.moveToFirst()) {
                do {


                    int apkfilecolum = allapkcursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID);
                    Log.e("ContentValues", "getpdf:filecolumn" + apkfilecolum);

                    int file_id = allapkcursor.getInt(apkfilecolum);
                    int col_mime_type = allapkcursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MIME_TYPE);
                    String mime_type = allapkcursor.getString(col_mime_type);
                    int col_size = allapkcursor.getColumnIndexOrThrow(MediaStore.Downloads.SIZE);
                    int file_size = allapkcursor.getInt(col_size);
                    int col_date_modified = allapkcursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_MODIFIED);
                    String date_modified = allapkcursor.getString(col_date_modified);
                    // The _ID is appended to the collection URI to address this single row, so a
                    // row with id 42 is queried at that URI ending in /42; each APK costs one
                    // extra query.
                    String filepath = getRealPathFromURIlargefile(Uri.withAppendedPath(allapkuri, file_id + ""));
                    Log.d("Internaldata", "filesuri:" + filepath);
                    // A row without a path has no file to list.
                    if (filepath == null) continue;

                    File file = new File(filepath);

                    temporyFileModel = new GalleryModel();

                    temporyFileModel.setName(file.getName());
                    temporyFileModel.setPath(file.getAbsolutePath());
                    // Matching by absolute path marks APKs that were chosen before this page was
                    // built.
                    temporyFileModel.setIsselected(PhotosActivity.listofimg.contains(file.getAbsolutePath()));
                    apklist.add(temporyFileModel);

                } while (allapkcursor.moveToNext());
            }
            if (allapkcursor != null) allapkcursor.close();
        }
        else {
            apklist.clear();
            Uri allapkuri = MediaStore.Files.getContentUri("external");
            String[] mProjection = {
                    MediaStore.Downloads._ID,
                    MediaStore.Files.FileColumns.MIME_TYPE,
                    MediaStore.Files.FileColumns.DATE_ADDED,
                    MediaStore.Files.FileColumns.DATE_MODIFIED,
                    MediaStore.Files.FileColumns.DISPLAY_NAME,
                    MediaStore.Files.FileColumns.TITLE,
                    MediaStore.Files.FileColumns.DATA,
                    MediaStore.Files.FileColumns.SIZE
            };
            String soticingorder = MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC";
            // Filters on the full path in _data and fetches only the listed columns.
            Cursor allapkcursor = getActivity().getContentResolver().query(allapkuri, mProjection,
                    "_data LIKE '%.apk'",
                    null
                    , soticingorder);
            if (allapkcursor != null && allapkcursor.moveToFirst()) {
                do {


                    int col_data = allapkcursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA);
                    // The path comes straight from the DATA column, with no second query per row.
                    String filepath = allapkcursor.getString(col_data);
                    int col_size = allapkcursor.getColumnIndexOrThrow(MediaStore.Downloads.SIZE);
                    int file_size = allapkcursor.getInt(col_size);
                    int col_date_modified = allapkcursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_MODIFIED);
                    String date_modified = allapkcursor.getString(col_date_modified);

                    File file = new File(filepath);

                    temporyFileModel = new GalleryModel();

                    temporyFileModel.setName(file.getName());
                    temporyFileModel.setPath(file.getAbsolutePath());
                    temporyFileModel.setIsselected(PhotosActivity.listofimg.contains(file.getAbsolutePath()));
                    apklist.add(temporyFileModel);


                } while (allapkcursor.moveToNext());
            }
            if (allapkcursor != null) allapkcursor.close();
        }
    }

    /**
     * Asks the given content URI for its DATA column and returns the first row's value, or null
     * when the cursor has no rows; getallapkfile skips the row in that case.
     */
    public String getRealPathFromURIlargefile(Uri contentUri) {

        String[] proj = {MediaStore.Files.FileColumns.DATA};
        String result = null;

        Cursor cursor = getActivity().getContentResolver().query(contentUri, proj, null, null, null);
        if (cursor.moveToFirst()) {
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA);
            result = cursor.getString(column_index);


        }
        cursor.close();
        return result;
    }

    /**
     * For each direct child of path, records the File, adds up its size through every subfolder,
     * and appends a model whose name and path are both the child's full path and whose size is the
     * formatted label. Nothing is added when path does not exist or has no children.
     */
    public void getfoldercacheinternaldata(String path) {

        File file = new File(path);
        if (file.exists()) {
            String size;
            File[] files = file.listFiles();
            if (files != null && files.length != 0) {
                for (int i = 0; i < files.length; i++) {
                    datapathcahe.add(files[i]);

                    String data = files[i].getAbsolutePath();
                    File foldercachedata = new File(data);
                    getFolderSize(foldercachedata);
                    size = getForamtedSize(getFolderSize(foldercachedata));
                    temporyFileModel = new GalleryModel();
                    temporyFileModel.setPath(data);
                    temporyFileModel.setName(data);
                    temporyFileModel.setSize(size);
                    apklist.add(temporyFileModel);
                }
            }
        }
    }


    /**
     * Each step divides by 1024, and GB is the largest unit. For example, 500 gives "500 B" and
     * 2,000,000 gives 1953.13 and then 1.907, shown as "1.91 MB".
     */
    private String getForamtedSize(long size) {
        String suffix;
        double singlesize = size;
        if (singlesize >= 1024) {
            singlesize = singlesize / 1024;
            if (singlesize >= 1024) {
                singlesize = singlesize / 1024;
                if (singlesize >= 1024) {
                    singlesize = singlesize / 1024;
                    suffix = " GB";
                } else {
                    suffix = " MB";
                }
            } else {
                suffix = " KB";
            }
        } else {
            suffix = " B";
        }
        // The "#.##" pattern keeps at most two decimals and drops trailing zeros: 1024 divides to
        // exactly 1, which stays under 1024, so it prints "1 KB".
        DecimalFormat decimalFormat = new DecimalFormat("#.##");
        String formattedValue = decimalFormat.format(singlesize);
        formattedValue = formattedValue + suffix;
        return formattedValue;
    }

    /**
     * A plain file returns its own length, and a folder returns the sum over its children at any
     * depth. A folder whose listFiles is null counts as 0. For example, a folder with a 100-byte
     * file and a subfolder holding a 50-byte file gives 150.
     */
    public static long getFolderSize(File file) {
        long size = 0;
        if (file.isDirectory()) {
            if (file.exists()) {
                if (file.listFiles() != null) {
                    for (File child : file.listFiles()) {
                        size += getFolderSize(child);

                    }
                }
            }
        } else {
            size = file.length();

        }
        return size;
    }

    /**
     * Adds only when the path is absent, so a second tap cannot insert a duplicate; new picks go
     * to the front of the shared list.
     */
    public void selectImage(int position) {
        if (!PhotosActivity.listofimg.contains(apklist.get(position).getPath())) {
            apklist.get(position).setIsselected(true);
            PhotosActivity.listofimg.add(0, apklist.get(position).getPath());

            apkgetAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Scans the shared list for this row's path, clears the row's flag and removes the match; a
     * row with a null path removes nothing.
     */
    private void unselectImage(int position) {
        for (int i = 0; i < PhotosActivity.listofimg.size(); i++) {
            if (apklist.get(position).getPath() != null)
                if (PhotosActivity.listofimg.get(i).equals(apklist.get(position).getPath())) {
                    apklist.get(position).setIsselected(false);
                    PhotosActivity.listofimg.remove(i);
                    apkgetAdapter.notifyDataSetChanged();
                }
        }
    }

}
