package alvolia.rainsounds.sleepsounds;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import app.playback.MediaNotifier;

/** The host's part: media info for Robolectric's MediaPlayer, and static state reset per test. */
public class TestHost {
    public static void reset() {
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        MyApp.daos.clear();
        MediaNotifier.playing = false;
        MediaNotifier.playbackStopped = false;
        MediaNotifier.playState = null;
        MediaNotifier.serviceIntent = null;
        MediaNotifier.timer = null;
        MediaNotifier.notificationView = null;
        MediaNotifier.animateNext = true;
        MediaNotifier.previousCount = null;
        MediaNotifier.currentCount = null;
    }
}
