/*
 * Screen that shows one tab per GroupEnum constant, each holding a BindActionFragment. Each
 * fragment receives this activity, the "bindID" and "floatTypeEnum" strings from the launching
 * intent, and that tab's group. onCreate looks up the views, reads the extras, sets the title bar
 * and then attaches the pager adapter. The extras and mGroupEnums must be set before the adapter
 * is attached, because getItem, getPageTitle and getCount read them.
 */
package com.syvolin.remotecontrol.Dev;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import com.syvolin.remotecontrol.Activity.BaseActivity;
import com.syvolin.remotecontrol.Ball.BindActionFragment;
import com.syvolin.remotecontrol.Ball.FloatTypeEnum;
import com.syvolin.remotecontrol.Ball.GroupEnum;
import com.syvolin.remotecontrol.R;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

public class BindAction001 extends BaseActivity {


    /**
     * Filled by initView from the activity_bind_action layout.
     */
    ViewPager mIdViewpager;
    TabLayout mTabLayout;
    TitleBarView mIdTitleBar;
    /**
     * Every GroupEnum constant in declaration order; a tab's position is its index here.
     */
    private GroupEnum[] mGroupEnums;
    private String mBindID;
    private String mFloatTypeEnumString;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_action);
        // Must run before the listener and adapter set-up below, which use the views it looks up.
        initView();
        mGroupEnums = GroupEnum.values();
        // Either extra is null when the intent lacks it; both are passed unchanged to every
        // fragment.
        mBindID = getIntent().getStringExtra("bindID");
        mFloatTypeEnumString = getIntent().getStringExtra("floatTypeEnum");

        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View v) {
                // The title bar's back button closes the screen.
                finish();
            }

            @Override
            public void onMenuClick(View v) {
            }

            @Override
            public void onTitleClick(View v) {
            }
        });

        if (!TextUtils.isEmpty(mFloatTypeEnumString)) {
            // valueOf throws IllegalArgumentException unless the extra is exactly a constant's
            // name; the constant's name becomes the title prefix.
            FloatTypeEnum fte = FloatTypeEnum.valueOf(mFloatTypeEnumString);
            mIdTitleBar.setTitle(fte.getName() + "触发动作");
        } else {
            // An absent or empty extra selects the fixed panel title.
            mIdTitleBar.setTitle("悬浮面板配置");
        }


        adpater = new MyPagerAdpater(getSupportFragmentManager());
        // Keeps up to four pages on each side of the current one alive, so switching tabs does not
        // rebuild their fragments.
        mIdViewpager.setOffscreenPageLimit(4);
        mIdViewpager.setAdapter(adpater);
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        mTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // Creates one tab per adapter page, titled by getPageTitle.
        mTabLayout.setupWithViewPager(mIdViewpager);

        // Unselected tabs use text_color and the selected tab uses colorAccent.
        mTabLayout.setTabTextColors(getResources().getColor(R.color.text_color), getResources().getColor(R.color.colorAccent));

        // All three callbacks are empty, so page changes trigger nothing beyond the tab sync.
        mIdViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    private MyPagerAdpater adpater;

    private void initView() {
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mTabLayout = findViewById(R.id.tab_layout);
        mIdViewpager = findViewById(R.id.id_viewpager);
    }

    class MyPagerAdpater extends FragmentPagerAdapter {

        public MyPagerAdpater(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when no fragment exists yet for the position;
            // position 0 gets the first GroupEnum constant.
            return new BindActionFragment(BindAction001.this, mBindID, mFloatTypeEnumString, mGroupEnums[position]);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mGroupEnums[position].getGroupName();
        }

        @Override
        public int getCount() {
            // The tab count equals the number of GroupEnum constants.
            return mGroupEnums.length;
        }

    }

}
