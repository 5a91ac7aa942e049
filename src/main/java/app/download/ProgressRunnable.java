/*
 * Delivers one progress report to the listener, and skips the call when the listener is null.
 */
package app.download;

public class ProgressRunnable implements Runnable {
    public final Downloader downloader;
    public final ProgressCallback listener;
    /**
     * Captured when the report is posted, so each delivered event shows the byte count at that
     * chunk.
     */
    public final long total;
    public final long sum;

    public ProgressRunnable(Downloader downloader, ProgressCallback listener, long total, long sum) {
        this.downloader = downloader;
        this.listener = listener;
        this.total = total;
        this.sum = sum;
    }

    @Override
    public void run() {
        if (null != this.listener) {
            this.listener.onProgress(this.total, this.sum);
        }
    }
}
