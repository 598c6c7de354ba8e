/*
 * Connects the withdrawal screen fragment to network models that load user info, withdrawal
 * config, account and record data, bind accounts, send codes and submit withdrawals. The four
 * models built in the constructor report to this presenter itself. Their results meet in onSuccess
 * and onFailure, where they are sorted by request code or by result type. The config, account and
 * code-sending models are made on first use with their own anonymous callbacks and reused after
 * that. The signup and account-info models are built afresh on each call.
 */
package com.garrilix.walk.home.presenter;

import android.app.Activity;

import com.garrilix.common.bean.BaseRequestModel;
import com.garrilix.common.bean.YiDunVerifyBean;
import com.garrilix.common.bean.YiDunVerifyErrorBean;
import com.garrilix.common.bean.qcjb.SignupActivityBean;
import com.garrilix.common.bean.walk.UserInfo;
import com.garrilix.common.bean.walk.WithdrawResult;
import com.garrilix.common.utils.ToastUtils;
import com.garrilix.walk.home.fragment.AtmWithDrawFragment;
import com.garrilix.walk.home.model.AccountModel;
import com.garrilix.walk.home.model.SendCodeModel;
import com.garrilix.walk.home.model.SignupInfoModel;
import com.garrilix.walk.home.model.UserInfoModel;
import com.garrilix.walk.home.model.WithdrawConfigModel;
import com.garrilix.walk.home.model.WithdrawRecordModel;
import com.garrilix.walk.home.model.WithdrawSubmitModel;

import unnamed.AccountInfoModel;
import unnamed.AlipayBindModel;
import unnamed.ResultCallback;
import unnamed.UserManager;

public class WithdrawPresenter implements ResultCallback<Object> {

    private AtmWithDrawFragment fragment;
    private final WithdrawSubmitModel withdrawSubmitModel;
    private SendCodeModel sendCodeModel;
    /**
     * User id read once from UserManager at construction. Every call that sends a user id uses
     * this cached value, except requestAccount, so a user change after construction is not seen by
     * those calls.
     */
    private final String userId;

    private AlipayBindModel alipayBindModel;
    private WithdrawConfigModel withdrawConfigModel;
    private UserInfoModel userInfoModel;
    private AccountModel accountModel;
    private WithdrawRecordModel withdrawRecordModel;

    /**
     * Only these four models take this presenter as their callback, so only their results reach
     * the onSuccess and onFailure below.
     */
    public WithdrawPresenter(Activity activity, AtmWithDrawFragment fragment) {
        this.fragment = fragment;
        userInfoModel = new UserInfoModel(this);
        withdrawSubmitModel = new WithdrawSubmitModel(this);
        alipayBindModel = new AlipayBindModel(this);
        withdrawRecordModel = new WithdrawRecordModel(this);
        userId = UserManager.getInstance().getUserId();
    }

    /**
     * The result comes back through onSuccess. It is shown only if its request code equals
     * UserInfoModel.USER_INFO_CODE and it is a UserInfo.
     */
    public void refreshUserInfo() {
        if (userInfoModel != null) {
            userInfoModel.load(userId, "1");
        }
    }

    /**
     * A new model is built for each call and its result goes straight to showSignupInfo. A failure
     * is only toasted and never reaches the fragment's showFailure.
     */
    public void loadSignupInfo() {
        new SignupInfoModel(new ResultCallback<SignupActivityBean.Result>() {
            @Override
            public void onSuccess(SignupActivityBean.Result result, int requestCode) {
                if (fragment != null) {
                    fragment.showSignupInfo(result);
                }
            }

            @Override
            public void onFailure(String errorMsg, int requestCode) {
                ToastUtils.show(errorMsg);
            }
        }).load();
    }

    /**
     * The bind outcome arrives in onSuccess, and onAccountBound tells the fragment when the
     * request code equals AlipayBindModel.ACCOUNT_BOUND_CODE.
     */
    public void bindAlipayAccount(String account, String code) {
        if (alipayBindModel != null) {
            alipayBindModel.bind(userId, account, code);
        }
    }

    public void startVerify() {
        // Created once, with its own callback, so config results bypass this presenter's
        // onSuccess. Later calls reuse the same model and just load again.
        if (withdrawConfigModel == null) {
            withdrawConfigModel = new WithdrawConfigModel(new ResultCallback<Object>() {
                @Override
                public void onSuccess(Object o, int requestCode) {
                    if (null != fragment) {
                        fragment.onConfigLoaded();
                    }
                }

                @Override
                public void onFailure(String errorMsg, int requestCode) {
                    ToastUtils.showLong(errorMsg);
                    fragment.setLoading(false);
                }
            });
        }
        withdrawConfigModel.load();
    }

    public void requestAccount() {
        // Built once with its own callback, like the config model. A failure goes to showFailure
        // with the model's request code.
        if (accountModel == null) {
            accountModel = new AccountModel(new ResultCallback<Object>() {
                @Override
                public void onSuccess(Object o, int requestCode) {
                    if (null != fragment) {
                        fragment.onAccountLoaded();
                    }
                }

                @Override
                public void onFailure(String errorMsg, int requestCode) {
                    if (null != fragment) {
                        fragment.showFailure(requestCode, errorMsg);
                    }
                }
            });
        }
        // Reads the id from UserManager on every call, rather than using the cached userId field.
        accountModel.load(UserManager.getInstance().getUserId());
    }

    /**
     * The records model was given this presenter as its callback, so its results arrive in
     * onSuccess and onFailure.
     */
    public void requestWithdrawRecords() {
        if (withdrawRecordModel != null) {
            withdrawRecordModel.load();
        }
    }

    /**
     * Goes through the records model, so the outcome of the bind also arrives in this presenter's
     * callbacks.
     */
    public void bindAccount(String name, String phone) {
        if (withdrawRecordModel != null) {
            withdrawRecordModel.bindAccount(name, phone);
        }
    }

    /**
     * Success and failure both just reload user info, so the screen ends up showing the current
     * user state either way. No error is shown for a failed send.
     */
    public void sendVerifyCode(String phone) {
        if (sendCodeModel == null) {
            sendCodeModel = new SendCodeModel(new ResultCallback<BaseRequestModel>() {
                @Override
                public void onSuccess(BaseRequestModel o, int requestCode) {
                    refreshUserInfo();
                }

                @Override
                public void onFailure(String errorMsg, int requestCode) {
                    refreshUserInfo();
                }
            });
        }
        sendCodeModel.send(phone);
    }

    /**
     * Built fresh on each call. On success, user info is reloaded before onBindSuccess is called.
     */
    public void loadAccountInfo(String code) {
        new AccountInfoModel(new ResultCallback() {
            @Override
            public void onSuccess(Object o, int requestCode) {
                refreshUserInfo();
                if (fragment != null) {
                    fragment.onBindSuccess();
                }
            }

            @Override
            public void onFailure(String errorMsg, int requestCode) {
                if (fragment != null) {
                    fragment.showFailure(requestCode, errorMsg);
                }
            }
        }).load(userId, code);
    }

    /**
     * The user's verify code and amount are sent with the cached user id. The answer arrives in
     * onSuccess or in onFailure.
     */
    public void submitWithdrawInfo(String phone, String wxNickName, String uuid, String verifyCode, String amount) {
        if (withdrawSubmitModel != null) {
            withdrawSubmitModel.submit(userId, phone, wxNickName, uuid, verifyCode, amount);
        }
    }

    /**
     * Results from the models that got this presenter as their callback arrive here, told apart by
     * the request code: the user info (111) and the bound account (211) go to their relays, a
     * withdrawal to showWithdrawResult with the request code passed through unchanged.
     */
    @Override
    public void onSuccess(Object result, int requestCode) {
        // Both relays run on every result. Each one acts only when the request code equals its own
        // model constant, and does nothing otherwise.
        onUserInfo(result, requestCode);
        onAccountBound(result, requestCode);
        // Withdrawal results are picked by type, not by request code, so any WithdrawResult
        // arriving here reaches showWithdrawResult.
        if (result instanceof WithdrawResult && fragment != null) {
            fragment.showWithdrawResult(requestCode, (WithdrawResult) result);
        }
    }

    public void onVerifyError(YiDunVerifyErrorBean bean) {
        if (fragment != null) {
            fragment.showVerifyError(bean);
        }
    }

    /**
     * The object is ignored; only the request code decides whether the fragment is told.
     */
    public void onAccountBound(Object object, int code) {
        if (code == AlipayBindModel.ACCOUNT_BOUND_CODE) {
            if (fragment != null) {
                fragment.onAccountBound();
            }
        }
    }

    /**
     * Failures from the four constructor-built models land here and are passed to the fragment
     * with their request code.
     */
    @Override
    public void onFailure(String errorMsg, int requestCode) {
        if (fragment != null) {
            fragment.showFailure(requestCode, errorMsg);
        }
    }

    /**
     * A public relay with the same effect as onFailure, usable by callers outside the model
     * callbacks.
     */
    public void showFailure(String errorMsg, int requestCode) {
        if (fragment != null) {
            fragment.showFailure(requestCode, errorMsg);
        }
    }

    public void showToast(String msg, int code) {
        if (fragment != null) {
            fragment.showToast(msg, code);
        }
    }

    public void showNotice(String msg, int code) {
        if (fragment != null) {
            fragment.showNotice(msg, code);
        }
    }

    public void onUserInfo(Object obj, int code) {
        // Both checks must hold, the matching code and the UserInfo type, before anything is
        // shown.
        if (code == UserInfoModel.USER_INFO_CODE) {
            if (obj instanceof UserInfo) {
                if (fragment != null) {
                    fragment.showUserInfo((UserInfo)obj);
                }
            }
        }
    }

    public void onVerifyResult(YiDunVerifyBean bean) {
        // With no fragment nothing happens and bean is never read. A false result shows a retry
        // toast with code 101, and a true one calls onVerifySuccess.
        if (fragment == null || !bean.isResult()) {
            if (fragment != null) {
                fragment.showToast("验证失败，请重新验证!", 101);
            }
        } else {
            fragment.onVerifySuccess();
        }
    }
}
