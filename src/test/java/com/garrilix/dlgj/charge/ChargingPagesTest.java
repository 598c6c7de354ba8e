/*
 * Robolectric tests of the charging sound list, its favourites, the per-event settings, playback
 * on charger broadcasts and the charge animation. Every track is faked as one minute long, and
 * lastPlayer holds the newest MediaPlayer, so a test checks what MusicManager plays by reading
 * that player's data source. Lists are read through the adapter's data and tapped through tap,
 * which runs 50 ms of looper time for the redraw. Stored choices are checked through SpHelper
 * keys, and private player fields are reached by reflection.
 */
package com.garrilix.dlgj.charge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.garrilix.AppTestBase;
import com.garrilix.common.app.AppViewModelKt;
import com.garrilix.common.bean.walk.BatteryChargingVoiceBean.Result.MyList;
import com.garrilix.common.network.ApiRequest;
import com.garrilix.dlgj.R;
import com.garrilix.dlgj.ui.activity.ChargeAnimActivity;
import com.garrilix.dlgj.ui.adapter.BatteryChargingVoiceAdapter;
import com.garrilix.dlgj.ui.fragment.ToolBatteryVoiceSettingFragment;
import com.garrilix.dlgj.ui.fragment.ToolChargeAnimFragment;
import com.garrilix.dlgj.ui.fragment.ToolHuaWeiBatteryVoiceFragment;
import com.garrilix.dlgj.ui.fragment.ToolMyFavoriteBatteryVoiceFragment;
import com.garrilix.mvvm.music.MusicManager;
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity;
import com.garrilix.walk.home.activity.HomeActivity;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.material.tabs.TabLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import unnamed.SpHelper;

/** The charging sounds pages and the charge animation. */
public class ChargingPagesTest extends AppTestBase {
    /**
     * Only these URLs are compared, as data sources; the fake media info accepts any URL.
     */
    private static final String CONNECT = "http://sounds/connect.mp3";
    private static final String FULL = "http://sounds/full.mp3";
    private static final String DISCONNECT = "http://sounds/disconnect.mp3";
    /**
     * Static so the create listener's lambda can assign it; each new MediaPlayer replaces the
     * previous one.
     */
    private static MediaPlayer lastPlayer;
    /**
     * Sends the charger broadcasts and records the services and activities that are started.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Every sound url plays as a one-minute track, longer than the frames of a test move the looper
     * clock on; the last player made is the one MusicManager plays on.
     */
    @Before
    public void fakeTracks() {
        // MediaInfo takes the duration in milliseconds and a preparation delay; the delay is 0, so
        // preparing completes without waiting.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> lastPlayer = player);
    }

    /**
     * Row 0's play button toggles a preview on and off, playing the row's mp3 URL. Favouriting row
     * 0 stores it and raises its count by one. Row 1 is favourited and then unfavourited, so it
     * ends as it started.
     */
    @Test
    public void soundsTabPreviewsFavouritesAndUsesASound() {
        RecyclerView rv = soundList(openTab(launchHome(), "充电提示音"));
        MyList first = data(rv).get(0);
        int favourites = first.getNum1();
        tap(rv, 0, R.id.ivPlay);
        assertTrue(first.isPlay() && MusicManager.INSTANCE.isPlaying());
        assertEquals(DataSource.toDataSource(first.getMp3Url()), shadowOf(lastPlayer).getDataSource());
        tap(rv, 0, R.id.ivPlay);
        assertFalse(first.isPlay() || MusicManager.INSTANCE.isPlaying());
        tap(rv, 0, R.id.ivFavorite);
        assertTrue(first.isFavorite() && SpHelper.getFavoriteBatteryVoice(first.getMp3Url()));
        assertEquals(favourites + 1, first.getNum1());
        tap(rv, 1, R.id.ivFavorite);
        tap(rv, 1, R.id.ivFavorite);
        assertFalse(data(rv).get(1).isFavorite());
        // A reload marks the stored favourite.
        ((ToolHuaWeiBatteryVoiceFragment) rvOwner(rv)).getMViewModel().requestBatteryVoice();
        waitUntil(() -> data(rv).get(0) != first);
        assertTrue(data(rv).get(0).isFavorite() && !data(rv).get(1).isFavorite());
        assertEquals(favourites + 1, data(rv).get(0).getNum1());
        // "Use" asks which events get the sound: connection is ticked at first, none is refused.
        tap(rv, 1, R.id.tvUse);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.ivConnection).performClick();
        dialog.findViewById(R.id.tvConfirm).performClick();
        assertEquals("请至少选择一项", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.ivConnection).performClick();
        dialog.findViewById(R.id.ivFullCharging).performClick();
        dialog.findViewById(R.id.tvConfirm).performClick();
        String url = data(rv).get(1).getMp3Url();
        assertEquals(url, SpHelper.getString("BATTERY_CONNECTION_URL", ""));
        assertEquals(url, SpHelper.getString("BATTERY_FULL_CHARGING_URL", ""));
        assertEquals("", SpHelper.getString("BATTERY_DISCONNECT_URL", ""));
    }

    /**
     * The last home tab is selected and the settings page is open, and each charger event still
     * plays its stored URL. The full sound is triggered by the sticky broadcast that
     * ChargingTest.battery builds from a charging status and 100. idle() after each broadcast lets
     * the receivers run.
     */
    @Test
    public void storedSoundPlaysOnEachChargerEventWhicheverPageIsOpen() {
        SpHelper.putString("BATTERY_CONNECTION_URL", CONNECT);
        SpHelper.putString("BATTERY_FULL_CHARGING_URL", FULL);
        SpHelper.putString("BATTERY_DISCONNECT_URL", DISCONNECT);
        HomeActivity home = launchHome();
        TabLayout tabs = home.findViewById(com.garrilix.walk.R.id.homeTabs);
        tabs.getTabAt(tabs.getTabCount() - 1).select();
        BaseReplaceFragmentActivity.startFragment(new ToolBatteryVoiceSettingFragment(), home, null);
        followStartedPage(home);
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        idle();
        assertEquals(DataSource.toDataSource(CONNECT), shadowOf(lastPlayer).getDataSource());
        app.sendStickyBroadcast(ChargingTest.battery(BatteryManager.BATTERY_STATUS_CHARGING, 100));
        idle();
        assertEquals(DataSource.toDataSource(FULL), shadowOf(lastPlayer).getDataSource());
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_DISCONNECTED));
        idle();
        assertEquals(DataSource.toDataSource(DISCONNECT), shadowOf(lastPlayer).getDataSource());
        assertTrue(MusicManager.INSTANCE.isPlaying());
    }

    /**
     * Rows 0 and 2 are favourited, and the favourites page lists them in that order. When the
     * page's row 0 is unfavourited it is removed, so the playing row 1 moves up to 0 and a play
     * tap there pauses it. Unfavouriting the last row leaves the adapter's empty view.
     */
    @Test
    public void favouritesPageListsFavouritesAndUnfavouritingRemovesRows() {
        HomeActivity home = launchHome();
        RecyclerView tab = soundList(openTab(home, "充电提示音"));
        tap(tab, 0, R.id.ivFavorite);
        tap(tab, 2, R.id.ivFavorite);
        String first = data(tab).get(0).getMp3Url();
        BaseReplaceFragmentActivity.startFragment(new ToolMyFavoriteBatteryVoiceFragment(), home, null);
        RecyclerView rv = followStartedPage(home).requireView().findViewById(R.id.rvBatteryVoice);
        waitUntil(() -> data(rv).size() == 2);
        assertEquals(first, data(rv).get(0).getMp3Url());
        tap(rv, 1, R.id.ivPlay);
        // Removing the row above the playing one moves it up: a tap there now pauses it.
        tap(rv, 0, R.id.ivFavorite);
        assertFalse(SpHelper.getFavoriteBatteryVoice(first));
        assertEquals(1, data(rv).size());
        tap(rv, 0, R.id.ivPlay);
        assertFalse(MusicManager.INSTANCE.isPlaying());
        tap(rv, 0, R.id.ivFavorite);
        assertTrue(((BatteryChargingVoiceAdapter) rv.getAdapter()).hasEmptyView());
    }

    /**
     * While a favourites preview plays, power connects. The preview row is marked stopped and the
     * player switches to the stored connect sound.
     */
    @Test
    public void storedSoundPlaysOverAFavouritesPreview() {
        HomeActivity home = launchHome();
        tap(soundList(openTab(home, "充电提示音")), 0, R.id.ivFavorite);
        SpHelper.putString("BATTERY_CONNECTION_URL", CONNECT);
        BaseReplaceFragmentActivity.startFragment(new ToolMyFavoriteBatteryVoiceFragment(), home, null);
        RecyclerView rv = followStartedPage(home).requireView().findViewById(R.id.rvBatteryVoice);
        waitUntil(() -> data(rv).size() == 1);
        tap(rv, 0, R.id.ivPlay);
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        idle();
        assertFalse(data(rv).get(0).isPlay());
        assertEquals(DataSource.toDataSource(CONNECT), shadowOf(lastPlayer).getDataSource());
        assertTrue(MusicManager.INSTANCE.isPlaying());
    }

    /**
     * The third row's URL is stored as the disconnect sound before the settings page opens. The
     * disconnect tab is at pager position 1, and its page, tag f1, marks row 2 as in use. In the
     * default row, the first child restores the default and the second child is a mark that stays
     * hidden while a sound is stored.
     */
    @Test
    public void settingTabsMarkTheStoredSoundAndStoreUseOrDefault() {
        HomeActivity home = launchHome();
        String third = data(soundList(openTab(home, "充电提示音"))).get(2).getMp3Url();
        SpHelper.putString("BATTERY_DISCONNECT_URL", third);
        BaseReplaceFragmentActivity.startFragment(new ToolBatteryVoiceSettingFragment(), home, null);
        Fragment setting = followStartedPage(home);
        MagicIndicator indicator = setting.requireView().findViewById(R.id.magicIndicator);
        ViewGroup titles = (ViewGroup) ((ViewGroup) indicator.getNavigator()).getChildAt(0);
        assertEquals("断开时", ((TextView) titles.getChildAt(1)).getText().toString());
        titles.getChildAt(1).performClick();
        idle();
        assertEquals(1, ((ViewPager2) setting.requireView().findViewById(R.id.vpNews)).getCurrentItem());
        Fragment detail = setting.getChildFragmentManager().findFragmentByTag("f1");
        RecyclerView rv = soundList(detail);
        assertTrue(data(rv).get(2).isUse() && !data(rv).get(0).isUse());
        ViewGroup defaultRow = (ViewGroup) ((ViewGroup) detail.requireView()).getChildAt(0);
        assertEquals(View.INVISIBLE, defaultRow.getChildAt(1).getVisibility());
        tap(rv, 0, R.id.tvUse);
        assertEquals(data(rv).get(0).getMp3Url(), SpHelper.getString("BATTERY_DISCONNECT_URL", ""));
        assertTrue(data(rv).get(0).isUse() && !data(rv).get(2).isUse());
        defaultRow.getChildAt(0).performClick();
        frame();
        // A default other than "" tells a stored empty value apart from a missing key.
        assertEquals("", SpHelper.getString("BATTERY_DISCONNECT_URL", "x"));
        assertFalse(data(rv).get(0).isUse());
        assertEquals(View.VISIBLE, defaultRow.getChildAt(1).getVisibility());
    }

    /**
     * The animation file URL is built from the test server's base URL property. Stopping home
     * stops a list preview, and restarting home starts ChargeService. The test creates and starts
     * that service itself, since Robolectric only records started services. A connect broadcast
     * plus 600 ms of looper time then starts ChargeAnimActivity.
     */
    @Test
    public void connectingPowerShowsTheChargeAnimationLoopedAndMutedOverTheConnectSound() throws Exception {
        SpHelper.putString("KEY_BATTERY_CHARGE_ANIM_FILE", System.getProperty(ApiRequest.BASE_URL_PROPERTY) + "files/charge.mp3");
        SpHelper.putString("BATTERY_CONNECTION_URL", CONNECT);
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        // A list preview stops when home is covered.
        tap(soundList(openTab(home.get(), "充电提示音")), 0, R.id.ivPlay);
        home.pause().stop();
        assertFalse(MusicManager.INSTANCE.isPlaying());
        home.restart().resume();
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(ChargeService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(ChargeService.class, service).create().startCommand(0, 1);
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ChargeAnimActivity.class.getName(), started.getComponent().getClassName());
        ChargeAnimActivity anim = Robolectric.buildActivity(ChargeAnimActivity.class, started).setup().get();
        // Home is stopped again so only the animation is in front. The connect sound keeps
        // playing, and the window flags let the animation show over the lock screen.
        home.pause().stop();
        assertEquals(DataSource.toDataSource(CONNECT), shadowOf(lastPlayer).getDataSource());
        assertTrue(MusicManager.INSTANCE.isPlaying());
        assertTrue((anim.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED) != 0);
        Fragment page = anim.getSupportFragmentManager().findFragmentById(android.R.id.content);
        View surface = page.requireView().findViewById(R.id.surfaceView);
        // The player works on its own thread against the looper clock, so time is let run.
        for (long end = System.currentTimeMillis() + 10_000; surface.getVisibility() != View.VISIBLE && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertEquals(View.VISIBLE, surface.getVisibility());
        // The fragment's player field holds an object whose own player field is the
        // SimpleExoPlayer. That player must repeat one item at volume 0, so only the connect sound
        // is heard.
        SimpleExoPlayer player = (SimpleExoPlayer) field(field(page, ToolChargeAnimFragment.class, "player"), "player");
        assertEquals(Player.REPEAT_MODE_ONE, player.getRepeatMode());
        assertEquals(0f, player.getVolume(), 0f);
    }

    /**
     * Each round opens the sound settings in its own activity, takes that activity to destroy and
     * brings home back. A track played to its end afterwards must be reported the same number of
     * times as before, so destroyed pages add no finish reports.
     */
    @Test
    public void closedSoundSettingsPagesNoLongerHearAFinishedTrack() {
        HomeActivity home = launchHome();
        RecyclerView sounds = soundList(openTab(home, "充电提示音"));
        int[] heard = {0};
        AppViewModelKt.getAppViewModel().getTrackFinishedLiveData().observeForever(finished -> heard[0]++);
        int before = playToTheEnd(sounds, heard);
        for (int i = 0; i < 2; i++) {
            BaseReplaceFragmentActivity.startFragment(new ToolBatteryVoiceSettingFragment(), home, null);
            homeController.pause().stop();
            Robolectric.buildActivity(BaseReplaceFragmentActivity.class, shadowOf(home).getNextStartedActivity())
                    .setup().pause().stop().destroy();
            homeController.restart().resume();
        }
        assertEquals(before, playToTheEnd(sounds, heard));
    }

    /**
     * After recreate, the player the first fragment held must be back in STATE_IDLE.
     */
    @Test
    public void rotatingTheChargeAnimationReleasesTheOldPlayer() throws Exception {
        SpHelper.putString("KEY_BATTERY_CHARGE_ANIM_FILE", System.getProperty(ApiRequest.BASE_URL_PROPERTY) + "files/charge.mp3");
        launchHome();
        Robolectric.buildService(ChargeService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        ActivityController<ChargeAnimActivity> anim = Robolectric.buildActivity(ChargeAnimActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        homeController.pause().stop();
        Fragment page = anim.get().getSupportFragmentManager().findFragmentById(android.R.id.content);
        SimpleExoPlayer player = (SimpleExoPlayer) field(field(page, ToolChargeAnimFragment.class, "player"), "player");
        assertNotEquals(Player.STATE_IDLE, player.getPlaybackState());
        anim.recreate();
        assertEquals(Player.STATE_IDLE, player.getPlaybackState());
    }

    /** The page's sound list once the server's sounds are in it. */
    private static RecyclerView soundList(Fragment page) {
        RecyclerView rv = page.requireView().findViewById(R.id.rvBatteryVoice);
        // Eight is the number of rows the server returns, and one frame lets them bind before
        // callers tap them.
        waitUntil(() -> data(rv).size() == 8);
        frame();
        return rv;
    }

    /** Plays a row's sound to its end; how many times the finish was told on. */
    private static int playToTheEnd(RecyclerView rv, int[] heard) {
        // The counter is cleared first. The 61 seconds of looper time outlast the 60-second fake
        // track, so playback has ended.
        heard[0] = 0;
        tap(rv, 0, R.id.ivPlay);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertFalse(MusicManager.INSTANCE.isPlaying());
        return heard[0];
    }

    private static List<MyList> data(RecyclerView rv) {
        return ((BatteryChargingVoiceAdapter) rv.getAdapter()).getData();
    }

    private static Fragment rvOwner(RecyclerView rv) {
        // Finds the fragment whose view holds the list, so the test can reach its view model.
        return androidx.fragment.app.FragmentManager.findFragment(rv);
    }

    /** Taps a view of one row and lets the list redraw. */
    private static void tap(RecyclerView rv, int row, int id) {
        rv.findViewHolderForAdapterPosition(row).itemView.findViewById(id).performClick();
        frame();
    }

    /**
     * 50 ms of looper time, enough for the posted work of one redraw.
     */
    private static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private static Object field(Object owner, String name) throws ReflectiveOperationException {
        return field(owner, owner.getClass(), name);
    }

    /**
     * getDeclaredField sees only fields declared on exactly the given class, so the caller names
     * the class that declares the field, as with ToolChargeAnimFragment.
     */
    private static Object field(Object owner, Class<?> type, String name) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
