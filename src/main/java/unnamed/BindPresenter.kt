package unnamed

import android.app.Activity
import com.garrilix.common.bean.tx.WechatBean
import com.garrilix.common.bean.walk.BindWXEvent
import com.garrilix.common.event.EventConstants
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/** Binds the user's WeChat account: WeChat's authorization gives a code, which the server binds. */
class BindPresenter(private val activity: Activity, private val callback: BindCallback) {

    /** source names the page that asks. */
    fun startBind(source: String) {
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        WxAuthHelper.authorize(activity, EventConstants.WITHDRAW_BIND_WX)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindWXEvent(event: BindWXEvent) {
        if (event.position != EventConstants.WITHDRAW_BIND_WX.toString()) return
        EventBus.getDefault().unregister(this)
        submitVerifyCode(event.code ?: "")
    }

    /** Binds the WeChat account that this authorization code stands for. */
    fun submitVerifyCode(code: String) {
        AccountInfoModel(object : ResultCallback<WechatBean?> {
            override fun onSuccess(t: WechatBean?, c: Int) = callback.onWechatBound(t)

            override fun onFailure(msg: String, c: Int) = callback.onWxBindFailed(msg)
        }).load(UserManager.getInstance().userId, code)
    }
}
