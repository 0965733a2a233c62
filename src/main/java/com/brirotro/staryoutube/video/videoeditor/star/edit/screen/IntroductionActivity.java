/*
 * Requests both storage permissions when created and waits for the answer. Only a full grant
 * stores the permission flag, opens the projects list and closes this screen; any refusal leaves
 * the user here.
 */
package com.brirotro.staryoutube.video.videoeditor.star.edit.screen;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.brirotro.staryoutube.video.videoeditor.star.R;
import com.brirotro.staryoutube.video.videoeditor.star.edit.helpers.SharedPreferencesUtil;
import com.brirotro.staryoutube.video.videoeditor.star.ui.projects.ProjectsActivity;

/** Asks for the storage permission; once it is granted the splash goes straight to the projects. */
public class IntroductionActivity extends AppCompatActivity {
    private static final int REQUEST_STORAGE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_introduction);
        // Asked on every creation, so a recreated screen asks again.
        requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_STORAGE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Other request codes are ignored, and so is an empty result array, as when the request is
        // interrupted.
        if (requestCode != REQUEST_STORAGE || grantResults.length == 0) {
            return;
        }
        for (int result : grantResults) {
            // A single denial, such as write refused with read granted, stops here without storing
            // anything.
            if (result != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        SharedPreferencesUtil.setCheckPermission(this, true);
        startActivity(new Intent(this, ProjectsActivity.class));
        // Finishing keeps Back from returning to the request screen.
        finish();
    }
}
