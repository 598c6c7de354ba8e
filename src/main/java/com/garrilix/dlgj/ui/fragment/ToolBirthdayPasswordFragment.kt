/*
 * Lets the user pick a birthday in a calendar popup, asks the view model for that date's birthday
 * password, and shows the answer as title and description rows in a vertical list. initView binds
 * the view model and a ProxyClick to the layout, so taps in the layout reach showBirthdayPicker
 * and queryBirthdayPassword. The picker's confirm callback writes the date into the view model
 * twice: as the query string that queryBirthdayPassword sends, and as the display text. The
 * passwordResult observer then rebuilds the adapter's list from each result.
 */
package com.garrilix.dlgj.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrilix.common.model.walk.ToolBirthdayPasswordModel
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.utils.ToastUtils
import com.garrilix.dlgj.databinding.ToolFragmentBirthdayPasswordBinding
import com.garrilix.dlgj.ui.adapter.BirthdayPasswordListAdapter
import com.garrilix.dlgj.ui.dialog.SelectInterpretCalendarDialog
import com.garrilix.dlgj.viewmodel.ToolBirthdayPasswordViewModel
import com.garrilix.mvvm.base.BaseDbFragment
import com.lxj.xpopup.XPopup
import java.util.Calendar

class ToolBirthdayPasswordFragment :
    BaseDbFragment<ToolBirthdayPasswordViewModel, ToolFragmentBirthdayPasswordBinding>() {

    /**
     * Bound to the layout as its click variable, so the layout's handlers call these methods.
     */
    private val proxyClick by lazy {
        ProxyClick()
    }

    /**
     * Starts at the current date and is replaced by each confirmed pick, so reopening the picker
     * starts from the last chosen day.
     */
    private var selectCalendar = Calendar.getInstance()

    /**
     * Built on first use and reused for every later opening.
     */
    private var dialog: SelectInterpretCalendarDialog? = null

    private val birthdayPasswordAdapter: BirthdayPasswordListAdapter by lazy {
        BirthdayPasswordListAdapter()
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.viewModel = mViewModel
        mDatabind.click = proxyClick
        initRecyclerView()
    }



    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.apply {
            passwordResult.observe(this@ToolBirthdayPasswordFragment, Observer {
                fillPasswordList(it)
            })
        }
    }

    /**
     * A null result is ignored, so the list keeps whatever it showed before.
     */
    private fun fillPasswordList(password: ToolBirthdayPasswordModel.Result.BirthdayPassword?) {
        password ?: return
        val list = mutableListOf<BirthdayPasswordListAdapter.BirthdayPasswordItem>()
        // Drops a row when either its title or its text is empty; a field that is null becomes ""
        // first and so never gets a row.
        fun addItemData(title: String, desc: String) {
            if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(desc)) {
                list.add(BirthdayPasswordListAdapter.BirthdayPasswordItem(title, desc))
            }
        }
        // The first row takes both its title and its text from the result; every later row has a
        // fixed label.
        addItemData(password.title ?: "", password.description ?: "")
        addItemData("幸运数字和守护星", password.lucky ?: "")
        addItemData("建议", password.suggest ?: "")
        addItemData("名人", password.celebrity ?: "")
        addItemData("塔罗牌", password.tarot ?: "")
        addItemData("静思语", password.aphorism ?: "")
        addItemData("优点", password.advantage ?: "")
        addItemData("缺点", password.disadvantage ?: "")
        // Replaces the whole list, so rows left from an earlier date never stay behind.
        birthdayPasswordAdapter.setList(list)
    }

    inner class ProxyClick {
        fun showBirthdayPicker() {
            if (dialog == null) {
                // Calendar.MONTH counts from zero, hence the +1. For example, 5 March 1990 gives
                // MONTH 2, which builds the unpadded "1990-3-5".
                dialog = XPopup.Builder(mActivity)
                    .asCustom(
                        SelectInterpretCalendarDialog(
                            mActivity,
                            confirmCallback = {
                                selectCalendar = it
                                val year = selectCalendar.get(Calendar.YEAR)
                                val month = selectCalendar.get(Calendar.MONTH) + 1
                                val day = selectCalendar.get(Calendar.DAY_OF_MONTH)
                                mViewModel.birthday = "$year-$month-$day"
                                mViewModel.birthdayText.value = "${year}年${month}月${day}日"
                            }
                        )
                    ) as SelectInterpretCalendarDialog
            }
            // Runs on every opening, including reuse, so the dialog always shows the last
            // confirmed date.
            dialog?.setSelectTime(selectCalendar)
            dialog?.apply {
                // The check keeps a tap while the popup is already open from showing it a second
                // time.
                if (!isShow)
                    show()
            }
        }

        fun queryBirthdayPassword() {
            // A tap that ClickUtils.canClick() rejects is dropped silently, without a toast.
            if (!ClickUtils.canClick()) {
                return
            }
            // In this fragment, birthday is set only by the picker's confirm callback, so the
            // query is refused until a date has been confirmed.
            if (TextUtils.isEmpty(mViewModel.birthday)) {
                ToastUtils.show("请选择日期")
                return
            }
            mViewModel.requestBirthdayPassword(mViewModel.birthday)
        }
    }

    private fun initRecyclerView() {
        mDatabind.recyclerView.apply {
            adapter = birthdayPasswordAdapter
            layoutManager = LinearLayoutManager(context).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
        }
    }

}
