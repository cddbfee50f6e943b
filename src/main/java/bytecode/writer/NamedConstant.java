package bytecode.writer;

/**
 * A class value of an annotation, written as its descriptor: "Ljava/lang/String;" or "I".
 */
public final class NamedConstant {
    private final String descriptor;

    public NamedConstant(String descriptor) {
        this.descriptor = descriptor;
    }

    public String getDescriptor() {
        return this.descriptor;
    }
}
