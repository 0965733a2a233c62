/*
 * Drives IntroductionActivity through the permission request without a real dialog. answer creates
 * the screen, checks which permissions it requested and feeds back the chosen results. The test
 * expects a partial grant to leave the flag unset and the screen open. It expects a full grant to
 * store the flag, start ProjectsActivity and finish.
 */
package com.brirotro.staryoutube.video.videoeditor.star.edit.screen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;

import com.brirotro.staryoutube.video.videoeditor.star.edit.helpers.SharedPreferencesUtil;
import com.brirotro.staryoutube.video.videoeditor.star.ui.projects.ProjectsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class IntroductionActivityTest {

    private IntroductionActivity answer(int... grantResults) {
        IntroductionActivity intro = Robolectric.buildActivity(IntroductionActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(intro).getLastRequestedPermission();
        // Both storage permissions must be requested, read first and then write.
        assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);
        shadowOf(intro).getNextStartedActivity(); // the system's permission request
        // Replays the activity's own request code, so the guard on the code passes.
        intro.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, grantResults);
        return intro;
    }

    @Test
    public void refusedStaysAndGrantedStoresTheFlagAndOpensProjects() {
        IntroductionActivity intro = answer(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED);
        assertFalse(SharedPreferencesUtil.getCheckPermission(intro));
        assertNull(shadowOf(intro).getNextStartedActivity());
        assertFalse(intro.isFinishing());

        // A fresh activity, but the stored flag persists in preferences, so the denial has to be
        // answered first for its assertion to mean anything.
        intro = answer(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED);
        assertTrue(SharedPreferencesUtil.getCheckPermission(intro));
        assertEquals(ProjectsActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        assertTrue(intro.isFinishing());
    }
}
