package com.garrilix.common.bean.walk

/** A WeChat authorization's code; position names the page that asked for it. */
class BindWXEvent(val code: String?, val position: String?)
