/*
 * Handles the broadcasts sent by the playback notification's buttons and turns each action string
 * into a change of the static playback state held in MediaNotifier. Stop hides the timer, stops
 * the service and clears the notification. Pause and play swap which of the two buttons is visible
 * in the custom layout and re-post the notification; pause then applies a pause action, while play
 * restarts the playback service. Open collapses the notification shade and brings MainActivity
 * forward. The pause and play branches read remoteViews, notification, notificationBuilder and
 * notificationManager directly, so PlayActiveSounds must have filled them first.
 */
package alvolia.rainsounds.sleepsounds.helper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import app.playback.MediaNotifier;

import alvolia.rainsounds.sleepsounds.MainActivity;
import alvolia.rainsounds.sleepsounds.R;

//Расширяет BroadcastReceiver.Обрабатывать сообщения(broadcast), посылаемые из {@link Context# sendBroadcast }.
public class RemoteControlReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context arg0, Intent intent) {

// сообщаем о том, что получено Broadcast
        Log.d("BROADCAST TEST", "ACTION: " + intent.getAction());

        // These action strings must match the ones PlayActiveSounds puts into the notification's
        // PendingIntents; the checks are separate ifs, but an intent carries one action, so only
        // one branch runs.
        if (intent.getAction().equals("com.Music.app.ACTION_STOP")) {
            MediaNotifier.hideTimer();
            MediaNotifier.playState = MediaNotifier.PlayState.STOP;
            MediaNotifier.stopService();
            MediaNotifier.applyAction(MediaNotifier.NotifyAction.CLEAR);
        }

        if (intent.getAction().equals("com.Music.app.ACTION_PAUSE")) {


            MediaNotifier.remoteViews.setViewVisibility(R.id.pause, View.GONE);
            MediaNotifier.remoteViews.setViewVisibility(R.id.play, View.VISIBLE);
            MediaNotifier.notification.contentView = MediaNotifier.remoteViews;
            MediaNotifier.notificationBuilder.setCustomBigContentView(MediaNotifier.remoteViews);
            // Reusing notification id 1000 replaces the notification already shown instead of
            // adding a second one.
            MediaNotifier.notificationManager.notify(1000, MediaNotifier.notification);
            MediaNotifier.applyAction(MediaNotifier.NotifyAction.PAUSE);
            MediaNotifier.playState = MediaNotifier.PlayState.PAUSE;
        }
        if (intent.getAction().equals("com.Music.app.ACTION_PLAY")) {

            MediaNotifier.remoteViews.setViewVisibility(R.id.pause, View.VISIBLE);
            MediaNotifier.remoteViews.setViewVisibility(R.id.play, View.GONE);
            MediaNotifier.notification.contentView = MediaNotifier.remoteViews;
            MediaNotifier.notificationBuilder.setCustomBigContentView(MediaNotifier.remoteViews);
            MediaNotifier.notificationManager.notify(1000, MediaNotifier.notification);

            // Starting the service again runs PlayActiveSounds.onStartCommand, which rebuilds the
            // notification and calls getMediaPlayerIfNull for every channel.
            MediaNotifier.appContext.startService(MediaNotifier.serviceIntent);
            MediaNotifier.playState = MediaNotifier.PlayState.PLAY;
        }

        if (intent.getAction().equals("com.Music.app.ACTION_OPEN")) {
            // Closing system dialogs collapses the notification shade before the activity opens.
            arg0.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
            Intent intentm = new Intent(arg0, MainActivity.class);
            intentm.addCategory(Intent.CATEGORY_LAUNCHER);
            intentm.setAction(Intent.ACTION_MAIN);
            // SINGLE_TOP together with CLEAR_TOP reuses a running MainActivity instance rather
            // than stacking a new one on top.
            intentm.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            arg0.startActivity(intentm);
        }
    }
}
