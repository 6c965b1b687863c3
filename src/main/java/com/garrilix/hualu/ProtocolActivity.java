/*
 * Shows an agreement screen titled from the intent's "title" extra, whose body text depends on the
 * integer extra "protocolType". Types 2 and 4 set the text from string resources; any other value
 * leaves the layout's own content.
 */
package com.garrilix.hualu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garrilix.hualu.base.BaseUiActivity;
import com.garrilix.hualu.databinding.ActivityProtocolBinding;

public class ProtocolActivity extends BaseUiActivity {
    ActivityProtocolBinding binding;
    private int protocolType;

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container) {
        binding = ActivityProtocolBinding.inflate(inflater, container, false);
        // The binding gets this activity as its view model, so the layout can bind to its members.
        binding.setViewModel(this);
        return binding.getRoot();
    }

    @Override
    public void initView() {
        String title = getIntent().getStringExtra("title");
        // A missing extra defaults to 0, which matches no case.
        int type = getIntent().getIntExtra("protocolType", 0);
        setTitle(title);
        // Cases 1 and 3 do nothing, the same as an unknown type.
        switch (type) {
            case 1:
                break;
            case 2:
                binding.content.setText(getResources().getString(R.string.huawei_service_protocol));
                break;
            case 3:
                break;
            case 4:
                binding.content.setText(getResources().getString(R.string.guarantee_protocol));
                break;
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void loadData() {

    }


}
