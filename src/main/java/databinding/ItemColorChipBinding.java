/*
 * Wraps a layout that is a single Chip, which is both the root and the only field.
 */
package databinding;

import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import com.dalvoza.toyotasmartgo.R;
import com.google.android.material.chip.Chip;

/**
 * One colour chip of the favourite edit screen (item_color_chip).
 */
public final class ItemColorChipBinding implements ViewBinding {
  public final Chip chip;

  public ItemColorChipBinding(Chip chip) {
    this.chip = chip;
  }

  @Override
  public Chip getRoot() {
    return chip;
  }

  public static ItemColorChipBinding inflate(LayoutInflater inflater) {
    // Inflated without a parent, so the chip comes back unattached for the caller to add. The
    // layout's root must be a Chip, or the cast throws.
    return new ItemColorChipBinding((Chip) inflater.inflate(R.layout.item_color_chip, null, false));
  }
}
