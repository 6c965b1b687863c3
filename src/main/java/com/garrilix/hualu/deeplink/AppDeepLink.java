/*
 * Annotation whose deep-link URIs DeepLinkDispatch registers through DeepLinkSpec, with an empty
 * prefix.
 */
package com.garrilix.hualu.deeplink;

import com.airbnb.deeplinkdispatch.DeepLinkSpec;

@DeepLinkSpec(prefix = "")
public @interface AppDeepLink {
    String[] value();
}
