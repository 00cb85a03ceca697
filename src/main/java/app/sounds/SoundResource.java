/*
 * Registry of playable audio clips. Each constant pairs a raw audio resource with the numeric id
 * that the matching SoundOption also uses. Most constants go through the (int id, int resId)
 * constructor. Light rain goes through the other overload, which fixes its id at 1001 and drops
 * the long argument. The clips with ids 1007, 2002 and 5005 are never referenced by any
 * SoundOption.
 */
package app.sounds;

import alvolia.rainsounds.sleepsounds.R;

public enum SoundResource {
    /**
     * 23580L is not kept in any field, so it does not affect playback, id or resId.
     */
    SOUND_LIGHT_RAIN(R.raw.light_rain, 23580L),
    SOUND_HEAVY_RAIN(1002, R.raw.heavy_rain),
    SOUND_RAIN_ON_UMBRELLA(1003, R.raw.rain_on_umbrella),
    SOUND_RAIN_ON_WINDOW(1004, R.raw.rain_on_window),
    SOUND_RAIN_ON_ROOF(1005, R.raw.rain_on_roof),
    SOUND_RAIN_ON_TENT(1006, R.raw.rain_on_tent),
    SOUND_RAIN_ON_PUDDLE(1007, R.raw.rain_on_puddle),
    SOUND_RAIN_ON_LEAVES(1008, R.raw.rain_on_leaves),
    SOUND_THUNDER(1009, R.raw.thunder),
    SOUND_HEAVY_THUNDER(1010, R.raw.heavy_thunder),
    SOUND_SNOWFALL(1011, R.raw.snowfall),

    SOUND_OCEAN_WAVES_1(2001, R.raw.ocean_waves_1),
    SOUND_OCEAN_WAVES_2(2002, R.raw.ocean_waves_2),
    SOUND_DEEP_SEA(2003, R.raw.deep_sea),
    SOUND_LAKE(2004, R.raw.lake),
    SOUND_CREEK(2005, R.raw.creek),
    SOUND_WATERFALL(2006, R.raw.waterfall),
    SOUND_WIND(2007, R.raw.wind),
    SOUND_ARCTIC_WIND(2008, R.raw.arctic_wind),
    SOUND_HOWLING_WIND(2009, R.raw.howling_wind),

    SOUND_STRONG_WIND(2011, R.raw.strong_wind),
    SOUND_CAMPFIRE(2012, R.raw.campfire),
    SOUND_FIREPLACE(2013, R.raw.fireplace),
    SOUND_CAVE(2014, R.raw.cave),
    SOUND_LEAVES(2015, R.raw.leaves),

    SOUND_CRICKETS(3001, R.raw.crickets),
    SOUND_OWL(3002, R.raw.owl),
    SOUND_LOON(3003, R.raw.loon),
    SOUND_CICADA(3004, R.raw.cicada),
    SOUND_FROGS(3005, R.raw.frogs),
    SOUND_WOLF(3006, R.raw.wolf),
    SOUND_SEA_GULL(3007, R.raw.sea_gull),
    SOUND_NIGHTINGALE(3008, R.raw.nightingale),

    SOUND_CUCKOO(3009, R.raw.cuckoo),
    SOUND_CAT_PURRING(3010, R.raw.cat_purring),
    SOUND_WHALE(3011, R.raw.whale),

    SOUND_TRAIN(4001, R.raw.train),
    SOUND_AIRPLANE(4002, R.raw.airplane),
    SOUND_AIRPLANE_2(4003, R.raw.airplane_2),
    SOUND_HELICOPTER(4004, R.raw.helicopter),
    SOUND_DISTANT_TRAIN(4005, R.raw.distant_train),
    SOUND_CAR(4006, R.raw.car),
    SOUND_CAR_WIPER(4007, R.raw.car_wiper),
    SOUND_FOGHORN(4008, R.raw.foghorn),
    SOUND_FLOATING_BOATS(4009, R.raw.floating_boats),

    SOUND_CEILING_FAN(5001, R.raw.ceiling_fan),
    SOUND_AIR_CONDITIONER(5002, R.raw.air_conditioner),
    SOUND_TABLE_FAN(5003, R.raw.table_fan),
    SOUND_VACUUM_CLEANER(5004, R.raw.vacuum_cleaner),

    SOUND_HAIR_DRYER(5005, R.raw.hair_dryer),
    SOUND_AIRPORT(5006, R.raw.airport),
    SOUND_CROWD(5008, R.raw.crowd),
    SOUND_BAR_CROWD(5009, R.raw.bar_crowd),
    SOUND_GRANDFATHER_CLOCK(5010, R.raw.grandfather_clock),
    SOUND_CLOCK(5011, R.raw.clock),
    SOUND_WIND_CHIMES(5012, R.raw.wind_chimes),
    SOUND_BLISS(6001, R.raw.bliss),

    SOUND_CALM(6002, R.raw.calm),
    SOUND_RELAX(6003, R.raw.relax),
    SOUND_SERENE(6004, R.raw.serene),
    SOUND_SOOTHING(6005, R.raw.soothing),

    SOUND_OM_CHANT(7001, R.raw.om_chant),
    SOUND_GAYATRI_MANTRA(7002, R.raw.gayatri_mantra),
    SOUND_OM_MANI_PADME_OM(7003, R.raw.om_mani_padme_om),
    SOUND_TIBETAN_SINGING_BOWL(7004, R.raw.tibetan_singing_bowl),
    SOUND_TEMPLE_BELL(7005, R.raw.temple_bell),
    SOUND_MEDITATION_FLUTE(7006, R.raw.meditation_flute),

    SOUND_WHITE_NOISE(8001, R.raw.white_noise),
    SOUND_PINK_NOISE(8002, R.raw.pink_noise),
    SOUND_BROWN_NOISE(8003, R.raw.brown_noise),

    ;


    /**
     * Matches the id of the SoundOption that wraps this clip, for example 1001 for light rain. The
     * enum has no lookup by id, so code reaches a clip through a SoundOption's sound field.
     */
    public int id;
    /**
     * Raw resource id of the audio file, such as R.raw.thunder, which playback code loads.
     */
    public int resId;

    /**
     * The id comes first here and the resource second, the opposite of the other overload.
     */
    SoundResource(int soundId, int _resId) {
        id = soundId;
        resId = _resId;
    }

    /**
     * Overload chosen only when the second argument is a long. Note the reversed order: the
     * resource comes first here, and the id is light rain's, the only entry built this way.
     */
    SoundResource(int _resId, long length) {
        // Hard-coded rather than passed in, so this overload can only build light rain's entry
        // without producing a duplicate id.
        id = 1001;
        resId = _resId;
    }
}
