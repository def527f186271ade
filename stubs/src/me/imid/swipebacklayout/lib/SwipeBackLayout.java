// Stand-in for me.imid.swipebacklayout.lib.SwipeBackLayout (SwipeBackLayout library, not served by any
// reachable registry): the swipe-back gesture. The app only ever turns it off, so no gesture is
// drawn or tracked here; the switch is just recorded.
package me.imid.swipebacklayout.lib;

import android.content.Context;

/**
 * Not a View, unlike the library's FrameLayout subclass.
 */
public class SwipeBackLayout {
    private boolean mEnable = true;

    public SwipeBackLayout(Context context) {
    }

    public void setEnableGesture(boolean enable) {
        mEnable = enable;
    }
}
