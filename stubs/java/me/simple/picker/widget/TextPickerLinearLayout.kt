// Stand-in for the PickerLayoutManager library's TextPickerLinearLayout (me.simple.picker), which Maven
// Central does not serve: a horizontal row that holds several pickers.
package me.simple.picker.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

open class TextPickerLinearLayout @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    init {
        orientation = HORIZONTAL
    }
}
