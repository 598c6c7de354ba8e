/*
 * Event holding one read-only position integer, fixed at construction time.
 */
package com.garrilix.common.bean.walk

class GuideTouchEvent(val position:Int)
