// Stand-in for the OpenVPN library's VPN service. No tunnel is built and nothing is sent over the
// network here: started with a profile UUID whose remote is an address of this machine (loopback,
// or an address of one of its interfaces) it plays the client's status sequence (connecting,
// server replied, connected) through the "de.blinkt.openvpn.VPN_STATUS" broadcast, posted on the
// main looper with short delays. For any other remote it reports "no server reply yet" (WAIT) and
// nothing more, as a client does that gets no answer, until the app stops it. It holds the running
// tunnel's management object in activeManagement. Told to stop (ManagementTask), it reports not connected and ends.
package de.blinkt.openvpn.core;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.net.VpnService;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.IOException;
import java.net.InetAddress;
import java.net.NetworkInterface;

import profile.ConnectionProfile;
import vpncore.ProfileStore;
import vpncore.RemoteEndpoint;
import vpncore.VpnManagement;

public class OpenVPNService extends VpnService {
    public static final String ACTION_STATUS = "de.blinkt.openvpn.VPN_STATUS";
    public static final String EXTRA_PROFILE_UUID = "de.blinkt.openvpn.profileUUID";
    /** Delays (ms after the start) of the three status steps of a connect. */
    public static final long DELAY_CONNECTING = 100L;
    public static final long DELAY_SERVER_REPLIED = 600L;
    public static final long DELAY_CONNECTED = 1200L;
    private static final int NOTIFICATION_ID = 1;
    private static final String TAG = "OpenVPNService";

    /** Management object of the running tunnel; null while none runs. */
    public static VpnManagement activeManagement;

    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String uuid = intent != null ? intent.getStringExtra(EXTRA_PROFILE_UUID) : null;
        ConnectionProfile profile = uuid != null ? ProfileStore.get(uuid) : null;
        VpnManagement running = activeManagement;
        if (running != null) {
            // A new start replaces the running tunnel. Its service instance ends unless it is this
            // one, which goes on with the new tunnel.
            running.service.endTunnel(running, running.service != this);
        }
        if (profile == null) {
            Log.w(TAG, "No profile for UUID " + uuid);
            sendStatus("LEVEL_NOTCONNECTED", "NOPROCESS");
            stopSelf(startId);
            return Service.START_NOT_STICKY;
        }
        RemoteEndpoint endpoint = null;
        for (RemoteEndpoint candidate : profile.connections) {
            if (candidate.enabled) {
                endpoint = candidate;
                break;
            }
        }
        VpnManagement management = new VpnManagement(this, handler, profile);
        activeManagement = management;
        startForeground(NOTIFICATION_ID, buildNotification(profile, "CONNECTING"));
        if (endpoint == null) {
            // Nothing to connect to: the attempt ends like a client that gave up.
            Log.w(TAG, "Profile " + profile.name + " has no usable remote");
            postStep(management, DELAY_CONNECTING, "LEVEL_CONNECTING_NO_SERVER_REPLY_YET", "WAIT");
            postStep(management, DELAY_SERVER_REPLIED, "LEVEL_NOTCONNECTED", "NOPROCESS");
            return Service.START_NOT_STICKY;
        }
        Log.i(TAG, "Starting tunnel of profile " + profile.name + " to " + endpoint);
        postStep(management, DELAY_CONNECTING, "LEVEL_CONNECTING_NO_SERVER_REPLY_YET", "WAIT");
        if (!isThisMachine(endpoint.serverName)) {
            Log.i(TAG, "No reply from " + endpoint.serverName + ": it is not on this machine");
            return Service.START_NOT_STICKY;
        }
        postStep(management, DELAY_SERVER_REPLIED, "LEVEL_CONNECTING_SERVER_REPLIED", "GET_CONFIG");
        postStep(management, DELAY_CONNECTED, "LEVEL_CONNECTED", "CONNECTED");
        return Service.START_NOT_STICKY;
    }

    /**
     * Ends the given tunnel if it is the running one: its pending status steps are dropped, not
     * connected is reported and the service stops. Returns false for a tunnel that no longer runs.
     */
    public boolean stopTunnel(VpnManagement management) {
        return endTunnel(management, true);
    }

    private boolean endTunnel(VpnManagement management, boolean endService) {
        if (management != activeManagement) {
            return false;
        }
        // Drops the pending status steps; a stop command still queued would find no tunnel anyway.
        handler.removeCallbacksAndMessages(null);
        activeManagement = null;
        Log.i(TAG, "Tunnel of profile " + management.profile.name + " stopped");
        sendStatus("LEVEL_NOTCONNECTED", "NOPROCESS");
        if (endService) {
            stopForeground(Service.STOP_FOREGROUND_REMOVE);
            stopSelf();
        }
        return true;
    }

    @Override
    public void onDestroy() {
        VpnManagement running = activeManagement;
        if (running != null && running.service == this) {
            endTunnel(running, false);
        }
        super.onDestroy();
    }

    private void postStep(final VpnManagement management, long delay, final String level, final String detail) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (management != activeManagement) {
                    return;
                }
                if (level.equals("LEVEL_NOTCONNECTED")) {
                    stopTunnel(management);
                    return;
                }
                startForeground(NOTIFICATION_ID, buildNotification(management.profile, detail));
                sendStatus(level, detail);
            }
        }, delay);
    }

    /** Whether the host is "localhost" or an address literal of this machine; no name is looked up. */
    private static boolean isThisMachine(String host) {
        if (host.equalsIgnoreCase("localhost")) {
            return true;
        }
        if (!host.matches("[0-9.]+|[0-9a-fA-F:.]*:[0-9a-fA-F:.]*")) {
            return false;
        }
        try {
            InetAddress address = InetAddress.getByName(host);
            return address.isLoopbackAddress() || NetworkInterface.getByInetAddress(address) != null;
        } catch (IOException e) {
            return false;
        }
    }

    private void sendStatus(String level, String detail) {
        Intent status = new Intent(ACTION_STATUS);
        status.putExtra("status", level);
        status.putExtra("detailstatus", detail);
        sendBroadcast(status);
    }

    private Notification buildNotification(ConnectionProfile profile, String detail) {
        // The status channel is created by the app at start.
        return new Notification.Builder(this, "openvpn_newstat")
                .setSmallIcon(android.R.drawable.ic_lock_lock)
                .setContentTitle(profile.name)
                .setContentText(detail)
                .setOngoing(true)
                .build();
    }
}
