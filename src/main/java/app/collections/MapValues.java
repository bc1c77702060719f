/*
 * Presents the values of an ArrayBackedMap as a live Collection. Lookups find a value's position
 * through a, and removals delete the whole entry at that position through h. add and addAll throw.
 * removeAll and retainAll walk forward by index and step back after each deletion, because h moves
 * later entries down one slot.
 */
package app.collections;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;

import app.collections.b_2;
import app.collections.l_2;

public final class MapValues implements Collection {
    public final ArrayBackedMap map;

    public MapValues(ArrayBackedMap map) {
        this.map = map;
    }

    @Override // java.util.Collection
    public final boolean add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Collection
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Collection
    public final void clear() {
        this.map.clear();
    }

    @Override // java.util.Collection
    public final boolean contains(Object obj) {
        // a yields a position for the value, or a negative number when no entry holds it.
        return this.map.a(obj) >= 0;
    }

    @Override // java.util.Collection
    public final boolean containsAll(Collection collection) {
        // Stops at the first element not held as a value. An empty collection yields true.
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            if (!contains(it.next())) {
                return false;
            }
        }
        return true;
    }

    @Override // java.util.Collection
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override // java.util.Collection, java.lang.Iterable
    public final Iterator iterator() {
        return new b_2(this.map, 1);
    }

    @Override // java.util.Collection
    public final boolean remove(Object obj) {
        l_2 arrayMap = this.map;
        int index = arrayMap.a(obj);
        if (index >= 0) {
            // Removing a value deletes the entire entry, key included. Only the one entry at the
            // position a reports is removed, even if other entries hold an equal value.
            arrayMap.h(index);
            return true;
        }
        return false;
    }

    @Override // java.util.Collection
    public final boolean removeAll(Collection collection) {
        l_2 arrayMap = this.map;
        int size = arrayMap.n;
        boolean changed = false;
        int i = 0;
        while (i < size) {
            // For values [x, y, y] and a collection holding y: i=0 keeps x. At i=1 an entry is
            // removed and i drops to 0, size to 2. The loop then checks i=1 again, which now holds
            // the second y, and removes it, ending with size 1.
            if (collection.contains(arrayMap.j(i))) {
                arrayMap.h(i);
                // Stepping back re-checks the same index, which now holds the entry shifted down
                // from the next slot. Lowering size keeps the bound in line with n.
                i--;
                size--;
                changed = true;
            }
            i++;
        }
        return changed;
    }

    @Override // java.util.Collection
    public final boolean retainAll(Collection collection) {
        l_2 arrayMap = this.map;
        int size = arrayMap.n;
        boolean changed = false;
        int i = 0;
        while (i < size) {
            // Mirrors removeAll with the test inverted, so entries whose value the collection
            // lacks are removed.
            if (!collection.contains(arrayMap.j(i))) {
                arrayMap.h(i);
                i--;
                size--;
                changed = true;
            }
            i++;
        }
        return changed;
    }

    @Override // java.util.Collection
    public final int size() {
        return this.map.n;
    }

    @Override // java.util.Collection
    public final Object[] toArray() {
        l_2 arrayMap = this.map;
        int size = arrayMap.n;
        Object[] objArr = new Object[size];
        for (int i = 0; i < size; i++) {
            objArr[i] = arrayMap.j(i);
        }
        return objArr;
    }

    @Override // java.util.Collection
    public final Object[] toArray(Object[] objArr) {
        l_2 arrayMap = this.map;
        int size = arrayMap.n;
        // A too-small array is replaced by a new one of the same component type and exactly the
        // map's size.
        if (objArr.length < size) {
            objArr = (Object[]) Array.newInstance(objArr.getClass().getComponentType(), size);
        }
        for (int i = 0; i < size; i++) {
            objArr[i] = arrayMap.j(i);
        }
        // A larger caller array gets null right after the last value. Later slots keep their old
        // contents.
        if (objArr.length > size) {
            objArr[size] = null;
        }
        return objArr;
    }
}
