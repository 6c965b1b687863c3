/*
 * DeepLinkDispatch annotation for deep-link URIs, declared through DeepLinkSpec with an empty
 * prefix and kept at runtime.
 */
package com.garrilix.hualu.deeplink;

import com.airbnb.deeplinkdispatch.DeepLinkSpec;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@DeepLinkSpec(prefix = "")
@Retention(RetentionPolicy.RUNTIME)
public @interface WebDeepLink {
    String[] value();
}
