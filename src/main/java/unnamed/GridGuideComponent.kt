package unnamed

import com.binioter.guideview.Component

/** The wrong-cell guide's hint below the cell. */
class GridGuideComponent : ProgressGuideComponent("填错了，点击格子可以取回文字", Component.ANCHOR_BOTTOM)
