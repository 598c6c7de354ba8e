package com.garrilix.walk.home.model

import unnamed.HomeDataView

/** Claims the step gold (the header's step red packet). */
class CashModel(private val view: HomeDataView) {
    fun requestFlow() = goldRequest("walk/stepGold", emptyMap(), view)
}
