/*
 * Robolectric tests of the mix features. They cover the active-sounds panel, saving the current
 * channels as a named mix, the saved-mixes list with its play, rename and delete, and storing the
 * default mix when the activity finishes. Each test starts from TestHost.launch, which clears the
 * static playback state and builds a fresh MainActivity. The test then drives the UI by clicks and
 * checks both the live channels in MyApp.daos and the rows behind catDao and soundDao. Sound rows
 * are read back through storedSounds, keyed by the owning mix id. Row id 1 is the default mix that
 * launch creates.
 */
package alvolia.rainsounds.sleepsounds;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import alvolia.rainsounds.sleepsounds.entities.SoundDbDao;
import app.db.CategoryEntity;
import app.db.MixSound;
import app.playback.MediaNotifier;
import app.sounds.SoundOption;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MixesTest {

    /**
     * Filters SOUND_DB rows on Cat_id with no ordering clause. Callers index the result by
     * position, expecting the sounds in the order they were added.
     */
    private static List<MixSound> storedSounds(MainActivity main, long mixId) {
        return main.soundDao.queryBuilder().where(SoundDbDao.Properties.Cat_id.eq(mixId)).list();
    }

    /** Stores a mix with two sounds as the app reads them. */
    private static CategoryEntity storeMix(MainActivity main, String name) {
        // The mix row is inserted before its sounds because each MixSound needs mix.id, which the
        // insert fills in.
        CategoryEntity mix = new CategoryEntity(null, name, 0);
        main.catDao.insert(mix);
        // Sounds are stored under the SoundOption constant's name. Playing this mix later turns
        // "OWL" back into SoundOption.OWL at volume 40.
        main.soundDao.insert(new MixSound(null, mix.id, "OWL", 40));
        main.soundDao.insert(new MixSound(null, mix.id, "CRICKETS", 30));
        return mix;
    }

    /**
     * Acts on whichever dialog was shown last, so it must run straight after the click that opens
     * the save or rename dialog. Both dialogs share the mixerTitle field and the btnSaveMixer
     * button.
     */
    private static void saveInDialog(String title) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.mixerTitle)).setText(title);
        dialog.findViewById(R.id.btnSaveMixer).performClick();
    }

    @Test
    public void activePanelListsChannelsSavesVolumesDeletesClosesAndClears() {
        MainActivity main = TestHost.launch();
        // With no channels, opening the active panel only raises a toast.
        main.findViewById(R.id.mixNumberWrapper).performClick();
        assertEquals(main.getString(R.string.akn_toast_generic_sound_not_selected), TestHost.toastText());

        // On the first tab, cells 0 and 1 are light rain and heavy rain, in that order, as the
        // captions checked below show.
        TestHost.cell(main, 0).performClick();
        TestHost.cell(main, 1).performClick();
        main.findViewById(R.id.mixNumberWrapper).performClick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.listActiveSoundsWrapper).getVisibility());
        ViewGroup rows = main.findViewById(R.id.listActiveSounds);
        assertEquals(2, rows.getChildCount());
        assertEquals(main.getString(R.string.akn_sound_light_rain),
                ((TextView) rows.getChildAt(0).findViewById(R.id.soundTitle)).getText().toString());

        ((SeekBar) rows.getChildAt(0).findViewById(R.id.soundVol)).setProgress(25);
        // After the slider moves, the live channel holds 25, and the default mix (id 1) holds both
        // active sounds with LIGHT_RAIN stored at 25.
        assertEquals(25, MyApp.daos.get(0).volume);
        List<MixSound> stored = storedSounds(main, 1);
        assertEquals(2, stored.size());
        assertEquals("LIGHT_RAIN", stored.get(0).sound);
        assertEquals(25, stored.get(0).volume);

        // Deleting a row drops its channel and its list row together, leaving 1 of each.
        rows.getChildAt(0).findViewById(R.id.imgDelete).performClick();
        assertEquals(1, MyApp.daos.size());
        assertEquals(1, rows.getChildCount());

        // Closing swaps back to the sound list; the panel becomes INVISIBLE, not GONE.
        main.findViewById(R.id.btnCloseActive).performClick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.listSoundWrapper).getVisibility());
        assertEquals(View.INVISIBLE, main.findViewById(R.id.listActiveSoundsWrapper).getVisibility());

        main.findViewById(R.id.btnClearAll).performClick();
        assertTrue(MyApp.daos.isEmpty());
    }

    @Test
    public void saveMixStoresANewActiveMixWithItsSoundsOnlyForTitlesOfThreeOrMore() {
        MainActivity main = TestHost.launch();
        TestHost.cell(main, 0).performClick();
        TestHost.cell(main, 1).performClick();

        // The save dialog's caption joins the active sounds in tap order, comma separated.
        main.findViewById(R.id.btnSaveMix).performClick();
        TextView caption = ShadowDialog.getLatestDialog().findViewById(R.id.mixerSoundCaption);
        assertTrue(caption.getText().toString().contains("Light rain, Heavy rain"));
        // A two-letter title is refused here, so only the default mix row remains and the count
        // stays 1. Rename accepts two letters ("Nt" in a later test).
        saveInDialog("ab");
        assertEquals(1, main.catDao.count());

        main.findViewById(R.id.btnSaveMix).performClick();
        saveInDialog("Rainy");
        List<CategoryEntity> mixes = main.catDao.loadAll();
        assertEquals(2, mixes.size());
        // loadAll returns the default mix first, so the new mix sits at index 1. Its sortOrder is
        // 1 right after saving and drops to 0 at the end of this test, once a channel is deleted
        // from the active panel.
        CategoryEntity saved = mixes.get(1);
        assertEquals("Rainy", saved.name);
        assertEquals(1, saved.sortOrder);
        List<MixSound> sounds = storedSounds(main, saved.id);
        assertEquals(2, sounds.size());
        // Both channels are copied at their current volumes, and a freshly tapped cell plays at
        // 50.
        assertEquals("HEAVY_RAIN", sounds.get(1).sound);
        assertEquals(50, sounds.get(1).volume);
        // Once the current channels are saved, the save button hides and stays hidden when the
        // active panel is reopened.
        assertEquals(View.GONE, main.findViewById(R.id.btnSaveMix).getVisibility());

        main.findViewById(R.id.mixNumberWrapper).performClick();
        assertEquals(View.GONE, main.findViewById(R.id.btnSaveMix).getVisibility());
        ((ViewGroup) main.findViewById(R.id.listActiveSounds)).getChildAt(0).findViewById(R.id.imgDelete).performClick();
        assertEquals(0, main.catDao.loadByRowId(saved.id).sortOrder);
    }

    @Test
    public void savedMixesListEveryMixButTheDefaultAndPlayOneFromItsRow() {
        MainActivity main = TestHost.launch();
        // With only the default mix stored, the mixes button just toasts, since the list leaves
        // the default out.
        main.findViewById(R.id.btnMixes).performClick();
        assertEquals(main.getString(R.string.akn_toast_mixes_not_created), TestHost.toastText());

        CategoryEntity night = storeMix(main, "Night");
        main.findViewById(R.id.btnMixes).performClick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.listUserMixersWrapper).getVisibility());
        ViewGroup rows = main.findViewById(R.id.listUserMixers);
        assertEquals(1, rows.getChildCount());
        View row = rows.getChildAt(0);
        assertEquals("Night", ((TextView) row.findViewById(R.id.mixerTitle)).getText().toString());
        String caption = ((TextView) row.findViewById(R.id.mixerSoundCaption)).getText().toString();
        // The regex accepts one or more spaces between the comma and "and", so the exact spacing
        // before the last name is left open.
        assertTrue(caption, caption.matches(".*Owl, +and Crickets"));

        // Playing a row replaces the live channels with the stored sounds at their stored volumes,
        // starts the service, opens the active panel and sets the mix's sortOrder to 1.
        row.findViewById(R.id.imgPlay).performClick();
        assertEquals(2, MyApp.daos.size());
        assertEquals(SoundOption.OWL, MyApp.daos.get(0).sound);
        assertEquals(40, MyApp.daos.get(0).volume);
        assertNotNull(TestHost.runStartedService());
        assertTrue(MediaNotifier.playing);
        assertEquals(View.VISIBLE, main.findViewById(R.id.listActiveSoundsWrapper).getVisibility());
        assertEquals(1, main.catDao.loadByRowId(night.id).sortOrder);
    }

    @Test
    public void renameNeedsTwoCharactersAndDeletingTheLastMixEmptiesBothTables() {
        MainActivity main = TestHost.launch();
        CategoryEntity night = storeMix(main, "Night");
        CategoryEntity rain = storeMix(main, "Rain");
        main.findViewById(R.id.btnMixes).performClick();
        ViewGroup rows = main.findViewById(R.id.listUserMixers);

        // imgDelete on a saved-mix row opens one dialog offering both rename (mixerTitle,
        // btnSaveMixer) and delete (btnDeleteMixer).
        rows.getChildAt(0).findViewById(R.id.imgDelete).performClick();
        saveInDialog("N");
        // A one-character title is refused with a toast, and the stored name is left as it was.
        assertEquals(main.getString(R.string.akn_toast_mixes_title_length_too_short), TestHost.toastText());
        assertEquals("Night", main.catDao.loadByRowId(night.id).name);
        rows.getChildAt(0).findViewById(R.id.imgDelete).performClick();
        saveInDialog("Nt");
        assertEquals("Nt", main.catDao.loadByRowId(night.id).name);
        assertEquals("Nt", ((TextView) rows.getChildAt(0).findViewById(R.id.mixerTitle)).getText().toString());

        rows.getChildAt(0).findViewById(R.id.imgDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDeleteMixer).performClick();
        assertEquals(1, rows.getChildCount());
        // Deleting one of two listed mixes removes only that row; the default mix at id 1
        // survives.
        assertNull(main.catDao.loadByRowId(night.id));
        assertNotNull(main.catDao.loadByRowId(1));

        rows.getChildAt(0).findViewById(R.id.imgDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDeleteMixer).performClick();
        // Deleting the last listed mix empties both tables, including the default mix row and
        // every sound row.
        assertEquals(0, rows.getChildCount());
        assertNull(main.catDao.loadByRowId(rain.id));
        assertEquals(0, main.catDao.count());
        assertEquals(0, main.soundDao.count());
    }

    @Test
    public void finishStoresTheActiveChannelsAsTheDefaultMixAndPlayRestoresThem() {
        MainActivity main = TestHost.launch();
        // A stale default-mix row is stored first, so the test can see that finish replaces the
        // stored sounds rather than adding to them: one row remains, LIGHT_RAIN.
        main.soundDao.insert(new MixSound(null, 1L, "OWL", 35));
        TestHost.cell(main, 0).performClick();
        main.finish();
        List<MixSound> stored = storedSounds(main, 1);
        assertEquals(1, stored.size());
        assertEquals("LIGHT_RAIN", stored.get(0).sound);

        // A new launch clears MyApp.daos, so play must rebuild light rain from the database at its
        // tapped volume of 50, not at the 60 used when nothing is stored.
        main = TestHost.launch();
        main.findViewById(R.id.btnPlay).performClick();
        assertEquals(1, MyApp.daos.size());
        assertEquals(SoundOption.LIGHT_RAIN, MyApp.daos.get(0).sound);
        assertEquals(50, MyApp.daos.get(0).volume);
    }
}
