// Stand-in for the maker's view library (served by no registry): a permission row with a name (android:text)
// and its state: "已开启" (YES), "未开启" (NO) or a plain text (NORMAL). A tap reports the current state.
package com.youyi.yyviewsdklibrary.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MyPerssionView extends LinearLayout {
    private TextView mState;
    private ShowType mShowType = ShowType.NORMAL;
    private onItemClickListener mListener;

    public enum ShowType { YES, NO, NORMAL }

    public MyPerssionView(Context context) {
        this(context, null);
    }

    public MyPerssionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        TextView name = new TextView(context);
        name.setText(a.getText(0));
        a.recycle();
        name.setTextSize(16);
        name.setTextColor(0xFF212121);
        mState = new TextView(context);
        mState.setTextColor(0xFF616161);
        addView(name, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(mState);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) mListener.onItemClick(mShowType);
            }
        });
    }

    public void showType(ShowType type) {
        mShowType = type;
        if (type == ShowType.YES) {
            mState.setText("已开启");
            mState.setTextColor(0xFF2E7D32);
        } else if (type == ShowType.NO) {
            mState.setText("未开启");
            mState.setTextColor(0xFFC62828);
        }
    }

    public void setNorMalName(String text) {
        mShowType = ShowType.NORMAL;
        mState.setText(text);
        mState.setTextColor(0xFF616161);
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        mListener = listener;
    }

    public interface onItemClickListener {
        void onItemClick(ShowType status);
    }
}
