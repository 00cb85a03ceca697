/*
 * Runs the main screen of a sleep-sounds player. It shows one tab per SoundCategory over a grid of
 * sounds, plays and pauses the active channels held in MyApp.daos, and saves named mixes. A mix is
 * a CatDbDao category row plus one SoundDbDao row per sound and volume. The category with id 1 is
 * the default mix, which finish refreshes with whatever is active. Among user mixes, sortOrder 1
 * marks the loaded mix and deactivateAllMixes resets the others to 0. onCreate publishes the DAO
 * session and the main views into static MediaNotifier fields, so every other handler depends on
 * onCreate having run first.
 */
package alvolia.rainsounds.sleepsounds;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.codemybrainsout.ratingdialog.RatingDialog;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;

import org.greenrobot.greendao.query.QueryBuilder;

import app.db.CategoryEntity;
import app.db.DaoSession;
import app.db.MixSound;
import app.mixer.callbacks.ActionListener;
import app.mixer.callbacks.DeleteListener;
import app.mixer.callbacks.MixerListener;
import app.playback.MediaNotifier;
import app.playback.MessageHelper;
import app.sounds.AppConfig;
import app.sounds.AppEventListener;
import app.sounds.SleepTimer;
import app.sounds.SoundCategory;
import app.sounds.SoundChannel;
import app.sounds.SoundOption;
import app.ui.dialogs.CustomTimerDialog;
import app.ui.dialogs.MixerEditDialog;
import app.ui.dialogs.MixerItemView;
import app.ui.dialogs.SoundListItemView;
import app.ui.dialogs.TimersDialog;
import app.ui.grid.SoundGridAdapter;

import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import alvolia.rainsounds.sleepsounds.entities.CatDbDao;
import alvolia.rainsounds.sleepsounds.entities.SoundDbDao;
import alvolia.rainsounds.sleepsounds.services.PlayActiveSounds;

public class MainActivity extends androidx.appcompat.app.AppCompatActivity {

    /**
     * Category whose sounds fill the grid. It is set to the first category in onCreate and
     * replaced by the tab listener.
     */
    public SoundCategory currentCategory;

    /**
     * Created by openTimer. setTimer reads it, so a timer choice only works after openTimer has
     * built the dialog.
     */
    public TimersDialog timerDialog;


    /**
     * Backs the grid adapter. Every refresh clears and refills this same list, so the adapter's
     * reference stays valid.
     */
    public List<SoundOption> currentSounds;
    public SoundGridAdapter soundAdapter;
    public MessageHelper toastHelper;
    public CatDbDao catDao;
    public MyApp app;
    public SoundDbDao soundDao;
    /**
     * The saved mix the active channels were loaded from or saved as. While it is null,
     * showCurrentSounds offers the save button.
     */
    public CategoryEntity currentMix = null;
    /**
     * Pairs the registration in onResume with the single unregister in onDestroy, so neither runs
     * twice.
     */
    public boolean receiverRegistered = false;

    public LinearLayout mixNumberWrapper;
    public TextView mixNumberText;
    public ImageView btnMusic;

    public LinearLayout activeSoundsList;
    public LinearLayout soundListWrapper;
    public LinearLayout userMixersList;
    public RelativeLayout activeSoundsWrapper;
    public LinearLayout btnSaveMix;
    public LinearLayout userMixersWrapper;



    public void SaveMix(View v) {


        Log.d("AKN_NOTIF", "MEDIA_PLAY: 230");




        // Id 0 tells saveMixWithTitle to create a new category, because only ids above 1 are
        // looked up.
        final MixerEditDialog d = new MixerEditDialog(this, (long)0);
        final MainActivity act= this;
        d.listener = new MixerListener(){


            @Override
            public void onDelete(Long mix_id) {
                act.catDao.deleteByKey(mix_id);
            }
            @Override
            public void onSave(Long mix_id, String filename) {
                // A title needs at least 3 characters here. A shorter one, such as "ab", is
                // dropped without a message and the save button stays visible.
                if (filename!=null && filename.length()>2){
                    act.saveMixWithTitle(mix_id, filename);
                    act.btnSaveMix.setVisibility(View.GONE);
                }
            }
        };
        Log.d("xkn", "101");
        Log.d("xkn", "x1");
        d.dialog.show();

    }

    /**
     * Renames or creates a mix and stores the active channels in it. mix_id is unboxed for the
     * comparison, so it must not be null. Ids 0 and 1, or any id with no row, create a new mix.
     * Because id 1 is never loaded, the default row is never renamed here. Example: mix_id 5 whose
     * row has sortOrder 0 only gets its name changed. Mix 5 with sortOrder 1 is also overwritten
     * with the current channels.
     */
    public void saveMixWithTitle(Long mix_id, String filename) {
        Log.d("AKN_NOTIF", "MEDIA_PLAY: 430");


        // MediaNotifier.daoSession is assigned in onCreate, which must have run before this call.
        DaoSession daoSession = MediaNotifier.daoSession;
        // Both identity scopes are cleared before any category is loaded or written below.
        daoSession.catDbDaoConfig.clearIdentityScope();
        daoSession.soundDbDaoConfig.clearIdentityScope();


        // With the scopes cleared, loadByRowId builds a new entity from the stored row instead of
        // returning an instance greenDAO has cached, such as the object held in currentMix.
        CategoryEntity cat=null;

        if (mix_id > 1){
            cat = catDao.loadByRowId(mix_id);
        }

        // A new mix becomes the only active one. Its siblings are reset first, then it is inserted
        // with sortOrder 1 and remembered as currentMix.
        if (cat==null){
            deactivateAllMixes();
            cat = new CategoryEntity();
            cat.name =filename;
            cat.sortOrder = 1;
            catDao.insert(cat);
            currentMix = cat;
        }
        cat.name = filename;
        catDao.update(cat);
        // Only the active mix receives the current channels. Renaming an inactive mix leaves its
        // stored sounds untouched.
        if (cat.sortOrder==1){
            saveActiveSounds(cat);
        }

    }


    public void RunDummyFunction(View view) {

    }



    public void _ClearAllSounds(View view) {
        MediaNotifier.clearAll();
    }

    public void closeListActiveSound(View _v){

        MediaNotifier.showSoundGrid();

    }

    /**
     * Before closing, the default mix (id 1) is recreated if missing, emptied and then refilled
     * with the active channels, so it always reflects the last set played. super.finish runs last,
     * so the database writes happen before the activity goes away.
     */
    @Override
    public void finish() {
        Log.d("AKN_NOTIF", "MEDIA_PLAY: 220");




        Log.d("AKN_NOTIF", "MEDIA_PLAY: 530");
        CategoryEntity cat=null;

        cat = catDao.loadByRowId(1);
        if (cat==null){
            cat = new CategoryEntity();
            cat.id = 1L;
            cat.name = MediaNotifier.appContext.getString(R.string.DefaultMixesTitle);
            cat.sortOrder = 1;
            catDao.insert(cat);
        }

        // delete the stored sounds of the default mix before saving the active ones
        // The delete runs in its own transaction unless one is already open on this thread.
        soundDao.queryBuilder().where(SoundDbDao.Properties.Cat_id.eq(cat.id)).buildDelete()
                .executeDeleteWithoutDetachingEntities();



        // The rows were just deleted, so each channel's lookup in saveActiveSounds finds nothing
        // and inserts a new row. A sound that is no longer active is not carried over.
        saveActiveSounds(cat);

        super.finish();
    }

    /**
     * Used when the active channels stop matching a saved mix, for example after a channel is
     * removed from the list. The mix is stored as inactive (sortOrder 0) and forgotten, and saving
     * is offered again.
     */
    public void resetCurrentMix() {
        Log.d("AKN_NOTIF", "MEDIA_PLAY: 150");


        if (currentMix!=null){
            currentMix.sortOrder = 0;
            catDao.update(currentMix);
            currentMix = null;
        }
        btnSaveMix.setVisibility(View.VISIBLE);
        MediaNotifier.updateCount();
    }


    /**
     * Sets sortOrder 0 on every category except the default row, one update per row. Callers run
     * it before marking a single mix with sortOrder 1. The ascending order only fixes the update
     * sequence, not the result.
     */
    public void deactivateAllMixes(){
        Log.d("AKN_NOTIF", "MEDIA_PLAY: 2530");


        QueryBuilder<CategoryEntity> qb = catDao.queryBuilder();
        qb.where(CatDbDao.Properties.Id.notEq(1));
        qb.orderAsc(CatDbDao.Properties.Id);
        Iterator it = qb.list().iterator();
        while (it.hasNext()) {
            CategoryEntity cat = (CategoryEntity) it.next();
            cat.sortOrder = 0;
            catDao.update(cat);
        }
    }

    /**
     * The order of steps matters. The layout must be set before any findViewById call. The DAOs
     * must come from MyApp before the default-row query. The tab listener is attached before the
     * grid exists but only uses it on later selections. updateCount runs last, once every static
     * view reference in MediaNotifier is filled in.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.d("AKN_NOTIF", "MEDIA_PLAY: 002");


        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);



        toastHelper = new MessageHelper(this);

        app =  (MyApp) MainActivity.this.getApplication();
        MediaNotifier.app = app;



        LinearLayout adLayout = (LinearLayout) findViewById(R.id.adView);
        // The ad container is emptied first, so only the AdView added below is present in it.
        adLayout.removeAllViews();

        // connectivity state is queried but not used
        try {
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) toastHelper.activity.getSystemService("connectivity"))
                    .getActiveNetworkInfo();
            if (activeNetworkInfo != null) {
                activeNetworkInfo.isConnected();
            }
        } catch (Exception e) {
            Log.v("error", e.toString());
        }

        // the banner is shown only when neither the build flag nor the stored preference marks premium
        boolean isPremium = AppConfig.premium;
        if (!isPremium) {
            Activity activity = toastHelper.activity;
            // The preferences handle is kept in the static MessageHelper.prefs and reassigned
            // again further down.
            MessageHelper.prefs = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
            isPremium = MessageHelper.prefs.getInt("IS_PREMIUM", 0) == 1;
        }
        if (isPremium) {
            adLayout.setVisibility(View.GONE);
        } else {
            adLayout.setVisibility(View.VISIBLE);
            float minHeight = 10.0F;
            try {
                // Converts 10 dp to pixels, and the 0.5 rounds to the nearest pixel: a density of
                // 2.0 gives 20.5, which is cast to 20. If the resources cannot be read, the height
                // stays at 10 pixels.
                minHeight = 0.5F + app.getResources().getDisplayMetrics().density * 10.0F;
            } catch (Exception e) {
            }
            adLayout.setMinimumHeight((int) minHeight);
            try {
                adLayout.setBackgroundResource(R.color.colorPrimaryDark);
            } catch (Exception e) {
            }
            AppEventListener adListener = new AppEventListener(app);
            AdView adView = new AdView(this);
            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
            AdRequest adRequest = adRequestBuilder.build();
            // If setting the BANNER size throws, SMART_BANNER is used instead.
            try {
                adView.setAdSize(AdSize.BANNER);
            } catch (Exception e) {
                adView.setAdSize(AdSize.SMART_BANNER);
            }
            adView.setAdUnitId("AD_UNIT_ID_PLACEHOLDER");
            adLayout.addView(adView);
            adView.loadAd(adRequest);
            adView.setAdListener(adListener);
        }

        // These static assignments must happen before saveMixWithTitle or any MediaNotifier code
        // reads the session or the context.
        MediaNotifier.appContext = this.getApplicationContext();
        DaoSession daoSession = ((MyApp) getApplication()).daoSession;
        MediaNotifier.daoSession = daoSession;
        catDao = daoSession.catDbDao;
        soundDao = daoSession.soundDbDao;

        // Picks the active category with the lowest id, at most one row. If none matches,
        // currentMix stays null.
        QueryBuilder<CategoryEntity> qb = catDao.queryBuilder();
        qb.where(CatDbDao.Properties.Active.eq(1));
        qb.orderAsc(CatDbDao.Properties.Id);
        qb.limit(1);
        this.currentMix = qb.unique();

        // With no active category, the default row is written with sortOrder 1. insertOrReplace
        // also overwrites an existing row 1, resetting its name to the localized default title.
        if (this.currentMix ==null){
            CategoryEntity defaultMix = new CategoryEntity();
            defaultMix.id = 1L;
            defaultMix.name = MediaNotifier.appContext.getString(R.string.DefaultMixesTitle);
            defaultMix.sortOrder = 1;
            catDao.insertOrReplace(defaultMix);
        }



        final TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);



        // The intent is static and created once, so later activity instances reuse it to start
        // PlayActiveSounds.
        if (MediaNotifier.serviceIntent==null){
            MediaNotifier.serviceIntent = new Intent(MediaNotifier.appContext, PlayActiveSounds.class);
        }


        // The rating dialog is built and show() is called on every onCreate. session(5) and
        // threshold(4.0F) are the library settings that decide whether and how it appears.
        RatingDialog.Builder ratingDialogBuilder = new RatingDialog.Builder(this);
        ratingDialogBuilder.session(5);
        ratingDialogBuilder.threshold(4.0F);
        ratingDialogBuilder.title(getString(R.string.akn_rate_dialog_title));
        ratingDialogBuilder.titleTextColor(R.color.akn_accent);
        ratingDialogBuilder.positiveButtonText(getString(R.string.akn_rate_positive_button));
        ratingDialogBuilder.negativeButtonText(getString(R.string.akn_rate_negative_button));
        ratingDialogBuilder.positiveButtonTextColor(R.color.akn_accent);
        ratingDialogBuilder.negativeButtonTextColor(R.color.grey);
        ratingDialogBuilder.formTitle(getString(R.string.akn_rate_form_title_text));
        ratingDialogBuilder.formHint(getString(R.string.akn_rate_form_hint_text));
        ratingDialogBuilder.formSubmitText(getString(R.string.akn_rate_form_submit_text));
        ratingDialogBuilder.formCancelText(getString(R.string.akn_rate_form_cancel_text));
        ratingDialogBuilder.ratingBarColor(R.color.akn_accent);
        ratingDialogBuilder.playstoreUrl("https://play.google.com/store/apps/details?id=" + getPackageName());


        ratingDialogBuilder.onRatingBarFormSumbit(new RatingDialog.Builder.RatingDialogFormListener() {

        });




        RatingDialog ratingDialog = ratingDialogBuilder.build();
        ratingDialog.show();


        SharedPreferences preferences;
        // The session_count value logged below comes from this file. On first run the file is
        // cleared, so any stored count goes back to its default of 0.
        preferences = MediaNotifier.appContext.getSharedPreferences("RatingDialog", Context.MODE_PRIVATE);



        Application instance = MyApp.instance;
        MessageHelper.prefs = instance.getSharedPreferences(instance.getPackageName(), Context.MODE_PRIVATE);
        // A missing key reads as true, so a fresh install counts as a first run. commit writes
        // false synchronously, so the next launch takes the else branch.
        Boolean isFirstRun = MessageHelper.prefs.getBoolean("first_run", true);
        if (isFirstRun) {
            Application firstRunInstance = MyApp.instance;
            MessageHelper.prefs = firstRunInstance.getSharedPreferences(firstRunInstance.getPackageName(), Context.MODE_PRIVATE);

            MessageHelper.prefsEditor = MessageHelper.prefs.edit();
            MessageHelper.prefsEditor.putBoolean("first_run", false);
            MessageHelper.prefsEditor.commit();


            Log.v("FIRST_RUN", "FIRST_RUN->TRUE");



            preferences.edit().clear().commit();


        } else {
            Log.v("FIRST_RUN", "FIRST_RUN->FALSE");

        }

        Log.v("FIRST_RUN", "SESSION_COUNT->" + preferences.getInt("session_count" , 0));


        final Context isfcontext = MediaNotifier.appContext;
        boolean isFirstInstall
                = true;
        try{
            // The install time equals the last-update time only when the package has never been
            // updated. If the package lookup fails, the flag keeps its default of true. The result
            // is only logged.
            isFirstInstall = isfcontext.getPackageManager().getPackageInfo(
                    isfcontext.getPackageName(), 0).firstInstallTime
                    == isfcontext.getPackageManager().getPackageInfo(
                    isfcontext.getPackageName(), 0).lastUpdateTime;
        }catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }


        if (isFirstInstall==true) {
            Log.v(MyApp.databaseName, "FIRST INSTALLED");
        }



        SoundCategory[] categories = SoundCategory.values();
        // One tab is added per SoundCategory in values() order. The tab listener relies on this
        // order when it uses the tab's position to pick its category.
        for (SoundCategory category : categories) {
            TabLayout.Tab tab = tabLayout.newTab();

            int stringResId = category.labelRes;
            // A tab from newTab carries its TabLayout as parent, and that layout's resources
            // resolve the label text.
            HorizontalScrollView hsv = tab.parent;
            if (hsv == null) {
                throw new IllegalArgumentException("Tab not attached to a TabLayout");
            }
            tab.setText(hsv.getResources().getText(stringResId));

            // Only the first tab added is selected. No listener is attached yet, so this selection
            // does not fire onTabSelected.
            tabLayout.addTab(tab, tabLayout.getTabCount() == 0);

        }


        // Child 0 of the TabLayout holds the tab views. Each tab gets a 30-pixel right margin,
        // which assumes its layout params are MarginLayoutParams.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            View tab = ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(i);

            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) tab.getLayoutParams();
            p.setMargins(0, 0, 30, 0);
            tab.requestLayout();
        }


        TabLayout.OnTabSelectedListener tabListener = new TabLayout.OnTabSelectedListener() {
            public void onTabSelected(TabLayout.Tab tab) {
                MediaNotifier.animateNext= true;
                // previousTab keeps the index of the tab that was selected before this one.
                currentCategory = categories[tab.getPosition()];
                MediaNotifier.previousTab = MediaNotifier.currentTab;
                MediaNotifier.currentTab = Integer.valueOf(tab.getPosition());

                // currentSounds and soundAdapter are assigned further down in onCreate. This runs
                // only on selections made after that point.
                currentSounds.clear();
                currentSounds.addAll(Arrays.asList(currentCategory.sounds));
                soundAdapter.notifyDataSetChanged();

                Log.v(MyApp.databaseName, ""+ tab.getText() + tab.getPosition() + currentCategory.name());
            }
            public void onTabUnselected(TabLayout.Tab tab) {
            }
            public void onTabReselected(TabLayout.Tab tab) {
            }
        };
        tabLayout.addOnTabSelectedListener(tabListener);
        // Set here directly because the first tab's selection happened before the listener was
        // attached.
        currentCategory = categories[0];






        GridView grid = (GridView) findViewById(R.id.gridSounds);
        // A LinkedList copy is used because the list returned by Arrays.asList has a fixed size
        // and would reject the clear and addAll calls made on each tab change.
        currentSounds = new LinkedList<>(Arrays.asList(currentCategory.sounds));
        soundAdapter = new SoundGridAdapter(this, currentSounds, grid);
        MediaNotifier.soundAdapter = soundAdapter;
        grid.setAdapter(soundAdapter);
        grid.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                MediaNotifier.updateCount();
                Log.v(MyApp.databaseName, "Grid selected");

            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The chained assignments make the activity fields and the MediaNotifier statics refer to
        // the same views.
        MediaNotifier.mixNumberWrapper = mixNumberWrapper = (LinearLayout) findViewById(R.id.mixNumberWrapper);
        MediaNotifier.countText = mixNumberText = (TextView) findViewById(R.id.mixNumber);
        btnMusic = (ImageView) findViewById(R.id.btnMusic);

        MediaNotifier.activeSoundsList = activeSoundsList = (LinearLayout) findViewById(R.id.listActiveSounds);
        MediaNotifier.soundListWrapper = soundListWrapper = (LinearLayout)findViewById(R.id.listSoundWrapper);
        MediaNotifier.activeSoundsWrapper = activeSoundsWrapper = (RelativeLayout)findViewById(R.id.listActiveSoundsWrapper);

        MediaNotifier.playIcon = (ImageView)findViewById(R.id.btnPlay);

        MediaNotifier.timerText = (TextView)findViewById(R.id.timerCounDown);

        btnSaveMix = (LinearLayout) findViewById(R.id.btnSaveMix);
        MediaNotifier.userMixersWrapper = userMixersWrapper = (LinearLayout) findViewById(R.id.listUserMixersWrapper);
        userMixersList = (LinearLayout) findViewById(R.id.listUserMixers);

        MediaNotifier.updateCount();
    }


    /**
     * Upserts one row per active channel, keyed by category id and sound name, and stores the
     * channel's volume. Example: LIGHT_RAIN at 60, saved into a mix that already holds LIGHT_RAIN
     * at 40, updates that row to 60. Rows for sounds that are not active are left as they are.
     * unique() throws if the pair matches more than one row.
     */
    public void saveActiveSounds(CategoryEntity cat) {
        Log.d("AKN_NOTIF", "MEDIA_PLAY: 1530");

        for (SoundChannel d: MyApp.daos){
            QueryBuilder<MixSound> qb = soundDao.queryBuilder();
            qb.where(SoundDbDao.Properties.Cat_id.eq(cat.id) , SoundDbDao.Properties.Sound.eq(d.sound.name()));
            MixSound sound = qb.unique();
            if (sound==null){
                sound = new MixSound();
            }
            sound.catId = cat.id;
            Log.v("module_active", "C0001->9");

            // Storing the enum name lets SoundOption.valueOf rebuild the channel when the mix is
            // loaded.
            sound.setSound(d.sound.name());
            sound.volume = d.volume;
            soundDao.insertOrReplace(sound);
        }
    }



    //region Override Default Events


    @Override
    public void onResume() {
        MediaNotifier.appVisibility = MediaNotifier.VisibilityState.APP_VISIBLE;


        // A PAUSE state found on return is turned into a stopped state: play icon shown, playing
        // false, playState NONE.
        if (MediaNotifier.playState == MediaNotifier.PlayState.PAUSE){
            MediaNotifier.playIcon.setImageResource(R.drawable.icon_play);
            MediaNotifier.playbackStopped = true;
            MediaNotifier.playing = false;
            MediaNotifier.playState = MediaNotifier.PlayState.NONE;
        }



        Log.d("APP_STATE" , "onResume");
        super.onResume();



        // Registered once and kept while paused, so the notification's buttons work in the
        // background; onDestroy unregisters it.
        if (!receiverRegistered) {
            registerReceiver(MediaNotifier.remoteControlReceiver, new IntentFilter("com.Music.app.ACTION_PLAY"));
            registerReceiver(MediaNotifier.remoteControlReceiver, new IntentFilter("com.Music.app.ACTION_PAUSE"));
            registerReceiver(MediaNotifier.remoteControlReceiver, new IntentFilter("com.Music.app.ACTION_STOP"));
            registerReceiver(MediaNotifier.remoteControlReceiver, new IntentFilter("com.Music.app.ACTION_OPEN"));
            receiverRegistered = true;
        }

    }

    @Override
    public void onDestroy() {
        if (receiverRegistered) {
            // A single unregisterReceiver call removes all four filter registrations made for this
            // receiver in onResume.
            unregisterReceiver(MediaNotifier.remoteControlReceiver);
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Disable back!
    }

    @Override
    public void onPause() {
        MediaNotifier.appVisibility = MediaNotifier.VisibilityState.APP_INVISIBLE;
        Log.d("APP_STATE" , "onPause");
        super.onPause();

    }



    //endregion




    public void openTimer(View view) {

        Log.d("AKN_NOTIF", "MEDIA_PLAY: 170");


        // A timer is offered only while sounds are playing. Otherwise a toast explains why nothing
        // opens.
        if (!MediaNotifier.playing) {
            toastHelper.showToastResource(R.string.akn_toast_timer_sound_not_selected);
        } else {
            this.timerDialog = new TimersDialog(this);
            this.timerDialog.dialog.show();
        }
    }



    /**
     * Sends a plain-text share of the app name and message through a chooser. Any exception is
     * caught and ignored, so a failure does nothing visible.
     */
    public void shareApp(View v)
    {
        Log.d("AKN_NOTIF", "MEDIA_PLAY: 020");


        try
        {
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");

            sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.akn_app_shareable_name));
            String sAux = "\n" + getString(R.string.akn_shareapp_sharemessage) + "\n\n";
            sAux = sAux + "https://play.google.com/store/apps/details?id=alvolia.rainsounds.sleepsounds" + "\n\n";

            sendIntent.putExtra(Intent.EXTRA_TEXT, sAux);

            startActivity(Intent.createChooser(sendIntent, getResources().getString(R.string.akn_shareapp_choose)));
        }
        catch(Exception localException) { }
    }

    /**
     * When no channels are active, they are rebuilt first from currentMix, or else from the
     * default row (created if missing). An empty mix falls back to LIGHT_RAIN at volume 60. Then
     * the play state is toggled: starting the playback service, or stopping every channel and
     * showing the play icons.
     */
    public void playPauseSounds(View v) {
        Log.d("AKN_NOTIF", "MEDIA_PLAY: 070");





        Log.d("AKN_NOTIF", "AKN_NOTIF: 0");


        Log.v("DX", "A->1");

        if (MyApp.daos ==null || MyApp.daos.size()==0) {

            Log.v("DX", "A->2");

            Log.d("AKN_NOTIF", "MEDIA_PLAY: 25000");


            CategoryEntity cat=this.currentMix;
            if (cat==null) {
                cat = catDao.loadByRowId(1);
            }
            if (cat==null){
                cat = new CategoryEntity();
                cat.id = 1L;
                cat.name = MediaNotifier.appContext.getString(R.string.DefaultMixesTitle);
                cat.sortOrder = 1;
                catDao.insertOrReplace(cat);
            }

            List<MixSound> soundArray = cat.getSounds();



            if (soundArray.size() == 0) {
                SoundOption sound = SoundOption.LIGHT_RAIN;
                int volume = 60;
                SoundChannel daoSound = new SoundChannel(sound, volume);
                MyApp.daos.add(daoSound);
            } else {

                for (MixSound s: soundArray) {
                    // Stored names come from SoundOption.name() in saveActiveSounds, so valueOf
                    // maps them back. A name with no matching constant would throw
                    // IllegalArgumentException.
                    SoundOption sound = SoundOption.valueOf(s.sound);
                    int volume = s.volume;
                    SoundChannel daoSound = new SoundChannel(sound, volume);
                    MyApp.daos.add(daoSound);
                }
            }

            // The grid is refilled so its tiles reflect the channels just loaded.
            currentSounds.clear();
            currentSounds.addAll(Arrays.asList(currentCategory.sounds));
            soundAdapter.notifyDataSetChanged();
            MediaNotifier.updateCount();
        }


        if (!MediaNotifier.playing) {
            Log.v("DX", "A->3");
            Log.d("AKN_NOTIF", "AKN_NOTIF: LM1");


            // MediaNotifier.playing is not changed by this method on this branch.
            MediaNotifier.appContext.startService(MediaNotifier.serviceIntent);



        } else {


            Log.v("DX", "A->4");
            Log.d("AKN_NOTIF", "MEDIA_PLAY: 001");


            // activeMixView is null unless the mixes list has marked a row.
            if (MediaNotifier.activeMixView!=null) ((ImageView) MediaNotifier.activeMixView.findViewById(R.id.imgPlay)).setImageResource(R.drawable.icon_play);

            MediaNotifier.playIcon.setImageResource(R.drawable.icon_play);
            MediaNotifier.playbackStopped = true;
            MediaNotifier.playing = false;

            // Channels are stopped but kept in MyApp.daos, so the next tap restarts the same set
            // without reading the database.
            for (SoundChannel d: MyApp.daos){
                d.stop();
            }


        }


    }

    /**
     * Reads the choice from the dialog opened by openTimer, so timerDialog must not be null. A
     * positive value, such as 30, hides the current timer and starts a SleepTimer for 30 minutes.
     * A negative value only hides the timer. Zero opens the custom dialog, whose callback starts a
     * timer with the minutes picked there.
     */
    public void setTimer(View v)
    {
        Log.d("AKN_NOTIF", "MEDIA_PLAY: 180");

        final int minutes = timerDialog.setTimer(v);
        if (minutes > 0) {
            MediaNotifier.hideTimer();
            MediaNotifier.timer = new SleepTimer(this, minutes, 1000L);
            MediaNotifier.timer.start();
        } else if (minutes < 0) {

            MediaNotifier.hideTimer();

        } else {



            CustomTimerDialog customTimerDialog = new CustomTimerDialog(this);
            customTimerDialog.dialog.show();

            // The callback is assigned after show(). It is used only when the user confirms a
            // value.
            customTimerDialog.timerCallback = new ActionListener() {
                @Override
                public void onMinutesSelected(final int minutes) {
                    MediaNotifier.hideTimer();
                    MediaNotifier.timer = new SleepTimer(MainActivity.this, minutes, 1000L);
                    MediaNotifier.timer.start();

                }
            };
        }



    }

    public void showUserMixers(View v){

        Log.d("AKN_NOTIF", "MEDIA_PLAY: 030");


        // Acts as a toggle: a tap while the list is visible returns to the sound grid.
        if (userMixersWrapper.getVisibility()== View.VISIBLE){
            MediaNotifier.showSoundGrid();
            return;
        } else{





            // Lists every user mix, excluding the default row 1, in ascending id order.
            QueryBuilder<CategoryEntity> qb = catDao.queryBuilder();
            qb.where(CatDbDao.Properties.Id.notEq(1));
            qb.orderAsc(CatDbDao.Properties.Id);
            List<CategoryEntity> mixerArray = qb.list();


            if (mixerArray==null || mixerArray.size()==0){
                toastHelper.showToastHtml(getString(R.string.akn_toast_mixes_not_created));
                String x = "Delete All";
                Log.d("AKN-D", x);

            } else {
                // Cleared before the rows are rebuilt so it cannot point at a row from an earlier
                // list.
                MediaNotifier.activeMixView = null;
                soundListWrapper.setVisibility(View.INVISIBLE);
                activeSoundsWrapper.setVisibility(View.INVISIBLE);

                userMixersWrapper.setVisibility(View.VISIBLE);
                userMixersList.removeAllViews();

                for (final CategoryEntity mix: mixerArray) {
                    final MixerItemView mixView = new MixerItemView(this, mix);
                    ImageView btnPlay =  mixView.findViewById(R.id.imgPlay);
                    // The active mix, sortOrder 1, becomes activeMixView so play-state icon
                    // changes target its row. Saving is hidden because that mix is already stored.
                    if (mix.sortOrder==1){
                        MediaNotifier.activeMixView = mixView;
                        btnSaveMix.setVisibility(View.GONE);
                    }
                    // The pause icon appears only on the active mix, and only while sounds are
                    // playing.
                    btnPlay.setImageResource((mix.sortOrder == 1 && MediaNotifier.playing)? R.drawable.icon_pause : R.drawable.icon_play);
                    mixView.findViewById(R.id.imgPlay).setOnClickListener(
                            new View.OnClickListener() {
                                // Loads the tapped mix and starts it: the mix is marked as the
                                // only active one, the current channels are stopped and replaced
                                // by its stored sounds, and the service is started.
                                public void onClick(View v) {
                                    ((ImageView) v).setImageResource(R.drawable.icon_pause);



                                    currentMix = mix;
                                    Log.d("AKN_NOTIF", "MEDIA_PLAY: 12530");


                                    // The reset runs before sortOrder is set to 1.
                                    // deactivateAllMixes may update this same entity object to 0,
                                    // and reversing the order would leave the tapped mix inactive.
                                    deactivateAllMixes();
                                    mix.sortOrder = 1;
                                    catDao.update(mix);

                                    for (SoundChannel d: MyApp.daos){
                                        d.stop();
                                    }
                                    MyApp.daos.clear();



                                    List<MixSound> sounds = currentMix.getSounds();

                                    for (MixSound m: sounds) {
                                        SoundChannel daoSound = new SoundChannel(
                                                SoundOption.valueOf(m.sound),
                                                m.volume);
                                        MyApp.daos.add(daoSound);
                                    }


                                    currentSounds.clear();
                                    currentSounds.addAll(Arrays.asList(currentCategory.sounds));
                                    soundAdapter.notifyDataSetChanged();


                                    MediaNotifier.appContext.startService(MediaNotifier.serviceIntent);

                                    MediaNotifier.updateCount();
                                    // The active-sounds panel was hidden when this list was
                                    // opened, so this call shows it rather than toggling back to
                                    // the grid.
                                    showCurrentSounds(null);
                                    btnSaveMix.setVisibility(View.GONE);
                                    MediaNotifier.activeMixView  = mixView;


                                    }
                            });
                    // The row's delete action opens the edit dialog, where the mix can be renamed
                    // or deleted.
                    mixView.setOnDeleteListener( new MixRowDeleteListener(this, mix, mixView));
                    userMixersList.addView(mixView);
                }

            }
        }
    }





    public void showCurrentSounds(View v){
        Log.d("AKN_NOTIF", "MEDIA_PLAY: 010");


        // Same toggle as showUserMixers: a tap while visible returns to the sound grid.
        if (activeSoundsWrapper.getVisibility()== View.VISIBLE){
            MediaNotifier.showSoundGrid();
            return;
        } else {

            // With no active channels, only a toast is shown and the panels stay as they are.
            if (MyApp.daos.size() ==0){
                toastHelper.showToastResource(R.string.akn_toast_generic_sound_not_selected);
            } else {


                userMixersWrapper.setVisibility(View.INVISIBLE);
                soundListWrapper.setVisibility(View.INVISIBLE);

                activeSoundsWrapper.setVisibility(View.VISIBLE);
                activeSoundsList.removeAllViews();

                for (final SoundChannel channel: MyApp.daos) {
                    final SoundListItemView itemView = new SoundListItemView(this, channel);
                    // Removing a channel means the set no longer matches any saved mix, so
                    // resetCurrentMix marks the loaded mix inactive and offers saving again.
                    itemView.setOnDeleteListener(new DeleteListener() {
                        @Override
                        public void onDelete() {
                            channel.stop();
                            activeSoundsList.removeView(itemView);
                            MyApp.daos.remove(channel);
                            resetCurrentMix();
                            soundAdapter.notifyDataSetChanged();
                        }
                    });
                    activeSoundsList.addView(itemView);
                }

                // Saving is hidden while a loaded mix is current.
                if (currentMix!=null){
                    btnSaveMix.setVisibility(View.GONE);
               } else {
                    btnSaveMix.setVisibility(View.VISIBLE);
                }

            }
        }
    }



}
