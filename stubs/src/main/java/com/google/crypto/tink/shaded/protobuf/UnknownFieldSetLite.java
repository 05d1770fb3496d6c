// Stand-in for Tink's shaded protobuf UnknownFieldSetLite: fields read from the wire that the message type
// does not declare; their count, tags (field number << 3 | wire type) and values.
package com.google.crypto.tink.shaded.protobuf;

public final class UnknownFieldSetLite {
    public final int count;
    public final int[] tags;
    public final Object[] objects;

    public UnknownFieldSetLite(int count, int[] tags, Object[] values) {
        this.count = count;
        this.tags = tags;
        this.objects = values;
    }
}
