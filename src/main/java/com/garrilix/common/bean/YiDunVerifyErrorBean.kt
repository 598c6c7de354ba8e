package com.garrilix.common.bean

/** Why a captcha check failed. */
class YiDunVerifyErrorBean(var msg: String = "")
