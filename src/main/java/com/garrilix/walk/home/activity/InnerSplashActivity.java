package com.garrilix.walk.home.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.garrilix.common.app.AppState;
import com.garrilix.walk.home.fragment.AtmWithDrawFragment;
import com.garrilix.walk.home.view.BatteryView;
import com.garrilix.walk.plays.activity.CashRedEnvelopeActivity;

/**
 * Opens the walk home's entry pages, chosen by EXTRA_TYPE (4: the charge page, 10: the withdraw
 * page, 3: the cash red packets). An unknown type shows nothing and closes.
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
            AppState.INSTANCE.getBatteryState().getBatteryStatus().observe(this, batteryView::updateBatteryUI);
        } else if (type == 10) {
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new AtmWithDrawFragment()).commit();
        } else if (type == 3) {
            startActivity(new Intent(this, CashRedEnvelopeActivity.class));
            finish();
        } else {
            finish();
        }
    }
}
