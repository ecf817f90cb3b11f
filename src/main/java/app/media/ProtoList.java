/*
 * Array-backed list where size counts used slots and data may be longer, growing to size*3/2+1
 * when full. Every mutator calls ensureMutable first and bumps modCount; DEFAULT_INSTANCE is an
 * empty list frozen by clearing mutable when the class loads.
 */
package app.media;

import java.util.Arrays;
import java.util.RandomAccess;

import util.MathUtils;

public final class ProtoList extends AbstractProtoList implements RandomAccess {
    public static final ProtoList DEFAULT_INSTANCE;
    public Object[] data;
    public int size;

    static {
        ProtoList instance = new ProtoList(0, new Object[0]);
        DEFAULT_INSTANCE = instance;
        instance.mutable = false;
    }

    /**
     * Takes the array as is; size must not exceed data.length, since get and add index data
     * directly.
     */
    public ProtoList(int size, Object[] data) {
        this.data = data;
        this.size = size;
    }

    @Override
    public final void add(int index, Object element) {
        ensureMutable();
        // Valid positions run from 0 to size inclusive, so index equal to size appends; anything
        // else throws.
        if (index >= 0) {
            int currentSize = this.size;
            if (index <= currentSize) {
                Object[] array = this.data;
                if (currentSize < array.length) {
                    // With room left, elements from index onward shift right by one to open the
                    // slot.
                    System.arraycopy(array, index, array, index + 1, currentSize - index);
                } else {
                    // Grow by half, leaving room for the new element.
                    Object[] grown = new Object[(currentSize * 3) / 2 + 1];
                    // The grown array is filled in two copies, before and after index, leaving the
                    // gap at index; e.g. size 4 grows to length 7.
                    System.arraycopy(array, 0, grown, 0, index);
                    System.arraycopy(this.data, index, grown, index + 1, this.size - index);
                    this.data = grown;
                }
                this.data[index] = element;
                this.size++;
                this.modCount++;
                return;
            }
        }
        throw new IndexOutOfBoundsException(MathUtils.concat("Index:", ", Size:", index, this.size));
    }

    @Override
    public final ResizableList mutableCopyWithCapacity(int capacity) {
        // Arrays.copyOf shares the element references and pads extra capacity with nulls; a
        // capacity below size throws.
        if (capacity >= this.size) {
            return new ProtoList(this.size, Arrays.copyOf(this.data, capacity));
        }
        throw new IllegalArgumentException();
    }

    public final void checkIndex(int index) {
        if (index < 0 || index >= this.size) {
            throw new IndexOutOfBoundsException(MathUtils.concat("Index:", ", Size:", index, this.size));
        }
    }

    @Override
    public final Object get(int index) {
        checkIndex(index);
        return this.data[index];
    }

    @Override
    public final Object remove(int index) {
        ensureMutable();
        checkIndex(index);
        Object[] array = this.data;
        Object removed = array[index];
        int currentSize = this.size;
        // Removing the last element needs no shift; otherwise later elements move left by one.
        if (index < currentSize - 1) {
            System.arraycopy(array, index + 1, array, index, (currentSize - index) - 1);
        }
        this.size--;
        this.modCount++;
        return removed;
    }

    @Override
    public final Object set(int index, Object element) {
        ensureMutable();
        checkIndex(index);
        Object[] array = this.data;
        Object previous = array[index];
        array[index] = element;
        // Size is unchanged, but the replacement still counts as a modification.
        this.modCount++;
        return previous;
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final boolean add(Object element) {
        ensureMutable();
        int currentSize = this.size;
        Object[] array = this.data;
        // A full array grows by half plus one; e.g. length 0 becomes 1 and length 10 becomes 16.
        if (currentSize == array.length) {
            this.data = Arrays.copyOf(array, (currentSize * 3) / 2 + 1);
        }
        Object[] target = this.data;
        int position = this.size;
        this.size = position + 1;
        target[position] = element;
        this.modCount++;
        return true;
    }
}
