// Stand-in for AdMob's AbstractAdViewAdapter (mediation adapter base; used as a type only).
package com.google.ads.mediation;

public abstract class AbstractAdViewAdapter {
}
