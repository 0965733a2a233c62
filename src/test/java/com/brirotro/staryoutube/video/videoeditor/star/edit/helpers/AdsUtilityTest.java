/*
 * Runs AdsUtility.start against the bundled data and records each listener callback as a string,
 * so a test can check both content and order. The first run expects no update screen at the
 * installed version. Lowering the installed version to 0 makes the data's version newer, and the
 * update call then appears third, after dataLoaded and before mainScreenParam.
 */
package com.brirotro.staryoutube.video.videoeditor.star.edit.helpers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdsUtilityTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private List<String> start() {
        final List<String> calls = new ArrayList<>();
        AdsUtility.start(activity, true, new AdsUtility.OnAdsUtilListener() {
            @Override
            public void loadMainScreenParam() {
                calls.add("mainScreenParam");
            }

            @Override
            public void changeScreen(Activity screen, String param, boolean show_ads) {
                calls.add("changeScreen " + param + " " + show_ads);
            }

            @Override
            public void onDataLoaded() {
                calls.add("dataLoaded");
            }

            @Override
            public void onMoreAppLoaded(ArrayList<AdsUtility.MoreAppModel> arrModel) {
                // Reads the second entry's name, so the data must hold at least two more-apps
                // entries.
                calls.add("moreApps " + arrModel.get(0).getPackagename() + " " + arrModel.get(1).getName());
            }

            @Override
            public void showUpdateScreen(AdsUtility.UpdatedModel model) {
                calls.add("update " + model.getVersionCode());
            }
        });
        return calls;
    }

    @Test
    public void startReportsTheDataChangesScreenLastAndShowsOnlyANewerUpdate() {
        assertEquals(Arrays.asList("moreApps com.example.photocollage Music Cutter", "dataLoaded", "mainScreenParam",
                "changeScreen projects true"), start());
        // Robolectric's mutable package info changes the version code that AdsUtility reads for
        // this package.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).versionCode = 0;
        assertEquals("update 1", start().get(2));
    }
}
