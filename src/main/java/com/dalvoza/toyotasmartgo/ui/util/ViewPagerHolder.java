/*
 * Immutable value object that groups a ViewPager2 with a ratio, an index, a count and a p_2 stored
 * as onPageChanged. It implements l_2 and adds no behaviour of its own.
 */
package com.dalvoza.toyotasmartgo.ui.util;

import androidx.viewpager2.widget.ViewPager2;

import m0.l_2;

import app.functions.p_2;

public final class ViewPagerHolder implements l_2 {
    public final int count;
    public final int index;
    public final p_2 onPageChanged;
    public final ViewPager2 pager;
    public final double ratio;

    public ViewPagerHolder(ViewPager2 viewPager2, double ratio, int index, int count, p_2 binaryInvoker) {
        this.pager = viewPager2;
        this.index = index;
        this.count = count;
        this.ratio = ratio;
        this.onPageChanged = binaryInvoker;
    }
}
