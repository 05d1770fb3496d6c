// Stand-in for Tink's shaded protobuf UnknownFieldSetLite: fields read from the wire that the message type
// does not declare; a is their count, b their tags (field number << 3 | wire type), c their values.
package com.google.crypto.tink.shaded.protobuf;

public final class UnknownFieldSetLite {
    public final int a;
    public final int[] b;
    public final Object[] c;

    public UnknownFieldSetLite(int count, int[] tags, Object[] values) {
        this.a = count;
        this.b = tags;
        this.c = values;
    }
}
