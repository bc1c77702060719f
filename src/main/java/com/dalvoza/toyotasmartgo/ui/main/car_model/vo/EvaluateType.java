/*
 * Two evaluation categories, each with a title string id, a tag string id and a tag icon id.
 */
package com.dalvoza.toyotasmartgo.ui.main.car_model.vo;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum EvaluateType {
    VIDEO(2131755215, 2131755214, 2131230867),
    ARTICLES(2131755212, 2131755213, 2131230866);
    
    /**
     * Built once from values() when the class loads. getEntries returns this same list each time.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int tagIconId;
    private final int tagResId;
    private final int titleResId;

    /**
     * Arguments run title, tag, icon, which differs from the field declaration order, so new
     * constants must follow this order.
     */
    private EvaluateType(int titleResId, int tagResId, int tagIconId) {
        this.titleResId = titleResId;
        this.tagResId = tagResId;
        this.tagIconId = tagIconId;
    }

    public static EnumEntries getEntries() {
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
