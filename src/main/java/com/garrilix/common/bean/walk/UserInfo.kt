package com.garrilix.common.bean.walk

/** The user's withdraw account: verified phone, bound Alipay account and balance in yuan. */
class UserInfo(var phone: String = "", var alipay_account: String = "", var money: String = "")
