/*
 * Returns the lowercase hex MD5 of a string's default-charset bytes, 32 characters long. It
 * returns an empty string for null or empty input, or when MD5 is unavailable.
 */
package app.download;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {
    public static String md5(String msg) {
        String cache = "";
        if (TextUtils.isEmpty(msg)) {
            return cache;
        }
        MessageDigest md5 = null;
        try {
            md5 = MessageDigest.getInstance("MD5");
            byte[] digest = md5.digest(msg.getBytes());
            int digestLen = digest.length;
            for (int i = 0; i < digestLen; i++) {
                // Masking with 0xFF turns signed bytes into 0 to 255, so -1 becomes ff. Single
                // digits are padded, so 10 becomes 0a.
                String shaHex = Integer.toHexString(digest[i] & 0xFF);
                if (shaHex.length() == 1) {
                    shaHex = "0" + shaHex;
                }
                cache += shaHex;
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return cache;
    }
}
