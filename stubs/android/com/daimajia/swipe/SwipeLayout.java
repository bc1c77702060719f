/*
 * Stand-in for SwipeLayout of the swipe-to-reveal library com.daimajia.swipe (AndroidSwipeLayout), which no
 * registry that this build reaches serves. Only what the app calls: a FrameLayout whose last child (the
 * surface) is dragged sideways to reveal the first child (the bottom view, laid out at the end side),
 * open()/close(), and the open/close listener that the item manager uses to keep one row open.
 */
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.customview.widget.ViewDragHelper;

import java.util.ArrayList;
import java.util.List;

public class SwipeLayout extends FrameLayout {

    public interface SwipeListener {
        void onOpen(SwipeLayout layout);

        void onClose(SwipeLayout layout);
    }

    private final List<SwipeListener> swipeListeners = new ArrayList<>();
    private final ViewDragHelper dragHelper;
    private boolean open;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                return child == getSurfaceView();
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                return Math.max(-revealWidth(), Math.min(0, left));
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                return revealWidth();
            }

            @Override
            public void onViewReleased(View child, float xvel, float yvel) {
                // Past half of the bottom view, or flung towards the start, it opens; else it closes.
                boolean toOpen = xvel < 0 || (xvel == 0 && -child.getLeft() > revealWidth() / 2);
                dragHelper.settleCapturedViewAt(toOpen ? -revealWidth() : 0, 0);
                invalidate();
                setOpen(toOpen);
            }
        });
    }

    public View getSurfaceView() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    private int revealWidth() {
        return getChildCount() < 2 ? 0 : getChildAt(0).getWidth();
    }

    public void addSwipeListener(SwipeListener listener) {
        swipeListeners.add(listener);
    }

    public boolean isOpen() {
        return open;
    }

    public void open() {
        moveSurface(-revealWidth());
        setOpen(true);
    }

    public void close() {
        moveSurface(0);
        setOpen(false);
    }

    private void moveSurface(int left) {
        View surface = getSurfaceView();
        if (surface != null) surface.offsetLeftAndRight(left - surface.getLeft());
    }

    private void setOpen(boolean value) {
        if (value == open) return;
        open = value;
        for (SwipeListener listener : new ArrayList<>(swipeListeners)) {
            if (value) listener.onOpen(this); else listener.onClose(this);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (open) moveSurface(-revealWidth());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return dragHelper.shouldInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) postInvalidateOnAnimation();
    }
}
