/*
 * Opens the 首页(华为) tab with a battery charging at 85 of 100 and checks the percentage title, the
 * charging flag and the two server lists. Its shortcut starts an activity holding the charge map;
 * the tests follow that page, reuse ChargeMapTest's marker and picker helpers on it, and check
 * that destroying the activity leaves its map with no markers.
 */
package com.garrilix.dlgj.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.BatteryManager;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.MapView;
import com.garrilix.AppTestBase;
import com.garrilix.dlgj.R;
import com.garrilix.dlgj.viewmodel.ToolMainViewModel;
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import unnamed.SpHelper;

public class HuaWeiHomeTest extends AppTestBase {

    private Fragment openHuaWeiHome() {
        // Sent sticky before home launches, so a receiver registered during launch still gets
        // level 85 and a charging status, which the view model shows as "85%".
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 85).putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING));
        return openTab(launchHome(), "首页(华为)");
    }

    /**
     * Item count of the RecyclerView with the given id, read through its adapter.
     */
    private static int items(Fragment page, int list) {
        return ((RecyclerView) page.requireView().findViewById(list)).getAdapter().getItemCount();
    }

    @Test
    public void homeShowsBatteryAndServerLists() {
        Fragment home = openHuaWeiHome();
        // Both lists fill after the page opens; the wait ends only when each holds three items.
        waitUntil(() -> items(home, R.id.rvConstellation) == 3 && items(home, R.id.rvTool) == 3);
        ToolMainViewModel vm = ((ToolHuaWeiMainFragment) home).getMViewModel();
        assertEquals("85%", vm.getTitle().getValue());
        assertEquals(true, vm.getCharging().getValue());
    }

    @Test
    public void huaWeiHomeShortcutOpensChargeMapWithStoredDistrict() {
        Fragment home = openHuaWeiHome();
        home.requireView().findViewById(R.id.shapeLayout).performClick();
        View page = followStartedPage(home.requireActivity()).requireView();
        // The page reached through the shortcut shows the same four stations and the district in
        // addressText.
        waitUntil(() -> ChargeMapTest.markers(page).size() == 4);
        assertEquals("北京市朝阳区", ((TextView) page.findViewById(R.id.addressText)).getText().toString());
        ((MapView) page.findViewById(R.id.mapView)).getMap().performMarkerClick(ChargeMapTest.markers(page).get(0));
        assertEquals("望京SOHO充电站", ((TextView) page.findViewById(R.id.tvName)).getText().toString());
        // Picking 西城区 finds no stations: a toast says so and the four earlier markers stay, yet
        // the choice is still stored and shown.
        ChargeMapTest.pickArea(page.findViewById(R.id.cityLayout), "西城区");
        waitUntil(() -> "该位置没有发现充电站".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(4, ChargeMapTest.markers(page).size());
        assertEquals("西城区", SpHelper.getString("SELECT_CITY_NAME"));
        assertEquals("北京市北京市西城区", ((TextView) page.findViewById(R.id.addressText)).getText().toString());
    }

    @Test
    public void leavingTheChargeMapReleasesItsMap() {
        Fragment home = openHuaWeiHome();
        home.requireView().findViewById(R.id.shapeLayout).performClick();
        // Home is paused and stopped before the map activity is built, as when a new page covers
        // it.
        homeController.pause().stop();
        // Built from the intent home started, so the activity gets the same extras the shortcut
        // set.
        ActivityController<BaseReplaceFragmentActivity> map = Robolectric.buildActivity(BaseReplaceFragmentActivity.class,
                shadowOf(home.requireActivity()).getNextStartedActivity()).setup();
        // The map page is the fragment placed in android.R.id.content of that activity.
        View page = map.get().getSupportFragmentManager().findFragmentById(android.R.id.content).requireView();
        waitUntil(() -> ChargeMapTest.markers(page).size() == 4);
        map.pause().stop().destroy();
        assertTrue(ChargeMapTest.markers(page).isEmpty());
    }
}
