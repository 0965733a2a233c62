/*
 * Routes a host activity's ad and promotion work to AdsUtility and MoreAppDialog. startApp
 * registers a listener: its onDataLoaded callback fills the banner and native containers, and its
 * onMoreAppLoaded callback stores the promoted-app list that MoreAppDialog shows later. Each
 * runFullAds method passes a fixed screen key to AdsUtility.loadAndRunAds, and the two
 * showDialogMore methods open the promotion dialog in its two modes.
 */
package com.brirotro.staryoutube.video.videoeditor.star.edit.screen;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.brirotro.staryoutube.video.videoeditor.star.edit.helpers.AdsUtility;
import com.brirotro.staryoutube.video.videoeditor.star.edit.helpers.ToolsAll;

import java.util.ArrayList;

public class ActionMain {
    /**
     * Screen keys passed to AdsUtility.loadAndRunAds; each runFullAds method sends one of them.
     */
    private static String PARAM_EFFECT="click_activity_effects";
    private static String  PARAM_ALBUM="click_activity_album";
    private static String  PARAM_SETTING="click_activity_setting";
    private static String  PARAM_SAVE="click_activity_save";
    public static void startApp(final Activity activity) {
        AdsUtility.start(activity, true, new AdsUtility.OnAdsUtilListener() {
            @Override
            public void loadMainScreenParam() {
                Log.e("ABC", "loadMainScreenParam: ");

            }

            @Override
            public void changeScreen(Activity activity, String param, boolean show_ads) {
                Log.e("ABC", "changeScreen: ");
            }

            @Override
            public void onDataLoaded() {
                Log.e("ABC", "onDataLoaded: ");
                // Ad containers are filled only after AdsUtility reports its data loaded, so the
                // activity's layout must already be set by then.
                loadAds(activity);
            }

            @Override
            public void onMoreAppLoaded(ArrayList<AdsUtility.MoreAppModel> arrModel) {
                // Reads the first entry for logging, so this callback needs a non-empty list.
                Log.e("ABC", "onMoreAppLoaded: "+arrModel.get(0).getName());
                // The dialog keeps its own copy of the list in a static field and reads it when it
                // is next shown.
                MoreAppDialog.setMoreAppModelArrayList(activity,arrModel);
            }

            @Override
            public void showUpdateScreen(AdsUtility.UpdatedModel model) {
                Log.e("ABC", "showUpdateScreen: ");
            }
        });
    }
    public static void showDialogMore(final Activity activity){
        // With type 1 the dialog's close button only dismisses it, so this finishing listener is
        // not called from there.
        MoreAppDialog.showDialog(activity, 1, new MoreAppDialog.moreAppListener() {
            @Override
            public void onFinishApp() {
                activity.finish();
            }
        });
    }
    public static void showDialogMore2(final Activity activity){
        // Type 0 is the exit mode: closing the dialog calls onFinishApp, which finishes this
        // activity.
        MoreAppDialog.showDialog(activity, 0, new MoreAppDialog.moreAppListener() {
            @Override
            public void onFinishApp() {
                activity.finish();
            }
        });
    }
    public static void loadAds(Activity activity){

        // Both containers are looked up by resource name, so the current layout must define
        // rll_native_ads and rll_banner_ads.
        RelativeLayout rllNativeAds = activity.findViewById(ToolsAll.findViewId(activity,"rll_native_ads"));
        RelativeLayout rll_banner_ads = activity.findViewById(ToolsAll.findViewId(activity,"rll_banner_ads"));
        AdsUtility.createBanner(activity,rll_banner_ads);
        AdsUtility.createNative(activity,rllNativeAds);
    }
    public static void onBackPress(Activity activity){
        // Only shows the hint; the caller decides when to really leave.
        Toast.makeText(activity,"Press to exit",Toast.LENGTH_SHORT).show();

    }
    public static void runFullAdsAlbum(Activity activity){
        AdsUtility.loadAndRunAds(activity,PARAM_ALBUM);
    }
    public static void runFullAdsSetting(Activity activity){
        AdsUtility.loadAndRunAds(activity,PARAM_SETTING);
    }
    public static void createBanner(Activity activity, ViewGroup rll_banner_ads){
        AdsUtility.createBanner(activity,rll_banner_ads);
    }
    public static void createNative(Activity activity, ViewGroup rllNativeAds){
        AdsUtility.createNative(activity,rllNativeAds);
    }

    public static void runFullAdsSave(Activity activity){
        AdsUtility.loadAndRunAds(activity,PARAM_SAVE);
    }
}
