/*
 * Lets the user tune the floating ball: two sliders set its size and transparency, and three radio
 * buttons pick a behaviour type stored as 0, 1 or 2. Each change is written through DataUtil under
 * FloatEnum.BallView and followed by MyApp.showFloatView, so the ball is redrawn with the new
 * setting at once. onCreate binds the views before init loads the stored values into the sliders.
 * onResume re-checks the radio button that matches the stored type each time the screen returns.
 */
package com.syvolin.remotecontrol.Activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.SeekBar;

import com.syvolin.remotecontrol.AD.MyApp;
import com.syvolin.remotecontrol.Ball.FloatEnum;
import com.syvolin.remotecontrol.R;
import com.syvolin.remotecontrol.Util.DataUtil;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

public class BallSettingActivity extends BaseActivity implements View.OnClickListener{
    RadioButton mIdBtMove;
    RadioButton mIdBtStop;
    RadioButton mIdBtSlide;
    SeekBar mIdBallSeekbarAlpha;
    SeekBar mIdBallSeekbarWidth;
    TitleBarView mIdTitleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ball_setting);

        // initView must run first, because init dereferences the title bar and seek bars it looks
        // up.
        initView();

        init();
    }

    private void init() {

        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onMenuClick(View v) {

            }
        });

        // The stored size is ten times the slider position, and integer division drops the
        // remainder: a stored 150 shows as position 15, and 155 would also show as 15.
        int size = DataUtil.getSize(this, FloatEnum.BallView);
        mIdBallSeekbarWidth.setProgress(size / 10);
        // The listener is attached after setProgress, so restoring the saved value neither writes
        // it back nor redraws the ball.
        mIdBallSeekbarWidth.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Scales the position back up, so position 20 stores a size of 200.
                int x = i * 10;
                Log.d("BallSettingActivity", "悬浮球大小i是:" + x);
                DataUtil.setSize(BallSettingActivity.this, FloatEnum.BallView, x);
                // Runs on each step of a drag, so the ball is saved and redrawn repeatedly while
                // the thumb moves.
                MyApp.getInstance().showFloatView(FloatEnum.BallView);

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        int alpha = DataUtil.getAlpha(this, FloatEnum.BallView);
        // Uses the same tenfold scale as size, so the first-run alpha of 1000 shows as position
        // 100.
        mIdBallSeekbarAlpha.setProgress(alpha / 10);
        mIdBallSeekbarAlpha.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                Log.d("BallSettingActivity", "透明度i是:" + i);
                DataUtil.setAlpha(BallSettingActivity.this, FloatEnum.BallView, i * 10);
                MyApp.getInstance().showFloatView(FloatEnum.BallView);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The saved type is reread on every resume, and a value outside 0 to 2 leaves all three
        // buttons as they were.
        int floatViewType = DataUtil.getFloatViewType(MyApp.getContext(), FloatEnum.BallView);
        switch (floatViewType) {
            case 0:
                mIdBtMove.setChecked(true);
                break;
            case 1:
                mIdBtStop.setChecked(true);
                break;
            case 2:
                mIdBtSlide.setChecked(true);
                break;
            default:
                break;
        }
    }

    private void initView() {
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mIdBtMove = findViewById(R.id.id_bt_move);
        mIdBtStop = findViewById(R.id.id_bt_stop);
        mIdBtSlide = findViewById(R.id.id_bt_slide);
        mIdBallSeekbarAlpha = findViewById(R.id.id_ball_seekbar_alpha);
        mIdBallSeekbarWidth = findViewById(R.id.id_ball_seekbar_width);

        mIdBtMove.setOnClickListener(this);
        mIdBtStop.setOnClickListener(this);
        mIdBtSlide.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Each button writes its own type code, the same codes that onResume maps back to buttons.
        switch (view.getId()) {
            case R.id.id_bt_move:
                DataUtil.setFloatViewType(MyApp.getContext(), FloatEnum.BallView, 0);
                break;
            case R.id.id_bt_stop:
                DataUtil.setFloatViewType(MyApp.getContext(), FloatEnum.BallView, 1);
                break;
            case R.id.id_bt_slide:
                DataUtil.setFloatViewType(MyApp.getContext(), FloatEnum.BallView, 2);
                break;
            default:
                break;
        }
        // Runs after the switch on every click, so the ball picks up the new type immediately.
        MyApp.getInstance().showFloatView(FloatEnum.BallView);
    }
}
