package com.dalvoza.toyotasmartgo.ui.main.car_model.vo;

import com.bumptech.glide.f_2;

import i6.a_2;

public enum EvaluateType {
    VIDEO(2131755215, 2131755214, 2131230867),
    ARTICLES(2131755212, 2131755213, 2131230866);
    
    private static final a_2 $ENTRIES = f_2.i(values());
    private final int tagIconId;
    private final int tagResId;
    private final int titleResId;

    /**
     * The parameter order is title, tag, icon, which differs from the field order. Constant
     * arguments above must follow the parameter order.
     */
    private EvaluateType(int titleResId, int tagResId, int tagIconId) {
        this.titleResId = titleResId;
        this.tagResId = tagResId;
        this.tagIconId = tagIconId;
    }

    public static a_2 getEntries() {
        return $ENTRIES;
    }

    public final int getTagIconId() {
        return this.tagIconId;
    }

    public final int getTagResId() {
        return this.tagResId;
    }

    public final int getTitleResId() {
        return this.titleResId;
    }
}
