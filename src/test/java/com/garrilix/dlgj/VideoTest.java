/*
 * Robolectric tests of the video tab: the hot feed, the category grid, one video page's controls
 * and the cache-backed data source factory. Tests open the tab from home and find pages through
 * child fragment managers, using the tags that ViewPager2's fragment adapter gives, "f" plus the
 * item id. Server data and players work off the main thread. settle therefore alternates moving
 * the looper clock with short real sleeps until a condition holds. Player volume is read by
 * reflection through private fields of the page.
 */
package com.garrilix.dlgj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import com.garrilix.AppTestBase;
import com.garrilix.common.app.AppViewModelKt;
import com.garrilix.common.webview.JLWebView;
import com.garrilix.dlgj.player.CacheDataSourceFactory;
import com.garrilix.dlgj.ui.fragment.ToolVideoDetailFragment;
import com.garrilix.dlgj.ui.fragment.ToolVideoListFragment;
import com.garrilix.dlgj.ui.fragment.ToolVideoMainFragment;
import com.garrilix.dlgj.ui.fragment.ToolVideoTypeFragment;
import com.garrilix.dlgj.ui.fragment.ToolVideoTypeListFragment;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.upstream.cache.Cache;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import unnamed.JsBridge;
import unnamed.SpHelper;

public class VideoTest extends AppTestBase {

    private ToolVideoMainFragment videoHome() {
        return (ToolVideoMainFragment) openTab(launchHome(), "视频");
    }

    /**
     * idle() first lets pending fragment transactions commit, so the lookup sees pages that the
     * last step added. The result is null when no fragment has the tag, and the unchecked cast
     * only takes effect where the caller assigns the result.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T child(Fragment parent, String tag) {
        idle();
        return (T) parent.getChildFragmentManager().findFragmentByTag(tag);
    }

    /** Lets the clock run (refresh animations, players, preload delays) until the condition holds. */
    private static void settle(BooleanSupplier condition) throws InterruptedException {
        // Each round moves the main looper 100 ms of virtual time and sleeps 10 ms of real time so
        // background threads can progress. The assertion fails the test after 30 real seconds
        // without the condition.
        for (long end = System.currentTimeMillis() + 30_000; !condition.getAsBoolean(); Thread.sleep(10)) {
            assertTrue("condition not met in time", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private static int count(ViewPager2 pager) {
        return pager.getAdapter().getItemCount();
    }

    /**
     * Jumps to the position without animation, then returns the title of the resumed child page,
     * which with ViewPager2's fragment adapter is the current item. Returns null when no page is
     * resumed.
     */
    private static String title(Fragment feed, int position) {
        ViewPager2 pager = ((ToolVideoListFragment) feed).mDatabind.viewPager;
        pager.setCurrentItem(position, false);
        for (Fragment page : feed.getChildFragmentManager().getFragments()) {
            if (page.isResumed()) return ((ToolVideoDetailFragment) page).mDatabind.tvTitle.getText().toString();
        }
        return null;
    }

    /**
     * getDeclaredField sees only fields declared on the target's own runtime class, not inherited
     * ones.
     */
    private static Object field(Object target, String name) throws ReflectiveOperationException {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }

    /** The volume of the page's ExoPlayer, or -1 while the page has prepared none. */
    private static float volume(Fragment page) {
        try {
            // Follows the page's videoPlayer, then its player field, then that object's player
            // field, cast to SimpleExoPlayer. A reflection failure becomes an AssertionError, so
            // callers need not declare it.
            Object videoPlayer = field(page, "videoPlayer");
            Object pooled = videoPlayer == null ? null : field(videoPlayer, "player");
            return pooled == null ? -1 : ((SimpleExoPlayer) field(pooled, "player")).getVolume();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The tab titles are the children of the first child of the indicator's navigator, and pages
     * f0 and f1 hold the hot feed and the category page.
     */
    @Test
    public void videoHomeHasHotAndCategoryTabs() {
        ToolVideoMainFragment home = videoHome();
        ViewGroup titles = (ViewGroup) ((ViewGroup) home.mDatabind.magicIndicator.getNavigator()).getChildAt(0);
        assertEquals("热门", ((TextView) titles.getChildAt(0)).getText().toString());
        assertEquals("分类", ((TextView) titles.getChildAt(1)).getText().toString());
        assertTrue(child(home, "f0") instanceof ToolVideoListFragment);
        assertTrue(child(home, "f1") instanceof ToolVideoTypeFragment);
    }

    /**
     * The counts 10, 30, 50 and 54 mean a first page of 10, then 20 per load, and the server's
     * list ends 4 items into the last load. After the refresh, the page shown has tag f54 and the
     * next one f55. The item ids therefore keep counting past the earlier 54 instead of starting
     * again at zero.
     */
    @Test
    public void hotFeedLoadsPagesRefreshesFromTheTopAndMutesEveryPage() throws Exception {
        ToolVideoListFragment feed = child(videoHome(), "f0");
        ViewPager2 pager = feed.mDatabind.viewPager;
        settle(() -> count(pager) == 10);
        assertEquals("熊猫打滚", title(feed, 0));
        // Reaching the last item loads the next 20.
        pager.setCurrentItem(9, false);
        settle(() -> count(pager) == 30);
        // The first 10, then 20 at a time from the 11th, to the server's last video.
        assertEquals("星之旅人", title(feed, 10));
        pager.setCurrentItem(29, false);
        settle(() -> count(pager) == 50);
        pager.setCurrentItem(49, false);
        settle(() -> count(pager) == 54);
        // Pull-to-refresh on the first item reloads page 0, not the page after the last one loaded.
        pager.setCurrentItem(0, false);
        feed.mDatabind.refreshLayout.autoRefresh();
        settle(() -> count(pager) == 10);
        assertEquals("熊猫打滚", title(feed, 0));

        // The toggle mutes every page: the one shown and the next one swiped to.
        AppViewModelKt.getAppViewModel().soundState().setValue(true);
        settle(() -> volume(child(feed, "f54")) == 1f);
        feed.mDatabind.ivSelect.performClick();
        idle();
        assertFalse(feed.mDatabind.ivSelect.isSelected());
        assertEquals(0f, volume(child(feed, "f54")), 0f);
        pager.setCurrentItem(1, false);
        settle(() -> volume(child(feed, "f55")) == 0f);
    }

    /**
     * Tapping the second strip item puts that category's grid in flFragment, with ten videos in a
     * two-span staggered layout. Tapping the fourth video opens the feed with the grid's ten
     * videos, at index 3.
     */
    @Test
    public void categoryGridPagesAndOpensTheFeedAtTheTappedVideo() throws Exception {
        ToolVideoMainFragment home = videoHome();
        home.mDatabind.vpVideo.setCurrentItem(1, false);
        ToolVideoTypeFragment types = child(home, "f1");
        RecyclerView strip = types.mDatabind.rvVideoType;
        settle(() -> strip.getAdapter().getItemCount() == 7);
        strip.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        RecyclerView grid = ((ToolVideoTypeListFragment) types.getChildFragmentManager().findFragmentById(R.id.flFragment)).mDatabind.rvVideo;
        settle(() -> grid.getAdapter().getItemCount() == 10);
        assertEquals(2, ((StaggeredGridLayoutManager) grid.getLayoutManager()).getSpanCount());

        settle(() -> grid.findViewHolderForAdapterPosition(3) != null);
        grid.findViewHolderForAdapterPosition(3).itemView.performClick();
        ToolVideoListFragment feed = (ToolVideoListFragment) followStartedPage(home.requireActivity());
        ViewPager2 pager = feed.mDatabind.viewPager;
        assertEquals(10, count(pager));
        assertEquals(3, pager.getCurrentItem());
        assertEquals("小狗洗澡", title(feed, 3));
        // The feed continues after the grid's page: past the end, with no repeated videos.
        pager.setCurrentItem(9, false);
        // Reaching the last item asks for more. The test waits for the view model's first answer,
        // and a count still at 10 shows that the answer added nothing.
        settle(() -> feed.mViewModel.getVideoListLiveData().getValue() != null);
        assertEquals(10, count(pager));
    }

    /**
     * The seventh strip item is a category with no videos. After the first answer, two seconds of
     * looper time, half a second of real time and a final idle leave room for a second request to
     * answer. Exactly one answer and an empty grid show the refresh stopped at page zero.
     */
    @Test
    public void emptyCategoryRefreshEndsAtPageZero() throws Exception {
        ToolVideoMainFragment home = videoHome();
        home.mDatabind.vpVideo.setCurrentItem(1, false);
        ToolVideoTypeFragment types = child(home, "f1");
        RecyclerView strip = types.mDatabind.rvVideoType;
        settle(() -> strip.getAdapter().getItemCount() == 7);
        strip.findViewHolderForAdapterPosition(6).itemView.performClick();
        idle();
        ToolVideoTypeListFragment grid = (ToolVideoTypeListFragment) types.getChildFragmentManager().findFragmentById(R.id.flFragment);
        int[] answers = {0};
        grid.mViewModel.getVideoListLiveData().observeForever(result -> answers[0]++);
        settle(() -> answers[0] > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Thread.sleep(500);
        idle();
        assertEquals(1, answers[0]);
        assertEquals(0, grid.mDatabind.rvVideo.getAdapter().getItemCount());
    }

    @Test
    public void videoPagePlaysWithSoundControlsRingtoneAndChargeAnimation() throws Exception {
        // Sound is switched on before the feed opens, so the first page's player starts at volume
        // 1.
        AppViewModelKt.getAppViewModel().soundState().setValue(true);
        ToolVideoListFragment feed = child(videoHome(), "f0");
        settle(() -> count(feed.mDatabind.viewPager) == 10);
        ToolVideoDetailFragment page = child(feed, "f0");
        // The cover shows until the player is ready on the surface.
        settle(() -> page.mDatabind.ivPlay.getVisibility() == View.INVISIBLE);
        assertEquals("熊猫打滚", page.mDatabind.tvTitle.getText().toString());
        assertEquals("52.7w", page.mDatabind.tvDescription.getText().toString());
        assertEquals(1f, volume(page), 0f);

        ArrayList<View> soundOn = new ArrayList<>();
        // The sound toggle is found by its content description.
        page.requireView().findViewsWithText(soundOn, "声音开", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        soundOn.get(0).performClick();
        idle();
        assertEquals(0f, volume(page), 0f);
        assertEquals(View.VISIBLE, page.mDatabind.flControls.getVisibility());
        // The clock moves 600 ms before the controls are tapped again, and that tap turns sound
        // back on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        page.mDatabind.flControls.performClick();
        idle();
        assertEquals(1f, volume(page), 0f);

        page.mDatabind.llPrev.performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The previous button opens a dialog, and the first child of its dialogContentLay is the
        // web view that shows the ring page.
        JLWebView web = (JLWebView) ((ViewGroup) dialog.findViewById(R.id.dialogContentLay)).getChildAt(0);
        String ringUrl = shadowOf(web).getLastLoadedUrl();
        assertTrue(ringUrl.contains("/files/ring.html?id="));
        // Back walks the web history until the ring page, and the page's close call dismisses.
        web.loadUrl(ringUrl + "&more");
        // With back history reported, the dialog's back handling calls goBack once and the dialog
        // stays open.
        shadowOf(web).setCanGoBack(true);
        dialog.onBackPressed();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertTrue(dialog.isShowing());
        ((JsBridge) shadowOf(web).getJavascriptInterface("KuYinExt")).close();
        idle();
        assertFalse(dialog.isShowing());

        // The next button stores a video URL as the charge animation file and shows a custom toast
        // with its text in hintTv.
        page.mDatabind.llNext.performClick();
        assertTrue(SpHelper.INSTANCE.getString("KEY_BATTERY_CHARGE_ANIM_FILE", "").contains("/files/video.mp4?id="));
        assertEquals("设置成功", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.hintTv)).getText().toString());
    }

    @Test
    public void cachelessFactoriesShareOneFallbackCache() {
        for (int i = 0; i < 2; i++) {
            new CacheDataSourceFactory(RuntimeEnvironment.getApplication(), 1 << 20, 1 << 20, (Cache) null).createDataSource();
        }
    }
}
