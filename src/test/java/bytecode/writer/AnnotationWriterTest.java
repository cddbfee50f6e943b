package bytecode.writer;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Checks the exact bytes against the JVM specification: element_value (4.7.16), parameter
 * annotations (4.7.18), type annotation targets (4.7.20) and raw attributes (4.7).
 */
public class AnnotationWriterTest {
    private final ClassWriter cw = new ClassWriter();
    private final ByteVector out = new ByteVector();

    private static void assertBytes(String expectedHex, ByteVector v) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < v.length; i++) {
            s.append(String.format("%02X", v.data[i]));
        }
        assertEquals(expectedHex.replace(" ", ""), s.toString());
    }

    // type_index, then a num_element_value_pairs slot patched by updateLength
    private AnnotationWriter annotation(String desc, AnnotationWriter next) {
        ByteVector b = new ByteVector();
        b.putShort(cw.newUtf8(desc));
        b.putShort(0);
        AnnotationWriter w = new AnnotationWriter(cw, true, b, b, 2);
        w.next = next;
        return w;
    }

    @Test
    public void visitValueWritesTagAndPoolIndexPerKind() {
        AnnotationWriter w = new AnnotationWriter(cw, false, out, null, 0);
        Object[] values = {"x", (byte) -1, true, 'A', (short) 1, 1L, 0, 0f, -0f, 2.0, new NamedConstant("[I")};
        for (Object v : values) {
            w.visitValue(null, v);
        }
        // Short 1 reuses Boolean's int 1; long 1 is a new entry taking 5 and 6, so int 0 gets 7;
        // float 0f shares int 0's bits but not its tag, and -0f differs in bits.
        assertBytes("730001 420002 5A0003 430004 530003 4A0005 490007 460008 460009 44000A 63000C", out);
    }

    @Test
    public void primitiveArraysCountAsOneValueEach() {
        ByteVector len = new ByteVector();
        len.putShort(0);
        AnnotationWriter w = new AnnotationWriter(cw, false, out, len, 0);
        Object[] arrays = {new byte[] {1}, new boolean[] {true, false}, new short[] {0}, new char[] {'a'},
            new int[0], new long[] {1}, new float[] {1}, new double[] {1}};
        for (Object a : arrays) {
            w.visitValue(null, a);
        }
        w.updateLength();
        assertBytes("5B0001420001 5B00025A00015A0002 5B0001530002 5B0001430003 5B0000"
            + " 5B00014A0004 5B0001460006 5B0001440007", out);
        assertBytes("0008", len);
    }

    @Test
    public void putWritesNamedPairsAndNestedArraysInVisitOrder() {
        AnnotationWriter first = annotation("LA;", null);
        first.visitValue("v", "v");
        AnnotationWriter second = annotation("LB;", first);
        AnnotationWriter array = second.visitArray("a");
        AnnotationWriter inner = array.visitArray(null);
        inner.visitValue(null, 2);
        inner.visitValue(null, 3);
        inner.updateLength();
        array.visitValue(null, 2);
        array.updateLength();
        second.put(out);
        // u4 size 2 + 9 + 21, u2 count, then LA; {v = "v"} and LB; {a = {{2, 3}, 2}}
        assertBytes("00000020 0002 0001 0001 0002 730002"
            + " 0003 0001 0004 5B0002 5B0002 490005 490006 490005", out);
    }

    @Test
    public void writeAnnotationsSkipsBeforeFirstIndexAndCountsNullAsNone() {
        AnnotationWriter skipped = annotation("LS;", null);
        AnnotationWriter a = annotation("LA;", null);
        a.visitValue("z", false);
        AnnotationWriter b = annotation("LB;", a);
        AnnotationWriter.writeAnnotations(new AnnotationWriter[] {skipped, null, b}, 1, out);
        // u4 size 1 + 2 * 2 + 9 + 4, u1 num_parameters, then {0} and {2: LA; {z = false}, LB;}
        assertBytes("00000012 02 0000 0002 0002 0001 0003 5A0004 0005 0000", out);
    }

    @Test
    public void writeTargetWritesInfoByTargetTypeAndTypePath() {
        AnnotationWriter.writeTarget(0x00030000, null, out); // type parameter 3
        AnnotationWriter.writeTarget(0x13000000, null, out); // field: empty_target
        AnnotationWriter.writeTarget(0x16020000, null, out); // formal parameter 2
        AnnotationWriter.writeTarget(0x10FFFF00, null, out); // supertype: the superclass
        // type argument 3 at offset 0x0102, path of 2 entries between stray bytes
        AnnotationWriter.writeTarget(0x47010203, new ByteSlice(new byte[] {9, 2, 3, 0, 0, 0, 9}, 1), out);
        assertBytes("000300 1300 160200 10FFFF00 47010203 0203000000", out);
        // path_length is a u1: 128 entries are 257 bytes
        byte[] longPath = new byte[257];
        longPath[0] = (byte) 128;
        ByteVector longOut = new ByteVector();
        AnnotationWriter.writeTarget(0x13000000, new ByteSlice(longPath, 0), longOut);
        assertEquals(1 + 257, longOut.length);
    }

    @Test
    public void attributesAreCopiedCountedSizedAndWrittenRaw() {
        ClassReader reader = new ClassReader(new byte[] {9, 1, 2, 3, 9});
        Attribute first = new Attribute("A").read(reader, 1, 3);
        first.next = new Attribute("Bb").read(reader, 0, 0);
        reader.bytes[2] = 7;
        assertEquals(2, first.getCount());
        assertEquals(3 + 6 + 6, first.computeSize(cw, null, 0, 0, 0));
        cw.newUtf8("C");
        first.putAttributes(cw, null, 0, 0, 0, out);
        // name index, u4 length, data; the names were pooled by computeSize, before C
        assertBytes("0001 00000003 010203 0002 00000000", out);
    }
}
