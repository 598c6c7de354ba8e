/*
 * Covers the 我的 tabs and the pages they open: row titles loaded from the server, the guest header,
 * the version check, web page rows, the about page and the account cancellation flow. openMine
 * waits for rows; titles and clickRow locate a row by its title through the adapter's data.
 * openAboutUs and openTipsDialog chain these steps so later tests start from the about page or
 * from the cancellation page with its tips dialog showing. The cancellation is finished twice,
 * once reaching the server and once with the base URL moved to localhost port 1, where the request
 * fails.
 */
package com.garrilix.dlgj.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.AppTestBase;
import com.garrilix.common.network.ApiRequest;
import com.garrilix.common.webview.WebViewActivity;
import com.garrilix.dlgj.R;
import com.garrilix.dlgj.ui.adapter.ToolUserAdapter;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import unnamed.SpHelper;
import unnamed.UserManager;

public class MinePagesTest extends AppTestBase {

    /**
     * Rows arrive after the tab opens; any row at all ends the wait.
     */
    private Fragment openMine() {
        Fragment mine = openTab(launchHome(), "我的");
        RecyclerView rows = mine.requireView().findViewById(R.id.rvUser);
        waitUntil(() -> rows.getAdapter().getItemCount() > 0);
        return mine;
    }

    /**
     * Titles in adapter order, so the index of a title is also its adapter position.
     */
    private static List<String> titles(Fragment page) {
        ToolUserAdapter adapter = (ToolUserAdapter) ((RecyclerView) page.requireView().findViewById(R.id.rvUser)).getAdapter();
        List<String> titles = new ArrayList<>();
        adapter.getData().forEach(row -> titles.add(row.getTitle()));
        return titles;
    }

    private static void clickRow(Fragment page, String title) {
        RecyclerView rows = page.requireView().findViewById(R.id.rvUser);
        // A missing title gives index -1, for which findViewHolderForAdapterPosition returns null
        // and the click throws NullPointerException; the row must also be laid out to have a
        // holder.
        rows.findViewHolderForAdapterPosition(titles(page).indexOf(title)).itemView.performClick();
        // Runs the work the click posted before the caller asserts.
        idle();
    }


    @Test
    public void minePageShowsServerRowsGuestAndDaysUsed() {
        Fragment mine = openMine();
        assertEquals(List.of("版本更新", "关于我们", "用户协议", "隐私政策"), titles(mine));
        // The load also stores the addresses of the SDK list and the cancellation page under these
        // keys, which the about page uses later.
        assertTrue(SpHelper.getString("第三方SDK列表").endsWith("/files/sdk.html"));
        assertTrue(SpHelper.getString("注销").endsWith("/files/logout.html"));
        assertEquals("游客", ((TextView) mine.requireView().findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("ID:" + UserManager.getInstance().getUserId(), ((TextView) mine.requireView().findViewById(R.id.tvSubtitle)).getText().toString());
        // The days-used text reads "1" for a fresh install.
        assertEquals("1", ((ToolUserFragment) mine).getMViewModel().getDayCountText().getValue());
    }

    @Test
    public void huaWeiMinePageShowsRowsAndOpensItsShortcuts() {
        Fragment mine = openTab(launchHome(), "我的(华为)");
        waitUntil(() -> titles(mine).size() == 4);
        assertEquals("游客", ((ToolHuaWeiUserFragment) mine).getMDatabind().titleView.getText().toString());
        mine.requireView().findViewById(R.id.favoriteLayout).performClick();
        assertTrue(followStartedPage(mine.requireActivity()) instanceof ToolMyFavoriteBatteryVoiceFragment);
        mine.requireView().findViewById(R.id.voiceSettingLayout).performClick();
        assertTrue(followStartedPage(mine.requireActivity()) instanceof ToolBatteryVoiceSettingFragment);
        mine.requireView().findViewById(R.id.chargeMapLayout).performClick();
        assertTrue(followStartedPage(mine.requireActivity()) instanceof ToolBaiDuChargeMapFragment);
    }

    @Test
    public void otherVersionOnServerOpensUpdateDialog() {
        Fragment mine = openMine();
        // Raising the installed versionCode to 2 makes it differ from the server's version, which
        // leads to the update dialog; the next test leaves it as is and gets the up-to-date toast.
        shadowOf(mine.requireContext().getPackageManager()).getInternalMutablePackageInfo(mine.requireContext().getPackageName()).versionCode = 2;
        clickRow(mine, "版本更新");
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("发现新版本", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void sameVersionOnServerToastsUpToDate() {
        Fragment mine = openMine();
        clickRow(mine, "版本更新");
        waitUntil(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        // When the version is current no dialog is shown at all, only the toast.
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void rowsOpenAboutUsOrTheirWebPage() {
        Fragment mine = openMine();
        clickRow(mine, "用户协议");
        // A web row starts WebViewActivity with the row title under "Title" and the page address
        // under "Url".
        Intent web = shadowOf(mine.requireActivity()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("用户协议", web.getStringExtra("Title"));
        assertTrue(web.getStringExtra("Url").endsWith("/files/agreement.html"));
        clickRow(mine, "关于我们");
        assertTrue(followStartedPage(mine.requireActivity()) instanceof ToolAboutUsFragment);
    }

    private Fragment openAboutUs() {
        Fragment mine = openMine();
        clickRow(mine, "关于我们");
        return followStartedPage(mine.requireActivity());
    }

    @Test
    public void aboutUsWithdrawDialogSdkListAndCancellationPage() {
        Fragment about = openAboutUs();
        Activity host = about.requireActivity();
        assertEquals("电量管家", ((TextView) about.requireView().findViewById(R.id.textFirst)).getText().toString());
        assertEquals(View.VISIBLE, about.requireView().findViewById(R.id.layoutThird).getVisibility());
        about.requireView().findViewById(R.id.layoutFirst).performClick();
        // Cancelling closes the dialog without starting any activity.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvCancel).performClick();
        assertEquals(null, shadowOf(host).getNextStartedActivity());
        // The clock moves one second on before layoutFirst is clicked again; confirming this time
        // opens the system settings page for the app's details.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        about.requireView().findViewById(R.id.layoutFirst).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(host).getNextStartedActivity().getAction());

        about.requireView().findViewById(R.id.layoutSecond).performClick();
        // layoutSecond opens the SDK list address stored when the rows loaded.
        assertTrue(shadowOf(host).getNextStartedActivity().getStringExtra("Url").endsWith("/files/sdk.html"));
        about.requireView().findViewById(R.id.layoutThird).performClick();
        assertTrue(followStartedPage(host) instanceof LogOutFragment);
    }

    /** The cancellation page with its notice loaded, agreed, and the tips dialog open. */
    private Fragment openTipsDialog() {
        Fragment about = openAboutUs();
        about.requireView().findViewById(R.id.layoutThird).performClick();
        Fragment logOut = followStartedPage(about.requireActivity());
        android.webkit.WebView web = logOut.requireView().findViewById(R.id.webView);
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/files/logout.html"));
        // The page load is finished by hand through the WebViewClient, since Robolectric's WebView
        // loads nothing; the clear button stays disabled until the notice is agreed to.
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        idle();
        View clear = logOut.requireView().findViewById(R.id.clearView);
        assertEquals(false, clear.isEnabled());
        logOut.requireView().findViewById(R.id.agreeView).performClick();
        idle();
        // Agreeing must both show and enable the clear button before it is clicked.
        assertTrue(clear.isShown() && clear.isEnabled());
        clear.performClick();
        return logOut;
    }

    /**
     * True only when the latest dialog is showing with a tv_title reading 注销成功; a dialog without
     * that view gives false instead of failing.
     */
    private static boolean successShown() {
        TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.tv_title);
        return ShadowDialog.getLatestDialog().isShowing() && title != null && "注销成功".contentEquals(title.getText());
    }

    @Test
    public void confirmedCancellationClearsUserAndClosesApp() {
        String user = UserManager.getInstance().getUserId();
        Fragment logOut = openTipsDialog();
        // The first confirm sends the cancellation; once success shows, the second confirm closes
        // the app.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        waitUntil(MinePagesTest::successShown);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // A new user id replaces the old one and the hosting activity is finishing.
        assertNotEquals(user, UserManager.getInstance().getUserId());
        assertTrue(logOut.requireActivity().isFinishing());
    }

    @Test
    public void failedCancellationRequestShowsNoSuccess() throws InterruptedException {
        String user = UserManager.getInstance().getUserId();
        openTipsDialog();
        // Set only after the page and tips dialog are open and just before confirming, so only the
        // cancellation request goes to the failing address.
        System.setProperty(ApiRequest.BASE_URL_PROPERTY, "http://localhost:1/");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // Gives the failing request a second of real time before idle runs what it posted back.
        Thread.sleep(1000);
        idle();
        assertTrue(!successShown());
        // With no success the user id stays the same.
        assertEquals(user, UserManager.getInstance().getUserId());
    }
}
