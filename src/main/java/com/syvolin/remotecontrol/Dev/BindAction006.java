/*
 * Presents a pager of BindActionFragment pages, one for every GroupEnum constant, with synced tabs
 * titled from the group names. The launching intent supplies "bindID" and "floatTypeEnum", which
 * are stored in fields, drive the title text and are handed to every page. onCreate finds the
 * views first, then sets the title and attaches the inner adapter to the pager and tabs. The
 * adapter works only through the activity's fields, so they must be ready before it is attached.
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

public class BindAction006 extends BaseActivity {

    TitleBarView mIdTitleBar;
    TabLayout mTabLayout;
    ViewPager mIdViewpager;
    private MyPagerAdpater adpater;
    /**
     * Each constant becomes one tab, and the adapter indexes this array by pager position.
     */
    private GroupEnum[] mGroupEnums;
    private String mFloatTypeEnumString;
    /**
     * Null when the intent lacks the extra; every page receives this same value.
     */
    private String mBindID;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_action);
        // The view fields stay null until this call, so it has to come before the listener, title
        // and pager code below.
        initView();
        mGroupEnums = GroupEnum.values();
        mBindID = getIntent().getStringExtra("bindID");
        mFloatTypeEnumString = getIntent().getStringExtra("floatTypeEnum");

        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View view) {

                finish();
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onMenuClick(View view) {

            }
        });
        // A null or empty extra falls to the else branch and shows the fixed configuration title.
        if (!TextUtils.isEmpty(mFloatTypeEnumString)){
            // Only an exact constant name parses here; any other non-empty string throws and stops
            // onCreate.
            FloatTypeEnum floatTypeEnum = FloatTypeEnum.valueOf(mFloatTypeEnumString);
            mIdTitleBar.setTitle(floatTypeEnum.getName()+"触发动作");
        }else {
            mIdTitleBar.setTitle("悬浮面板配置");
        }
        adpater = new MyPagerAdpater(getSupportFragmentManager());

        // Pages within four positions of the current one are kept alive instead of being destroyed
        // and rebuilt as the user swipes.
        mIdViewpager.setOffscreenPageLimit(4);
        mIdViewpager.setAdapter(adpater);
        //TabLayout加载viewpager
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);


        mTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // Needs the adapter to be attached already, since the tabs are built from its page count
        // and titles.
        mTabLayout.setupWithViewPager(mIdViewpager);
        // Unselected labels use the first color; the selected tab uses the second.
        mTabLayout.setTabTextColors(getResources().getColor(R.color.text_color),getResources().getColor(R.color.colorAccent));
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


    private void initView() {
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mTabLayout = findViewById(R.id.tab_layout);
        mIdViewpager = findViewById(R.id.id_viewpager);
    }

    /**
     * Each fragment is created once per position and then reused from the FragmentManager.
     */
    class MyPagerAdpater extends FragmentPagerAdapter {
        public MyPagerAdpater(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Only the group argument changes with position; the bind ID and float type string are
            // the same for every page.
            return new BindActionFragment(BindAction006.this, mBindID, mFloatTypeEnumString,mGroupEnums[position]);
        }


        @Override
        public CharSequence getPageTitle(int position) {
            return mGroupEnums[position].getGroupName();
        }

        @Override
        public int getCount() {
            // Number of pages equals the number of GroupEnum constants.
            return mGroupEnums.length;
        }
    }

}
