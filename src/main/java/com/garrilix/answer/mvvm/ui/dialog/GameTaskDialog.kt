/*
 * A bottom popup lists game tasks in two tabs, loads them through AnswerHomeViewModel and lets the
 * user start or claim each one. onCreate binds the layout, sets up the list and observers, then
 * loads tab 1. loadTab serves a tab from the view model's taskMap cache or refetches it. A claim
 * tap stores the item, position and tab, then calls takeTask; the result observer marks the row
 * claimed and either keeps the dialog open or dismisses it. onDismiss decides whether the current
 * tab reloads and flags the other tab when its cache still holds status 0 tasks.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrilix.answer.R
import com.garrilix.answer.databinding.DialogGameTaskBinding
import com.garrilix.answer.mvvm.ui.adapter.GameTaskAdapter
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel
import com.garrilix.common.app.AppConfig
import com.garrilix.common.bean.qcjb.GameTaskBean
import com.garrilix.common.decoration.LinearSpacingItemDecoration
import com.garrilix.common.network.ApiResponse
import com.garrilix.common.network.BindResultListener
import com.garrilix.common.network.Status
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.utils.ToastUtils
import com.lxj.xpopup.core.BottomPopupView
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.DimenUtils
import unnamed.StatisticsManager

@SuppressLint("ViewConstructor")
class GameTaskDialog(
    mContext: Context,
    mVm: AnswerHomeViewModel,
    private val goAnswerListener: () -> Unit,
    private val goAnswerWithdraw: () -> Unit,
    private val takeSuccessListener: ((Boolean) -> Unit),
    private val goSignInListener: () -> Unit
) : BottomPopupView(mContext), BindResultListener {

    /**
     * Null until onCreate binds popupImplView, so every use goes through safe calls.
     */
    private var binding: DialogGameTaskBinding? = null
    private val viewModel: AnswerHomeViewModel = mVm
    private var needRefreshTab1 = false  //tab1 是否需要更新数据
    private var needRefreshTab2 = false  //tab2 是否需要更新数据
    private val gameTaskAdapter by lazy {
        GameTaskAdapter()
    }
    private var currentTaskItem: GameTaskBean.Result.TaskItemBean? = null

    /**
     * Starts true, so the first dismiss always refetches the current tab even with no unfinished
     * tasks.
     */
    private var needReload = true  //是否需要更新数据
    /**
     * Stays -1 until a claim is tapped; the claim observer indexes the cached list and adapter
     * with it.
     */
    private var selectedPosition = -1
    private var selectedType: Int? = null  // 领取时所在的 tab
    private fun getData() {
        viewModel.loadTaskList(binding?.type.toString())
    }

    private fun observeViewModel() {
        // Both fresh fetches and cache replays from loadTab arrive here, so this is the single
        // place the list is rendered.
        viewModel.taskListLiveData.observe(this) {
            binding?.swipeRefresh?.isRefreshing = false
            binding?.setResult(it)
            when (it.status) {
                Status.SUCCESS -> {
                    binding?.recyclerView?.visible()
                    val taskList = it.mData?.taskList
                    // The cache entry is keyed by the tab shown when the response arrives, not
                    // when the request was made.
                    viewModel.taskMap[binding?.type] = taskList
                    gameTaskAdapter.setList(taskList)
                }
                Status.EMPTY -> {
                    // 数据为空时用缓存替代
                    if (!viewModel.taskMap[binding?.type].isNullOrEmpty()){
                        // If the cache is also empty, the list keeps its current visibility, which
                        // stays hidden after loadTab hid it.
                        gameTaskAdapter.setList(viewModel.taskMap[binding?.type])
                        binding?.recyclerView?.visible()
                    }
                }
                else -> {}
            }
        }

        viewModel.takeResultLiveData.observe(this) {
            it?.let { takeResult ->
                currentTaskItem?.status = 2
                // 刷新缓存数据中的内容状态
                val list = viewModel.taskMap[selectedType]
                // The cached list of the tab the claim was made on is also marked claimed, so a
                // later tab switch served from the cache does not show the reward as claimable
                // again. The row is redrawn only while that tab is still shown.
                list?.get(selectedPosition)?.status = 2
                if (binding?.type == selectedType) gameTaskAdapter.setData(selectedPosition, currentTaskItem!!)
                // Clearing the value stops LiveData from replaying this claim to a later observer;
                // the null is skipped by the let above.
                viewModel.takeResultLiveData.value = null
                ToastUtils.show("恭喜您领了${takeResult.red}元")

                //里面还有可以领取的任务  不关闭弹框
                val claimable = (list ?: gameTaskAdapter.data).filter {
                    it.status == 1
                }
                if (claimable.isNotEmpty()) {
                    // The callback gets false while the dialog stays open and true after it is
                    // dismissed.
                    takeSuccessListener.invoke(false)
                } else {
                    dismiss()
                    takeSuccessListener.invoke(true)
                }
            }
        }
    }

    private fun loadTab(type: Int) {
        if (binding?.type == type) return//已是当前 tab
        binding?.setType(type)
        //该 tab 有未完成的任务，重新获取数据，刷新任务状态
        if (type == 1 && needRefreshTab1 || type == 2 && needRefreshTab2) {
            needRefreshTab1 = false
            needRefreshTab2 = false
            getData()
            return
        }
        viewModel.taskMap[type]?.let {
            if (it.isNotEmpty()) {
                // A cache hit is pushed through taskListLiveData as a synthetic success, so the
                // observer renders it and rewrites the same cache entry.
                viewModel.taskListLiveData.value = ApiResponse.success(GameTaskBean.Result(it))
                return
            }
        }
        // Hidden until the fetch returns, so the previous tab's rows are not shown under the new
        // tab.
        binding?.recyclerView?.gone()
        getData()
    }

    private fun initRecyclerView() {
        binding?.recyclerView?.let { rv ->
            rv.layoutManager = LinearLayoutManager(rv.context)
            rv.addItemDecoration(LinearSpacingItemDecoration(DimenUtils.dpToPx(8), 0, false))
            rv.adapter = gameTaskAdapter
        }
        gameTaskAdapter.addChildClickViewIds(R.id.stv_btn)
        gameTaskAdapter.setOnItemChildClickListener { _, view, position ->
            if (!ClickUtils.canClick()) return@setOnItemChildClickListener
            val taskItemBean = gameTaskAdapter.getItem(position)
            when (view.id) {
                R.id.stv_btn -> {
                    when (taskItemBean.status) {
                        //去完成
                        0 -> {
                            // Task types other than 1, 2, 4, 7 and 8 do nothing on tap.
                            when (taskItemBean.type) {
                                2,
                                4,
                                7
                                -> {
                                    dismiss()
                                    goAnswerListener.invoke()
                                }
                                8 -> {//去提现
                                    dismiss()
                                    goAnswerWithdraw.invoke()
                                }
                                1 ->{ //签到
                                    dismiss()
                                    // Makes onDismiss refetch the current tab, so the check-in
                                    // state is reloaded.
                                    needReload = true
                                    goSignInListener.invoke()
                                }
                            }
                        }
                        //获取奖励
                        1 -> {
                            // Item, position and tab are kept for the takeResultLiveData
                            // observer, which updates that row when the claim returns.
                            currentTaskItem = gameTaskAdapter.getItem(position)
                            selectedPosition = position
                            selectedType = binding?.type
                            StatisticsManager.getInstance()
                                .onEvent(AppConfig.context, "cgtasklist_dlqbutton_click")
                            viewModel.takeTask(currentTaskItem?.id.toString())
                        }
                    }
                }
            }
        }
    }

    /**
     * Given to the layout through setTabHandler so the tab views call loadTab.
     */
    inner class TabSwitchHandler {
        fun selectTab2() {
            loadTab(2)
        }

        fun selectTab1() {
            loadTab(1)
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_game_task
    }

    /**
     * The retry from BindResultListener reloads only the tab currently shown.
     */
    override fun retry() {
        getData()
    }

    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(popupImplView)
        binding?.let {
            it.setListener(this)
            it.setType(1)
            it.setViewModel(viewModel)
            it.setTabHandler(TabSwitchHandler())
            it.swipeRefresh.setOnRefreshListener {
                getData()
                // Stops the spinner after 4000 ms even if no response arrives; a response clears
                // it earlier in the observer.
                it.root.postDelayed({
                    it.swipeRefresh.isRefreshing = false
                }, 4000)
            }
        }
        initRecyclerView()
        observeViewModel()
        getData()

    }

    override fun onDismiss() {
        super.onDismiss()
        // Any status 0 task still shown forces a reload of this tab.
        val unfinishedTasks = gameTaskAdapter.data.filter {
            it.status == 0
        }
        if (unfinishedTasks.isNotEmpty()) needReload = true
        //弹框消失 根据标记刷新当前 task list，另一个 tab 有未完成的任务时标记其需要刷新
        if (needReload) {
            needReload = false
            getData()
        }
        // Any type other than 1 counts as tab 2.
        val currentTab = if (binding?.type == 1) 1 else 2
        val refreshTab = if (currentTab == 1) 2 else 1

        // The other tab is only flagged here; loadTab clears the flag and refetches when that tab
        // is next opened.
        if (viewModel.taskMap.isNotEmpty()) {
            val task = viewModel.taskMap[refreshTab]?.filter {
                it.status == 0
            }
            // No flag is set when the other tab has no cache or no status 0 tasks.
            if (task.isNullOrEmpty()) return
            if (refreshTab == 1) {
                needRefreshTab1 = true
            } else {
                needRefreshTab2 = true
            }
        }

    }
}
