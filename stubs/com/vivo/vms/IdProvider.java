/*
 * Stand-in for the device's vivo identifier provider (content://com.vivo.vms.IdProvider/IdentifierId/...),
 * for runs and tests: it keeps the ids it is given under their path (OAID, VAID_<pkg>, AAID_<pkg>,
 * UDID_<pkg>), answers each in a column "value", and notifies the uri when one changes.
 */
package com.vivo.vms;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

public class IdProvider extends ContentProvider {

    private final Map<String, String> ids = new HashMap<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                                     String sortOrder) {
        String value = ids.get(uri.getLastPathSegment());
        if (value == null) {
            return null;
        }
        MatrixCursor cursor = new MatrixCursor(new String[]{"value"});
        cursor.addRow(new Object[]{value});
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        update(uri, values, null, null);
        return uri;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        synchronized (this) {
            ids.put(uri.getLastPathSegment(), values.getAsString("value"));
        }
        getContext().getContentResolver().notifyChange(uri, null);
        return 1;
    }
}
