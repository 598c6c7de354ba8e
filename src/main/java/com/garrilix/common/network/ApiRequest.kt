package com.garrilix.common.network

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModel
import com.garrilix.common.model.walk.ToolMainOilPriceModel
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.concurrent.Executors
import unnamed.ResultCallback
import unnamed.ResultCallback2

/**
 * The app's requests to its backend. Each call is a form POST to the base address plus the
 * endpoint's path, answered with {"code", "msg", "result"}; result is parsed with Gson into the
 * caller's type. Callbacks run on the main thread; a failed call (no answer, HTTP error, code other
 * than SUCCESS_CODE) reaches only the error path.
 */
class ApiRequest private constructor(owner: ViewModel) {

    companion object {
        /** System property holding the backend's base address, ending in "/". */
        const val BASE_URL_PROPERTY = "backend.url"
        const val DEFAULT_BASE_URL = "http://localhost:8080/"
        const val SUCCESS_CODE = 200

        private val gson = Gson()
        private val executor = Executors.newCachedThreadPool { Thread(it, "api").apply { isDaemon = true } }
        private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

        @JvmStatic
        fun request(vm: ViewModel) = ApiRequest(vm)

        @JvmStatic
        fun create(vm: ViewModel) = request(vm)

        @JvmStatic
        fun baseUrl(): String = System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL)

        /**
         * Sends params to path and delivers the parsed result (of the given type) on the main
         * thread. Models of every area call their endpoints through this.
         */
        @JvmStatic
        fun <T> call(path: String, params: Map<String, Any?>, type: Type, callback: ResultCallback<T>) {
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
                    val body = params.entries.joinToString("&") {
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
                val failedCode = code
                mainHandler.post { callback.onFailure(message, failedCode) }
            }
        }
    }

    private inline fun <reified T> send(path: String, params: Map<String, Any?>, callback: ResultCallback2<T?>) =
        call(path, params, object : TypeToken<T>() {}.type, object : ResultCallback<T> {
            override fun onSuccess(t: T, code: Int) = callback.onResult(t)

            override fun onFailure(msg: String, code: Int) {}
        })

    fun oilPrice(callback: ResultCallback2<ToolMainOilPriceModel.Result?>) = send("tools/oilPrice", emptyMap(), callback)
}
