/*
 * Robolectric tests of playback. They cover the play button with and without a stored default mix,
 * the foreground service that loops each channel, the notification title, the pause, play, stop
 * and open broadcasts, resuming after a pause from the notification, and removing the task. State
 * passes through static fields: MyApp.daos holds the channels and MediaNotifier holds the flags,
 * and TestHost resets both. Robolectric only records a service start, so each test calls
 * TestHost.runStartedService after an action that starts the service, to create players and post
 * the notification.
 */
package alvolia.rainsounds.sleepsounds;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.concurrent.TimeUnit;

import alvolia.rainsounds.sleepsounds.services.PlayActiveSounds;
import app.db.CategoryEntity;
import app.db.MixSound;
import app.playback.MediaNotifier;
import app.sounds.SleepTimer;
import app.sounds.SoundChannel;
import app.sounds.SoundOption;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {

    /**
     * Identifies the play button's current icon by the resource id its drawable was created from,
     * so tests can tell icon_play from icon_pause.
     */
    private static int playIcon(MainActivity main) {
        return shadowOf(((ImageView) main.findViewById(R.id.btnPlay)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void playWithNothingStoredStartsLightRainAndASecondTapPausesKeepingTheChannels() {
        MainActivity main = TestHost.launch();
        // With no stored default mix and no channels, play falls back to light rain at volume 60.
        main.findViewById(R.id.btnPlay).performClick();
        assertEquals(1, MyApp.daos.size());
        assertEquals(SoundOption.LIGHT_RAIN, MyApp.daos.get(0).sound);
        assertEquals(60, MyApp.daos.get(0).volume);
        assertNotNull(TestHost.runStartedService());
        assertTrue(MediaNotifier.playing);

        // A second tap pauses: the channel stays in MyApp.daos but loses its loopPlayer.
        main.findViewById(R.id.btnPlay).performClick();
        assertFalse(MediaNotifier.playing);
        assertEquals(1, MyApp.daos.size());
        assertNull(MyApp.daos.get(0).loopPlayer);
        assertEquals(R.drawable.icon_play, playIcon(main));
    }

    @Test
    public void playRestoresTheStoredDefaultMix() {
        MainActivity main = TestHost.launch();
        // A sound row under cat id 1 makes play restore that sound at its stored 35 instead of the
        // fallback.
        main.soundDao.insert(new MixSound(null, 1L, "OWL", 35));
        main.findViewById(R.id.btnPlay).performClick();
        assertEquals(1, MyApp.daos.size());
        assertEquals(SoundOption.OWL, MyApp.daos.get(0).sound);
        assertEquals(35, MyApp.daos.get(0).volume);
    }

    @Test
    public void serviceShowsTheMixInTheForegroundAndLoopsEachChannelAtItsVolume() {
        MainActivity main = TestHost.launch();
        TestHost.cell(main, 0).performClick();
        TestHost.cell(main, 1).performClick();
        PlayActiveSounds service = TestHost.runStartedService();
        Notification notification = shadowOf(service).getLastForegroundNotification();
        // The title wraps the channel names, in tap order, after "Current mix".
        assertEquals("Current mix (Light rain, Heavy rain)", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        for (SoundChannel channel : MyApp.daos) {
            // volumes[0] is the channel volume divided by 100, so 50 gives 0.5f. SoundGridTest
            // checks 30 giving 0.3f the same way.
            assertEquals(0.5f, channel.loopPlayer.volumes[0], 0.001f);
            // currentPlayer is a shadowed MediaPlayer, and its STARTED state shows that the loop
            // really began.
            ShadowMediaPlayer player = Shadow.extract(channel.loopPlayer.currentPlayer);
            assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        }
        assertEquals(R.drawable.icon_pause, playIcon(main));
    }

    @Test
    public void notificationTitleNamesAtMostFourSoundsAndCutsAt80Characters() {
        MainActivity main = TestHost.launch();
        // With no channels the parentheses stay empty.
        assertEquals("Current mix ()", MediaNotifier.buildNotificationTitle());
        for (int i = 0; i < 5; i++) {
            TestHost.cell(main, i).performClick();
        }
        String title = MediaNotifier.buildNotificationTitle();
        // Five sounds are active but only four are named; "..." stands for the rest.
        assertEquals("Current mix (Light rain, Heavy rain, Rain on umbrella, Rain on window...)", title);

        CategoryEntity defaultMix = main.catDao.loadByRowId(1);
        // The title takes the default mix's stored name, so a long name on row 1 pushes it past
        // the cut. The expected 84 characters are 80 kept characters plus the four of "...)".
        defaultMix.name = "A very long name for the default mix that goes on and on";
        main.catDao.update(defaultMix);
        title = MediaNotifier.buildNotificationTitle();
        assertEquals(84, title.length());
        assertTrue(title.endsWith("...)"));
    }

    @Test
    public void notificationButtonsPausePlayStopAndOpen() {
        MainActivity main = TestHost.launch();
        Application app = RuntimeEnvironment.getApplication();
        TestHost.cell(main, 0).performClick();
        TestHost.runStartedService();

        // Broadcasts reach the registered receiver only once the main looper is drained, so every
        // send is followed by idleMainLooper before the asserts.
        app.sendBroadcast(new Intent("com.Music.app.ACTION_PAUSE"));
        ShadowLooper.idleMainLooper();
        assertEquals(MediaNotifier.PlayState.PAUSE, MediaNotifier.playState);
        assertEquals(1, MyApp.daos.size());
        // Pause keeps the channels but releases their players.
        assertNull(MyApp.daos.get(0).loopPlayer);

        app.sendBroadcast(new Intent("com.Music.app.ACTION_PLAY"));
        ShadowLooper.idleMainLooper();
        assertEquals(MediaNotifier.PlayState.PLAY, MediaNotifier.playState);
        // Play starts the service again, and running it gives the channel a new loopPlayer.
        assertNotNull(TestHost.runStartedService());
        assertNotNull(MyApp.daos.get(0).loopPlayer);

        app.sendBroadcast(new Intent("com.Music.app.ACTION_STOP"));
        ShadowLooper.idleMainLooper();
        assertEquals(MediaNotifier.PlayState.STOP, MediaNotifier.playState);
        // Stop empties the channel list and stops the service.
        assertTrue(MyApp.daos.isEmpty());
        assertNotNull(shadowOf(app).getNextStoppedService());

        // A phone hands a registered receiver the context that registered it, here the activity;
        // Robolectric hands it another, so the open button's broadcast is delivered as a phone does.
        MediaNotifier.remoteControlReceiver.onReceive(main, new Intent("com.Music.app.ACTION_OPEN"));
        // The open action must start MainActivity with SINGLE_TOP and CLEAR_TOP; masking allows
        // other flags to be set as well.
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP, open.getFlags() & (Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    @Test
    public void resumingAfterANotificationPauseShowsTheStoppedStateAndBackIsIgnored() {
        TestHost.reset();
        // Built through a controller instead of TestHost.launch so the test can drive pause,
        // resume and destroy itself. TestHost.reset is still called first to clear the statics.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        TestHost.cell(main, 0).performClick();
        TestHost.runStartedService();
        controller.pause();
        // A notification pause arrives while the activity is paused.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.Music.app.ACTION_PAUSE"));
        ShadowLooper.idleMainLooper();
        controller.resume();
        // On resume the playback state reads NONE, playing is false and the button shows the play
        // icon.
        assertEquals(MediaNotifier.PlayState.NONE, MediaNotifier.playState);
        assertFalse(MediaNotifier.playing);
        assertEquals(R.drawable.icon_play, playIcon(main));

        main.onBackPressed();
        // Back is swallowed, so the activity keeps running.
        assertFalse(main.isFinishing());
        Intent pause = new Intent("com.Music.app.ACTION_PAUSE");
        // Exactly one receiver handles the pause action while the activity lives, and none after
        // destroy, so the registration is undone during teardown.
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(pause).size());
        controller.pause().stop().destroy();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(pause).isEmpty());
    }

    @Test
    public void removingTheTaskCancelsTheTimerStopsTheServiceAndClearsTheSounds() {
        MainActivity main = TestHost.launch();
        TestHost.cell(main, 0).performClick();
        PlayActiveSounds service = TestHost.runStartedService();
        // A ten-minute timer ticking every second is installed as the shared timer and run one
        // second, so timerText shows one tick.
        MediaNotifier.timer = new SleepTimer(main, 600000, 1000L).start();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        String shown = MediaNotifier.timerText.getText().toString();

        service.onTaskRemoved(new Intent());
        // After the task is removed, five more seconds pass and the text does not change, which
        // shows the timer was cancelled rather than left ticking.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertTrue(MyApp.daos.isEmpty());
        assertEquals(shown, MediaNotifier.timerText.getText().toString());
    }
}
