package unnamed

object DensityUtils {
    fun dp2px(dp: Int): Int = DimenUtils.dpToPx(dp)
}
