/*
 * Shared helpers for the Robolectric tests. reset puts every static field the app keeps across
 * activities back to its start value, and launch builds a fresh MainActivity after it. The other
 * helpers fetch grid cells, run a started service and read toasts. Static fields outlive a single
 * test, so reset must come before any activity is built.
 */
package alvolia.rainsounds.sleepsounds;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import alvolia.rainsounds.sleepsounds.services.PlayActiveSounds;

import app.playback.MediaNotifier;

/** The host's part: media info for Robolectric's MediaPlayer, and static state reset per test. */
public class TestHost {
    public static void reset() {
        // Every data source gets a MediaInfo with a 1000 ms duration and no preparation delay, so
        // any source the app sets can be prepared and played by the shadowed MediaPlayer.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Clears the live channels and every MediaNotifier static, so one test's playback, timer
        // or tab state cannot leak into the next. animateNext is the one flag that starts true.
        MyApp.daos.clear();
        MediaNotifier.playing = false;
        MediaNotifier.playbackStopped = false;
        MediaNotifier.playState = null;
        MediaNotifier.serviceIntent = null;
        MediaNotifier.timer = null;
        MediaNotifier.activeMixView = null;
        MediaNotifier.animateNext = true;
        MediaNotifier.previousTab = null;
        MediaNotifier.currentTab = null;
    }

    /** Resets the static state and launches MainActivity. */
    public static MainActivity launch() {
        reset();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The grid cell at the position, as the grid lays it out. */
    public static View cell(MainActivity activity, int position) {
        GridView grid = activity.findViewById(R.id.gridSounds);
        // Draining the main looper lets the grid lay out its children before one is read.
        ShadowLooper.idleMainLooper();
        // Children are indexed from the first visible position, so a position outside the laid-out
        // range gives null.
        return grid.getChildAt(position - grid.getFirstVisiblePosition());
    }

    /** Runs the service that the app last started, as Android would; null when none was started. */
    public static PlayActiveSounds runStartedService() {
        Application app = RuntimeEnvironment.getApplication();
        // Each call takes the next queued start intent off the list, so two starts need two calls.
        Intent intent = org.robolectric.Shadows.shadowOf(app).getNextStartedService();
        if (intent == null) {
            return null;
        }
        // create followed by startCommand with flags 0 and startId 1 runs the lifecycle a device
        // would run for one startService call.
        return Robolectric.buildService(PlayActiveSounds.class, intent).create().startCommand(0, 1).get();
    }

    /** The text of the app's latest toast. */
    public static String toastText() {
        // Reads the message from the R.id.text view inside the toast's view.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text)).getText().toString();
    }
}
