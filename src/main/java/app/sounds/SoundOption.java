/*
 * Catalogue of the sounds a user can pick. Each constant ties a numeric id to the SoundResource
 * clip that plays it, a string resource for its label and drawable resources for its icons. Code
 * that holds only a stored integer turns it back into a constant through fromId, which scans the
 * constants in declaration order. Ids fall in blocks by thousand, from 1001 to 8003, and each
 * constant carries the same number as the SoundResource it references. Some SoundResource
 * constants have no entry here.
 */
package app.sounds;

import alvolia.rainsounds.sleepsounds.R;

/**
 * Each constant passes its arguments in this order: id, audio clip, label string, selected icon,
 * selected icon again, regular icon. The constructor ignores the fifth argument, so only the
 * fourth argument sets iconSelected.
 */
public enum SoundOption {

    /**
     * Traced through the constructor, LIGHT_RAIN ends with id 1001, sound SOUND_LIGHT_RAIN,
     * labelRes akn_sound_light_rain, iconSelected ic_light_rain_selected and iconRegular
     * ic_light_rain_regular.
     */
    LIGHT_RAIN(1001, SoundResource.SOUND_LIGHT_RAIN, R.string.akn_sound_light_rain, R.drawable.ic_light_rain_selected, R.drawable.ic_light_rain_selected, R.drawable.ic_light_rain_regular),
    HEAVY_RAIN(1002, SoundResource.SOUND_HEAVY_RAIN, R.string.akn_sound_heavy_rain, R.drawable.ic_heavy_rain_selected, R.drawable.ic_heavy_rain_selected, R.drawable.ic_heavy_rain_regular),
    RAIN_ON_UMBRELLA(1003, SoundResource.SOUND_RAIN_ON_UMBRELLA, R.string.akn_sound_rain_on_umbrella, R.drawable.ic_rain_on_umbrella_selected, R.drawable.ic_rain_on_umbrella_selected, R.drawable.ic_rain_on_umbrella_regular),
    RAIN_ON_WINDOW(1004, SoundResource.SOUND_RAIN_ON_WINDOW, R.string.akn_sound_rain_on_window, R.drawable.ic_rain_on_window_selected, R.drawable.ic_rain_on_window_selected, R.drawable.ic_rain_on_window_regular),
    RAIN_ON_ROOF(1005, SoundResource.SOUND_RAIN_ON_ROOF, R.string.akn_sound_rain_on_roof, R.drawable.ic_rain_on_roof_selected, R.drawable.ic_rain_on_roof_selected, R.drawable.ic_rain_on_roof_regular),
    RAIN_ON_TENT(1006, SoundResource.SOUND_RAIN_ON_TENT, R.string.akn_sound_rain_on_tent, R.drawable.ic_rain_on_tent_selected, R.drawable.ic_rain_on_tent_selected, R.drawable.ic_rain_on_tent_regular),

    /**
     * The ids jump from 1006 to 1008 because SoundResource's 1007 clip has no option here, so
     * fromId(1007) returns null.
     */
    RAIN_ON_LEAVES(1008, SoundResource.SOUND_RAIN_ON_LEAVES, R.string.akn_sound_rain_on_leaves, R.drawable.ic_rain_on_leaves_selected, R.drawable.ic_rain_on_leaves_selected, R.drawable.ic_rain_on_leaves_regular),
    THUNDER(1009, SoundResource.SOUND_THUNDER, R.string.akn_sound_thunder, R.drawable.ic_thunder_selected, R.drawable.ic_thunder_selected, R.drawable.ic_thunder_regular),
    HEAVY_THUNDER(1010, SoundResource.SOUND_HEAVY_THUNDER, R.string.akn_sound_heavy_thunder, R.drawable.ic_heavy_thunder_selected, R.drawable.ic_heavy_thunder_selected, R.drawable.ic_heavy_thunder_regular),
    SNOWFALL(1011, SoundResource.SOUND_SNOWFALL, R.string.akn_sound_snowfall, R.drawable.ic_snowfall_selected, R.drawable.ic_snowfall_selected, R.drawable.ic_snowfall_regular),

    /**
     * No constant here uses 2002, although SoundResource defines a clip with that id, so
     * fromId(2002) returns null.
     */
    OCEAN_WAVES_1(2001, SoundResource.SOUND_OCEAN_WAVES_1, R.string.akn_sound_ocean_waves_1, R.drawable.ic_ocean_waves_1_selected, R.drawable.ic_ocean_waves_1_selected, R.drawable.ic_ocean_waves_1_regular),

    DEEP_SEA(2003, SoundResource.SOUND_DEEP_SEA, R.string.akn_sound_deep_sea, R.drawable.ic_deep_sea_selected, R.drawable.ic_deep_sea_selected, R.drawable.ic_deep_sea_regular),
    LAKE(2004, SoundResource.SOUND_LAKE, R.string.akn_sound_lake, R.drawable.ic_lake_selected, R.drawable.ic_lake_selected, R.drawable.ic_lake_regular),
    CREEK(2005, SoundResource.SOUND_CREEK, R.string.akn_sound_creek, R.drawable.ic_creek_selected, R.drawable.ic_creek_selected, R.drawable.ic_creek_regular),
    WATERFALL(2006, SoundResource.SOUND_WATERFALL, R.string.akn_sound_waterfall, R.drawable.ic_waterfall_selected, R.drawable.ic_waterfall_selected, R.drawable.ic_waterfall_regular),
    WIND(2007, SoundResource.SOUND_WIND, R.string.akn_sound_wind, R.drawable.ic_wind_selected, R.drawable.ic_wind_selected, R.drawable.ic_wind_regular),
    ARCTIC_WIND(2008, SoundResource.SOUND_ARCTIC_WIND, R.string.akn_sound_arctic_wind, R.drawable.ic_arctic_wind_selected, R.drawable.ic_arctic_wind_selected, R.drawable.ic_arctic_wind_regular),
    HOWLING_WIND(2009, SoundResource.SOUND_HOWLING_WIND, R.string.akn_sound_howling_wind, R.drawable.ic_howling_wind_selected, R.drawable.ic_howling_wind_selected, R.drawable.ic_howling_wind_regular),

    /**
     * The ids skip 2010, which no constant in either enum uses.
     */
    STRONG_WIND(2011, SoundResource.SOUND_STRONG_WIND, R.string.akn_sound_strong_wind, R.drawable.ic_strong_wind_selected, R.drawable.ic_strong_wind_selected, R.drawable.ic_strong_wind_regular),
    CAMPFIRE(2012, SoundResource.SOUND_CAMPFIRE, R.string.akn_sound_campfire, R.drawable.ic_campfire_selected, R.drawable.ic_campfire_selected, R.drawable.ic_campfire_regular),
    FIREPLACE(2013, SoundResource.SOUND_FIREPLACE, R.string.akn_sound_fireplace, R.drawable.ic_fireplace_selected, R.drawable.ic_fireplace_selected, R.drawable.ic_fireplace_regular),
    CAVE(2014, SoundResource.SOUND_CAVE, R.string.akn_sound_cave, R.drawable.ic_cave_selected, R.drawable.ic_cave_selected, R.drawable.ic_cave_regular),
    LEAVES(2015, SoundResource.SOUND_LEAVES, R.string.akn_sound_leaves, R.drawable.ic_leaves_selected, R.drawable.ic_leaves_selected, R.drawable.ic_leaves_regular),

    CRICKETS(3001, SoundResource.SOUND_CRICKETS, R.string.akn_sound_crickets, R.drawable.ic_crickets_selected, R.drawable.ic_crickets_selected, R.drawable.ic_crickets_regular),
    OWL(3002, SoundResource.SOUND_OWL, R.string.akn_sound_owl, R.drawable.ic_owl_selected, R.drawable.ic_owl_selected, R.drawable.ic_owl_regular),
    LOON(3003, SoundResource.SOUND_LOON, R.string.akn_sound_loon, R.drawable.ic_loon_selected, R.drawable.ic_loon_selected, R.drawable.ic_loon_regular),
    CICADA(3004, SoundResource.SOUND_CICADA, R.string.akn_sound_cicada, R.drawable.ic_cicada_selected, R.drawable.ic_cicada_selected, R.drawable.ic_cicada_regular),
    FROGS(3005, SoundResource.SOUND_FROGS, R.string.akn_sound_frogs, R.drawable.ic_frogs_selected, R.drawable.ic_frogs_selected, R.drawable.ic_frogs_regular),
    WOLF(3006, SoundResource.SOUND_WOLF, R.string.akn_sound_wolf, R.drawable.ic_wolf_selected, R.drawable.ic_wolf_selected, R.drawable.ic_wolf_regular),

    SEA_GULL(3007, SoundResource.SOUND_SEA_GULL, R.string.akn_sound_sea_gull, R.drawable.ic_sea_gull_selected, R.drawable.ic_sea_gull_selected, R.drawable.ic_sea_gull_regular),
    NIGHTINGALE(3008, SoundResource.SOUND_NIGHTINGALE, R.string.akn_sound_nightingale, R.drawable.ic_nightingale_selected, R.drawable.ic_nightingale_selected, R.drawable.ic_nightingale_regular),
    CUCKOO(3009, SoundResource.SOUND_CUCKOO, R.string.akn_sound_cuckoo, R.drawable.ic_cuckoo_selected, R.drawable.ic_cuckoo_selected, R.drawable.ic_cuckoo_regular),
    CAT_PURRING(3010, SoundResource.SOUND_CAT_PURRING, R.string.akn_sound_cat_purring, R.drawable.ic_cat_purring_selected, R.drawable.ic_cat_purring_selected, R.drawable.ic_cat_purring_regular),
    WHALE(3011, SoundResource.SOUND_WHALE, R.string.akn_sound_whale, R.drawable.ic_whale_selected, R.drawable.ic_whale_selected, R.drawable.ic_whale_regular),

    TRAIN(4001, SoundResource.SOUND_TRAIN, R.string.akn_sound_train, R.drawable.ic_train_selected, R.drawable.ic_train_selected, R.drawable.ic_train_regular),
    AIRPLANE(4002, SoundResource.SOUND_AIRPLANE, R.string.akn_sound_airplane, R.drawable.ic_airplane_selected, R.drawable.ic_airplane_selected, R.drawable.ic_airplane_regular),
    AIRPLANE_2(4003, SoundResource.SOUND_AIRPLANE_2, R.string.akn_sound_airplane_2, R.drawable.ic_airplane_2_selected, R.drawable.ic_airplane_2_selected, R.drawable.ic_airplane_2_regular),
    HELICOPTER(4004, SoundResource.SOUND_HELICOPTER, R.string.akn_sound_helicopter, R.drawable.ic_helicopter_selected, R.drawable.ic_helicopter_selected, R.drawable.ic_helicopter_regular),
    DISTANT_TRAIN(4005, SoundResource.SOUND_DISTANT_TRAIN, R.string.akn_sound_distant_train, R.drawable.ic_distant_train_selected, R.drawable.ic_distant_train_selected, R.drawable.ic_distant_train_regular),
    CAR(4006, SoundResource.SOUND_CAR, R.string.akn_sound_car, R.drawable.ic_car_selected, R.drawable.ic_car_selected, R.drawable.ic_car_regular),
    CAR_WIPER(4007, SoundResource.SOUND_CAR_WIPER, R.string.akn_sound_car_wiper, R.drawable.ic_car_wiper_selected, R.drawable.ic_car_wiper_selected, R.drawable.ic_car_wiper_regular),
    FOGHORN(4008, SoundResource.SOUND_FOGHORN, R.string.akn_sound_foghorn, R.drawable.ic_foghorn_selected, R.drawable.ic_foghorn_selected, R.drawable.ic_foghorn_regular),
    FLOATING_BOATS(4009, SoundResource.SOUND_FLOATING_BOATS, R.string.akn_sound_floating_boats, R.drawable.ic_floating_boats_selected, R.drawable.ic_floating_boats_selected, R.drawable.ic_floating_boats_regular),

    CEILING_FAN(5001, SoundResource.SOUND_CEILING_FAN, R.string.akn_sound_ceiling_fan, R.drawable.ic_ceiling_fan_selected, R.drawable.ic_ceiling_fan_selected, R.drawable.ic_ceiling_fan_regular),
    AIR_CONDITIONER(5002, SoundResource.SOUND_AIR_CONDITIONER, R.string.akn_sound_air_conditioner, R.drawable.ic_air_conditioner_selected, R.drawable.ic_air_conditioner_selected, R.drawable.ic_air_conditioner_regular),
    TABLE_FAN(5003, SoundResource.SOUND_TABLE_FAN, R.string.akn_sound_table_fan, R.drawable.ic_table_fan_selected, R.drawable.ic_table_fan_selected, R.drawable.ic_table_fan_regular),
    VACUUM_CLEANER(5004, SoundResource.SOUND_VACUUM_CLEANER, R.string.akn_sound_vacuum_cleaner, R.drawable.ic_vacuum_cleaner_selected, R.drawable.ic_vacuum_cleaner_selected, R.drawable.ic_vacuum_cleaner_regular),
    /**
     * 5005 is skipped here but exists in SoundResource, and 5007 appears in neither enum, so
     * fromId returns null for both.
     */
    AIRPORT(5006, SoundResource.SOUND_AIRPORT, R.string.akn_sound_airport, R.drawable.ic_airport_selected, R.drawable.ic_airport_selected, R.drawable.ic_airport_regular),

    CROWD(5008, SoundResource.SOUND_CROWD, R.string.akn_sound_crowd, R.drawable.ic_crowd_selected, R.drawable.ic_crowd_selected, R.drawable.ic_crowd_regular),
    BAR_CROWD(5009, SoundResource.SOUND_BAR_CROWD, R.string.akn_sound_bar_crowd, R.drawable.ic_bar_crowd_selected, R.drawable.ic_bar_crowd_selected, R.drawable.ic_bar_crowd_regular),
    GRANDFATHER_CLOCK(5010, SoundResource.SOUND_GRANDFATHER_CLOCK, R.string.akn_sound_grandfather_clock, R.drawable.ic_grandfather_clock_selected, R.drawable.ic_grandfather_clock_selected, R.drawable.ic_grandfather_clock_regular),
    CLOCK(5011, SoundResource.SOUND_CLOCK, R.string.akn_sound_clock, R.drawable.ic_clock_selected, R.drawable.ic_clock_selected, R.drawable.ic_clock_regular),
    WIND_CHIMES(5012, SoundResource.SOUND_WIND_CHIMES, R.string.akn_sound_wind_chimes, R.drawable.ic_wind_chimes_selected, R.drawable.ic_wind_chimes_selected, R.drawable.ic_wind_chimes_regular),

    BLISS(6001, SoundResource.SOUND_BLISS, R.string.akn_sound_bliss, R.drawable.ic_bliss_selected, R.drawable.ic_bliss_selected, R.drawable.ic_bliss_regular),
    CALM(6002, SoundResource.SOUND_CALM, R.string.akn_sound_calm, R.drawable.ic_calm_selected, R.drawable.ic_calm_selected, R.drawable.ic_calm_regular),
    RELAX(6003, SoundResource.SOUND_RELAX, R.string.akn_sound_relax, R.drawable.ic_relax_selected, R.drawable.ic_relax_selected, R.drawable.ic_relax_regular),
    SERENE(6004, SoundResource.SOUND_SERENE, R.string.akn_sound_serene, R.drawable.ic_serene_selected, R.drawable.ic_serene_selected, R.drawable.ic_serene_regular),
    SOOTHING(6005, SoundResource.SOUND_SOOTHING, R.string.akn_sound_soothing, R.drawable.ic_soothing_selected, R.drawable.ic_soothing_selected, R.drawable.ic_soothing_regular),

    OM_CHANT(7001, SoundResource.SOUND_OM_CHANT, R.string.akn_sound_om_chant, R.drawable.ic_om_chant_selected, R.drawable.ic_om_chant_selected, R.drawable.ic_om_chant_regular),
    OM_MANI_PADME_OM(7003, SoundResource.SOUND_OM_MANI_PADME_OM, R.string.akn_sound_om_mani_padme_om, R.drawable.ic_om_mani_padme_om_selected, R.drawable.ic_om_mani_padme_om_selected, R.drawable.ic_om_mani_padme_om_regular),
    TIBETAN_SINGING_BOWL(7004, SoundResource.SOUND_TIBETAN_SINGING_BOWL, R.string.akn_sound_tibetan_singing_bowl, R.drawable.ic_tibetan_singing_bowl_selected, R.drawable.ic_tibetan_singing_bowl_selected, R.drawable.ic_tibetan_singing_bowl_regular),
    TEMPLE_BELL(7005, SoundResource.SOUND_TEMPLE_BELL, R.string.akn_sound_temple_bell, R.drawable.ic_temple_bell_selected, R.drawable.ic_temple_bell_selected, R.drawable.ic_temple_bell_regular),

    MEDITATION_FLUTE(7006, SoundResource.SOUND_MEDITATION_FLUTE, R.string.akn_sound_meditation_flute, R.drawable.ic_meditation_flute_selected, R.drawable.ic_meditation_flute_selected, R.drawable.ic_meditation_flute_regular),
    /**
     * This constant is declared after 7006 although its id is 7002. values(), and anything built
     * by iterating it, follows declaration order, so it comes last in its block. fromId is
     * unaffected because it matches on id, not on position.
     */
    GAYATRI_MANTRA(7002, SoundResource.SOUND_GAYATRI_MANTRA, R.string.akn_sound_gayatri_mantra, R.drawable.ic_gayatri_mantra_selected, R.drawable.ic_gayatri_mantra_selected, R.drawable.ic_gayatri_mantra_regular),

    WHITE_NOISE(8001, SoundResource.SOUND_WHITE_NOISE, R.string.akn_sound_white_noise, R.drawable.ic_white_noise_selected, R.drawable.ic_white_noise_selected, R.drawable.ic_white_noise_regular),
    PINK_NOISE(8002, SoundResource.SOUND_PINK_NOISE, R.string.akn_sound_pink_noise, R.drawable.ic_pink_noise_selected, R.drawable.ic_pink_noise_selected, R.drawable.ic_pink_noise_regular),
    BROWN_NOISE(8003, SoundResource.SOUND_BROWN_NOISE, R.string.akn_sound_brown_noise, R.drawable.ic_brown_noise_selected, R.drawable.ic_brown_noise_selected, R.drawable.ic_brown_noise_regular),

    /**
     * A new constant needs an id that no other constant uses, because fromId returns the first
     * match in declaration order and would hide any later duplicate.
     */
    ;


    /**
     * Number that fromId matches on. In every shown constant it equals sound.id, so either number
     * identifies the same sound.
     */
    public int id;

    /**
     * Audio clip for this option. It supplies the raw resource to play, and its id mirrors this
     * option's id.
     */
    public SoundResource sound;

    /**
     * String resource id for the option's display name, such as R.string.akn_sound_thunder for
     * THUNDER.
     */
    public int labelRes;
    /**
     * Drawable resource taken from the sixth constructor argument, the *_regular icon.
     */
    public int iconRegular;
    /**
     * Drawable resource taken from the fourth constructor argument, the *_selected icon.
     */
    public int iconSelected;

    /**
     * Linear search over values(), which returns a new array of every constant on each call. The
     * result is the constant whose id equals the argument, for example 3005 gives FROGS. An id no
     * constant uses, such as 0, 1007 or 9999, returns null rather than throwing, so callers must
     * check for null.
     */
    public static SoundOption fromId(int id) {
        for (SoundOption item : SoundOption.values())
            if (item.id == id)
                return item;
        return null;
    }

    /**
     * Arguments are positional, with the selected icon before the regular one. _iconSelected2 is
     * accepted but never stored, so changing the fifth argument of a constant has no effect on any
     * field.
     */
    SoundOption(int id, SoundResource sound, int _labelRes, int _iconSelected, int _iconSelected2, int _iconRegular) {

        this.id = id;

        this.sound = sound;

        // labelRes and both icon fields hold Android resource ids, so they are only meaningful
        // when resolved through app resources.
        this.labelRes = _labelRes;
        this.iconRegular = _iconRegular;
        this.iconSelected = _iconSelected;
    }

}
