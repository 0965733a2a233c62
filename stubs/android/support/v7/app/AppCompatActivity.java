// Stand-in for the support library's AppCompatActivity, whose AARs and themes are not built here: a plain Activity.
package android.support.v7.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
