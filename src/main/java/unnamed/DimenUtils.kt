/*
 * Converts dp with the system density; +0.5 rounds, so 10 dp at 2.75 gives 28 px.
 */
package unnamed

import android.content.res.Resources

object DimenUtils {
    /** Density-independent pixels to pixels, rounded. */
    @JvmStatic
    fun dpToPx(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun dpToPx(dp: Int): Int = dpToPx(dp.toFloat())
}
