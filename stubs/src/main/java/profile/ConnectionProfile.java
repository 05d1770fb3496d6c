// Stand-in for the OpenVPN library's VPN profile: the settings a parsed config produces, the
// profile's UUID and version (carried by the service start intent) and its remote endpoints.
package profile;

import java.util.UUID;

import vpncore.RemoteEndpoint;

public class ConnectionProfile {
    /** Prefix that marks data given inline in the config (a <tag>...</tag> block). */
    public static final String INLINE_TAG = "[[INLINE]]";

    public UUID uuid = UUID.randomUUID();
    public int version = 0;
    public boolean temporary = false;

    public String name = "";
    public String serverName = "unknown";
    /** Extra of this app: the text the app passes as c_n_ccc when it connects. */
    public String countryName = "";

    public String username;
    public String password;
    public int authenticationType = 0;
    public int authRetry = 0;

    public boolean useTlsAuth = false;
    public String tlsAuthFilename;
    public String tlsAuthDirection = "";
    public String caFilename;
    public String clientCertFilename;
    public String clientKeyFilename;
    public String pkcs12Filename;
    public String crlFilename;
    public boolean expectTlsCert = false;
    public boolean checkRemoteCn = false;
    public String remoteCn = "";
    public int x509AuthType = 3;
    public String x509UsernameField;
    public boolean checkPeerFingerprint = false;
    public String peerFingerprints = "";
    public String tlsCertProfile = "";

    public String cipher = "";
    public String dataCiphers = "";
    public String authDigest = "";
    public boolean useLegacyProvider = false;
    public int compatMode = 0;
    public boolean useLzo = false;

    public boolean usePull = true;
    public boolean routeNoPull = false;
    public boolean useDefaultRoute = true;
    public boolean useDefaultRouteV6 = true;
    public boolean allowLocalLan = false;
    public String customRoutes = "";
    public String excludedRoutes = "";
    public String customRoutesV6 = "";
    public String ipv4Address = "";
    public boolean overrideDns = false;
    public String dns1 = "9.9.9.9";
    public String dns2 = "";
    public String searchDomain = "";

    public int mssFix = 0;
    public int tunMtu = 0;
    public boolean nobind = true;
    public boolean persistTun = false;
    public boolean pushPeerInfo = false;
    public boolean useFloat = false;
    public boolean remoteRandom = false;
    public boolean remoteRandomHostname = false;
    public String connectRetry = "2";
    public String connectRetryMaxTime = "300";
    public String connectRetryMax = "-1";

    public boolean useCustomConfig = false;
    public String customConfigOptions = "";

    public RemoteEndpoint[] connections = new RemoteEndpoint[0];

    /** Returns inline data without its marker; data that is not inline (a file name) as it is. */
    public static String getInlineData(String data) {
        if (data != null && data.startsWith(INLINE_TAG)) {
            return data.substring(INLINE_TAG.length());
        }
        return data;
    }
}
