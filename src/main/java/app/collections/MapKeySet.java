/*
 * Presents the keys of an ArrayBackedMap as a live Set. Lookups and removals act directly on the
 * map, and clearing empties the whole map. Keys cannot be added without values, so add and addAll
 * throw. equals and hashCode follow the java.util.Set rules, so this view compares equal to any
 * set holding the same keys.
 */
package app.collections;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

import app.collections.b_2;
import app.collections.l_2;

public final class MapKeySet implements Set {
    public final ArrayBackedMap map;

    public MapKeySet(ArrayBackedMap map) {
        this.map = map;
    }

    @Override // java.util.Collection, java.util.Set
    public final boolean add(Object obj) {
        // A key cannot be added without a value, so both add methods refuse.
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Collection, java.util.Set
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Collection, java.util.Set
    public final void clear() {
        // Empties the whole map, values included, not just this view.
        this.map.clear();
    }

    @Override // java.util.Collection, java.util.Set
    public final boolean contains(Object obj) {
        return this.map.containsKey(obj);
    }

    @Override // java.util.Collection, java.util.Set
    public final boolean containsAll(Collection collection) {
        return this.map.containsAllKeys(collection);
    }

    @Override // java.util.Collection, java.util.Set
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Set) {
                Set set = (Set) obj;
                try {
                    // Equal sizes plus containment in one direction are enough, because a Set
                    // holds no duplicates. A lookup that throws NullPointerException or
                    // ClassCastException makes the sets unequal instead of throwing.
                    if (size() == set.size() && containsAll(set)) {
                        return true;
                    }
                } catch (NullPointerException | ClassCastException ignored) {
                }
            }
            return false;
        }
        return true;
    }

    @Override // java.util.Collection, java.util.Set
    public final int hashCode() {
        l_2 arrayMap = this.map;
        int hash = 0;
        // Sums the key hashes, with null counting as 0, so the result does not depend on entry
        // order. For example, keys hashing to 4 and 7 give 11.
        for (int i = arrayMap.n - 1; i >= 0; i--) {
            Object key = arrayMap.f(i);
            hash += key == null ? 0 : key.hashCode();
        }
        return hash;
    }

    @Override // java.util.Collection, java.util.Set
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override // java.util.Collection, java.lang.Iterable
    public final Iterator iterator() {
        return new b_2(this.map, 0);
    }

    @Override // java.util.Collection, java.util.Set
    public final boolean remove(Object obj) {
        l_2 arrayMap = this.map;
        // d yields the key's position, or a negative value when the key is absent, and that case
        // leaves the map unchanged.
        int index = arrayMap.d(obj);
        if (index >= 0) {
            arrayMap.h(index);
            return true;
        }
        return false;
    }

    @Override // java.util.Collection, java.util.Set
    public final boolean removeAll(Collection collection) {
        return this.map.removeAllKeys(collection);
    }

    @Override // java.util.Collection, java.util.Set
    public final boolean retainAll(Collection collection) {
        return this.map.retainAllKeys(collection);
    }

    @Override // java.util.Collection, java.util.Set
    public final int size() {
        return this.map.n;
    }

    @Override // java.util.Collection, java.util.Set
    public final Object[] toArray() {
        l_2 arrayMap = this.map;
        int size = arrayMap.n;
        Object[] objArr = new Object[size];
        for (int i = 0; i < size; i++) {
            objArr[i] = arrayMap.f(i);
        }
        return objArr;
    }

    @Override // java.util.Collection, java.util.Set
    public final Object[] toArray(Object[] objArr) {
        l_2 arrayMap = this.map;
        int size = arrayMap.n;
        // A too-small array is replaced by a new one of the same component type and exactly the
        // map's size.
        if (objArr.length < size) {
            objArr = (Object[]) Array.newInstance(objArr.getClass().getComponentType(), size);
        }
        for (int i = 0; i < size; i++) {
            objArr[i] = arrayMap.f(i);
        }
        // When the caller's array is larger, the slot right after the last key is set to null as a
        // terminator. With length 5 and 3 keys, slot 3 becomes null and slot 4 is left as it was.
        if (objArr.length > size) {
            objArr[size] = null;
        }
        return objArr;
    }
}
