package com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.comparison

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 储存车辆比较选项的数据类
 * @param carName 车辆名称
 * @param engineModelMap 引擎型号映射
 * @param imageUrl 图片URL
 * @param carNo 车辆编号
 */
@Parcelize
data class CarCompareOption(
    var carName: String?,
    var engineModelMap: Map<String, List<String>>?,
    val imageUrl: String?,
    val carNo: String?
) : Parcelable
