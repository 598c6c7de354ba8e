package com.garrilix.common.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The TuiA ad slot of the walk header. The TuiA ad service is not rebuilt: no ad is loaded. */
class TuiAAdView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    fun loadAd(adId: String, type: Int) {}
}
