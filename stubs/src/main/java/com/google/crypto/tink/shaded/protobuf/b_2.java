// Stand-in for Tink's shaded protobuf MessageLite (obfuscated name): a lite message; a() gives the default
// instance of its type.
package com.google.crypto.tink.shaded.protobuf;

public interface b_2 {
    b_2 a();
}
