/*
 * Epoxy model for the quick-match card. The Holder checks the inflated layout and wraps it in a
 * view binding. bind then wires the card's two clickable areas to the model's Listener and applies
 * the top margin. A click travels from QuickMatchClickListener through the static onMatchCarClick
 * or onOnlineOrderCarClick to the listener, which is read at click time rather than captured at
 * bind. The generated subclass's builder methods set topSpacing and listener through the setters
 * here.
 */
package com.dalvoza.toyotasmartgo.ui.main.home.quick_match;

import databinding.ListItemQuickMatchCardViewBinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

public abstract class QuickMatchModelView extends EpoxyModelWithHolder {

    /**
     * Top margin, in pixels, applied to the card root on each bind; reset() sets it back to 0.
     */
    private int topSpacing;

    /**
     * May be null, in which case both click handlers do nothing.
     */
    private Listener listener;

    public final Listener getListener() {
        return listener;
    }

    public final int getTopSpacing() {
        return topSpacing;
    }

    public final void setListener(Listener listener) {
        this.listener = listener;
    }

    public final void setTopSpacing(int topSpacing) {
        this.topSpacing = topSpacing;
    }

    /**
     * Both untyped bind overloads cast to Holder and delegate to the typed bind; a holder of any
     * other type throws ClassCastException.
     */
    public void bind(EpoxyHolder holder) {
        bind((Holder) holder);
    }

    @Override
    public void bind(Object holder) {
        bind((Holder) holder);
    }

    /**
     * Created empty by createNewHolder; Epoxy calls bindView with the inflated item view before
     * the model's bind reads the binding.
     */
    public final class Holder extends EpoxyHolder {
        public ListItemQuickMatchCardViewBinding binding;

        @Override
        public void bindView(View itemView) {
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            // Every child view of the layout is required; missingId names the one being looked up.
            int missingId = 2131296676;
            // Each ID must resolve in turn, and the first missing one breaks the chain and falls
            // through to the throw with missingId still naming it. Only the two ConstraintLayouts
            // are kept in the binding; the other six IDs are only checked for presence.
            if (ViewBindings.findChildViewById(itemView, 2131296676) != null) {
                missingId = 2131296679;
                if (ViewBindings.findChildViewById(itemView, 2131296679) != null) {
                    missingId = 2131296806;
                    ConstraintLayout matchCarLayout = (ConstraintLayout) ViewBindings.findChildViewById(itemView, 2131296806);
                    if (matchCarLayout != null) {
                        missingId = 2131296896;
                        ConstraintLayout onlineOrderLayout = (ConstraintLayout) ViewBindings.findChildViewById(itemView, 2131296896);
                        if (onlineOrderLayout != null) {
                            missingId = 2131297287;
                            if (ViewBindings.findChildViewById(itemView, 2131297287) != null) {
                                missingId = 2131297288;
                                if (ViewBindings.findChildViewById(itemView, 2131297288) != null) {
                                    missingId = 2131297302;
                                    if (ViewBindings.findChildViewById(itemView, 2131297302) != null) {
                                        missingId = 2131297303;
                                        if (ViewBindings.findChildViewById(itemView, 2131297303) != null) {
                                            // The root view is cast to LinearLayout, so a layout
                                            // with a different root type throws ClassCastException
                                            // here.
                                            setBinding(new ListItemQuickMatchCardViewBinding((LinearLayout) itemView,
                                                    matchCarLayout, onlineOrderLayout));
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup returned null; if, for example, the third lookup fails,
            // missingId holds the third ID and its resource name goes into the message.
            String resourceName = itemView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        /**
         * binding starts null, so calling this before bindView has run throws instead of returning
         * null.
         */
        public final ListItemQuickMatchCardViewBinding getBinding() {
            ListItemQuickMatchCardViewBinding binding = this.binding;
            if (binding != null) {
                return binding;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        public final void setBinding(ListItemQuickMatchCardViewBinding binding) {
            Intrinsics.checkNotNullParameter(binding, "<set-?>");
            this.binding = binding;
        }
    }

    public void bind(Holder holder){
        Intrinsics.checkNotNullParameter(holder, "holder");

        ListItemQuickMatchCardViewBinding binding = holder.getBinding();

        // New click listeners are installed on every bind; index 0 and index 1 select the handler
        // inside QuickMatchClickListener.
        binding.matchCarLayout.setOnClickListener(new QuickMatchClickListener(this, 0)); // match car click
        binding.onlineOrderLayout.setOnClickListener(new QuickMatchClickListener(this, 1)); // online order click

        ViewGroup.LayoutParams lp = binding.root.getLayoutParams();
        // Only margin-capable layout params receive topSpacing; with plain LayoutParams or none,
        // the spacing is skipped without error.
        ViewGroup.MarginLayoutParams mlp = lp instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) lp : null;
        if (mlp != null)
            mlp.topMargin = topSpacing;
    }

    /**
     * Public static entry used by QuickMatchClickListener for index 0; it forwards to the private
     * handler.
     */
    public static void onMatchCarClick(QuickMatchModelView this$0, View it) {
        QuickMatchModelView.bind$lambda$3$lambda$0(this$0, it);
    }
    private static final void bind$lambda$3$lambda$0(QuickMatchModelView this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The field is read when the click happens, so a listener set after bind still receives
        // the event.
        Listener listener1 = this$0.listener;
        if (listener1 != null)
            listener1.onMatchCarModelClicked();
    }

    /**
     * Entry for every index other than 0, which in practice is the online-order area.
     */
    public static void onOnlineOrderCarClick(QuickMatchModelView this$0, View it) {
        QuickMatchModelView.bind$lambda$3$lambda$1(this$0, it);
    }
    private static final void bind$lambda$3$lambda$1(QuickMatchModelView this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Listener listener1 = this$0.listener;
        if (listener1 != null)
            listener1.onOnlineOrderCarModelClicked();
    }


    /**
     * Callbacks for the card's two areas, implemented by whatever hosts the card.
     */
    public interface Listener{
        void onMatchCarModelClicked();
        void onOnlineOrderCarModelClicked();
    }
}
