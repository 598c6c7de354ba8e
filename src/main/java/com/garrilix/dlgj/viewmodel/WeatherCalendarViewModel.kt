/*
 * Loads calendar data by month and serves it from a cache in the companion object, which all
 * instances share. loadMonth builds a year-month key and passes it to loadCalendar, which
 * publishes a cached month at once or else calls requestCalendarData. A successful request stores
 * the month in the cache, increments cacheCount, fills in each day's weekday and publishes the
 * month. findBeanForDate reads only the cache and never starts a request.
 */
package com.garrilix.dlgj.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.model.walk.CalenderResultBean
import com.garrilix.common.network.ApiRequest
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Calendar
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.ApiCallback
import unnamed.isSameDay

/**
 * 日历
 */
class WeatherCalendarViewModel : BaseViewModel() {

    companion object {
        /**
         * LinkedHashMap keeps insertion order, so the first key is the month inserted earliest.
         */
        val cache: MutableMap<String, CalenderResultBean.Result> = LinkedHashMap()
        /**
         * Counts successful fetches, not the cache size, so it keeps rising after eviction holds
         * the cache at 20.
         */
        val cacheCount: MutableLiveData<Int> = MutableLiveData(0)

        // keeps at most 20 months, dropping the first key when full
        fun putMonth(key: String, data: CalenderResultBean.Result) {
            if (cache.size >= 20) {
                val first = cache.keys.first()
                cache.remove(first)
            }
            cache[key] = data
        }
    }

    /**
     * 当前是否在请求日历数据
     */
    var requesting = false

    val isNotToday = MutableLiveData(true)

    val calendarData: MutableLiveData<CalenderResultBean.Result> = MutableLiveData()

    var monthLoaded: Boolean? = false

    fun findBeanForDate(calendar: Calendar): CalenderResultBean.Result.CalenderBean? {
        // Calendar.MONTH counts from 0, so March gives a key ending in "-3", with no zero padding.
        // The key must match the format callers pass to loadCalendar.
        val key = "${calendar.get(Calendar.YEAR)}-${calendar.get(Calendar.MONTH) + 1}"
        val result = cache[key]
        if (result != null) {
            val tempCal = Calendar.getInstance()
            val sdf = SimpleDateFormat("yyyy-MM-dd")
            return result.beanList?.firstOrNull {
                // An entry whose date is null or cannot be parsed is skipped, not matched.
                tempCal.time = sdf.parse(it.date ?: "", ParsePosition(0)) ?: return@firstOrNull false
                tempCal.isSameDay(calendar)
            }
        }
        return null
    }

    fun loadMonth(calendar: Calendar) {
        val key = "${calendar.get(Calendar.YEAR)}-${calendar.get(Calendar.MONTH) + 1}"
        loadCalendar(key)
    }

    fun loadCalendar(date: String) {
        val result = cache[date]
        if (result != null) {
            // A cache hit sets monthLoaded and publishes the month at once, with no request.
            monthLoaded = true
            calendarData.value = result
        } else {
            requestCalendarData(date)
        }
    }

    fun requestCalendarData(date: String) {
        // A request for a different month made while one is pending is ignored, not queued.
        if (requesting) {
            return
        }
        requesting = true
        ApiRequest.create(this).calendar(date, ApiCallback({
            // Set before the null check, so a null response also marks the month as loaded.
            monthLoaded = true
            requesting = false
            //成功
            try {
                if (it != null) {
                    putMonth(date, it)
                    cacheCount.value = (cacheCount.value ?: 0) + 1
                    val sdf = SimpleDateFormat("yyyy-MM-dd")
                    val calendar = Calendar.getInstance()
                    it.beanList?.forEach { bean ->
                        calendar.timeInMillis = sdf.parse(bean.date ?: "", ParsePosition(0))?.time ?: 0
                        // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, so weekday is stored
                        // as 0 for Sunday through 6 for Saturday.
                        bean.weekday = calendar.get(Calendar.DAY_OF_WEEK) - 1
                    }
                    calendarData.value = it

                }
            } catch (e: Throwable) {
                // Errors during processing are logged only, so calendarData keeps its previous
                // value.
                e.printStackTrace()
            }
        }, {
            // Clearing the flag on error lets a later call retry. monthLoaded is left unchanged.
            requesting = false
        }))
    }
}
