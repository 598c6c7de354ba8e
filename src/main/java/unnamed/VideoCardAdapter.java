/*
 * Builds every item of a video card as a centred, white-text TextView and styles it in bind
 * according to the item's class. The context passed at construction is the only state kept, and
 * both view creation and binding use it.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.bytedance.sdk.dp.DPWidgetVideoCardParams;
import com.bytedance.sdk.dp.dpsdk_live.R;
import com.bytedance.sdk.dp.proguard.aq.a;
import com.bytedance.sdk.dp.utils.ud89;

/** The items of a video card: the leading gap, the videos (by title), placeholder and the footer. */
class VideoCardAdapter extends a {
    private final Context context;

    interface CardRemoveListener {
        void onRemove(android.view.View v, int position);
    }

    VideoCardAdapter(Context context, DPWidgetVideoCardParams cardParams, VideoCardSource videoSource,
                     CardRemoveListener removeListener, RecyclerView recyclerView, int cardType, String categoryName) {
        this.context = context;
    }

    @Override
    public com.bytedance.sdk.dp.proguard.ar.a onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same TextView; all differences between items are applied later
        // in bind.
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        return new com.bytedance.sdk.dp.proguard.ar.a(view);
    }

    @Override
    protected void bind(com.bytedance.sdk.dp.proguard.ar.a holder, Object item) {
        TextView view = (TextView) holder.itemView;
        // Footer items pass 60 to ud89.ඒ and every other item passes 110. A header then replaces
        // this width with the card's item offset dimension, truncated from the float pixel value.
        int width = ud89.ඒ(item instanceof FooterItem ? 60 : 110);
        if (item instanceof HeaderItem) {
            width = (int) context.getResources().getDimension(R.dimen.ttdp_video_card_item_offset);
        }
        // Matching the parent's height makes every item span the full card height, whatever its
        // width.
        view.setLayoutParams(new RecyclerView.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));
        // Videos are dark grey and the header is transparent, so it shows as a plain gap. Footer,
        // placeholder and any other item are grey.
        view.setBackgroundColor(item instanceof VideoItem ? Color.DKGRAY : item instanceof HeaderItem ? Color.TRANSPARENT : Color.GRAY);
        // A video shows its title, the footer says to swipe left for more, and the placeholder
        // says there are no videos yet. A header or unknown item gets empty text.
        view.setText(item instanceof VideoItem ? ((VideoItem) item).getTitle()
                : item instanceof FooterItem ? "左滑查看更多" : item instanceof PlaceholderItem ? "暂无视频" : "");
    }
}
