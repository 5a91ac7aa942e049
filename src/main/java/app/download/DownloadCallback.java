/*
 * Receives the outcome of a download: the result on success or the exception on failure.
 */
package app.download;

public interface DownloadCallback<T> {
    void onSuccess(T result);

    void onError(Exception error);
}
