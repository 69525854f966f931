/*
 * Hosts a tabbed screen where each tab shows a BindActionFragment for one GroupEnum constant, all
 * bound to the same "bindID" and "floatTypeEnum" intent extras. onCreate looks up the views, reads
 * the extras, sets the title bar text, then builds the pager adapter and attaches the TabLayout to
 * the ViewPager. The inner adapter reads mGroupEnums, mBindID and mFloatTypeEnumString from the
 * activity, so all three must be set before the adapter is attached.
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

public class BindAction004 extends BaseActivity {

    TitleBarView mIdTitleBar;
    TabLayout mTabLayout;
    ViewPager mIdViewpager;
    private MyPagerAdpater adpater;
    /**
     * Holds the constants in declaration order, and tab position i maps to mGroupEnums[i] for both
     * the page content and its title.
     */
    private GroupEnum[] mGroupEnums;
    private String mFloatTypeEnumString;
    /**
     * Comes straight from the launching intent and stays null if the caller did not put a "bindID"
     * extra; it is passed unchanged to every fragment.
     */
    private String mBindID;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_action);
        // Must run before the title bar listener and the pager setup, because those calls
        // dereference the fields that initView assigns.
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
        // TextUtils.isEmpty treats both a missing (null) extra and an empty string as absent, so
        // either case shows the fixed configuration title.
        if (!TextUtils.isEmpty(mFloatTypeEnumString)){
            // valueOf only succeeds for an exact constant name, so a caller passing any other
            // non-empty text makes onCreate throw before the pager is built.
            FloatTypeEnum floatTypeEnum = FloatTypeEnum.valueOf(mFloatTypeEnumString);
            mIdTitleBar.setTitle(floatTypeEnum.getName()+"触发动作");
        }else {
            mIdTitleBar.setTitle("悬浮面板配置");
        }
        adpater = new MyPagerAdpater(getSupportFragmentManager());

        // Keeps pages up to four positions away from the current one alive, so swiping between
        // nearby tabs does not tear down and rebuild their fragments.
        mIdViewpager.setOffscreenPageLimit(4);
        mIdViewpager.setAdapter(adpater);
        //TabLayout加载viewpager
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);


        mTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // The adapter is attached first, so setupWithViewPager can create one tab per page right
        // away, with each label taken from getPageTitle.
        mTabLayout.setupWithViewPager(mIdViewpager);
        // The first color applies to unselected tab labels and the second to the selected one.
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
     * FragmentPagerAdapter keeps each created fragment in the FragmentManager, so the adapter only
     * builds a page the first time its position is needed.
     */
    class MyPagerAdpater extends FragmentPagerAdapter {
        public MyPagerAdpater(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 yields a fragment for mGroupEnums[0]; every page gets the same bind ID
            // and float type string, so only the group differs between tabs.
            return new BindActionFragment(BindAction004.this, mBindID, mFloatTypeEnumString,mGroupEnums[position]);
        }


        @Override
        public CharSequence getPageTitle(int position) {
            return mGroupEnums[position].getGroupName();
        }

        @Override
        public int getCount() {
            // One page per group constant, so adding a constant to GroupEnum adds a tab with no
            // change here.
            return mGroupEnums.length;
        }
    }

}
