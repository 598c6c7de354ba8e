// Stand-in for the PickerLayoutManager library's TextPickerView (me.simple.picker), which Maven Central
// does not serve: a vertical wheel of texts that reports the index of the item selected.
package me.simple.picker.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.NumberPicker

open class TextPickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : NumberPicker(context, attrs) {

    private var items: List<String> = emptyList()
    private var onItemSelected: ((Int) -> Unit)? = null

    init {
        descendantFocusability = FOCUS_BLOCK_DESCENDANTS
        setOnValueChangedListener { _, _, newValue -> onItemSelected?.invoke(newValue) }
    }

    fun setData(data: List<String>) {
        items = data.toList()
        displayedValues = null
        minValue = 0
        maxValue = maxOf(items.size - 1, 0)
        displayedValues = if (items.isEmpty()) null else items.toTypedArray()
        wrapSelectorWheel = false
    }

    /** The listener gets the index of each item that becomes selected. */
    fun setOnItemSelectedListener(listener: (Int) -> Unit) {
        onItemSelected = listener
    }

    /** Setting an item that the data holds selects it and reports it; other texts are ignored. */
    var selectedItem: String
        get() = items.getOrElse(value) { "" }
        set(item) {
            val index = items.indexOf(item)
            if (index < 0) return
            value = index
            onItemSelected?.invoke(index)
        }
}
