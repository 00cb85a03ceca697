/*
 * Builds HTML captions that name the sounds in a mix. It shows either a caption or a string
 * resource in a centered, long custom toast inflated from R.layout.toast, and it stores int
 * preferences in the app's private SharedPreferences. With a list argument, buildCaption names
 * that list's MixSound entries; without one, it names the channels currently in MyApp.daos. The
 * activity passed to the constructor supplies the resources, the layout inflater and the
 * preferences.
 */
package app.playback;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import app.sounds.SoundChannel;
import app.sounds.SoundOption;
import app.db.MixSound;

import java.util.List;

import alvolia.rainsounds.sleepsounds.MyApp;
import alvolia.rainsounds.sleepsounds.R;

public class MessageHelper {

    public Activity activity;
    public static SharedPreferences prefs;
    public static SharedPreferences.Editor prefsEditor;

    /**
     * Only the first varargs list is read, and any extra lists are ignored.
     */
    public String buildCaption(List<MixSound>... mxSounds) {
        StringBuffer caption = new StringBuffer();

        Integer counter = 0;
        // max comes from an integer resource and caps how many channel names the second path
        // lists.
        Integer max = activity.getResources().getInteger(R.integer.mtrl_tab_indicator_anim_duration_ms);
        if (mxSounds.length > 0) {
            String fakeCaption = "";

            for (MixSound s : mxSounds[0]) {
                // ", " goes before every entry after the first, and the joining word from
                // akn_mixer_captiontext_part_5, padded with spaces, goes before the last entry
                // when there are at least two. For sounds A, B and C the result is "A, B, "
                // followed by the padded joining word and "C".
                fakeCaption += (fakeCaption.isEmpty() ? "" : ", ") + ((counter > 0 && counter == mxSounds[0].size() - 1 ? " " + MyApp.instance.getResources().getString(R.string.akn_mixer_captiontext_part_5) + " " : ""));

                String result = "";
                // The MixSound's sound is matched by name, ignoring case, against every
                // SoundOption. With no match, result stays empty and only the separator is added
                // for that entry.
                for (SoundOption sound : SoundOption.values()) {
                    if (s.sound.toString().equalsIgnoreCase(sound.toString())) {
                        result = activity.getString(SoundOption.fromId(sound.id).labelRes);
                        break;
                    }
                }

                fakeCaption += result;
                counter++;
            }
            // Any literal "null" text in the joined names is removed before the names are wrapped
            // in italic tags.
            return MyApp.instance.getResources().getString(R.string.akn_mixer_captiontext_var_1) + "<i>" + fakeCaption.replace("null", "") + "</i>";
        } else {
            for (SoundChannel channel : MyApp.daos) {
                // Because the check is counter > max, max + 1 names are listed before the overflow
                // text, and that text carries MyApp.daos.size() - max. With max 3 and six
                // channels, four names are listed and the number shown is 3.
                if (counter > max) {
                    caption.append(MyApp.instance.getResources().getString(R.string.akn_mixer_captiontext_part_1) + (MyApp.daos.size() - max) + MyApp.instance.getResources().getString(R.string.akn_mixer_captiontext_part_1));
                    break;
                } else {
                    if (caption.length() != 0) {
                        caption.append(", ");
                    }
                    caption.append(activity.getString(SoundOption.fromId(channel.sound.id).labelRes));
                    counter++;
                }
            }
            // The result is HTML meant for showToastHtml: the caption prefix followed by the names
            // in italics.
            return MyApp.instance.getResources().getString(R.string.akn_mixer_captiontext) + " <i>" + caption + "</i>";
        }
    }

    public MessageHelper(Activity a) {
        this.activity = a;
    }

    public void showToastResource(Integer stringResource) {
        // Get the LayoutInflater object.
        LayoutInflater inflater = activity.getLayoutInflater();

        // Inflate the Layout
        View layout = inflater.inflate(R.layout.toast,
                (ViewGroup) activity.findViewById(R.id.toast_layout_root));

        TextView text = (TextView) layout.findViewById(R.id.text);

        // Set the Text to show in TextView
        text.setText(stringResource);

        // The toast shows the inflated custom layout, centered horizontally, for the long
        // duration.
        Toast toast = new Toast(activity.getApplicationContext());
        toast.setGravity(Gravity.CENTER_HORIZONTAL, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();
    }

    public void showToastHtml(String htmlCaption) {
        // Get the LayoutInflater object.
        LayoutInflater inflater = activity.getLayoutInflater();

        // Inflate the Layout
        View layout = inflater.inflate(R.layout.toast,
                (ViewGroup) activity.findViewById(R.id.toast_layout_root));

        TextView text = (TextView) layout.findViewById(R.id.text);

        // Html.fromHtml turns the italic tags produced by buildCaption into styled text.
        text.setText(Html.fromHtml(htmlCaption));

        Toast toast = new Toast(activity.getApplicationContext());
        toast.setGravity(Gravity.CENTER_HORIZONTAL, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();
    }

    /**
     * Each call reassigns the shared static prefs and prefsEditor. commit writes synchronously,
     * and its boolean result is ignored.
     */
    public void savePreference(String key, int flag) {
        prefs = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        prefsEditor.putInt(key, flag);
        prefsEditor.commit();
    }
}
