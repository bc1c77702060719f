/*
 * Holds the site list page's views. Two ConstraintLayout Groups show or hide the permission and
 * empty states. An announcement block has its title and subtitle, and a RecyclerView lists the
 * sites. The caller passes every view to the constructor, and getRoot returns the ConstraintLayout
 * root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * The site list page: the permission and empty states, the announcement and the list.
 */
public final class SiteListBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * A Group does not contain views; it applies its visibility to each view it references. Toggling
   * it therefore shows or hides the whole permission state at once.
   */
  public final Group groupPermission;

  public final Group groupEmpty;

  public final LinearLayoutCompat announcement;

  public final RecyclerView rvSites;

  public final TextView announcementSubtitle;

  public final TextView announcementTitle;

  public SiteListBinding(ConstraintLayout rootView, Group groupPermission, Group groupEmpty, LinearLayoutCompat announcement, RecyclerView rvSites, TextView announcementSubtitle, TextView announcementTitle) {
    this.rootView = rootView;
    this.groupPermission = groupPermission;
    this.groupEmpty = groupEmpty;
    this.announcement = announcement;
    this.rvSites = rvSites;
    this.announcementSubtitle = announcementSubtitle;
    this.announcementTitle = announcementTitle;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
