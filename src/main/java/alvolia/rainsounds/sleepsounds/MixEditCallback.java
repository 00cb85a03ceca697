/*
 * Handles the results of the edit dialog opened from a saved-mix row. It reaches the activity, the
 * mix and the row view through the MixRowDeleteListener that created it. Delete removes the
 * category and its row. Save renames the mix through saveMixWithTitle and updates the row's title
 * in place.
 */
package alvolia.rainsounds.sleepsounds;

import org.greenrobot.greendao.query.QueryBuilder;

import app.db.CategoryEntity;
import app.mixer.callbacks.MixerListener;
import app.playback.MediaNotifier;
import app.ui.dialogs.MixerItemView;

import java.util.List;

import alvolia.rainsounds.sleepsounds.entities.CatDbDao;

public class MixEditCallback implements MixerListener {
    public final MixRowDeleteListener listener;

    public MixEditCallback(MixRowDeleteListener mixRowDeleteListener){
        this.listener = mixRowDeleteListener;
    }


    @Override
    public void onDelete(Long mix_id) {


        // Only the category row is deleted here. Its sound rows stay unless no user mix is left.
        // In that case both tables are emptied completely: deleting the only user mix 4 also
        // removes default row 1 and its sounds.
        listener.activity.catDao.deleteByKey(mix_id);



        QueryBuilder<CategoryEntity> qb = listener.activity.catDao.queryBuilder();
        qb.where(CatDbDao.Properties.Id.notEq(1));
        qb.orderAsc(CatDbDao.Properties.Id);
        List<CategoryEntity> mixerLeft = qb.list();
        if (mixerLeft.size() == 0) {
            MediaNotifier.daoSession.catDbDao.deleteAll();
            MediaNotifier.daoSession.soundDbDao.deleteAll();
        }


        listener.activity.userMixersList.removeView(this.listener.mixView);

    }
    @Override
    public void onSave(Long mix_id, String filename) {
        // A title needs at least 2 characters here. A one-character title shows a toast instead.
        if (filename!=null && filename.length()>1){
            // With the row's id above 1, saveMixWithTitle renames that stored mix. If it is the
            // active mix, its sounds are also overwritten with the current channels.
            listener.activity.saveMixWithTitle(mix_id, filename);
            // The in-memory entity and the row view are updated so the list shows the new title
            // without being rebuilt.
            CategoryEntity mix = listener.mix;
            mix.name = filename;
            MixerItemView mixerItemView = listener.mixView;
            mixerItemView.mixer = mix;
            mixerItemView.titleView.setText(filename);
        } else {
            listener.activity.toastHelper.showToastResource(R.string.akn_toast_mixes_title_length_too_short);
        }
    }
}
