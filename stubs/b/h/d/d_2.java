// Stand-in for androidx.core's NotificationCompat.Builder (served only as an AAR), under the shrunk
// names the playback service sets: it hands what was set on to android.app.Notification.Builder.
package b.h.d;

import android.app.Notification;
import android.content.Context;
import android.widget.RemoteViews;

public class d_2 {
    public final Context context;
    /** The notification being built: its icon, when and flags are copied into the result. */
    public Notification M = new Notification();
    public int C;
    public int l;
    /** The content view. */
    public RemoteViews E;
    /** The views that the receiver and the timer set again. */
    public RemoteViews F;
    /** The channel id. */
    public String H;
    public CharSequence title;

    public d_2(Context context) {
        this.context = context;
        M.when = System.currentTimeMillis();
    }

    public d_2 a(CharSequence title) {
        this.title = title;
        return this;
    }

    public Notification a() {
        Notification.Builder builder = new Notification.Builder(context, H)
                .setSmallIcon(M.icon)
                .setWhen(M.when)
                .setContentTitle(title)
                .setCustomContentView(E);
        Notification notification = builder.build();
        notification.flags |= M.flags;
        return notification;
    }
}
