/*
 * Encodes annotation values into a ByteVector, using a ClassWriter to obtain the constant pool
 * indices that are written, and then emits whole annotation lists or parameter annotation tables.
 * Each writer appends values to its buffer and counts them in valueCount. An array value gets a
 * child writer that shares the parent's buffer and later patches its element count through
 * updateLength. Writers for one target are chained through next. put and writeAnnotations walk
 * that chain, patch each count, and emit the buffers in reverse chain order, using previous as
 * scratch links.
 */
package bytecode.writer;

public final class AnnotationWriter {
    public final ClassWriter constantPool;
    public final ByteVector buffer;
    public AnnotationWriter next;
    /**
     * Scratch back-link, overwritten each time put or writeAnnotations reverses the chain.
     */
    public AnnotationWriter previous;
    /**
     * When true, each value is preceded by the two-byte constant pool index of its element name;
     * writers returned by visitArray are unnamed.
     */
    public final boolean named;
    public int valueCount;
    /**
     * Where updateLength patches the two-byte count; a null buffer makes updateLength do nothing.
     */
    public final ByteVector lengthBuffer;
    public final int lengthOffset;

    public AnnotationWriter(ClassWriter constantPool, boolean named, ByteVector buffer, ByteVector lengthBuffer, int lengthOffset) {
        this.constantPool = constantPool;
        this.named = named;
        this.buffer = buffer;
        this.lengthBuffer = lengthBuffer;
        this.lengthOffset = lengthOffset;
    }

    /**
     * The top byte of targetTypeAndInfo is the target type, and it decides how much is written:
     * all four bytes for 71 to 75, only the type byte for 19 to 21, the top two bytes for 0, 1 and
     * 22, and otherwise the type byte plus bits 8 to 23. For 0x10123400 the type is 16, so the
     * default branch writes the byte 16 and the short 0x1234.
     */
    public static void writeTarget(int targetTypeAndInfo, ByteSlice slice, ByteVector output) {
        int targetType = targetTypeAndInfo >>> 24;
        switch (targetType) {
            case 0:
            case 1:
                output.putShort(targetTypeAndInfo >>> 16);
                break;
            case 22:
                output.putShort(targetTypeAndInfo >>> 16);
                break;
            case 19:
            case 20:
            case 21:
                output.putByte(targetType);
                break;
            default:
                if (targetType == 71 || targetType == 72 || targetType == 73 || targetType == 74 || targetType == 75) {
                    output.putInt(targetTypeAndInfo);
                } else {
                    output.putByteAndShort(targetType, (targetTypeAndInfo & 0xFFFF00) >> 8);
                }
                break;
        }
        // A null slice is written as a single zero length byte, the same as a path with no
        // entries.
        if (slice == null) {
            output.putByte(0);
        } else {
            // An unsigned length byte followed by two bytes per entry
            output.putByteArray(slice.bytes, slice.offset, (slice.bytes[slice.offset] & 0xFF) * 2 + 1);
        }
    }

    /**
     * Writes a four-byte size, a one-byte slot count, and then, for each slot from firstIndex on,
     * a two-byte annotation count followed by that slot's bytes. A null slot gets a count of zero
     * and no bytes. For three slots where only the middle one holds annotations totalling 12
     * bytes, size is 3 * 2 + 1 + 12 = 19.
     */
    public static void writeAnnotations(AnnotationWriter[] annotationWriters, int firstIndex, ByteVector output) {
        int annotableParametersCount = annotationWriters.length - firstIndex;
        int size = (annotableParametersCount * 2) + 1;
        for (int i = firstIndex; i < annotationWriters.length; i++) {
            size += annotationWriters[i] == null ? 0 : annotationWriters[i].getSize();
        }
        output.putInt(size);
        output.putByte(annotableParametersCount);
        for (int i = firstIndex; i < annotationWriters.length; i++) {
            AnnotationWriter annotationWriter = annotationWriters[i];
            AnnotationWriter firstAnnotation = null;
            int numAnnotations = 0;
            // Reverse the list so annotations are written in visit order
            while (annotationWriter != null) {
                numAnnotations++;
                annotationWriter.updateLength();
                annotationWriter.previous = firstAnnotation;
                firstAnnotation = annotationWriter;
                annotationWriter = annotationWriter.next;
            }
            output.putShort(numAnnotations);
            while (firstAnnotation != null) {
                output.putByteArray(firstAnnotation.buffer.data, 0, firstAnnotation.buffer.length);
                firstAnnotation = firstAnnotation.previous;
            }
        }
    }

    /**
     * Sums the buffer lengths along the next chain; the two-byte count that put writes is not
     * included.
     */
    public int getSize() {
        int size = 0;
        for (AnnotationWriter annotationWriter = this; annotationWriter != null; annotationWriter = annotationWriter.next) {
            size += annotationWriter.buffer.length;
        }
        return size;
    }

    /**
     * Counts the array as one value of this writer, then writes a zero placeholder for its element
     * count. The returned writer appends to the same buffer and points lengthOffset at that
     * placeholder, so its updateLength must run after the last element or the count stays zero.
     */
    public AnnotationWriter visitArray(String name) {
        this.valueCount++;
        if (this.named) {
            this.buffer.putShort(this.constantPool.newUtf8(name));
        }
        // The element count is patched in later at lengthOffset
        this.buffer.putByteAndShort(91, 0);
        return new AnnotationWriter(this.constantPool, false, this.buffer, this.buffer, this.buffer.length - 2);
    }

    /**
     * The length field adds 2 for the count to the sizes of the buffers, so two annotations of 5
     * and 7 bytes give a length of 14 and a count of 2.
     */
    public void put(ByteVector output) {
        int size = 2;
        int numAnnotations = 0;
        AnnotationWriter firstAnnotation = null;
        AnnotationWriter annotationWriter = this;
        while (annotationWriter != null) {
            numAnnotations++;
            size += annotationWriter.buffer.length;
            annotationWriter.updateLength();
            annotationWriter.previous = firstAnnotation;
            firstAnnotation = annotationWriter;
            annotationWriter = annotationWriter.next;
        }
        output.putInt(size);
        output.putShort(numAnnotations);
        while (firstAnnotation != null) {
            output.putByteArray(firstAnnotation.buffer.data, 0, firstAnnotation.buffer.length);
            firstAnnotation = firstAnnotation.previous;
        }
    }

    /**
     * Strings and NamedConstant descriptors are stored as Utf8 entries. Byte, boolean, char and
     * short values become integer constants under their own tags, with booleans stored as 1 or 0.
     * Primitive arrays are written in place with their length and one tagged entry per element,
     * yet count as a single value.
     */
    public void visitValue(String name, Object value) {
        this.valueCount++;
        if (this.named) {
            this.buffer.putShort(this.constantPool.newUtf8(name));
        }
        if (value instanceof String) {
            this.buffer.putByteAndShort(115, this.constantPool.newUtf8((String) value));
        } else if (value instanceof Byte) {
            this.buffer.putByteAndShort(66, this.constantPool.newInteger(((Byte) value).byteValue()).index);
        } else if (value instanceof Boolean) {
            this.buffer.putByteAndShort(90, this.constantPool.newInteger(((Boolean) value).booleanValue() ? 1 : 0).index);
        } else if (value instanceof Character) {
            this.buffer.putByteAndShort(67, this.constantPool.newInteger(((Character) value).charValue()).index);
        } else if (value instanceof Short) {
            this.buffer.putByteAndShort(83, this.constantPool.newInteger(((Short) value).shortValue()).index);
        } else if (value instanceof NamedConstant) {
            this.buffer.putByteAndShort(99, this.constantPool.newUtf8(((NamedConstant) value).getDescriptor()));
        } else if (value instanceof byte[]) {
            byte[] v = (byte[]) value;
            this.buffer.putByteAndShort(91, v.length);
            for (byte i : v) {
                this.buffer.putByteAndShort(66, this.constantPool.newInteger(i).index);
            }
        } else if (value instanceof boolean[]) {
            boolean[] v2 = (boolean[]) value;
            this.buffer.putByteAndShort(91, v2.length);
            for (boolean z : v2) {
                this.buffer.putByteAndShort(90, this.constantPool.newInteger(z ? 1 : 0).index);
            }
        } else if (value instanceof short[]) {
            short[] v3 = (short[]) value;
            this.buffer.putByteAndShort(91, v3.length);
            for (short s : v3) {
                this.buffer.putByteAndShort(83, this.constantPool.newInteger(s).index);
            }
        } else if (value instanceof char[]) {
            char[] v4 = (char[]) value;
            this.buffer.putByteAndShort(91, v4.length);
            for (char c : v4) {
                this.buffer.putByteAndShort(67, this.constantPool.newInteger(c).index);
            }
        } else if (value instanceof int[]) {
            int[] v5 = (int[]) value;
            this.buffer.putByteAndShort(91, v5.length);
            for (int i2 : v5) {
                this.buffer.putByteAndShort(73, this.constantPool.newInteger(i2).index);
            }
        } else if (value instanceof long[]) {
            long[] v6 = (long[]) value;
            this.buffer.putByteAndShort(91, v6.length);
            for (long j : v6) {
                this.buffer.putByteAndShort(74, this.constantPool.newLong(j).index);
            }
        } else if (value instanceof float[]) {
            float[] v7 = (float[]) value;
            this.buffer.putByteAndShort(91, v7.length);
            for (float f : v7) {
                this.buffer.putByteAndShort(70, this.constantPool.newFloat(f).index);
            }
        } else if (value instanceof double[]) {
            double[] v8 = (double[]) value;
            this.buffer.putByteAndShort(91, v8.length);
            for (double d : v8) {
                this.buffer.putByteAndShort(68, this.constantPool.newDouble(d).index);
            }
        } else {
            // Any other value goes through newConstantItem, and the item's type picks the tag
            // character out of the lookup string.
            Item item = this.constantPool.newConstantItem(value);
            this.buffer.putByteAndShort(".s.IFJDCS".charAt(item.type), item.index);
        }
    }

    /**
     * Writes valueCount as a big-endian short, so 300 becomes the bytes 0x01 and 0x2C; counts
     * above 65535 keep only their low 16 bits.
     */
    public void updateLength() {
        if (this.lengthBuffer != null) {
            this.lengthBuffer.data[this.lengthOffset] = (byte) (this.valueCount >>> 8);
            this.lengthBuffer.data[this.lengthOffset + 1] = (byte) this.valueCount;
        }
    }
}
