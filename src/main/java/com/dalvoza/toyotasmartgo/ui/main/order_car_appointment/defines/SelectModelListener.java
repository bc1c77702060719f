/*
 * Callbacks for a chosen model name with two nullable Integers, and for a spec click carrying a
 * name and ModelVo items.
 */
package com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.defines;

import com.dalvoza.toyotasmartgo.ui.main.car_model.vo.ModelVo;

import java.util.List;

public interface SelectModelListener {
    void onModelSelected(String name, Integer first, Integer second);

    void onSpecClicked(String name, List<ModelVo> list);
}
