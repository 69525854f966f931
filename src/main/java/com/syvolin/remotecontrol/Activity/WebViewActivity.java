package com.syvolin.remotecontrol.Activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.syvolin.remotecontrol.R;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

/**
 * Shows the page of the "url" extra under a title bar with the "title" extra.
 */
public class WebViewActivity extends BaseActivity {
    TitleBarView mIdTitleBar;
    WebView mIdWebview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mIdWebview = findViewById(R.id.id_webview);
        // getStringExtra gives null when the caller did not put a "title".
        mIdTitleBar.setTitle(getIntent().getStringExtra("title"));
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
        // Links open inside this screen instead of an outside browser.
        mIdWebview.setWebViewClient(new WebViewClient());
        // Asset pages load from ADSDK.HOST plus the file name, e.g. HOST + "/private.html".
        mIdWebview.loadUrl(getIntent().getStringExtra("url"));
    }
}
