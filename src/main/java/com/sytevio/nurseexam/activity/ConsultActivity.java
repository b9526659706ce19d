/*
 * Shows a WebView that loads ApiUrls.newsUrl; initData uses the view found in initEvents, so it
 * relies on that step having run first.
 */
package com.sytevio.nurseexam.activity;

import android.os.Bundle;
import android.webkit.WebView;
import com.sytevio.nurseexam.base.BaseActivity;
import com.sytevio.nurseexam.sdk.network.ApiUrls;
import com.sytevio.nyclen.R;

public class ConsultActivity extends BaseActivity {
    WebView webView;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_consult);
    }

    @Override
    protected void initEvents() {
        webView = (WebView) findViewById(R.id.consult_web);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        webView.loadUrl(ApiUrls.newsUrl);
    }
}
