package com.garrilix.hualu.home.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garrilix.hualu.databinding.ActivityHiddenLabelWeb2Binding;

/**
 * The title-less web page of HiddenLabelWebViewActivity on its own layout, for
 * news and teach articles (HomeFragment, TeachActivity, RealTimeNewsAdapter). Opened with the extras "url" and "title".
 */
public class HiddenLabelWebViewActivity2 extends HiddenLabelWebViewActivity {

    private ActivityHiddenLabelWeb2Binding binding;

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container) {
        binding = ActivityHiddenLabelWeb2Binding.inflate(inflater, container, false);
        binding.setViewModel(this);
        webParent = binding.content;
        return binding.getRoot();
    }
}
