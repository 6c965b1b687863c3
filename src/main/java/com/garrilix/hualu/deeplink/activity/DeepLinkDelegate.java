/*
 * Binds DeepLinkDispatch's BaseDeepLinkDelegate to the app's single registry. Each constructor
 * wraps an AppDeepLinkModuleRegistry in a one-element registry list. The second constructor also
 * passes a map of default parameters, as DeepLinkActivity does when it dispatches the incoming
 * intent.
 */
package com.garrilix.hualu.deeplink.activity;

import com.airbnb.deeplinkdispatch.BaseDeepLinkDelegate;
import com.airbnb.deeplinkdispatch.BaseRegistry;
import com.garrilix.hualu.deeplink.model.AppDeepLinkModuleRegistry;

import java.util.Arrays;
import java.util.Map;

public final class DeepLinkDelegate extends BaseDeepLinkDelegate {

    public DeepLinkDelegate(
            AppDeepLinkModuleRegistry appDeepLinkModuleRegistry
    ) {
        super(
                Arrays.<BaseRegistry>asList(
                        appDeepLinkModuleRegistry
                )
        );
    }

    /**
     * Same registry list as the first constructor, plus the caller's default parameter map handed
     * through to the base delegate.
     */
    public DeepLinkDelegate(
            AppDeepLinkModuleRegistry appDeepLinkModuleRegistry,
            Map<String, String> defaultParameters
    ) {
        super(
                Arrays.<BaseRegistry>asList(
                        appDeepLinkModuleRegistry
                ),
                defaultParameters
        );
    }
}
