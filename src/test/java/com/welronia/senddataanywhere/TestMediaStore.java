/*
 * Provides a content provider under authority "media" whose queries read an in-memory SQLite table
 * named files. install must run before add or any query, because it both registers the provider
 * and creates the database they share. add writes a real zero-filled file and a row describing it.
 * Insert, update, delete and getType do nothing and return null or 0.
 */
package com.welronia.senddataanywhere;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import org.robolectric.Robolectric;

import java.io.File;
import java.util.List;

/**
 * The host's MediaStore for tests: authority "media" over an in-memory SQLite table of real files.
 */
public class TestMediaStore extends ContentProvider {
    /**
     * Static so that add and the provider instance built by install use one database; each call to
     * install replaces it.
     */
    static SQLiteDatabase db;

    static void install() {
        ProviderInfo info = new ProviderInfo();
        info.authority = "media";
        Robolectric.buildContentProvider(TestMediaStore.class).create(info);
        // Passing null as the factory gives an in-memory database.
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, title TEXT,"
                + " mime_type TEXT, media_type TEXT, _size INTEGER, date_added INTEGER, date_modified INTEGER,"
                + " datetaken INTEGER, duration INTEGER, width INTEGER, height INTEGER, relative_path TEXT)");
    }

    /** Adds a real file of the given size, modified at the given second. */
    static File add(File dir, String name, String mediaType, int size, long modified) throws Exception {
        File file = new File(dir, name);
        // The file holds size zero bytes, so its length on disk matches the _size column.
        java.nio.file.Files.write(file.toPath(), new byte[size]);
        ContentValues values = new ContentValues();
        values.put("_data", file.getAbsolutePath());
        values.put("_display_name", name);
        values.put("title", name);
        values.put("mime_type", "application/octet-stream");
        values.put("media_type", mediaType);
        values.put("_size", size);
        values.put("date_added", modified);
        values.put("date_modified", modified);
        // datetaken is in milliseconds, while the other two dates are in seconds: modified 1700
        // gives datetaken 1700000.
        values.put("datetaken", modified * 1000);
        values.put("duration", 1000);
        values.put("width", 10);
        values.put("height", 10);
        db.insert("files", null, values);
        return file;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        List<String> path = uri.getPathSegments();
        String where = selection;
        String[] args = selectionArgs;
        // The second path segment picks the filter. For a path whose second segment is "file", a
        // third segment (as in ".../file/42") means row 42 by id, and without one the caller's
        // selection is used as given. Any other segment, such as "images", becomes the media_type
        // to match.
        if (path.get(1).equals("file") && path.size() == 3) {
            where = "_id = ?";
            args = new String[]{path.get(2)};
        } else if (!path.get(1).equals("file")) {
            where = "media_type = ?" + (selection == null ? "" : " AND (" + selection + ")");
            args = new String[]{path.get(1)};
        }
        return db.query("files", projection, where, args, null, null, sortOrder);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
