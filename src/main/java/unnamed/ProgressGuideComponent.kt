/*
 * Gives the guide view library a white TextView as the hint. By default the text asks the user to
 * tap a character to fill the selected blank, and the hint is anchored above the target. It is
 * centred with no offset, and the open class lets a subclass change these values.
 */
package unnamed

import android.graphics.Color
import android.view.LayoutInflater
import android.widget.TextView
import com.binioter.guideview.Component

/** The key guide's hint above the highlighted key. */
open class ProgressGuideComponent(private val hint: String = "点击文字，填入选中的空格", private val anchor: Int = Component.ANCHOR_TOP) :
    Component {
    override fun getView(inflater: LayoutInflater) = TextView(inflater.context).apply {
        text = hint
        setTextColor(Color.WHITE)
    }

    override fun getAnchor() = anchor

    override fun getFitPosition() = Component.FIT_CENTER

    override fun getXOffset() = 0

    override fun getYOffset() = 0
}
