// Stand-in for the support library's AppCompatActivity, known here by its shrunk name `l`
// (no jar of it is served): a plain Activity.
package android.support.v7.app;

import android.app.Activity;

public class l extends Activity {
}
