// Stand-in for the OpenVPN library's connection entry (one remote server of a profile): host,
// port, transport and whether the entry is used.
package vpncore;

public class RemoteEndpoint {
    public String serverName = "";
    public String serverPort = "1194";
    public boolean useUdp = true;
    /** Seconds to wait for the server; 0 leaves the client's own default. */
    public int connectTimeout = 0;
    public boolean enabled = true;

    public RemoteEndpoint copy() {
        RemoteEndpoint endpoint = new RemoteEndpoint();
        endpoint.serverName = serverName;
        endpoint.serverPort = serverPort;
        endpoint.useUdp = useUdp;
        endpoint.connectTimeout = connectTimeout;
        endpoint.enabled = enabled;
        return endpoint;
    }

    @Override
    public String toString() {
        return "remote " + serverName + " " + serverPort + " " + (useUdp ? "udp" : "tcp-client");
    }
}
