package com.garrilix.common.bean.qcjb

/** The ranking by levels passed, and the user's own place. */
class RankBean {
    data class Result(var rank_list: List<Item>? = null, var my_rank: Int? = null, var my_num: Int? = null) {
        data class Item(var rank: Int? = null, var nickname: String? = null, var num: Int? = null)
    }
}
