package com.garrilix;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity;
import com.garrilix.walk.home.activity.HomeActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Runs the app under Robolectric, its host here: starts the backend replacement, launches
 * HomeActivity, opens the tab or page named by -Dpage (a tab title, or a page's fragment class;
 * none: the first tab) and saves a screenshot as target/screenshot.png. The test run leaves it out.
 * Run: mvn -q test -Dtest=AppHost -Dpage=工具 (or -Dpage=com.garrilix.dlgj.ui.fragment.ToolOilPriceFragment)
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost extends AppTestBase {
    @Test
    public void run() throws ReflectiveOperationException, IOException {
        HomeActivity home = launchHome();
        Activity shown = home;
        String page = System.getProperty("page", "");
        if (page.contains(".")) {
            BaseReplaceFragmentActivity.startFragment((Fragment) Class.forName(page).getDeclaredConstructor().newInstance(), home);
            shown = followStartedPage(home).requireActivity();
        } else if (!page.isEmpty()) {
            openTab(home, page);
        }
        waitUntil(() -> true);
        View root = shown.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File("target", "screenshot.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
