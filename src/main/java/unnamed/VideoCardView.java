/*
 * Shows a horizontal card of video items in a RecyclerView and opens a full-screen play list when
 * a video, the title or a pull past the end is used. create stores the lists and params, then
 * initialize inflates the layout, wires the adapter, scroll and click listeners, wraps items with
 * a header and a footer, and makes the stat helper. items and the adapter's list are kept at
 * matching indices while bus events and the remove callback edit them. Attaching registers the bus
 * listener and the data observer, and detaching unregisters both. Data changes pause the optional
 * auto-scroll helper, and the adapter callbacks set in initViews resume it.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.DPSdkConfig;
import com.bytedance.sdk.dp.DPWidgetVideoCardParams;
import com.bytedance.sdk.dp.core.DevInfo;
import com.bytedance.sdk.dp.dpsdk_live.R;
import com.bytedance.sdk.dp.host.act.DPDrawPlayActivity;
import com.bytedance.sdk.dp.host.core.view.DPOverScrollLayout;
import com.bytedance.sdk.dp.host.core.view.dislike.DPDislikeRelativeLayout;
import com.bytedance.sdk.dp.host.core.view.rv.DPHorizontalRecyclerView;
import com.bytedance.sdk.dp.proguard.aq.a;
import com.bytedance.sdk.dp.proguard.as.b;
import com.bytedance.sdk.dp.proguard.bo.u11bd;
import com.bytedance.sdk.dp.proguard.bo.u151f;
import com.bytedance.sdk.dp.proguard.bo.u1608;
import com.bytedance.sdk.dp.proguard.bo.uf63;
import com.bytedance.sdk.dp.utils.InnerManager;
import com.bytedance.sdk.dp.utils.LG;
import com.bytedance.sdk.dp.utils.ud89;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 横版视频卡片
 */
class VideoCardView extends FrameLayout {

    private DPHorizontalRecyclerView recyclerView;
    private ImageView dislikeView;
    private TextView titleView;
    private LinearLayoutManager layoutManager;
    private VideoCardAdapter adapter;
    private VideoCardSource videoSource;
    private DPWidgetVideoCardParams cardParams;
    /**
     * Only checked for being non-empty in buildPlayList; play lists themselves are built from
     * items.
     */
    private List<Object> originalItems;
    /**
     * After addHeaderFooter, items has a HeaderItem at index 0 and a FooterItem last, and it is
     * the list handed to the adapter, so an adapter position is also an index into items.
     */
    private List<Object> items;
    private String categoryName;
    private RelativeLayout titleLayout;
    private DPOverScrollLayout overScrollLayout;
    /**
     * Latest pull progress from either scroll listener; a value of 0.5 or more when the drag ends
     * opens the play activity, after which it is reset to 0.
     */
    private float swipeProgress;
    /**
     * Created only when a scroll listener is given, so every use checks for null.
     */
    @Nullable
    private CardScrollHelper scrollHelper;
    private CardScrollHelper.CardScrollListener scrollListener;
    private CardStatHelper statHelper;
    /**
     * 2 and 3 pick stat keys other than the default, 1 allows the XL-font layout, and 3 allows a
     * custom card height.
     */
    private int cardType;
    /**
     * Index in items of the last tapped video or of the video named by a uf63 event; the event
     * handler scrolls to it.
     */
    private int currentIndex;

    /**
     * Registered on the EventBus only while attached; uf63 moves the card to a video, while u151f
     * and u1608 are passed to onItemRemoved and onVideoAdded.
     */
    private VideoEventListener eventListener = new VideoEventListener() {

        @Override
        public void onEvent(BusEvent event) {
            if (event instanceof uf63) {
                VideoItem item = ((uf63) event).Ϻ();
                // When the video is not in items, currentIndex keeps its old value and the scroll
                // below still uses it.
                if (items.indexOf(item) != -1) {
                    currentIndex = items.indexOf(item);
                }
                if (layoutManager != null) {
                    // Near the end, the card jumps to the footer instead. For example, with 10
                    // entries (header, 8 videos, footer), an index of 8 or 9 becomes 9, and the
                    // last entry is scrolled into place after 1000 ms.
                    if (currentIndex >= items.size() - 2) {
                        currentIndex = items.size() - 1;
                        scrollToLastDelayed(1000, 0);
                    } else {
                        layoutManager.scrollToPositionWithOffset(currentIndex,
                                (int) getResources().getDimension(R.dimen.ttdp_video_card_item_offset));
                    }
                }
            } else if (event instanceof u151f) {
                VideoCardView.this.onItemRemoved((u151f) event);
            } else if (event instanceof u1608) {
                VideoCardView.this.onVideoAdded((u1608) event);
            }
        }

    };

    /**
     * Called by the adapter with an adapter position, which matches the index in items because
     * both lists start with the same header.
     */
    private VideoCardAdapter.CardRemoveListener removeListener = new VideoCardAdapter.CardRemoveListener() {
        @Override
        public void onRemove(View v, int position) {
            if (v == null) {
                return;
            }
            if (adapter == null || items == null || items.isEmpty()) {
                return;
            }
            // The same index is dropped from items right after, keeping the two lists aligned; the
            // posted u151f then reaches eventListener and onItemRemoved while the view is
            // attached.
            adapter.ኬ(position);
            items.remove(position);
            EventBus.getInstance().post(new u151f());
        }
    };

    /**
     * Every change, range change, insert or removal pauses auto-scroll; it is registered in
     * onAttachedToWindow and removed in onDetachedFromWindow.
     */
    private RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            if (scrollHelper != null) {
                scrollHelper.pause();
            }
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            if (scrollHelper != null) {
                scrollHelper.pause();
            }
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            if (scrollHelper != null) {
                scrollHelper.pause();
            }
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            if (scrollHelper != null) {
                scrollHelper.pause();
            }
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
            if (scrollHelper != null) {
                scrollHelper.pause();
            }
        }
    };

    /**
     * Builds no views; create calls bindData, which inflates and wires everything.
     */
    public VideoCardView(@NonNull Context context) {
        super(context);
    }

    /**
     * Returns null when either list is null or empty, or when curItem is a locked video that is
     * left out. With no curItem, the last VideoItem in items
     * becomes the start, so the list holds at most that one video.
     */
    private List<VideoItem> buildPlayList(VideoItem curItem) {
        if (items == null || items.isEmpty()) {
            return null;
        }
        if (originalItems == null || originalItems.isEmpty()) {
            return null;
        }
        List<VideoItem> playList = new ArrayList<>();
        if (curItem == null) {
            for (Object o : items) {
                if (o instanceof VideoItem) {
                    playList.add((VideoItem) o);
                }
            }
            if (playList.isEmpty()) {
                return null;
            }
            curItem = playList.get(playList.size() - 1);
        }
        // When feature 3 is on, the play list is just curItem, with no lock check at all.
        if (FeatureFlags.isFeatureOn(3)) {
            List<VideoItem> res = new ArrayList<>();
            res.add(curItem);
            return res;
        }
        // The first list only served to pick a default start; it is rebuilt here with locked
        // videos filtered out unless FeatureFlags.isAllowed(3).
        playList = new ArrayList<>();
        for (Object o : items) {
            if (o instanceof VideoItem) {
                if (FeatureFlags.isAllowed(3) || !((VideoItem) o).isLocked()) {
                    playList.add((VideoItem) o);
                }
            }
        }
        // Example: videos v1 to v4 with curItem v2 give v2, v3, v4; the result is a subList view
        // backed by playList.
        int start = playList.indexOf(curItem);
        return start < 0 ? null : playList.subList(start, playList.size());
    }

    /**
     * The fields must be set before initialize, because initViews reads cardType, cardParams,
     * scrollListener and categoryName, and addHeaderFooter adds entries to the caller's items list
     * itself.
     */
    private void bindData(List<Object> originalItems, List<Object> items, DPWidgetVideoCardParams cardParams, int cardType, VideoCardSource videoSource, String categoryName, CardScrollHelper.CardScrollListener scrollListener) {
        this.originalItems = originalItems;
        this.items = items;
        this.videoSource = videoSource;
        this.cardParams = cardParams;
        this.cardType = cardType;
        this.categoryName = categoryName;
        this.scrollListener = scrollListener;
        initialize();
    }

    /**
     * Moves the item at position from its current on-screen x to toPx in 200 ms by calling
     * scrollToPositionWithOffset on every animation frame; it does nothing when that item has no
     * laid-out view.
     */
    private void animateScrollTo(int position, int toPx) {
        if (layoutManager == null) {
            return;
        }
        View child = layoutManager.findViewByPosition(position);
        if (child == null) {
            return;
        }
        int[] location = new int[2];
        child.getLocationOnScreen(location);
        ValueAnimator valueAnimator = ValueAnimator.ofInt(location[0], toPx);
        valueAnimator.setDuration(200);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int animatedValue = (int) animation.getAnimatedValue();
                layoutManager.scrollToPositionWithOffset(position, animatedValue);
            }
        });
        valueAnimator.start();
    }

    /**
     * Header, footer and placeholder entries don't count; only a VideoItem or AdItem in the
     * adapter's list makes the card non-empty.
     */
    private boolean isVideoListEmpty() {
        boolean empty = true;
        List<Object> list = adapter.ษ();
        for (Object o : list) {
            if (o instanceof VideoItem || o instanceof AdItem) {
                empty = false;
                break;
            }
        }
        return empty;
    }

    /**
     * scene is 16 for the title, a pull or a swipe past the end, and min(position - 1, 15) for an
     * item tap; the stat report uses the first video of the list, or null for a null or empty
     * list.
     */
    private void openPlayActivity(List<VideoItem> playList, int scene) {
        statHelper.setScene(cardParams.mScene);
        DPDrawPlayActivity.ܯ(playList, cardParams.mVideoCardInnerAdCodeId,
                cardParams.mVideoCardInnerNativeAdCodeId, scene, cardParams.mScene,
                cardParams.mListener, cardParams.mAdListener, cardParams.mReportTopPadding,
                cardType, cardParams.mDisableLuckView);
        VideoItem video = null;
        if (playList != null && !playList.isEmpty()) {
            video = playList.get(0);
        }
        VideoStatReporter.report(categoryName, cardParams.mComponentPosition, cardParams.mScene, video, null);
    }

    /**
     * The adapter made in initViews must exist before addHeaderFooter hands it the items.
     */
    private void initialize() {
        initViews();
        addHeaderFooter();
        setupStatHelper();
    }

    private void onItemRemoved(u151f event) {
        VideoItem removedItem = event.ᖛ();
        VideoItem replacement = event.Ϻ();
        // Without a removed video, only the empty state is handled: a PlaceholderItem goes at
        // index 1, just after the header.
        if (removedItem == null) {
            if (isVideoListEmpty()) {
                adapter.insert(1, new PlaceholderItem());
            }
            return;
        }
        if (adapter == null || adapter.ษ() == null) {
            return;
        }
        // Matched by group id, so a different VideoItem object with the same id still counts; the
        // first match wins.
        int position = -1;
        List<Object> list = adapter.ษ();
        for (int i = 0; i < list.size(); i++) {
            Object o = list.get(i);
            if (!(o instanceof VideoItem)) {
                continue;
            }
            if (((VideoItem) o).getGroupId() == removedItem.getGroupId()) {
                position = i;
                break;
            }
        }
        if (position < 0) {
            return;
        }
        adapter.ኬ(position);
        items.remove(position);
        // A replacement takes the same slot in both lists. With none, a placeholder is added, only
        // to the adapter's list and never to items, and only if no video or ad remains.
        if (replacement != null) {
            adapter.insert(position, replacement);
            items.add(position, replacement);
        } else if (isVideoListEmpty()) {
            adapter.insert(1, new PlaceholderItem());
        }
    }

    /**
     * After the delay, sends remains to the u11bd controller through ኇ and ᅌ, then puts the last
     * entry at offset ud89.ᒑ of the context minus ud89.ඒ(20).
     */
    private void scrollToLastDelayed(long delay, float remains) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                u11bd controller = u11bd.ᖛ();
                controller.ኇ(remains);
                controller.ᅌ();
                layoutManager.scrollToPositionWithOffset(layoutManager.getItemCount() - 1,
                        ud89.ᒑ(InnerManager.getContext()) - ud89.ඒ(20.0F));
            }
        }, delay);
    }

    /**
     * Returns a card that is already bound and built; the constructor alone leaves it without
     * views.
     */
    public static VideoCardView create(Context context, DPWidgetVideoCardParams cardParams,
                                       List<Object> originalItems, List<Object> items,
                                       int cardType, VideoCardSource videoSource,
                                       String categoryName, CardScrollHelper.CardScrollListener scrollListener) {
        VideoCardView view = new VideoCardView(context);
        view.bindData(originalItems, items, cardParams, cardType, videoSource, categoryName, scrollListener);
        return view;
    }

    /**
     * Runs once. cardType 2 gives "cross_card_2_4", 3 gives "cross_card_custom", and any other
     * value keeps "cross_card_1_4".
     */
    private void setupStatHelper() {
        if (statHelper != null) {
            return;
        }
        String cardKey = "cross_card_1_4";
        if (cardType == 2) {
            cardKey = "cross_card_2_4";
        } else if (cardType == 3) {
            cardKey = "cross_card_custom";
        }
        statHelper = new CardStatHelper(null, categoryName, cardKey, null);
    }

    /**
     * Acts only when the card has no video or ad. A placeholder at adapter index 1 is dropped from
     * the adapter alone, since placeholders are never added to items, and the new video then goes
     * to index 1 of both lists.
     */
    private void onVideoAdded(u1608 event) {
        VideoItem videoItem = event.ᖛ();
        if (videoItem != null && isVideoListEmpty()) {
            if (adapter.ษ().get(1) instanceof PlaceholderItem) {
                adapter.ኬ(1);
            }
            adapter.insert(1, videoItem);
            items.add(1, videoItem);
        }
    }

    private void initViews() {
        // The XL layout is used only for cardType 1 when the article list font style is FONT_XL.
        boolean isXLStyle = DevInfo.sArticleDetailListFontStyle == DPSdkConfig.ArticleDetailListTextStyle.FONT_XL
                && cardType == 1;
        if (isXLStyle) {
            View.inflate(InnerManager.getContext(), R.layout.ttdp_video_card_view_xl_font, this);
        } else {
            View.inflate(InnerManager.getContext(), R.layout.ttdp_video_card_view, this);
        }

        overScrollLayout = findViewById(R.id.ttdp_scroll_layout);
        recyclerView = findViewById(R.id.ttdp_video_card_rv);
        // Auto-scroll exists only with a listener; dataObserver pauses it on data changes, and the
        // adapter callbacks below resume it.
        if (scrollListener != null) {
            scrollHelper = new CardScrollHelper();
            scrollHelper.setDelay(1000);
            scrollHelper.bind(recyclerView, scrollListener);
        }
        titleView = findViewById(R.id.ttdp_video_card_title_tv);
        dislikeView = findViewById(R.id.ttdp_video_card_dislike);
        titleLayout = findViewById(R.id.ttdp_video_card_title_layout);
        layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        adapter = new VideoCardAdapter(getContext(), cardParams, videoSource, removeListener, recyclerView,
                cardType, categoryName);
        // The first callback does nothing; the two count callbacks resume the auto-scroll that
        // dataObserver paused.
        adapter.Ϻ(new a.u114c() {
            @Override
            public void a() {

            }

            @Override
            public void a(int netItemCount, int totalItemCount) {
                if (scrollHelper != null) {
                    scrollHelper.resume();
                }
            }

            @Override
            public void b(int insertCount, int totalItemCount) {
                if (scrollHelper != null) {
                    scrollHelper.resume();
                }
            }
        });
        if (cardParams != null && cardParams.mIsHideTitle) {
            titleLayout.setVisibility(View.GONE);
        }
        Drawable drawable = getResources().getDrawable(R.drawable.ttdp_more_left);
        // setCompoundDrawables draws with the bounds already on the drawable, so they are set here
        // first.
        drawable.setBounds(0, 0, ud89.ඒ(16.0F), ud89.ඒ(16.0F));
        titleView.setCompoundDrawables(null, null, drawable, null);

        b decoration = new b(LinearLayoutManager.HORIZONTAL);
        decoration.ᖛ(getResources().getColor(R.color.ttdp_transparent_color));
        decoration.ᔟ((int) getResources().getDimension(R.dimen.ttdp_video_card_item_divider_width));

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(decoration);
        recyclerView.setAdapter(adapter);
        // A custom height applies only for cardType 3 with a positive mCardHeight, converted
        // through ud89.ඒ.
        if (cardType == 3 && cardParams.mCardHeight > 0) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
            layoutParams.height = ud89.ඒ(cardParams.mCardHeight);
            recyclerView.setLayoutParams(layoutParams);
        }

        // Positive scroll values are ignored, and progress is |scroll| / ud89.ඒ(40), so a scroll
        // of -60 against a divisor of 120 gives 0.5. While dragging, the value only drives the
        // u11bd controller. On release at 0.5 or more, the play list opens from the last video
        // with scene 16.
        overScrollLayout.setScrollListener(new DPOverScrollLayout.ud92() {
            @Override
            public void a(int scroll, boolean isDone) {
                if (scroll > 0) {
                    return;
                }
                float progress = Math.abs(scroll) / (float) ud89.ඒ(40.0F);
                swipeProgress = progress;
                if (!isDone) {
                    u11bd controller = u11bd.ᖛ();
                    controller.ኇ(progress);
                    controller.ᅌ();
                    return;
                }
                if (swipeProgress < 0.5f || !isDone) {
                    return;
                }

                openPlayActivity(buildPlayList(null), 16);
                // reset
                swipeProgress = 0;
                if (cardParams != null && cardParams.mListener != null) {
                    cardParams.mListener.onDPLSwipeEnter();
                }

                // The controller is set back to 0 one second after the play activity opens.
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        u11bd controller = u11bd.ᖛ();
                        controller.ኇ(0);
                        controller.ᅌ();
                    }
                }, 1000);
            }
        });

        recyclerView.addOnScrollListener(new com.bytedance.sdk.dp.host.core.view.rv.b() {
            @Override
            protected void a(int scrolled, boolean scrollEnd) {
                super.a(scrolled, scrollEnd);
                // While scrolling, progress is remains / ud89.ඒ(65), where remains is ud89.ᒑ minus
                // scrolled minus ud89.ඒ(20).
                float remains = ud89.ᒑ(getContext()) - scrolled - ud89.ඒ(20.0F);
                float progress;
                if (scrollEnd) {
                    // A release below 0.5 snaps straight back to the last entry.
                    if (swipeProgress < 0.5f) {
                        scrollToLastDelayed(0, 0);
                    }
                    progress = 0;
                } else {
                    progress = remains / ud89.ඒ(65.0F);
                    swipeProgress = progress;
                    u11bd controller = u11bd.ᖛ();
                    controller.ኇ(progress);
                    controller.ᅌ();
                }
                if (swipeProgress < 0.5f || !scrollEnd) {
                    return;
                }

                openPlayActivity(buildPlayList(null), 16);
                // reset
                swipeProgress = 0;
                if (cardParams != null && cardParams.mListener != null) {
                    cardParams.mListener.onDPLSwipeEnter();
                }
                // progress is always 0 on this path, because it runs only when scrollEnd is true,
                // so the controller is reset when the card scrolls back after 1000 ms.
                scrollToLastDelayed(1000, progress);
            }

            // Snaps to an item. With 10 entries at scroll end, a selectedPos of 7 jumps to the
            // footer at 9, and other positions animate selectedPos to the item offset. When not at
            // scroll end, a selectedPos of 7 or 8 jumps to the footer, and other positions animate
            // selectedPos + 1.
            @Override
            protected void ᅌ(boolean scrollEnd, int selectedPos) {
                super.ᅌ(scrollEnd, selectedPos);
                int itemCount = layoutManager.getItemCount();
                if (scrollEnd) {
                    if (selectedPos + 2 == itemCount - 1) {
                        layoutManager.scrollToPositionWithOffset(itemCount - 1,
                                ud89.ᒑ(InnerManager.getContext())
                                        - ud89.ඒ(20.0F));
                    } else {
                        animateScrollTo(selectedPos, (int) getResources().getDimension(R.dimen.ttdp_video_card_item_offset));
                    }
                } else {
                    if (selectedPos + 1 == itemCount - 1 || selectedPos + 1 == itemCount - 2) {
                        layoutManager.scrollToPositionWithOffset(itemCount - 1,
                                ud89.ᒑ(InnerManager.getContext())
                                        - ud89.ඒ(20.0F));
                    } else {
                        animateScrollTo(selectedPos + 1,
                                (int) getResources().getDimension(R.dimen.ttdp_video_card_item_offset));
                    }
                }
            }
        });

        // On a tap, a video opens a play list starting at that video with scene min(position - 1,
        // 15), so the first video at position 1 gives 0 and position 20 gives 15; a placeholder
        // opens with a null list.
        adapter.ᔟ(new a.u159b() {
            @Override
            public void ඒ(View view, Object data, com.bytedance.sdk.dp.proguard.ar.a holder, int position) {
                if (holder == null) {
                    return;
                }

                if (data instanceof VideoItem) {
                    VideoItem video = (VideoItem) data;
                    openPlayActivity(buildPlayList(video), Math.min(position - 1, 15));
                    // currentIndex is recorded after the activity launch, and the host listener
                    // then gets the video's group_id.
                    currentIndex = items.indexOf(video);
                    if (cardParams != null && cardParams.mListener != null) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("group_id", video.getGroupId());
                        cardParams.mListener.onDPItemClick(map);
                    }
                } else if (data instanceof PlaceholderItem) {
                    // 占位 item
                    openPlayActivity(null, Math.min(position - 1, 15));
                }

            }

            // Long presses are not consumed.
            @Override
            public boolean ᒑ(View view, Object data, com.bytedance.sdk.dp.proguard.ar.a holder, int position) {
                return false;
            }
        });

        // Title taps open from the last video, as a completed pull does.
        titleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPlayActivity(buildPlayList(null), 16);
            }
        });
        dislikeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing happens without an activity and a dislike listener; choosing dislike
                // passes the localized dislike text to that listener.
                if (cardParams == null || cardParams.mActivity == null || cardParams.mDislikeListener == null) {
                    return;
                }
                com.bytedance.sdk.dp.host.core.view.dislike.u159b.ᒑ().ᅌ(cardParams.mActivity, view,
                        new DPDislikeRelativeLayout.ud92() {
                            @Override
                            public void call() {
                                cardParams.mDislikeListener.onSelected(getResources()
                                        .getString(R.string.ttdp_dislike_index_dislike_text));
                            }
                        });
            }
        });
    }

    /**
     * Empty or null items leave the adapter untouched, with no header or footer. Otherwise
     * adapter.ඉ runs first, then the header and footer are added to the caller's list, and the
     * whole list goes to adapter.ᘈ.
     */
    private void addHeaderFooter() {
        if (items == null || items.isEmpty()) {
            return;
        }
        adapter.ඉ();
        items.add(0, new HeaderItem());
        items.add(new FooterItem());
        adapter.ᘈ(items);
    }

    /**
     * Each attach registers the listener and observer again and reports onDPClientShow, so the
     * show callback fires every time the view is attached.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        LG.d("onAttachedToWindow");
        EventBus.getInstance().register(eventListener);
        if (cardParams != null && cardParams.mListener != null) {
            cardParams.mListener.onDPClientShow(null);
        }
        if (adapter != null) {
            adapter.registerAdapterDataObserver(dataObserver);
        }
    }

    /**
     * Undoes the two registrations made in onAttachedToWindow.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LG.d("onDetachedFromWindow");
        EventBus.getInstance().unregister(eventListener);
        if (adapter != null) {
            adapter.unregisterAdapterDataObserver(dataObserver);
        }
    }

    /**
     * Host controls for auto-scroll; both this and resumeAutoScroll do nothing when no scroll
     * listener was given at creation.
     */
    public void pauseAutoScroll() {
        if (scrollHelper != null) {
            scrollHelper.pause();
        }
    }

    public void resumeAutoScroll() {
        if (scrollHelper != null) {
            scrollHelper.resume();
        }
    }

}
