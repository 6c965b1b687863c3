package com.garrilix.hualu.home.activity;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.gyf.immersionbar.ImmersionBar;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebConfig;
import com.garrilix.hualu.R;
import com.garrilix.hualu.base.BaseDarkStatusActivity;
import com.garrilix.hualu.databinding.ActivityHiddenLabelWebBinding;

/**
 * Web page without a title label: the page fills the screen under the status bar, with only a
 * back button over it. Opened with the extras "url" and "title" (the title is not shown). Used
 * for the cloud course and study pages; HiddenLabelWebViewActivity2 (news) and
 * HiddenLabelWebViewActivity3 (comics) are the same page on their own layouts.
 */
public class HiddenLabelWebViewActivity extends BaseDarkStatusActivity {

    /**
     * Where the web view goes. Each subclass sets it from its own layout in initContentView.
     */
    protected LinearLayout webParent;
    protected AgentWeb mAgentWeb;
    private ActivityHiddenLabelWebBinding binding;

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container) {
        binding = ActivityHiddenLabelWebBinding.inflate(inflater, container, false);
        binding.setViewModel(this);
        webParent = binding.content;
        return binding.getRoot();
    }

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .statusBarDarkFont(false, 0.2f)
                .navigationBarColor(R.color.white)
                .statusBarColor(R.color.transparent)
                .init();
        isShowStatePage = false;
        String url = getIntent().getStringExtra("url");

        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(webParent, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go(url);
        WebView webView = mAgentWeb.getWebCreator().getWebView();
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setBackgroundColor(Color.argb(0, 0, 0, 0));
    }

    @Override
    public void initListener() {

    }

    @Override
    public void loadData() {

    }

    /**
     * Goes back in the page history first; closes the screen when there is none.
     */
    public void onBack(View view) {
        if (mAgentWeb != null && mAgentWeb.getWebCreator().getWebView().canGoBack()) {
            mAgentWeb.getWebCreator().getWebView().goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onPause() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        AgentWebConfig.clearDiskCache(this);
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
    }
}
