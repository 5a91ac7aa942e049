/*
 * Reads device identifiers from a content provider and caches them by path, with one process-wide
 * instance built on the application context. Each id's path is its type's prefix followed by a
 * package name. getId answers from the map when it can. Otherwise it queries the provider and, on
 * a non-null answer, caches the value and registers an IdentifierObserver on that id's URI.
 * updateId queries the same path again and overwrites the cached entry.
 */
package app.identifier;

import android.content.ContentProviderClient;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

/**
 * Reads the device's identifiers from the vivo identifier provider and keeps them; an
 * IdentifierObserver on each id read makes a change read it again.
 */
public class IdentifierClient {

    public static final String AUTHORITY = "com.vivo.vms.IdProvider";
    public static final int TYPE_OAID = 0;
    public static final int TYPE_VAID = 1;
    public static final int TYPE_AAID = 2;
    public static final int TYPE_UDID = 3;
    /**
     * Indexed by the TYPE_ constants, so an idType outside 0..3 throws
     * ArrayIndexOutOfBoundsException.
     */
    private static final String[] PATHS = {"OAID", "VAID_", "AAID_", "UDID_"};

    private static IdentifierClient instance;

    public final Context context;
    public final Map<String, String> ids = new HashMap<>();

    private IdentifierClient(Context context) {
        this.context = context;
    }

    public static synchronized IdentifierClient getInstance(Context context) {
        if (instance == null) {
            // Keeps the application context so the singleton holds no activity; calls after the
            // first ignore their context argument.
            instance = new IdentifierClient(context.getApplicationContext());
        }
        return instance;
    }

    public boolean isSupported() {
        // Only checks that the provider exists, and the client is released at once.
        ContentProviderClient provider = context.getContentResolver().acquireContentProviderClient(AUTHORITY);
        if (provider == null) {
            return false;
        }
        provider.release();
        return true;
    }

    public String getOaid() {
        return getId(TYPE_OAID, "");
    }

    public String getVaid() {
        return getId(TYPE_VAID, context.getPackageName());
    }

    public String getAppIdentifier(String packageName) {
        return getId(TYPE_AAID, packageName);
    }

    public String getSerialIdentifier(String packageName) {
        return getId(TYPE_UDID, packageName);
    }

    /**
     * Reads the id of the given type again; idValue is the package name that the id belongs to.
     */
    public synchronized void updateId(int idType, String idValue) {
        String path = PATHS[idType] + idValue;
        // Stores the answer even when it is null, which makes the next getId query the provider
        // again; no observer is added here.
        ids.put(path, query(path));
    }

    private synchronized String getId(int idType, String packageName) {
        String path = PATHS[idType] + packageName;
        String value = ids.get(path);
        // A null answer is not cached, so an id the provider lacks is queried on every call and
        // gets an observer only once it is found.
        if (value == null) {
            value = query(path);
            if (value != null) {
                ids.put(path, value);
                context.getContentResolver().registerContentObserver(uri(path), false,
                        new IdentifierObserver(this, idType, packageName));
            }
        }
        return value;
    }

    private String query(String path) {
        Cursor cursor = context.getContentResolver().query(uri(path), null, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            return cursor.moveToFirst() ? cursor.getString(cursor.getColumnIndex("value")) : null;
        } finally {
            cursor.close();
        }
    }

    private static Uri uri(String path) {
        return Uri.parse("content://" + AUTHORITY + "/IdentifierId/" + path);
    }
}
