package app.media;

import java.util.ArrayList;
import java.util.Collections;

/** Stand-in: media library (ads SDK) ImmutableList: a list copied from an array. */
public final class ArrayItemList extends ArrayList<Object> {
    public static ArrayItemList copyOf(Object[] items) {
        ArrayItemList list = new ArrayItemList();
        Collections.addAll(list, items);
        return list;
    }
}
