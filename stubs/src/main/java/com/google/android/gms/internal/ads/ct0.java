// Stand-in for an R8-merged Mobile Ads helper (obfuscated name ct0); the app only keeps one instance of
// kind 15 in a static field.
package com.google.android.gms.internal.ads;

public final class ct0 {
    public ct0(int kind) {
    }
}
