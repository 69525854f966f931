/*
 * Two seekbars edit the face view's size and alpha in DataUtil, and every change rebuilds the
 * overlay through MyApp.showFloatView. Each seekbar's position is set from storage before its
 * listener is attached. The round trip truncates: a saved size of 155 reads back as progress 15,
 * and the next change stores 150.
 */
package com.syvolin.remotecontrol.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;

import com.syvolin.remotecontrol.AD.MyApp;
import com.syvolin.remotecontrol.Ball.FloatEnum;
import com.syvolin.remotecontrol.R;
import com.syvolin.remotecontrol.Util.DataUtil;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

/**
 * Size and transparency of the face float view, saved as ten times the seekbar progress and
 * applied at once, as BallSettingActivity does for the ball.
 */
public class FaceSettingActivity extends BaseActivity {
    /**
     * The views are found in onCreate after setContentView and used only there.
     */
    TitleBarView mIdTitleBar;
    SeekBar mIdFaceSeekbarWidth;
    SeekBar mIdFaceSeekbarAlpha;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face_setting);
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mIdFaceSeekbarWidth = findViewById(R.id.id_face_seekbar_width);
        mIdFaceSeekbarAlpha = findViewById(R.id.id_face_seekbar_alpha);
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View v) {
                // Back only closes the screen; the values are already saved by then.
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onMenuClick(View v) {

            }
        });

        // Progress is set before the listeners, so opening the screen saves nothing.
        mIdFaceSeekbarWidth.setProgress(DataUtil.getSize(this, FloatEnum.FaceView) / 10);
        mIdFaceSeekbarWidth.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Progress 0 stores size 0; each step is 10 px, and every change during a drag
                // rewrites storage and rebuilds the view.
                DataUtil.setSize(FaceSettingActivity.this, FloatEnum.FaceView, i * 10);
                // Runs for every progress change, whether it comes from the user or from code,
                // because the fromUser flag b is not checked.
                MyApp.getInstance().showFloatView(FloatEnum.FaceView);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        mIdFaceSeekbarAlpha.setProgress(DataUtil.getAlpha(this, FloatEnum.FaceView) / 10);
        mIdFaceSeekbarAlpha.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // MyApp divides the stored value by 1000, so progress 50 stores 500 and shows the
                // view at alpha 0.5.
                DataUtil.setAlpha(FaceSettingActivity.this, FloatEnum.FaceView, i * 10);
                MyApp.getInstance().showFloatView(FloatEnum.FaceView);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }
}
