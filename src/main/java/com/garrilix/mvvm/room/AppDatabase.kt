/*
 * Keeps the battery records in one SQLite table. AppDatabase creates the table on first open and
 * owns a single BatteryRecordDao, which reads and writes through the helper's readable and
 * writable databases. The DAO writes each record to the table's columns by name and reads them
 * back by their position in its query.
 */
package com.garrilix.mvvm.room

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import unnamed.BatteryRecord

/** The app's local SQLite database. */
class AppDatabase(context: Context) : SQLiteOpenHelper(context, "app.db", null, 1) {

    private val batteryRecordDao = BatteryRecordDao(this)

    fun batteryRecordDao() = batteryRecordDao

    override fun onCreate(db: SQLiteDatabase) {
        // AUTOINCREMENT ids only grow with each insert, so ordering by id gives the records in
        // insert order.
        db.execSQL("CREATE TABLE battery_record (id INTEGER PRIMARY KEY AUTOINCREMENT, date INTEGER NOT NULL, " +
            "time_increment INTEGER NOT NULL, charging_increment INTEGER NOT NULL, charging_num INTEGER NOT NULL)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
}

/** The daily battery records, oldest first. */
class BatteryRecordDao(private val helper: SQLiteOpenHelper) {

    /**
     * Columns are read by their place in the SELECT list (0 id, 1 date, 2 time_increment, 3
     * charging_increment, 4 charging_num), so changing that list means changing these indexes. The
     * sequence stops at the first row the cursor cannot move to, and use closes the cursor
     * afterwards.
     */
    fun queryRecords(): List<BatteryRecord> =
        helper.readableDatabase.rawQuery("SELECT id, date, time_increment, charging_increment, charging_num FROM battery_record ORDER BY id", null).use { cursor ->
            generateSequence { if (cursor.moveToNext()) BatteryRecord(cursor.getInt(2), cursor.getInt(3), cursor.getInt(4), cursor.getLong(1), cursor.getLong(0)) else null }.toList()
        }

    fun insert(record: BatteryRecord) {
        // The new row's id, or -1 when SQLite fails to insert, is written back to the record so
        // that a later update can find its row.
        record.id = helper.writableDatabase.insert("battery_record", null, values(record))
    }

    fun update(record: BatteryRecord) {
        // Matches the row by the record's id, so the record must have been inserted or read back
        // first.
        helper.writableDatabase.update("battery_record", values(record), "id = ?", arrayOf(record.id.toString()))
    }

    private fun values(record: BatteryRecord) = ContentValues().apply {
        put("date", record.date)
        put("time_increment", record.timeIncrement)
        put("charging_increment", record.chargingIncrement)
        put("charging_num", record.chargingNum)
    }
}
