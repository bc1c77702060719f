/*
 * Implements java.util.Map over index-based storage inherited from l_2. In that storage, n is the
 * entry count and entries are reached by position: f for a key, j for a value, h to remove at an
 * index. The three view fields are filled on first request and then reused, so each view method
 * returns one cached object that reads and writes through to this map. The bulk key helpers exist
 * to back MapKeySet's containsAll, removeAll and retainAll.
 */
package app.collections;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

import app.collections.l_2;

public class ArrayBackedMap extends l_2 implements Map {
    public MapEntrySet entrySet;
    public MapKeySet keySet;
    public MapValues values;

    /**
     * A null source leaves an empty map created with capacity 0. A non-null source is passed to g.
     */
    public ArrayBackedMap(ArrayBackedMap source) {
        super(0);
        if (source != null) {
            g(source);
        }
    }

    @Override // java.util.Map
    public final boolean containsKey(Object obj) {
        return super.containsKey(obj);
    }

    @Override // java.util.Map
    public final boolean containsValue(Object obj) {
        return super.containsValue(obj);
    }

    @Override // java.util.Map
    public final Set entrySet() {
        MapEntrySet mapEntrySet = this.entrySet;
        if (mapEntrySet == null) {
            MapEntrySet created = new MapEntrySet(this, 0);
            this.entrySet = created;
            return created;
        }
        return mapEntrySet;
    }

    @Override // java.util.Map
    public final Object get(Object obj) {
        return super.get(obj);
    }

    /**
     * Stops at the first key the map lacks. An empty collection yields true.
     */
    public final boolean containsAllKeys(Collection collection) {
        for (Object obj : collection) {
            if (!super.containsKey(obj)) {
                return false;
            }
        }
        return true;
    }

    @Override // java.util.Map
    public final Set keySet() {
        MapKeySet mapKeySet = this.keySet;
        if (mapKeySet == null) {
            MapKeySet created = new MapKeySet(this);
            this.keySet = created;
            return created;
        }
        return mapKeySet;
    }

    /**
     * Reports a change by comparing n before and after. Keys that are absent, or that repeat an
     * already removed key, leave the count unchanged.
     */
    public final boolean removeAllKeys(Collection collection) {
        int oldSize = this.n;
        for (Object obj : collection) {
            super.remove(obj);
        }
        return oldSize != this.n;
    }

    public final boolean retainAllKeys(Collection collection) {
        int oldSize = this.n;
        // Walks downward because h shifts later entries down by one, as MapValues.removeAll relies
        // on. Going from the end means a removal never moves an entry that is still to be checked.
        for (int i = oldSize - 1; i >= 0; i--) {
            if (!collection.contains(f(i))) {
                h(i);
            }
        }
        if (oldSize != this.n) {
            return true;
        }
        return false;
    }

    @Override // java.util.Map
    public final void putAll(Map map) {
        // b receives the existing count plus the incoming count before any insert, for example 3 +
        // 2 = 5. Keys already present are then overwritten by put, so the final size can be
        // smaller.
        b(map.size() + this.n);
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            put(entry.getKey(), entry.getValue());
        }
    }

    @Override // java.util.Map
    public final Object remove(Object obj) {
        return super.remove(obj);
    }

    @Override // java.util.Map
    public final Collection values() {
        MapValues mapValues = this.values;
        if (mapValues == null) {
            MapValues created = new MapValues(this);
            this.values = created;
            return created;
        }
        return mapValues;
    }

    /**
     * Relies on l_2's no-argument constructor, unlike the other two constructors, which pass a
     * capacity.
     */
    public ArrayBackedMap() {
    }

    public ArrayBackedMap(int capacity) {
        super(capacity);
    }

}
