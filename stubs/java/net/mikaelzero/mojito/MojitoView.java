/*
 * Stand-in for mojito's MojitoView (net.mikaelzero.mojito:mojito), which is not served on Maven
 * Central. Here it is the viewer's full-screen container.
 */
package net.mikaelzero.mojito;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The viewer's root view, handed to {@link net.mikaelzero.mojito.interfaces.OnMojitoListener}.
 */
public class MojitoView extends FrameLayout {

    public MojitoView(Context context) {
        super(context);
    }
}
