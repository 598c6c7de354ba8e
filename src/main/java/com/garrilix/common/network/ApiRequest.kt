package com.garrilix.common.network

import android.os.Handler
import android.os.Looper
import com.garrilix.common.bean.UpdateInfoBean
import com.garrilix.common.bean.walk.BatteryChargingVoiceBean
import com.garrilix.common.model.callshow.VideoTypeBean
import com.garrilix.common.model.callshow.VideoTypeListBean
import com.garrilix.common.model.walk.CalenderResultBean
import com.garrilix.common.model.walk.ToolBirthdayPasswordModel
import com.garrilix.common.model.walk.ToolDreamInterpretationModel
import com.garrilix.common.model.walk.ToolDreamResultModel
import com.garrilix.common.model.walk.ToolLoanCalcModel
import com.garrilix.common.model.walk.ToolMainConstellationModel
import com.garrilix.common.model.walk.ToolMainOilPriceModel
import com.garrilix.common.model.walk.ToolWalkUserModel
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.Objects
import java.util.concurrent.Executors
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.ResultCallback
import unnamed.UserManager

/**
 * The app's requests to its backend. Each call is a form POST to the base address plus the
 * endpoint's path, carrying the user's id as "uid", answered with {"code", "msg", "result"};
 * result is parsed with Gson into the caller's type. Callbacks run on the main thread; a failed
 * call (no answer, HTTP error, code other than SUCCESS_CODE) reaches only the error path.
 */
class ApiRequest private constructor(owner: BaseViewModel) {

    companion object {
        /** System property holding the backend's base address, ending in "/". */
        const val BASE_URL_PROPERTY = "backend.url"
        const val DEFAULT_BASE_URL = "http://localhost:8080/"
        const val SUCCESS_CODE = 200

        private val gson = Gson()
        private val executor = Executors.newCachedThreadPool { Thread(it, "api").apply { isDaemon = true } }
        private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

        @JvmStatic
        fun create(vm: BaseViewModel) = ApiRequest(vm)

        @JvmStatic
        fun baseUrl(): String = System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL)

        /**
         * Sends params to path and delivers the parsed result (of the given type) on the main
         * thread. Models of every area call their endpoints through this.
         */
        @JvmStatic
        fun <T> call(path: String, params: Map<String, Any?>, type: Type, callback: ResultCallback<T>) {
            val form = mapOf("uid" to UserManager.getInstance().userId) + params
            executor.execute {
                var code = -1
                var message: String
                try {
                    val connection = URL(baseUrl() + path).openConnection() as HttpURLConnection
                    connection.connectTimeout = 10_000
                    connection.readTimeout = 15_000
                    connection.requestMethod = "POST"
                    connection.doOutput = true
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
                    val body = form.entries.joinToString("&") {
                        it.key + "=" + URLEncoder.encode(it.value?.toString() ?: "", "UTF-8")
                    }
                    connection.outputStream.use { it.write(body.toByteArray()) }
                    code = connection.responseCode
                    if (code == HttpURLConnection.HTTP_OK) {
                        val json = JsonParser.parseString(connection.inputStream.reader().use { it.readText() }).asJsonObject
                        code = json.get("code")?.asInt ?: -1
                        message = json.get("msg")?.takeIf { it.isJsonPrimitive }?.asString ?: ""
                        if (code == SUCCESS_CODE) {
                            val result = json.get("result")
                            val value: T? = if (result == null || result.isJsonNull) null else gson.fromJson(result, type)
                            @Suppress("UNCHECKED_CAST")
                            mainHandler.post { callback.onSuccess(value as T, code) }
                            return@execute
                        }
                    } else {
                        message = "HTTP $code"
                    }
                    connection.disconnect()
                } catch (e: Exception) {
                    message = e.toString()
                }
                mainHandler.post { callback.onFailure(message, code) }
            }
        }
    }

    private inline fun <reified T> send(path: String, params: Map<String, Any?>, callback: ResultCallback<T?>) =
        call(path, params, object : TypeToken<T>() {}.type, callback)

    fun mainConstellation(callback: ResultCallback<ToolMainConstellationModel.Result?>) =
        send("tools/mainConstellation", emptyMap(), callback)

    fun oilPrice(callback: ResultCallback<ToolMainOilPriceModel.Result?>) = send("tools/oilPrice", emptyMap(), callback)

    /** money in 万 yuan, year in years, active the yearly rate in percent. */
    fun providentFundLoan(money: String, year: String, active: String, callback: ResultCallback<ToolLoanCalcModel.Result?>) =
        send("tools/providentFundLoan", mapOf("money" to money, "year" to year, "active" to active), callback)

    /** date as "Y-M-D". */
    fun birthdayPassword(date: String, callback: ResultCallback<ToolBirthdayPasswordModel.Result?>) =
        send("tools/birthdayPassword", mapOf("date" to date), callback)

    fun dreamInterpretation(callback: ResultCallback<ToolDreamInterpretationModel.Result?>) =
        send("tools/dreamInterpretation", emptyMap(), callback)

    /** cid: category ("" for all); page counts from 1. */
    fun dreamResult(word: String, cid: String, page: String, callback: ResultCallback<ToolDreamResultModel.Result?>) =
        send("tools/dreamResult", mapOf("word" to word, "cid" to cid, "page" to page), callback)

    fun batteryVoice(callback: ResultCallback<BatteryChargingVoiceBean.Result?>) = send("tools/batteryVoice", emptyMap(), callback)

    /** Clears the user's state on the server; the result is always null. */
    fun clearUser(callback: ResultCallback<Objects?>) = send("tools/clearUser", emptyMap(), callback)

    fun toolSetting(callback: ResultCallback<ToolWalkUserModel.Result?>) = send("tools/toolSetting", emptyMap(), callback)

    fun newVersion(version: String, callback: ResultCallback<UpdateInfoBean?>) =
        send("tools/newVersion", mapOf("version" to version), callback)

    /** px: first category index, ps: how many. */
    fun videoType(px: String, ps: String, callback: ResultCallback<VideoTypeBean.Result?>) =
        send("tools/videoType", mapOf("px" to px, "ps" to ps), callback)

    /** id: category targetid; page counts from 0; ps: page size. */
    fun videoList(id: String, page: String, ps: String, callback: ResultCallback<VideoTypeListBean.Result?>) =
        send("tools/videoList", mapOf("id" to id, "page" to page, "ps" to ps), callback)

    /** date as "Y-M": every day of that month. */
    fun calendar(date: String, callback: ResultCallback<CalenderResultBean.Result?>) =
        send("tools/calendar", mapOf("date" to date), callback)
}
