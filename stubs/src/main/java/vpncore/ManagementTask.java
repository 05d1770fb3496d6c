// Stand-in for the OpenVPN library's management command posted to the service's handler
// (kind 0 = stop the VPN).
package vpncore;

public final class ManagementTask implements Runnable {
    public final VpnManagement management;

    public ManagementTask(VpnManagement management, int kind) {
        this.management = management;
    }

    @Override
    public void run() {
        // Kind 0, the only command the app sends, stops the tunnel.
        management.stopVPN();
    }
}
