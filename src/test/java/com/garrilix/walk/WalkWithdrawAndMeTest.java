/*
 * Goes through the withdraw page and the Me tab against the backend stub. The withdraw page is
 * InnerSplashActivity started with type 10 by the walk header. It is built from the captured
 * intent and used in order: show the balance and rule, send a code to the phone, bind an account,
 * which fails on a wrong code and works on the server's code, then withdraw. An amount above the
 * balance is refused, and the exact balance works. The Me tab's list must carry the server's user,
 * banner and feature rows. The account-deletion feature is left out of that list and handed to the
 * settings page instead.
 */
package com.garrilix.walk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.common.bean.walk.HomeBannerInfo;
import com.garrilix.common.bean.walk.HomeMeFeatures;
import com.garrilix.common.bean.walk.HomeMeUserInfo;
import com.garrilix.walk.home.activity.InnerSplashActivity;
import com.garrilix.walk.home.activity.UserSettingActivity;
import com.garrilix.walk.home.fragment.HomeMeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

/** The withdraw page opened from the walk header, and the Me tab. */
public class WalkWithdrawAndMeTest extends WalkTestBase {

    /**
     * Fills one EditText under root; the page reads these fields when a button is tapped.
     */
    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    @Test
    public void atmPageBindsWithACodeAndWithdrawsWithinTheBalance() {
        openWalk();
        tap(find(R.id.withdrawTv));
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(10, intent.getIntExtra(InnerSplashActivity.EXTRA_TYPE, 0));
        FragmentActivity atm = Robolectric.buildActivity(InnerSplashActivity.class, intent).setup().get();
        View root = atm.findViewById(android.R.id.content);
        // Waits for the balance the server reports, 0.30元.
        runUntil(() -> "0.30元".equals(((TextView) root.findViewById(R.id.atmBalanceTv)).getText().toString()));
        assertEquals("余额满0.3元即可提现，1-3个工作日到账", ((TextView) root.findViewById(R.id.atmRuleTv)).getText().toString());

        type(root, R.id.atmPhoneEt, "13800138000");
        tap(root.findViewById(R.id.atmSendCodeTv));
        // Sending the code makes the server store it under "code", which the later step types
        // back.
        runUntil(() -> serverState().get("code") != null);
        type(root, R.id.atmAccountEt, "walker@example.com");
        // A wrong code is refused with a toast and no account is bound.
        type(root, R.id.atmCodeEt, "wrong");
        tap(root.findViewById(R.id.atmBindTv));
        runUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        type(root, R.id.atmCodeEt, (String) serverState().get("code"));
        tap(root.findViewById(R.id.atmBindTv));
        runUntil(() -> "walker@example.com".equals(((TextView) root.findViewById(R.id.atmAccountTv)).getText().toString()));

        // 5 is more than the 0.30 balance, so the page refuses it.
        type(root, R.id.atmAmountEt, "5");
        tap(root.findViewById(R.id.atmWithdrawTv));
        runUntil(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        type(root, R.id.atmAmountEt, "0.3");
        tap(root.findViewById(R.id.atmWithdrawTv));
        // Withdrawing exactly the balance leaves 0.00元 and a result line with the amount.
        runUntil(() -> "0.00元".equals(((TextView) root.findViewById(R.id.atmBalanceTv)).getText().toString()));
        assertEquals("提现成功：0.3元", ((TextView) root.findViewById(R.id.atmResultTv)).getText().toString());
    }

    @Test
    public void meTabShowsTheServersRowsAndOpensTheSettings() {
        home = launchHome();
        HomeMeFragment me = (HomeMeFragment) openTab(home, "我的(走路)");
        RecyclerView list = me.getView().findViewById(R.id.recycler_view);
        // The list is empty until the server's rows arrive.
        runUntil(() -> list.getAdapter().getItemCount() > 0);
        List<?> items = ((MultiTypeAdapter) list.getAdapter()).getItems();
        assertTrue(((HomeMeUserInfo) items.get(0)).getData().getNickname().startsWith("步友"));
        assertTrue(items.stream().anyMatch(item -> item instanceof HomeBannerInfo));
        assertTrue(items.stream().anyMatch(item -> item instanceof HomeMeFeatures.DataBean.ListBean
                && "用户协议".equals(((HomeMeFeatures.DataBean.ListBean) item).getText())));
        // The deletion row is absent from the Me list but comes first in the list the settings
        // page gets under HomeMeFeaturesList.
        assertTrue(items.stream().noneMatch(item -> item instanceof HomeMeFeatures.DataBean.ListBean
                && "账号注销".equals(((HomeMeFeatures.DataBean.ListBean) item).getText())));

        tap(me.getView().findViewById(R.id.settingTv));
        Intent settings = shadowOf(home).getNextStartedActivity();
        assertEquals(UserSettingActivity.class.getName(), settings.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        List<HomeMeFeatures.DataBean.ListBean> moved = (List<HomeMeFeatures.DataBean.ListBean>) settings.getSerializableExtra("HomeMeFeaturesList");
        assertEquals("账号注销", moved.get(0).getText());
    }
}
