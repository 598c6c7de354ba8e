package com.garrilix.common.bean.walk

/** The Me tab's banner. */
class HomeBannerInfo(var img: String = "")
