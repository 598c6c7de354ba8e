// Stand-in for the Pangle content SDK's horizontal list (com.bytedance.sdk.dp): a plain RecyclerView.
package com.bytedance.sdk.dp.host.core.view.rv;

import android.content.Context;
import android.util.AttributeSet;
import androidx.recyclerview.widget.RecyclerView;

public class DPHorizontalRecyclerView extends RecyclerView {
    public DPHorizontalRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
