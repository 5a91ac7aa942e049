/*
 * ContentObserver that, when its watched content changes, asks the client to refresh the
 * identifier of the stored type and value. If no client was given, it logs an error instead.
 */
package app.identifier;

import android.database.ContentObserver;
import android.util.Log;

/**
 * 身份标识监听器
 */
public class IdentifierObserver extends ContentObserver {

    public static final String TAG = "VMS_IDLG_SDK_Observer";

    public IdentifierClient client;

    public int idType; // 标识类型
    public String idValue; // 标识值

    public IdentifierObserver(IdentifierClient client, int idType, String idValue) {
        // With a null Handler, onChange is delivered directly on a binder thread rather than
        // posted to a looper.
        super(null);

        this.client = client;
        this.idType = idType;
        this.idValue = idValue;
    }

    @Override
    public void onChange(boolean selfChange) {
        if (client != null) {
            client.updateId(idType, idValue);
        } else {
            Log.e(TAG, "mIdentifierIdClient is null");
        }
    }
}
