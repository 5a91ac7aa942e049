package app;

/**
 * Switches for the SDK's own output: AdUtils.makeToast toasts only with enableToast and logs only
 * with enableLog; umengLogEnabled is handed to UMConfigure.setLogEnabled.
 */
public class ToastFlags {
    /**
     * Defaults: toasts off, SDK logging on, Umeng logging off.
     */
    public static boolean enableToast = false;
    public static boolean enableLog = true;
    public static boolean umengLogEnabled = false;
}
