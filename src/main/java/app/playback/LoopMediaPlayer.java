/*
 * Loops one audio resource by chaining MediaPlayer instances. startPlayback creates the next
 * player for the same resource and queues it with setNextMediaPlayer. When the current player
 * completes, the listener releases it, promotes the queued player and calls startPlayback again to
 * queue another. Every player in the chain uses the shared stereo volumes array.
 */
package app.playback;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.Log;

import java.util.Random;

public class LoopMediaPlayer {
    public Context context = null;
    public int resId = 0;
    public float[] volumes;
    public int playCount = 0;
    public MediaPlayer currentPlayer = null;
    public MediaPlayer nextPlayer = null;
    public int playerId;

    /**
     * volumes needs at least two entries, left then right, and they are applied at once to the
     * given player.
     */
    public LoopMediaPlayer(Context ctx, int id, MediaPlayer mediaPlayer, final float[] volumes) {
        context = ctx;
        resId = id;
        this.currentPlayer = mediaPlayer;
        this.volumes = volumes;

        this.currentPlayer.setVolume(this.volumes[0], this.volumes[1]);

        final Random r = new Random();
        // The id is random from 1 to 10000 and appears only in log messages, so two loopers can
        // get the same id.
        playerId = r.nextInt(10000) + 1;
    }

    // Queues a fresh player of the same resource to follow the current one.
    public final void startPlayback() {
        Log.d("LMPX", "Playing: Id " + playerId + " Res: " + context.getResources().getResourceEntryName(resId));
        playCount++;

        // MediaPlayer.create returns a player that is already prepared, which lets
        // setNextMediaPlayer take it directly.
        this.nextPlayer = MediaPlayer.create(context, resId);
        applyVolume();

        currentPlayer.setNextMediaPlayer(this.nextPlayer);
        currentPlayer.setOnCompletionListener(completionListener);
    }

    public final MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
        public void onCompletion(MediaPlayer mp) {
            Log.d("loop_media_player", "PX-1");
            mp.reset();
            mp.release();

            // Promoting nextPlayer before calling startPlayback means the new player becomes the
            // one that receives the next queued follower.
            currentPlayer = nextPlayer;

            startPlayback();

            Log.d("loop_media_player", "getResources().getResourceEntryName(int resid) ... " + context.getResources().getResourceEntryName(resId));
        }
    };

    /**
     * Only the current player is stopped, and the queued next player is left as it is.
     */
    public void stopPlayback() {
        Log.d("LMP-STOP", "1-D" + context.getResources().getResourceEntryName(resId));
        currentPlayer.stop();
    }

    /**
     * Callers can change the entries of volumes and then call this to push the new levels to both
     * players. Any exception is caught and ignored.
     */
    public final void applyVolume() {
        try {
            nextPlayer.setVolume(volumes[0], volumes[1]);
            currentPlayer.setVolume(volumes[0], volumes[1]);
        } catch (Exception ex) {

        }
    }
}
