package unnamed

/** One day's battery record: minutes of use, minutes of charging and the number of charges that day. */
class BatteryRecord(
    var timeIncrement: Int,
    var chargingIncrement: Int,
    var chargingNum: Int,
    var date: Long = System.currentTimeMillis(),
    var id: Long = 0
)
