// Stand-in for the OpenVPN library's config parse error: thrown when a config file cannot be
// turned into a profile.
package vpncore;

public class ConfigParseException extends Exception {
    public ConfigParseException(String message) {
        super(message);
    }
}
