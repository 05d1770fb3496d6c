// Stand-in for Tink's shaded protobuf LiteralByteString: a ByteString over its own copy of a byte array.
package com.google.crypto.tink.shaded.protobuf;

public final class LiteralByteString extends ByteString {
    private final byte[] bytes;

    public LiteralByteString(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    @Override
    public int size() {
        return bytes.length;
    }

    @Override
    public byte byteAt(int index) {
        return bytes[index];
    }
}
