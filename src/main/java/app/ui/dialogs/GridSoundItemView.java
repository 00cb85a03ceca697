/*
 * A grid tile that toggles one sound in the shared MyApp.daos channel list. setSound must run
 * first, since it finds the child views, wires the volume bar and marks the tile active when a
 * channel for the same sound is already listed. onClick adds or removes a SoundChannel, updates
 * the static MediaNotifier flags and icon, and stops the service when the list empties. It then
 * calls updateState to redraw the tile. The context must be a MainActivity, because onClick casts
 * it.
 */
package app.ui.dialogs;

import android.content.Context;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import app.playback.MediaNotifier;
import app.sounds.SoundChannel;
import app.sounds.SoundOption;
import alvolia.rainsounds.sleepsounds.MainActivity;
import alvolia.rainsounds.sleepsounds.MyApp;
import alvolia.rainsounds.sleepsounds.R;

public class GridSoundItemView extends LinearLayout implements View.OnClickListener {
	public TextView titleView;
	public ImageView iconView;
	public LinearLayout itemLayout;
	public SeekBar volumeBar;
	public SoundOption sound;
	public SoundChannel activeSound;
	public Context activity;
	public boolean active = false;

	public  GridSoundItemView(Context context){
		super(context);
		this.activity = context;
		String inflater = Context.LAYOUT_INFLATER_SERVICE;
		LayoutInflater li = (LayoutInflater) context.getSystemService(inflater);
		li.inflate(R.layout.grid_item_sound, this, true);
		setOnClickListener(this);
		active = false;
	}

	/**
	 * Needs the views and sound from setSound; for an active tile it starts the playback service
	 * only if playback is not stopped and the channel has no media player yet.
	 */
	public final void updateState(){
		if (active){
			volumeBar.setVisibility(VISIBLE);
			iconView.setImageResource(this.sound.iconSelected);
			titleView.setTextColor(getResources().getColor(R.color.white));
			itemLayout.setBackgroundResource(R.drawable.bg_border_active);
			Log.v("module_active","X000->1");


			Log.v("CHANGE_STATE", "1.) AknHelperJava.app_state: " + MediaNotifier.appVisibility + "  2.) AknHelperJava.notif_state: " + MediaNotifier.playState);

			if (!MediaNotifier.playbackStopped){
				if (activeSound.getMediaPlayer()!= null){
						Log.v("module_active","X->1");
						activeSound.getMediaPlayer();



				}else{
						Log.v("module_active","X->2");
						MediaNotifier.appContext.startService(MediaNotifier.serviceIntent);
				}
			}
		}
		else{
			volumeBar.setVisibility(INVISIBLE);
			iconView.setImageResource(this.sound.iconRegular);
			titleView.setTextColor(getResources().getColor(R.color.akn_accent_light_variant_3));
			itemLayout.setBackgroundResource(R.drawable.bg_border);
		}
	}

	public void onClick(View v)
	{
		if (!active) {
			// At or above the threshold resource the tap shows a toast and returns early, so the
			// list, mix and tile stay unchanged; with a threshold of 4 and four channels listed, a
			// fifth sound is refused.
			if (MyApp.daos.size() >= this.getContext().getResources().getInteger(R.integer.number_of_sounds_threshold)) {
				String text = this.getResources().getString(R.string.akn_toast_threshold_sounds)  + " ("+this.getContext().getResources().getInteger(R.integer.number_of_sounds_threshold)+")";

				MainActivity activity2 = (MainActivity)activity;
				LayoutInflater inflater = activity2.getLayoutInflater();
				View layout = inflater.inflate(R.layout.toast,(ViewGroup) ((MainActivity)activity2).findViewById(R.id.toast_layout_root));
				TextView textView = (TextView)layout.findViewById(R.id.text);
				textView.setText(Html.fromHtml(text));
				Toast toast = new Toast(activity2.getApplicationContext());
				toast.setGravity(Gravity.CENTER_HORIZONTAL, 0, 0);
				toast.setDuration(Toast.LENGTH_LONG);
				toast.setView(layout);
				toast.show();

				return;
			}
			else {
				int volume = 0;
				// Reuses the volume of this tile's earlier channel; with none, the exception is
				// swallowed and volume stays 0, so a first activation starts at 50 while a channel
				// left at 30 returns at 30.
				try
				{
					volume = this.activeSound.volume;
				} catch (Exception localException) {}
				if (volume == 0) {
					volume = 50;
				}
				activeSound = new SoundChannel(this.sound, volume);
				this.volumeBar.setProgress(this.activeSound.volume);


				MyApp.daos.add(this.activeSound);
				this.active = true;


				Log.d("AKN_NOTIF", "MEDIA_PLAY: 120");
				MediaNotifier.playIcon.setImageResource(R.drawable.icon_pause);
				MediaNotifier.playbackStopped = false;
				MediaNotifier.playing = true;
			}
		} else {
			//deactivate
			MyApp.daos.remove(this.activeSound);
			this.volumeBar.setProgress(this.activeSound.volume);
			this.activeSound.setVolume(this.activeSound.volume);
			this.active = false;
			// Stop failures are swallowed so the tile still ends inactive and the empty-list check
			// below still runs.
			try
			{
				this.activeSound.stop();
			}
			catch (Exception localException7) {

			}


			this.sound.name();
			Log.d("AKN_NOTIF", "MEDIA_PLAY: 140");

		}

		((MainActivity)activity).resetCurrentMix();

		Log.v("module_active","Size: "+MyApp.daos.size());

		// Reached after either branch but not after the threshold toast; an empty list means no
		// sound is selected, so the service is stopped.
		if(MyApp.daos.size() == 0){
			MediaNotifier.stopService();
		}

		updateState();
	}

	public void setSound(SoundOption sound) {
		this.sound = sound;

		itemLayout = (LinearLayout) findViewById(R.id.itemSound);


		titleView = (TextView) findViewById(R.id.soundTitle);
		titleView.setText(sound.labelRes);

		iconView = (ImageView) findViewById(R.id.imgSound);
		iconView.setImageResource(sound.iconRegular);

		volumeBar = (SeekBar) findViewById(R.id.soundVol);
		volumeBar.setVisibility(INVISIBLE);
		// Dragging on a tile with no channel creates one at 50 that is not added to MyApp.daos,
		// then applies the bar's value to it.
		volumeBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			public void onProgressChanged(SeekBar seekBar, int prog, boolean fromUser) {
				if (activeSound == null)
					activeSound = new SoundChannel(GridSoundItemView.this.sound, 50);
				activeSound.setVolume(Double.valueOf(prog));
			}

			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			public void onStopTrackingTouch(SeekBar seekBar) {
			}
		});
		active = false;
		// Adopting the first channel with an equal sound lets a rebuilt tile show the volume and
		// active look of a channel created earlier.
		for (SoundChannel chan : MyApp.daos) {
			if (!chan.sound.equals(this.sound)) {
				continue;
			}
			this.volumeBar.setProgress(chan.volume);
			this.activeSound = chan;
			setSelected(true);
			this.active = true;
			break;
		}

		Log.v(MyApp.databaseName,this.sound.name() + " isActive:" + this.active + MyApp.daos.size());
		Log.v("module_active","A0001->1");
		updateState();
	}


}
