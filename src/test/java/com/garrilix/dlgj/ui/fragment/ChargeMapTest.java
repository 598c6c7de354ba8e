/*
 * Exercises the charge map tab opened from home: the Baidu map fills with station markers, a
 * marker click fills the station detail views, the city picker narrows the stations by district,
 * and closing home leaves the map with no markers. markers and pickArea are static so
 * HuaWeiHomeTest reuses them on the same page type. find and collect walk a view tree in layout
 * order to reach the picker's list and confirm button by type and position.
 */
package com.garrilix.dlgj.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.garrilix.AppTestBase;
import com.garrilix.dlgj.R;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import unnamed.SpHelper;

public class ChargeMapTest extends AppTestBase {

    /**
     * With no map status yet it returns an empty list instead of failing, which lets callers poll
     * on the count until the stations load.
     */
    static List<Marker> markers(View page) {
        BaiduMap map = ((MapView) page.findViewById(R.id.mapView)).getMap();
        return map.getMapStatus() == null ? List.of() : map.getMarkersInBounds(map.getMapStatus().bound);
    }

    @Test
    public void huaWeiMapTabShowsStationsAndTheirDetails() {
        View page = openTab(launchHome(), "充电地图").requireView();
        // Four markers are expected for the district shown in textView when nothing has been
        // picked.
        waitUntil(() -> markers(page).size() == 4);
        assertEquals("北京市朝阳区", ((TextView) page.findViewById(R.id.textView)).getText().toString());

        BaiduMap map = ((MapView) page.findViewById(R.id.mapView)).getMap();
        // The first marker depends on the order getMarkersInBounds returns; that order is expected
        // to put this station first.
        map.performMarkerClick(markers(page).get(0));
        TextView name = page.findViewById(R.id.tvName);
        assertEquals("望京SOHO充电站", name.getText().toString());
        assertEquals("充电站", ((TextView) page.findViewById(R.id.tvType)).getText().toString());
        assertEquals("00:00-24:00", ((TextView) page.findViewById(R.id.tvTime)).getText().toString());
        assertEquals("010-64700001", ((TextView) page.findViewById(R.id.tvPhone)).getText().toString());
        ((View) name.getParent()).performClick();
        assertNull(page.findViewById(R.id.tvName));
    }

    @Test
    public void closingHomeReleasesTheMapTabsMap() {
        View page = openTab(launchHome(), "充电地图").requireView();
        waitUntil(() -> markers(page).size() == 4);
        // Home goes through pause, stop and destroy in that order, as on a real close, after which
        // the map must report no markers.
        homeController.pause().stop().destroy();
        assertTrue(markers(page).isEmpty());
    }

    /** A phone-sized screen, text measured as drawn. */
    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void stationDetailsAreReadableOnAPhone() {
        View page = openTab(launchHome(), "充电地图").requireView();
        waitUntil(() -> markers(page).size() == 4);
        ((MapView) page.findViewById(R.id.mapView)).getMap().performMarkerClick(markers(page).get(3));
        // Runs the main looper 100 ms on so the detail panel is laid out before its line counts
        // are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        TextView name = page.findViewById(R.id.tvName);
        assertEquals("国贸三期充电站", name.getText().toString());
        // On this screen size the name must fit one line and each other detail at most two.
        assertEquals(1, name.getLineCount());
        for (int id : new int[] {R.id.tvType, R.id.tvTime, R.id.tvAddress, R.id.tvPhone}) {
            assertTrue(((TextView) page.findViewById(id)).getLineCount() <= 2);
        }
    }

    @Test
    public void huaWeiTabPickedDistrictIsStoredShownAndSearched() {
        View page = openTab(launchHome(), "充电地图").requireView();
        waitUntil(() -> markers(page).size() == 4);
        // Picking 海淀区 narrows the stations to two; the short name and the full province, city and
        // district string are both stored, and the full one is shown.
        pickArea(page.findViewById(R.id.containerLayout), "海淀区");
        waitUntil(() -> markers(page).size() == 2);
        assertEquals("海淀区", SpHelper.getString("SELECT_CITY_NAME"));
        assertEquals("北京市北京市海淀区", SpHelper.getString("SELECT_CITY_NAME_DETAIL"));
        assertEquals("北京市北京市海淀区", ((TextView) page.findViewById(R.id.textView)).getText().toString());
    }

    /** Opens the city picker from the district box and confirms the area (a Beijing district). */
    static void pickArea(View districtBox, String area) {
        // The district box opens the picker as a dialog, so its window's decor view is searched
        // rather than the page.
        districtBox.performClick();
        View popup = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Index 2 is the third ListView in layout order. Items are matched with equals against the
        // area string, so a name that is not in the adapter clicks nothing.
        ListView areas = (ListView) find(popup, ListView.class, 2);
        for (int i = 0; i < areas.getAdapter().getCount(); i++) {
            if (area.equals(areas.getAdapter().getItem(i))) areas.performItemClick(null, i, i);
        }
        // The second TextView in the popup is clicked as the confirm button.
        find(popup, TextView.class, 1).performClick();
    }

    /** The index-th view of this type in layout order. */
    private static View find(View root, Class<?> type, int index) {
        List<View> found = new java.util.ArrayList<>();
        collect(root, type, found);
        // Throws IndexOutOfBoundsException when fewer than index + 1 views of the type are found.
        return found.get(index);
    }

    private static void collect(View view, Class<?> type, List<View> found) {
        if (type.isInstance(view)) found.add(view);
        // A ListView's children are not walked, so its rows never count toward the index; only the
        // ListView itself can match.
        if (view instanceof ViewGroup && !(view instanceof ListView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), type, found);
        }
    }
}
