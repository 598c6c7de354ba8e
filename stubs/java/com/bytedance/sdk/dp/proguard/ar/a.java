// Stand-in for the Pangle content SDK's list view holder (com.bytedance.sdk.dp).
package com.bytedance.sdk.dp.proguard.ar;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

public class a extends RecyclerView.ViewHolder {
    public a(View itemView) {
        super(itemView);
    }
}
