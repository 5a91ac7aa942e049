/*
 * Bridges OkHttp's callback to Downloader. Network failures become errors, and every response,
 * including non-2xx ones, is handed to writeResponse.
 */
package app.download;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class FileDownloadCallback implements Callback {
    public final Downloader downloader;
    public final ProgressCallback listener;
    public final File file;

    public FileDownloadCallback(Downloader downloader, ProgressCallback listener, File file) {
        this.downloader = downloader;
        this.listener = listener;
        this.file = file;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        Downloader.notifyError(this.downloader,e, this.listener);
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Runs on OkHttp's worker thread, so the blocking file write in writeResponse happens off
        // the main thread.
        Downloader.handleResponse(this.downloader,response, this.file, this.listener);
    }

}
