/*
 * Wraps a ConstraintLayout root and the BottomNavigationView inside it; the constructor stores
 * both references as given, with no null check.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import androidx.viewbinding.ViewBinding;

public final class BottomNavBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final BottomNavigationView bottomNavigation;

  public BottomNavBinding(ConstraintLayout rootView,
      BottomNavigationView bottomNavigation) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
  }

  /**
   * ViewBinding's root accessor, giving back the ConstraintLayout passed to the constructor.
   */
  @Override
  public final View getRoot() {
    return rootView;
  }
}
