/*
 * Turns the bundled ads JSON into listener calls and ad views. getData parses the raw resource on
 * first use and keeps it in a static field, so every later call in the process sees the same
 * object. start walks the data and calls the listener in a fixed order, with the screen change
 * last. createBanner, createNative and loadAndRunAds make ads and record each one in a static
 * list, which onDestroy empties. onPause and onResume set a shared flag that a full-screen ad
 * checks when it finishes loading.
 */
package com.brirotro.staryoutube.video.videoeditor.star.edit.helpers;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.ViewGroup;

import com.brirotro.staryoutube.video.videoeditor.star.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Scanner;

/**
 * Makes the ads that the data shipped in res/raw/ads_data.json asks for; the data is read once.
 */
public class AdsUtility {
    /**
     * Parsed data, null until the first getData call succeeds; a failed read leaves it null, so
     * the next call tries again.
     */
    private static JSONObject sData;
    /**
     * Shared by every screen: set by onPause, cleared by onResume, and read only when a
     * full-screen ad finishes loading.
     */
    private static boolean sPaused;
    /**
     * Every ad made since the last onDestroy, banners and full-screen ads alike, so they can be
     * destroyed together.
     */
    private static final ArrayList<Ad> sAds = new ArrayList<>();

    /**
     * The data must hold a "more_apps" array and an "update" object. Listener order is: more apps
     * if any, data loaded, update if newer, main screen param, then changeScreen.
     */
    public static void start(Activity activity, boolean showAds, OnAdsUtilListener listener) {
        JSONObject data = getData(activity);
        ArrayList<MoreAppModel> moreApps = new ArrayList<>();
        JSONArray entries = data.optJSONArray("more_apps");
        for (int i = 0; i < entries.length(); i++) {
            moreApps.add(new MoreAppModel(entries.optJSONObject(i)));
        }
        // An empty list is not reported at all.
        if (!moreApps.isEmpty()) {
            listener.onMoreAppLoaded(moreApps);
        }
        listener.onDataLoaded();
        // The update is shown only when the data's code is strictly greater: data 1 against
        // installed 0 shows it, but against installed 1 it does not.
        UpdatedModel update = new UpdatedModel(data.optJSONObject("update").optInt("version_code"));
        if (update.getVersionCode() > getInstalledVersionCode(activity)) {
            listener.showUpdateScreen(update);
        }
        listener.loadMainScreenParam();
        // The showAds flag is passed through unchanged, together with the "main_screen" value.
        listener.changeScreen(activity, data.optString("main_screen"), showAds);
    }

    public static void createBanner(Activity activity, ViewGroup container) {
        addAdView(activity, container, R.string.banner_placement_id, AdSize.BANNER_HEIGHT_50);
    }

    public static void createNative(Activity activity, ViewGroup container) {
        addAdView(activity, container, R.string.native_placement_id, AdSize.RECTANGLE_HEIGHT_250);
    }

    /**
     * The view is placed in the container before it loads, and kept in sAds so onDestroy can
     * release it.
     */
    private static void addAdView(Activity activity, ViewGroup container, int placementId, AdSize size) {
        AdView adView = new AdView(activity, activity.getString(placementId), size);
        container.addView(adView);
        adView.loadAd();
        sAds.add(adView);
    }

    // A full-screen ad shows only when the data switches the key on and no screen is paused.
    public static void loadAndRunAds(Activity activity, String key) {
        // optBoolean reads a missing key as false, so a key absent from "ads" shows nothing; the
        // "ads" object itself must be present.
        if (!getData(activity).optJSONObject("ads").optBoolean(key)) {
            return;
        }
        final InterstitialAd interstitialAd = new InterstitialAd(activity, activity.getString(R.string.interstitial_placement_id));
        // Recorded before loading, so onDestroy also covers an ad that never loaded or showed.
        sAds.add(interstitialAd);
        interstitialAd.setAdListener(ad -> {
            // The flag is checked when the load completes, not when the ad was asked for, so a
            // screen paused in between gets no ad.
            if (!sPaused) {
                interstitialAd.show();
            }
        });
        interstitialAd.loadAd();
    }

    public static void onResume() {
        sPaused = false;
    }

    public static void onPause() {
        sPaused = true;
    }

    /**
     * Destroys every recorded ad from any screen, then forgets them all.
     */
    public static void onDestroy() {
        for (Ad ad : sAds) {
            ad.destroy();
        }
        sAds.clear();
    }

    private static JSONObject getData(Context context) {
        if (sData == null) {
            try (InputStream in = context.getResources().openRawResource(R.raw.ads_data)) {
                // The "\\A" delimiter matches only at the start of input, so next() returns the
                // whole file as one token.
                sData = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            } catch (IOException | JSONException e) {
                // A read or parse failure is thrown to the caller rather than giving no data.
                throw new IllegalStateException("Cannot read the ads data", e);
            }
        }
        return sData;
    }

    private static int getInstalledVersionCode(Context context) {
        try {
            // Looks up the version code of the running package itself; a lookup failure becomes an
            // unchecked exception.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public interface OnAdsUtilListener {
        void loadMainScreenParam();

        void changeScreen(Activity activity, String param, boolean show_ads);

        void onDataLoaded();

        void onMoreAppLoaded(ArrayList<MoreAppModel> arrModel);

        void showUpdateScreen(UpdatedModel model);
    }

    /**
     * One "more_apps" entry; each getter reads its key from the wrapped JSON on every call.
     */
    public static class MoreAppModel {
        private final JSONObject mJson;

        MoreAppModel(JSONObject json) {
            mJson = json;
        }

        public String getName() {
            return mJson.optString("name");
        }

        public String getInfo() {
            return mJson.optString("info");
        }

        public String getRate() {
            return mJson.optString("rate");
        }

        public String getDownload() {
            return mJson.optString("download");
        }

        public String getIcon() {
            return mJson.optString("icon");
        }

        public String getCover() {
            return mJson.optString("cover");
        }

        public String getPackagename() {
            return mJson.optString("packagename");
        }
    }

    /**
     * Version code from the data's "update" object, which start compares against the installed
     * code.
     */
    public static class UpdatedModel {
        private final int mVersionCode;

        UpdatedModel(int versionCode) {
            mVersionCode = versionCode;
        }

        public int getVersionCode() {
            return mVersionCode;
        }
    }
}
