// Stand-in for the Pangle content SDK's dislike menu (com.bytedance.sdk.dp): a popup under the
// anchor; choosing its entry calls back and closes it.
package com.bytedance.sdk.dp.host.core.view.dislike;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public final class u159b {
    private static final u159b INSTANCE = new u159b();

    public static u159b ᒑ() {
        return INSTANCE;
    }

    public void ᅌ(Activity activity, View anchor, DPDislikeRelativeLayout.ud92 callback) {
        PopupWindow[] popup = new PopupWindow[1];
        DPDislikeRelativeLayout menu = new DPDislikeRelativeLayout(activity, () -> {
            popup[0].dismiss();
            callback.call();
        });
        popup[0] = new PopupWindow(menu, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup[0].showAsDropDown(anchor);
    }
}
