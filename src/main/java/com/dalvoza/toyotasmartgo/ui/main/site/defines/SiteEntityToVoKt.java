/*
 * Converts a site entity into display objects. toTagVo builds the list of feature tags for a site,
 * and toVo expands a weekly service-time record into per-day entries, each paired with a weekday
 * string resource. Both are static helpers with no shared state.
 */
package com.dalvoza.toyotasmartgo.ui.main.site.defines;

import com.dalvoza.toyotasmartgo.domain.entity.test_drive_appointment.SiteEntity;

import java.util.ArrayList;
import java.util.List;

import com.dalvoza.toyotasmartgo.R;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SiteEntityToVoKt {
    /**
     * Tags come out in a fixed order: showroom, service, AED, charging, morning, night, metal,
     * height limit. Absent ones are dropped, so a site with only the AED flag set and a max height
     * of "3.2" yields exactly two tags, AED then height limit.
     */
    public static final List<SiteTag> toTagVo(SiteEntity siteEntity) {
        Intrinsics.checkNotNullParameter(siteEntity, "<this>");
        String showroom = siteEntity.getShowroom();
        String maxHeight = siteEntity.getMaxHeight();
        // Boolean flags are compared with areEqual against TRUE, so a null flag counts as false.
        // The text fields must be non-null and non-empty. The showroom and height tags carry their
        // text, and the height tag passes null instead of a label resource. The service tag
        // carries a fixed label string, and the other tags carry an empty string.
        SiteTag[] tags = new SiteTag[]{showroom != null && showroom.length() > 0 ? new SiteTag.ShowRoom(siteEntity.getShowroom(), R.string.meta_tag_showroom, R.drawable.ic_meta_showroom) : null, Intrinsics.areEqual(siteEntity.getServices(), Boolean.TRUE) ? new SiteTag.Service("GR SUPRA", R.string.meta_tag_service, R.drawable.ic_meta_service) : null, Intrinsics.areEqual(siteEntity.getAed(), Boolean.TRUE) ? new SiteTag.AED("", R.string.meta_tag_aed, R.drawable.ic_meta_aed) : null, Intrinsics.areEqual(siteEntity.getHvCharging(), Boolean.TRUE) ? new SiteTag.Charging("", R.string.meta_tag_charging, R.drawable.ic_meta_charging) : null, Intrinsics.areEqual(siteEntity.isMorning(), Boolean.TRUE) ? new SiteTag.Morning("", R.string.meta_tag_morning, R.drawable.ic_meta_morning) : null, Intrinsics.areEqual(siteEntity.isNight(), Boolean.TRUE) ? new SiteTag.Night("", R.string.meta_tag_night, R.drawable.ic_meta_night) : null, Intrinsics.areEqual(siteEntity.getMetal(), Boolean.TRUE) ? new SiteTag.Metal("", R.string.meta_tag_metal, R.drawable.ic_meta_metal) : null, maxHeight != null && maxHeight.length() > 0 ? new SiteTag.HeightLimit(siteEntity.getMaxHeight(), null, R.drawable.ic_meta_height_limit) : null};
        // Keep only the tags that apply to this site.
        ArrayList<SiteTag> list = new ArrayList<>();
        for (SiteTag tag : tags) {
            if (tag != null) {
                list.add(tag);
            }
        }
        return list;
    }

    public static final List<SiteVo.ServiceTime> toVo(SiteEntity.ServiceTime serviceTime) {
        Intrinsics.checkNotNullParameter(serviceTime, "<this>");
        // Always returns seven entries, Monday first and Sunday last, and each day's time is
        // passed through unchanged.
        return CollectionsKt.listOf(new SiteVo.ServiceTime[]{new SiteVo.ServiceTime.Monday(serviceTime.getMondayTime(), R.string.service_time_week_monday), new SiteVo.ServiceTime.Tuesday(serviceTime.getTuesdayTime(), R.string.service_time_week_tuesday), new SiteVo.ServiceTime.Wednesday(serviceTime.getWednesdayTime(), R.string.service_time_week_wednesday), new SiteVo.ServiceTime.Thursday(serviceTime.getThursdayTime(), R.string.service_time_week_thursday), new SiteVo.ServiceTime.Friday(serviceTime.getFridayTime(), R.string.service_time_week_friday), new SiteVo.ServiceTime.Saturday(serviceTime.getSaturdayTime(), R.string.service_time_week_saturday), new SiteVo.ServiceTime.Sunday(serviceTime.getSundayTime(), R.string.service_time_week_sunday)});
    }
}
