/*
 * Robolectric tests of the sound grid. Choosing a tab fills the grid from a SoundCategory. A cell
 * tap toggles its channel in MyApp.daos and starts or stops PlayActiveSounds. The channel count is
 * capped by a resource integer, and a cell's slider sets both the channel volume and the player
 * volume. Cells come from TestHost.cell, which lays the grid out before reading a child.
 */
package alvolia.rainsounds.sleepsounds;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import alvolia.rainsounds.sleepsounds.services.PlayActiveSounds;
import app.sounds.SoundCategory;
import app.sounds.SoundChannel;
import app.sounds.SoundOption;
import app.ui.dialogs.GridSoundItemView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SoundGridTest {

    @Test
    public void tappingATabFillsTheGridWithItsCategory() {
        MainActivity main = TestHost.launch();
        // The tab strip's first child holds the tab views, and index 2 is expected to select
        // ANIMALS.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.tabs)).getChildAt(0);
        tabs.getChildAt(2).performClick();
        GridView grid = main.findViewById(R.id.gridSounds);
        assertEquals(SoundCategory.ANIMALS, main.currentCategory);
        // The adapter holds exactly that category's sounds, crickets first.
        assertEquals(SoundCategory.ANIMALS.sounds.length, grid.getAdapter().getCount());
        assertEquals(main.getString(R.string.akn_sound_crickets),
                ((TextView) TestHost.cell(main, 0).findViewById(R.id.soundTitle)).getText().toString());
    }

    @Test
    public void tappingACellAddsItsChannelAndTappingAgainRemovesItAndStopsTheService() {
        MainActivity main = TestHost.launch();
        Application app = RuntimeEnvironment.getApplication();
        GridSoundItemView cell = (GridSoundItemView) TestHost.cell(main, 0);
        // The first tap adds light rain at 50, marks the cell active, shows "1" as the mix count,
        // switches the play icon to pause and starts PlayActiveSounds.
        cell.performClick();
        assertEquals(1, MyApp.daos.size());
        SoundChannel channel = MyApp.daos.get(0);
        assertEquals(SoundOption.LIGHT_RAIN, channel.sound);
        assertEquals(50, channel.volume);
        assertTrue(cell.active);
        assertEquals("1", ((TextView) main.findViewById(R.id.mixNumber)).getText().toString());
        assertEquals(R.drawable.icon_pause, shadowOf(((android.widget.ImageView) main.findViewById(R.id.btnPlay)).getDrawable()).getCreatedFromResId());
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(PlayActiveSounds.class.getName(), started.getComponent().getClassName());

        // A second tap removes the channel and, with none left, stops the service.
        cell.performClick();
        assertTrue(MyApp.daos.isEmpty());
        assertFalse(cell.active);
        assertNotNull(shadowOf(app).getNextStoppedService());
    }

    @Test
    public void aCellRefusesOneChannelMoreThanTheThreshold() {
        MainActivity main = TestHost.launch();
        // The cap comes from resources, so the test follows whatever limit is configured. It needs
        // at least threshold + 1 cells on the first tab.
        int threshold = main.getResources().getInteger(R.integer.number_of_sounds_threshold);
        for (int i = 0; i < threshold; i++) {
            TestHost.cell(main, i).performClick();
        }
        assertEquals(threshold, MyApp.daos.size());
        GridSoundItemView refused = (GridSoundItemView) TestHost.cell(main, threshold);
        refused.performClick();
        assertEquals(threshold, MyApp.daos.size());
        assertFalse(refused.active);
        // startsWith leaves room for text appended after the threshold message.
        assertTrue(TestHost.toastText().startsWith(main.getString(R.string.akn_toast_threshold_sounds)));
    }

    @Test
    public void aCellSliderSetsItsChannelAndPlayerVolumeAndIsKeptForTheNextTap() {
        MainActivity main = TestHost.launch();
        GridSoundItemView cell = (GridSoundItemView) TestHost.cell(main, 0);
        cell.performClick();
        // The service has to run before the channel has a loopPlayer whose volume can be checked.
        TestHost.runStartedService();
        SoundChannel channel = MyApp.daos.get(0);
        ((SeekBar) cell.findViewById(R.id.soundVol)).setProgress(30);
        // A slider at 30 sets the channel to 30 and the player to 0.3f.
        assertEquals(30, channel.volume);
        assertEquals(0.3f, channel.loopPlayer.volumes[0], 0.001f);

        // Removing and re-adding the cell brings back 30, not the default 50, so the cell keeps
        // its last volume across taps.
        cell.performClick();
        cell.performClick();
        assertEquals(30, MyApp.daos.get(0).volume);
    }
}
