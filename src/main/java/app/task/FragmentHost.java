package app.task;

import androidx.fragment.app.v_2;

/**
 * Wraps the v_2 host passed in. The field is final and never reassigned.
 */
public final class FragmentHost {
    public final v_2 host;

    public FragmentHost(v_2 host) {
        this.host = host;
    }
}
