/*
 * Supplies a one-row list section whose only job is to host a nested RecyclerView filled by a
 * MoreListAdapter given by the caller. onCreateViewHolder inflates recycler_list, requires the
 * RecyclerView and a text view, and builds a RecyclerListBinding from the root and list. The
 * ViewHolder constructor attaches the shared adapter to the nested list. Since binding does
 * nothing, the rows inside the nested list depend entirely on MoreListAdapter.
 */
package com.dalvoza.toyotasmartgo.ui.main.car_model.info.more;

import kotlin.jvm.internal.Intrinsics;
import util.StringBuilderHelper;

import app.ui.binding.RecyclerListBinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.textview.MaterialTextView;
import com.dalvoza.toyotasmartgo.R;

public final class CarModelInfoMoreAdapter extends RecyclerView.Adapter<CarModelInfoMoreAdapter.ViewHolder> {

    /**
     * Single instance shared by every holder; each holder's nested RecyclerView is pointed at it.
     */
    private final MoreListAdapter moreListAdapter;

    public final class ViewHolder extends RecyclerView.ViewHolder {

        private final RecyclerListBinding binding;

        public ViewHolder(RecyclerListBinding recyclerListBinding) {
            super(recyclerListBinding.rootView);
            Intrinsics.checkNotNullParameter(recyclerListBinding, "binding");
            this.binding = recyclerListBinding;
            // Done once for each holder at construction, so rebinding never reattaches or replaces
            // the nested adapter.
            recyclerListBinding.recyclerView.setAdapter(CarModelInfoMoreAdapter.this.getMoreListAdapter());
        }

        public final RecyclerListBinding getBinding() {
            return this.binding;
        }
    }

    public CarModelInfoMoreAdapter(MoreListAdapter moreListAdapter) {
        Intrinsics.checkNotNullParameter(moreListAdapter, "moreListAdapter");
        this.moreListAdapter = moreListAdapter;
    }

    public final MoreListAdapter getMoreListAdapter() {
        return this.moreListAdapter;
    }

    @Override
    public int getItemCount() {
        // One row: the nested list itself.
        return 1;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i5) {
        // Nothing changes per position; the nested adapter already supplies the content.
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i5) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View view = StringBuilderHelper.inflate(viewGroup, R.layout.recycler_list, viewGroup, false);
        // i6 holds the ID being looked up, so the message below names the first required view that
        // was missing.
        int i6 = 2131296979;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131296979);
        if (recyclerView != null) {
            i6 = 2131297295;
            // The text view only has to be present; it is not stored in the binding.
            if (((MaterialTextView) ViewBindings.findChildViewById(view, 2131297295)) != null) {
                // The root is cast to LinearLayout, which throws ClassCastException if the
                // layout's root is another type.
                return new ViewHolder(new RecyclerListBinding((LinearLayout) view, recyclerView));
            }
        }
        // Example: if the RecyclerView is missing, i6 still holds the first ID and the message
        // names the list's resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i6)));
    }
}
