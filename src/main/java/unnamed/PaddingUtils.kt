package unnamed

import android.view.View

/** Makes room for the status bar above a page's content. */
object PaddingUtils {
    fun applyTopPadding(layout: View, height: Int) =
        layout.setPadding(layout.paddingLeft, height, layout.paddingRight, layout.paddingBottom)

    fun setHeight(view: View, height: Int) {
        val params = view.layoutParams
        params.height = height
        view.layoutParams = params
    }
}
