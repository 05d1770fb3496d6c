// Stand-in for Play Install Referrer's InstallReferrerClient: getInstallReferrer() gives the referrer details of this install.
package com.android.installreferrer.api;

public abstract class InstallReferrerClient {
    /** Response code of a connection that was set up. */
    public static final int OK = 0;

    public abstract ReferrerDetails getInstallReferrer();
}
