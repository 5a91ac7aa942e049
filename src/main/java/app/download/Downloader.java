/*
 * Downloads a URL into a cache directory under a name derived from the URL, and hands back the
 * cached File at once if one is already there. Otherwise OkHttp fetches the URL in the background.
 * FileDownloadCallback routes the response to writeResponse, which streams it into a .part file,
 * reports progress per chunk, checks the length and renames the file into place. Every listener
 * call is wrapped in a ProgressRunnable, SuccessRunnable or ErrorRunnable and posted to the main
 * thread.
 */
package app.download;

import android.os.Handler;
import android.os.Looper;

import fun.brariza.sdk.ad.AdUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class Downloader {
    /**
     * Bound to the main looper, so every listener call runs on the main thread in the order it was
     * posted.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    public OkHttpClient client = new OkHttpClient();

    /**
     * These static entry points let FileDownloadCallback reach the private methods.
     */
    public static void notifyError(Downloader downloader, Exception error, DownloadCallback listener) {
        downloader.postError(error, listener);
    }

    public static void handleResponse(Downloader downloader, Response response, File file, ProgressCallback listener) {
        downloader.writeResponse(response, file, listener);
    }

    /**
     * 1. 先判读文件缓存是否已经存在
     * 2. 如果存在,立即回调
     * 3. 如果不存在,则先创建,然后通过Okhttp下载,在下载过程中回调进度,下载完毕时回调此对象
     **/
    public <T> void download(String url, String cacheDir, String suffix, ProgressCallback<T> listener) {
        // Gives one file per URL: the name is the 32-character MD5 hex of the URL followed by the
        // suffix, so a suffix of apk gives a 32-character name ending in .apk.
        String fileName = Md5Util.md5(url) + "." + suffix;

        AdUtils.makeToast("APK File URL: " + url);
        AdUtils.makeToast("APK File name: " + fileName);

        File file = new File(cacheDir, fileName);
        if (file.exists()) {
            // The File is cast to T without a check, so listeners have to expect a File.
            this.postResult((T) file, listener);
        } else {
            Request request = new Request.Builder().url(url).build();
            // enqueue returns at once, and the body is then read on an OkHttp worker thread
            // through FileDownloadCallback.
            this.client.newCall(request).enqueue(new FileDownloadCallback(this,listener, file));
        }
    }

    private <T> void writeResponse(Response response, File file, ProgressCallback<T> listener) {
        InputStream is = null;
        byte buf[] = new byte[2048];
        int len = 0;
        FileOutputStream fos = null;
        // Data goes to the .part file first, so the final name only ever holds a finished
        // download. The exists check in download relies on that.
        File partFile = new File(file.getPath() + ".part");
        try {
            if (!response.isSuccessful()) {
                throw new IOException("Unexpected response code: " + response.code());
            }
            // contentLength is -1 when the server sends no length, and the completeness check
            // below is then skipped.
            long total = response.body().contentLength();
            long sum = 0;
            is = response.body().byteStream();
            fos = new FileOutputStream(partFile);
            while ((len = is.read(buf)) != -1) {
                sum += len;
                fos.write(buf, 0, len);
                // Posts progress once per read: a 5000-byte body with the 2048-byte buffer gives
                // at least three posts, more if reads return fewer bytes.
                this.postProgress(total, sum, listener);
            }
            fos.flush();
            fos.close();
            fos = null;
            // For example, a total of 5000 with a sum of 4096 fails here, and the catch deletes
            // the partial file.
            if (total >= 0 && sum != total) {
                throw new IOException("Incomplete download: " + sum + " of " + total + " bytes");
            }
            // Cleared first, so the rename has no existing file in its way.
            if (file.exists()) {
                file.delete();
            }
            if (!partFile.renameTo(file)) {
                throw new IOException("Unable to move downloaded file to " + file.getPath());
            }
            //Return file to the callback
            this.postResult((T) file, listener);
        } catch (IOException e) {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
                fos = null;
            }
            // Removes the partial data, so no incomplete .part file is left behind.
            partFile.delete();
            this.postError(e, listener);
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                this.postError(e, listener);
            }
        }
    }

    private <T> void postProgress(final long total, final long sum, final ProgressCallback<T> listener) {
        this.handler.post(new ProgressRunnable(this,listener, total, sum));
    }

    private <T> void postResult(final T result, final DownloadCallback<T> listener) {
        this.handler.post(new SuccessRunnable(this,listener, result));
    }

    private <T> void postError(final Exception error, final DownloadCallback<T> listener) {
        this.handler.post(new ErrorRunnable(this, listener, error));
    }
}
