/*
 * Exposes a file of this app to other apps through content URIs that carry the file's absolute
 * path under one fixed authority. uriFor builds such a URI, and openFile and query turn it back
 * into a File through its path. MainActivity.installApk passes these URIs to the system installer
 * with a read grant, and every write operation throws.
 */
package com.lioting.remote.mqtt_simulation_remote;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Serves an APK read-only through a content URI, so that the system installer can read a file
 * of this app's once it is granted the URI.
 */
public class ApkProvider extends ContentProvider {
    /**
     * Must be the authority the provider is registered under, or URIs from uriFor resolve to no
     * provider.
     */
    public static final String AUTHORITY = "com.lioting.remote.mqtt_simulation_remote.apkprovider";

    public static Uri uriFor(File file) {
        return new Uri.Builder().scheme("content").authority(AUTHORITY)
                .path(file.getAbsolutePath()).build();
    }

    @Override
    public boolean onCreate() {
        // There is nothing to set up; true tells the platform the provider loaded.
        return true;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // The requested mode is ignored and the file is always opened read-only; a missing file
        // makes open throw FileNotFoundException.
        return ParcelFileDescriptor.open(new File(uri.getPath()), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) {
        // Every URI is reported as an APK, whatever the file holds.
        return "application/vnd.android.package-archive";
    }

    /**
     * Answers the name and size that an installer asks for.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        // Projection, selection and sort are ignored, and one row is always returned; for a
        // missing file File.length gives 0.
        File file = new File(uri.getPath());
        MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
        cursor.addRow(new Object[]{file.getName(), file.length()});
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Every write operation is refused, so clients can only read the files the provider
        // exposes.
        throw new UnsupportedOperationException("read-only");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("read-only");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("read-only");
    }
}
