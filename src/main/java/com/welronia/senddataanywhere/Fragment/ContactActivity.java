/*
 * Lists the document files that MediaStore finds on external storage, newest modified first, as
 * ContactModel rows the user can toggle for sending. A path matches if it contains .docx or .pdf,
 * or ends in .pptx or .txt. onCreateView fills contactlist through getfile before it creates the
 * adapter. Item taps go to selectImage or unselectImage, which keep each row's flag in step with
 * PhotosActivity.listofimg, the selection list shared with the other pickers. Each row stores its
 * file path through setUri, and that string is what gets compared against the shared list.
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

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welronia.senddataanywhere.Adapter.ContactlistAdapetr;
import com.welronia.senddataanywhere.Model.ContactModel;
import com.welronia.senddataanywhere.R;

import java.io.File;
import java.util.ArrayList;

public class ContactActivity extends Fragment {
    RecyclerView contactrecycle;
    ContactlistAdapetr contactlistAdapetr;
    ContactModel contactModel;
    ArrayList<ContactModel> contactlist = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contact_activity, container, false);

        contactrecycle = view.findViewById(R.id.contactrecycle);
        getfile();

        contactlistAdapetr = new ContactlistAdapetr(getActivity(), contactlist);
        contactrecycle.setLayoutManager(new LinearLayoutManager(getActivity()));
        contactlistAdapetr.setOnItemClickListener(new ContactlistAdapetr.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                if (!contactlist.get(position).isIsselected()) {
                    selectImage(position);
                } else {
                    unselectImage(position);
                }
            }
        });
        contactrecycle.setAdapter(contactlistAdapetr);

        return view;
    }

    /**
     * Fills contactlist anew with the matches, newest modified first, so a rebuilt page lists each
     * file once.
     */
    public void getfile() {
        contactlist.clear();
        // Both branches use the same filter and sort order; only Q and later also ask for
        // RELATIVE_PATH and read _ID and MIME type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Uri allpdfuri = MediaStore.Files.getContentUri("external");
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

            String soticingorder = MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC";
            // The '%.docx%' and '%.pdf%' patterns match the extension anywhere in the path, so
            // "/a/b.pdf.bak" qualifies. The '%.pptx' and '%.txt' patterns match only at the end,
            // so "/notes.txt.old" does not.
            Cursor allpdfcursor = getActivity().getContentResolver().query(allpdfuri, mProjection,
                    "_data LIKE '%.docx%' OR _data LIKE '%.pdf%' OR _data LIKE '%.pptx' OR _data LIKE '%.txt' ",
                    null

                    , soticingorder);
            if (allpdfcursor != null && allpdfcursor.moveToFirst()) {
                do {

                    int pdffilecolum = allpdfcursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID);
                    Log.e("ContentValues", "getpdf:filecolumn" + pdffilecolum);

                    int file_id = allpdfcursor.getInt(pdffilecolum);
                    int col_mime_type = allpdfcursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MIME_TYPE);
                    int col_data = allpdfcursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA);
                    // The raw DATA path is kept as the row's value, so selection compares paths,
                    // just as the APK and audio pickers do.
                    String filepath = allpdfcursor.getString(col_data);
                    String mime_type = allpdfcursor.getString(col_mime_type);
                    int col_size = allpdfcursor.getColumnIndexOrThrow(MediaStore.Downloads.SIZE);
                    long file_size = allpdfcursor.getLong(col_size);
                    int col_date_modified = allpdfcursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_MODIFIED);
                    String date_modified = allpdfcursor.getString(col_date_modified);


                    contactModel = new ContactModel();

                    contactModel.setUri(filepath);
                    // A path already in the shared list starts out selected.
                    contactModel.setIsselected(PhotosActivity.listofimg.contains(filepath));

                    contactlist.add(contactModel);

                } while (allpdfcursor.moveToNext());
            }
            if (allpdfcursor != null) allpdfcursor.close();

        } else {
            Uri allpdfuri = MediaStore.Files.getContentUri("external");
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
            // Same filter as the Q branch, with RELATIVE_PATH left out of the projection.
            Cursor allpdfcursor = getActivity().getContentResolver().query(allpdfuri, mProjection,
                    "_data LIKE '%.docx%' OR _data LIKE '%.pdf%' OR _data LIKE '%.pptx' OR _data LIKE '%.txt' ",


                    null

                    , soticingorder);
            if (allpdfcursor != null && allpdfcursor.moveToFirst()) {
                do {


                    int col_data = allpdfcursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA);
                    String filepath = allpdfcursor.getString(col_data);
                    int col_size = allpdfcursor.getColumnIndexOrThrow(MediaStore.Downloads.SIZE);
                    long file_size = allpdfcursor.getLong(col_size);
                    int col_date_modified = allpdfcursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_MODIFIED);
                    String date_modified = allpdfcursor.getString(col_date_modified);

                    File file = new File(filepath);

                    contactModel = new ContactModel();


                    // Only the path string goes into the model; the row needs nothing else from
                    // the cursor.
                    contactModel.setUri(filepath);
                    contactModel.setIsselected(PhotosActivity.listofimg.contains(filepath));


                    contactlist.add(contactModel);


                } while (allpdfcursor.moveToNext());
            }
            if (allpdfcursor != null) allpdfcursor.close();
        }
    }

    /**
     * Removes this row's path from the shared list and clears its flag; a null value makes no
     * comparison.
     */
    private void unselectImage(int position) {
        for (int i = 0; i < PhotosActivity.listofimg.size(); i++) {
            if (contactlist.get(position).getUri() != null)
                if (PhotosActivity.listofimg.get(i).equals(contactlist.get(position).getUri())) {
                    contactlist.get(position).setIsselected(false);
                    PhotosActivity.listofimg.remove(i);
                    contactlistAdapetr.notifyDataSetChanged();
                }
        }
    }

    /**
     * New picks go to the front of the shared list, and only when the path is not there yet, so
     * repeats are ignored.
     */
    public void selectImage(int position) {
        if (!PhotosActivity.listofimg.contains(contactlist.get(position).getUri())) {
            contactlist.get(position).setIsselected(true);
            PhotosActivity.listofimg.add(0, contactlist.get(position).getUri());

            contactlistAdapetr.notifyDataSetChanged();
        }
    }
}
