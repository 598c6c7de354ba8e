package com.garrilix.common.bean.tx

/** The WeChat account bound to the user. */
class WechatBean(var nickname: String = "", var openid: String = "")
