// Stand-in for androidx.collection's LongSparseArray: values kept under sorted long keys.
package collection;

public final class LongKeyMap {
    public final long[] keys;
    public final Object[] values;

    public LongKeyMap(long[] keys, Object[] values) {
        if (keys.length != values.length) {
            throw new IllegalArgumentException("keys and values differ in length");
        }
        this.keys = keys;
        this.values = values;
    }
}
