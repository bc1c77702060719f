/*
 * Click listener that sends a spec-cell click to one of four static handlers on
 * CarCompareSpecCell. The handler is chosen by an action code fixed at construction. The stored
 * cell and spec element are passed along with the clicked view, so one class serves four different
 * click targets.
 */
package com.dalvoza.toyotasmartgo.ui.util.custom_view;

import android.view.View;

import com.dalvoza.toyotasmartgo.domain.entity.car_model.CarModelCompareEntity;

public final class SpecCellClickListener implements View.OnClickListener {
    public final CarCompareSpecCell cell;
    /**
     * The action code that selects the handler.
     */
    public final int action;
    public final CarModelCompareEntity.CompareItems.SpecInfo.Element element;

    public SpecCellClickListener(final CarCompareSpecCell cell,
                                 final CarModelCompareEntity.CompareItems.SpecInfo.Element element,
                                 final int action) {
        this.action = action;
        this.cell = cell;
        this.element = element;
    }

    @Override
    public final void onClick(View view) {
        // 0 calls onCar2Click, 1 calls onCar2DetailClick and 2 calls onCar1Click. Any other value,
        // for example 3 or -1, calls onCar1DetailClick.
        switch (action) {
            case 0:
                CarCompareSpecCell.onCar2Click(cell, element, view);
                break;
            case 1:
                CarCompareSpecCell.onCar2DetailClick(cell, element, view);
                break;
            case 2:
                CarCompareSpecCell.onCar1Click(cell, element, view);
                break;
            default:
                CarCompareSpecCell.onCar1DetailClick(cell, element, view);
                break;
        }
    }
}
