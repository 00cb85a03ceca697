/*
 * A list row for a saved mix that shows its name and a caption that MessageHelper builds from the
 * mix's MixSound list. A tap on the delete icon goes through MixerItemClickListener to the
 * DeleteListener given to setOnDeleteListener, which must be set before the first tap. The context
 * must be an Activity, because it is cast for MessageHelper.
 */
package app.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Iterator;
import java.util.List;

import app.db.CategoryEntity;
import app.db.MixSound;
import app.mixer.callbacks.DeleteListener;
import app.playback.MessageHelper;
import alvolia.rainsounds.sleepsounds.R;

public class MixerItemView extends LinearLayout {

	public TextView titleView;
	public TextView captionView;
	public ImageView iconView;
	public ImageView deleteIcon;
	public DeleteListener deleteListener;
	public CategoryEntity mixer;
	public MessageHelper prefsHelper;

	public MixerItemView(Context context, CategoryEntity category) {
		super(context);
		this.prefsHelper = new MessageHelper((Activity) context);
		String inflater = Context.LAYOUT_INFLATER_SERVICE;
		LayoutInflater li = (LayoutInflater)context.getSystemService(inflater);
		li.inflate(R.layout.list_item_mixer, this, true);

		this.mixer = category;

		String caption = "";
		// The sound list is read once from the category and the same list is handed to
		// buildCaption for the caption.
		List<MixSound> sounds = category.getSounds();
		Iterator iterator = sounds.iterator();
		while (iterator.hasNext()){
			MixSound sound = (MixSound)iterator.next();
			caption += ","+sound.sound;
		}
		titleView = (TextView) findViewById(R.id.mixerTitle);
		titleView.setText(this.mixer.name);
		captionView = (TextView) findViewById(R.id.mixerSoundCaption);
		captionView.setText(Html.fromHtml(prefsHelper.buildCaption(sounds)));

		iconView = (ImageView) findViewById(R.id.imgSound);

		deleteIcon = (ImageView)findViewById(R.id.imgDelete);
		deleteIcon.setOnClickListener(new MixerItemClickListener(this));
	}

	public void setOnDeleteListener(DeleteListener listener) {
		this.deleteListener = listener;
	}
}
