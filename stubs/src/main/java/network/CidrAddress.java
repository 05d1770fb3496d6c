// Stand-in for the OpenVPN library's CIDR address helper: an IPv4 address with a prefix length,
// built from an address and a dotted netmask and printed as "address/length".
package network;

public class CidrAddress {
    public final String ip;
    public final int len;

    /**
     * The mask must have four dotted parts: fewer parts throw ArrayIndexOutOfBoundsException, a
     * part that is no number throws NumberFormatException. A contiguous mask gives its prefix
     * length; anything else (for example the peer address of a point-to-point ifconfig) is taken
     * as a single host, /32.
     */
    public CidrAddress(String ip, String mask) {
        this.ip = ip;
        String[] parts = mask.split("\\.");
        long value = 0;
        for (int i = 0; i < 4; i++) {
            int part = Integer.parseInt(parts[i]);
            if (part < 0 || part > 255) {
                throw new NumberFormatException("Netmask part out of range: " + parts[i]);
            }
            value = (value << 8) | part;
        }
        int ones = Long.bitCount(value);
        long contiguous = ones == 0 ? 0L : (0xFFFFFFFFL << (32 - ones)) & 0xFFFFFFFFL;
        this.len = contiguous == value ? ones : 32;
    }

    @Override
    public String toString() {
        return ip + "/" + len;
    }
}
