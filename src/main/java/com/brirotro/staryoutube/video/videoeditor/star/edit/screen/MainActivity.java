/*
 * Hosts a test screen. On creation it sets the layout by name, starts the ad setup through
 * ActionMain and wires a button to the album full-screen ad. Resume, pause and destroy are
 * forwarded to AdsUtility, and leaving needs a second back press within three seconds.
 */
package com.brirotro.staryoutube.video.videoeditor.star.edit.screen;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.brirotro.staryoutube.video.videoeditor.star.edit.helpers.AdsUtility;
import com.brirotro.staryoutube.video.videoeditor.star.edit.helpers.ToolsAll;

public class MainActivity extends AppCompatActivity {
    private static final String TAG = MainActivity.class.getSimpleName();
    /**
     * Time of the last back press that only showed the hint; zero until the first press.
     */
    public long back_pressed;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ToolsAll.getIdLayout(this,"activity_main"));
        ActionMain.startApp(this);
        Button btntest = findViewById(ToolsAll.findViewId(this,"test"));
        btntest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                runAds();
            }
        });
    }
    private void runAds(){
        ActionMain.runFullAdsAlbum(this);
    }

    @Override
    public void onBackPressed() {
        // Example: a first press at 10,000 ms stores that time. A second press at 12,000 is before
        // 13,000 and exits. A press at 14,000 shows the hint again and restarts the window.
        if (System.currentTimeMillis() < back_pressed + 3000) {
            super.onBackPressed();
        }else{
            ActionMain.onBackPress(this);
            back_pressed = System.currentTimeMillis();
        }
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
