/*
 * Shows a dialog of preset timer lengths with a close button. The dialog uses fixed offsets of 70
 * and is sized to the screen less a 70 margin on each side. setTimer dismisses the dialog and maps
 * the tapped view's id to a duration in milliseconds.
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

import alvolia.rainsounds.sleepsounds.R;

public class TimersDialog implements DialogInterface {

	public Activity activity;
	public Dialog dialog;

	public TimersDialog(Activity activity2) {
		this.activity = activity2;
		if (this.dialog == null) {
			this.dialog = new Dialog(this.activity);
			this.dialog.setOnDismissListener(new TimersDismissListener(this));
			this.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			this.dialog.setContentView(R.layout.dialog_timers);
			this.dialog.setCancelable(true);
			this.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
			this.dialog.findViewById(R.id.btnCloseDialog).setOnClickListener(new TimersCloseListener(this));
		}
        Dialog dialog = this.dialog;
        Window localWindow = dialog.getWindow();
        int def_dp = 70;
        if (localWindow != null)
        {
            dialog.getContext();
            localWindow.setGravity(51);
            WindowManager.LayoutParams localLayoutParams = localWindow.getAttributes();
            localLayoutParams.x = def_dp;
            localLayoutParams.y = def_dp;
            localWindow.setAttributes(localLayoutParams);
            fitWindowToScreen(localWindow, def_dp);
        }
    }

    /**
     * setLayout takes pixels, so dp is subtracted as pixels: a 720 by 1280 screen yields a 580 by
     * 1140 window.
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
     * The dialog is dismissed first for every id. Each preset is minutes times 60,000, so 45
     * minutes gives 2,700,000; noTimer returns -1, and any other id returns the initial 0.
     */
    public int setTimer(View view) {
        int time = 0;
        this.dialog.dismiss();

        switch (view.getId()) {
            case R.id.btn10mins:
                time = 600000;
                break;
            case R.id.btn20mins:
                time = 1200000;
                break;
            case R.id.btn30mins:
                time = 1800000;
                break;
            case R.id.btn45mins:
                time = 2700000;
                break;
            case R.id.btn1hour:
                time = 3600000;
                break;
            case R.id.btn2hours:
                time = 7200000;
                break;
            case R.id.noTimer:
                time = -1;
                break;
        }
        return time;
    }
}
