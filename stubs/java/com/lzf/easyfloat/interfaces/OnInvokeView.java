// Stand-in for EasyFloat (com.lzf.easyfloat), which is not served on Maven Central.
package com.lzf.easyfloat.interfaces;

import android.view.View;

/**
 * Receives the float window's view right after it is inflated.
 */
public interface OnInvokeView {
    void invoke(View view);
}
