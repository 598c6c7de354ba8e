package com.garrilix.walk.home.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.garrilix.answer.mvvm.ui.fragment.AnswerHomeFragment;
import com.garrilix.dlgj.ui.fragment.ToolAlmanacFragment;
import com.garrilix.dlgj.ui.fragment.ToolHuaWeiBatteryVoiceFragment;
import com.garrilix.dlgj.ui.fragment.ToolHuaWeiMainChargeMapFragment;
import com.garrilix.dlgj.ui.fragment.ToolHuaWeiMainFragment;
import com.garrilix.dlgj.ui.fragment.ToolHuaWeiUserFragment;
import com.garrilix.dlgj.ui.fragment.ToolMainFragment;
import com.garrilix.dlgj.ui.fragment.ToolUserFragment;
import com.garrilix.dlgj.ui.fragment.ToolVideoMainFragment;
import com.garrilix.walk.R;
import com.garrilix.walk.home.fragment.HomeMeFragment;
import com.garrilix.walk.home.fragment.HomeStepFragment;
import com.garrilix.walk.home.fragment.NewHomeStepFragment;
import com.google.android.material.tabs.TabLayout;

/**
 * The launcher: hosts the top-level pages as tabs. The pager drives setUserVisibleHint, which the
 * pages rely on to know when they are shown.
 */
public class HomeActivity extends AppCompatActivity {
    /** 0 while the home list may refresh itself; a load error sets it back to 0. */
    public static int stateFlag = 0;

    /** The top-level pages, in tab order; TITLES and PAGES are matched by position. */
    private static final String[] TITLES = {"走路", "走路(旧)", "答题", "我的(走路)", "工具", "黄历", "充电提示音", "视频",
            "充电地图", "我的", "首页(华为)", "我的(华为)"};
    private static final Class<?>[] PAGES = {NewHomeStepFragment.class, HomeStepFragment.class, AnswerHomeFragment.class,
            HomeMeFragment.class,
            ToolMainFragment.class, ToolAlmanacFragment.class, ToolHuaWeiBatteryVoiceFragment.class,
            ToolVideoMainFragment.class, ToolHuaWeiMainChargeMapFragment.class, ToolUserFragment.class,
            ToolHuaWeiMainFragment.class, ToolHuaWeiUserFragment.class};

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ViewPager pager = findViewById(R.id.homePager);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                try {
                    return (Fragment) PAGES[position].newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }

            @Override
            public int getCount() {
                return PAGES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }
        });
        TabLayout tabs = findViewById(R.id.homeTabs);
        tabs.setupWithViewPager(pager);
        // Every page stays alive while home is open, as the tabs of a home page do: the charging
        // sounds tab plays the stored sound of each charger event whichever page is shown.
        pager.setOffscreenPageLimit(PAGES.length);
    }
}
