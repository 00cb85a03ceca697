/*
 * Runs as a started foreground service that builds the playback notification and starts a looping
 * player for each sound channel. onStartCommand builds the custom notification layout into
 * MediaNotifier's static fields. It wires the play, pause, stop and main views to broadcasts that
 * RemoteControlReceiver handles, posts the notification, enters the foreground under id 1000, sets
 * the shared playing flags, and then walks MyApp.daos. For each channel whose MediaPlayer is still
 * null, getMediaPlayerIfNull creates and configures one, wraps it in a LoopMediaPlayer at the
 * channel's volume and starts playback, opening with an "_init" clip when one exists.
 * MediaNotifier.appContext and MediaNotifier.playIcon must be set before the service starts.
 */
package alvolia.rainsounds.sleepsounds.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.IBinder;
import android.os.PowerManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import app.sounds.SoundChannel;
import app.playback.LoopMediaPlayer;
import app.playback.LoopPreparedListener;
import app.playback.MediaNotifier;

import java.io.IOException;

import alvolia.rainsounds.sleepsounds.MyApp;
import alvolia.rainsounds.sleepsounds.R;

public class PlayActiveSounds extends Service {


    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound, so binding returns null.
        return null;
    }



    /**
     * Channels that already hold a MediaPlayer are left as they are, so starting the service again
     * does not give them a second player; only a null player leads to a new MediaPlayer and
     * LoopMediaPlayer.
     */
    private void getMediaPlayerIfNull(SoundChannel dao, Context context) {
        MediaPlayer mediaPlayer = null;

        Log.v("PSX", "->1");


        if (dao.getMediaPlayer() == null) {

            Log.v("GenerateMediaPlayer", "->null");
            mediaPlayer = new MediaPlayer();
        } else {

            Log.v("GenerateMediaPlayer", "->NOT NULL");
        }


        // The local mediaPlayer stays null on the not-null branch above, so this block runs only
        // for a player created just now.
        if (mediaPlayer != null) {


            AssetFileDescriptor afd;

            Log.v("module_active", "T->3");
            dao.mediaPlayer = mediaPlayer;



            // The raw resource is opened as a slice of the APK; passing its start offset and
            // length makes the player read only this resource's bytes.
            afd = context.getResources().openRawResourceFd(dao.sound.sound.resId);

            try {


                dao.mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                // The descriptor may be closed once setDataSource has returned.
                afd.close();


                // AudioAttributes exist only from API 21; older devices get the equivalent legacy
                // music stream type.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                    AudioAttributes aa;
                    aa = new AudioAttributes.Builder()
                            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                            .setUsage(AudioAttributes.USAGE_MEDIA)
                            .build();

                    dao.mediaPlayer.setAudioAttributes(aa);
                } else


                    dao.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);


                // A partial wake lock keeps the CPU running while the screen is off, so playback
                // carries on; it needs the WAKE_LOCK permission.
                dao.mediaPlayer.setWakeMode(context, PowerManager.PARTIAL_WAKE_LOCK);


            } catch (IOException e) {
                e.printStackTrace();
            }

            Log.v("module_active", "T->7");

            Log.v("debug-1", "->2");
            dao.mediaPlayer = mediaPlayer;


            Log.v("module_active", "Z->1");
            // volume is on a 0–100 scale; for example 65 becomes 0.65f. The cast comes before the
            // division, because integer division would turn every value below 100 into 0.
            float valV = (float) dao.volume / 100;
            // The same value goes to both the left and the right channel.
            LoopMediaPlayer loopLuk =
                    new LoopMediaPlayer(
                            MediaNotifier.appContext,
                            dao.sound.sound.resId,
                            dao.getMediaPlayer(),
                            new float[]{valV, valV});

            dao.loopPlayer = loopLuk;

            LoopMediaPlayer loopPlayer = dao.loopPlayer;

            Log.d("LMP-INIT", "1-D" + loopPlayer.context.getResources().getResourceEntryName(loopPlayer.resId));

            // a raw resource named "<name>_init", if present, is played first
            Integer resourceId = loopPlayer.resId;
            // getIdentifier returns 0 when no such raw resource exists. So a sound whose entry
            // name is "rain" opens with "rain_init" only if that file is packaged, and otherwise
            // starts straight on "rain".
            Integer initialResId = MediaNotifier.appContext.getResources().getIdentifier(MediaNotifier.appContext.getResources().getResourceEntryName(resourceId) + "_init",
                    "raw", MediaNotifier.appContext.getPackageName());

            if (initialResId > 0) {
                resourceId = initialResId;
            }

            // The first pass plays the intro resource when one was found, and the loop resource
            // otherwise.
            loopPlayer.currentPlayer = MediaPlayer.create(loopPlayer.context, resourceId);
            loopPlayer.currentPlayer.setOnPreparedListener(new LoopPreparedListener(loopPlayer));
            loopPlayer.startPlayback();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {



        Log.d("AKN_NOTIF", "AKN_NOTIF: LM1");

        Resources res = MediaNotifier.appContext.getResources();
        // A fresh RemoteViews is built on every start and replaces the one RemoteControlReceiver
        // edits. Pause is shown and play hidden because playback is about to begin.
        MediaNotifier.remoteViews = new RemoteViews(MediaNotifier.appContext.getPackageName(), R.layout.
                notification_layout);

        MediaNotifier.remoteViews.setImageViewResource(R.id.stop, R.drawable.ic_notif_stop);
        MediaNotifier.remoteViews.setImageViewResource(R.id.pause, R.drawable.icon_pause);
        MediaNotifier.remoteViews.setViewVisibility(R.id.pause, View.VISIBLE);
        MediaNotifier.remoteViews.setImageViewResource(R.id.play, R.drawable.icon_play);
        MediaNotifier.remoteViews.setViewVisibility(R.id.play, View.GONE);
        MediaNotifier.remoteViews.setImageViewResource(R.id.rv_timer_icon, R.drawable.icon_timer);
        MediaNotifier.remoteViews.setTextViewText(R.id.tv_music_name, MediaNotifier.buildNotificationTitle());
        MediaNotifier.buildNotificationTitle();
        MediaNotifier.remoteViews.setTextViewText(
                R.id.tv_app_name,
                res.getText(R.string.akn_app_shareable_name)
        );


        // Each button gets its own request code from 0 to 3, and its action string must match one
        // tested in RemoteControlReceiver.
        Intent buttonPlayClick = new Intent("com.Music.app.ACTION_PLAY");
        PendingIntent pendingButtonPlayClick = PendingIntent.getBroadcast(MediaNotifier.appContext, 0, buttonPlayClick,
                PendingIntent.FLAG_UPDATE_CURRENT);
        MediaNotifier.remoteViews.setOnClickPendingIntent(R.id.play, pendingButtonPlayClick);

        Intent buttonPauseClick = new Intent("com.Music.app.ACTION_PAUSE");
        PendingIntent pendingButtonPauseClick = PendingIntent.getBroadcast(MediaNotifier.appContext, 1, buttonPauseClick,
                PendingIntent.FLAG_UPDATE_CURRENT);
        MediaNotifier.remoteViews.setOnClickPendingIntent(R.id.pause, pendingButtonPauseClick);


        Intent buttonStopClick = new Intent("com.Music.app.ACTION_STOP");
        PendingIntent pendingButtonStopClick = PendingIntent.getBroadcast(MediaNotifier.appContext, 2, buttonStopClick,
                PendingIntent.FLAG_UPDATE_CURRENT);
        MediaNotifier.remoteViews.setOnClickPendingIntent(R.id.stop, pendingButtonStopClick);

        Intent buttonOpenClick = new Intent("com.Music.app.ACTION_OPEN");
        PendingIntent pendingButtonOpenClick = PendingIntent.getBroadcast(MediaNotifier.appContext, 3, buttonOpenClick,
                PendingIntent.FLAG_UPDATE_CURRENT);
        // Tapping the main view sends ACTION_OPEN, which RemoteControlReceiver turns into opening
        // MainActivity.
        MediaNotifier.remoteViews.setOnClickPendingIntent(R.id.main, pendingButtonOpenClick);


        // From API 26 every notification must name a channel; the id created here must match the
        // one passed to setChannelId below.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                int importance = NotificationManager.IMPORTANCE_DEFAULT;
                NotificationChannel channel = new NotificationChannel("notification_channel_3", "channel_name", importance);
                channel.setDescription("channel_description");
                // With no channel sound the notification stays silent on API 26 and later, where
                // channel settings decide sound.
                channel.setSound(null, null);
                // Register the channel with the system; you can't change the importance
                // or other notification behaviors after this
                MediaNotifier.notificationManager = MediaNotifier.appContext.getSystemService(NotificationManager.class);
                // notificationManager is assigned only on this branch; on older APIs the later
                // notify call relies on it having been set beforehand.
                MediaNotifier.notificationManager.createNotificationChannel(channel);
            }

            MediaNotifier.notificationBuilder = new NotificationCompat.Builder(MediaNotifier.appContext);
            MediaNotifier.notificationBuilder.setVisibility(Notification.VISIBILITY_PUBLIC);
            MediaNotifier.notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
            MediaNotifier.notificationBuilder.setPriority(5);
            MediaNotifier.notificationBuilder.setCustomContentView(MediaNotifier.remoteViews);
            MediaNotifier.notificationBuilder.setContentTitle(MediaNotifier.buildNotificationTitle());
            MediaNotifier.notificationBuilder.setWhen(System.currentTimeMillis());
            // Sound and vibration happen only the first time; later re-posts under the same id
            // update the notification silently.
            MediaNotifier.notificationBuilder.setOnlyAlertOnce(true);
            MediaNotifier.notificationBuilder.setChannelId("notification_channel_3");

        } else {
            MediaNotifier.notificationBuilder = new NotificationCompat.Builder(MediaNotifier.appContext);
            MediaNotifier.notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
            MediaNotifier.notificationBuilder.setPriority(4);
            MediaNotifier.notificationBuilder.setCustomContentView(MediaNotifier.remoteViews);
            MediaNotifier.notificationBuilder.setContentTitle(MediaNotifier.buildNotificationTitle());
        }

        // The built notification is kept in MediaNotifier so RemoteControlReceiver can swap its
        // content view and post it again.
        MediaNotifier.notification = MediaNotifier.notificationBuilder.build();
        MediaNotifier.notification.priority = Notification.PRIORITY_MAX;
        MediaNotifier.notification.when = System.currentTimeMillis();
        MediaNotifier.notification.flags |= Notification.FLAG_AUTO_CANCEL;
        MediaNotifier.notification.defaults |= Notification.DEFAULT_SOUND;
        MediaNotifier.notification.defaults |= Notification.DEFAULT_VIBRATE;
        MediaNotifier.notificationManager.notify(1000, MediaNotifier.notification);



        // startForeground builds a second Notification from the same builder under the same id
        // 1000, so only one notification is shown.
        startForeground(1000, MediaNotifier.notificationBuilder.build());


        Log.d("AKN_NOTIF", "AKN_NOTIF: LM1");


        // The mix view's play/pause image is updated only when such a view has been registered.
        if (MediaNotifier.activeMixView != null) {
            ImageView ivPlayPause = MediaNotifier.activeMixView.findViewById(R.id.imgPlay);
            ivPlayPause.setImageResource(R.drawable.icon_pause);
        }
        // Unlike activeMixView, playIcon is not null-checked and must be set before the service
        // starts.
        MediaNotifier.playIcon.setImageResource(R.drawable.icon_pause);

        // These shared flags tell the rest of the app that playback is running.
        MediaNotifier.playbackStopped = false;
        MediaNotifier.playing = true;



        for (SoundChannel dao : MyApp.daos) {

            getMediaPlayerIfNull(dao, MediaNotifier.appContext);

        }


        // START_NOT_STICKY means the system does not restart the service after killing it; it runs
        // again only when started explicitly.
        return START_NOT_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        // Called when the app's task is removed from recents: the pending timer is cancelled, the
        // service stops, and the notification is cleared.
        Log.d("AKN_TASK_REMOVED", "AKN_TASK_REMOVED");
        if (MediaNotifier.timer != null) {

            MediaNotifier.timer.cancel();

        }
        stopSelf();
        MediaNotifier.applyAction(MediaNotifier.NotifyAction.CLEAR);

    }

}
