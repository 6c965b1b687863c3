// Stand-in for AgentWeb (com.just.agentweb), which is not served on Maven Central.
package com.just.agentweb;

/**
 * The platform {@link android.webkit.WebViewClient}, under AgentWeb's name.
 */
public class WebViewClient extends android.webkit.WebViewClient {
}
