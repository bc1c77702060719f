/*
 * Holds a LinearLayout root and a MaterialTextView title inside it. There is no factory, so
 * callers supply both views, and getRoot returns the linear layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class TitleBinding implements ViewBinding {
   @NonNull
   public final LinearLayout rootView;

   @NonNull
   public final MaterialTextView titleText;

   public TitleBinding(@NonNull LinearLayout rootView, @NonNull MaterialTextView titleText) {
      this.rootView = rootView;
      this.titleText = titleText;
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }
}
