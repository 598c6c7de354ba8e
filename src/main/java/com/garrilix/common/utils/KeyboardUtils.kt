/*
 * Soft keyboard helpers. Visibility comes from the IME inset type of the decor view's root insets,
 * and is false while no insets are attached. Hiding asks the input method service, using the decor
 * view's window token.
 */
package com.garrilix.common.utils

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

object KeyboardUtils {
    fun isSoftInputVisible(activity: Activity): Boolean =
        ViewCompat.getRootWindowInsets(activity.window.decorView)?.isVisible(WindowInsetsCompat.Type.ime()) == true

    fun hideSoftInput(activity: Activity?) {
        // A null activity returns at once.
        val window = activity?.window ?: return
        val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.hideSoftInputFromWindow(window.decorView.windowToken, 0)
    }
}
