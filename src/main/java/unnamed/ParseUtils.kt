package unnamed

import com.garrilix.walk.utils.NumberUtils

object ParseUtils {
    /** The stored gold text as a whole number; text that isn't a number gives 0. */
    @JvmStatic
    fun parseGold(value: String?): Int = NumberUtils.toInt(value)
}
