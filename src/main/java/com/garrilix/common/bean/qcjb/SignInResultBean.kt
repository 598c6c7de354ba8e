package com.garrilix.common.bean.qcjb

/** A sign-in's reward in yuan. */
class SignInResultBean {
    data class Result(var red: String? = null)
}
