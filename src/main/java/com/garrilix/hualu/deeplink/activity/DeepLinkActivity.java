package com.garrilix.hualu.deeplink.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.garrilix.hualu.deeplink.model.AppDeepLinkModuleRegistry;

import java.util.HashMap;
import java.util.Map;

public class DeepLinkActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Map<String, String> parameters = new HashMap<String, String>();
        parameters.put("", "");
        final DeepLinkDelegate deepLinkDelegate = new DeepLinkDelegate(new AppDeepLinkModuleRegistry(), parameters);
        deepLinkDelegate.dispatchFrom(this);
        // Finish this Activity.  The Activity that was deep linked to will be started in its place.
        finish();
    }
}
