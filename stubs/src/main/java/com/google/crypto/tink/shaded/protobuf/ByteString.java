// Stand-in for Tink's shaded protobuf ByteString: an immutable byte sequence; EMPTY is the empty one. Two byte
// strings are equal when they hold the same bytes.
package com.google.crypto.tink.shaded.protobuf;

public abstract class ByteString {
    public static final ByteString EMPTY = new LiteralByteString(new byte[0]);

    public abstract int size();

    public abstract byte byteAt(int index);

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ByteString)) {
            return false;
        }
        ByteString that = (ByteString) other;
        if (size() != that.size()) {
            return false;
        }
        for (int i = 0; i < size(); i++) {
            if (byteAt(i) != that.byteAt(i)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = size();
        for (int i = 0; i < size(); i++) {
            hash = hash * 31 + byteAt(i);
        }
        return hash == 0 ? 1 : hash;
    }
}
