// Stand-in for Play Install Referrer's InstallReferrerStateListener: told how the connection to the store's
// referrer service went.
package com.android.installreferrer.api;

public interface InstallReferrerStateListener {
    void onInstallReferrerSetupFinished(int responseCode);

    void onInstallReferrerServiceDisconnected();
}
