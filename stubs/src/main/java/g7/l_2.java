// Stand-in for AdMob's LoadAdError (a parameter type only: the stand-in's loads never fail).
package g7;

public final class l_2 {
}
