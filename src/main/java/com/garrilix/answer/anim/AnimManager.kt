package com.garrilix.answer.anim

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.garrilix.answer.R
import unnamed.DimenUtils

/**
 * Flies an icon over the activity from the start view's centre to the end view's centre. Each
 * start() launches one icon; stop() ends every icon still flying. The tag picks the icon: "red" a
 * red pack, anything else an energy point.
 */
class AnimManager private constructor(private val builder: Builder) {

    enum class AnimModule(val sizeDp: Int) {
        SMALL(24)
    }

    interface Listener {
        fun onStart(manager: AnimManager)

        fun onEnd(manager: AnimManager)
    }

    private val flying = ArrayList<View>()

    fun start() {
        val activity = builder.hostActivity ?: return
        val from = builder.fromView ?: return
        val to = builder.toView ?: return
        val root = activity.window.decorView as ViewGroup
        val size = DimenUtils.dpToPx(builder.animModule.sizeDp)
        val icon = View(activity).apply {
            setBackgroundResource(if (builder.animTag == "red") R.drawable.answer_red_pack else R.drawable.answer_energy)
        }
        root.addView(icon, FrameLayout.LayoutParams(size, size))
        flying.add(icon)
        icon.x = centre(from, 0) - size / 2f
        icon.y = centre(from, 1) - size / 2f
        builder.animListener?.onStart(this)
        icon.animate().x(centre(to, 0) - size / 2f).y(centre(to, 1) - size / 2f).setDuration(builder.animDuration)
            .withEndAction {
                root.removeView(icon)
                if (flying.remove(icon)) builder.animListener?.onEnd(this)
            }
    }

    fun stop() {
        flying.toList().forEach {
            flying.remove(it)
            it.animate().cancel()
            (it.parent as? ViewGroup)?.removeView(it)
        }
    }

    private fun centre(view: View, axis: Int): Float {
        val place = IntArray(2).also(view::getLocationInWindow)
        return place[axis] + (if (axis == 0) view.width else view.height) / 2f
    }

    class Builder {
        // Named apart from the setters' usual argument names, which callers pass from their own scope.
        internal var hostActivity: Activity? = null
        internal var animModule = AnimModule.SMALL
        internal var fromView: View? = null
        internal var toView: View? = null
        internal var animListener: Listener? = null
        internal var animTag = ""
        internal var animDuration = 500L

        fun context(activity: Activity) = apply { hostActivity = activity }

        fun module(module: AnimModule) = apply { animModule = module }

        fun startView(view: View) = apply { fromView = view }

        fun endView(view: View) = apply { toView = view }

        fun listener(listener: Listener) = apply { animListener = listener }

        fun tag(tag: String) = apply { animTag = tag }

        fun duration(duration: Long) = apply { animDuration = duration }

        fun build() = AnimManager(this)
    }
}
