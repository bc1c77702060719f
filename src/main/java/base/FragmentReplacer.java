/*
 * Static helpers that call BaseActivity's toolbar and fragment methods, resolving default
 * arguments from a bitmask. Bit 4 of mask replaces the third argument: the navigation icon becomes
 * null, or the tag becomes the fragment's class name. Bit 8 forces addToBackStack to true. The
 * $default methods do the resolving, and the plain-named methods forward to them unchanged; the
 * trailing Object argument is never read.
 */
package base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.dalvoza.toyotasmartgo.ui.base.BaseActivity;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * The Java callers' view of BaseActivity's fragment and toolbar helpers with their default
 * arguments: bit 4 of mask leaves the third argument (tag or navigation icon) at its default, bit 8
 * the fourth (add to back stack: true).
 */
public final class FragmentReplacer {
    private FragmentReplacer() {
    }

    /**
     * With mask 4, setAppBar receives null whatever navIcon holds; with mask 0, navIcon is passed
     * as given.
     */
    public static void initToolbar$default(BaseActivity<?> activity, MaterialToolbar toolbar, String title, Integer navIcon, int mask, Object unused) {
        activity.setAppBar(toolbar, title, (mask & 4) != 0 ? null : navIcon);
    }

    public static void setupToolbar(BaseActivity<?> activity, MaterialToolbar toolbar, String title, Integer navIcon, int mask, Object unused) {
        initToolbar$default(activity, toolbar, title, navIcon, mask, unused);
    }

    /**
     * For example, mask 4 with a fragment of class a.b.C adds it under the tag a.b.C and ignores
     * tag; mask 0 passes tag through unchanged.
     */
    public static FragmentTransaction addFragment$default(BaseActivity<?> activity, int containerViewId, Fragment fragment, String tag, int mask, Object unused) {
        return activity.addFragment(containerViewId, fragment, (mask & 4) != 0 ? fragment.getClass().getName() : tag);
    }

    public static FragmentTransaction addFragment(BaseActivity<?> activity, int containerViewId, Fragment fragment, String tag, int mask, Object unused) {
        return addFragment$default(activity, containerViewId, fragment, tag, mask, unused);
    }

    /**
     * With mask 12 both bits apply: the tag becomes the fragment's class name, and the fragment
     * goes on the back stack even if addToBackStack is false. With mask 0, tag and addToBackStack
     * are passed as given.
     */
    public static FragmentTransaction replaceFragment$default(BaseActivity<?> activity, int containerViewId, Fragment fragment, String tag, boolean addToBackStack, int mask, Object unused) {
        return activity.replaceFragment(containerViewId, fragment,
                (mask & 4) != 0 ? fragment.getClass().getName() : tag, (mask & 8) != 0 || addToBackStack);
    }

    public static FragmentTransaction replaceFragment(BaseActivity<?> activity, int containerViewId, Fragment fragment, String tag, boolean addToBackStack, int mask, Object unused) {
        return replaceFragment$default(activity, containerViewId, fragment, tag, addToBackStack, mask, unused);
    }

    /**
     * Needs no mask: tag is used as given and the fragment is always added to the back stack.
     */
    public static FragmentTransaction replace(BaseActivity<?> activity, int containerViewId, Fragment fragment, String tag) {
        return activity.replaceFragment(containerViewId, fragment, tag, true);
    }

    /**
     * The back-stack entry is added here, on the transaction that addFragment returns, under the
     * name tag. This happens only when addToBackStack is true; otherwise that transaction is
     * returned untouched.
     */
    public static FragmentTransaction add(BaseActivity<?> activity, int containerViewId, Fragment fragment, String tag, boolean addToBackStack) {
        FragmentTransaction transaction = activity.addFragment(containerViewId, fragment, tag);
        return addToBackStack ? transaction.addToBackStack(tag) : transaction;
    }
}
