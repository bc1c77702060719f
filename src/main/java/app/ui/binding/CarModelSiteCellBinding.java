/*
 * Keeps the name, address, distance and divider views of one showroom cell in final fields set
 * once by the constructor; the LinearLayoutCompat root is what the cell attaches.
 */
package app.ui.binding;

import android.view.View;
import androidx.appcompat.widget.LinearLayoutCompat;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of one showroom cell; CarModelSiteCell looks them up.
 */
public final class CarModelSiteCellBinding implements ViewBinding {
   public final LinearLayoutCompat rootView;
   public final TextView siteAddress;
   public final TextView siteDistance;
   public final TextView siteName;
   public final View divider;

   /**
    * Takes views that were already found and does no lookup or null check, so the caller must pass
    * views from one inflated cell.
    */
   public CarModelSiteCellBinding(LinearLayoutCompat rootView, TextView siteAddress, TextView siteDistance, TextView siteName, View divider) {
      this.rootView = rootView;
      this.siteAddress = siteAddress;
      this.siteDistance = siteDistance;
      this.siteName = siteName;
      this.divider = divider;
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }
}
