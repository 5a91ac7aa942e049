/*
 * Collects device identifiers and package details for no-argument callers. Those callers read the
 * activity stored in NativeAdManager.activity, so initActivity must run before getAndroidId,
 * getDevId, getIMEI, getMAC or getVersionName. MAC lookup picks its route by SDK level. The routes
 * are WifiManager, a shell read of sysfs files, the interface behind the first non-loopback IPv4
 * address, any interface with a hardware address, and a busybox ifconfig scan. Shared helpers read
 * text, run shell commands and format bytes as hex. Many lookups catch their failures and return
 * an empty string or null instead of throwing.
 */
package fun.brariza.sdk;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.Keep;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import app.ads.AppConfig;

import fun.brariza.sdk.ad.AdUtils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.io.Reader;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Enumeration;

public class DevUtils {
    /**
     * Set from outside this class; getOaid maps a null value to "".
     */
    public static String oaid = null;

    /**
     * Reads the MAC straight from the current connection info, with no permission check or
     * exception handling. getMAC uses it below API 23.
     */
    public static String getWifiMacAddress(Context context) {
        WifiManager wifimanage = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiinfo = wifimanage.getConnectionInfo();
        return wifiinfo.getMacAddress();
    }

    public static String getWlanMacAddress(Context context) {
        // Below API 23 the WifiManager route is tried first when ACCESS_WIFI_STATE is granted. An
        // empty result falls through to the sysfs reads.
        if (Build.VERSION.SDK_INT < 23) {
            String macAddress = getWifiMacIfPermitted(context);
            if (!TextUtils.isEmpty(macAddress)) {
                return macAddress;
            }
        }
        String macAddress = "";
        Process pp = null;
        try {
            // Runs cat as a child process and keeps only its first output line, trimmed. If cat
            // prints nothing, macAddress stays empty.
            pp = Runtime.getRuntime().exec("cat /sys/class/net/wlan0/address");
            InputStreamReader ir = new InputStreamReader(pp.getInputStream());
            LineNumberReader input = new LineNumberReader(ir);
            String line = "";
            while (line != null) {
                line = input.readLine();
                if (line != null) {
                    macAddress = line.trim();
                    break;
                }
            }
        } catch (Exception e) {
            Log.e("----->NetInfoManager", "getMacAddress:" + e.toString());
        } finally {
            // Also closes the process's streams.
            if (pp != null) {
                pp.destroy();
            }
        }

        if (macAddress == null || "".equals(macAddress)) {
            try {
                // Fallback reads the wired interface file, uppercases it and keeps the first 17
                // characters. That is six two-digit hex groups plus five colons (6*2+5=17). Any
                // exception here is logged and leaves macAddress as "".
                macAddress = readFileText("/sys/class/net/eth0/address").toUpperCase().substring(0, 17);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("----->NetInfoManager", "getMacAddress:" + e.toString());
            }
        }
        return macAddress;
    }

    /**
     * Returns "" rather than null when the permission is missing or the lookup throws, so callers
     * can test the result with TextUtils.isEmpty.
     */
    public static String getWifiMacIfPermitted(Context context) {
        if (hasWifiStatePermission(context)) {
            WifiManager wifimanage = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            try {
                WifiInfo wifiinfo = wifimanage.getConnectionInfo();
                return wifiinfo.getMacAddress();
            } catch (Exception e) {
                Log.e("----->NetInfoManager", "getMacAddress0:" + e.toString());
            }
        }
        return "";
    }

    public static String getInetMacAddress() {
        String ret = null;
        try {
            // Maps the first non-loopback IPv4 address back to its interface and formats that
            // interface's hardware address. Any exception, for example when no such address
            // exists, yields null.
            InetAddress address = getLocalInetAddress();
            NetworkInterface ne = NetworkInterface.getByInetAddress(address);
            byte[] mac = ne.getHardwareAddress();

            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < mac.length; i++) {
                if (0 != i) {
                    buffer.append(':');
                }

                // Masking with 0xFF keeps negative bytes unsigned, so byte -1 gives "ff" instead
                // of "ffffffff". A single hex digit gets a leading "0", so 0x0a gives "0a". The
                // joined result is then uppercased, e.g. "0A:FF".
                String str = Integer.toHexString(mac[i] & 0xFF);
                buffer.append(str.length() == 1 ? 0 + str : str);
            }

            ret = buffer.toString().toUpperCase();
        } catch (Exception e) {
            ret = null;
        }

        return ret;
    }


    public static boolean hasWifiStatePermission(Context context) {
        // Only PERMISSION_GRANTED counts as permitted. The granted case is logged at error level.
        int result = context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_WIFI_STATE);
        if (result == PackageManager.PERMISSION_GRANTED) {
            Log.e("----->NetInfoManager", "isAccessWifiStateAuthorized:access wifi state is enabled");
            return true;
        } else {
            return false;
        }
    }

    @Keep
    public static String getAndroidId() {
        // Reads ANDROID_ID through the content resolver of the activity stored in NativeAdManager.
        return Settings.Secure.getString(NativeAdManager.activity.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    @Keep
    public static String getDevId() {
        String androidId = getAndroidId();
        // Concatenates android id, serial and configured package name, then hashes them with
        // md5Hex into 32 lowercase hex characters. A null android id is appended as the text
        // "null". If MD5 is unavailable, the raw concatenation is returned instead.
        String ret = androidId + Build.SERIAL + AppConfig.packageName;

        try {
            return md5Hex(ret);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return ret;
    }

    @Keep
    public static String getIMEI() {
        try {
            // Uses getImei from API 26 and getDeviceId before that, showing a toast at each step.
            // Any exception, such as a missing phone-state permission, is caught and the method
            // falls through to return "".
            TelephonyManager manage = (TelephonyManager) NativeAdManager.activity.getSystemService(Context.TELEPHONY_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                AdUtils.makeToast("获取IMEI >= Build.VERSION_CODES.O");
                String IMEI = manage.getImei();
                if (!TextUtils.isEmpty(IMEI)) {
                    AdUtils.makeToast("IMEI: %s", IMEI);
                    return IMEI;
                }
            } else {

                AdUtils.makeToast("获取IMEI < Build.VERSION_CODES.O");
                String IMEI = manage.getDeviceId();
                if (!TextUtils.isEmpty(IMEI)) {
                    AdUtils.makeToast("IMEI: %s", IMEI);
                    return IMEI;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        AdUtils.makeToast("获取IMEI 返回默认值");
        String imei = "";
        AdUtils.makeToast("IMEI: %s", imei);
        return imei;
    }

    @Keep
    public static String getMAC() {
        // Chooses a MAC route by SDK level. Below 23 it uses WifiManager, at exactly 23 the sysfs
        // reads, and from 24 a chain of interface lookups that ends with busybox.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return getWifiMacAddress(NativeAdManager.activity);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return getWlanMacAddress(NativeAdManager.activity);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // A lookup that passes its non-empty check is called a second time to supply the
            // return value.
            if (!TextUtils.isEmpty(getInetMacAddress())) {
                return getInetMacAddress();
            } else if (!TextUtils.isEmpty(getMacFromInterfaces())) {
                return getMacFromInterfaces();
            } else {
                return getBusyboxMacAddress();
            }
        }
        return "02:00:00:00:00:00";
    }

    @Keep
    public static String getOaid() {
        return oaid == null ? "" : oaid;
    }


    /**
     * Walks the interfaces in enumeration order and returns the first non-empty hardware address,
     * formatted by formatMacBytes. A SocketException on one interface skips it. Null means no
     * address was found or the list could not be read.
     */
    public static String getMacFromInterfaces() {
        Enumeration<NetworkInterface> all = null;
        try {
            all = NetworkInterface.getNetworkInterfaces();
        } catch (SocketException e) {
            e.printStackTrace();
        }
        if (all == null){
            return null;
        }
        while (all.hasMoreElements()) {
            NetworkInterface nif = all.nextElement();

            byte[] macBytes = null;
            try {
                macBytes = nif.getHardwareAddress();
                if (macBytes == null || macBytes.length == 0) {
                    continue;
                }

                return formatMacBytes(macBytes);
            } catch (SocketException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public static String readFileText(String filePath) throws Exception {
        // Reads the whole file through readAllText, using the platform default charset.
        FileReader fr = new FileReader(filePath);
        String ret = readAllText(fr);
        fr.close();
        return ret;
    }

    public static String readAllText(Reader r) throws Exception {
        StringBuilder sb = new StringBuilder();

        final int bufSz = 4 * 1024;
        char[] buf = new char[bufSz];
        // Reads 4 KB chunks until read returns -1. Only the first len characters of each chunk are
        // appended, because a read may fill the buffer only partly.
        int len = r.read(buf);
        while (len >= 0) {
            sb.append(buf, 0, len);
            len = r.read(buf);
        }
        String ret = sb.toString();
        return ret;
    }

    public static String getBusyboxMacAddress() {
        final String PRE_KEY_STR = "HWaddr";
        // A null here means no output line contained the key, and a fixed message string is
        // returned. If the command failed, the partial output comes back unchanged because it
        // lacks the key.
        String ret = execCommandFindLine("busybox ifconfig", PRE_KEY_STR);
        if (ret == null) {
            return "网络异常";
        }

        if (ret.length() > 0 && ret.contains(PRE_KEY_STR)) {
            int index = ret.indexOf(PRE_KEY_STR) + PRE_KEY_STR.length();
            // Keeps the text after "HWaddr" minus the final character. For example, "HWaddr
            // 00:11:22:33:44:55 " becomes " 00:11:22:33:44:55".
            ret = ret.substring(index, ret.length() - 1);
        }
        return ret;
    }

    public static synchronized String getPackageNameOf(Context ctx) {
        PackageManager pm = ctx.getPackageManager();
        PackageInfo pi = null;
        try {
            // Asks the PackageManager about this context's own package. Returns null if the lookup
            // throws.
            pi = pm.getPackageInfo(ctx.getPackageName(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pi == null ? null : pi.packageName;
    }

    @Keep
    public static String getVersionName() {
        PackageManager pm = NativeAdManager.activity.getPackageManager();
        PackageInfo pi = null;
        try {
            // Looks up the versionName of the package behind the stored activity, or returns "" if
            // that package is not found.
            pi = pm.getPackageInfo(NativeAdManager.activity.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
        return pi == null ? "" : pi.versionName;
    }

    /*
     * Returns the first non-loopback IPv4 address, or null if there is none.
     */
    public static InetAddress getLocalInetAddress() {
        InetAddress ret = null;
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface
                    .getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf
                        .getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    // Resets ret to null for every rejected address, so no loopback or IPv6
                    // address is left behind once the loop ends. The colon test rejects IPv6 text
                    // such as "fe80::1".
                    ret = enumIpAddr.nextElement();
                    if (!ret.isLoopbackAddress()
                            && ret.getHostAddress().indexOf(":") == -1) {
                        break;
                    } else {
                        ret = null;
                    }
                }

                // Stops the outer loop at the first interface that produced an accepted address.
                if (ret != null) {
                    break;
                }
            }
        } catch (SocketException ex) {
            ex.printStackTrace();
        }
        return ret;
    }

    public static String getLocalIpAddress() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    // Unlike getLocalInetAddress, this accepts IPv6 too. It returns the first
                    // non-loopback address of any family in enumeration order.
                    if (!inetAddress.isLoopbackAddress()) {
                        return inetAddress.getHostAddress().toString();
                    }
                }
            }

        } catch (SocketException ex) {
            ex.printStackTrace();
        }
        return null;
    }

    public static String formatMacBytes(byte[] macBytes) {
        if (macBytes == null || macBytes.length == 0) {
            return null;
        }
        StringBuilder res1 = new StringBuilder();
        for (byte byteChar : macBytes) {
            // %02X prints each byte as two uppercase hex digits, and a negative byte is shown
            // unsigned, so -1 becomes "FF". The trailing colon is removed afterwards, so {0x00,
            // 0x1A} gives "00:1A".
            res1.append(String.format("%02X:", byteChar));
        }

        if (res1.length() > 0) {
            res1.deleteCharAt(res1.length() - 1);
        }
        return res1.toString();
    }

    public static String md5Hex(String src) throws NoSuchAlgorithmException {
        MessageDigest md = MessageDigest.getInstance("MD5");
        // getBytes uses the platform default charset. Each digest byte is zero-padded to two
        // digits, so 0x05 becomes "05", and the total output is 32 lowercase characters.
        byte[] bs = md.digest(src.getBytes());
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bs.length; i++) {
            String tmp = Integer.toHexString(bs[i] & 0XFF);
            if (tmp.length() < 2) {
                sb.append(0);
            }
            sb.append(tmp);
        }
        return sb.toString();
    }

    // Returns the first output line containing keyStr, null when none does,
    // or the lines read so far if the command fails.
    public static String execCommandFindLine(String command, String keyStr) {
        String ret = "";
        Process pp = null;
        try {
            pp = Runtime.getRuntime().exec(command);
            InputStreamReader ir = new InputStreamReader(pp.getInputStream());
            BufferedReader buffReader = new BufferedReader(ir);

            String line = null;
            while (true) {
                line = buffReader.readLine();
                // Non-matching lines are concatenated into ret with no separator. The finally
                // block destroys the child process even after the early return.
                if (line == null || line.contains(keyStr)) {
                    return line;
                } else {
                    ret += line;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (pp != null) {
                pp.destroy();
            }
        }

        return ret;
    }
}
