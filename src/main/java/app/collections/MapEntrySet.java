/*
 * Offers one AbstractSet over two map kinds, choosing behaviour per call by the kind field. For
 * kind 1, add, clear, contains and remove call j0_2's d, b, c and e directly. Other kinds fall
 * back to AbstractSet, whose inherited versions work through iterator(). iterator and size split
 * the other way, testing for kind 0. ArrayBackedMap.entrySet builds its view with kind 0, so for
 * that map, add throws and contains and remove scan the entries one by one.
 */
package app.collections;

import com.google.crypto.tink.shaded.protobuf.j0_2;
import com.google.crypto.tink.shaded.protobuf.k0_2;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

// Entry set shared by two map types: kind 0 backs an ArrayBackedMap, any other kind a j0_2
public class MapEntrySet extends AbstractSet {
    public final int kind;
    public final Map map;

    public MapEntrySet(Map map, int kind) {
        super();
        this.kind = kind;
        this.map = map;
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public boolean add(Object obj) {
        switch (this.kind) {
            case 1:
                // A non-entry argument throws ClassCastException. The key is later cast to
                // Comparable, so a kind 1 map needs comparable keys.
                Map.Entry entry = (Map.Entry) obj;
                // Returns false only when the key already maps to an equal value. A present key
                // with a different value still reaches d, and add returns true.
                if (contains(entry)) {
                    return false;
                }
                ((j0_2) this.map).d((Comparable) entry.getKey(), entry.getValue());
                return true;
            default:
                // AbstractCollection.add throws UnsupportedOperationException, so adding to the
                // kind 0 view always fails.
                return super.add(obj);
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public void clear() {
        switch (this.kind) {
            case 1:
                ((j0_2) this.map).b();
                return;
            default:
                // The inherited clear removes each entry through the iterator, which for kind 0 is
                // EntryIterator.remove.
                super.clear();
                return;
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public boolean contains(Object obj) {
        switch (this.kind) {
            case 1:
                Map.Entry entry = (Map.Entry) obj;
                Object current = ((j0_2) this.map).c(entry.getKey());
                Object value = entry.getValue();
                // Null-safe equality of the stored value and the entry's value. If c yields null
                // for the key, an entry whose value is null counts as contained.
                return current == value || (current != null && current.equals(value));
            default:
                // The inherited contains walks every entry, so a lookup here is linear in the
                // map's size.
                return super.contains(obj);
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.lang.Iterable
    public Iterator iterator() {
        switch (this.kind) {
            case 0:
                return new EntryIterator((ArrayBackedMap) this.map);
            default:
                return new k0_2((j0_2) this.map);
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public boolean remove(Object obj) {
        switch (this.kind) {
            case 1:
                Map.Entry entry = (Map.Entry) obj;
                // Removes only when the key currently maps to an equal value. A matching key with
                // another value leaves the map untouched and returns false.
                if (!contains(entry)) {
                    return false;
                }
                ((j0_2) this.map).e(entry.getKey());
                return true;
            default:
                // The inherited remove scans for an equal entry and deletes it through the
                // iterator's remove.
                return super.remove(obj);
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public int size() {
        int kind = this.kind;
        Map map = this.map;
        switch (kind) {
            case 0:
                return ((ArrayBackedMap) map).n;
            default:
                return ((j0_2) map).g();
        }
    }

}
