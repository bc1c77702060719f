/*
 * Routes a chip's checked-state change to a static colour-card handler that is chosen by an
 * integer index, so one listener class serves two screens. Index 0 sends the event to
 * CarFavoriteEditActivity, and any other value sends it to CarModelInformationFragment. The colour
 * card, chip group and target are fixed at construction. They are passed on unchanged, together
 * with the button and its new checked state.
 */
package com.dalvoza.toyotasmartgo.ui.main.favorite.edit;

import android.widget.CompoundButton;

import com.google.android.material.chip.ChipGroup;
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.CarModelInformationFragment;
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.defines.OrderCarAppointmentVo;

public final class CarFavoriteEditCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final int index;
    public final Object target;
    public final OrderCarAppointmentVo.OrderColorCardVo colorCard;
    public final ChipGroup chipGroup;

    public CarFavoriteEditCheckedListener(final Object target, final OrderCarAppointmentVo.OrderColorCardVo colorCard, final ChipGroup chipGroup, final int index) {
        this.index = index;
        this.target = target;
        this.colorCard = colorCard;
        this.chipGroup = chipGroup;
    }

    @Override
    public final void onCheckedChanged(final CompoundButton compoundButton, final boolean b) {
        switch (this.index) {
            default: {
                // When the index is not 0, target must be a CarModelInformationFragment, or this
                // cast throws ClassCastException.
                CarModelInformationFragment.onColorCardChecked((CarModelInformationFragment)this.target, this.colorCard, this.chipGroup, compoundButton, b);
                return;
            }
            case 0: {
                // Index 0 requires target to be a CarFavoriteEditActivity for the cast to succeed.
                CarFavoriteEditActivity.onColorCardChecked((CarFavoriteEditActivity)this.target, this.colorCard, this.chipGroup, compoundButton, b);
                return;
            }
        }
    }
}
