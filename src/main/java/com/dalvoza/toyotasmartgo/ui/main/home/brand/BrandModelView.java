/*
 * Epoxy model for one car brand card. bind puts the bzData image, name and engine name into the
 * holder's binding, sends card taps to the listener, sets up a two-column grid for grListAdapter
 * and applies topSpacing as the root's top margin. Holder.bindView must run first, since bind
 * reads every view through the binding it stores. The four fields are set through setters, or the
 * BrandModelView_ builder, before bind reads them; bzData and listener may be null.
 */
package com.dalvoza.toyotasmartgo.ui.main.home.brand;

import app.ui.binding.BrandModelViewBinding;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.bumptech.glide.Glide;
import androidx.viewbinding.ViewBindings;
import com.dalvoza.toyotasmartgo.domain.entity.home.HomeEntity;
import com.dalvoza.toyotasmartgo.ui.util.GridItemDecoration;

/**
 * Abstract so that BrandModelView_ can add the builder setters, equals, hashCode and holder
 * creation; the holder type is the inner Holder below.
 */
public abstract class BrandModelView extends EpoxyModelWithHolder<BrandModelView.Holder> {

    /**
     * Callback for taps on the card; it receives the model's bzData as it is at tap time, which
     * may be null.
     */
    public interface Listener {
        void onBzCarClicked(HomeEntity.CarBrand carBrand);
    }

    /**
     * Adapter for the nested grid, set on the grid again on each bind, so a null value leaves the
     * grid with no adapter.
     */
    public GrListAdapter grListAdapter;
    /**
     * Top margin in pixels, since bind writes it straight into MarginLayoutParams.topMargin; 0
     * unless set.
     */
    private int topSpacing;


    private Listener listener;

    private HomeEntity.CarBrand bzData;

    /**
     * Needs the binding that bindView stored; with a null binding the first line throws a
     * NullPointerException. Every bzData read is null-guarded, so a model without data binds with
     * null name and engine text and a null image load.
     */
    @Override
    public void bind(Holder holder) {
        //get the binding view's context
        Context context = holder.getBinding().root.getContext();
        BrandModelViewBinding binding = holder.getBinding();

        //bind data to UI binding
        {
            //set car image
            Glide.with(context).load(bzData != null? bzData.getImage() : null).into(binding.carImage);
            //set car name
            String bzCardName = bzData != null? bzData.getName() : null;
            binding.carNameText.setText(bzCardName);
            //set engine name
            String engineName =bzData != null? bzData.getEngineName() : null;
            binding.engineNameText.setText(engineName);

            //forward clicks to the listener
            binding.carLayout.setOnClickListener(view -> handleBzCarClick(this, view));

            //adjust divider size
            RecyclerView  rvEquipment = binding.grList;
            // getDimension returns a float and the int cast truncates toward zero, so a value of
            // 12.75 becomes 12.
            int dividerInternalSpace = (int)rvEquipment.getResources().getDimension(2131165490);
            int dividerEage = (int)rvEquipment.getResources().getDimension(2131165400);

            //spacing between the grid items
            GridItemDecoration gridItemDecoration = new GridItemDecoration(
                    dividerInternalSpace,
                    0,
                    dividerEage,
                    dividerEage,
                    dividerEage,
                    dividerEage,
                    2);
            // The layout manager and adapter are set again on every bind, not once per holder;
            // the item decoration is added only once per grid.
            if (rvEquipment.getItemDecorationCount() == 0) {
                // A recycled holder keeps its grid along with that grid's decorations, so adding
                // one on every bind would stack the offsets.
                rvEquipment.addItemDecoration(gridItemDecoration);
            }
            rvEquipment.setLayoutManager(new GridLayoutManager(context, 2));
            rvEquipment.setAdapter(getGrListAdapter());


            //set margin for whole layout
            ViewGroup.LayoutParams params = binding.root.getLayoutParams();
            // Layout params of any other type carry no margins, and topSpacing is then ignored.
            if (params instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) params;
                marginParams.topMargin = topSpacing;
            }
        }

    }

    /**
     * Static and given the model explicitly, so the click lambda holds no other state; a null
     * listener turns the tap into a no-op.
     */
    private static final void handleBzCarClick(BrandModelView model, View view) {
        Listener listener = model.listener;
        if (listener != null) {
            listener.onBzCarClicked(model.bzData);
        }
    }

    /**
     * Holds the view binding built once for an inflated view, which later binds of that view
     * reuse.
     */
    public final class Holder extends EpoxyHolder {

        /**
         * Null until bindView succeeds; bind reads it on every call.
         */
        public BrandModelViewBinding binding;

        /**
         * Looks up each required child in a fixed order and stores a binding only when every
         * lookup succeeds. Because id is updated before each lookup, a fall-through reports the
         * first child found missing. The root must be a LinearLayout, or the cast in the binding
         * constructor throws ClassCastException.
         */
        @Override
        public void bindView(View view) {
            //initial binding view; the last checked id names the missing child
            int id = 2131296646;
            if ((ImageView) ViewBindings.findChildViewById(view, 2131296646) != null) {
                id = 2131296647;
                if ((ImageView) ViewBindings.findChildViewById(view, 2131296647) != null) {
                    id = 2131296648;
                    ImageView carImage = (ImageView) ViewBindings.findChildViewById(view, 2131296648);
                    if (carImage != null) {
                        id = 2131296972;
                        RecyclerView grList = (RecyclerView) ViewBindings.findChildViewById(view, 2131296972);
                        if (grList != null) {
                            id = 2131297204;
                            if ((TextView) ViewBindings.findChildViewById(view, 2131297204) != null) {
                                id = 2131297205;
                                if ((TextView) ViewBindings.findChildViewById(view, 2131297205) != null) {
                                    id = 2131297206;
                                    if ((TextView) ViewBindings.findChildViewById(view, 2131297206) != null) {
                                        id = 2131297207;
                                        if ((TextView) ViewBindings.findChildViewById(view, 2131297207) != null) {
                                            id = 2131297208;
                                            TextView engineNameText = (TextView) ViewBindings.findChildViewById(view, 2131297208);
                                            if (engineNameText != null) {
                                                id = 2131297209;
                                                TextView carNameText = (TextView) ViewBindings.findChildViewById(view, 2131297209);
                                                if (carNameText != null) {
                                                    id = 2131297417;
                                                    ConstraintLayout carLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131297417);
                                                    if (carLayout != null) {
                                                        // Only the car image, the grid, the two text views
                                                        // and the card layout go into the binding; the other
                                                        // checked children only have to exist.
                                                        setBinding(new BrandModelViewBinding((LinearLayout) view, carImage,
                                                                grList, engineNameText, carNameText, carLayout));
                                                        return;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached when any lookup returned null; the exception message carries the resource
            // name of that child.
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        public final BrandModelViewBinding getBinding() {
            return binding;
        }

        public final void setBinding(BrandModelViewBinding brandModelViewBinding) {
            binding = brandModelViewBinding;
        }
    }

    public final GrListAdapter getGrListAdapter() {
        return grListAdapter;
    }

    public final void setGrListAdapter(GrListAdapter grListAdapter) {
        this.grListAdapter = grListAdapter;
    }

    public final int getTopSpacing() {
        return topSpacing;
    }

    /**
     * Takes effect only on the next bind, since the margin is written there.
     */
    public final void setTopSpacing(int i) {
        topSpacing = i;
    }

    public final Listener getListener() {
        return listener;
    }

    public final void setListener(Listener listener) {
        this.listener = listener;
    }

    public final HomeEntity.CarBrand getBzData() {
        return bzData;
    }

    public final void setBzData(HomeEntity.CarBrand carBrand) {
        bzData = carBrand;
    }


}
