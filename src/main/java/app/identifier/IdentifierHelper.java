/*
 * Static facade that forwards each identifier query to the IdentifierClient obtained for the given
 * context. The queries are the support check, OAID, VAID, app identifier and serial identifier.
 */
package app.identifier;

import android.content.Context;

@SuppressWarnings("unused")
public class IdentifierHelper {

    /**
     * 是否支持oaid
     */
    public static boolean isSupported(Context context) {
        // Each call fetches the client again through getInstance, so callers never keep a client
        // reference themselves.
        return IdentifierClient.getInstance(context)
                .isSupported();
    }

    /**
     * oaid
     */
    public static String getOaid(Context context) {
        return IdentifierClient.getInstance(context)
                .getOaid();
    }

    /**
     * vaid
     */
    public static String getVaid(Context context) {
        return IdentifierClient.getInstance(context)
                .getVaid();
    }

    /**
     * app身份标识
     */
    public static String getAppIdentifier(Context context, String packageName) {
        // packageName is passed through unchanged to the client.
        return IdentifierClient.getInstance(context)
                .getAppIdentifier(packageName);
    }

    /**
     * 设备唯一标识
     */
    public static String getSerialIdentifier(Context context, String packageName) {
        return IdentifierClient.getInstance(context)
                .getSerialIdentifier(packageName);
    }

}
