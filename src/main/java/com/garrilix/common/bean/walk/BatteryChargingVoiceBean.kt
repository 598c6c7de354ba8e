/*
 * Gson-parsed response model: a code and msg wrap a result whose list holds entries with image,
 * button text, mp3 URL, time, title, counters and flags. Every level is Serializable, so one
 * object carries the whole tree.
 */
package com.garrilix.common.bean.walk

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor and Gson keeps these
 * defaults for fields missing from the JSON.
 */
data class BatteryChargingVoiceBean(
        @SerializedName("code")
        var code: Int = 0,
        @SerializedName("msg")
        var msg: String = "",
        @SerializedName("result")
        var result: Result = Result()
) : Serializable {
    data class Result(
            @SerializedName("list")
            var list: List<MyList> = listOf()
    ) : Serializable {
        data class MyList(
                @SerializedName("bg_img")
                var bgImg: String = "",
                @SerializedName("btn_text")
                var btnText: String = "",
                @SerializedName("mp3_url")
                var mp3Url: String = "",
                @SerializedName("time")
                var time: String = "",
                @SerializedName("title")
                var title: String = "",
                @SerializedName("num")
                var num: String = "",
                @SerializedName("num1")
                var num1: Int = 0,
                @SerializedName("is_play")
                var isPlay: Boolean = false,
                @SerializedName("is_top")
                var isTop: Boolean = false,
                var isUse: Boolean = false,
                var isFavorite: Boolean = false,
        ) : Serializable
    }
}
