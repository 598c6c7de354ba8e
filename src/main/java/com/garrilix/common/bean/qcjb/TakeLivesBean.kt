package com.garrilix.common.bean.qcjb

/** Energy after taking the free energy. */
class TakeLivesBean {
    data class Result(var lives: Int? = null)
}
