/*
 * Stand-in for com.daimajia.swipe.implments.SwipeItemRecyclerMangerImpl (see SwipeLayout): remembers which rows
 * are open, so that a recycled SwipeLayout shows its new row's state, and in Single mode closes the others when
 * one opens.
 */
package com.daimajia.swipe.implments;

import android.view.View;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.daimajia.swipe.util.Attributes;

import java.util.HashSet;
import java.util.Set;

public class SwipeItemRecyclerMangerImpl {
    private final RecyclerSwipeAdapter<?> adapter;
    private final Set<Integer> openPositions = new HashSet<>();
    private final Set<SwipeLayout> shownLayouts = new HashSet<>();
    private Attributes.Mode mode = Attributes.Mode.Single;

    public SwipeItemRecyclerMangerImpl(RecyclerSwipeAdapter<?> adapter) {
        this.adapter = adapter;
    }

    public void setMode(Attributes.Mode mode) {
        this.mode = mode;
        openPositions.clear();
        closeAllItems();
    }

    public void bind(View view, int position) {
        int resId = adapter.getSwipeLayoutResourceId(position);
        SwipeLayout swipeLayout = view.findViewById(resId);
        if (swipeLayout == null) {
            throw new IllegalStateException("can not find SwipeLayout in target view");
        }
        if (swipeLayout.getTag(resId) == null) {
            swipeLayout.addSwipeListener(new SwipeLayout.SwipeListener() {
                @Override
                public void onOpen(SwipeLayout layout) {
                    if (mode == Attributes.Mode.Single) {
                        openPositions.clear();
                        for (SwipeLayout other : shownLayouts) {
                            if (other != layout) other.close();
                        }
                    }
                    openPositions.add((Integer) layout.getTag(resId));
                }

                @Override
                public void onClose(SwipeLayout layout) {
                    openPositions.remove((Integer) layout.getTag(resId));
                }
            });
            shownLayouts.add(swipeLayout);
        }
        // The tag holds the row the layout shows now; a recycled layout takes its new row's state.
        swipeLayout.setTag(resId, position);
        boolean open = openPositions.contains(position);
        if (open) swipeLayout.open(); else swipeLayout.close();
    }

    public void closeAllItems() {
        openPositions.clear();
        for (SwipeLayout layout : shownLayouts) layout.close();
    }
}
