/*
 * Runs the sleep timer countdown. On each tick it shows the remaining time in an on-screen text
 * view and in the media notification, which is shared static state in MediaNotifier. Once the
 * remaining time reaches fadeSeconds or less, it lowers every active channel's volume
 * exponentially. The fade is always computed from each channel's volume before fading. When time
 * runs out, it resets the play icons and playback flags, clears all sounds through the activity
 * and stops the service.
 */
package app.sounds;

import android.app.Notification;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RemoteViews;

import app.playback.MediaNotifier;
import app.playback.TimeFormatter;
import alvolia.rainsounds.sleepsounds.MainActivity;
import alvolia.rainsounds.sleepsounds.MyApp;
import alvolia.rainsounds.sleepsounds.R;

public class SleepTimer extends CountDownTimer {

    public final MainActivity activity;
    /**
     * The activity is kept only so onFinish can clear all sounds through it; both durations go
     * unchanged to CountDownTimer.
     */
    public SleepTimer(MainActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long l) {
        MediaNotifier.timerText.setVisibility(View.VISIBLE);
        MediaNotifier.timerText.setText(new TimeFormatter().formatDuration(l));
        // The duration is formatted a second time for the notification, and a null result is shown
        // there as empty text.
        String remaining = new TimeFormatter().formatDuration(l);
        MediaNotifier.remoteViews.setViewVisibility(R.id.rv_timer_counter, View.VISIBLE);
        MediaNotifier.remoteViews.setViewVisibility(R.id.rv_timer_icon, View.VISIBLE);
        if (remaining == null) {
            MediaNotifier.remoteViews.setTextViewText(R.id.rv_timer_counter, "");
        } else {
            MediaNotifier.remoteViews.setTextViewText(R.id.rv_timer_counter, remaining);
        }
        // The updated remote views are put back on the stored notification and posted again under
        // ID 1000, so the shade shows the new time.
        Notification notification = MediaNotifier.notification;
        RemoteViews views = notification.contentView = MediaNotifier.remoteViews;
        MediaNotifier.notificationBuilder.setCustomBigContentView(views);
        MediaNotifier.notificationManager.notify(1000, notification);
        // l / 1000 truncates to whole seconds before rounding. With fadeSeconds 600 and l
        // 540,900 this gives 600 - 540 = 60.
        Integer num = MediaNotifier.fadeSeconds.intValue() - Math.round(l / 1000L);
        // With no channels left, only the timer display is hidden; this tick still runs to the
        // end.
        if (MyApp.daos.size() == 0) {
            MediaNotifier.hideTimer();
        }
        // num is negative while more than fadeSeconds seconds remain, so fading starts only in the
        // last fadeSeconds seconds.
        if (num >= 0) {
            // Fade each channel's volume exponentially while the timer runs
            for (SoundChannel soundChannel : MyApp.daos) {
                Log.v("module_active", "T->" + 7000);
                // The volume is captured only on the first fading tick; SoundChannel.stop later
                // restores it and clears the flag.
                if (!soundChannel.volumeSaved) {
                    soundChannel.savedVolume = soundChannel.volume;
                }
                soundChannel.volumeSaved = true;
                double d = soundChannel.savedVolume;
                double intValue = num;
                double exp = Math.exp(-0.014 * intValue);
                // Scales the volume from before fading, so the factor does not compound over the
                // ticks. At 30 the factor is exp(-0.42), about 0.66, and a volume of 50 becomes 33.
                soundChannel.setVolume(exp * d);
                Log.v("count_down_timer", "Vol:" + soundChannel.volume + " ..vol_before_decay:" + soundChannel.savedVolume);
            }
            Log.v("count_down_timer", "count_down_timer: " + num + " >> " + MediaNotifier.fadeSeconds);
        }
    }

    @Override
    public void onFinish()
    {
        MediaNotifier.timerText.setText("00:00");
        MediaNotifier.timerText.setVisibility(View.GONE);

        // The mix view's play icon is reset only when a mix view is set; playIcon is reset
        // unconditionally.
        if (MediaNotifier.activeMixView != null) {
            ((ImageView) MediaNotifier.activeMixView.findViewById(R.id.imgPlay)).setImageResource(R.drawable.icon_play);
        }
        MediaNotifier.playIcon.setImageResource(R.drawable.icon_play);
        MediaNotifier.playbackStopped = true;
        MediaNotifier.playing = false;

        this.activity._ClearAllSounds(null);

        MediaNotifier.stopService();
    }
}
