/*
 * Streams an HTTP response body to disk while reporting progress. download returns an Observable
 * that, on subscription, checks free space, copies the body in 4 KB chunks to a temporary file,
 * emits progress about once a second, then renames the file to its final name and completes. An
 * I/O failure deletes the temporary file and ends the stream with an error.
 */
package com.rentera.joymyanmarmusic.utils;

import com.rentera.joymyanmarmusic.data.model.DownloadProgress;
import com.rentera.joymyanmarmusic.data.model.Song;

import io.reactivex.Observable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

import timber.log.Timber;

public class DownloadUtils {

    public static final String EXTENSION = ".zxc";
    private static final String TMP_EXTENSION = ".tmp";
    /**
     * Message of the error emitted when the reported content length exceeds free space, so
     * subscribers can tell this case apart from I/O errors.
     */
    public static final String CODE_INSUFFICIENT_STORAGE = "1";

    public static Observable<DownloadProgress> download(ResponseBody responseBody, File parentFile, Song song) {

        return Observable.create(emitter -> {

            // The file name is derived from the song's type and id; the .tmp suffix marks the file
            // as incomplete until the rename.
            String fileName = TheSunUtils.encryptName(song.type, song.id);
            String tmpFileName = fileName + TMP_EXTENSION;
            File tmpFile = new File(parentFile, tmpFileName);

            InputStream downloadIS = responseBody.byteStream();
            int bufferSize = 4096;
            byte[] buffer = new byte[bufferSize];
            int len;
            long totalDownloadedSize = 0;
            int downloadProgress;
            long fileSize = responseBody.contentLength();
            long freeSpace = parentFile.getFreeSpace();

            Timber.i("fileSize: %s", fileSize);
            Timber.i("freeSpace: %s", freeSpace);

            // Compares the length from the response against free space; the body is closed before
            // the error so the response is released.
            if (fileSize > freeSpace) {
                responseBody.close();
                emitter.onError(new Throwable(CODE_INSUFFICIENT_STORAGE));
                return;
            }

            DownloadProgress ds = new DownloadProgress();
            // Whole megabytes, truncated: 5,242,880 bytes gives 5, and anything under 1,048,576
            // gives 0.
            ds.fileSize = (int)(fileSize / (Math.pow(1024, 2.0)));

            long startTime = System.currentTimeMillis();
            int timeCount = 1;

            // Both streams are closed when the download ends or fails.
            try (OutputStream output = new FileOutputStream(tmpFile); InputStream input = downloadIS) {

                while ((len = downloadIS.read(buffer)) != -1) {
                    totalDownloadedSize += len;
                    // Percentage so far: 2,621,440 of 5,242,880 bytes gives 50; multiplying before
                    // dividing keeps integer precision.
                    downloadProgress = (int) (totalDownloadedSize * 100 / fileSize);

                    /* Broadcast every 1 second */
                    if ((System.currentTimeMillis() - startTime) > 1000 * timeCount) {
                        ds.downloadedSize = downloadProgress;
                        // The same DownloadProgress object is emitted each time and changed
                        // afterwards, so a subscriber that keeps it sees later values;
                        // downloadedSize holds a percentage, not bytes.
                        emitter.onNext(ds);
                        ++timeCount;
                    }

                    /* Write to file */
                    output.write(buffer, 0, len);
                }

                String originalFileName = fileName + EXTENSION;
                // The final .zxc name appears only after the read loop has reached end of stream,
                // so a download that fails partway never carries it.
                if (!tmpFile.renameTo(new File(parentFile, originalFileName))) {
                    throw new IOException("Renaming " + tmpFile + " failed");
                }

                /* Flush and close streams */
                output.flush();
                downloadIS.close();
                output.close();
                emitter.onComplete();
            } catch (IOException e) {
                // delete un-finished file
                tmpFile.delete();
                emitter.onError(e);
            }

        });
    }
}
