/*
 * Shows the help layout under a title bar; only the back button acts, and it closes the screen.
 * The title and menu callbacks are left empty.
 */
package com.syvolin.remotecontrol.Activity;

import android.os.Bundle;
import android.view.View;

import com.syvolin.remotecontrol.R;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

/**
 * How the face float view is used.
 */
public class HelpActivity extends BaseActivity {
    TitleBarView mIdTitleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View v) {
                // Finishing returns to whichever screen opened help.
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onMenuClick(View v) {

            }
        });
    }
}
