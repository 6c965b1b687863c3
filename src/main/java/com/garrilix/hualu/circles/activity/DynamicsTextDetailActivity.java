/*
 * Shows the full text of a dynamic, passed in the "content" intent extra, on a screen with a light
 * status bar and dark status-bar icons, and goes back by injecting a back key press.
 */
package com.garrilix.hualu.circles.activity;

import android.app.Instrumentation;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gyf.immersionbar.ImmersionBar;
import com.garrilix.hualu.R;
import com.garrilix.hualu.base.BaseStatusActivity;
import com.garrilix.hualu.databinding.ActivityDynamicsTextDetailBinding;

public class DynamicsTextDetailActivity extends BaseStatusActivity {
    private ActivityDynamicsTextDetailBinding binding;

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container) {
        binding = ActivityDynamicsTextDetailBinding.inflate(inflater, container, false);
        binding.setViewModel(this);
        return binding.getRoot();
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initView() {
        // The status bar uses dark icons and its own color, and layout fits inside the system
        // windows so the text is not drawn under the bars.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarColor(R.color.white)
                .statusBarColor(R.color.color_f7f7f7)
                .init();
        String content = getIntent().getStringExtra("content");
        // With no "content" extra, the text view keeps the text from its layout.
        if (content != null) {
            binding.content.setText(content);
        }
    }

    @Override
    public void initListener() {

    }

    public void onBack(View view) {
        // Simulates a back key press off the main thread
        new Thread(new Runnable() {
            @Override
            public void run() {
                Instrumentation inst = new Instrumentation();
                // Instrumentation's synchronous key injection refuses to run on the app's main
                // thread and waits for the events to be handled, hence the worker thread. The down
                // and up events then reach the activity's normal back handling.
                inst.sendKeyDownUpSync(KeyEvent.KEYCODE_BACK);
            }
        }).start();
    }
}
