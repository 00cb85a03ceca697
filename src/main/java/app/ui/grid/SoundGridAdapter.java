/*
 * Adapts a list of SoundOption values to a GridView and reuses GridSoundItemView cells. When
 * MediaNotifier.animateNext is set, the next cell bound installs a slide-in layout animation on
 * the grid, with its direction taken from MediaNotifier.getSlideDirection. getCount is backed by
 * the list, while getItem returns null and getItemId returns 0.
 */
package app.ui.grid;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.GridLayoutAnimationController;
import android.widget.GridView;

import app.sounds.SoundOption;
import app.playback.MediaNotifier;
import app.ui.dialogs.GridSoundItemView;

import java.util.List;

import alvolia.rainsounds.sleepsounds.R;

public class SoundGridAdapter extends android.widget.BaseAdapter
{
    public Context context;
    public List<SoundOption> sounds;
    public GridView gridView;

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        View v = view;
        GridSoundItemView viewItem;

        // The cast below relies on recycled views being the GridSoundItemView cells this adapter
        // created.
        if (v == null) {
            v = new GridSoundItemView(context);
        }
        viewItem = (GridSoundItemView) v;

        // Any exception while binding or animating is swallowed, and the cell is still returned.
        try {
            Log.v("module_active", "C0001->2");
            viewItem.setSound(sounds.get(position));
            if (MediaNotifier.animateNext) {
                GridLayoutAnimationController controller = null;
                Animation animation = null;

                // getSlideDirection is called twice here. On its first call ever it sets
                // previousTab and returns NONE, so the else branch runs. Later calls change no
                // state, so both calls agree.
                if (MediaNotifier.getSlideDirection() != MediaNotifier.SlideDirection.NONE) {
                    if (MediaNotifier.getSlideDirection() == MediaNotifier.SlideDirection.LEFT) {
                        animation = AnimationUtils.loadAnimation(context, R.anim.grid_item_anim_right_to_left);
                    } else {
                        animation = AnimationUtils.loadAnimation(context, R.anim.grid_item_anim_left_to_right);
                    }
                    // The two 0.2 values are the column and row delays, as fractions of the
                    // animation's duration, so the cells start in a staggered wave.
                    controller = new GridLayoutAnimationController(animation, 0.2f, 0.2f);
                    gridView.setLayoutAnimation(controller);
                } else {
                    // With no direction, both tab positions reset to zero so the next comparison
                    // starts fresh.
                    MediaNotifier.previousTab = MediaNotifier.currentTab = 0;
                }

                // Clearing the flag means only this getView call sets the animation, and later
                // cells are bound without setting it up again.
                MediaNotifier.animateNext = false;
            }
        } catch (Exception ex) {

        }

        return v;
    }

    public SoundGridAdapter(Context ctx, List<SoundOption> sounds, GridView gv)
    {
        this.context = ctx;
        this.sounds = sounds;
        this.gridView = gv;
    }

    /**
     * sounds must be non-null because its size backs the cell count.
     */
    public int getCount() {
        return this.sounds.size();
    }

    public Object getItem(int arg0) {
        return null;
    }
    public long getItemId(int arg0) {
        return 0;
    }
}
