/*
 * Holds one sound in a mix: its option, its players and its volume on a 0 to 100 scale. setVolume
 * rounds and stores the level. When a loop player is attached, it passes the level on as 0.0 to
 * 1.0 for both stereo channels. stop tears down the media player and the loop player. It then
 * restores the volume saved before a sleep timer fade.
 */
package app.sounds;

import android.media.MediaPlayer;
import android.os.Handler;
import android.util.Log;

import app.playback.LoopMediaPlayer;
import alvolia.rainsounds.sleepsounds.MyApp;

public class SoundChannel {
    public SoundOption sound;
    public MediaPlayer mediaPlayer;
    public LoopMediaPlayer loopPlayer;
    public int volume;
    public int savedVolume;
    /**
     * Set by the sleep timer on its first fading tick, so savedVolume holds the pre-fade level
     * until stop restores it.
     */
    public boolean volumeSaved = false;
    /**
     * Created with the constructing thread's Looper, so a channel must be built on a thread that
     * has one.
     */
    public Handler handler = new Handler();

    public SoundChannel(SoundOption sound, int i) {
        this.sound = sound;
        this.volume = i;
    }

    public MediaPlayer getMediaPlayer() {
        Log.v("module_active", "T->" + 1001);
        return this.mediaPlayer;
    }

    public void setVolume(int i) {
        setVolume(Double.valueOf(i));
    }

    public void setVolume(Double d) {
        // Math.round rounds half up, so a faded 32.5 is stored as 33.
        int d2 = (int) Math.round(d);
        Log.v("module_active", "T->" + 2);
        this.volume = d2;
        Log.v(MyApp.databaseName, "LoopMediaPlayer " + d / 100.0d);
        // Without a loop player only the stored number changes; mediaPlayer's volume is not
        // touched here.
        if (this.loopPlayer != null) {
            // Same volume for the left and right channel
            float[] volumes = new float[2];
            volumes[0] = this.volume / 100.0F;
            volumes[1] = this.volume / 100.0F;
            this.loopPlayer.volumes = volumes;
            this.loopPlayer.applyVolume();
            Log.v(MyApp.databaseName, "" + this.volume / 100.0F);
        }
    }

    public void stop() {
        Log.v("module_active", "T->" + 4001);
        try {
            if (this.mediaPlayer != null) {
                // A player that never started throws here; it is still reset and released below.
                try {
                    this.mediaPlayer.stop();
                } catch (Exception unused) {
                }
                this.mediaPlayer.reset();
                this.mediaPlayer.release();
                this.handler.removeCallbacks(null);
                this.mediaPlayer = null;
                Log.v("module_active", "mediaPlayer->stopSound");
            }
        } catch (Exception unused) {
        }
        try {
            // A null loop player throws here, and the catch skips the rest of this block while
            // still reaching the volume restore below.
            this.loopPlayer.stopPlayback();
            LoopMediaPlayer loopMediaPlayer = this.loopPlayer;
            try {
                loopMediaPlayer.currentPlayer.reset();
                loopMediaPlayer.nextPlayer.reset();
            } catch (Exception unused2) {
            }
            try {
                loopMediaPlayer.currentPlayer.release();
                loopMediaPlayer.nextPlayer.release();
            } catch (Exception unused3) {
            }
            this.handler.removeCallbacks(null);
            Log.v("module_active", "objLoopMediaPlayer->stopSound");
            this.loopPlayer = null;
        } catch (Exception unused4) {
        }
        // Undoes a sleep timer fade, so the channel starts again at its level from before the
        // fade.
        if (this.volumeSaved) {
            this.volume = this.savedVolume;
            this.volumeSaved = false;
        }
        Log.v("DX", "this.vol=" + this.volume);
    }
}
