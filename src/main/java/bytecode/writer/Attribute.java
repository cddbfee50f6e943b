/*
 * Keeps a class file attribute as its name and raw bytes, chained through next, and sizes and
 * writes the whole chain.
 */
package bytecode.writer;

public class Attribute {
    public final String type;
    /**
     * The body, written unchanged; computeSize and putAttributes read its length, so it must be
     * set before either runs.
     */
    public byte[] data;
    public Attribute next;

    public Attribute(final String type) {
        this.type = type;
    }

    public boolean isCodeAttribute() {
        return false;

    }

    // Number of attributes in this list
    public final int getCount() {
        int count = 0;
        Attribute attribute = this;
        while (attribute != null) {
            ++count;
            attribute = attribute.next;
        }
        return count;

    }

    /**
     * Returns a new attribute of the same type holding a copy of length bytes at offset in the
     * reader's buffer; this attribute is left unchanged.
     */
    public Attribute read(final ClassReader classReader, final int offset, final int length) {
        Attribute attribute;
        attribute = new Attribute(this.type);
        attribute.data = new byte[length];
        System.arraycopy(classReader.bytes, offset, attribute.data, 0, length);
        return attribute;

    }

    // Total size of all attributes in this list, each with its 6-byte header
    public final int computeSize(final ClassWriter classWriter, final byte[] code, final int codeLength, final int maxStack, final int maxLocals) {
        int size;
        Attribute attribute;
        size = 0;
        attribute = this;
        while (attribute != null) {
            // Sizing also registers each type name in the constant pool.
            classWriter.newUtf8(attribute.type);
            size += attribute.data.length + 6;
            attribute = attribute.next;
        }
        return size;

    }

    /**
     * Each attribute is written as a two-byte name index, a four-byte length and its body, which
     * together make the six header bytes that computeSize counts.
     */
    public final void putAttributes(final ClassWriter classWriter, final byte[] code, final int length, final int maxStack, final int maxLocals, final ByteVector output) {
        Attribute attribute;
        byte[] attributeData;
        int dataLength;
        attribute = this;
        while (attribute != null) {
            attributeData = attribute.data;
            dataLength = attributeData.length;
            output.putShort(classWriter.newUtf8(attribute.type));
            output.putInt(dataLength);
            output.putByteArray(attributeData, 0, dataLength);
            attribute = attribute.next;
        }

    }
}
