/*
 * Builds a dialog with two number pickers for the hours and minutes of a sleep timer. The pickers
 * start at the values last stored under "custom_timer_hours" and "custom_timer_minutes". The close
 * and start buttons use CustomTimerCloseListener and CustomTimerStartListener, which read this
 * object's public pickers, prefsHelper, timerCallback and dialog fields. The constructor then sets
 * fixed window offsets of 70 and sizes the window to the screen less a 70 margin on each side.
 * timerCallback is not set here, so it must be assigned before the start button is pressed.
 */
package app.ui.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.mixer.callbacks.ActionListener;
import app.playback.MessageHelper;
import alvolia.rainsounds.sleepsounds.R;
import alvolia.rainsounds.sleepsounds.views.MyNumberPicker;

public class CustomTimerDialog implements DialogInterface {

	public MyNumberPicker minutesPicker;
	public MyNumberPicker hoursPicker;
	public MessageHelper prefsHelper;
	public Activity activity;
	public Dialog dialog;
	public ActionListener timerCallback;

	public CustomTimerDialog(Activity activity2) {
		this.activity = activity2;
		this.prefsHelper = new MessageHelper(this.activity);
		if (this.dialog == null) {
			this.dialog = new Dialog(this.activity);
			this.dialog.setOnDismissListener(new CustomTimerDismissListener(this));
			this.dialog.requestWindowFeature(1);
			this.dialog.setContentView(R.layout.dialog_custom_timer);
			this.dialog.setCancelable(true);
			this.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
			this.hoursPicker = ((MyNumberPicker) this.dialog.findViewById(R.id.npHours));
			this.minutesPicker = ((MyNumberPicker) this.dialog.findViewById(R.id.npMinutes));
			Activity prefsActivity = this.prefsHelper.activity;
			// Each read also stores the fetched SharedPreferences in the static
			// MessageHelper.prefs, and returns 0 when nothing has been saved under the key yet.
			this.hoursPicker.setValue((MessageHelper.prefs = prefsActivity.getSharedPreferences(prefsActivity.getPackageName(), 0)).getInt("custom_timer_hours", 0));
			Activity prefsActivity2 = this.prefsHelper.activity;
			this.minutesPicker.setValue((MessageHelper.prefs = prefsActivity2.getSharedPreferences(prefsActivity2.getPackageName(), 0)).getInt("custom_timer_minutes", 0));
			this.dialog.findViewById(R.id.btnCloseDialog).setOnClickListener(new CustomTimerCloseListener(this));
			this.dialog.findViewById(R.id.btnStartTimer).setOnClickListener(new CustomTimerStartListener(this));
		}

        Dialog dialog = this.dialog;
        Window localWindow = dialog.getWindow();

        if (localWindow != null)
        {
            dialog.getContext();
            localWindow.setGravity(51);

            WindowManager.LayoutParams localLayoutParams = localWindow.getAttributes();
            localLayoutParams.x = 70;
            localLayoutParams.y = 70;
            localWindow.setAttributes(localLayoutParams);
            fitWindowToScreen(localWindow, 70);
        }
    }

    /**
     * setLayout takes pixels, so the margin is subtracted as pixels from both edges: a 1080 by
     * 1920 screen gives a 940 by 1780 window.
     */
    private void fitWindowToScreen(Window screen, int dp) {
        Display display = this.activity.getWindowManager().getDefaultDisplay();
        Point screenSize = new Point();
        display.getSize(screenSize);
        screen.setLayout(screenSize.x - dp - dp, screenSize.y - dp - dp);
    }

    public void cancel() {
        this.dialog.cancel();
    }

    public void dismiss() {
        this.dialog.dismiss();
    }

    /**
     * Only closes the dialog; the chosen time is handed on by CustomTimerStartListener instead.
     */
    public void setTimer(View v) {
        this.dialog.dismiss();
    }

}
