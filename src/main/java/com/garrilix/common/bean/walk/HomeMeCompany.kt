package com.garrilix.common.bean.walk

/** The company line at the foot of the Me tab. */
class HomeMeCompany(var title: String = "")
