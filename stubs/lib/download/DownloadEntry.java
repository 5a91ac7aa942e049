/*
 * Stand-in for an outside download library's entry, which can't be had here: one download's id
 * and its bytes done of its total, as its progress broadcast carries it.
 */
package lib.download;

import java.io.Serializable;

public class DownloadEntry implements Serializable {

    private final String id;
    private final long downloaded;
    private final long total;

    public DownloadEntry(String id, long downloaded, long total) {
        this.id = id;
        this.downloaded = downloaded;
        this.total = total;
    }

    public String getId() {
        return id;
    }

    public long getDownloaded() {
        return downloaded;
    }

    public long getTotal() {
        return total;
    }
}
