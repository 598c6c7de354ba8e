/*
 * Collects a provident-fund loan amount and three picker choices, then opens the result screen
 * with them. initView binds the view model and ProxyClick, seeds the three LiveData fields with
 * the first label of each list, and sets up the input and title bar. Each picker dialog stores the
 * chosen label text in the view model. calculate maps each stored label back to its value by index
 * in a parallel list before validating and navigating. An overlay view catches touches so the
 * keyboard can be hidden when the user taps outside the input.
 */
package com.garrilix.dlgj.ui.fragment

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.content.ContextCompat
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.garrilix.common.app.AppConfig
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.utils.ToastUtils
import com.garrilix.dlgj.databinding.ToolFragmentToolBinding
import com.garrilix.dlgj.ui.dialog.SelectTextDialog
import com.garrilix.dlgj.viewmodel.ToolToolViewModel
import com.garrilix.mvvm.base.BaseDbFragment
import com.lxj.xpopup.XPopup
import unnamed.PaddingUtils
import unnamed.StatusBarUtils

class ToolToolFragment : BaseDbFragment<ToolToolViewModel, ToolFragmentToolBinding>() {
    /**
     * Bound into the layout as proxyClick, so the layout's click bindings run these methods.
     */
    private val proxyClick by lazy { ProxyClick() }

    private val inputManager: InputMethodManager? by lazy {
        ContextCompat.getSystemService(
            AppConfig.mApp, InputMethodManager::class.java
        )
    }

    /**
     * Each dialog is built on its first opening and then reused for later openings.
     */
    private var repaymentTypeDialog: SelectTextDialog? = null
    private var yearDialog: SelectTextDialog? = null
    private var rateDialog: SelectTextDialog? = null
    /**
     * Each label list is parallel to the list below it: calculate finds a label's index and reads
     * the value at that same index. For example, "10年（120个月）" is at index 1 and maps to 10. The
     * lists must keep equal length and matching order.
     */
    private val repaymentTypeLabels = listOf("等额本息（每月等额还款）", "等额本金（每月递减还款）")

    private val repaymentTypeIndexes = listOf(0, 1)

    private val repaymentRateLabels = listOf("基准利率（3.25%）", "1.1倍（3.575%）", "1.2倍（3.9%）")

    private val repaymentRateValues = listOf("3.25", "3.575", "3.9")

    private val repaymentYearLabels =
        listOf("5年（60个月）", "10年（120个月）", "15年（180个月）", "20年（240个月）", "25年（300个月）", "30年（360个月）")
    private val repaymentYearValues = listOf(5, 10, 15, 20, 25, 30)
    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.viewModel = mViewModel
        mDatabind.proxyClick = proxyClick

        StatusBarUtils.setTransparent(mActivity)

        // Seeding the defaults means calculate finds a matching label even if the user never opens
        // a picker.
        mViewModel.repaymentType.value = repaymentTypeLabels[0]
        mViewModel.repaymentYearNum.value = repaymentYearLabels[0]
        mViewModel.repaymentInterestRate.value = repaymentRateLabels[0]

        initInputListeners()
        initTitleBar()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initInputListeners() {
        val editText = mDatabind.toolInputEditText

        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int, after: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Any non-empty text, including spaces only, turns enabled on.
                mViewModel.enabled.value = !TextUtils.isEmpty(s?.toString())
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        editText.setOnFocusChangeListener { v, hasFocus -> scrollOnFocus(editText, v, hasFocus) }

        // Full-size overlay that hides the keyboard when touching outside the input field
        val rootLayout = mDatabind.root as? ViewGroup ?: return
        val dummyView = View(rootLayout.context)
        // The overlay is added last, so it sits above every other child. All touches reach it
        // first.
        rootLayout.addView(dummyView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        dummyView.setOnTouchListener { v, event -> hideKeyboardOnTouch(dummyView, v, event) }
    }

    private fun scrollOnFocus(editText: EditText, focusedView: View, hasFocus: Boolean) {
        if (hasFocus) {
            // Scrolls so the top of the viewport sits at the input's bottom edge, in its parent's
            // coordinates.
            mDatabind.nestedScrollView.scrollTo(
                0, (editText.bottom)
            )
        }
    }

    private fun hideKeyboardOnTouch(
        dummyView: View, v: View, event: MotionEvent
    ): Boolean {
        val editText = mDatabind.toolInputEditText
        // Returning false leaves the event unconsumed, so views under the overlay can still
        // receive it.
        if (!editText.isFocused) return false

        val location = IntArray(2) { 0 }

        editText.getLocationInWindow(location)
        val left = location[0]
        val right = left + editText.width
        val rawX = event.rawX.toInt()
        // Bounds are inclusive and taken from the input's window location. For example, left 40
        // and width 600 give a right edge of 640, so rawX 700 falls outside.
        if (left <= rawX && rawX <= right) {
            val top = location[1]
            val bottom = top + editText.height
            val rawY = event.rawY.toInt()
            // A touch on the input itself is not consumed, so the input keeps handling it.
            if (top <= rawY && rawY <= bottom) return false
        }

        // Consuming the outside touch stops it from reaching the views underneath while the
        // keyboard is being dismissed.
        proxyClick.hideKeyboard(dummyView)
        return true

    }

    private fun initTitleBar() {
        StatusBarUtils.setTransparent(mActivity)

        // Pads the container by the status bar height, so content starts below the now transparent
        // status bar.
        PaddingUtils.applyTopPadding(
            layout = mDatabind.flTranslucent,
            height = StatusBarUtils.getStatusBarHeight(mActivity),
        )

        val titleBar = mDatabind.titleBar
        titleBar.titleBar.setTitle("公积金贷款计算")
        titleBar.titleBar.setBackgroundColor(Color.WHITE)
        titleBar.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar) {
                // The left title-bar button closes the hosting activity.
                activity?.finish()
            }
        })
    }

    inner class ProxyClick {

        fun showTypeDialog() {
            // The current label is the initial choice. The callback receives the tapped index into
            // repaymentTypeLabels and stores that label.
            if (repaymentTypeDialog == null) {
                repaymentTypeDialog = SelectTextDialog(
                    mActivity,
                    "还款方式",
                    repaymentTypeLabels,
                    mViewModel.repaymentType.value ?: repaymentTypeLabels[0],
                ) {
                    mViewModel.repaymentType.value = repaymentTypeLabels[it]
                }

                XPopup.Builder(activity).asCustom(repaymentTypeDialog)
            }

            // Skips the call while the dialog is already visible. After show, the selection is
            // synced to the view model, because the reused dialog may still display an older
            // choice.
            if (repaymentTypeDialog?.isShow() != true) {
                repaymentTypeDialog?.show()
                repaymentTypeDialog?.setSelectItem(mViewModel.repaymentType.value ?: "")
            }

        }

        fun showYearDialog() {
            // Same create-once and sync-on-show pattern as showTypeDialog, applied to the year
            // list.
            if (yearDialog == null) {
                yearDialog = SelectTextDialog(
                    mActivity,
                    "还款年数",
                    repaymentYearLabels,
                    mViewModel.repaymentYearNum.value ?: repaymentYearLabels[0],
                ) {
                    mViewModel.repaymentYearNum.value = repaymentYearLabels[it]
                }

                XPopup.Builder(activity).asCustom(yearDialog)
            }

            if (yearDialog?.isShow() != true) {
                yearDialog?.show()
                yearDialog?.setSelectItem(mViewModel.repaymentYearNum.value ?: "")
            }
        }

        fun showRateDialog() {
            // Same pattern again, for the rate labels.
            if (rateDialog == null) {
                rateDialog = SelectTextDialog(
                    mActivity,
                    "贷款利率",
                    repaymentRateLabels,
                    mViewModel.repaymentInterestRate.value ?: repaymentRateLabels[0],
                ) {
                    mViewModel.repaymentInterestRate.value = repaymentRateLabels[it]
                }

                XPopup.Builder(activity).asCustom(rateDialog)
            }

            if (rateDialog?.isShow() != true) {
                rateDialog?.show()
                rateDialog?.setSelectItem(mViewModel.repaymentInterestRate.value ?: "")
            }
        }

        fun calculate() {
            // Returns early when ClickUtils.canClick() is false.
            if (!ClickUtils.canClick()) return

            // toIntOrNull yields null for empty or decimal input such as "12.5", and that triggers
            // the toast below.
            val money = mDatabind.toolInputEditText.text.toString().toIntOrNull()
            // indexOf returns -1 for a label that is not in the list, and getOrNull then gives
            // null instead of throwing.
            val year = repaymentYearValues.getOrNull(
                repaymentYearLabels.indexOf(mViewModel.repaymentYearNum.value ?: "")
            )
            val type = repaymentTypeIndexes.getOrNull(
                repaymentTypeLabels.indexOf(mViewModel.repaymentType.value ?: "")
            )

            val rate = repaymentRateValues.getOrNull(
                repaymentRateLabels.indexOf(mViewModel.repaymentInterestRate.value ?: "")
            )

            if (year == null || type == null || rate == null || money == null) {
                ToastUtils.show("还未填写信息")
                return
            }

            // Amount is entered in units of ten thousand
            if (money > 500) {
                // 500 passes and 501 is rejected. The check has no lower bound, so 0 passes.
                ToastUtils.show("金额不能超过500万")
                return
            }

            // Passes the type index, the amount as a string, the year count and the rate as its
            // decimal string.
            ToolProvidentFundLoanFragment.start(
                mActivity, type, money.toString(), year, rate
            )
        }

        fun hideKeyboard(view: View) {
            // The overlay must become focusable before requestFocus can move focus off the input.
            // Once focus moves, isFocused is false and later touches pass straight through
            // hideKeyboardOnTouch.
            view.isFocusable = true
            view.isFocusableInTouchMode = true
            view.requestFocus()
            // Uses the input's window token, because the keyboard was opened for that window.
            inputManager?.hideSoftInputFromWindow(
                mDatabind.toolInputEditText.windowToken, 0
            )
        }
    }
}
