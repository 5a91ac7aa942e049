/*
 * Adds progress reports to DownloadCallback: sum is the number of bytes written so far, and total
 * is -1 when the length is unknown.
 */
package app.download;

public interface ProgressCallback<T> extends DownloadCallback<T> {
    void onProgress(long total, long sum);
}
