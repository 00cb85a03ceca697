/*
 * Delete-icon handler for MixerItemView; it forwards the tap to the view's deleteListener, which
 * must already be set.
 */
package app.ui.dialogs;

import android.view.View;

public class MixerItemClickListener implements View.OnClickListener {
	public final MixerItemView itemView;

	public MixerItemClickListener(MixerItemView itemView){
		this.itemView = itemView;
	}

	public void onClick(View v) {
		this.itemView.deleteListener.onDelete();
	}
}
