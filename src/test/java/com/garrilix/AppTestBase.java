package com.garrilix;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.garrilix.common.network.ApiRequest;
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity;
import com.garrilix.walk.R;
import com.garrilix.walk.home.activity.HomeActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import stubs.server.BackendServer;

/**
 * Base of the app's tests: the backend replacement runs in-process, the app starts at HomeActivity
 * as its launcher does, and pages are reached the way a user reaches them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    private static BackendServer server;

    @Before
    public void startBackend() throws IOException {
        if (server == null) server = BackendServer.start(0);
        System.setProperty(ApiRequest.BASE_URL_PROPERTY, server.baseUrl());
    }

    /**
     * Pages of earlier tests are never destroyed here, so they would go on hearing events: each
     * test starts on a new default EventBus.
     */
    @Before
    public void newEventBus() throws ReflectiveOperationException {
        java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** The last started HomeActivity's controller, to pause and stop it as a page covering it does. */
    protected ActivityController<HomeActivity> homeController;

    /** Starts the app at its launcher. */
    protected HomeActivity launchHome() {
        homeController = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = homeController.get();
        idle();
        return home;
    }

    /** Selects the tab with this title and returns its page once shown. */
    protected Fragment openTab(HomeActivity home, String title) {
        TabLayout tabs = home.findViewById(R.id.homeTabs);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            TabLayout.Tab tab = tabs.getTabAt(i);
            if (title.contentEquals(tab.getText())) {
                tab.select();
                idle();
                ViewPager pager = home.findViewById(R.id.homePager);
                Fragment page = home.getSupportFragmentManager()
                        .findFragmentByTag("android:switcher:" + pager.getId() + ":" + i);
                assertNotNull(title, page);
                return page;
            }
        }
        throw new AssertionError("no tab " + title);
    }

    /** Follows the page that activity just opened in a BaseReplaceFragmentActivity. */
    protected Fragment followStartedPage(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no page was started", intent);
        FragmentActivity host = Robolectric.buildActivity(BaseReplaceFragmentActivity.class, intent).setup().get();
        idle();
        return host.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    /** Runs what is due on the main thread. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets requests to the backend and their main-thread callbacks run until the condition holds. */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("condition not met in time");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }
}
