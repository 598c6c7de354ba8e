package com.garrilix.common.bean.walk

/** The hundred-yuan cash red packets were loaded. */
class BaiYuanTKEvent(val bean: BaiYuanListBean)
