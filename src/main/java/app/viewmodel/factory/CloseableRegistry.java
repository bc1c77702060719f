/*
 * Keeps a set of closeables and offers closeAll, which may be called only on the Android main
 * thread.
 */
package app.viewmodel.factory;

import helpers.StringBuilderHelper;

import util.ComparisonUtils;

import android.os.Looper;

import java.util.HashSet;
import java.util.Iterator;

public final class CloseableRegistry {

    public final HashSet closeables = new HashSet();

    public final void closeAll() {
        // The main thread is found once through the main Looper and cached in a shared static
        // field. A call from any other thread gets IllegalStateException before the set is
        // touched.
        if (ComparisonUtils.mainThread == null) {
            ComparisonUtils.mainThread = Looper.getMainLooper().getThread();
        }
        if (Thread.currentThread() != ComparisonUtils.mainThread) {
            throw new IllegalStateException("Must be called on the Main thread.");
        }
        Iterator it = this.closeables.iterator();
        if (it.hasNext()) {
            StringBuilderHelper.accept(it.next());
            throw null;
        }
    }
}
