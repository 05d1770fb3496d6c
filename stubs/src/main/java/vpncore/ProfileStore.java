// Stand-in for the OpenVPN library's profile manager: keeps the profiles of this process in
// memory, looked up by UUID; the temporary profile is the one built for the current connect.
package vpncore;

import android.content.Context;

import java.util.HashMap;

import profile.ConnectionProfile;

public final class ProfileStore {
    public static ConnectionProfile temporaryProfile;
    private static final HashMap<String, ConnectionProfile> profiles = new HashMap<>();

    public static synchronized void saveProfile(Context context, ConnectionProfile profile) {
        profiles.put(profile.uuid.toString(), profile);
    }

    /** The temporary profile first, then the saved ones; null for an unknown UUID. */
    public static synchronized ConnectionProfile get(String uuid) {
        ConnectionProfile temporary = temporaryProfile;
        if (temporary != null && temporary.uuid.toString().equals(uuid)) {
            return temporary;
        }
        return profiles.get(uuid);
    }
}
