// Stand-in for the Pangle content SDK's video card parameters (com.bytedance.sdk.dp): what the host
// app sets for one horizontal video card, and its listeners.
package com.bytedance.sdk.dp;

import android.app.Activity;
import java.util.Map;

public class DPWidgetVideoCardParams {
    public String mScene = "";
    public String mVideoCardInnerAdCodeId;
    public String mVideoCardInnerNativeAdCodeId;
    public CardListener mListener;
    public AdListener mAdListener;
    public float mReportTopPadding;
    public boolean mDisableLuckView;
    public int mComponentPosition;
    public boolean mIsHideTitle;
    /** dp; 0 keeps the layout's height. */
    public int mCardHeight;
    public Activity mActivity;
    public DislikeListener mDislikeListener;

    public interface CardListener {
        void onDPLSwipeEnter();

        void onDPItemClick(Map<String, Object> params);

        void onDPClientShow(Map<String, Object> params);
    }

    /** Events of the ads played between the videos; this app shows none. */
    public interface AdListener {
    }

    public interface DislikeListener {
        void onSelected(String reason);
    }
}
