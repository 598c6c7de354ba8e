package com.garrilix.walk.home.model

import unnamed.HomeDataView

/** Reports a shown ad's ecpm. */
class EcpmModel(private val view: HomeDataView) {
    fun report(ecpm: String) = goldRequest("walk/ecpm", mapOf("ecpm" to ecpm), view)
}
