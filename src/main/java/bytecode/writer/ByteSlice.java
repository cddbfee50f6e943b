package bytecode.writer;

/**
 * A type path inside a byte array: bytes[offset] is the path length, two bytes per entry follow.
 */
public final class ByteSlice {
    public final byte[] bytes;
    public final int offset;

    public ByteSlice(byte[] bytes, int offset) {
        this.bytes = bytes;
        this.offset = offset;
    }
}
