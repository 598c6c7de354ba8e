package com.garrilix.common.bean

/**
 * Gold granted by a request: gold the amount, user_gold the user's new total, msg the server's
 * word. type tags which request granted it (set by the app).
 */
class GoldBean(var gold: Int = 0, var user_gold: Int = 0, var msg: String = "") {
    var type: Int = 0
}
