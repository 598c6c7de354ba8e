package unnamed

object DimensionUtils {
    fun dp2px(dp: Int): Int = DimenUtils.dpToPx(dp)
}
