/*
 * Tracks the selected index and decides which neighbours count as preload targets. Offsets set
 * through setIndices are published one at a time to preloadingIndex, and the timing of selections
 * chooses the preload delay.
 */
package com.garrilix.dlgj.player

import androidx.lifecycle.MutableLiveData
import kotlin.math.abs

class PreloadController(
    var isEnabled: Boolean = false,
    var preloadingIndex: MutableLiveData<Int> = MutableLiveData(0),
    var onSelectChange: MutableLiveData<Int> = MutableLiveData(0)
) {
    private var lastChangeTime = 0L
    private var lastSwitchTime = 0L
    var currentIndex = 0
        private set
    private var preloadStep = 0
    private val fastThreshold = 400L  // 快速切换判定阈值（毫秒）
    var delay = 800L //延迟，默认800ms，快速切换时为1500ms
        private set
    private var indices = arrayOf(1)
    var firstOffset = 0

    //是否快速切换
    var fastSwitch = false

    fun setIndices(offsets: Array<Int>) {
        indices = offsets
        // This is read before sorting, so it is the first offset as passed, not the smallest.
        firstOffset = offsets.firstOrNull() ?: 0
        indices.sort()
    }

    fun isPreloadTarget(index: Int): Boolean {
        return (index == currentIndex) || (index - currentIndex in indices)
    }

    fun onIndexSelected(index: Int) {
        lastChangeTime = lastSwitchTime
        lastSwitchTime = System.currentTimeMillis()
        //判断是否快速切换，参考当前索引与上一个索引的差值
        fastSwitch =
            ((lastSwitchTime - lastChangeTime) / (1 + abs(currentIndex - index))) <= fastThreshold
        delay = if (fastSwitch) 1500L else 800L
        currentIndex = index
    }

    fun preloadNext() {
        // 按预先设定的差值依次预加载
        indices.getOrNull(preloadStep++)?.let { preloadingIndex.value = it }
    }

    fun restartPreload() {
        preloadStep = 0
        preloadNext()
    }

}
