/*
 * Loads the address passed in the web_url extra into a WebView that has JavaScript enabled and a
 * WebChromeClient installed before loading.
 */
package com.soldevex.starlive.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.soldevex.starlive.R;

import ads.AdActivity;

public class WebViewActivity extends AdActivity {

    public WebView webView;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);

        webView = findViewById(R.id.webView);

        // getStringExtra returns null when the launcher did not supply web_url.
        String url = getIntent().getStringExtra("web_url");

        webView.setWebChromeClient(new WebChromeClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(url);
    }

}
