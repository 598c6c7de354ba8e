/*
 * Calculates a standard body weight and BMI from a chosen gender, height and weight, and shows a
 * text summary of the results. Height and weight are picked from scrollable popup lists, not
 * typed, and each pick writes a bare number into its field. The calculate button checks gender,
 * height and weight in that order, reads the two fields as floats and passes them to showResult.
 * The gender field is shared state between the radio group listener and the calculate button.
 */
package com.garrilix.dlgj.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.widget.RadioGroup
import com.garrilix.common.utils.ToastUtils
import com.garrilix.dlgj.R
import com.garrilix.dlgj.databinding.FragmentToolStandardWeighCalculatorBinding
import com.garrilix.dlgj.ui.dialog.SelectAmountDialog
import com.garrilix.dlgj.viewmodel.ToolStandardWeighCalculatorViewModel
import com.garrilix.mvvm.base.BaseDbFragment
import com.lxj.xpopup.XPopup
import unnamed.PaddingUtils
import unnamed.StatusBarUtils
import unnamed.onClick

class ToolStandardWeighCalculatorFragment : BaseDbFragment<ToolStandardWeighCalculatorViewModel,
        FragmentToolStandardWeighCalculatorBinding>() {

    /**
     * -1 means no gender has been picked yet; the radio listener sets it to 1 or 2.
     */
    private var gender: Int = -1
    @SuppressLint("UseRequireInsteadOfGet")
    private fun showResult(height: Float, weigh: Float, gender: Int) {
        //按照 男 身高-80 * 0.7  /  女 身高-70 *0.6  计算
        val standardWeigh = if (gender == 1) (height - 80) * 0.7 else (height - 70) * 0.6
        // Height is converted from centimetres to metres; 65 kg at 170 cm gives 65/1.7/1.7 ≈ 22.5.
        val bmi = weigh / (height / 100) / (height / 100)
        // Lower bounds are inclusive, so 24.0 is overweight and 28.0 or above is obese.
        val type = when {
            bmi < 18.5 -> "偏瘦"
            bmi >= 18.5 && bmi < 24 -> "正常"
            bmi >= 24 && bmi < 28 -> "超重"
            else -> "肥胖"
        }
        // Leaves the result text unchanged if the fragment is no longer attached.
        if (activity == null) {
            return
        }
        val result = StringBuilder()
        result.append("标准体重： ${String.format("%.1f", standardWeigh)}公斤").append("\n\n")
        // The normal range is ±10% of the standard weight, so 63.0 gives 56.7~69.3.
        result.append(
            "正常体重范围："
                    + "${String.format("%.1f", standardWeigh * 0.9)}"
                    + "~"
                    + "${String.format("%.1f", standardWeigh * 1.1)}"
                    + "公斤"
        ).append("\n\n")
        result.append("肥瘦程度：$type").append("\n\n")
        // Every category except normal, including underweight, reports increased disease risk.
        if (type != "正常") {
            result.append("相关疾病发病危险：增加").append("\n\n")
        } else {
            result.append("相关疾病发病危险：减少").append("\n\n")
        }
        result.append("BMI指数：" + String.format("%.1f", bmi)).append("\n\n")
        result.append("正常BMI指数范围：18.5~23.9")
        mDatabind.tvResult.text = result.toString()
        // Sets the bound view model flag only once a result has been written.
        mViewModel.enabled.value = true
    }

    private fun initListeners() {
        mDatabind.titleBar.leftView.onClick {
            activity?.finish()
        }
        mDatabind.rgGender.setOnCheckedChangeListener(this::onGenderChecked)
        mDatabind.etHeight.onClick {
            showHeightDialog()
        }
        mDatabind.etWeigh.onClick {
            showWeighDialog()
        }
        mDatabind.stvCalculate.onClick {
            // Each failed check shows a toast and stops, so only the first missing input is
            // reported.
            if (gender == -1) {
                ToastUtils.show("请选择你的性别")
                return@onClick
            }

            if (TextUtils.isEmpty(mDatabind.etHeight.text)) {
                ToastUtils.show("请选择你的身高")
                return@onClick
            }

            if (TextUtils.isEmpty(mDatabind.etWeigh.text)) {
                ToastUtils.show("请选择你的体重")
                return@onClick
            }

            // The fields only receive digits from the dialogs, so toFloat gets a whole number.
            val height = mDatabind.etHeight.text.toString().toFloat()
            val weigh = mDatabind.etWeigh.text.toString().toFloat()
            showResult(height, weigh, gender)
        }
    }

    private fun onGenderChecked(group: RadioGroup, checkedId: Int) {
        // Any checked id other than stv_male is stored as 2.
        gender = if (checkedId == R.id.stv_male) {
            //男
            1
        } else {
            2
        }
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun showHeightDialog() {
        if (activity == null) {
            return
        }
        val currentHeight = mDatabind.etHeight.text
        // The field holds a bare number from an earlier pick, so it parses as Int; an empty field
        // defaults to 170.
        val defaultHeight = if (TextUtils.isEmpty(currentHeight)) 170 else currentHeight.toString().toInt()
        val heights = arrayListOf<String>().apply {
            // Makes 161 entries (140 to 300 cm inclusive); the callback's index points into this
            // same list.
            for (i in 140..300) {
                this.add("${i}厘米")
            }
        }
        val dialog = SelectAmountDialog(
            mActivity, "身高", "请选择正确的身高，确保计算结果的准确",
            heights, "${defaultHeight}厘米") {
            // Strips the unit so the field holds only the number that the calculation and the next
            // default both parse.
            mDatabind.etHeight.setText(heights[it].replace("厘米", ""))
        }
        XPopup
            .Builder(context)
            .asCustom(dialog)
            .show()
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun showWeighDialog() {
        if (activity == null) {
            return
        }
        val currentWeigh = mDatabind.etWeigh.text
        // Defaults to 65 when empty; the list covers 40 to 150 kg inclusive.
        val defaultWeigh = if (TextUtils.isEmpty(currentWeigh)) 65 else currentWeigh.toString().toInt()
        val values = arrayListOf<String>().apply {
            for (i in 40..150) {
                this.add("${i}公斤")
            }
        }

        val dialog = SelectAmountDialog(
            mActivity, "体重", "请选择正确的体重，确保计算结果的准确",
            values, "${defaultWeigh}公斤") {
            mDatabind.etWeigh.setText(values[it].replace("公斤", ""))
        }
        XPopup
            .Builder(context)
            .asCustom(dialog)
            .show()
    }

    private fun initStatusBar() {
        StatusBarUtils.setTransparent(activity)
        PaddingUtils.applyTopPadding(
            mDatabind.flStatusBar, StatusBarUtils.getStatusBarHeight(activity)
        )
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The layout gets the view model before the listeners exist, so bindings such as the
        // enabled flag apply from the start.
        mDatabind.viewModel = mViewModel
        initStatusBar()
        initListeners()
    }


    override fun onResume() {
        super.onResume()
        // Transparency is applied again on every resume, not only in initStatusBar.
        StatusBarUtils.setTransparent(activity)
    }

    override fun createObserver() {
    }

    override fun initData() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
