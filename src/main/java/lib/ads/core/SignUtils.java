package lib.ads.core;

import fun.brariza.sdk.DevUtils;

import java.security.NoSuchAlgorithmException;

/**
 * Signs a report: the lowercase MD5 hex of the signed text.
 */
public class SignUtils {

    public static String sign(String content) {
        try {
            return DevUtils.md5Hex(content);
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this is rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }
}
