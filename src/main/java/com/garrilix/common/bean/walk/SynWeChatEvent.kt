package com.garrilix.common.bean.walk

/** The WeChat account was synced: the Me tab refreshes when shown. */
class SynWeChatEvent(val isSynWeChat: Boolean)
