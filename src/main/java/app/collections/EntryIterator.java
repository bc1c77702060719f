/*
 * Iterates over an ArrayBackedMap and is its own Map.Entry: next advances a position index and
 * returns this object. An entry taken from next is therefore a live view of the current position,
 * and it changes when next is called again. Every entry method throws IllegalStateException unless
 * a current element exists, meaning after next and before remove. The end bound is fixed when the
 * iterator is built and adjusted only by remove.
 */
package app.collections;

import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

import w2.i_2;

public final class EntryIterator implements Iterator, Map.Entry {
    /**
     * Set by next and cleared by remove, so remove cannot run twice for one element.
     */
    public boolean hasCurrent;
    public final ArrayBackedMap map;
    /**
     * Index of the final entry. With 3 entries, last is 2 and index starts at -1, so hasNext holds
     * at -1, 0 and 1, giving exactly three calls to next.
     */
    public int last;
    public int index;

    public EntryIterator(ArrayBackedMap map) {
        this.map = map;
        this.index = -1;
        this.last = map.n - 1;
    }

    @Override // java.util.Map.Entry
    public final boolean equals(Object obj) {
        if (this.hasCurrent) {
            boolean isEntry = obj instanceof Map.Entry;
            boolean equal = false;
            if (!isEntry) {
                return false;
            }
            Map.Entry entry = (Map.Entry) obj;
            Object key = entry.getKey();
            int index = this.index;
            ArrayBackedMap map = this.map;
            // Both the key and the value of the other entry must match the current position's pair
            // under i_2.a.
            if (i_2.a(key, map.f(index)) && i_2.a(entry.getValue(), map.j(this.index))) {
                equal = true;
            }
            return equal;
        }
        throw new IllegalStateException("This container does not support retaining Map.Entry objects");
    }

    @Override // java.util.Map.Entry
    public final Object getKey() {
        if (!this.hasCurrent) {
            throw new IllegalStateException("This container does not support retaining Map.Entry objects");
        }
        return this.map.f(this.index);
    }

    @Override // java.util.Map.Entry
    public final Object getValue() {
        if (!this.hasCurrent) {
            throw new IllegalStateException("This container does not support retaining Map.Entry objects");
        }
        return this.map.j(this.index);
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.index < this.last;
    }

    @Override // java.util.Map.Entry
    public final int hashCode() {
        if (this.hasCurrent) {
            int index = this.index;
            ArrayBackedMap map = this.map;
            Object key = map.f(index);
            Object value = map.j(this.index);
            int valueHash = 0;
            int keyHash = key == null ? 0 : key.hashCode();
            if (value != null) {
                valueHash = value.hashCode();
            }
            // Null keys or values count as 0, and the key hash is XORed with the value hash. For
            // example, key hash 6 and value hash 3 give 5.
            return keyHash ^ valueHash;
        }
        throw new IllegalStateException("This container does not support retaining Map.Entry objects");
    }

    @Override // java.util.Iterator
    public final Object next() {
        if (hasNext()) {
            this.index++;
            this.hasCurrent = true;
            return this;
        }
        throw new NoSuchElementException();
    }

    @Override // java.util.Iterator
    public final void remove() {
        if (this.hasCurrent) {
            // After h removes the slot, later entries move down one. Stepping index back makes the
            // next call to next land on the entry that moved into this slot, and last shrinks by
            // one. For example, with 3 entries and a removal at 1, index becomes 0 and last
            // becomes 1, so next returns index 1, which now holds the former third entry.
            this.map.h(this.index);
            this.index--;
            this.last--;
            this.hasCurrent = false;
            return;
        }
        throw new IllegalStateException();
    }

    @Override // java.util.Map.Entry
    public final Object setValue(Object obj) {
        if (this.hasCurrent) {
            // Writes straight into the map at the current index and returns whatever i returns.
            return this.map.i(this.index, obj);
        }
        throw new IllegalStateException("This container does not support retaining Map.Entry objects");
    }

    @Override // java.util.Map.Entry
    public final String toString() {
        // Throws like getKey when there is no current element.
        return getKey() + "=" + getValue();
    }

}
