// Stand-in for Firebase Remote Config's ConfigUpdate: handed to ConfigUpdateListener.onUpdate when the
// realtime stream has fetched a changed config.
package com.google.firebase.remoteconfig;

public class ConfigUpdate {
}
