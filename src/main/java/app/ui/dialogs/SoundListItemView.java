/*
 * A list row for one active SoundChannel, with a volume slider and a delete icon. The constructor
 * stores the channel before calling setSound, because setSound reads its volume to place the
 * slider. Each slider change sets the channel volume. If the first category flagged Active has
 * sortOrder 1, it then writes the volume of every channel in MyApp.daos into that category's
 * MixSound rows, through the greenDAO session held by MediaNotifier. The delete icon calls the
 * DeleteListener passed to setOnDeleteListener.
 */
package app.ui.dialogs;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.Iterator;

import app.db.CategoryEntity;
import app.db.DaoSession;
import app.db.MixSound;
import app.mixer.callbacks.DeleteListener;
import app.playback.MediaNotifier;
import app.sounds.SoundChannel;
import app.sounds.SoundOption;
import alvolia.rainsounds.sleepsounds.MyApp;
import alvolia.rainsounds.sleepsounds.R;
import alvolia.rainsounds.sleepsounds.entities.CatDbDao;
import alvolia.rainsounds.sleepsounds.entities.SoundDbDao;

public class SoundListItemView extends LinearLayout {
	public DeleteListener deleteListener;
	public ImageView deleteIcon;
	public SoundChannel sound;
	public SeekBar volumeBar;
	public ImageView iconView;
	public TextView titleView;

	public SoundListItemView(Context context, SoundChannel soundChannel) {
		super(context);

		String inflater = Context.LAYOUT_INFLATER_SERVICE;
		LayoutInflater li = (LayoutInflater)context.getSystemService(inflater);
		li.inflate(R.layout.list_item_sound, this, true);

		this.sound = soundChannel;
		Log.v("module_active", "C0001->5");
		this.setSound(soundChannel.sound);
	}

	public void setSound(SoundOption sound) {
		titleView = (TextView) findViewById(R.id.soundTitle);
		titleView.setText(sound.labelRes);
		iconView = (ImageView) findViewById(R.id.imgSound);
		iconView.setImageResource(sound.iconSelected);
		volumeBar = (SeekBar) findViewById(R.id.soundVol);
		// The progress is set before the listener is attached, so building the row writes nothing
		// to the database.
		volumeBar.setProgress(this.sound.volume);
		volumeBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			public void onProgressChanged(SeekBar seekBar, int prog, boolean fromUser) {
				SoundChannel channel = SoundListItemView.this.sound;
				Log.v("module_active", "T->1");
				// The volume changes before the try, so a failed database write still leaves the
				// new volume on the channel.
				channel.setVolume(Double.valueOf(prog));
				try {

					final DaoSession daoSession = MediaNotifier.daoSession;
					CatDbDao catDao = daoSession.catDbDao;
					final SoundDbDao soundDbDao = daoSession.soundDbDao;

					// look up the active mix
					QueryBuilder query = catDao.queryBuilder();
					query.where(CatDbDao.Properties.Active.eq(Integer.valueOf(1)));
					query.orderAsc(CatDbDao.Properties.Id);
					query.limit(1);
					// limit(1) keeps unique() to at most one row; with no active category it
					// returns null, and the resulting exception is printed and dropped.
					CategoryEntity cat = (CategoryEntity) query.unique();

					Long catId = cat.id;
					if(catId > 1L){
						cat = (CategoryEntity) catDao.loadByRowId(catId);
					}
					cat.resetSounds();

					if (cat.sortOrder == 1) {
						Iterator localIterator = MyApp.daos.iterator();

						while (localIterator.hasNext())
						{
							SoundChannel localSoundChannel = (SoundChannel)localIterator.next();

							QueryBuilder query2 = soundDbDao.queryBuilder();
							// Keeps one row per category and sound name: a found row gets the new
							// volume, otherwise a new MixSound is created, and insertOrReplace
							// stores either case.
							query2.where(SoundDbDao.Properties.Cat_id.eq(cat.id),
									SoundDbDao.Properties.Sound.eq(localSoundChannel.sound.name()));

							MixSound localMixSound = (MixSound) query2.unique();
							if (localMixSound == null)
							{
								localMixSound = new MixSound();
							}

							localMixSound.catId = cat.id;
							Log.v("module_active", "C0001->3");
							localMixSound.setSound(localSoundChannel.sound.name());
							localMixSound.volume = localSoundChannel.volume;
							soundDbDao.insertOrReplace(localMixSound);
						}
					}
				} catch (Exception ex) {
					System.out.println("Error " + ex.getMessage());
				}
			}

			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			public void onStopTrackingTouch(SeekBar seekBar) {
			}
		});

		deleteIcon = (ImageView) findViewById(R.id.imgDelete);
		deleteIcon.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				deleteListener.onDelete();
			}
		});
	}

	public void setOnDeleteListener(DeleteListener listener) {
		this.deleteListener = listener;
	}
}
