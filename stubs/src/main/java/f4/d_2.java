// Stand-in for Lottie's LottieValueAnimator under its obfuscated name: M = running.
package f4;

public class d_2 {

    public boolean M;
}
