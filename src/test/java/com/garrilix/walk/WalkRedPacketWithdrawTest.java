/*
 * Drives the red packet's withdrawal, started from the walk tab's popup or through
 * HongBaoTxPresenter directly, against the backend stub. The tests cover binding WeChat with the
 * captcha, binding Alipay for a small amount, a cancelled binding and the SMS check of the phone.
 * withdrawals gives the server's record of completed withdrawals, and successText reads the amount
 * and account from the latest dialog. Each test waits until a record exists and that text is
 * showing.
 */
package com.garrilix.walk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.garrilix.walk.auth.activity.MessageAuthActivity;
import com.garrilix.walk.dialog.MoneyWithdrawDialogFragment;
import com.garrilix.walk.home.presenter.HongBaoTxPresenter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

/** The red packet's withdrawal (HongBaoTxPresenter) from the zero-threshold popup. */
public class WalkRedPacketWithdrawTest extends WalkTestBase {

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> withdrawals() {
        // The server's per-user list of withdrawal records; its size counts those done.
        return (List<Map<String, Object>>) serverState().get("withdrawals");
    }

    private static String successText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns "" until the latest dialog has txMoneyTv, so runUntil keeps polling; otherwise
        // the amount and account joined by a space, such as "0.3元 已提现到微信".
        return dialog == null || dialog.findViewById(R.id.txMoneyTv) == null ? ""
                : ((TextView) dialog.findViewById(R.id.txMoneyTv)).getText() + " " + ((TextView) dialog.findViewById(R.id.txAccountTv)).getText();
    }

    @Test
    public void withdrawBindsWechatPassesTheCaptchaAndThePhoneCheck() {
        openWalk();
        page.getPresenter().requestWithdrawInfo();
        // getDialog stays null until the fragment has made its dialog, so both are awaited before
        // the tap.
        runUntil(() -> shown(MoneyWithdrawDialogFragment.class) != null && shown(MoneyWithdrawDialogFragment.class).getDialog() != null);
        tap(shown(MoneyWithdrawDialogFragment.class).getDialog().findViewById(R.id.withdraw_button));
        runUntil(() -> withdrawals().size() == 1 && successText().length() > 0);
        assertEquals("0.3元 已提现到微信", successText());
        assertEquals(true, serverState().get("captchaPassed"));
        // The withdrawal uses the whole balance, leaving the server's gold at 0.
        assertEquals(0, serverState().get("gold"));
    }

    @Test
    public void smallAmountsGoToAlipayAndACancelledBindingFails() {
        openWalk();
        // With 2000 gold the amount later shown is 0.2元.
        serverState().put("gold", 2000);
        List<Integer> codes = new ArrayList<>();
        // The presenter reports each result code here; the Kotlin callback has to return
        // Unit.INSTANCE.
        HongBaoTxPresenter withdrawal = new HongBaoTxPresenter(home, code -> {
            codes.add(code);
            return Unit.INSTANCE;
        });
        withdrawal.loadWithdrawInfo();
        runUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        // Declining the binding dialog ends in the failure toast and code 1.
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        assertEquals("绑定失败，请稍后再试！", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of(1), codes);

        withdrawal.loadWithdrawInfo();
        runUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // Accepting the binding gives a second code; verifyPhone then runs the phone check and the
        // withdrawal.
        runUntil(() -> codes.size() == 2);
        withdrawal.verifyPhone();
        runUntil(() -> withdrawals().size() == 1 && successText().length() > 0);
        assertEquals("0.2元 已提现到支付宝", successText());
        // The server records the account as "alipay-" plus the user's id.
        assertEquals("alipay-" + unnamed.UserManager.getInstance().getUserId(), withdrawals().get(0).get("account"));
    }

    @Test
    public void withoutASimThePhoneIsVerifiedOnTheSmsPage() {
        openWalk();
        // With no SIM, the presenter sends the user to the SMS page for the phone check.
        shadowOf((TelephonyManager) home.getSystemService(Context.TELEPHONY_SERVICE)).setSimState(TelephonyManager.SIM_STATE_ABSENT);
        new HongBaoTxPresenter(home, code -> Unit.INSTANCE);
        idle();
        Intent intent;
        // Other activities may be started first, so intents are skipped until
        // MessageAuthActivity's.
        do {
            intent = shadowOf(home).getNextStartedActivity();
        } while (!MessageAuthActivity.class.getName().equals(intent.getComponent().getClassName()));
        Activity sms = Robolectric.buildActivity(MessageAuthActivity.class, intent).setup().get();
        ((EditText) sms.findViewById(R.id.authPhoneEt)).setText("13800138000");
        tap(sms.findViewById(R.id.authSendTv));
        runUntil(() -> serverState().get("code") != null);
        ((EditText) sms.findViewById(R.id.authCodeEt)).setText((String) serverState().get("code"));
        tap(sms.findViewById(R.id.authSubmitTv));
        runUntil(sms::isFinishing);
        assertEquals("13800138000", serverState().get("phone"));
    }
}
