// Stand-in for the OpenVPN library's management interface of a running tunnel: one instance per
// started tunnel, held in OpenVPNService.activeManagement while that tunnel runs; its handler runs the
// management tasks on the service's thread.
package vpncore;

import android.os.Handler;

import de.blinkt.openvpn.core.OpenVPNService;

import profile.ConnectionProfile;

public class VpnManagement {
    public final Handler handler;
    public final OpenVPNService service;
    public final ConnectionProfile profile;

    public VpnManagement(OpenVPNService service, Handler handler, ConnectionProfile profile) {
        this.service = service;
        this.handler = handler;
        this.profile = profile;
    }

    /**
     * Stops this tunnel. Returns false when this tunnel is no longer the running one (it was
     * already stopped or replaced by a newer start), which then stays untouched.
     */
    public boolean stopVPN() {
        return service.stopTunnel(this);
    }
}
