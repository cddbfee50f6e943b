package bytecode.writer;

import java.util.HashMap;

/**
 * Constant pool of a class being written: indexes start at 1, an equal constant gets the index it
 * already has, and a long or a double takes two slots (JVMS 4.4).
 */
public class ClassWriter {
    /** Entries keyed by tag and value; floats and doubles by their raw bits. */
    private final HashMap<String, Item> items = new HashMap<>();
    /** Index the next new entry gets. */
    private int nextIndex = 1;

    public int newUtf8(String value) {
        return newItem(1, value).index;
    }

    public Item newInteger(int value) {
        return newItem(3, value);
    }

    public Item newFloat(float value) {
        return newItem(4, Float.floatToRawIntBits(value));
    }

    public Item newLong(long value) {
        return newItem(5, value);
    }

    public Item newDouble(double value) {
        return newItem(6, Double.doubleToRawLongBits(value));
    }

    /**
     * Pools a boxed Integer, Long, Float or Double under its own tag.
     */
    public Item newConstantItem(Object value) {
        if (value instanceof Integer) {
            return newInteger((Integer) value);
        } else if (value instanceof Long) {
            return newLong((Long) value);
        } else if (value instanceof Float) {
            return newFloat((Float) value);
        } else if (value instanceof Double) {
            return newDouble((Double) value);
        }
        throw new IllegalArgumentException("not an int, long, float or double constant: " + value);
    }

    private Item newItem(int tag, Object value) {
        String key = tag + ":" + value;
        Item item = this.items.get(key);
        if (item == null) {
            item = new Item(this.nextIndex, tag);
            this.nextIndex += tag == 5 || tag == 6 ? 2 : 1;
            this.items.put(key, item);
        }
        return item;
    }
}
