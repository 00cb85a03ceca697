/*
 * Holds one app-wide static flag, active, which starts false.
 */
package app.sounds;

public class SoundState {
    public static boolean active = false;
}
