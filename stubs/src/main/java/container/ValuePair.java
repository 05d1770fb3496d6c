// Stand-in for the OpenVPN library's use of android.util.Pair (here under the name container.ValuePair):
// an immutable pair of two values, read through the public fields first and second.
package container;

public final class ValuePair<F, S> {
    public final F first;
    public final S second;

    public ValuePair(F first, S second) {
        this.first = first;
        this.second = second;
    }
}
