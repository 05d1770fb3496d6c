package config;

import com.mitania.soulvpn.App;
import com.mitania.soulvpn.bean.RemoteConfigBean;

/**
 * The remote config in force: the freshly fetched one once a fetch has been applied, otherwise the
 * cached or bundled one applied at start. Null only before App.onCreate has applied any.
 */
public final class RemoteConfigManager {
    public static RemoteConfigBean getConfig() {
        RemoteConfigBean fetched = App.cachedRemoteConfig;
        return fetched != null ? fetched : App.remoteConfig;
    }
}
