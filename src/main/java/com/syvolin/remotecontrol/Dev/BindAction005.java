/*
 * Shows one BindActionFragment page per GroupEnum constant in a ViewPager, with a TabLayout above
 * it labelled by each group's name. onCreate binds the views, copies the "bindID" and
 * "floatTypeEnum" extras into fields, chooses the title from the float type extra, and wires the
 * adapter to the pager and tabs. The adapter is an inner class that reads the activity's fields,
 * which is why they are filled in before it is created.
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

public class BindAction005 extends BaseActivity {

    TitleBarView mIdTitleBar;
    TabLayout mTabLayout;
    ViewPager mIdViewpager;
    private MyPagerAdpater adpater;
    /**
     * Array index doubles as the tab position: the adapter uses it to pick each page's group and
     * label.
     */
    private GroupEnum[] mGroupEnums;
    /**
     * Raw extra text, or null when absent; it both selects the title and is passed to each
     * fragment.
     */
    private String mFloatTypeEnumString;
    private String mBindID;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_action);
        // Runs first among the setup steps because every later call uses mIdTitleBar, mTabLayout
        // or mIdViewpager.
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
        // With a float type present the title is that type's name plus a suffix; with null or ""
        // the fixed panel configuration title is used instead.
        if (!TextUtils.isEmpty(mFloatTypeEnumString)){
            // The extra has to be an exact constant name; a misspelled or unknown value makes
            // valueOf throw and the screen fails to open.
            FloatTypeEnum floatTypeEnum = FloatTypeEnum.valueOf(mFloatTypeEnumString);
            mIdTitleBar.setTitle(floatTypeEnum.getName()+"触发动作");
        }else {
            mIdTitleBar.setTitle("悬浮面板配置");
        }
        adpater = new MyPagerAdpater(getSupportFragmentManager());

        // Up to four pages on each side of the visible one are retained, so their fragments are
        // not recreated during short swipes.
        mIdViewpager.setOffscreenPageLimit(4);
        mIdViewpager.setAdapter(adpater);
        //TabLayout加载viewpager
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);


        mTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // Runs after setAdapter so the tabs can be generated at once from the adapter's count and
        // page titles.
        mTabLayout.setupWithViewPager(mIdViewpager);
        // Normal label color first, selected label color second.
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
     * Creates pages lazily and keeps them in the FragmentManager, so getItem is not asked again
     * for a page that already exists.
     */
    class MyPagerAdpater extends FragmentPagerAdapter {
        public MyPagerAdpater(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // For position 2 this passes mGroupEnums[2] together with the shared bind ID and float
            // type string.
            return new BindActionFragment(BindAction005.this, mBindID, mFloatTypeEnumString,mGroupEnums[position]);
        }


        @Override
        public CharSequence getPageTitle(int position) {
            return mGroupEnums[position].getGroupName();
        }

        @Override
        public int getCount() {
            // The tab count follows the number of GroupEnum constants directly.
            return mGroupEnums.length;
        }
    }

}
