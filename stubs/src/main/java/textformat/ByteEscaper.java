// Stand-in for Tink's shaded protobuf TextFormatEscaper: escapes bytes for a quoted text-format string.
// Printable ASCII stays, quotes and backslash get a backslash, the usual control characters their C escape
// and every other byte a three-digit octal escape.
package textformat;

import com.google.crypto.tink.shaded.protobuf.ByteString;

public final class ByteEscaper {
    public static String escapeBytes(ByteString input) {
        StringBuilder out = new StringBuilder(input.size());
        for (int i = 0; i < input.size(); i++) {
            int b = input.byteAt(i) & 0xff;
            switch (b) {
                case 0x07: out.append("\\a"); break;
                case '\b': out.append("\\b"); break;
                case '\f': out.append("\\f"); break;
                case '\n': out.append("\\n"); break;
                case '\r': out.append("\\r"); break;
                case '\t': out.append("\\t"); break;
                case 0x0b: out.append("\\v"); break;
                case '\\': out.append("\\\\"); break;
                case '\'': out.append("\\'"); break;
                case '"': out.append("\\\""); break;
                default:
                    if (b >= 0x20 && b < 0x7f) {
                        out.append((char) b);
                    } else {
                        out.append('\\');
                        out.append((char) ('0' + (b >>> 6)));
                        out.append((char) ('0' + ((b >>> 3) & 7)));
                        out.append((char) ('0' + (b & 7)));
                    }
                    break;
            }
        }
        return out.toString();
    }
}
