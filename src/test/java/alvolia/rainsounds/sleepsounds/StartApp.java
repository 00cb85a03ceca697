/*
 * Runs the start-up path and prints a text snapshot: the screen class, each tab's label, each grid
 * cell's title and the visibility of six views. It asserts nothing, so the output is for reading.
 */
package alvolia.rainsounds.sleepsounds;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): launches the launcher activity under Robolectric, lets the splash
 * hand over to MainActivity and prints what its screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        TestHost.reset();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // One second of looper time lets the splash's delay pass so it starts MainActivity. That
        // start intent is then replayed to build the activity.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        System.out.println("Screen: " + main.getClass().getSimpleName());
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.tabs)).getChildAt(0);
        StringBuilder line = new StringBuilder("Tabs:");
        for (int i = 0; i < tabs.getChildCount(); i++) {
            line.append(" [").append(((TextView) tabs.getChildAt(i)).getText()).append(']');
        }
        System.out.println(line);
        GridView grid = main.findViewById(R.id.gridSounds);
        line = new StringBuilder("Grid:");
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // getView with a null convertView builds a fresh cell for every position, so cells
            // outside the visible area are listed too.
            View cell = grid.getAdapter().getView(i, null, grid);
            line.append(" [").append(((TextView) cell.findViewById(R.id.soundTitle)).getText()).append(']');
        }
        System.out.println(line);
        for (int id : new int[]{R.id.adView, R.id.listSoundWrapper, R.id.listActiveSoundsWrapper,
                R.id.listUserMixersWrapper, R.id.mixNumberWrapper, R.id.timerCounDown}) {
            View view = main.findViewById(id);
            // Anything not VISIBLE, whether INVISIBLE or GONE, prints as hidden.
            System.out.println(main.getResources().getResourceEntryName(id) + ": "
                    + (view.getVisibility() == View.VISIBLE ? "visible" : "hidden"));
        }
    }
}
