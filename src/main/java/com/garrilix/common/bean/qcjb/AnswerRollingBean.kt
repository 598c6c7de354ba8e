package com.garrilix.common.bean.qcjb

/** The rolling broadcast: who withdrew how much. */
class AnswerRollingBean {
    data class Result(var broadcastList: List<Item>? = null) {
        data class Item(var nickname: String? = null, var money: String? = null)
    }
}
