/*
 * Stand-in for the material AppBarLayout: a vertical LinearLayout that reports its offset to its
 * listeners when it is expanded or collapsed. The whole bar is its scroll range.
 */
package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class AppBarLayout extends LinearLayout {
    private final List<OnOffsetChangedListener> listeners = new ArrayList<>();

    public interface OnOffsetChangedListener {
        /** verticalOffset is 0 when expanded and minus the total scroll range when collapsed. */
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }

    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
        listeners.add(listener);
    }

    public int getTotalScrollRange() {
        // This is the whole height, and child scroll flags are ignored.
        return getHeight();
    }

    public void setExpanded(boolean expanded, boolean animate) {
        // animate is ignored and listeners hear the final offset at once; for example, collapsing
        // a 200-pixel bar reports -200.
        int offset = expanded ? 0 : -getTotalScrollRange();
        for (OnOffsetChangedListener listener : listeners) {
            listener.onOffsetChanged(this, offset);
        }
    }
}
