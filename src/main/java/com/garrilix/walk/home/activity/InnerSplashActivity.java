package com.garrilix.walk.home.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.garrilix.common.app.AppKT;
import com.garrilix.walk.home.view.BatteryView;

/**
 * Opens the walk home's entry pages, chosen by EXTRA_TYPE (4: the charge page). An unknown type
 * shows nothing and closes.
 */
public class InnerSplashActivity extends AppCompatActivity {
    public static final String EXTRA_TYPE = "extra_type";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int type = getIntent().getIntExtra(EXTRA_TYPE, 0);
        if (type == 4) {
            // The battery card follows the battery state the receiver posts.
            BatteryView batteryView = new BatteryView(this, null);
            setContentView(batteryView);
            AppKT.INSTANCE.getBatteryState().getBatteryStatus().observe(this, batteryView::updateBatteryUI);
        } else {
            finish();
        }
    }
}
