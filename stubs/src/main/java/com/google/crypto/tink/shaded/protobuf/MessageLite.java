// Stand-in for Tink's shaded protobuf MessageLite: a lite message; getDefaultInstanceForType() gives the default
// instance of its type.
package com.google.crypto.tink.shaded.protobuf;

public interface MessageLite {
    MessageLite getDefaultInstanceForType();
}
