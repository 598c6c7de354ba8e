/*
 * Models the JSON response of an almanac request so that Gson can build it. An envelope with a
 * status code and a message wraps a Result. The Result holds a list of per-day almanac entries, a
 * list of holiday entries and two jie_suo_ad strings. Each @field:SerializedName puts the
 * annotation on the backing field, where Gson reads it, to bind a JSON key to a property. Every
 * class gives each parameter a default, so Kotlin also emits a no-argument constructor, and keys
 * missing from the JSON keep these defaults.
 */
package com.garrilix.common.model.walk

import com.google.gson.annotations.SerializedName

/**
 * Top level of the JSON: code and msg sit beside result, which carries the payload. Because result
 * is nullable, an explicit JSON null there reaches callers as null rather than an empty Result.
 */
data class CalenderResultBean(
    @field:SerializedName("code")
    var code: Int = 0,

    @field:SerializedName("msg")
    var msg: String = "",

    @field:SerializedName("result")
    var result: Result? = Result()
) {
    /**
     * beanList is read from the JSON key rili_list and holidayList from jia_qi. Each list is empty
     * when its key is absent and null when the JSON sends null. The HolidayBean entries map the
     * generic keys text1 to text6 onto named properties, in that order.
     */
    data class Result(
        //黄历信息
        @field:SerializedName("rili_list")
        var beanList: List<CalenderBean>? = emptyList(),

        //节假日信息
        @field:SerializedName("jia_qi")
        var holidayList: List<HolidayBean>? = emptyList(),

        @field:SerializedName("jie_suo_ad_type")
        var jie_suo_ad_type: String? = "",

        @field:SerializedName("jie_suo_ad_rate")
        var jie_suo_ad_rate: String? = ""
    ) {

        /**
         * One day of the almanac. Every value except weekday arrives as a String, so counts such
         * as stDays and nextstDays stay as text here. weekday has no SerializedName, so Gson
         * matches it by its field name weekday and leaves it at 0 when that key is absent.
         */
        data class CalenderBean(
            /**
             *基本信息
             */
            @field:SerializedName("date")
            var date: String? = "", //阳历（公历日期）
            var weekday:Int = 0, //星期
            @field:SerializedName("dayType")
            var workDay: String? = "", //日班类型（工作|休息）
            @field:SerializedName("lunar")
            var lunar: String? = "", //阴历（农历日期）
            @field:SerializedName("lunarYear")
            var lunarYear: String? = "", //农历年份
            @field:SerializedName("ganzhiYear")
            var ganzhiYear: String? = "", //年干支
            @field:SerializedName("ganzhiMonth")
            var ganzhiMonth: String? = "", //月干支
            @field:SerializedName("ganzhiDay")
            var ganzhiDay: String? = "", //日干支

            /**
             * 节日信息
             */
            @field:SerializedName("festival")
            var festival: List<String>? = emptyList(), //节日信息

            /**
             * 宜忌
             */
            @field:SerializedName("fitting")
            var fitting: String? = "", //宜

            @field:SerializedName("taboo")
            var taboo: String? = "", //忌

            /**
             * 节气信息
             */
            @field:SerializedName("solarTerm")
            var solarTerm: String? = "", //节气

            @field:SerializedName("stDays")
            var stDays: String? = "", //节气到哪天了t天

            @field:SerializedName("nextSt")
            var nextSt: String? = "", //下一个 节气

            @field:SerializedName("nextstDays")
            var nextstDays: String? = "", //下一节气还有几天

            /**
             * 其它信息
             */
            @field:SerializedName("moreDetail")
            var moreDetail: MoreDetail? = MoreDetail()

        ) {

            /**
             * Further almanac details for the day, nested under the moreDetail key. Each value is
             * an optional string that defaults to empty.
             */
            data class MoreDetail(

                @field:SerializedName("zodiac")
                var zodiac: String? = "", //生肖

                @field:SerializedName("constellation")
                var constellation: String? = "", //星座

                @field:SerializedName("pzTaboo")
                var pzTaboo: String? = "", //彭祖百忌

                @field:SerializedName("foetus")
                var foetus: String? = "", //胎神占方

                @field:SerializedName("elementYear")
                var elementYear: String? = "", //年五行

                @field:SerializedName("elementMonth")
                var elementMonth: String? = "", //月五行

                @field:SerializedName("star")
                var star: String? = "", //星宿

                @field:SerializedName("elementDay")
                var elementDay: String? = "", //日五行

                @field:SerializedName("chong")
                var chong: String? = "", //冲

                @field:SerializedName("sha")
                var sha: String? = "", //煞

                @field:SerializedName("obsidian")
                var obsidian: String? = "", //黑曜

                @field:SerializedName("twelveGods")
                var twelveGods: String? = "" //	十二神

            )
        }

        /**
         * 节假日信息
         */
        data class HolidayBean(
            @field:SerializedName("text1")
            var startDate: String? = "",  //	假期起始日期

            @field:SerializedName("text2")
            var weekDay: String? = "",    //	假期起始日期的星期值

            @field:SerializedName("text3")
            var holidayName: String? = "",    //	假期名称

            @field:SerializedName("text4")
            var holidayRange: String? = "",    //	假期涉及日期继续

            @field:SerializedName("text5")
            var holidayDetail: String? = "",    //	假期详细描述

            @field:SerializedName("text6")
            var holidayLength: String? = "" //		假期长度
        )
    }
}
