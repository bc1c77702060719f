/*
 * Inflates a screen with an included bar, five MaterialButtons, a content ConstraintLayout, header
 * and footer LinearLayouts and a RecyclerView, checks each one by id, and returns them as a single
 * binding. The bar view is wrapped in its own nested binding as soon as it is found, before any
 * button is checked. A lookup that returns null ends the checks, and a NullPointerException names
 * that view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import com.dalvoza.toyotasmartgo.R;

public final class ToolbarPanelBinding implements ViewBinding {
  public final LinearLayout rootView;

  /**
   * This is the nested binding for the included bar, not a plain View; its children are reached
   * through it.
   */
  public final IncludedBarBinding bar;

  public final MaterialButton buttonFirst;

  public final MaterialButton buttonSecond;

  public final MaterialButton buttonThird;

  public final MaterialButton buttonFourth;

  public final MaterialButton buttonFifth;

  public final ConstraintLayout contentLayout;

  public final LinearLayout footerLayout;

  public final LinearLayout headerLayout;

  public final RecyclerView recyclerView;

  /**
   * The argument order follows the lookup order in inflate below, with the bar first and the
   * RecyclerView last; mixing up the five same-typed button parameters would still compile but
   * would swap the buttons.
   */
  public ToolbarPanelBinding(LinearLayout rootView, IncludedBarBinding bar,
      MaterialButton buttonFirst, MaterialButton buttonSecond,
      MaterialButton buttonThird, MaterialButton buttonFourth,
      MaterialButton buttonFifth, ConstraintLayout contentLayout,
      LinearLayout footerLayout, LinearLayout headerLayout,
      RecyclerView recyclerView) {
    this.rootView = rootView;
    this.bar = bar;
    this.buttonFirst = buttonFirst;
    this.buttonSecond = buttonSecond;
    this.buttonThird = buttonThird;
    this.buttonFourth = buttonFourth;
    this.buttonFifth = buttonFifth;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.headerLayout = headerLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ToolbarPanelBinding inflate(LayoutInflater inflater) {
    // No parent means no parent layout params and no attaching at inflation.
    View rootView = inflater.inflate(R.layout.toolbar_panel, null, false);
    int id;
    // Ten lookups run in a fixed order: the bar, buttons first to fifth, contentLayout, footer,
    // header, then the RecyclerView. If button_third and footer_layout were both absent, id would
    // stop at button_third and only it would be named.
    missingId: {
      id = R.id.bar;
      View barView = ViewBindings.findChildViewById(rootView, id);
      if (barView == null) {
        break missingId;
      }
      IncludedBarBinding bar = IncludedBarBinding.bind(barView);
      id = R.id.button_first;
      MaterialButton buttonFirst = ViewBindings.findChildViewById(rootView, id);
      if (buttonFirst == null) {
        break missingId;
      }
      id = R.id.button_second;
      MaterialButton buttonSecond = ViewBindings.findChildViewById(rootView, id);
      if (buttonSecond == null) {
        break missingId;
      }
      id = R.id.button_third;
      MaterialButton buttonThird = ViewBindings.findChildViewById(rootView, id);
      if (buttonThird == null) {
        break missingId;
      }
      id = R.id.button_fourth;
      MaterialButton buttonFourth = ViewBindings.findChildViewById(rootView, id);
      if (buttonFourth == null) {
        break missingId;
      }
      id = R.id.button_fifth;
      MaterialButton buttonFifth = ViewBindings.findChildViewById(rootView, id);
      if (buttonFifth == null) {
        break missingId;
      }
      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }
      id = R.id.footer_layout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }
      id = R.id.header_layout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      // Reached only when all ten children were found; the cast requires the top element to be a
      // LinearLayout.
      return new ToolbarPanelBinding((LinearLayout) rootView, bar, buttonFirst, buttonSecond,
          buttonThird, buttonFourth, buttonFifth, contentLayout, footerLayout, headerLayout,
          recyclerView);
    }
    // getResourceName gives the full package:id/entry name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
