/*
 * Inflates a linear-layout root that holds a RecyclerView and a content LinearLayout, and keeps
 * typed references to all three. inflate looks up the recycler first, then the content layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class RecyclerPanelBinding implements ViewBinding {
   @NonNull
   public final LinearLayout rootView;

   @NonNull
   public final LinearLayout contentLayout;

   @NonNull
   public final RecyclerView recyclerView;

   public RecyclerPanelBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView, @NonNull LinearLayout contentLayout) {
      this.rootView = rootView;
      this.recyclerView = recyclerView;
      this.contentLayout = contentLayout;
   }

   @NonNull
   public static RecyclerPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
      // Attachment is off, so the parent only provides layout parameters and the caller adds the
      // root.
      View root = inflater.inflate(2131493034, parent, false);
      // id follows the lookup in progress; if the recycler is missing, the content layout is never
      // searched.
      int id = 2131296953;
      RecyclerView recyclerView = (RecyclerView)androidx.viewbinding.ViewBindings.findChildViewById(root, 2131296953);
      if (recyclerView != null) {
         id = 2131297462;
         LinearLayout contentLayout = (LinearLayout)androidx.viewbinding.ViewBindings.findChildViewById(root, 2131297462);
         if (contentLayout != null) {
            // The constructor takes the recycler before the content layout; both layouts are
            // LinearLayout, so swapping the root and content arguments would still compile.
            return new RecyclerPanelBinding((LinearLayout)root, recyclerView, contentLayout);
         }
      }

      // Reached only when a lookup returned null.
      String resourceName = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }
}
