/*
 * Delivers a download error to the listener on whatever thread runs it, and skips the call when
 * the listener is null.
 */
package app.download;

public class ErrorRunnable implements Runnable {
    public final Downloader downloader;
    public final DownloadCallback listener;
    public final Exception error;

    public ErrorRunnable(Downloader downloader, DownloadCallback listener, Exception error) {
        this.downloader = downloader;
        this.listener = listener;
        this.error = error;
    }

    @Override
    public void run() {
        if (null != this.listener) {
            this.listener.onError(this.error);
        }
    }
}
