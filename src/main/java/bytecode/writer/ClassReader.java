package bytecode.writer;

/**
 * The bytes of a class file that attributes are read from.
 */
public class ClassReader {
    public final byte[] bytes;

    public ClassReader(byte[] bytes) {
        this.bytes = bytes;
    }
}
