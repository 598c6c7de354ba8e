package unnamed

import android.view.View

object ViewHeightHelper {
    fun setHeight(view: View, height: Int) = PaddingUtils.setHeight(view, height)
}
