package com.garrilix.hualu.home.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garrilix.hualu.databinding.ActivityHiddenLabelWeb3Binding;

/**
 * The title-less web page of HiddenLabelWebViewActivity on its own layout, for
 * the comic reader (HomeFragment, CartoonListActivity, CartoonBrowseHistoryActivity). Opened with the extras "url" and "title".
 */
public class HiddenLabelWebViewActivity3 extends HiddenLabelWebViewActivity {

    private ActivityHiddenLabelWeb3Binding binding;

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container) {
        binding = ActivityHiddenLabelWeb3Binding.inflate(inflater, container, false);
        binding.setViewModel(this);
        webParent = binding.content;
        return binding.getRoot();
    }
}
