/*
 * Robolectric tests of start-up and nearby features: the splash handover, the default mix row, the
 * tabs and first grid, rating-prompt session counting in SharedPreferences, the ad banner against
 * a stored premium flag, and sharing. Preferences are written before each launch because their
 * effects are checked right after the activity's setup. Each launch goes through TestHost, so
 * static playback state starts clean.
 */
package alvolia.rainsounds.sleepsounds;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.db.CategoryEntity;
import app.sounds.SoundCategory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashShowsLoadingImageThenMainActivityShowsDefaultMixTabsAndGrid() throws Exception {
        TestHost.reset();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ImageView loading = splash.findViewById(R.id.imageViewLoading);
        // The loop waits real time as well as draining the main looper, so a drawable set from
        // another thread has time to arrive. 500 rounds of 10 ms cap the wait near five seconds.
        for (int i = 0; i < 500 && loading.getDrawable() == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertNotNull(loading.getDrawable());
        // The splash stays open while the image is shown.
        assertFalse(splash.isFinishing());

        // One more second of looper time makes the splash finish and start MainActivity.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Launch leaves a default mix at row 1 named DefaultMixesTitle with sortOrder 1.
        CategoryEntity defaultMix = main.catDao.loadByRowId(1);
        assertEquals(main.getString(R.string.DefaultMixesTitle), defaultMix.name);
        assertEquals(1, defaultMix.sortOrder);
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.tabs)).getChildAt(0);
        // There is one tab per SoundCategory with rain first, and the grid opens on RAIN.
        assertEquals(SoundCategory.values().length, tabs.getChildCount());
        assertEquals(main.getString(R.string.akn_soundcat_rain_and_thunders), ((TextView) tabs.getChildAt(0)).getText().toString());
        GridView grid = main.findViewById(R.id.gridSounds);
        assertEquals(SoundCategory.RAIN.sounds.length, grid.getAdapter().getCount());
        assertEquals(main.getString(R.string.akn_sound_light_rain),
                ((TextView) TestHost.cell(main, 0).findViewById(R.id.soundTitle)).getText().toString());
    }

    @Test
    public void ratePromptCountsSessionsAndShowsOnceTheThresholdIsReached() {
        Application app = RuntimeEnvironment.getApplication();
        // first_run stored as false skips the first-run path, which would reset the count, as the
        // next test shows.
        app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE).edit().putBoolean("first_run", false).commit();
        SharedPreferences rating = app.getSharedPreferences("RatingDialog", Context.MODE_PRIVATE);
        // Starting from 3, the first launch counts 4 with no dialog, and the second counts 5 and
        // shows the RatingDialog.
        rating.edit().putInt("session_count", 3).commit();

        TestHost.launch();
        assertEquals(4, rating.getInt("session_count", 0));
        assertNull(ShadowDialog.getLatestDialog());

        TestHost.launch();
        assertEquals(5, rating.getInt("session_count", 0));
        assertTrue(ShadowDialog.getLatestDialog() instanceof com.codemybrainsout.ratingdialog.RatingDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void firstRunClearsTheSessionCount() {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences rating = app.getSharedPreferences("RatingDialog", Context.MODE_PRIVATE);
        rating.edit().putInt("session_count", 7).commit();
        // No first_run flag is stored here, and the launch resets 7 to 0.
        TestHost.launch();
        assertEquals(0, rating.getInt("session_count", 0));
    }

    @Test
    public void adBannerShowsInTheFreeBuildAndHidesForStoredPremium() {
        MainActivity main = TestHost.launch();
        ViewGroup ad = main.findViewById(R.id.adView);
        assertEquals(View.VISIBLE, ad.getVisibility());
        // In the free build the wrapper holds a real AdView child.
        assertTrue(ad.getChildAt(0) instanceof com.google.android.gms.ads.AdView);

        Application app = RuntimeEnvironment.getApplication();
        // IS_PREMIUM stored as int 1 in the package prefs hides the banner on the next launch,
        // even though AppConfig.premium is false.
        app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE).edit().putInt("IS_PREMIUM", 1).commit();
        main = TestHost.launch();
        assertEquals(View.GONE, main.findViewById(R.id.adView).getVisibility());
    }

    @Test
    public void shareOpensAChooserWithTheShareTextAndStoreLink() {
        MainActivity main = TestHost.launch();
        main.findViewById(R.id.btnShare).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the send intent in EXTRA_INTENT; its text must carry the share message
        // and a store link with this package id.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.contains(main.getString(R.string.akn_shareapp_sharemessage)));
        assertTrue(text.contains("details?id=alvolia.rainsounds.sleepsounds"));
    }
}
