/*
 * Passes one file path to the system media scanner, so the media store reflects an added or
 * deleted movie.
 */
package com.brirotro.staryoutube.video.videoeditor.star.edit.screen;

import android.content.Context;
import android.media.MediaScannerConnection;

/** Scans a changed movie file into the media store. */
public class MovieScanner {
    private final Context mContext;

    public MovieScanner(Context context) {
        mContext = context;
    }

    public void scanFile(String path) {
        // A null MIME type list lets the scanner infer the type from the file extension.
        MediaScannerConnection.scanFile(mContext, new String[]{path}, null, new ScanCompletedListener(this));
    }
}
