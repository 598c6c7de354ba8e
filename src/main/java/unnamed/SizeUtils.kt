package unnamed

object SizeUtils {
    fun dp2px(dp: Int): Int = DimenUtils.dpToPx(dp)
}
