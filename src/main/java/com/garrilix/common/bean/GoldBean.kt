package com.garrilix.common.bean

/**
 * Gold granted by the server: gold just added and the user's total (user_gold). type tags which
 * home request it answers (0 cash, 1 task gold, 2 ecpm or device binding); msg is a failure's text.
 */
class GoldBean {
    var gold = 0
    var user_gold = 0
    var type = 0
    var msg: String? = null
}
