// Stand-in for androidx.collection's LongSparseArray: the app only keeps an empty one.
package collection;

public final class LongKeyMap {
    public LongKeyMap(long[] keys, Object[] values) {
    }
}
