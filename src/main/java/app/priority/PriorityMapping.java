/*
 * Maps transport Priority values to small integers and back, using a HashMap forward and a
 * SparseArray filled from it in a static block. DEFAULT, VERY_LOW and HIGHEST map to 0, 1 and 2,
 * and any other input throws.
 */
package app.priority;

import android.util.SparseArray;

import java.util.HashMap;

import com.google.android.datatransport.Priority;

import util.Utils;

public abstract class PriorityMapping
{
    public static final SparseArray<Priority> priorityValue = new SparseArray();
    public static final HashMap<Priority, Integer> valuesByPriority = new HashMap();

    static {
        valuesByPriority.put(Priority.DEFAULT, 0);
        valuesByPriority.put(Priority.VERY_LOW, 1);
        valuesByPriority.put(Priority.HIGHEST, 2);

        // The reverse table is built from the forward one, so both hold the same three pairs.
        for (Priority priority : valuesByPriority.keySet()) {
            priorityValue.append(valuesByPriority.get(priority), priority);
        }
    }

    public static int toValue(Priority priority)
    {
        Integer value = valuesByPriority.get(priority);
        if (value == null) {
            // Reached for a priority with no entry, such as null.
            throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
        }
        return value;
    }

    public static Priority fromValue(int value)
    {
        Priority priority = priorityValue.get(value);
        if (priority == null) {
            // An int outside 0 to 2, such as 3, has no entry and lands here.
            throw new IllegalArgumentException(Utils.appendNumber(value, "Unknown Priority for value "));
        }
        return priority;
    }
}
