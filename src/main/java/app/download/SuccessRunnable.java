/*
 * Delivers a download result to the listener, and skips the call when the listener is null.
 */
package app.download;

public class SuccessRunnable implements Runnable {
    public final Downloader downloader;
    /**
     * Held as Object and passed to the listener without a type check.
     */
    public final Object result;
    public final DownloadCallback listener;

    public SuccessRunnable(Downloader downloader, DownloadCallback listener, Object result) {
        this.downloader = downloader;
        this.listener = listener;
        this.result = result;
    }

    @Override
    public void run() {
        if (null != this.listener) {
            this.listener.onSuccess(this.result);
        }
    }
}
