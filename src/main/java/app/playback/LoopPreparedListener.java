/*
 * Starts the looper's current player once a MediaPlayer reports that it is prepared. It starts
 * loopPlayer.currentPlayer, not the player passed to onPrepared.
 */
package app.playback;

import android.media.MediaPlayer;

public class LoopPreparedListener implements MediaPlayer.OnPreparedListener {
    public final LoopMediaPlayer loopPlayer;

    public LoopPreparedListener(LoopMediaPlayer loopMediaPlayer) {
        this.loopPlayer = loopMediaPlayer;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        loopPlayer.currentPlayer.start();
    }
}
