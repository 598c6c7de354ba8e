/*
 * Click and enabled helpers for views, which Java calls as static methods of ViewClickExt.
 */
@file:JvmName("ViewClickExt")

package unnamed

import android.view.View

fun View.onClick(action: (View) -> Unit) = setOnClickListener { action(it) }

fun View.click(action: (View) -> Unit) = onClick(action)

fun setEnabled(view: View, enabled: Boolean) {
    view.isEnabled = enabled
}
