package com.garrilix.common.widget

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/** The walk lists' layout manager. */
class XLinearLayoutManager(context: Context) : LinearLayoutManager(context)
