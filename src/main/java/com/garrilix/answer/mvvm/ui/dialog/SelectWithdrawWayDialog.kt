/*
 * Lets the user pick WeChat or Alipay as the withdrawal method, binds that account first when it
 * is not yet bound, and then requests the withdrawal. selectedWay holds the choice and is copied
 * into the binding to drive the layout. The choice comes from the home data's bind flags or the
 * latest bind-result LiveData, and WeChat wins when both are bound. A WeChat bind finishes through
 * a BindWXEvent whose code goes to bindWxCode, and both bind results come back through the
 * observers in observeViewModel. The EventBus registration made in initView is undone in
 * onDestroy.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.R
import com.garrilix.answer.databinding.DialogSelectWithdrawWayBinding
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel
import com.garrilix.common.bean.walk.BindWXEvent
import com.garrilix.common.event.EventConstants
import com.garrilix.common.utils.ToastUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@SuppressLint("ViewConstructor")
class SelectWithdrawWayDialog(
        mContext: Context,
        mVm: AnswerHomeViewModel
) : BaseCenterPopupView(mContext) {

    private var binding: DialogSelectWithdrawWayBinding? = null

    private val viewModel: AnswerHomeViewModel

    // -1: none selected, 0: WeChat, 1: Alipay
    private var selectedWay = -1

    init {
        viewModel = mVm
    }

    override fun initView() {
        super.initView()
        // EventBus rejects a second registration of the same object, and this one stays registered
        // until onDestroy.
        EventBus.getDefault().register(this)
        observeViewModel()
        binding = DataBindingUtil.bind(popupImplView)
        binding?.let {
            it.click = WithdrawWayClickHandler()

            // Example: bind_wx false and no WeChat result but bind_ali true gives 1, while if both
            // accounts are bound the first branch wins and gives 0.
            selectedWay = if (viewModel.answerHomeLiveData.value?.data?.bind_wx == true ||
                    viewModel.wxBindResultLiveData.value == true
            ) {
                0
            } else if (viewModel.answerHomeLiveData.value?.data?.bind_ali == true ||
                    viewModel.aliBindResultLiveData.value == true
            ) {
                1
            } else {
                -1
            }

            it.selectedWay = selectedWay
        }


    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_select_withdraw_way
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindWxEvent(event: BindWXEvent?) {
        if (event != null) {
            // Only events with a non-empty code and the WITHDRAW_BIND_WX position are used, and a
            // null event or any other position is ignored.
            if (!TextUtils.isEmpty(event.code) && TextUtils.equals(
                    event.position,
                    EventConstants.WITHDRAW_BIND_WX.toString()
                )
            ) {
                viewModel.bindWxCode(event.code)
            }
        }

    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy()
    }

    private fun observeViewModel() {
        viewModel.wxBindResultLiveData.observe(this) {
            // On failure the choice falls back to Alipay if it is bound and to none otherwise, so
            // a failed WeChat bind never leaves 0 selected.
            if (it) {
                selectedWay = 0
                ToastUtils.show("绑定微信成功")
            } else {
                selectedWay = if (viewModel.answerHomeLiveData.value?.data?.bind_ali == true ||
                        viewModel.aliBindResultLiveData.value == true
                ) {
                    1
                } else {
                    -1
                }
            }
            binding?.selectedWay = selectedWay
        }
        viewModel.aliBindResultLiveData.observe(this) {
            if (it) {
                selectedWay = 1
            } else {
                selectedWay = if (viewModel.answerHomeLiveData.value?.data?.bind_wx == true ||
                        viewModel.wxBindResultLiveData.value == true
                ) {
                    0
                } else {
                    -1
                }
            }
            binding?.selectedWay = selectedWay
            // Unlike the WeChat observer, this one shows a toast for failure as well as for
            // success.
            ToastUtils.show(if (it) "绑定支付宝成功" else "绑定支付宝失败")


        }
    }

    inner class WithdrawWayClickHandler {
        fun close() {
            dismiss()
        }

        fun onWxClick() {

            // The field becomes 0 at once. When the account must be bound first, the view is only
            // updated later by the wxBindResultLiveData observer, which also resets the field if
            // the bind fails.
            selectedWay = 0
            if (viewModel.answerHomeLiveData.value?.data?.bind_wx == true
                    || viewModel.wxBindResultLiveData.value == true) {
                binding?.selectedWay = selectedWay
            } else {
                viewModel.bindWx(context)
            }
        }

        fun onAliClick() {
            selectedWay = 1
            if (viewModel.answerHomeLiveData.value?.data?.bind_ali == true
                    || viewModel.aliBindResultLiveData.value == true) {
                binding?.selectedWay = selectedWay
            } else {

                viewModel.bindAli()
            }


        }

        fun onConfirm() {
            if (selectedWay == -1) {
                ToastUtils.show("请选择提现方式授权绑定")
                return
            }
            // Way 0 is sent as "1" and way 1 as "2", and a null account is sent as an empty
            // string.
            viewModel.withdraw(
                viewModel.accountLiveData.value ?: "",
                if (selectedWay == 0) "1" else "2"
            )
        }


    }
}
