package base;

import android.app.Activity;
import android.view.View;

/**
 * A toolbar's navigation (or a closing button) that leaves the screen as the back key does.
 */
public final class NavigationClickListener implements View.OnClickListener {
    private final Activity activity;

    public NavigationClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
