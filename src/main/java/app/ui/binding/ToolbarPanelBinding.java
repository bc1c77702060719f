package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import layoutbinding.LayoutBinding;

/**
 * Binding for a LinearLayout root with an included bar, five buttons, header, content and footer
 * layouts, and a list.
 */
public final class ToolbarPanelBinding implements LayoutBinding {
  public final LinearLayout rootView;

  /**
   * A nested binding rather than a view; reach its children through its own fields.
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
   * Stores each argument as given, with no lookup or null check.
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
}
