// Stand-in for AppCompat's AppCompatActivity (served only as an AAR): a plain Activity,
// since the activities use nothing else of it.
package androidx.appcompat.app;

import android.app.Activity;

/**
 * Lacks AppCompat's support action bar and theming.
 */
public class AppCompatActivity extends Activity {
}
