package com.garrilix.common.bean.walk

/** A section title row of the walk lists. */
class HomeTaskCategoryTitle(var title: String = "")
