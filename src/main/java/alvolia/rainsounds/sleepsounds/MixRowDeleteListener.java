/*
 * Holds one saved-mix row's activity, mix and view. Its onDelete opens a MixerEditDialog prefilled
 * with that mix's id and name, and the dialog's result is handled by a MixEditCallback that uses
 * this object.
 */
package alvolia.rainsounds.sleepsounds;

import android.util.Log;

import app.db.CategoryEntity;
import app.mixer.callbacks.DeleteListener;
import app.ui.dialogs.MixerEditDialog;
import app.ui.dialogs.MixerItemView;

public class MixRowDeleteListener implements DeleteListener {
    public final MixerItemView mixView;
    public final CategoryEntity mix;
    public final MainActivity activity;


    public MixRowDeleteListener(MainActivity activity, CategoryEntity mix, MixerItemView mixView){
        this.activity = activity;
        this.mix = mix;
        this.mixView = mixView;
    }
    @Override
    public void onDelete() {
        // Passing the real id, which is above 1, makes a save in the dialog rename this mix rather
        // than create one.
        final MixerEditDialog d = new MixerEditDialog(this.activity, this.mix.id, this.mix.name);
        d.listener = new MixEditCallback(this);
        Log.d("xkn", "101");
        Log.d("xkn", "x1");
        d.dialog.show();
    }
}
