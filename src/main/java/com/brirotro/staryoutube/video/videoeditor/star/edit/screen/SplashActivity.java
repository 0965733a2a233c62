/*
 * Shows the splash layout while AdsUtility starts, then moves on to the next screen. The
 * AdsUtility listener stores the promoted-app list for MoreAppDialog. When AdsUtility calls
 * changeScreen, onStartMain waits half a second and opens either the introduction or the projects
 * screen, depending on a stored permission flag. Lifecycle callbacks are forwarded to AdsUtility.
 */
package com.brirotro.staryoutube.video.videoeditor.star.edit.screen;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.brirotro.staryoutube.video.videoeditor.star.R;
import com.brirotro.staryoutube.video.videoeditor.star.edit.helpers.AdsUtility;
import com.brirotro.staryoutube.video.videoeditor.star.edit.helpers.SharedPreferencesUtil;
import com.brirotro.staryoutube.video.videoeditor.star.ui.projects.ProjectsActivity;

import java.util.ArrayList;

public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);

        AdsUtility.start(this, true, new AdsUtility.OnAdsUtilListener() {
            @Override
            public void loadMainScreenParam() {
                Log.e("ABC", "loadMainScreenParam: ");

            }

            @Override
            public void changeScreen(Activity activity, String param, boolean show_ads) {
                Log.e("ABC", "changeScreen: ");
                // Navigation waits for this callback, so the splash stays until AdsUtility asks
                // for the screen change.
                onStartMain();

            }

            @Override
            public void onDataLoaded() {

            }

            @Override
            public void onMoreAppLoaded(ArrayList<AdsUtility.MoreAppModel> arrModel) {
                // Reads the first entry for logging, so the list must hold at least one model.
                Log.e("ABC", "onMoreAppLoaded: "+arrModel.get(0).getName());
                MoreAppDialog.setMoreAppModelArrayList(SplashActivity.this,arrModel);
            }

            @Override
            public void showUpdateScreen(AdsUtility.UpdatedModel model) {
                Log.e("ABC", "showUpdateScreen: ");
            }
        });
    }
    public void onStartMain(){
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                 // Without the stored permission flag the user goes to the introduction first;
                 // otherwise straight to projects.
                 if (!SharedPreferencesUtil.getCheckPermission(SplashActivity.this)) {
                     Log.e("ABC", "changeScreen: 1 ");
                    startActivity(new Intent(SplashActivity.this, IntroductionActivity.class));
                } else {
                     Log.e("ABC", "changeScreen: 2 ");
                    startActivity(new Intent(SplashActivity.this, ProjectsActivity.class));
                }
                // Finishing removes the splash from the back stack, so back from the next screen
                // does not return here.
                finish();
            }
        },500);

    }
    @Override
    protected void onResume() {
        super.onResume();
        AdsUtility.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
        AdsUtility.onPause();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AdsUtility.onDestroy();

    }
}
