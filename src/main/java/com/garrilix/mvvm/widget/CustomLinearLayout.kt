package com.garrilix.mvvm.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** The LinearLayout that roots the web pages' layouts. */
class CustomLinearLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs)
