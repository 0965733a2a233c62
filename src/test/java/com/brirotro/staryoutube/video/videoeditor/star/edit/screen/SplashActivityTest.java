/*
 * Starts whatever activity the package declares as its launcher, with the launcher intent, and
 * checks where the splash goes. The timing checks bound the delay: nothing has started after 400
 * ms, and by 500 ms the splash has finished and started the next screen. Without the stored
 * permission flag that screen is IntroductionActivity; with the flag set beforehand, it is
 * ProjectsActivity.
 */
package com.brirotro.staryoutube.video.videoeditor.star.edit.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.brirotro.staryoutube.video.videoeditor.star.edit.helpers.SharedPreferencesUtil;
import com.brirotro.staryoutube.video.videoeditor.star.ui.projects.ProjectsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private String screenAfterSplash() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The manifest's application class must be MyApplication.
        assertTrue(app instanceof MyApplication);
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(
                Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher).setup().get();
        // Advances the main looper's clock, so delayed posts up to that time run.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertTrue(splash.isFinishing());
        String screen = shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
        System.out.println("Splash screen opened " + screen);
        return screen;
    }

    @Test
    public void firstStartOpensIntroduction() throws Exception {
        assertEquals(IntroductionActivity.class.getName(), screenAfterSplash());
    }

    @Test
    public void storedPermissionFlagOpensProjects() throws Exception {
        // Set before the splash is built, so it is in place when the splash decides.
        SharedPreferencesUtil.setCheckPermission(RuntimeEnvironment.getApplication(), true);
        assertEquals(ProjectsActivity.class.getName(), screenAfterSplash());
    }
}
