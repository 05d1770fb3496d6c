// Stand-in for the OpenVPN library's config file parser: reads
// an OpenVPN config into an option map (F: option name -> every occurrence, each a vector of the
// name and its arguments) and a meta map (G: OVPN_ACCESS_SERVER_ comment values), takes inline
// <tag>...</tag> blocks and <connection> blocks, and hands options out with argument-count checks.
// Options that are read through o/m/v are taken out of F, so what stays in F afterwards is what
// the caller did not map.
package de.blinkt.openvpn.core;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Vector;

import container.ValuePair;
import profile.ConnectionProfile;
import vpncore.ConfigParseException;
import vpncore.RemoteEndpoint;

public final class ConfigParser {
    private static final String META_PREFIX = "OVPN_ACCESS_SERVER_";

    /** Options whose presence aborts the conversion: server-side options and file includes. */
    public final String[] A = {
            "config", "tls-server", "server", "server-bridge", "client-to-client", "push",
            "ifconfig-pool", "duplicate-cn", "tls-exit"
    };

    /**
     * Options dropped without a trace: the app itself takes care of what they do (daemon, logs,
     * privileges, scripts, management, routing method of other platforms, key persistence).
     */
    public final String[] B = {
            "daemon", "user", "group", "chroot", "cd", "log", "log-append", "status", "writepid",
            "syslog", "mute", "mute-replay-warnings", "script-security", "up", "down", "route-up",
            "route-pre-down", "ipchange", "tls-verify", "management", "management-hold",
            "management-query-passwords", "management-client", "persist-key",
            "persist-local-ip", "persist-remote-ip", "resolv-retry", "tun-ipv6", "route-method",
            "route-delay", "ip-win32", "dhcp-release", "dhcp-renew", "register-dns",
            "block-outside-dns", "win-sys", "service", "show-net-up", "tmp-dir", "auth-nocache",
            "machine-readable-output"
    };

    /** Option and first argument pairs that are left over without harm (hints to a GUI or engine). */
    private static final String[][] HARMLESS_WITH_ARG = {
            {"setenv", "IV_GUI_VER"},
            {"setenv", "IV_PLAT_VER"},
            {"setenv", "IV_OPENVPN_GUI_VERSION"},
            {"setenv", "IV_SSO"},
            {"setenv", "CLIENT_CERT"},
            {"setenv", "FORWARD_COMPATIBLE"},
            {"engine", "dynamic"},
    };

    public final HashMap<String, Vector<Vector<String>>> F = new HashMap<>();
    public final HashMap<String, Vector<String>> G = new HashMap<>();

    public ConfigParser(int kind) {
    }

    /**
     * Parses a whole config. Lines starting with # or ; are comments (OVPN_ACCESS_SERVER_KEY=value
     * comments go to G); a line "&lt;tag&gt;" opens an inline block that runs to "&lt;/tag&gt;".
     * A block's text (each line followed by a newline, marked with the inline prefix) fills an
     * argument "[inline]" of an option of the same name, or else becomes an option of its own.
     */
    public void parseConfig(Reader reader) throws IOException, ConfigParseException {
        BufferedReader in = new BufferedReader(reader);
        ArrayList<String[]> blocks = new ArrayList<>();
        String line;
        int lineNumber = 0;
        while ((line = in.readLine()) != null) {
            lineNumber++;
            if (lineNumber == 1 && line.startsWith("\uFEFF")) {
                line = line.substring(1);
            }
            String trimmed = line.trim();
            if (trimmed.startsWith("#") || trimmed.startsWith(";")) {
                readMeta(trimmed.substring(1).trim());
                continue;
            }
            if (trimmed.length() > 2 && trimmed.startsWith("<") && trimmed.endsWith(">")) {
                if (trimmed.startsWith("</")) {
                    throw new ConfigParseException("Closing tag " + trimmed + " without an opening tag in line " + lineNumber);
                }
                String tag = trimmed.substring(1, trimmed.length() - 1).trim();
                blocks.add(new String[]{tag, readBlock(in, tag)});
                continue;
            }
            Vector<String> args = tokenize(line, lineNumber);
            if (args.isEmpty()) {
                continue;
            }
            String name = args.get(0);
            if (name.startsWith("--")) {
                name = name.substring(2);
                args.set(0, name);
            }
            addOption(name, args);
        }
        for (String[] block : blocks) {
            attachBlock(block[0], ConnectionProfile.INLINE_TAG + block[1]);
        }
    }

    /** The last occurrence of an option (later ones override earlier ones), or null. */
    public Vector<String> o(String option, int minArgs, int maxArgs) throws ConfigParseException {
        Vector<Vector<String>> all = m(option, minArgs, maxArgs);
        return all == null ? null : all.lastElement();
    }

    /** Every occurrence of an option, taken out of F; each must have minArgs to maxArgs arguments. */
    public Vector<Vector<String>> m(String option, int minArgs, int maxArgs) throws ConfigParseException {
        Vector<Vector<String>> all = F.remove(option);
        if (all == null) {
            return null;
        }
        for (Vector<String> occurrence : all) {
            int count = occurrence.size() - 1;
            if (count < minArgs || count > maxArgs) {
                throw new ConfigParseException(String.format(Locale.ROOT,
                        "Option %s has %d parameters, expected between %d and %d", option, count, minArgs, maxArgs));
            }
        }
        return all;
    }

    /**
     * Reads the connection options: proto, port and connect-timeout change a copy of the given
     * default endpoint (a fresh one when null), and each "remote host [port [proto]]" gives one
     * endpoint based on it. Returns the default endpoint and the listed ones, in config order.
     */
    public ValuePair<RemoteEndpoint, RemoteEndpoint[]> v(RemoteEndpoint defaultRemote) throws ConfigParseException {
        RemoteEndpoint base = defaultRemote != null ? defaultRemote.copy() : new RemoteEndpoint();
        Vector<String> proto = o("proto", 1, 1);
        if (proto != null) {
            base.useUdp = isUdp(proto.get(1));
        }
        Vector<String> port = o("port", 1, 1);
        if (port != null) {
            base.serverPort = port.get(1);
        }
        Vector<String> timeout = o("connect-timeout", 1, 1);
        if (timeout != null) {
            try {
                base.connectTimeout = Integer.parseInt(timeout.get(1));
            } catch (NumberFormatException e) {
                throw new ConfigParseException("Argument to --connect-timeout has to be an integer");
            }
        }
        Vector<Vector<String>> remotes = m("remote", 1, 3);
        RemoteEndpoint[] endpoints = new RemoteEndpoint[remotes == null ? 0 : remotes.size()];
        for (int i = 0; i < endpoints.length; i++) {
            Vector<String> remote = remotes.get(i);
            RemoteEndpoint endpoint = base.copy();
            endpoint.serverName = remote.get(1);
            if (remote.size() > 2) {
                endpoint.serverPort = remote.get(2);
            }
            if (remote.size() > 3) {
                endpoint.useUdp = isUdp(remote.get(3));
            }
            endpoints[i] = endpoint;
        }
        return new ValuePair<>(base, endpoints);
    }

    /**
     * Applies redirect-gateway (defaultRoute true) or redirect-private (false) flags: the first
     * routes IPv4 through the tunnel unless "!ipv4" is given, "ipv6" adds IPv6 for
     * redirect-gateway, and block-local / unblock-local decide whether the local LAN stays
     * reachable.
     */
    public static void checkRedirectParameters(ConnectionProfile profile, Vector<Vector<String>> options, boolean defaultRoute) {
        for (Vector<String> option : options) {
            boolean ipv4 = true;
            for (int i = 1; i < option.size(); i++) {
                String flag = option.get(i);
                if (flag.equals("block-local")) {
                    profile.allowLocalLan = false;
                } else if (flag.equals("unblock-local")) {
                    profile.allowLocalLan = true;
                } else if (flag.equals("!ipv4")) {
                    ipv4 = false;
                } else if (flag.equals("ipv6") && defaultRoute) {
                    profile.useDefaultRouteV6 = true;
                }
            }
            if (defaultRoute && ipv4) {
                profile.useDefaultRoute = true;
            }
        }
    }

    /** True when a left-over option may be dropped: a known harmless option with its first argument. */
    public boolean r(Vector<String> option) {
        for (String[] harmless : HARMLESS_WITH_ARG) {
            if (option.size() > 1 && option.get(0).equals(harmless[0]) && option.get(1).equals(harmless[1])) {
                return true;
            }
        }
        return false;
    }

    /**
     * Writes the occurrences of one option back as config text, one line each; inline arguments
     * become "[inline]" followed by their block.
     */
    public String p(Vector<Vector<String>> occurrences) {
        StringBuilder text = new StringBuilder();
        for (Vector<String> occurrence : occurrences) {
            String name = occurrence.get(0);
            StringBuilder blocksText = new StringBuilder();
            for (int i = 0; i < occurrence.size(); i++) {
                String arg = occurrence.get(i);
                if (i > 0) {
                    text.append(' ');
                }
                if (i > 0 && arg.startsWith(ConnectionProfile.INLINE_TAG)) {
                    String data = ConnectionProfile.getInlineData(arg);
                    text.append("[inline]");
                    blocksText.append('<').append(name).append(">\n").append(data);
                    if (!data.endsWith("\n")) {
                        blocksText.append('\n');
                    }
                    blocksText.append("</").append(name).append(">\n");
                } else {
                    text.append(quote(arg));
                }
            }
            text.append('\n').append(blocksText);
        }
        return text.toString();
    }

    private void addOption(String name, Vector<String> args) {
        Vector<Vector<String>> all = F.get(name);
        if (all == null) {
            all = new Vector<>();
            F.put(name, all);
        }
        all.add(args);
    }

    private void attachBlock(String tag, String data) {
        Vector<Vector<String>> all = F.get(tag);
        if (all != null) {
            for (Vector<String> occurrence : all) {
                for (int i = 1; i < occurrence.size(); i++) {
                    if (occurrence.get(i).equals("[inline]")) {
                        occurrence.set(i, data);
                        return;
                    }
                }
            }
        }
        Vector<String> args = new Vector<>();
        args.add(tag);
        args.add(data);
        addOption(tag, args);
    }

    private static String readBlock(BufferedReader in, String tag) throws IOException, ConfigParseException {
        String end = "</" + tag + ">";
        StringBuilder data = new StringBuilder();
        String line;
        while ((line = in.readLine()) != null) {
            if (line.trim().equals(end)) {
                return data.toString();
            }
            data.append(line).append('\n');
        }
        throw new ConfigParseException("No closing tag " + end + " found");
    }

    private void readMeta(String comment) {
        if (!comment.startsWith(META_PREFIX)) {
            return;
        }
        String entry = comment.substring(META_PREFIX.length());
        Vector<String> value = new Vector<>();
        int equals = entry.indexOf('=');
        String key = equals < 0 ? entry.trim() : entry.substring(0, equals).trim();
        value.add(key);
        if (equals >= 0) {
            value.add(entry.substring(equals + 1).trim());
        }
        G.put(key, value);
    }

    /**
     * Splits one line into words: whitespace separates them, "double" and 'single' quotes keep
     * whitespace in a word, a backslash takes the next character as it is (outside quotes and in
     * double quotes), and # or ; at the start of a word begins a comment.
     */
    private static Vector<String> tokenize(String line, int lineNumber) throws ConfigParseException {
        Vector<String> words = new Vector<>();
        StringBuilder word = null;
        char quote = 0;
        boolean escaped = false;
        for (int i = 0; i < line.length(); i++) {
            char c = line.charAt(i);
            if (escaped) {
                word.append(c);
                escaped = false;
            } else if (quote != 0) {
                if (c == quote) {
                    quote = 0;
                } else if (c == '\\' && quote == '"') {
                    escaped = true;
                } else {
                    word.append(c);
                }
            } else if (Character.isWhitespace(c)) {
                if (word != null) {
                    words.add(word.toString());
                    word = null;
                }
            } else if (word == null && (c == '#' || c == ';')) {
                break;
            } else {
                if (word == null) {
                    word = new StringBuilder();
                }
                if (c == '\\') {
                    escaped = true;
                } else if (c == '"' || c == '\'') {
                    quote = c;
                } else {
                    word.append(c);
                }
            }
        }
        if (quote != 0) {
            throw new ConfigParseException("Missing closing quote in line " + lineNumber);
        }
        if (escaped) {
            throw new ConfigParseException("Backslash at the end of line " + lineNumber);
        }
        if (word != null) {
            words.add(word.toString());
        }
        return words;
    }

    private static String quote(String arg) {
        boolean plain = !arg.isEmpty();
        for (int i = 0; i < arg.length() && plain; i++) {
            char c = arg.charAt(i);
            plain = !Character.isWhitespace(c) && c != '"' && c != '\'' && c != '\\' && c != '#' && c != ';';
        }
        if (plain) {
            return arg;
        }
        return "\"" + arg.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static boolean isUdp(String proto) throws ConfigParseException {
        String name = proto.toLowerCase(Locale.ROOT);
        if (name.equals("udp") || name.equals("udp4") || name.equals("udp6")) {
            return true;
        }
        if (name.equals("tcp") || name.equals("tcp4") || name.equals("tcp6") || name.startsWith("tcp-client")
                || name.startsWith("tcp4-client") || name.startsWith("tcp6-client")) {
            return false;
        }
        throw new ConfigParseException("Unsupported protocol " + proto + " (only udp and tcp clients)");
    }
}
