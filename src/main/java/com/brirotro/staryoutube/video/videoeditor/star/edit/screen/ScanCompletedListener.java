package com.brirotro.staryoutube.video.videoeditor.star.edit.screen;

import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Listener for a media scan started by MovieScanner; it keeps that reference and ignores
 * the result.
 */
class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    final MovieScanner outer;
    ScanCompletedListener(MovieScanner outer) {
        this.outer = outer;
    }
    @Override
    public void onScanCompleted(String path, Uri uri) {}
}
