/*
 * isReminderOn reports whether any calendar event carries the reminder title. setReminder deletes
 * every such event and then, when asked, inserts a fresh event in the first calendar listed, with
 * a zero-minute alert. All writes run on one shared single-thread executor, so repeated toggles
 * are applied in the order they were made. Callers learn the outcome only through the posted
 * event.
 */
package com.garrilix.walk.utils

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.provider.CalendarContract
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.garrilix.common.event.SignCalendarRemindEvent
import java.util.Calendar
import java.util.TimeZone
import java.util.concurrent.Executors
import org.greenrobot.eventbus.EventBus

/**
 * The daily sign-in reminder, an event repeating every day at 9:00 in the phone's first calendar.
 * setReminder writes or removes it off the main thread, then posts SignCalendarRemindEvent.
 */
class SignCalendarUtils {

    /**
     * True only when this permission is granted right now for the given context.
     */
    private fun granted(context: Context, permission: String) =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    fun isReminderOn(context: Context): Boolean {
        // Without read permission the answer is false, even if an event exists.
        if (!granted(context, Manifest.permission.READ_CALENDAR)) return false
        // Counts events whose title equals TITLE exactly. use closes the cursor after counting,
        // and a null cursor falls through to false.
        context.contentResolver.query(
            CalendarContract.Events.CONTENT_URI, arrayOf(CalendarContract.Events._ID),
            CalendarContract.Events.TITLE + " = ?", arrayOf(TITLE), null
        )?.use { return it.count > 0 }
        return false
    }

    /**
     * isOpen adds the reminder, else removes it. Without the calendar permissions they are asked
     * for (with requestCode) and nothing is written.
     */
    fun setReminder(requestCode: Int, activity: Activity, isOpen: Boolean) {
        val permissions = arrayOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        // Both permissions are needed, because the event lookup reads the calendar and the delete
        // and insert write to it.
        if (!permissions.all { granted(activity, it) }) {
            // The answer arrives later in the activity under requestCode. This call changes
            // nothing and is not repeated here.
            ActivityCompat.requestPermissions(activity, permissions, requestCode)
            return
        }
        // The resolver is taken on the calling thread and then used on the executor thread.
        val resolver = activity.applicationContext.contentResolver
        executor.execute {
            // Deleting every titled event before any insert keeps at most one reminder from these
            // runs. It also makes turning the reminder off the same delete.
            resolver.delete(CalendarContract.Events.CONTENT_URI, CalendarContract.Events.TITLE + " = ?", arrayOf(TITLE))
            // added is false when turning off, when no calendar exists, or when the event insert
            // returns no URI.
            val added = isOpen && addReminder(activity.applicationContext)
            // Subscribers get the result on the main thread, because the executor thread cannot
            // touch views.
            Handler(Looper.getMainLooper()).post { EventBus.getDefault().post(SignCalendarRemindEvent(added)) }
        }
    }

    private fun addReminder(context: Context): Boolean {
        // The first row the provider returns is used. With no calendars, this returns false before
        // anything is written.
        val calendarId = context.contentResolver.query(
            CalendarContract.Calendars.CONTENT_URI, arrayOf(CalendarContract.Calendars._ID), null, null, null
        )?.use { if (it.moveToFirst()) it.getLong(0) else null } ?: return false
        // The start is today at 9:00:00 local time. If 9:00 has already passed, the start lies
        // earlier today, and the daily rule still repeats from there.
        val start = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 9)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
        }.timeInMillis
        val event = ContentValues().apply {
            put(CalendarContract.Events.CALENDAR_ID, calendarId)
            put(CalendarContract.Events.TITLE, TITLE)
            put(CalendarContract.Events.DESCRIPTION, "每天签到领金币")
            put(CalendarContract.Events.DTSTART, start)
            // A recurring event takes DURATION instead of an end time. PT10M is ten minutes.
            put(CalendarContract.Events.DURATION, "PT10M")
            put(CalendarContract.Events.RRULE, "FREQ=DAILY")
            // The calendar provider requires a time zone on inserted events, so the device's
            // default is used.
            put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
        }
        val eventUri = context.contentResolver.insert(CalendarContract.Events.CONTENT_URI, event) ?: return false
        val reminder = ContentValues().apply {
            // The new event's id is the last path segment of the URI the insert returned.
            put(CalendarContract.Reminders.EVENT_ID, eventUri.lastPathSegment?.toLong())
            // Zero minutes makes the alert fire at the event's start.
            put(CalendarContract.Reminders.MINUTES, 0)
            put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT)
        }
        context.contentResolver.insert(CalendarContract.Reminders.CONTENT_URI, reminder)
        // true reports that the event was inserted; the reminder insert's result is not read.
        return true
    }

    companion object {
        /**
         * Every lookup and delete matches this exact title, which is the only mark of the reminder
         * event.
         */
        private const val TITLE = "签到领金币提醒"
        /**
         * One thread is shared by all instances, so the delete and insert of one call never
         * overlap another call's.
         */
        private val executor = Executors.newSingleThreadExecutor()

        @JvmField
        val INSTANCE = SignCalendarUtils()
    }
}
