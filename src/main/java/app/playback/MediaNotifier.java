/*
 * Keeps shared static state for the playing mix and its views. Helpers read the active mix from
 * the database, build a notification title from it and reset the UI. applyAction stops every
 * SoundChannel in MyApp.daos and can clear that list. updateCount then syncs the count badge and
 * play icon, and showSoundGrid switches back to the sound grid. getSlideDirection compares tab
 * indexes to pick the direction of the grid animation.
 */
package app.playback;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;

import org.greenrobot.greendao.query.QueryBuilder;

import app.sounds.SoundChannel;
import app.db.CategoryEntity;
import app.db.DaoSession;
import app.ui.grid.SoundGridAdapter;
import app.ui.dialogs.MixerItemView;

import alvolia.rainsounds.sleepsounds.MyApp;
import alvolia.rainsounds.sleepsounds.R;
import alvolia.rainsounds.sleepsounds.entities.CatDbDao;
import alvolia.rainsounds.sleepsounds.helper.RemoteControlReceiver;

/**
 * Holds process-wide static UI and playback state. The layout and text fields must be assigned
 * before updateCount, applyAction, showSoundGrid or hideTimer run, since those methods dereference
 * them directly.
 */
public class MediaNotifier {
  public static Integer fadeSeconds = 30;
	public static Notification notification;
	public static NotificationManager notificationManager;
	public static Context appContext;
	public static RemoteViews remoteViews;
	public static RelativeLayout activeSoundsWrapper;
	public static LinearLayout soundListWrapper;
	public static LinearLayout activeSoundsList;
	public static LinearLayout userMixersWrapper;
	public static MixerItemView activeMixView;
	public static ImageView playIcon;
	public static TextView timerText = null;
	public static TextView countText;
	public static LinearLayout mixNumberWrapper;
	/**
	 * SoundGridAdapter.getView reads this flag and clears it, so a grid animation is set up at
	 * most once per time the flag is raised.
	 */
	public static Boolean animateNext = true;
	public static SoundGridAdapter soundAdapter;
	public static Boolean playbackStopped = false;
	public static Integer previousTab;
	public static Integer currentTab;
	public static CatDbDao catDbDao;

public static DaoSession daoSession;

public enum VisibilityState {
		APP_VISIBLE,
		APP_INVISIBLE
	}

public static VisibilityState appVisibility;

    public static boolean playing = false;

    public static Intent serviceIntent = null;

    public static MyApp app;

    public static NotificationCompat.Builder notificationBuilder;
    public static CountDownTimer timer = null;
public static int soundCount = 0;
    public static RemoteControlReceiver remoteControlReceiver = new RemoteControlReceiver();
    public static PlayState playState;

    /**
     * daoSession and catDbDao are refreshed from app on every call, so app must be set first. The
     * query returns the lowest-id category whose Active column equals 1, or null when none
     * matches.
     */
    public static CategoryEntity queryActiveMix() {
        daoSession = app.daoSession;
        catDbDao = daoSession.catDbDao;

        CategoryEntity result = null;

        // First active mix, ordered by id
        QueryBuilder<CategoryEntity> qb = catDbDao.queryBuilder();
        qb.where(CatDbDao.Properties.Active.eq(1));
        qb.orderAsc(CatDbDao.Properties.Id);
        qb.limit(1);

        result = qb.unique();

        return result;
    }

    public static String buildNotificationTitle() {
        final String defaultValue = appContext.getString(R.string.DefaultMixesTitle);
        String defaultName = defaultValue;
        String soundNames = "";
        int counter = 0;

        try {
            // When no mix is active, entity is null and reading its name throws. The exception is
            // caught here, so the default title stays.
            CategoryEntity entity = queryActiveMix();

            defaultName = entity.name;

        } catch (Exception ex) {
            ex.printStackTrace();
        }

     for (SoundChannel item : MyApp.daos){
            // Because the check is counter > 3, up to four names are added, with counter running
            // from 0 to 3. With six channels, four names are listed and "..." follows.
            if (counter > 3) {
                break;
            }

                // Each name comes from a string resource named akn_ plus the sound's enum name in
                // lower case. If no such resource exists, getIdentifier returns 0 and getString
                // throws, and that exception is not caught here.
                soundNames += appContext.getString(appContext.getResources().getIdentifier("akn_" + item.sound.sound.name().toLowerCase(), "string", appContext.getPackageName())) + ", ";
                counter++;
        }

        // The substring drops the trailing ", ". For example, "Rain, Wind, " becomes "Rain, Wind";
        // with no channels the parentheses stay empty. "..." marks only names left out.
        defaultName += " (" + soundNames.substring(0, Math.max(0, soundNames.length() - 2)) + (MyApp.daos.size() > counter ? "..." : "");
        // The length cap also counts the mix name. A 95-character string is cut to 80 characters
        // and gets "...", and then ")" is appended, so a title runs to at most 84 characters.
        defaultName = defaultName.length() > 80 ? defaultName.substring(0, 80) + "..." : defaultName;
        defaultName += ")";

        return defaultName;
    }

    public static void updateCount() {
        Log.d("AKN_NOTIF", "MEDIA_PLAY: 160");
        // soundCount is refreshed from MyApp.daos in the same expression that compares it to zero.
        if ((soundCount = MyApp.daos.size()) == 0) {
            mixNumberWrapper.setVisibility(View.GONE);

            playIcon.setImageResource(R.drawable.icon_play);
            // An empty mix forces the stopped state: the play icon is shown, playbackStopped is
            // true and playing is false.
            playbackStopped = true;
            playing = false;
        } else {
            mixNumberWrapper.setVisibility(View.VISIBLE);
        }

        countText.setText("" + soundCount);

    }

    public static void stopService() {
        appContext.stopService(serviceIntent);
    }

    public enum NotifyAction {
        CLEAR,
        PAUSE
    }

    public enum PlayState {
        PLAY,
        PAUSE,
        STOP,
        NONE
    }

    public static void clearAll() {
        applyAction(NotifyAction.CLEAR);
    }

    /**
     * PAUSE stops the channels but keeps them listed in MyApp.daos, so they are still counted.
     * CLEAR also empties the list, so updateCount then shows zero.
     */
    public static void applyAction(NotifyAction action) {
        Log.d("AKN_NOTIF", "MEDIA_PLAY: 040");
        activeSoundsList.removeAllViews();

        // Every channel is stopped before the list is cleared, so no channel removed from the list
        // is left playing.
        for (SoundChannel channel : MyApp.daos) {
            channel.stop();
        }

        if (action == NotifyAction.CLEAR) {
            MyApp.daos.clear();
        }

        updateCount();
        showSoundGrid();
    }

    /**
     * The first call only initialises previousTab and returns NONE. After that, RIGHT is
     * returned only when currentTab is strictly greater, so equal positions give LEFT. currentTab
     * must be non-null by then because it is unboxed.
     */
    public static SlideDirection getSlideDirection() {
        if (previousTab == null) {
            previousTab = 0;

            return SlideDirection.NONE;
        }

        if (currentTab > previousTab) {
            return SlideDirection.RIGHT;
        } else {
            return SlideDirection.LEFT;
        }
    }

    /**
     * timer is null when no countdown was started, but timerText must be set either way.
     */
    public static void hideTimer() {
        if (timer != null) {
            timer.cancel();
        }
        timerText.setVisibility(View.GONE);
    }

    /**
     * Afterward only the sound grid is visible. The other two panels become INVISIBLE rather than
     * GONE, so they keep their layout space.
     */
    public static void showSoundGrid() {
        Log.d("AKN_NOTIF", "MEDIA_PLAY: 060");
        soundListWrapper.setVisibility(View.VISIBLE);
        activeSoundsWrapper.setVisibility(View.INVISIBLE);
        userMixersWrapper.setVisibility(View.INVISIBLE);

        // The grid rebinds its items here, and that rebinding is where SoundGridAdapter runs any
        // pending slide animation.
        soundAdapter.notifyDataSetChanged();
    }

    public enum SlideDirection {
        LEFT,
        RIGHT,
        NONE
    }
}
