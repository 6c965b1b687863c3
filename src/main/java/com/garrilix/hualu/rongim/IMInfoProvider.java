/*
 * Holds a single init method that takes a Context and does nothing.
 */
package com.garrilix.hualu.rongim;

import android.content.Context;

public class IMInfoProvider {
    public void init(Context context){
    }
}
