/*
 * Splits a millisecond count into hours, minutes and seconds with integer division and zero-pads
 * the minutes and seconds.
 */
package app.playback;

// Formats a duration in milliseconds as [h:]mm:ss
public class TimeFormatter {
    public String formatDuration(long duration) {
        int h = (int) (duration / (1000 * 60 * 60));
        int m = (int) (duration % (1000 * 60 * 60)) / (1000 * 60);
        // Seconds are the remainder within the current minute. For example, 3723000 ms gives h =
        // 1, m = 2 and s = 3, which forms "1:02:03"; hours are never padded and are left out when
        // zero.
        String s = ((int) (duration % (1000 * 60 * 60)) % (1000 * 60) / 1000 < 10 ? "0" + (int) (duration % (1000 * 60 * 60)) % (1000 * 60) / 1000 : "" + (int) (duration % (1000 * 60 * 60)) % (1000 * 60) / 1000);
        return (h > 0 ? h + ":" : "") + (m < 10 ? "0" + m : "" + m) + ":" + s;
    }
}
