/*
 * Reads the charging flag; an unset (null) isCharging counts as not charging.
 */
package unnamed

import com.garrilix.common.app.BatteryState

object ChargeUtils {
    fun isCharging(state: BatteryState): Boolean = state.isCharging.value == true
}
