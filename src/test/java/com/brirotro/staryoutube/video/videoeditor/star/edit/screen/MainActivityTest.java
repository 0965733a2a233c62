/*
 * Checks MainActivity through its views and ActionMain's helpers against the bundled ads data.
 * InterstitialAd.loadAd calls its listener immediately, so the "Ad" dialog appears at once, or not
 * at all when the placement is off or the screen is paused. The back test relies on a three-second
 * window kept in back_pressed. The more-apps test relies on the first more_apps entry and its
 * package name in the store link.
 */
package com.brirotro.staryoutube.video.videoeditor.star.edit.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brirotro.staryoutube.video.videoeditor.star.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    private final MainActivity main = controller.get();

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void fillsTheAdSlotsAndTestButtonShowsTheAlbumFullScreenAd() {
        // Exactly one ad view is expected in each slot after setup.
        assertEquals(1, ((ViewGroup) main.findViewById(R.id.rll_banner_ads)).getChildCount());
        assertEquals(1, ((ViewGroup) main.findViewById(R.id.rll_native_ads)).getChildCount());
        main.findViewById(R.id.test).performClick();
        Dialog ad = ShadowDialog.getLatestDialog();
        // The dialog's content root holds the "Ad" text that InterstitialAd.show puts up.
        assertEquals("Ad", ((TextView) ((ViewGroup) ad.findViewById(android.R.id.content)).getChildAt(0)).getText());
        assertTrue(ad.isShowing());
        // Destroying the activity is expected to dismiss the shown ad dialog.
        controller.destroy();
        assertFalse(ad.isShowing());
    }

    @Test
    public void placementSwitchedOffOrPausedScreenShowsNoAd() {
        // The save placement is expected to be switched off in the data, so no dialog appears.
        ActionMain.runFullAdsSave(main);
        assertNull(ShadowDialog.getLatestDialog());
        // After pause, the album placement, which shows in the first test, must stay hidden.
        controller.pause();
        ActionMain.runFullAdsAlbum(main);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void backTwiceWithinThreeSecondsExits() {
        main.onBackPressed();
        assertEquals("Press to exit", ShadowToast.getTextOfLatestToast());
        // Moves the first press 3001 ms into the past, just outside the window, so the next press
        // counts as a first press again.
        main.back_pressed = System.currentTimeMillis() - 3001;
        main.onBackPressed();
        assertFalse(main.isFinishing());
        // Follows at once on the previous press, so it falls inside the window and finishes the
        // screen.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void moreAppsDialogShowsTheFirstEntryAndOpensItsStorePage() {
        ActionMain.showDialogMore(main);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Photo Collage", text(dialog, R.id.txt_title_app));
        assertEquals("Put your photos together in one picture.", text(dialog, R.id.txt_shortdes_app));
        assertEquals("4.5", text(dialog, R.id.txv_item_more_app__rate));
        assertEquals("10K+", text(dialog, R.id.txv_item_more_app__downloaded));
        // Closing dismisses the dialog without finishing MainActivity.
        dialog.findViewById(R.id.btn_close_ads).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());

        ActionMain.showDialogMore(main);
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_ad_call_to_action).performClick();
        // The start is recorded on the application, and the NEW_TASK flag checked below is
        // required when starting from a non-activity context.
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Uri.parse("market://details?id=com.example.photocollage"), store.getData());
        assertTrue((store.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertFalse(dialog.isShowing());
    }
}
