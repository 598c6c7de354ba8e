// Stand-in for the Pangle content SDK's dislike menu view (com.bytedance.sdk.dp): one "不感兴趣" entry.
package com.bytedance.sdk.dp.host.core.view.dislike;

import android.content.Context;
import android.graphics.Color;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.bytedance.sdk.dp.dpsdk_live.R;

public class DPDislikeRelativeLayout extends RelativeLayout {
    public interface ud92 {
        void call();
    }

    public DPDislikeRelativeLayout(Context context, ud92 callback) {
        super(context);
        TextView entry = new TextView(context);
        entry.setText(R.string.ttdp_dislike_index_dislike_text);
        entry.setTextColor(Color.BLACK);
        entry.setBackgroundColor(Color.WHITE);
        entry.setPadding(32, 24, 32, 24);
        entry.setOnClickListener(v -> callback.call());
        addView(entry);
    }
}
