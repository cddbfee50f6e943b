package bytecode.writer;

import java.util.Arrays;

/**
 * Growable byte buffer written big-endian; the first length bytes of data are in use.
 */
public class ByteVector {
    public byte[] data;
    public int length;

    public ByteVector() {
        this.data = new byte[32];
    }

    public void putByte(int b) {
        ensureCapacity(1);
        this.data[this.length++] = (byte) b;
    }

    public void putShort(int s) {
        ensureCapacity(2);
        this.data[this.length++] = (byte) (s >>> 8);
        this.data[this.length++] = (byte) s;
    }

    public void putInt(int i) {
        ensureCapacity(4);
        this.data[this.length++] = (byte) (i >>> 24);
        this.data[this.length++] = (byte) (i >>> 16);
        this.data[this.length++] = (byte) (i >>> 8);
        this.data[this.length++] = (byte) i;
    }

    /**
     * One byte, then two: (91, 3) gives 0x5B 0x00 0x03.
     */
    public void putByteAndShort(int b, int s) {
        ensureCapacity(3);
        this.data[this.length++] = (byte) b;
        this.data[this.length++] = (byte) (s >>> 8);
        this.data[this.length++] = (byte) s;
    }

    public void putByteArray(byte[] bytes, int offset, int byteLength) {
        ensureCapacity(byteLength);
        System.arraycopy(bytes, offset, this.data, this.length, byteLength);
        this.length += byteLength;
    }

    // At least doubles the array when size more bytes do not fit
    private void ensureCapacity(int size) {
        if (this.length + size > this.data.length) {
            this.data = Arrays.copyOf(this.data, Math.max(2 * this.data.length, this.length + size));
        }
    }
}
