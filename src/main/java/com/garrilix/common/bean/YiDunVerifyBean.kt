package com.garrilix.common.bean

/** The server's check of a captcha token. */
class YiDunVerifyBean(var isResult: Boolean = false)
