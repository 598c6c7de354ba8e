package com.garrilix;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.garrilix.walk.home.activity.HomeActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Runs the app under Robolectric, its host here: starts the backend replacement, launches
 * HomeActivity, opens the tab named by -Dpage (none: the first) and saves a screenshot as
 * target/screenshot.png. Run: mvn -q test -Dtest=AppHost -Dpage=工具
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost extends AppTestBase {
    @Test
    public void run() throws IOException {
        HomeActivity home = launchHome();
        String page = System.getProperty("page", "");
        if (!page.isEmpty()) openTab(home, page);
        waitUntil(() -> true);
        View root = home.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File("target", "screenshot.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
