// Stand-in for the TuiA ad SDK's banner view (wrapped under the app's widget package), which is not
// rebuilt: it takes its place in the layout and loads no ad.
package com.garrilix.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TuiAAdView extends FrameLayout {
    public TuiAAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** slotId: the ad unit; type: the ad's style. */
    public void loadAd(String slotId, int type) {
    }
}
