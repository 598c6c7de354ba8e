/*
 * Shows a video card for tests: it fills the card parameters with the home scene, the listener and
 * the activity, builds a VideoCardView over the videos and adds it to the activity's content at
 * full width and wrapped height.
 */
package unnamed;

import android.app.Activity;
import android.view.ViewGroup;
import com.bytedance.sdk.dp.DPWidgetVideoCardParams;
import java.util.ArrayList;
import java.util.List;

/** The content SDK's host part, as its feed does: builds a horizontal video card and shows it. */
final class VideoCardHost {
    private VideoCardHost() {
    }

    static VideoCardView show(Activity activity, List<VideoItem> videos, DPWidgetVideoCardParams.CardListener listener) {
        DPWidgetVideoCardParams params = new DPWidgetVideoCardParams();
        params.mScene = "home";
        params.mListener = listener;
        params.mActivity = activity;
        // Both lists are fresh copies of videos, so they share no storage with the caller's list
        // or with each other.
        VideoCardView card = VideoCardView.create(activity, params, new ArrayList<>(videos), new ArrayList<>(videos),
                1, null, "hotsoon_video", null);
        activity.addContentView(card, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return card;
    }
}
