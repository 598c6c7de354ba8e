package unnamed

import android.content.Context
import android.content.SharedPreferences
import com.garrilix.common.app.AppConfig

/**
 * The app's key-value store (SharedPreferences).
 */
object SpHelper {
    private val prefs: SharedPreferences
        get() = AppConfig.mApp.getSharedPreferences("sp_helper", Context.MODE_PRIVATE)

    @JvmStatic
    @JvmOverloads
    fun getString(key: String, default: String = ""): String = prefs.getString(key, default) ?: default

    @JvmStatic
    fun putString(key: String, value: String?) = prefs.edit().putString(key, value).apply()

    @JvmStatic
    fun getInt(key: String, default: Int = 0): Int = prefs.getInt(key, default)

    @JvmStatic
    fun putInt(key: String, value: Int) = prefs.edit().putInt(key, value).apply()

    @JvmStatic
    fun getLong(key: String, default: Long = 0L): Long = prefs.getLong(key, default)

    @JvmStatic
    fun putLong(key: String, value: Long) = prefs.edit().putLong(key, value).apply()

    @JvmStatic
    fun getBoolean(key: String, default: Boolean = false): Boolean = prefs.getBoolean(key, default)

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    /** Stored as its decimal text, so getString reads it back. */
    @JvmStatic
    fun putDouble(key: String, value: Double) = putString(key, value.toString())

    /** Stores [value] under the type its getter reads; null removes the key. */
    @JvmStatic
    fun put(key: String, value: Any?) {
        when (value) {
            null -> prefs.edit().remove(key).apply()
            is Boolean -> putBoolean(key, value)
            is Int -> putInt(key, value)
            is Long -> putLong(key, value)
            is Double -> putDouble(key, value)
            else -> putString(key, value.toString())
        }
    }

    /** The favourite flag of a battery sound, stored per mp3 url. */
    @JvmStatic
    fun getFavoriteBatteryVoice(url: String): Boolean = getBoolean(url)

    @JvmStatic
    fun saveFavoriteBatteryVoice(url: String, favorite: Boolean) = putBoolean(url, favorite)
}
