package alvolia.rainsounds.sleepsounds;

import d.a.a.f;
import d.a.a.j.g;
import d.a.a.j.i;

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


        listener.activity.catDao.deleteByKey(mix_id);



        g<CategoryEntity> qb = listener.activity.catDao.queryBuilder();
        qb.a(CatDbDao.Properties.Id.b(1), new i[0]);
        qb.a(new f[]{CatDbDao.Properties.Id});
        List<CategoryEntity> mixerLeft = qb.b();
        // When no listed mix remains, both tables are emptied entirely, including the default row
        // 1 and any sound rows left behind.
        if (mixerLeft.size() == 0) {
            MediaNotifier.daoSession.catDbDao.deleteAll();
            MediaNotifier.daoSession.soundDbDao.deleteAll();
        }


        listener.activity.userMixersList.removeView(this.listener.mixView);

    }
    @Override
    public void onSave(Long mix_id, String filename) {
        // Titles need at least two characters; shorter ones only show a toast. On save, the
        // in-memory mix and its row title are updated to match.
        if (filename!=null && filename.length()>1){
            listener.activity.saveMixWithTitle(mix_id, filename);
            CategoryEntity mix = listener.mix;
            mix.name = filename;
            MixerItemView mixerItemView = listener.mixView;
            mixerItemView.mixer = mix;
            mixerItemView.titleView.setText(filename);
        } else {
            listener.activity.toastHelper.showToast(R.string.akn_toast_mixes_title_length_too_short);
        }
    }
}
