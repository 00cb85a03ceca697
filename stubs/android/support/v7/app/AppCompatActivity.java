// Stand-in for the support library's AppCompatActivity (served only as an AAR): a plain Activity,
// since the activities use nothing else of it.
package android.support.v7.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
