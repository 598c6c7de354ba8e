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
        val activity = builder.activity ?: return
        val from = builder.startView ?: return
        val to = builder.endView ?: return
        val root = activity.window.decorView as ViewGroup
        val size = DimenUtils.dpToPx(builder.module.sizeDp)
        val icon = View(activity).apply {
            setBackgroundResource(if (builder.tag == "red") R.drawable.answer_red_pack else R.drawable.answer_energy)
        }
        root.addView(icon, FrameLayout.LayoutParams(size, size))
        flying.add(icon)
        icon.x = centre(from, 0) - size / 2f
        icon.y = centre(from, 1) - size / 2f
        builder.listener?.onStart(this)
        icon.animate().x(centre(to, 0) - size / 2f).y(centre(to, 1) - size / 2f).setDuration(builder.duration)
            .withEndAction {
                root.removeView(icon)
                if (flying.remove(icon)) builder.listener?.onEnd(this)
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
        internal var activity: Activity? = null
        internal var module = AnimModule.SMALL
        internal var startView: View? = null
        internal var endView: View? = null
        internal var listener: Listener? = null
        internal var tag = ""
        internal var duration = 500L

        fun context(activity: Activity) = apply { this.activity = activity }

        fun module(module: AnimModule) = apply { this.module = module }

        fun startView(view: View) = apply { startView = view }

        fun endView(view: View) = apply { endView = view }

        fun listener(listener: Listener) = apply { this.listener = listener }

        fun tag(tag: String) = apply { this.tag = tag }

        fun duration(duration: Long) = apply { this.duration = duration }

        fun build() = AnimManager(this)
    }
}
