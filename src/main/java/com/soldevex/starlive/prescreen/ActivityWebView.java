/*
 * Opens a WebView on the privacy policy link from string resources, with a progress bar driven by
 * two nested clients, and leads forward to ActivitySiteSelection through showInterstitialAd. Back
 * first walks the WebView's own history. Only when no history is left does it show an interstitial
 * and then a custom exit dialog carrying a native ad. q1 and q2 are shown or hidden together by
 * adsPrefernce.extrapara2().
 */
package com.soldevex.starlive.prescreen;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;


import ads.AdActivity;

import com.soldevex.starlive.R;

import listeners.CancelClickListener;
import listeners.ExitClickListener;

import java.util.concurrent.Callable;

public class ActivityWebView extends AdActivity {
    public WebView webView;
    public ProgressBar progressBar;
    public LinearLayout continueLayout;
    @Override
    public void onBackPressed() {
        // Pages visited inside the WebView are popped one at a time, and the progress bar is
        // hidden on each step back.
        if (webView.canGoBack()) {
            webView.goBack();
            progressBar.setVisibility(View.GONE);
        } else {
            showInterstitialAd(ActivityWebView.this, new Callable<Void>() {
                @Override
                public Void call() {
                    // A new exit dialog is built on every back press that reaches this branch. The
                    // transparent window background lets the exit_dialog layout's own shape show
                    // through.
                    Dialog dialog = new Dialog(ActivityWebView.this, R.style.full_screen_dialog);
                    dialog.setContentView(R.layout.exit_dialog);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setCancelable(true);
                    dialog.setCanceledOnTouchOutside(true);
                    showNativeAdDialog(dialog, dialog.findViewById(R.id.ad_view));
                    // Copying the current window attributes first keeps the dialog's other
                    // settings. Only width, height, gravity and animation are then overridden:
                    // full width, height fitted to content, vertically centred.
                    WindowManager.LayoutParams wlp = new WindowManager.LayoutParams();
                    wlp.copyFrom(dialog.getWindow().getAttributes());
                    wlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    wlp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    wlp.gravity = Gravity.CENTER_VERTICAL;
                    wlp.windowAnimations = R.style.DialogAnimation;
                    dialog.getWindow().setAttributes(wlp);
                    Button btn_cancel = (Button) dialog.findViewById(R.id.btn_cancel);
                    Button btn_exit = (Button) dialog.findViewById(R.id.btn_exit);
                    btn_cancel.setOnClickListener(new CancelClickListener(dialog));
                    btn_exit.setOnClickListener(new ExitClickListener(ActivityWebView.this));
                    dialog.show();
                    return null;
                }
            });

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        showNativeAd(findViewById(R.id.rel_Native));
        webView = findViewById(R.id.webview);
        progressBar = findViewById(R.id.progress);
        continueLayout = findViewById(R.id.rnlContinue);

        fadeIn(findViewById(R.id.q1));
        fadeIn(findViewById(R.id.q2));

        // Only the exact string "1" shows q1 and q2; anything else sets both GONE.
        if(adsPrefernce.extrapara2().equals("1")){
            findViewById(R.id.q1).setVisibility(View.VISIBLE);
            findViewById(R.id.q2).setVisibility(View.VISIBLE);
        }else{
            findViewById(R.id.q1).setVisibility(View.GONE);
            findViewById(R.id.q2).setVisibility(View.GONE);
        }

        // ProgressClient shows and fills the bar as progress arrives, and PageClient hides it when
        // a page finishes.
        webView.setWebChromeClient(new ProgressClient());
        webView.setWebViewClient(new PageClient());
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(getString(R.string.privacypolicy_link));

        continueLayout.setOnClickListener(v -> showInterstitialAd(ActivityWebView.this, new Callable<Void>() {
            @Override
            public Void call() {
                startActivity(new Intent(ActivityWebView.this, ActivitySiteSelection.class));
                return null;
            }
        }));
    }


    public class PageClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            progressBar.setVisibility(View.GONE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }


    public class ProgressClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {

            progressBar.setVisibility(View.VISIBLE);
            progressBar.setProgress(newProgress);

        }
    }


}
