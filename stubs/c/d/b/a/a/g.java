// Stand-in for the ad SDK's banner view: an empty frame that loads and shows no ad.
package c.d.b.a.a;

import android.content.Context;
import android.widget.FrameLayout;

public class g extends FrameLayout {
    public e_2 adSize;
    public String adUnitId;
    public b_2 adListener;

    public g(Context context) {
        super(context);
    }

    public void setAdSize(e_2 size) {
        adSize = size;
    }

    public void setAdUnitId(String id) {
        adUnitId = id;
    }

    /** Loads nothing. */
    public void a(d_2 request) {
    }

    public void setAdListener(b_2 listener) {
        adListener = listener;
    }
}
