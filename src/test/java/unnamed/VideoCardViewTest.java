/*
 * Robolectric tests of the video card. Each test shows the card in a launched HomeActivity through
 * VideoCardHost, drives it with taps, scrolls, touch drags or event-bus posts, and checks the
 * recorded player start and the listener's counts. JUnit builds the clicks and swipes fields fresh
 * for each test method, so counts never carry over between tests. showCard must come first,
 * because view-holder lookups need the card laid out.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.bytedance.sdk.dp.DPWidgetVideoCardParams;
import com.bytedance.sdk.dp.dpsdk_live.R;
import com.bytedance.sdk.dp.host.act.DPDrawPlayActivity;
import com.bytedance.sdk.dp.utils.ud89;
import com.garrilix.AppTestBase;
import com.garrilix.common.app.AppConfig;
import com.garrilix.walk.home.activity.HomeActivity;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import org.junit.Test;

public class VideoCardViewTest extends AppTestBase {
    /**
     * Ids 1 to 3 with titles A to C; the adapter shows B at position 2, and a tap on B reports id
     * 2.
     */
    private final List<VideoItem> videos = Arrays.asList(new VideoItem(1, "A"), new VideoItem(2, "B"), new VideoItem(3, "C"));
    /**
     * Holds the group_id of each item click; the first test expects a single 2L, so the value
     * arrives as a Long.
     */
    private final List<Object> clicks = new ArrayList<>();
    private int swipes;

    private final DPWidgetVideoCardParams.CardListener listener = new DPWidgetVideoCardParams.CardListener() {
        @Override
        public void onDPLSwipeEnter() {
            swipes++;
        }

        @Override
        public void onDPItemClick(Map<String, Object> params) {
            clicks.add(params.get("group_id"));
        }

        @Override
        public void onDPClientShow(Map<String, Object> params) {
        }
    };

    private VideoCardView showCard(HomeActivity home) {
        VideoCardView card = VideoCardHost.show(home, videos, listener);
        // Runs main-looper work due within 100 ms, so whatever adding the card posted has run
        // before view holders are looked up.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return card;
    }

    /** Titles of the started player's play list, and its scene. */
    private String startedPlayer() {
        // Each call takes one recorded start off Robolectric's queue, so two calls read two
        // different starts.
        Intent intent = shadowOf(AppConfig.mApp).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        List<VideoItem> list = (List<VideoItem>) intent.getSerializableExtra(DPDrawPlayActivity.EXTRA_PLAY_LIST);
        StringBuilder titles = new StringBuilder();
        for (VideoItem item : list) titles.append(item.getTitle());
        // A play list of B and C with scene 1 gives "BC@1"; a missing scene extra shows as -1.
        return titles + "@" + intent.getIntExtra(DPDrawPlayActivity.EXTRA_SCENE, -1);
    }

    private void drag(View view, float... xs) {
        long time = SystemClock.uptimeMillis();
        for (int i = 0; i < xs.length; i++) {
            // Four xs give DOWN, MOVE, MOVE, UP, 16 ms apart at y 50; two xs give just DOWN and
            // UP.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xs.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 16, action, xs[i], 50, 0));
        }
    }

    @Test
    public void cardShowsVideosTapOpensPlayerAtItemSwipeOpensAtEnd() {
        VideoCardView card = showCard(launchHome());
        RecyclerView list = card.findViewById(R.id.ttdp_video_card_rv);
        assertEquals("B", ((TextView) list.findViewHolderForAdapterPosition(2).itemView).getText().toString());

        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals("BC@1", startedPlayer());
        assertEquals(Arrays.asList(2L), clicks);

        // At the end of the list, half of the 40 dp pull enters.
        list.scrollBy(10_000, 0);
        View overScroll = card.findViewById(R.id.ttdp_scroll_layout);
        float start = ud89.ᒑ(card.getContext()) - 10;
        // The up repeats the last move's x, so the release adds no distance beyond the ud89.ඒ(25)
        // pull.
        drag(overScroll, start, start - 5, start - ud89.ඒ(25), start - ud89.ඒ(25));
        assertEquals("C@16", startedPlayer());
        assertEquals(1, swipes);
    }

    @Test
    public void shortPullAndRightwardPullDoNotEnter() {
        VideoCardView card = showCard(launchHome());
        ((RecyclerView) card.findViewById(R.id.ttdp_video_card_rv)).scrollBy(10_000, 0);
        View overScroll = card.findViewById(R.id.ttdp_scroll_layout);
        // The list sits at its end as in the first test, so only the pull differs: ud89.ඒ(15) to
        // the left, then ud89.ඒ(60) to the right.
        float start = 200;
        drag(overScroll, start, start - 5, start - ud89.ඒ(15), start - ud89.ඒ(15));
        drag(overScroll, start, start + 5, start + ud89.ඒ(60), start + ud89.ඒ(60));
        assertNull(shadowOf(AppConfig.mApp).getNextStartedActivity());
        assertEquals(0, swipes);
    }

    @Test
    public void removedVideoLeavesPlaceholderWhenNoneRemain() {
        VideoCardView card = showCard(launchHome());
        RecyclerView list = card.findViewById(R.id.ttdp_video_card_rv);
        for (VideoItem video : videos) {
            EventBus.getInstance().post(new com.bytedance.sdk.dp.proguard.bo.u151f(video, null));
        }
        // After all three videos are posted, this list still has three entries with a
        // PlaceholderItem at index 1; the other two entries are not checked.
        List<Object> items = ((VideoCardAdapter) list.getAdapter()).ษ();
        assertEquals(3, items.size());
        assertTrue(items.get(1) instanceof PlaceholderItem);
    }
}
