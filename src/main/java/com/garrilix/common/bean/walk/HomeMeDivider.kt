package com.garrilix.common.bean.walk

/** A divider row of the walk lists. */
class HomeMeDivider
