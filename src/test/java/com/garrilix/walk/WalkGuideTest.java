/*
 * Plays the walk home's first-run guides through three openings of the walk tab and checks that
 * each guide, once dismissed, writes its SpHelper flag and does not come back. The onGuide
 * subscriber adds the position of each HomeGuideEvent with START status to a list.
 * dismissNextGuide waits on that list's size and on GuideMainUtils' showing flag before it
 * dismisses the current guide. The test registers on the default EventBus before the first
 * openWalk so that no start event is missed.
 */
package com.garrilix.walk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.binioter.guideview.Guide;
import com.garrilix.common.bean.walk.HomeGuideEvent;
import com.garrilix.walk.guide.GuideMainUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import unnamed.SpHelper;

/** The walk home's first-run guides, on a phone tall enough to show the task rows below the header. */
@Config(qualifiers = "w360dp-h800dp")
public class WalkGuideTest extends WalkTestBase {
    /**
     * Positions in the order their guides started; its size is the number of guides shown so far.
     */
    private final List<Integer> started = new ArrayList<>();

    @Subscribe
    public void onGuide(HomeGuideEvent event) {
        // Only START events are counted, so other statuses of the same guide don't change the
        // size.
        if (event.getStatus() == HomeGuideEvent.Status.START) started.add(event.getPosition());
    }

    /** Waits for the next guide, then dismisses it. */
    private void dismissNextGuide(int count) {
        // count is the running total, not the guide's index: the fifth call waits for five starts.
        runUntil(() -> started.size() == count && GuideMainUtils.getGuideShowing());
        Guide guide = GuideMainUtils.INSTANCE.getGuideComponent();
        guide.dismiss();
        // Lets the dismissal's main-thread work run before the caller checks the stored flag.
        idle();
    }

    @Test
    public void guidesShowInOrderOnceEach() {
        // Clears a showing flag left by an earlier test, so the wait cannot pass on a stale true.
        GuideMainUtils.setGuideShowing(false);
        EventBus.getDefault().register(this);
        openWalk();
        dismissNextGuide(1);
        assertTrue(SpHelper.getBoolean("KEY_WALK_MAIN_GUIDE_3", false));
        dismissNextGuide(2);
        assertTrue(SpHelper.getBoolean("KEY_WALK_MAIN_GUIDE_IDIOM_7", false));
        dismissNextGuide(3);
        assertTrue(SpHelper.getBoolean("KEY_WALK_MAIN_GUIDE_VIDEO_7", false));
        assertFalse(GuideMainUtils.shouldShowMainGuide());
        assertEquals(List.of(1, 2, 3), started);

        openWalk();
        dismissNextGuide(4);
        assertTrue(SpHelper.getBoolean("KEY_WALK_MAIN_GUIDE_6", false));
        dismissNextGuide(5);
        assertTrue(SpHelper.getBoolean("KEY_WALK_MAIN_GUIDE_4", false));
        // The second opening adds position 4, then one reported as -1.
        assertEquals(List.of(1, 2, 3, 4, -1), started);

        openWalk();
        advance(2000);
        // On the third opening, 2 s of app clock bring no sixth start and nothing is showing.
        assertEquals(5, started.size());
        assertFalse(GuideMainUtils.getGuideShowing());
    }
}
