/*
 * Shows one-time onboarding overlays on the home screen, each built with GuideBuilder around a
 * view looked up by id under the given root. Every showGuide method first needs a live activity
 * and guideShowing false, then checks its SpHelper done flag; guides 3, 4 and 7 post an END
 * HomeGuideEvent and return when that flag is already set, so listeners can move to the next step.
 * A shown guide is kept in guideComponent and sets guideShowing, and its callbacks store the done
 * flag, clear guideShowing and post START or END events carrying the position from guideTypes.
 * registerGuideEvents subscribes this object to EventBus and holds back guides 3 and 4 until a
 * GuideEnableEvent arrives.
 */
package com.garrilix.walk.guide

import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.binioter.guideview.Guide
import com.binioter.guideview.GuideBuilder
import com.garrilix.common.bean.walk.GuideTouchEvent
import com.garrilix.common.bean.walk.HomeGuideEvent
import com.garrilix.common.bean.walk.MainGuideEvent
import com.garrilix.common.bean.walk.MoneyWithDrawEvent
import com.garrilix.common.event.GuideEnableEvent
import com.garrilix.common.event.GuideStepEvent
import com.garrilix.walk.R
import com.garrilix.walk.home.view.binder.MainFlowTopItemViewBinder
import kotlin.reflect.KFunction
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.ActivityUtils
import unnamed.DimenUtils
import unnamed.SpHelper
import android.graphics.RectF
import android.view.MotionEvent
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.airbnb.lottie.LottieAnimationView

/**
 * guideTypes keeps null at position 0, so guideTypeIndex gives LMK_RED_PACKET_GUIDE 1,
 * SINGLE_TASK_IDIOM_GUIDE 2, SINGLE_TASK_VIDEO_GUIDE 3 and MONEY_FORCE_WITHDRAW_GUIDE 4.
 * MONEY_WITHDRAW_GUIDE is not in the list, so its index is -1.
 */
object GuideMainUtils {

    //引导信息: key:用户引导index value:引导Type
    val guideTypes= arrayListOf(null,GuideType.LMK_RED_PACKET_GUIDE,GuideType.SINGLE_TASK_IDIOM_GUIDE,GuideType.SINGLE_TASK_VIDEO_GUIDE,GuideType.MONEY_FORCE_WITHDRAW_GUIDE)

    //引导类型
    enum class GuideType{
        // guideShowActions maps each constant to its show function. Both single-task types share
        // showGuide7, which picks video or idiom from its own type argument.
        LMK_RED_PACKET_GUIDE,//里面看有红包弹窗引导
        SINGLE_TASK_IDIOM_GUIDE,//成语单个任务弹窗引导
        SINGLE_TASK_VIDEO_GUIDE,//视频单个任务弹窗引导
        MONEY_WITHDRAW_GUIDE,//提现弹窗引导
        MONEY_FORCE_WITHDRAW_GUIDE// 强制提现引导
    }

    //方法map集合
    private val guideShowActions :Map<GuideType, KFunction<Unit>> = mapOf(
        GuideType.LMK_RED_PACKET_GUIDE to::showGuide3,
        GuideType.SINGLE_TASK_IDIOM_GUIDE to ::showGuide7,
        GuideType.SINGLE_TASK_VIDEO_GUIDE to ::showGuide7,
        GuideType.MONEY_WITHDRAW_GUIDE to ::showGuide4,
        GuideType.MONEY_FORCE_WITHDRAW_GUIDE to ::showGuide6
    )

    /**
     * Holds the most recently created guide, replaced on every show. Listeners in showGuide6,
     * showGuide7 and showGuide4 dismiss through this field, while the click handler in showGuide3
     * dismisses its local reference.
     */
    var guideComponent: Guide? = null
        private set

    //是否可以开启了主引导
    var mainGuideEnabled = false
    var walkGuideEnabled = false

    //是否正在显示引导，避免重复添加
    @JvmStatic
    var guideShowing = false

    //引导事件
    private var guideRequested = true


    /**
     * Called on the main thread, and only after registerGuideEvents has registered this object.
     * guideRequested becomes true even when the event is null or disabled; only an enabled event
     * also posts MainGuideEvent at position 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGuideEnableEvent(event: GuideEnableEvent?) {
        guideRequested = true
        if (event != null && event.isEnable) {
            EventBus.getDefault().post(MainGuideEvent(pos = 0, "引导开始"))
        }
    }

    /**
     * Stays true until KEY_WALK_MAIN_SHOW_GUIDE is stored. In this object only showGuide7 with
     * type 1 stores it, on dismiss or on target touch.
     */
    @JvmStatic
    fun shouldShowMainGuide() = !SpHelper.getBoolean("KEY_WALK_MAIN_SHOW_GUIDE", false)

    /**
     * Clearing guideRequested makes showGuide3 and showGuide4 return early until
     * onGuideEnableEvent sets it again. Before the first call the flag starts true. The
     * isRegistered check matters because EventBus throws when the same subscriber is registered
     * twice.
     */
    fun registerGuideEvents() {
        guideRequested = false
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Same flag that showGuide6 checks before showing anything.
     */
    fun shouldShowGuide6() =
        !SpHelper.getBoolean("KEY_WALK_MAIN_GUIDE_6", false)

    /**
     * Returns the position in guideTypes, for example 3 for SINGLE_TASK_VIDEO_GUIDE and -1 for
     * MONEY_WITHDRAW_GUIDE.
     */
    fun guideTypeIndex(type: GuideType) = guideTypes.indexOf(type)


    /**
     * Red-packet guide. It needs guideRequested as well as a free slot. If the flag is already
     * stored, it only posts END so the home sequence continues.
     */
    fun showGuide3(root: ViewGroup,activity:FragmentActivity?) {
        if(activity == null || !ActivityUtils.isAlive(activity)) return
        if(guideShowing || !guideRequested) return
        if (SpHelper.getBoolean("KEY_WALK_MAIN_GUIDE_3", false)) {
            EventBus.getDefault()
                .post(HomeGuideEvent(guideTypeIndex(GuideType.LMK_RED_PACKET_GUIDE), HomeGuideEvent.Status.END))
            return
        }
        // The target follows MainFlowTopItemViewBinder.stepIndex: 0 is the top-left task, 1 the
        // top-right and 2 the bottom-left. Any other value or a missing view returns without
        // showing anything and without posting END.
        val target = when (MainFlowTopItemViewBinder.stepIndex) {
            0 -> root.findViewById<View>(R.id.task_lay_left_top)
            1 -> root.findViewById<View>(
                R.id.task_lay_right_top
            )
            2 -> root.findViewById<View>(R.id.task_lay_left_bottom)
            else -> null
        } ?: return

        //添加引导组件
        val walkComponent = GuideMainWalk3(target)
        val builder = GuideBuilder()
        builder.setTargetView(target)
        builder.setAlpha(180)
        builder.setOverlayTarget(true)
        builder.setHighTargetCorner(0)
        builder.setOutsideTouchable(true)
        // onShown posts START. onDismiss clears guideShowing, posts END and stores the flag, while
        // onSkip only stores the flag.
        builder.setOnVisibilityChangedListener(object : GuideListenerAdapter() {
            override fun onShown() {
                EventBus.getDefault()
                    .post(HomeGuideEvent(guideTypeIndex(GuideType.LMK_RED_PACKET_GUIDE), HomeGuideEvent.Status.START))
            }

            override fun onDismiss() {
                guideShowing = false
                EventBus.getDefault()
                    .post(HomeGuideEvent(guideTypeIndex(GuideType.LMK_RED_PACKET_GUIDE), HomeGuideEvent.Status.END))
                SpHelper.putBoolean("KEY_WALK_MAIN_GUIDE_3", true)
            }

            override fun onSkip() {
                SpHelper.putBoolean("KEY_WALK_MAIN_GUIDE_3", true)
            }
        })
        builder.addComponent(walkComponent)
        val guideComp = builder.createGuide()
        // Clicking the custom component ends the guide itself: END with hasGuide false, then
        // GuideTouchEvent(3), then dismiss.
        walkComponent.setOnClick {
            guideShowing = false
            EventBus.getDefault()
                .post(HomeGuideEvent(guideTypeIndex(GuideType.LMK_RED_PACKET_GUIDE), HomeGuideEvent.Status.END, hasGuide = false))
            SpHelper.putBoolean("KEY_WALK_MAIN_GUIDE_3", true)
            EventBus.getDefault().post(GuideTouchEvent(3))
            guideComp.dismiss()
        }
        // Assigned before show so any later dismiss through guideComponent reaches this guide.
        guideComponent = guideComp
        guideComp?.show(activity)
        guideShowing = true
    }


    /**
     * Single-task guide. type 1 selects the video guide and KEY_WALK_MAIN_GUIDE_VIDEO_7, and any
     * other value selects the idiom guide. index is only passed to GuideTaskComponent. Unlike
     * guides 3 and 4, it ignores guideRequested. Example: type 1 posts events at position 3; type
     * 0 posts them at 2.
     */
    fun showGuide7(root: ViewGroup,activity:FragmentActivity?,type:Int,index:Int) {
        Log.d("Guide 1010",     "$guideShowing" + "   " + "$guideRequested" + "  "+ (activity?.let { ActivityUtils.isAlive(it) }))
        if(activity == null || !ActivityUtils.isAlive(activity)) return
        if(guideShowing) return
        val guideType = if(type==1)GuideType.SINGLE_TASK_VIDEO_GUIDE else GuideType.SINGLE_TASK_IDIOM_GUIDE
        val key = if(type==1)
            "KEY_WALK_MAIN_GUIDE_VIDEO_7"
        else
            "KEY_WALK_MAIN_GUIDE_IDIOM_7"
        if (SpHelper.getBoolean(key, false)) {
            EventBus.getDefault().post(HomeGuideEvent(guideTypeIndex(guideType), HomeGuideEvent.Status.END))
            return
        }
        // A missing shape_rl returns silently, so the log below always prints false.
        val target = root.findViewById<View>(R.id.shape_rl) ?: return
        Log.d("Guide 11111111", (target == null).toString())
        val builder = GuideBuilder()
        builder.setTargetView(target)
        builder.setAlpha(180)
        builder.setHighTargetPadding(20)
        builder.setOutsideTouchable(true)
        builder.setOnVisibilityChangedListener(object : GuideListenerAdapter() {
            override fun onShown() {
                EventBus.getDefault().post(HomeGuideEvent(guideTypeIndex(guideType), HomeGuideEvent.Status.START))
            }

            // For the idiom guide (type 0), END carries hasGuide true and a hint string. For video
            // it carries false and an empty hint, and the whole main guide is also marked shown.
            override fun onDismiss() {
                guideShowing = false
                SpHelper.putBoolean(key, true)
                if(type==1) SpHelper.putBoolean("KEY_WALK_MAIN_SHOW_GUIDE", true)
                EventBus.getDefault().post(
                    HomeGuideEvent
                        (
                        guideTypeIndex(guideType), HomeGuideEvent.Status.END,
                        hasGuide = type==0,
                        guideHintString = if(type==0)"每日任务视频引导" else ""
                    )
                )
            }

            // A touch inside the highlight only acts when both the rect and the event are present.
            // It stores the same flags as onDismiss but posts END with hasGuide false, then
            // GuideStepEvent(type), and then dismisses.
            override fun onTargetTouch(guideRectF: RectF?, event: MotionEvent?) {
                super.onTargetTouch(guideRectF, event)
                if (event != null && guideRectF != null) {
                    guideShowing = false
                    SpHelper.putBoolean(key, true)
                    if(type==1) SpHelper.putBoolean("KEY_WALK_MAIN_SHOW_GUIDE", true)
                    EventBus.getDefault().post(HomeGuideEvent(guideTypeIndex(guideType), HomeGuideEvent.Status.END, hasGuide = false))
                    EventBus.getDefault().post(GuideStepEvent(type))
                    guideComponent?.dismiss()
                }
            }
        })
        builder.addComponent(GuideTaskComponent(target,type, index))
        guideComponent = builder.createGuide()
        guideComponent?.show(activity)
        guideShowing = true
    }


    /**
     * Forced-withdraw guide. It ignores guideRequested, and when its flag is already set it
     * returns without posting END, unlike guides 3, 4 and 7.
     */
    fun showGuide6(root: ViewGroup,activity:FragmentActivity?) {
        Log.d("Guide GoldCloseEvent333","${activity?.let { ActivityUtils.isAlive(it) }}"+"   "+ "$guideShowing" + "  " + "$guideRequested")
        if(activity == null || !ActivityUtils.isAlive(activity)) return
        if(guideShowing) return
        if (SpHelper.getBoolean("KEY_WALK_MAIN_GUIDE_6", false)) return
        val target = root.findViewById<View>(R.id.money_withdraw_lay) ?: return
        Log.d("Guide GoldCloseEvent333",(target == null).toString())
        val component = GuideMoneyWithdrawComponent()
        val builder = GuideBuilder()
        builder.setTargetView(target)
        builder.setAlpha(180)
        // With auto-dismiss off, the guide closes only through the dismiss call in onSkip.
        builder.setAutoDismiss(false)
        builder.setOutsideTouchable(true)
        builder.setHighTargetPadding(DimenUtils.dpToPx(16f))
        builder.setOnVisibilityChangedListener(object : GuideListenerAdapter() {

            // When the component has no view yet, the finger animation is not started.
            override fun onShown() {
                super.onShown()
                val view: View? = component.getView()
                if (view != null) {
                    val shouzhi = view.findViewById<LottieAnimationView>(R.id.guide_shouzhi)
                    // Fades the finger animation in over 1000 ms, then plays it whether the fade
                    // ends or is cancelled.
                    shouzhi.animate().alpha(1f).setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            shouzhi.playAnimation()
                        }

                        override fun onAnimationCancel(animation: Animator) {
                            shouzhi.playAnimation()
                        }
                    }).setDuration(1000)
                    // Starts the view's property animation now instead of waiting for the next
                    // frame.
                    shouzhi.animate().start()
                }
            }

            override fun onDismiss() {
                guideShowing = false
                SpHelper.putBoolean("KEY_WALK_MAIN_GUIDE_6", true)
                EventBus.getDefault().post(
                    HomeGuideEvent(
                        guideTypeIndex(GuideType.MONEY_FORCE_WITHDRAW_GUIDE),
                        HomeGuideEvent.Status.END
                    )
                )
            }

            // Skipping marks the guide done, posts END with hasGuide false and a
            // MoneyWithDrawEvent, and then dismisses through guideComponent.
            override fun onSkip() {
                super.onSkip()
                guideShowing = false
                SpHelper.putBoolean("KEY_WALK_MAIN_GUIDE_6", true)
                EventBus.getDefault()
                    .post(
                        HomeGuideEvent(
                            guideTypeIndex(GuideType.MONEY_FORCE_WITHDRAW_GUIDE),
                            HomeGuideEvent.Status.END, hasGuide = false
                        )
                    )
                EventBus.getDefault().post(MoneyWithDrawEvent())
                guideComponent?.dismiss()
            }
        })
        builder.addComponent(component)
        guideComponent = builder.createGuide()
        guideComponent?.show(activity)
        guideShowing = true
        // START is posted here right after show, not from onShown as in the other guides.
        EventBus.getDefault().post(HomeGuideEvent(guideTypeIndex(GuideType.MONEY_FORCE_WITHDRAW_GUIDE), HomeGuideEvent.Status.START))
    }

    /**
     * Withdraw guide on the same money_withdraw_lay target as guide 6, with an 8 dp corner and 35
     * dp padding. It needs guideRequested. Because MONEY_WITHDRAW_GUIDE is missing from
     * guideTypes, every event it posts carries index -1.
     */
    fun showGuide4(root: ViewGroup,activity:FragmentActivity?) {
        if(activity == null || !ActivityUtils.isAlive(activity)) return
        if(guideShowing || !guideRequested) return
        if (SpHelper.getBoolean("KEY_WALK_MAIN_GUIDE_4", false)) {
            EventBus.getDefault().post(
                HomeGuideEvent(
                    guideTypeIndex(GuideType.MONEY_WITHDRAW_GUIDE),
                    HomeGuideEvent.Status.END
                )
            )
            return
        }
        val target = root.findViewById<View>(R.id.money_withdraw_lay)?:return
        val builder = GuideBuilder()
        builder.setTargetView(target)
        builder.setAlpha(180)
        builder.setOutsideTouchable(true)
        builder.setHighTargetCorner(DimenUtils.dpToPx(8f))
        builder.setHighTargetPadding(DimenUtils.dpToPx(35f))
        builder.setOnVisibilityChangedListener(object : GuideListenerAdapter() {
            override fun onShown() {
                EventBus.getDefault()
                    .post(
                        HomeGuideEvent(
                            guideTypeIndex(GuideType.MONEY_WITHDRAW_GUIDE),
                            HomeGuideEvent.Status.START
                        )
                    )
            }

            override fun onDismiss() {
                guideShowing = false
                EventBus.getDefault()
                    .post(
                        HomeGuideEvent(
                            guideTypeIndex(GuideType.MONEY_WITHDRAW_GUIDE),
                            HomeGuideEvent.Status.END
                        )
                    )
                SpHelper.putBoolean("KEY_WALK_MAIN_GUIDE_4", true)
            }

            // Skipping clears the slot, posts END with hasGuide false, stores the flag, posts
            // GuideTouchEvent(4) and dismisses through guideComponent.
            override fun onSkip() {
                super.onSkip()
                guideShowing = false
                EventBus.getDefault()
                    .post(
                        HomeGuideEvent(
                            guideTypeIndex(GuideType.MONEY_WITHDRAW_GUIDE),
                            HomeGuideEvent.Status.END, hasGuide = false
                        )
                    )
                SpHelper.putBoolean("KEY_WALK_MAIN_GUIDE_4", true)
                EventBus.getDefault().post(GuideTouchEvent(4))
                guideComponent?.dismiss()
            }
        })
        builder.addComponent(GuideDefaultComponent())
        guideComponent = builder.createGuide()
        guideComponent?.show(activity)
        guideShowing = true
    }

}
