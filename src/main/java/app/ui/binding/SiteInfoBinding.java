/*
 * Holds the site info page's views as final public fields that the screen reads directly. They
 * cover the cover image, name, tags, address, phone, service hours and today's hours, the
 * announcement, the show-car and salesperson lists, and the call, navigation and test-drive
 * buttons. There is no inflate or bind, so the caller finds every view and passes all twenty-two
 * in the order of the constructor's parameters. getRoot returns rootView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.dalvoza.toyotasmartgo.ui.util.custom_view.BottomButtonView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;

/**
 * The site info page; the root is also held as clRoot.
 */
public final class SiteInfoBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final BottomButtonView bbvTestDriveAppointment;

  public final MaterialButton btnCall;

  public final MaterialButton btnNavigation;

  public final ChipGroup cgTags;

  /**
   * This is a second ConstraintLayout reference. The constructor stores whatever it is given, so
   * it equals rootView only if the caller passes the same view for both.
   */
  public final ConstraintLayout clRoot;

  public final ImageView ivCover;

  public final ImageView ivServiceTimeArrow;

  public final LinearLayoutCompat viewAnnouncement;

  public final RecyclerView rvShowCars;

  public final RecyclerView rvSalesperson;

  public final TextView tvServiceTime;

  public final TextView tvAddress;

  public final TextView tvName;

  public final TextView tvAnnouncementSubtitle;

  public final TextView tvAnnouncementTitle;

  public final TextView tvPhone;

  public final TextView tvTodayServiceTime;

  public final LinearLayout viewSalesperson;

  public final LinearLayout viewServiceTime;

  public final LinearLayout viewShowCars;

  public final LinearLayout viewServiceTimeTitle;

  /**
   * Many parameters share a type: seven TextViews, four LinearLayouts, and two each of
   * RecyclerView, MaterialButton and ImageView. Swapping two of the same type still compiles and
   * only shows up as the wrong text or list on screen, so keep the argument order in step with
   * this parameter list.
   */
  public SiteInfoBinding(ConstraintLayout rootView, BottomButtonView bbvTestDriveAppointment, MaterialButton btnCall, MaterialButton btnNavigation, ChipGroup cgTags, ConstraintLayout clRoot, ImageView ivCover, ImageView ivServiceTimeArrow, LinearLayoutCompat viewAnnouncement, RecyclerView rvShowCars, RecyclerView rvSalesperson, TextView tvServiceTime, TextView tvAddress, TextView tvName, TextView tvAnnouncementSubtitle, TextView tvAnnouncementTitle, TextView tvPhone, TextView tvTodayServiceTime, LinearLayout viewSalesperson, LinearLayout viewServiceTime, LinearLayout viewShowCars, LinearLayout viewServiceTimeTitle) {
    this.rootView = rootView;
    this.bbvTestDriveAppointment = bbvTestDriveAppointment;
    this.btnCall = btnCall;
    this.btnNavigation = btnNavigation;
    this.cgTags = cgTags;
    this.clRoot = clRoot;
    this.ivCover = ivCover;
    this.ivServiceTimeArrow = ivServiceTimeArrow;
    this.viewAnnouncement = viewAnnouncement;
    this.rvShowCars = rvShowCars;
    this.rvSalesperson = rvSalesperson;
    this.tvServiceTime = tvServiceTime;
    this.tvAddress = tvAddress;
    this.tvName = tvName;
    this.tvAnnouncementSubtitle = tvAnnouncementSubtitle;
    this.tvAnnouncementTitle = tvAnnouncementTitle;
    this.tvPhone = tvPhone;
    this.tvTodayServiceTime = tvTodayServiceTime;
    this.viewSalesperson = viewSalesperson;
    this.viewServiceTime = viewServiceTime;
    this.viewShowCars = viewShowCars;
    this.viewServiceTimeTitle = viewServiceTimeTitle;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
