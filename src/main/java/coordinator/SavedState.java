/*
 * Stores saved child states in a SparseArray keyed by int. It writes them to a Parcel as a count,
 * then an int array of keys, then a Parcelable array of values, after the superclass state. The
 * Parcel constructor reads those three items back in the same order, and pairs key i with value i.
 */
package coordinator;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import savedstate.AbstractSavedState;

import creators.ParcelableCreator;

public final class SavedState extends AbstractSavedState {
    public static final Parcelable.Creator<SavedState> CREATOR = new ParcelableCreator(2);
    public SparseArray childStates;

    public SavedState(Parcel parcel, ClassLoader loader) {
        super(parcel, loader);

        // The count is read first so the key array can be sized; readIntArray needs that size to
        // match the length that was written.
        int length = parcel.readInt();
        int[] indices = new int[length];
        parcel.readIntArray(indices);

        Parcelable[] parcelables = parcel.readParcelableArray(loader);

        this.childStates = new SparseArray(length);
        for (int i = 0; i < length; i++) {
            // The keys come from keyAt in ascending order, so each append adds to the end of the
            // SparseArray without reordering it.
            this.childStates.append(indices[i], parcelables[i]);
        }
    }

    @Override // AbstractSavedState, android.os.Parcelable
    public final void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);

        SparseArray<Parcelable> sparseArray = this.childStates;
        // A null childStates is written as zero entries, so reading it back gives an empty
        // SparseArray rather than null.
        int size = sparseArray != null ? sparseArray.size() : 0;
        out.writeInt(size);

        int[] indices = new int[size];
        Parcelable[] parcelables = new Parcelable[size];

        for (int i = 0; i < size; i++) {
            indices[i] = this.childStates.keyAt(i);
            parcelables[i] = (Parcelable) this.childStates.valueAt(i);
        }

        out.writeIntArray(indices);
        out.writeParcelableArray(parcelables, flags);
    }

    public SavedState(Parcelable parcelable) {
        super(parcelable);
    }
}
