/*
 * Groups the sound options into eight named categories. Each category has a string resource for
 * its label and its sounds in the order listed. No sound option appears in more than one category
 * here. Every category passes the same button color, icon color and seek bar drawable. The
 * constructor keeps only the label and the sounds, so those are the only values a caller can read
 * from a constant.
 */
package app.sounds;

import alvolia.rainsounds.sleepsounds.R;

public enum SoundCategory
{
    /**
     * Ten sounds, from light and heavy rain through thunder to snowfall; SNOWFALL is grouped here,
     * not under NATURE.
     */
    RAIN(R.string.akn_soundcat_rain_and_thunders, R.color.bg_btn_generic, R.color.icon_generic_color, R.drawable.seek_bar_progress_generic,
            SoundOption.LIGHT_RAIN,
            SoundOption.HEAVY_RAIN,
            SoundOption.RAIN_ON_UMBRELLA,
            SoundOption.RAIN_ON_WINDOW,
            SoundOption.RAIN_ON_ROOF,
            SoundOption.RAIN_ON_TENT,
            SoundOption.RAIN_ON_LEAVES,
            SoundOption.THUNDER,
            SoundOption.HEAVY_THUNDER,
            SoundOption.SNOWFALL
    ),
    /**
     * Twelve outdoor sounds: water, several kinds of wind, campfire, cave and leaves.
     */
    NATURE(R.string.akn_soundcat_nature, R.color.bg_btn_generic, R.color.icon_generic_color, R.drawable.seek_bar_progress_generic,
            SoundOption.OCEAN_WAVES_1,
            SoundOption.DEEP_SEA,
            SoundOption.LAKE,
            SoundOption.CREEK,
            SoundOption.WATERFALL,
            SoundOption.WIND,
            SoundOption.ARCTIC_WIND,
            SoundOption.HOWLING_WIND,
            SoundOption.STRONG_WIND,
            SoundOption.CAMPFIRE,
            SoundOption.CAVE,
            SoundOption.LEAVES
    ),
    /**
     * Eleven animal sounds; LEAVES stays in NATURE, so nothing is shared with this list.
     */
    ANIMALS(R.string.akn_soundcat_animals, R.color.bg_btn_generic, R.color.icon_generic_color, R.drawable.seek_bar_progress_generic,
            SoundOption.CRICKETS,
            SoundOption.OWL,
            SoundOption.LOON,
            SoundOption.CICADA,
            SoundOption.FROGS,
            SoundOption.WOLF,
            SoundOption.SEA_GULL,
            SoundOption.NIGHTINGALE,
            SoundOption.CUCKOO,
            SoundOption.CAT_PURRING,
            SoundOption.WHALE
    ),
    /**
     * Nine vehicle and travel sounds; AIRPORT is under HOME_AND_CITY, not here.
     */
    TRANSPORT(R.string.akn_soundcat_transport, R.color.bg_btn_generic, R.color.icon_generic_color, R.drawable.seek_bar_progress_generic,
            SoundOption.TRAIN,
            SoundOption.AIRPLANE,
            SoundOption.AIRPLANE_2,
            SoundOption.HELICOPTER,
            SoundOption.DISTANT_TRAIN,
            SoundOption.CAR,
            SoundOption.CAR_WIPER,
            SoundOption.FOGHORN,
            SoundOption.FLOATING_BOATS
    ),
    /**
     * Eleven indoor and urban sounds, from appliances and crowds to clocks and a fireplace.
     */
    HOME_AND_CITY(R.string.akn_soundcat_home_city, R.color.bg_btn_generic, R.color.icon_generic_color, R.drawable.seek_bar_progress_generic,
            SoundOption.AIR_CONDITIONER,
            SoundOption.CEILING_FAN,
            SoundOption.TABLE_FAN,
            SoundOption.VACUUM_CLEANER,
            SoundOption.AIRPORT,
            SoundOption.CROWD,
            SoundOption.BAR_CROWD,
            SoundOption.GRANDFATHER_CLOCK,
            SoundOption.CLOCK,
            SoundOption.WIND_CHIMES,
            SoundOption.FIREPLACE
    ),
    /**
     * Five music tracks, the shortest list apart from WHITE_NOISE.
     */
    RELAXING_MUSIC(R.string.akn_soundcat_relaxing_music, R.color.bg_btn_generic, R.color.icon_generic_color, R.drawable.seek_bar_progress_generic,
            SoundOption.CALM,
            SoundOption.RELAX,
            SoundOption.SERENE,
            SoundOption.BLISS,
            SoundOption.SOOTHING
    ),
    MEDITATION(R.string.akn_soundcat_meditation, R.color.bg_btn_generic, R.color.icon_generic_color, R.drawable.seek_bar_progress_generic,
            SoundOption.OM_MANI_PADME_OM,
            SoundOption.TIBETAN_SINGING_BOWL,
            SoundOption.TEMPLE_BELL,
            SoundOption.OM_CHANT,
            SoundOption.GAYATRI_MANTRA,
            SoundOption.MEDITATION_FLUTE
    ),
    /**
     * The WHITE_NOISE constant shares its name with the SoundOption.WHITE_NOISE it lists, but the
     * two belong to different enums.
     */
    WHITE_NOISE(R.string.akn_soundcat_white_noise, R.color.bg_btn_generic, R.color.icon_generic_color, R.drawable.seek_bar_progress_generic,
            SoundOption.WHITE_NOISE,
            SoundOption.PINK_NOISE,
            SoundOption.BROWN_NOISE
    );

    /**
     * A resource ID, not text, so it must be resolved through the app's resources before display.
     */
    public int labelRes;
    /**
     * The varargs array is stored as passed and is public and mutable. Writing into it changes the
     * category for the whole app, because each constant exists once.
     */
    public SoundOption[] sounds;

    /**
     * buttonColor, iconColor and seekBarProgressDrawable are accepted but not stored.
     */
    SoundCategory(int labelRes, int buttonColor, int iconColor, int seekBarProgressDrawable, SoundOption... sounds)
    {
        this.labelRes = labelRes;
        this.sounds = sounds;
    }
}
