// Stand-in for androidx.core's Pools.SimplePool: the app only creates pools, never takes from them.
package pools;

public final class SizedPool {
    public SizedPool(int maxPoolSize) {
    }
}
