/*
 * Builds a dialog for saving a new mix, or for renaming or deleting an existing one. Each
 * constructor calls build, then applyWindowLayout. build inflates the layout and switches to
 * rename texts when the title is longer than two characters. applyWindowLayout places and sizes
 * the window, shows the delete button only for ids above 1, and wires the save and delete buttons
 * to listeners. Those listeners read titleEdit, mixerId and listener when clicked, so listener
 * must be set before either button is pressed.
 */
package app.ui.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import app.mixer.callbacks.MixerListener;
import app.playback.MessageHelper;
import alvolia.rainsounds.sleepsounds.R;

public class MixerEditDialog implements DialogInterface {
	public MessageHelper prefsHelper;
	public Activity activity;
	public Long mixerId = 0L;
	public String mixerTitle = "";
	public EditText titleEdit;
	public TextView captionView;
	public TextView deleteButton;
	public TextView saveButton;
	public Dialog dialog;
	public TextView headingView;
	public MixerListener listener;

    /**
     * mixerId is assigned only after build and applyWindowLayout, so those calls see the initial
     * 0L and the delete button stays invisible; the click listeners still read the assigned id.
     */
    public MixerEditDialog(Activity activity, Long mixerId) {
        this.activity = activity;
        this.prefsHelper = new MessageHelper(this.activity);
		Log.d("xkn", "1");
        build();
		this.applyWindowLayout(dialog, 70);
		this.mixerId = mixerId;
    }

	/**
	 * Id and title are set before build, so a title like "Rain" opens in rename mode and an id of
	 * 2 or more shows the delete button.
	 */
	public MixerEditDialog(Activity activity, Long mixerId, String title) {
		this.activity = activity;
		this.prefsHelper = new MessageHelper(this.activity);
		this.mixerId = mixerId;
		this.mixerTitle = title;
		Log.d("xkn", "2");
		build();
		this.applyWindowLayout(dialog, 70);
	}

	public final void build() {

		Log.d("xkn", "3");
		if (this.dialog == null) {
			this.dialog = new Dialog(this.activity);
			this.dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
				@Override
				public void onDismiss(DialogInterface dialog) {
				}
			});
			this.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			this.dialog.setContentView(R.layout.dialog_edit_mixers);
			this.dialog.setCancelable(true);
			this.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		}
		dialog.findViewById(R.id.btnCloseDialog).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		captionView = (TextView) dialog.findViewById(R.id.mixerSoundCaption);
		captionView.setText(Html.fromHtml(prefsHelper.buildCaption()));

		titleEdit = (EditText)dialog.findViewById(R.id.mixerTitle);
		// A null or two-character title keeps the save layout; here the delete button is only
		// resized, and applyWindowLayout decides later whether it is visible.
		if(mixerTitle != null && mixerTitle.length() > 2){
			titleEdit.setText(mixerTitle);
			deleteButton = (TextView) dialog.findViewById(R.id.btnDeleteMixer);
			deleteButton.getLayoutParams().height = WindowManager.LayoutParams.WRAP_CONTENT;
			deleteButton.getLayoutParams().width = WindowManager.LayoutParams.WRAP_CONTENT;
			saveButton = (TextView) dialog.findViewById(R.id.btnSaveMixer);
			saveButton.setText(R.string.akn_mixer_rename);
			headingView = (TextView) dialog.findViewById(R.id.mixerHeading);
			headingView.setText(R.string.akn_mixer_rename_or_delete);
			captionView.setVisibility(View.GONE);
		}

		titleEdit.requestFocus();
	}

	public Dialog applyWindowLayout(Dialog dialog, int dp){
		Log.d("xkn", "21");

		Log.d("xkn", "51");
		Window localWindow = dialog.getWindow();
		if (localWindow != null) {
			dialog.getContext();

			localWindow.setGravity(51);
			WindowManager.LayoutParams localLayoutParams = localWindow.getAttributes();
			localLayoutParams.x = dp;
			localLayoutParams.y = dp;
			localWindow.setAttributes(localLayoutParams);

			Display display = this.activity.getWindowManager().getDefaultDisplay();
			Point screenSize = new Point();
			display.getSize(screenSize);
			// setLayout takes pixels, so dp is subtracted as pixels from both sides of the default
			// display size.
			localWindow.setLayout(screenSize.x - dp - dp, screenSize.y - dp - dp);

			// Unboxes mixerId, which must not be null; ids 0 and 1 hide the button, and 2 and up
			// show it.
			if(this.mixerId > 1){
				dialog.findViewById(R.id.btnDeleteMixer).setVisibility(View.VISIBLE);
			}
			else{
				dialog.findViewById(R.id.btnDeleteMixer).setVisibility(View.INVISIBLE);
			}
			// Listeners are attached only when the window exists; without it, neither button
			// responds.
			dialog.findViewById(R.id.btnSaveMixer).setOnClickListener(new MixerSaveClickListener(this, dialog));
			dialog.findViewById(R.id.btnDeleteMixer).setOnClickListener(new MixerDeleteClickListener(this, dialog));
		}

		return dialog;
	}



	public void cancel() {
		this.dialog.cancel();
	}

	public void dismiss() {
		this.dialog.dismiss();
	}
}
