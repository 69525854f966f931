/*
 * Shows a scrolling list of images in which each row pairs a drawable with its ordinal label.
 * onCreate inflates the layout, binds the views and hooks the back image to close the screen.
 * onResume rebuilds the drawable list and attaches a new adapter, so the list is recreated each
 * time the screen is shown. The adapter reads the activity's list directly and builds each row
 * from its position alone.
 */
package com.syvolin.remotecontrol.Activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.syvolin.remotecontrol.R;

import java.util.ArrayList;
import java.util.List;

public class rmccDevActivity001 extends BaseActivity implements View.OnClickListener {
    /**
     * Drawable resource ids in display order. showListView fills this list and the adapter reads
     * it, so it must be filled before the adapter is attached.
     */
    private List<Integer> mImgList;
    private ImageView mBackImageView;
    private LinearLayout mTopBar;
    /**
     * Receives a new adapter on every resume.
     */
    private ListView mListView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rmcc_dev_001);
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume replaces both the list and the adapter; a fresh list is built rather than
        // appended to, so the count stays the same across resumes.
        showListView();
    }

    private void showListView() {
        // Row order follows insertion order, and the label is the position plus one. The list
        // holds 100 entries, labelled 1 to 100.
        mImgList = new ArrayList<>();
        mImgList.add(R.drawable.rmcc101);
        mImgList.add(R.drawable.rmcc102);
        mImgList.add(R.drawable.rmcc103);
        mImgList.add(R.drawable.rmcc104);
        mImgList.add(R.drawable.rmcc105);
        mImgList.add(R.drawable.rmcc106);
        mImgList.add(R.drawable.rmcc107);
        mImgList.add(R.drawable.rmcc108);
        mImgList.add(R.drawable.rmcc109);
        mImgList.add(R.drawable.rmcc110);
        mImgList.add(R.drawable.rmcc111);
        mImgList.add(R.drawable.rmcc112);
        mImgList.add(R.drawable.rmcc113);
        mImgList.add(R.drawable.rmcc114);
        mImgList.add(R.drawable.rmcc115);
        mImgList.add(R.drawable.rmcc116);
        mImgList.add(R.drawable.rmcc117);
        mImgList.add(R.drawable.rmcc118);
        mImgList.add(R.drawable.rmcc119);
        mImgList.add(R.drawable.rmcc120);
        mImgList.add(R.drawable.rmcc121);
        mImgList.add(R.drawable.rmcc122);
        mImgList.add(R.drawable.rmcc123);
        mImgList.add(R.drawable.rmcc124);
        mImgList.add(R.drawable.rmcc125);
        mImgList.add(R.drawable.rmcc126);
        mImgList.add(R.drawable.rmcc127);
        mImgList.add(R.drawable.rmcc128);
        mImgList.add(R.drawable.rmcc129);
        mImgList.add(R.drawable.rmcc130);
        mImgList.add(R.drawable.rmcc131);
        mImgList.add(R.drawable.rmcc132);
        mImgList.add(R.drawable.rmcc133);
        mImgList.add(R.drawable.rmcc134);
        mImgList.add(R.drawable.rmcc135);
        mImgList.add(R.drawable.rmcc136);
        mImgList.add(R.drawable.rmcc137);
        mImgList.add(R.drawable.rmcc138);
        mImgList.add(R.drawable.rmcc139);
        mImgList.add(R.drawable.rmcc140);
        mImgList.add(R.drawable.rmcc141);
        mImgList.add(R.drawable.rmcc142);
        mImgList.add(R.drawable.rmcc143);
        mImgList.add(R.drawable.rmcc144);
        mImgList.add(R.drawable.rmcc145);
        mImgList.add(R.drawable.rmcc146);
        mImgList.add(R.drawable.rmcc147);
        mImgList.add(R.drawable.rmcc148);
        mImgList.add(R.drawable.rmcc149);
        mImgList.add(R.drawable.rmcc150);
        mImgList.add(R.drawable.rmcc151);
        mImgList.add(R.drawable.rmcc152);
        mImgList.add(R.drawable.rmcc153);
        mImgList.add(R.drawable.rmcc154);
        mImgList.add(R.drawable.rmcc155);
        mImgList.add(R.drawable.rmcc156);
        mImgList.add(R.drawable.rmcc157);
        mImgList.add(R.drawable.rmcc158);
        mImgList.add(R.drawable.rmcc159);
        mImgList.add(R.drawable.rmcc160);
        mImgList.add(R.drawable.rmcc161);
        mImgList.add(R.drawable.rmcc162);
        mImgList.add(R.drawable.rmcc163);
        mImgList.add(R.drawable.rmcc164);
        mImgList.add(R.drawable.rmcc165);
        mImgList.add(R.drawable.rmcc166);
        mImgList.add(R.drawable.rmcc167);
        mImgList.add(R.drawable.rmcc168);
        mImgList.add(R.drawable.rmcc169);
        mImgList.add(R.drawable.rmcc170);
        mImgList.add(R.drawable.rmcc171);
        mImgList.add(R.drawable.rmcc172);
        mImgList.add(R.drawable.rmcc173);
        mImgList.add(R.drawable.rmcc174);
        mImgList.add(R.drawable.rmcc175);
        mImgList.add(R.drawable.rmcc176);
        mImgList.add(R.drawable.rmcc177);
        mImgList.add(R.drawable.rmcc178);
        mImgList.add(R.drawable.rmcc179);
        mImgList.add(R.drawable.rmcc180);
        mImgList.add(R.drawable.rmcc181);
        mImgList.add(R.drawable.rmcc182);
        mImgList.add(R.drawable.rmcc183);
        mImgList.add(R.drawable.rmcc184);
        mImgList.add(R.drawable.rmcc185);
        mImgList.add(R.drawable.rmcc186);
        mImgList.add(R.drawable.rmcc187);
        mImgList.add(R.drawable.rmcc188);
        mImgList.add(R.drawable.rmcc189);
        mImgList.add(R.drawable.rmcc190);
        mImgList.add(R.drawable.rmcc191);
        mImgList.add(R.drawable.rmcc192);
        mImgList.add(R.drawable.rmcc193);
        mImgList.add(R.drawable.rmcc194);
        mImgList.add(R.drawable.rmcc195);
        mImgList.add(R.drawable.rmcc196);
        mImgList.add(R.drawable.rmcc197);
        mImgList.add(R.drawable.rmcc198);
        mImgList.add(R.drawable.rmcc199);
        mImgList.add(R.drawable.rmcc200);
        // The adapter is attached only after the list is complete, so its first getCount call
        // already sees every entry.
        mListView.setAdapter(new rmccAdater001());
    }

    private void initView() {
        mBackImageView = findViewById(R.id.back_image_view);
        mTopBar = findViewById(R.id.top_bar);
        mListView = findViewById(R.id.list_view);
        // Only the back image gets a listener in this activity; the top bar and list view are only
        // looked up.
        mBackImageView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only back_image_view is handled; taps from any other view fall through and do nothing.
        switch (v.getId()) {
            case R.id.back_image_view:
                finish();
                break;
        }
    }


    /**
     * Adapter backed by the enclosing activity's mImgList; a row's content depends only on its
     * position.
     */
    private class rmccAdater001 extends BaseAdapter {
        @Override
        public int getCount() {
            return mImgList.size();
        }

        @Override
        public Object getItem(int position) {
            // getItem and getItemId carry no item data; rows are built from the position alone.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call and convertView is not reused, so each row the
            // list asks for gets its own new view.
            View inflate = View.inflate(rmccDevActivity001.this, R.layout.item_rmcc001, null);
            //名称
            TextView id_name = inflate.findViewById(R.id.id_name);
            //图片
            ImageView id_img = inflate.findViewById(R.id.id_img);
            // The position indexes mImgList directly; ListView only asks for positions below
            // getCount, so the index stays in range.
            id_img.setImageResource(mImgList.get(position));
            // Labels are 1-based: position 0 shows 第1个, and the last position, 99, shows 第100个.
            int nm = position + 1;
            id_name.setText("第" + nm + "个");
            return inflate;
        }
    }
}
