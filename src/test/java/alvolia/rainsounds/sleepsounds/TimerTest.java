/*
 * Robolectric tests of the sleep timer. The timer button's presets and custom dialog start a
 * countdown shown in MediaNotifier.timerText and in the notification. The last 30 seconds fade
 * each channel's volume, and expiry clears the channels and stops the service. Time moves through
 * ShadowLooper.idleMainLooper, which fires the timer's ticks, and playing() first sets up one
 * served light-rain channel, since the button only toasts when no sound is active. setTimer's
 * return values, SleepTimer.onTick called directly and TimeFormatter are also checked.
 */
package alvolia.rainsounds.sleepsounds;

import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.playback.MediaNotifier;
import app.playback.TimeFormatter;
import app.sounds.SleepTimer;
import app.sounds.SoundChannel;
import app.ui.dialogs.TimersDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TimerTest {

    /** Launches MainActivity with light rain playing through the service. */
    private static MainActivity playing() {
        MainActivity main = TestHost.launch();
        TestHost.cell(main, 0).performClick();
        TestHost.runStartedService();
        return main;
    }

    private static String timerText() {
        return MediaNotifier.timerText.getText().toString();
    }

    private static String notificationCounter(MainActivity main) {
        // Inflates the notification's RemoteViews into a real view so the counter text the
        // notification would show can be read.
        View shown = MediaNotifier.notification.contentView.apply(main, null);
        return ((TextView) shown.findViewById(R.id.rv_timer_counter)).getText().toString();
    }

    @Test
    public void presetCountsDownFadesInTheLast30SecondsThenClearsAndStops() {
        MainActivity main = TestHost.launch();
        main.findViewById(R.id.btnTimer).performClick();
        assertEquals(main.getString(R.string.akn_toast_timer_sound_not_selected), TestHost.toastText());

        main = playing();
        main.findViewById(R.id.btnTimer).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn10mins).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, MediaNotifier.timerText.getVisibility());
        // One second into a ten-minute timer, both the app and the notification show 09:59.
        assertEquals("09:59", timerText());
        assertEquals("09:59", notificationCounter(main));

        // After 561 seconds, 39 remain, which is outside the last 30, so the volume is still 50.
        ShadowLooper.idleMainLooper(560, TimeUnit.SECONDS);
        SoundChannel channel = MyApp.daos.get(0);
        assertEquals(50, channel.volume);
        // At 581 seconds, 19 remain, inside the fade window, so the volume has dropped below 50.
        ShadowLooper.idleMainLooper(20, TimeUnit.SECONDS);
        assertTrue(channel.volume < 50);

        Application app = RuntimeEnvironment.getApplication();
        // By 611 seconds the timer has expired: the channels are cleared, the countdown is hidden
        // and the service is stopped.
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        assertTrue(MyApp.daos.isEmpty());
        assertEquals(View.GONE, MediaNotifier.timerText.getVisibility());
        assertNotNull(shadowOf(app).getNextStoppedService());
    }

    @Test
    public void noTimerHidesTheCountdown() {
        MainActivity main = playing();
        main.findViewById(R.id.btnTimer).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn20mins).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        main.findViewById(R.id.btnTimer).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.noTimer).performClick();
        // Choosing noTimer hides the countdown, and its text stays at 19:59 through five more
        // seconds.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(View.GONE, MediaNotifier.timerText.getVisibility());
        assertEquals("19:59", timerText());
    }

    @Test
    public void customTimerStartsTheCountdownAndRemembersItsPicks() {
        MainActivity main = playing();
        main.findViewById(R.id.btnTimer).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnCustomTimer).performClick();
        Dialog custom = ShadowDialog.getLatestDialog();
        NumberPicker hours = custom.findViewById(R.id.npHours);
        // The hours picker allows 0 to 23.
        assertEquals(23, hours.getMaxValue());
        hours.setValue(1);
        ((NumberPicker) custom.findViewById(R.id.npMinutes)).setValue(2);
        custom.findViewById(R.id.btnStartTimer).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // 1 hour and 2 minutes read 1:01:59 after one second.
        assertEquals("1:01:59", timerText());

        main.findViewById(R.id.btnTimer).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnCustomTimer).performClick();
        custom = ShadowDialog.getLatestDialog();
        // Reopening the custom dialog shows the previous picks.
        assertEquals(1, ((NumberPicker) custom.findViewById(R.id.npHours)).getValue());
        assertEquals(2, ((NumberPicker) custom.findViewById(R.id.npMinutes)).getValue());
    }

    @Test
    public void presetsGiveMillisecondsNoTimerMinusOneAndAnyOtherButtonZero() {
        MainActivity main = TestHost.launch();
        TimersDialog timers = new TimersDialog(main);
        int[] ids = {R.id.btn10mins, R.id.btn20mins, R.id.btn30mins, R.id.btn45mins, R.id.btn1hour, R.id.btn2hours, R.id.noTimer, R.id.btnCustomTimer};
        int[] expected = {600000, 1200000, 1800000, 2700000, 3600000, 7200000, -1, 0};
        for (int i = 0; i < ids.length; i++) {
            // setTimer maps each preset button to its length in milliseconds, for example 45
            // minutes to 2,700,000. noTimer maps to -1, and anything else, btnCustomTimer
            // included, maps to 0.
            assertEquals(expected[i], timers.setTimer(timers.dialog.findViewById(ids[i])));
        }
    }

    @Test
    public void fadeScalesTheVolumeFromBeforeFadingOnlyInTheLast30SecondsAndStopRestoresIt() {
        MainActivity main = playing();
        SoundChannel channel = MyApp.daos.get(0);
        SleepTimer timer = new SleepTimer(main, 60000, 1000L);
        // With a 60-second timer, a tick at 40 s left is outside the last 30, so the volume stays
        // 50.
        timer.onTick(40000);
        assertEquals(50, channel.volume);
        // At 20 s left the volume is scaled from the pre-fade 50 down to 43.
        timer.onTick(20000);
        assertEquals(43, channel.volume);
        timer.onTick(19000);
        assertEquals(43, channel.volume);
        // The pre-fade volume is kept in savedVolume, and stop() puts it back.
        assertEquals(50, channel.savedVolume);
        channel.stop();
        assertEquals(50, channel.volume);
    }

    @Test
    public void timeFormatterPadsMinutesAndSecondsAndShowsHoursOnlyWhenThereAreAny() {
        TimeFormatter formatter = new TimeFormatter();
        // 3,725,000 ms is 1 h 2 min 5 s, shown as 1:02:05. Below an hour only zero-padded minutes
        // and seconds appear, so 65,000 ms reads 01:05.
        assertEquals("1:02:05", formatter.formatDuration(3725000));
        assertEquals("01:05", formatter.formatDuration(65000));
        assertEquals("00:00", formatter.formatDuration(0));
    }
}
