/*
 * Supplies the registry that DeepLinkDelegate searches. Its constructor decodes a match index from
 * the string that matchIndex0 returns and passes it to BaseRegistry along with an empty second
 * string array.
 */
package com.garrilix.hualu.deeplink.model;

import com.airbnb.deeplinkdispatch.BaseRegistry;
import com.airbnb.deeplinkdispatch.base.Utils;

/**
 * A Registry for all the links
 */
public final class AppDeepLinkModuleRegistry extends BaseRegistry {

    public AppDeepLinkModuleRegistry() {

        super(
            Utils.readMatchIndexFromStrings(
                    new String[]{matchIndex0()}
            ),
            new String[]{}
        );
    }

    private static String matchIndex0() {
        return "";
    }
}
