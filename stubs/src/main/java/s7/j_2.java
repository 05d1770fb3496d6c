// Stand-in for AdMob's MediationInterstitialListener (type only).
package s7;

public interface j_2 {
}
