/*
 * Turns a JSON array of list rows into typed beans. One shared Gson decodes each row into the
 * class mapped to its "type" string. Callers such as NewHomeStepModel get a mutable list in the
 * array's order. A null array gives an empty list. A row that is not a JSON object makes
 * asJsonObject throw.
 */
package com.garrilix.walk.home.model

import com.garrilix.common.bean.walk.ATMTaskInfo
import com.garrilix.common.bean.walk.HomeBannerInfo
import com.garrilix.common.bean.walk.HomeImageAdTask
import com.garrilix.common.bean.walk.HomeImageTask
import com.garrilix.common.bean.walk.HomeMeCompany
import com.garrilix.common.bean.walk.HomeMeDivider
import com.garrilix.common.bean.walk.HomeMeFeatures
import com.garrilix.common.bean.walk.HomeMeUserInfo
import com.garrilix.common.bean.walk.HomeTask
import com.garrilix.common.bean.walk.HomeTaskCategoryTitle
import com.garrilix.common.bean.walk.NewHomeMainUserInfo
import com.garrilix.common.bean.walk.VideoTaskInfo
import com.google.gson.Gson
import com.google.gson.JsonArray

/** The walk lists' rows: each row names its kind in "type", which picks its bean. */
object HomeItems {
    /**
     * A single Gson instance is reused for every row of every parse.
     */
    private val gson = Gson()
    /**
     * Keys must match the server's "type" values exactly. A row with no "type", or a type missing
     * here, is dropped. For example, [{"type":"task"},{"type":"x"}] parses to one HomeTask
     * ListBean.
     */
    private val kinds: Map<String, Class<*>> = mapOf(
        "header" to NewHomeMainUserInfo::class.java,
        "title" to HomeTaskCategoryTitle::class.java,
        "video" to VideoTaskInfo::class.java,
        "task" to HomeTask.DataBean.ListBean::class.java,
        "atm" to ATMTaskInfo::class.java,
        "divider" to HomeMeDivider::class.java,
        "image" to HomeImageTask::class.java,
        "user" to HomeMeUserInfo::class.java,
        "banner" to HomeBannerInfo::class.java,
        "feature" to HomeMeFeatures.DataBean.ListBean::class.java,
        "company" to HomeMeCompany::class.java,
        "image_ad" to HomeImageAdTask::class.java
    )

    /** The rows as beans, in order; rows of an unknown kind are left out. */
    @JvmStatic
    fun parse(rows: JsonArray?): MutableList<Any> =
        rows?.mapNotNull { row -> kinds[row.asJsonObject["type"]?.asString]?.let { gson.fromJson(row, it) } }
            ?.toMutableList() ?: mutableListOf()
}
