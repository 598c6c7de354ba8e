package com.garrilix.walk.guide

import android.view.View

/** The single-task guide's hint: type 0 the idiom task (index idioms to pass), 1 the video task. */
class GuideTaskComponent(target: View?, type: Int, index: Int) :
    GuideHint(if (type == 1) "看视频领金币" else "闯过${index}个成语领金币")
