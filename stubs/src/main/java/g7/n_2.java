// Stand-in for AdMob's OnPaidEventListener: b = onPaidEvent.
package g7;

public interface n_2 {
    void b(h_2 value);
}
