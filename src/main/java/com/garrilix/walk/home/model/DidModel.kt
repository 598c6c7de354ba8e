package com.garrilix.walk.home.model

import unnamed.HomeDataView

/** Binds the device id to the user. */
class DidModel(private val view: HomeDataView) {
    fun bind(uid: String, did: String) = goldRequest("walk/did", mapOf("uid" to uid, "did" to did), view)
}
