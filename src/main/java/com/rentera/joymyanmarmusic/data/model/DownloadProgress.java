/*
 * Holds two int counters: the size downloaded so far and the full file size.
 */
package com.rentera.joymyanmarmusic.data.model;

public class DownloadProgress {
    public int downloadedSize;
    public int fileSize;
}
