// Stand-in for AdMob's AdValue: B = value in micros, D = currency code.
package g7;

public final class h_2 {
    public final long B;
    public final String D;

    public h_2(long valueMicros, String currencyCode) {
        this.B = valueMicros;
        this.D = currencyCode;
    }
}
