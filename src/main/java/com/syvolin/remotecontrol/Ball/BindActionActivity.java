/*
 * Hosts a tabbed pager with one BindActionFragment per action group, used both to pick a new
 * binding and to replace an existing one. onCreate builds the group list, reads the bindID and
 * floatTypeEnum extras and titles the screen from them. It then connects the pager adapter to the
 * tab layout, and each fragment receives the same extras plus its own group.
 */
package com.syvolin.remotecontrol.Ball;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import com.syvolin.remotecontrol.AD.ADSDK;
import com.syvolin.remotecontrol.Activity.BaseActivity;
import com.syvolin.remotecontrol.R;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

import java.util.ArrayList;
import java.util.List;

public class BindActionActivity extends BaseActivity {
    TitleBarView mIdTitleBar;
    TabLayout mTabLayout;
    ViewPager mIdViewpager;
    private MyPagerAdpater adpater;
    private List<GroupEnum> mGroupEnumList;
    private String mFloatTypeEnumString;//绑定其他控件的动作
    private String mBindID;//要替换的绑定ID

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_action);
        initView();

        // Groups keep GroupEnum declaration order, which becomes the tab order. The list must be
        // complete before the adapter is created below, because getCount reads its size.
        GroupEnum[] values = GroupEnum.values();
        mGroupEnumList = new ArrayList<>();
        for (GroupEnum ge : values) {
            // Builds whose check version starts with HW leave out the AS tab, so the HEAD_ actions
            // cannot be picked there.
            if (ADSDK.nowCheckVersion.startsWith("HW")) {
                //HW版本去掉AS类
                if (ge.equals(GroupEnum.AS)) {
                    continue;
                }
            }
            mGroupEnumList.add(ge);
        }

        // Both extras are absent when the screen is opened from the add cell, so both stay null;
        // the replace menu sets only bindID.
        mBindID = getIntent().getStringExtra("bindID");
        mFloatTypeEnumString = getIntent().getStringExtra("floatTypeEnum");

        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                finish();
            }

            @Override
            public void onMenuClick(View view) {

            }

            @Override
            public void onTitleClick(View view) {

            }
        });

        // A floatTypeEnum extra must match a FloatTypeEnum constant name exactly, or valueOf
        // throws; that constant's name prefixes the title.
        if (!TextUtils.isEmpty(mFloatTypeEnumString)) {
            FloatTypeEnum fte = FloatTypeEnum.valueOf(mFloatTypeEnumString);
            mIdTitleBar.setTitle(fte.getName() + "触发动作");
        } else {
            mIdTitleBar.setTitle("悬浮面板配置");
        }

        adpater = new MyPagerAdpater(getSupportFragmentManager());
        // Keeps up to four pages on each side of the current one alive, so switching tabs within
        // that range does not recreate their fragments.
        mIdViewpager.setOffscreenPageLimit(4);
        mIdViewpager.setAdapter(adpater);
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        mTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // Tab labels come from the adapter's getPageTitle, so the adapter must be set on the pager
        // before this call.
        mTabLayout.setupWithViewPager(mIdViewpager);
        mTabLayout.setTabTextColors(getResources().getColor(R.color.text_color),
                getResources().getColor(R.color.colorAccent));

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

    class MyPagerAdpater extends FragmentPagerAdapter {
        public MyPagerAdpater(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            // FragmentPagerAdapter calls getItem only when no fragment exists yet for that
            // position, so each new page is built with the extras read in onCreate.
            return new BindActionFragment(BindActionActivity.this, mBindID,
                    mFloatTypeEnumString, mGroupEnumList.get(i));
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mGroupEnumList.get(position).getGroupName();
        }

        @Override
        public int getCount() {
            return mGroupEnumList.size();
        }
    }

    /**
     * Must run after setContentView, because these lookups search the inflated layout.
     */
    private void initView() {
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mTabLayout = findViewById(R.id.tab_layout);
        mIdViewpager = findViewById(R.id.id_viewpager);
    }

}
