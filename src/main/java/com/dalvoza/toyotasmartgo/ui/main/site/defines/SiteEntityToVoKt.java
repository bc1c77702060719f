package com.dalvoza.toyotasmartgo.ui.main.site.defines;

import com.dalvoza.toyotasmartgo.domain.entity.test_drive_appointment.SiteEntity;

import java.util.ArrayList;
import java.util.List;

import w2.i_2;

public final class SiteEntityToVoKt {
    /**
     * Returns the tags that apply to this site, in a fixed display order. A site with no matching
     * fields gets an empty list, never null.
     */
    public static final List<SiteTag> toTagVo(SiteEntity siteEntity) {
        i_2.k("<this>", siteEntity);
        String showroom = siteEntity.getShowroom();
        String maxHeight = siteEntity.getMaxHeight();
        // Array order is the display order. Showroom and height tags need a non-null, non-empty
        // string. The service tag always carries the fixed label "GR SUPRA", whatever the services
        // value is.
        SiteTag[] tags = new SiteTag[]{showroom != null && showroom.length() > 0 ? new SiteTag.ShowRoom(siteEntity.getShowroom(), null, 0, 6, null) : null, i_2.a(siteEntity.getServices(), Boolean.TRUE) ? new SiteTag.Service("GR SUPRA", null, 0, 6, null) : null, i_2.a(siteEntity.getAed(), Boolean.TRUE) ? new SiteTag.AED(null, null, 0, 7, null) : null, i_2.a(siteEntity.getHvCharging(), Boolean.TRUE) ? new SiteTag.Charging(null, null, 0, 7, null) : null, i_2.a(siteEntity.isMorning(), Boolean.TRUE) ? new SiteTag.Morning(null, null, 0, 7, null) : null, i_2.a(siteEntity.isNight(), Boolean.TRUE) ? new SiteTag.Night(null, null, 0, 7, null) : null, i_2.a(siteEntity.getMetal(), Boolean.TRUE) ? new SiteTag.Metal(null, null, 0, 7, null) : null, maxHeight != null && maxHeight.length() > 0 ? new SiteTag.HeightLimit(siteEntity.getMaxHeight(), null, 0, 6, null) : null};
        // Keep only the tags that apply to this site.
        ArrayList<SiteTag> list = new ArrayList<>();
        for (SiteTag tag : tags) {
            if (tag != null) {
                list.add(tag);
            }
        }
        return list;
    }

    /**
     * Always returns seven entries, Monday first and Sunday last. Each day's time is passed
     * through unchanged.
     */
    public static final List<SiteVo.ServiceTime> toVo(SiteEntity.ServiceTime serviceTime) {
        i_2.k("<this>", serviceTime);
        return i_2.u(new SiteVo.ServiceTime[]{new SiteVo.ServiceTime.Monday(serviceTime.getMondayTime(), 0, 2, null), new SiteVo.ServiceTime.Tuesday(serviceTime.getTuesdayTime(), 0, 2, null), new SiteVo.ServiceTime.Wednesday(serviceTime.getWednesdayTime(), 0, 2, null), new SiteVo.ServiceTime.Thursday(serviceTime.getThursdayTime(), 0, 2, null), new SiteVo.ServiceTime.Friday(serviceTime.getFridayTime(), 0, 2, null), new SiteVo.ServiceTime.Saturday(serviceTime.getSaturdayTime(), 0, 2, null), new SiteVo.ServiceTime.Sunday(serviceTime.getSundayTime(), 0, 2, null)});
    }
}
