// Stand-in for Tink's shaded protobuf Internal: UTF_8 is the UTF-8 charset that strings are encoded in.
package com.google.crypto.tink.shaded.protobuf;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class Internal {
    public static final Charset UTF_8 = StandardCharsets.UTF_8;
}
