package com.garrilix.answer.view;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.CycleInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.RenderMode;
import com.binioter.guideview.GuideBuilder;
import com.binioter.guideview.Guide;
import com.garrilix.answer.R;
import com.garrilix.common.app.AppManager;
import com.garrilix.common.bean.ccy.AnswerKeyBean;
import com.garrilix.common.bean.ccy.AnswerPageBean;
import com.garrilix.common.bean.ccy.AnswerResultBean;
import com.garrilix.common.bean.ccy.IdiomCharsBean;
import com.garrilix.common.bean.ccy.QuestionIdiomBean;
import com.garrilix.common.bean.ccy.QuestionsBean;
import com.garrilix.common.bean.ccy.RedPackageBean;
import com.garrilix.common.bean.qcjb.DailyTaskResultBean;
import com.garrilix.common.helper.ToastHelper;
import com.garrilix.common.utils.ClickUtils;
import com.garrilix.common.utils.AnimHelper;
import com.garrilix.common.utils.MoneyUtils;
import com.garrilix.common.utils.AdLimitUtils;
import com.garrilix.common.utils.ToastUtils;
import com.garrilix.common.widget.PullRefreshLayout;
import com.garrilix.common.widget.TuiAAdView;
import com.garrilix.common.widget.XGridLayoutManager;
import com.garrilix.common.widget.adapter.BaseAdapterHelper;
import com.garrilix.common.widget.adapter.CommonRecyclerAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import unnamed.MsdkConfig;
import unnamed.AnswerCallback;
import unnamed.DelayedTask;
import unnamed.DimenUtils;
import unnamed.ProgressGuideComponent;
import unnamed.Logger;
import unnamed.UiHandler;
import unnamed.SpHelper;
import unnamed.GridGuideComponent;
import unnamed.StatisticsManager;
import unnamed.HostCallback;
import unnamed.GuideStateEvent;
import unnamed.AnswerTracker;

public class AnswerIdiomView implements View.OnClickListener, PullRefreshLayout.OnRefreshListener {
    private CommonRecyclerAdapter<IdiomCharsBean.GridsBean> gridAdapter;

    private List<IdiomCharsBean> idiomList;
    private int completeCount;
    private List<IdiomCharsBean.GridsBean> gridList;
    private List<AnswerKeyBean> answerKeys;
    private AnswerCallback callback;
    private CommonRecyclerAdapter<AnswerKeyBean> keyAdapter;
    private QuestionIdiomBean questionBean;
    private FrameLayout rootLay;
    private AnswerKeyBean selectedKey;
    private boolean luckyAnimPlayed;
    private String rightAnswer;
    private ImageView luckyPackTipsIv;
    private AnswerResultBean answerResult;
    private FrameLayout moneyAnimLay;
    private FrameLayout fastPassFl;
    private LottieAnimationView addMoneyLav;
    private TextView addMoneyTv;
    private TuiAAdView adView;
    private Activity activity;
    private RecyclerView answerList;
    private RecyclerView gridRecycler;
    private TextView redPackTipsText;
    private ProgressBar redPackProgress;
    private boolean guideShowing;
    private FrameLayout luckyPackLay;
    private ProgressBar luckyPackProgress;
    private PullRefreshLayout refreshLayout;
    private View txTargetLay;
    private View toolBarLay;
    private int animDelay;
    private boolean passRedPending;
    private Animation shakeAnim;
    private ScaleAnimation successAnim;
    private NestedScrollView scrollView;
    private ScaleAnimation pulseAnim;
    private TextView levelTv;
    private TextView txMoneyTv;
    private HostCallback hostCallback;
    private int guideCount;

    public AnswerIdiomView(Activity activity, AnswerCallback callback, HostCallback hostCallback) {
        this.activity = activity;
        this.callback = callback;
        this.hostCallback = hostCallback;
    }

    /**
     * Does nothing without a callback.
     */
    private void requestUserInfo() {
        if (callback != null) callback.loadUserInfo();
    }

    /** True when the dialog was shown. */
    private boolean showTxDialogIfNeeded() {
        final boolean shown = SpHelper.getBoolean("KEY_ANSWER_TX_DIALOG_SHOW", false);
        if (hostCallback != null && !shown) {
            hostCallback.showTxDialog();
            return true;
        }
        return false;
    }

    /**
     * Places the tapped key's character into the selected blank, then rechecks completion.
     */
    private void onKeyClick(RecyclerView.ViewHolder holder, View view, int pos) {
        if (!ClickUtils.canClick()) return;
        if (answerKeys == null || answerKeys.size() <= pos || pos < 0) return;
        selectedKey = answerKeys.get(pos);
        AnswerTracker.trackClick();
        if (selectedKey == null || selectedKey.isHide()) return;
        // A key tap does nothing unless some cell is selected. Keys already placed are hidden and
        // are ignored above.
        if (gridList == null || gridList.isEmpty()) return;
        IdiomCharsBean.GridsBean gridsBean = null;
        for (IdiomCharsBean.GridsBean item : gridList) {
            if (item.isSelect()) {
                gridsBean = item;
                break;
            }
        }
        if (gridsBean == null) return;
        // If the selected blank already holds a character, the key that was placed there (the key
        // whose id equals this cell id) goes back to the keyboard before the new key is placed.
        // Otherwise that key would stay hidden for good.
        if (!TextUtils.isEmpty(gridsBean.getIdiom())) {
            if (answerKeys != null && !answerKeys.isEmpty()) {
                for (AnswerKeyBean key : answerKeys) {
                    if (key.getId() == gridsBean.getId()) {
                        key.setHide(false);
                        key.setId(-1);
                        break;
                    }
                }
                keyAdapter.notifyDataSetChanged();
            }
        }
        gridsBean.setIdiom(selectedKey.getAnswer_str());
        if (gridAdapter != null)
            gridAdapter.notifyItemChanged(gridsBean.getId());
        selectedKey.setHide(true);
        // A key's id records the cell it was placed into. -1 means it is free. onGridClick and the
        // code above rely on this to give the key back.
        selectedKey.setId(gridsBean.getId());
        keyAdapter.notifyItemChanged(pos);
        syncGridIdiom(gridsBean);
        checkCompletion();
    }

    private boolean isActivityGone() {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    /**
     * The same cell id can belong to more than one idiom. Copying the character to every match by
     * id keeps each idiom's own cell list in step for checkCompletion.
     */
    private void syncGridIdiom(IdiomCharsBean.GridsBean bean) {
        if (idiomList != null && !idiomList.isEmpty())
            for (IdiomCharsBean idiom : idiomList)
                for (IdiomCharsBean.GridsBean grid : idiom.getGrids())
                    if (grid.getId() == bean.getId())
                        grid.setIdiom(bean.getIdiom());
    }

    private void bindViews(FrameLayout layout) {
        ImageView topHomeIv = layout.findViewById(R.id.topHomeIv);
        levelTv = layout.findViewById(R.id.levelTv);
        gridRecycler = layout.findViewById(R.id.recyclerView);
        luckyPackLay = layout.findViewById(R.id.luckyPackFl);
        txTargetLay = layout.findViewById(R.id.txTargetLay);
        luckyPackProgress = layout.findViewById(R.id.luckyPackPb);
        fastPassFl = layout.findViewById(R.id.fastPassFl);
        redPackProgress = layout.findViewById(R.id.redPackPb);
        redPackTipsText = layout.findViewById(R.id.redPackTipsText);
        ImageView againAnswerIv = layout.findViewById(R.id.againAnswerIv);
        ImageView howAnswerIv = layout.findViewById(R.id.howAnswerIv);
        answerList = layout.findViewById(R.id.answerLLy);
        refreshLayout = layout.findViewById(R.id.pull_refresh_layout);
        moneyAnimLay = layout.findViewById(R.id.moneyAnimLay);
        addMoneyLav = layout.findViewById(R.id.addMoneyLav);
        addMoneyTv = layout.findViewById(R.id.addMoneyTv);
        luckyPackTipsIv = layout.findViewById(R.id.luckyPackTipsIv);
        adView = layout.findViewById(R.id.tui_a);
        toolBarLay = layout.findViewById(R.id.tool_bar_lay);
        txMoneyTv = layout.findViewById(R.id.txMoneyTv);
        scrollView = layout.findViewById(R.id.scrollView);

        againAnswerIv.setOnClickListener(this);
        howAnswerIv.setOnClickListener(this);
        topHomeIv.setOnClickListener(this);
        luckyPackLay.setOnClickListener(this);
        fastPassFl.setOnClickListener(this);
        refreshLayout.setOnRefreshListener(this);

        // The board has 9 columns and the keyboard 6. Cell ids map to row id / 9 and column id %
        // 9, so id 20 is row 2, column 2.
        gridRecycler.setLayoutManager(new XGridLayoutManager(activity, 9));
        answerList.setLayoutManager(new XGridLayoutManager(activity, 6));
        initGridAdapters();
        setupRewardAnim();
    }

    private void loadBannerAd() {
        if (adView != null) adView.loadAd(MsdkConfig.adSlotId, 5);
    }

    private void initGridAdapters() {
        if (gridList == null) {
            gridList = new ArrayList<>();
            // 81 placeholder cells fill the 9-column board, which is 9x9. Their id is -1, so all
            // of them stay collapsed until a question fills them.
            for (int i = 0; i < 81; i++) {
                gridList.add(new IdiomCharsBean.GridsBean(-1));
            }
        }
        if (successAnim == null) {
            // Scales to 108% about the centre over 500 ms.
            successAnim = new ScaleAnimation(
                    1.0f,
                    1.08f,
                    1.0f,
                    1.08f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f);
            successAnim.setDuration(500);
        }
        if (shakeAnim == null) {
            // The shake is absolute pixels, up to 10 px sideways, with two oscillations per 300 ms
            // run. It is repeated once, for 600 ms in all.
            shakeAnim = new TranslateAnimation(0, 10, 0, 0);
            shakeAnim.setInterpolator(new CycleInterpolator(2));
            shakeAnim.setRepeatCount(1);
            shakeAnim.setDuration(300);
        }
        animDelay = 0;
        if (gridAdapter == null) {
            gridAdapter = new CommonRecyclerAdapter<IdiomCharsBean.GridsBean>(activity, R.layout.model_item_answer_idiom) {
                @Override
                public void onUpdate(BaseAdapterHelper helper, IdiomCharsBean.GridsBean item, int position) {
                    View view = helper.getView();
                    // A cell is shown only when its id equals its adapter position. The
                    // placeholder cells carry id -1 and are collapsed, and filled cells keep id ==
                    // index because fillIdiomGrids stores them by id.
                    if (item.getId() == position) {
                        setVisibility(true, view);
                        view.setVisibility(View.VISIBLE);
                        FrameLayout itemLay = helper.getView(R.id.itemLay);
                        TextView idiomTv = helper.getView(R.id.idiomTv);
                        ImageView coinFlyIv = helper.getView(R.id.animIv);
                        LottieAnimationView selectAnimalLav = helper.getView(R.id.selectAnimal);
                        LottieAnimationView errorAnimalLav = helper.getView(R.id.errorAnimal);
                        idiomTv.setText(item.getIdiom());
                        if (item.isComplete()) {
                            idiomTv.setBackgroundResource(R.mipmap.icon_answer_idiom_right);
                            idiomTv.setTextColor(activity.getColor(R.color.white));
                            selectAnimalLav.cancelAnimation();
                            selectAnimalLav.setVisibility(View.GONE);
                            errorAnimalLav.cancelAnimation();
                            errorAnimalLav.setVisibility(View.GONE);
                            if (!item.isShowAnim()) {
                                // The flag is set before the animation starts so that later
                                // rebinds of the same cell do not replay it.
                                item.setShowAnim(true);
                                idiomTv.startAnimation(successAnim);
                                // Each newly completed cell in one refresh flies 80 ms after the
                                // previous one. Four cells start at 80, 160, 240 and 320 ms.
                                animDelay += 80;
                                coinFlyIv.postDelayed(() -> flyLuckyPack(coinFlyIv), animDelay);
                            }
                        } else if (item.isSpace() && !TextUtils.isEmpty(item.getIdiom())) {
                            if (!TextUtils.equals(item.getIdiom(), item.getRightKey())) {
                                idiomTv.setTextColor(activity.getColor(R.color.color_ff2b2b));
                                selectAnimalLav.cancelAnimation();
                                selectAnimalLav.setVisibility(View.GONE);
                                if (item.isSelect()) {
                                    idiomTv.setBackgroundResource(0);
                                    errorAnimalLav.setVisibility(View.VISIBLE);
                                    errorAnimalLav.playAnimation();
                                    itemLay.startAnimation(shakeAnim);
                                    AnswerTracker.trackWrong();
                                    // The grid guide is requested only before it has been shown
                                    // once in this view. Posting defers it until the item has been
                                    // laid out.
                                    if (guideCount == 0)
                                        itemLay.post(() -> guideGrid(view));
                                } else {
                                    idiomTv.setBackgroundResource(R.mipmap.icon_answer_idiom_confirmed);
                                    errorAnimalLav.cancelAnimation();
                                    errorAnimalLav.setVisibility(View.GONE);
                                }
                            } else {
                                idiomTv.setTextColor(activity.getColor(R.color.color_482e0c));
                                idiomTv.setBackgroundResource(R.mipmap.icon_answer_idiom_confirmed);
                                errorAnimalLav.cancelAnimation();
                                errorAnimalLav.setVisibility(View.GONE);
                            }
                        } else {
                            if (item.isSpace() && item.isSelect()) {
                                idiomTv.setBackgroundResource(0);
                                errorAnimalLav.cancelAnimation();
                                errorAnimalLav.setVisibility(View.GONE);
                                selectAnimalLav.setVisibility(View.VISIBLE);
                                selectAnimalLav.playAnimation();
                                idiomTv.setTextColor(activity.getColor(R.color.color_482e0c));
                            } else {
                                idiomTv.setBackgroundResource(R.mipmap.icon_answer_idiom_default);
                                idiomTv.setTextColor(activity.getColor(R.color.color_482e0c));
                                selectAnimalLav.cancelAnimation();
                                selectAnimalLav.setVisibility(View.GONE);
                                errorAnimalLav.cancelAnimation();
                                errorAnimalLav.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        setVisibility(false, view);
                        view.setVisibility(View.GONE);
                    }
                }

                private void flyLuckyPack(ImageView iv) {
                    if (isActivityGone()) return;
                    if (luckyPackLay == null) return;
                    if (rootLay == null) return;
                    AnimHelper.fly(
                            iv,
                            luckyPackLay,
                            activity,
                            rootLay, 1);
                    scheduleLuckyPackAnim();
                }

                private void guideGrid(View view) {
                    showGridGuide(view);
                }

                @Override
                public void setVisibility(boolean show, View itemView) {
                    RecyclerView.LayoutParams params =
                            (RecyclerView.LayoutParams) itemView.getLayoutParams();
                    // Besides toggling visibility, the width and height are set to zero so that a
                    // hidden cell adds no size to its row.
                    if (show) {
                        params.height = RecyclerView.LayoutParams.WRAP_CONTENT;
                        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        itemView.setVisibility(View.VISIBLE);
                    } else {
                        itemView.setVisibility(View.GONE);
                        params.height = 0;
                        params.width = 0;
                    }
                    itemView.setLayoutParams(params);
                }
            };
        }
        gridRecycler.setAdapter(gridAdapter);
        gridAdapter.replaceAll(gridList);
        gridRecycler.setVisibility(View.VISIBLE);
        gridAdapter.setOnItemClickListener(this::onGridClick);
    }

    private void onGridClick(RecyclerView.ViewHolder holder, View view, int pos) {
        if (gridList == null || gridList.size() <= pos || pos < 0) return;
        IdiomCharsBean.GridsBean bean = gridList.get(pos);
        AnswerTracker.trackClick();
        if (bean == null) return;
        // Completed cells and fixed, non-blank cells ignore taps. Tapping a filled blank selects
        // it, clears it and gives its key back to the keyboard.
        if (bean.isComplete() || !bean.isSpace()) return;
        if (TextUtils.isEmpty(bean.getIdiom())) {
            selectGrid(bean.getId());
            gridAdapter.notifyDataSetChanged();
        } else {
            selectGrid(bean.getId());
            bean.setIdiom("");
            gridAdapter.notifyDataSetChanged();
            syncGridIdiom(bean);
            if (answerKeys != null && !answerKeys.isEmpty()) {
                for (AnswerKeyBean key : answerKeys) {
                    if (key.getId() == bean.getId()) {
                        key.setHide(false);
                        key.setId(-1);
                        break;
                    }
                }
                if (keyAdapter != null)
                    keyAdapter.notifyDataSetChanged();
            }
        }
    }

    @SuppressLint("ResourceType")
    private void showGuide(View keyView, View singleKeyView) {
        if (isActivityGone()) return;
        if (keyView == null) {
            EventBus.getDefault().post(new GuideStateEvent(false));
            return;
        }
        // Only one guide is shown at a time. Every early exit that does not show a guide posts
        // GuideStateEvent(false).
        if (guideShowing) return;
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(keyView);
        builder.setAlpha(180);
        int padding = DimenUtils.dpToPx(10);
        builder.setHighTargetPadding(padding);
        builder.setExitAnimationId(R.anim.anim_fade_out);
        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {
                guideShowing = true;
            }

            @Override
            public void onDismiss() {
                // Dismissing marks this guide as seen, refreshes the page and clicks the
                // highlighted key, which places it into the selected blank.
                guideShowing = false;
                if (callback != null)
                    callback.refreshPage("update");
                SpHelper.putBoolean("KEY_ANSWER_GUIDE_2", true);
                if (singleKeyView != null) singleKeyView.performClick();
                EventBus.getDefault().post(new GuideStateEvent(false));
            }

            @Override
            public void onSkip() {
            }
        });
        builder.addComponent(new ProgressGuideComponent());
        Guide guide = builder.createGuide();
        guide.setShouldCheckLocInWindow(false);
        guide.show(activity);
    }

    private void showRedMoneyAnim(String moneyStr) {
        if (moneyAnimLay == null || addMoneyLav == null || addMoneyTv == null)
            return;
        addMoneyTv.setText("+" + moneyStr);
        moneyAnimLay.setVisibility(View.VISIBLE);
        addMoneyLav.playAnimation();
    }


    /**
     * The toolbar is visible only while the reward animation plays.
     */
    private void setupRewardAnim() {
        if (addMoneyLav == null) return;
        addMoneyLav.setRenderMode(RenderMode.AUTOMATIC);
        addMoneyLav.setImageAssetsFolder("reward_tips");
        addMoneyLav.setAnimation("reward_tips.json");
        addMoneyLav.setRepeatCount(0);
        addMoneyLav.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (isActivityGone()) return;
                if (toolBarLay != null)
                    toolBarLay.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (isActivityGone()) return;
                if (addMoneyLav == null) return;
                if (moneyAnimLay == null) return;
                if (toolBarLay != null)
                    toolBarLay.setVisibility(View.INVISIBLE);
                // At the end of the reward animation the user info is refreshed and the next
                // question is requested. The red pack offer follows 300 ms later.
                addMoneyLav.cancelAnimation();
                moneyAnimLay.setVisibility(View.GONE);
                Logger.d("AnswerPresenter", "---onAnimationEnd---getUserInfo--");
                requestUserInfo();
                requestNextQuestion();
                UiHandler.postDelayed(new DelayedTask() {
                    @Override
                    public void run() {
                        if (isActivityGone()) return;
                        // passRedPending is consumed once. It selects which limit is checked and
                        // which timestamp key is written for the red pack offered after the reward
                        // animation.
                        if (passRedPending) {
                            passRedPending = false;
                            if (!AdLimitUtils.isLimited(8) && hostCallback != null) {
                                hostCallback.onAdRedPack();
                                SpHelper.putLong("KEY_CP_AD_PASS_RED", AdLimitUtils.timeKey());
                            }
                        } else {
                            if (!AdLimitUtils.isLimited(9) && hostCallback != null) {
                                hostCallback.onAdRedPack();
                                SpHelper.putLong("KEY_CP_AD_OPEN_RED", AdLimitUtils.timeKey());
                            }
                        }
                    }
                }, 300);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (!ClickUtils.canClick()) return;
        int id = v.getId();
        if (id == R.id.luckyPackFl) {
            if (luckyPackTipsIv != null) {
                if (luckyPackTipsIv.getVisibility() != View.VISIBLE) {
                    luckyPackTipsIv.setVisibility(View.VISIBLE);
                    UiHandler.postDelayed(new DelayedTask() {
                        @Override
                        public void run() {
                            if (isActivityGone()) return;
                            luckyPackTipsIv.setVisibility(View.GONE);
                        }
                    }, 1500);
                } else {
                    luckyPackTipsIv.setVisibility(View.GONE);
                }
            }
        } else if (id == R.id.howAnswerIv) {
            showHelp();
        } else if (id == R.id.againAnswerIv) {
            reloadQuestion();
        } else if (id == R.id.topHomeIv) {
            if (activity != null) activity.onBackPressed();
        } else if (id == R.id.fastPassFl) {
            StatisticsManager.getInstance().onEvent(activity, "jdcg_quicklypass_click");
        }
    }

    private void reloadQuestion() {
        if (callback != null)
            callback.onReload();
        loadBannerAd();
    }

    @Override
    public void onRefresh() {
        reloadQuestion();
    }

    /**
     * Recounts completed idioms from scratch on every call and updates selection and rendering to
     * match.
     */
    private void checkCompletion() {
        if (idiomList == null || idiomList.isEmpty()) return;
        completeCount = 0;
        for (IdiomCharsBean idiom : idiomList) {
            if (idiom.isComplete()) {
                completeCount++;
                continue;
            }
            List<IdiomCharsBean.GridsBean> grids = idiom.getGrids();
            boolean isComplete = false;
            for (IdiomCharsBean.GridsBean grid : grids) {
                if (grid == null) continue;
                if (grid.isSpace()) {
                    // isComplete ends up reflecting the blanks checked so far and stops at the
                    // first wrong or empty one. An idiom with no blank cells is never marked
                    // complete here, and the highlight check below skips it through isHasSpace.
                    isComplete = !TextUtils.isEmpty(grid.getIdiom()) && TextUtils.equals(grid.getIdiom(), grid.getRightKey());
                    if (!isComplete) {
                        break;
                    }
                }
            }
            idiom.setComplete(isComplete);
            if (isComplete) {
                completeCount++;
                if (gridList != null && !gridList.isEmpty()) {
                    for (IdiomCharsBean.GridsBean cell : gridList)
                        for (IdiomCharsBean.GridsBean grid : grids)
                            if (grid.getId() == cell.getId()) {
                                cell.setComplete(true);
                                // showAnim is cleared so that the next bind plays the success
                                // scale and coin flight once for each cell of the newly finished
                                // idiom.
                                cell.setShowAnim(false);
                            }
                    // Selection moves to the first empty blank in board order, so the next key tap
                    // fills the next open cell.
                    for (IdiomCharsBean.GridsBean cell : gridList) {
                        if (cell.isComplete()) cell.setSelect(false);
                        if (cell.isSpace() && TextUtils.isEmpty(cell.getIdiom())) {
                            cell.setSelect(true);
                            break;
                        }
                    }
                    if (gridAdapter != null) {
                        // The stagger delay and the lucky-pack flag are reset together so that
                        // this batch of completed cells starts its flights at 80 ms and schedules
                        // one pulse and one progress update.
                        animDelay = 0;
                        luckyAnimPlayed = false;
                        gridAdapter.notifyDataSetChanged();
                    }
                }
                if (completeCount == 1 && callback != null) {
                    Logger.d("AnswerIdiomView", "cacheFeedAd");
                }
                Logger.d("AnswerIdiomView", "completeSum = " + completeCount);
            } else {
                if (gridList == null || gridList.isEmpty()) continue;
                boolean hasCorrect = true;
                for (IdiomCharsBean.GridsBean cell : gridList) {
                    if (selectedKey != null) {
                        if (selectedKey.getId() == cell.getId()) {
                            if (!TextUtils.equals(cell.getIdiom(), cell.getRightKey())) {
                                hasCorrect = false;
                                break;
                            }
                        }
                    }
                }
                // Selection advances only when the cell just filled by the chosen key is right. A
                // wrong cell keeps its selection, so the adapter draws it with the error animation
                // and shake.
                if (hasCorrect) {
                    for (IdiomCharsBean.GridsBean cell : gridList)
                        cell.setSelect(false);
                    for (IdiomCharsBean.GridsBean cell : gridList)
                        if (cell.isSpace() && TextUtils.isEmpty(cell.getIdiom())) {
                            cell.setSelect(true);
                            break;
                        }
                }
                if (gridAdapter != null) gridAdapter.notifyDataSetChanged();
            }
        }
        // true when no idiom with blanks is left unfinished
        boolean allSolved = false;
        for (IdiomCharsBean item : idiomList) {
            if (item.isHasSpace() && !item.isComplete()) {
                allSolved = false;
                break;
            }
            allSolved = true;
        }
        // Once every idiom with blanks is solved, progress is submitted after 1.5 s, which leaves
        // time for the completion animations.
        if (allSolved) {
            UiHandler.postDelayed(new DelayedTask() {
                @Override
                public void run() {
                    if (isActivityGone()) return;
                    submitProgress(0);
                }
            }, 1500);
        }
    }

    private void showHelp() {
        if (hostCallback != null) hostCallback.openHelp();
    }

    private void scheduleLuckyPackAnim() {
        // Every completed cell's flight calls this, and the flag keeps it to one pulse and one
        // progress update per batch. The pulse comes at 750 ms and the progress update 100 ms
        // after it.
        if (luckyAnimPlayed) return;
        luckyAnimPlayed = true;
        UiHandler.postDelayed(new DelayedTask() {
            @Override
            public void run() {
                if (isActivityGone()) return;
                Logger.d("AnswerIdiomView", "---showLuckyPackAnim---");
                pulseView(luckyPackLay);
                AnswerTracker.trackLuckyPack();
            }
        }, 750);
        UiHandler.postDelayed(new DelayedTask() {
            @Override
            public void run() {
                updateProgress();
            }
        }, 750 + 100);
    }

    /**
     * The question number and type are reported as strings, and the banner ad reloads afterwards.
     */
    private void submitProgress(int type) {
        QuestionsBean bean = questionBean.getQuestions();
        if (callback != null && bean != null)
            callback.reportProgress(bean.getQuestion_num() + "", type + "");
        loadBannerAd();
    }

    private void slideInView(View view) {
        if (view == null || isActivityGone()) return;
        Animation anim = AnimationUtils.loadAnimation(activity, R.anim.anim_top_in);
        // Set interpolator to make animation speed uniform
        anim.setInterpolator(new LinearInterpolator());
        view.clearAnimation();
        view.startAnimation(anim);
    }

    @SuppressLint("ResourceType")
    private void showGridGuide(View target) {
        if (isActivityGone()) return;
        if (target == null) return;
        // This guide appears at most once across sessions, since the flag is persisted on dismiss.
        // guideCount also stops the adapter from asking for it again in this view.
        if (SpHelper.getBoolean("KEY_ANSWER_GUIDE_3", false))
            return;
        if (guideShowing) return;
        guideCount++;
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(target);
        builder.setAlpha(0);
        builder.setExitAnimationId(R.anim.anim_fade_out);
        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {
                guideShowing = true;
            }

            @Override
            public void onDismiss() {
                guideShowing = false;
                SpHelper.putBoolean("KEY_ANSWER_GUIDE_3", true);
                if (target != null) target.performClick();
            }

            @Override
            public void onSkip() {
            }
        });
        builder.addComponent(new GridGuideComponent());
        Guide guide = builder.createGuide();
        guide.setShouldCheckLocInWindow(false);
        guide.show(activity);
    }

    private void notifyIdiomReady() {
        if (callback != null) {
            callback.onIdiomReady();
        }
    }

    private void onReset() {
    }

    private void setupAnswerKeys(QuestionsBean questionsBean) {
        List<String> list = questionsBean.getAnswer_str();
        if (answerList == null || list == null) return;
        if (answerKeys == null)
            answerKeys = new ArrayList<>();
        answerKeys.clear();
        for (String str : list) {
            answerKeys.add(new AnswerKeyBean(str));
        }
        // Keys are rebuilt and shuffled for every question, and the adapter is reused.
        Collections.shuffle(answerKeys);
        if (keyAdapter == null) {
            keyAdapter = new CommonRecyclerAdapter<AnswerKeyBean>(activity, R.layout.model_item_answer_idiom_key) {
                @Override
                public void onUpdate(BaseAdapterHelper helper, AnswerKeyBean item, int position) {
                    helper.setText(R.id.idiomKeyTv, item.getAnswer_str());
                    // A hidden or completed key keeps its slot with only its text hidden, so the
                    // keyboard layout does not shift.
                    if (item.isComplete()) {
                        helper.getView().setEnabled(false);
                        helper.setVisible(R.id.idiomKeyTv, false);
                    } else {
                        helper.setVisible(R.id.idiomKeyTv, !item.isHide());
                    }
                }
            };
        }
        answerList.setAdapter(keyAdapter);
        keyAdapter.replaceAll(answerKeys);
        answerList.setVisibility(View.VISIBLE);
        keyAdapter.setOnItemClickListener(this::onKeyClick);
    }

    private void selectGrid(int id) {
        for (IdiomCharsBean.GridsBean grid : gridList) {
            // showAnim is set true on every cell so the full refresh after a selection change does
            // not replay success animations.
            grid.setShowAnim(true);
            grid.setSelect(grid.getId() == id);
        }
    }

    private void reportRedPack(int stage, boolean isFirst) {
        if (hostCallback != null) hostCallback.reportRedPack(stage, isFirst);
    }

    private void updateProgress() {
        if (isActivityGone()) return;
        if (luckyPackProgress != null && !idiomList.isEmpty()) {
            if (questionBean == null) return;
            // Progress is scaled by 100 so partly solved levels show. With level_rate_start 3,
            // level_rate_end 5 and 2 of 4 idioms complete, the rate is 3.5, so progress is 350 of
            // max 500. onQuestionLoaded sets the unscaled 3 of 5, which gives the same ratio.
            float currentRate = questionBean.getLevel_rate_start() + ((float) completeCount / idiomList.size());
            luckyPackProgress.setMax(questionBean.getLevel_rate_end() * 100);
            luckyPackProgress.setProgress((int) (currentRate * 100));
        }
    }

    private void fillIdiomGrids(QuestionsBean questionsBean) {
        this.idiomList = questionsBean.getIdiom();
        if (this.idiomList == null || this.idiomList.isEmpty()) return;
        if (gridList == null || gridList.isEmpty()) return;
        for (IdiomCharsBean.GridsBean grid : gridList)
            grid.resetBean();
        for (IdiomCharsBean idiom : this.idiomList) {
            List<String> chars = idiom.getChars();
            List<IdiomCharsBean.GridsBean> grids = idiom.getGrids();
            if (grids == null || grids.isEmpty() || chars == null) continue;
            // Idioms whose cell and character lists differ in length are skipped and leave their
            // cells in the reset state.
            if (grids.size() != chars.size()) continue;
            int size = grids.size();
            for (int i = 0; i < size; i++) {
                IdiomCharsBean.GridsBean cell = grids.get(i);
                cell.setIdiom(cell.isSpace() ? "" : chars.get(i));
                if (cell.isSpace()) {
                    cell.setRightKey(chars.get(i));
                    idiom.setHasSpace(true);
                }
                // Cell ids are positions in the 9x9 board and index gridList directly, so they
                // must lie in 0..80. Where two idioms share a cell id, the later idiom's object
                // takes the slot.
                gridList.set(cell.getId(), cell);
            }
        }
        for (IdiomCharsBean.GridsBean g : gridList) {
            if (g.isSpace()) {
                g.setSelect(true);
                // The first blank in board order starts selected. Its correct character is kept
                // for highlightAnswerKey.
                rightAnswer = g.getRightKey();
                break;
            }
        }
        initGridAdapters();
    }

    public void onQuestionLoaded(QuestionIdiomBean bean) {
        if (isActivityGone()) return;
        if (refreshLayout != null) refreshLayout.setRefreshing(false);
        // Without questions the screen cannot work, so the activity is closed.
        if (bean == null || bean.getQuestions() == null) {
            ToastUtils.show("获取题目失败！");
            if (activity != null) activity.finish();
            return;
        }
        questionBean = bean;
        QuestionsBean questionsBean = bean.getQuestions();
        txMoneyTv.setText(MoneyUtils.formatMoney(bean.getWithdrawal_limit()));
        levelTv.setText("第" + questionsBean.getQuestion_num() + "关");
        // fillIdiomGrids must run before anything reads rightAnswer or the board, and it rebinds
        // the board adapter itself.
        fillIdiomGrids(questionsBean);
        setupAnswerKeys(questionsBean);
        if (bean.getLevel_rate_start() >= 0 && bean.getLevel_rate_end() >= 0) {
            luckyPackLay.setVisibility(View.VISIBLE);
            luckyPackProgress.setMax(bean.getLevel_rate_end());
            luckyPackProgress.setProgress(bean.getLevel_rate_start());
            if (bean.getLevel_rate_start() == bean.getLevel_rate_end()) {
                if (!bean.isQuestion_red_record()) {
                    reportRedPack(bean.getLevel_rate_start(), bean.isIs_first_get_question_red());
                }
            }
        } else {
            luckyPackLay.setVisibility(View.GONE);
        }
        if (bean.getWithdraw_rate_end() > 0) {
            txTargetLay.setVisibility(View.VISIBLE);
            redPackProgress.setMax(bean.getWithdraw_rate_end());
            redPackProgress.setProgress(bean.getWithdraw_rate_start());
            redPackTipsText.setText(Html.fromHtml(activity.getString(R.string.answer_red_pack_tips,
                    bean.getWithdraw_rule_num() + "", MoneyUtils.formatMoneyFen(bean.getWithdraw_rule_money())), Html.FROM_HTML_MODE_COMPACT));
            if (bean.getWithdraw_rate_start() == bean.getWithdraw_rate_end()) {
                // The withdrawal dialog is shown once per withdraw_rate_end value. Reaching a new
                // end value, say 10, stores 10 and clears the shown flag. Loading at end 10 again
                // sets the flag, so showTxDialogIfNeeded skips the dialog.
                int index = SpHelper.getInt("KEY_ANSWER_TX_DIALOG_SHOW_INDEX", 0);
                if (index != bean.getWithdraw_rate_end()) {
                    SpHelper.putInt("KEY_ANSWER_TX_DIALOG_SHOW_INDEX", bean.getWithdraw_rate_end());
                    SpHelper.putBoolean("KEY_ANSWER_TX_DIALOG_SHOW", false);
                } else {
                    SpHelper.putBoolean("KEY_ANSWER_TX_DIALOG_SHOW", true);
                }
                showTxDialogIfNeeded();
            }
        } else {
            txTargetLay.setVisibility(View.GONE);
        }
        onReset();
        // Posted so the ready callback runs after this call returns rather than during it.
        gridRecycler.post(this::notifyIdiomReady);
    }

    public void onLuckyPackEnd() {
        // For a first-time question red pack with user_flow_Nums at most 1, a red pack report with
        // the fixed stage below replaces loading the next question.
        if (!isActivityGone() && questionBean != null && questionBean.isIs_first_get_question_red() && questionBean.getUser_flow_Nums() <= 1) {
            reportRedPack(99999999, questionBean.isIs_first_get_question_red());
            return;
        }
        requestNextQuestion();
    }

    public void onAnswerResult(AnswerResultBean result) {
        if (callback != null) callback.hideLoading();
        if (isActivityGone() || questionBean == null) return;
        answerResult = result;
        boolean txDialogShown = false;
        int withdrawStart = result.getWithdraw_rate_start();
        int withdrawEnd = result.getWithdraw_rate_end();
        // When withdrawal progress reaches its target (an end above 0, as on load) and the
        // withdrawal dialog shows, its path takes over. A level red pack that is due at the same
        // time is only flagged on the callback, and the next question is not requested here.
        if (withdrawStart == withdrawEnd) {
            if (withdrawEnd > 0) {
                // 记录进度
                int index = SpHelper.getInt("KEY_ANSWER_TX_DIALOG_SHOW_INDEX", 0);
                if (index != withdrawEnd) {
                    SpHelper.putInt("KEY_ANSWER_TX_DIALOG_SHOW_INDEX", withdrawEnd);
                    SpHelper.putBoolean("KEY_ANSWER_TX_DIALOG_SHOW", false);
                } else {
                    SpHelper.putBoolean("KEY_ANSWER_TX_DIALOG_SHOW", true);
                }
                txDialogShown = showTxDialogIfNeeded();
            }
        }
        // A due level red pack that was not yet recorded is reported in place of loading the next
        // question.
        if (result.getLevel_rate_start() == result.getLevel_rate_end() && !result.isQuestion_red_record()) {
            if (result.getLevel_rate_start() >= 0) {
                if (!txDialogShown) {
                    reportRedPack(result.getLevel_rate_start(), result.isIs_first_get_question_red());
                    return;
                } else {
                    callback.pendingRedPack = true;
                }
            }
        }
        if (txDialogShown) return;
        requestNextQuestion();
    }

    public void onPageUpdate(AnswerPageBean info) {
        if (isActivityGone()) return;
        if (info != null && questionBean != null) {
            questionBean.setRemove_red_num(info.getRemove_red_num());
            questionBean.setWithdrawal_limit(info.getWithdrawalLimit());
            if (info.getLive() != null)
                questionBean.setLive(info.getLive());
        }
    }

    public void pulseView(View view) {
        if (pulseAnim == null) {
            pulseAnim = new ScaleAnimation(1, 1.1f,
                    1, 1.1f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
        }
        // CycleInterpolator(1) takes the scale 1 → 1.1 → 1 → 0.9 → 1. Repeat count 3 gives four
        // runs of 200 ms, 800 ms in total. The animation instance is shared between calls.
        pulseAnim.setInterpolator(new CycleInterpolator(1));
        pulseAnim.setRepeatCount(3);
        pulseAnim.setDuration(200);
        view.startAnimation(pulseAnim);
    }


    public void onError(int code, String msg) {
        if (isActivityGone()) return;
        if (refreshLayout != null)
            refreshLayout.setRefreshing(false);
        // Code 11007 exits the whole app after showing msg, and code 3002 opens the live info
        // stored with the question if there is any. Other codes only toast a non-empty msg.
        if (code == 11007) {
            if (!TextUtils.isEmpty(msg))
                ToastUtils.showLong(msg);
            AppManager.getInstance().exitApp();
        } else if (code == 3002) {
            if (questionBean != null && questionBean.getLive() != null) {
                if (hostCallback != null)
                    hostCallback.openLive(questionBean.getLive());
            }
        } else if (!TextUtils.isEmpty(msg)) {
            ToastUtils.show(msg);
        }
    }

    public void highlightAnswerKey() {
        if (isActivityGone()) return;
        if (answerList == null || answerList.getChildCount() <= 0) {
            EventBus.getDefault().post(new GuideStateEvent(false));
            return;
        }
        if (questionBean == null || questionBean.getQuestions() == null) {
            EventBus.getDefault().post(new GuideStateEvent(false));
            return;
        }
        View singleKeyView = null;
        View keyView = null;
        for (int i = 0; i < answerList.getChildCount(); i++) {
            if (i < answerList.getChildCount()) {
                View itemView = answerList.getChildAt(i);
                TextView idiomKeyTv = itemView.findViewById(R.id.idiomKeyTv);
                if (idiomKeyTv != null && TextUtils.equals(rightAnswer, idiomKeyTv.getText())) {
                    // When the matching key is the first child, it is swapped in the data with the
                    // third key, or with the second when only two exist, and the guide targets
                    // that position. In every other case the last matching child is used.
                    if (i == 0) {
                        if (answerList.getChildCount() > 2) {
                            Collections.swap(answerKeys, 0, 2);
                            if (keyAdapter != null) keyAdapter.replaceAll(answerKeys);
                            singleKeyView = answerList.getChildAt(2);
                            keyView = singleKeyView.findViewById(R.id.idiomKeyTv);
                            break;
                        } else if (answerList.getChildCount() > 1) {
                            Collections.swap(answerKeys, 0, 1);
                            if (keyAdapter != null) keyAdapter.replaceAll(answerKeys);
                            singleKeyView = answerList.getChildAt(1);
                            keyView = singleKeyView.findViewById(R.id.idiomKeyTv);
                            break;
                        }
                    }
                    keyView = idiomKeyTv;
                    singleKeyView = itemView;
                }
            }
        }
        // A null keyView makes showGuide post GuideStateEvent(false), so listeners are released
        // even when no key matches.
        showGuide(keyView, singleKeyView);
    }

    public void showRedMoney(RedPackageBean result) {
        if (isActivityGone()) return;
        showRedMoneyAnim(MoneyUtils.formatMoneyFen(result.getRed()));
    }

    public void onRedPackReceived(RedPackageBean result, boolean passed) {
        if (isActivityGone()) return;
        if (passed) {
            // The flag must be set before the money animation starts, because its end listener
            // reads it to decide which red pack branch runs.
            passRedPending = true;
            showRedMoney(result);
        } else {
            if (hostCallback != null)
                hostCallback.showRedPackDialog(result);
        }
    }


    public void setPageVisible(boolean isVisible) {
        if (rootLay == null) return;
        // Hiding before any answer result reloads the question and leaves the root visible.
        if (!isVisible && answerResult == null) {
            reloadQuestion();
            return;
        }
        if (isVisible) {
            rootLay.setVisibility(View.VISIBLE);
            slideInView(scrollView);
        } else {
            if (gridRecycler != null && answerList != null) {
                gridRecycler.setVisibility(View.INVISIBLE);
                answerList.setVisibility(View.INVISIBLE);
            }
            rootLay.setVisibility(View.GONE);
        }
    }


    public void onDetach() {
    }

    public void onResume() {
    }


    public void checkWithdrawTask(DailyTaskResultBean.Result response) {
        if (response == null) return;
        DailyTaskResultBean.Result.Task task = response.getCgrwtx();
        if (task != null) {
            int num = task.getFinish_num();
            // The toast appears only when a nonzero required count is met exactly and the
            // withdrawal is not yet taken.
            if (num > 0 && num == task.getNeed_num() && !task.is_tx()) {
                ToastHelper.show("恭喜完成提现任务！\n返回首页可领取提现奖励", false, false);
            }
        }
    }

    public void createView(Bundle savedInstanceState) {
        if (activity == null) return;
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflated without a parent, so the host has to add getRootView() to its hierarchy. The
        // first question load starts right away.
        rootLay = (FrameLayout) inflater.inflate(R.layout.view_answer_idiom, null);
        bindViews(rootLay);
        reloadQuestion();
    }

    public View getRootView() {
        return rootLay;
    }

    public void trackPageView() {
        AnswerTracker.trackPageView();
    }

    public void requestNextQuestion() {
        if (callback != null) callback.loadQuestion(true);
    }
}
