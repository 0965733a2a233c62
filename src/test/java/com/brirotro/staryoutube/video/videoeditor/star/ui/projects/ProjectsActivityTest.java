/*
 * Exercises ProjectsActivity on Robolectric's file system. openWithMovies creates two movies and a
 * text file, with rising modification times, in Movies/Video Editor. The tests check ordering and
 * filtering, and that a row tap and its play button both open the video. They also check that
 * share wraps a send intent in a chooser, that delete removes and rescans the file and rebinds the
 * list, and how Back and the exit dialog behave.
 */
package com.brirotro.staryoutube.video.videoeditor.star.ui.projects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brirotro.staryoutube.video.videoeditor.star.R;
import com.brirotro.staryoutube.video.videoeditor.star.edit.screen.MyVideoAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ProjectsActivityTest {
    /**
     * Must equal the app_name string, or loadVideos reads a different folder.
     */
    private final File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "Video Editor");
    private ProjectsActivity projects;

    private ViewGroup openWithMovies() throws IOException {
        folder.mkdirs();
        String[] names = {"old.mp4", "new.mp4", "notes.txt"};
        for (int i = 0; i < names.length; i++) {
            File file = new File(folder, names[i]);
            assertTrue(file.createNewFile());
            // Stamps 1,000,000, 2,000,000 and 3,000,000 ms, so new.mp4 is newer than old.mp4;
            // notes.txt is newest but filtered out.
            file.setLastModified(1_000_000L * (i + 1));
        }
        return open();
    }

    private ViewGroup open() {
        projects = Robolectric.buildActivity(ProjectsActivity.class).setup().get();
        return projects.findViewById(R.id.rcv_movies);
    }

    private static String title(View row) {
        return ((TextView) row.findViewById(R.id.txv_title)).getText().toString();
    }

    private void assertOpensVideo(String name) {
        Intent intent = shadowOf(projects).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.fromFile(new File(folder, name)), intent.getData());
        assertEquals("video/*", intent.getType());
    }

    @Test
    public void listsTheMoviesNewestFirstAndPlaysAndSharesThem() throws IOException {
        // Before any folder or file exists, the list is empty.
        assertEquals(0, open().getChildCount());
        ViewGroup rows = openWithMovies();
        // Two rows, because the .txt file is not listed.
        assertEquals(2, rows.getChildCount());
        assertEquals("new.mp4", title(rows.getChildAt(0)));
        assertEquals("old.mp4", title(rows.getChildAt(1)));

        rows.getChildAt(1).performClick();
        assertOpensVideo("old.mp4");
        // The play button leads to the same view intent as the row click.
        rows.getChildAt(1).findViewById(R.id.imv_play).performClick();
        assertOpensVideo("old.mp4");

        rows.getChildAt(0).findViewById(R.id.imv_share).performClick();
        Intent chooser = shadowOf(projects).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the send intent as its EXTRA_INTENT extra.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("video/*", send.getType());
        assertEquals(Uri.fromFile(new File(folder, "new.mp4")), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void deleteRemovesTheFileScansItAndRebindsTheRows() throws IOException {
        ViewGroup rows = openWithMovies();
        // Red thumbnails mark the old bindings, so the assertions below can tell that a row was
        // rebound.
        for (int i = 0; i < 2; i++) {
            ((ImageView) rows.getChildAt(i).findViewById(R.id.cc_imv_thumb)).setImageDrawable(new ColorDrawable(0xFFFF0000));
        }
        rows.getChildAt(0).findViewById(R.id.imv_delete).performClick();
        // Lets the RecyclerView lay out its new data before the rows are read.
        shadowOf(Looper.getMainLooper()).idle();
        File deleted = new File(folder, "new.mp4");
        assertFalse(deleted.exists());
        // Robolectric records each scanned path, which shows that MovieScanner received the
        // deleted one.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(deleted.getAbsolutePath()));
        assertEquals(1, rows.getChildCount());
        assertEquals("old.mp4", title(rows.getChildAt(0)));
        // The remaining row is expected to have its thumbnail cleared when it is rebound.
        assertNull(((ImageView) rows.getChildAt(0).findViewById(R.id.cc_imv_thumb)).getDrawable());
        // A bare adapter is expected to give no URI for a 1×1 bitmap in this environment.
        assertNull(new MyVideoAdapter(projects, new ArrayList<>(), null).getImageUri(projects, Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void backPutsUpTheExitDialogWhoseCloseFinishesAndWhoseBackCancels() {
        open();
        projects.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Back on the dialog cancels it and leaves the screen open.
        dialog.onBackPressed();
        assertFalse(dialog.isShowing());
        assertFalse(projects.isFinishing());
        projects.onBackPressed();
        dialog = ShadowDialog.getLatestDialog();
        // The dialog's close button finishes the screen.
        dialog.findViewById(R.id.btn_close_ads).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(projects.isFinishing());
    }
}
