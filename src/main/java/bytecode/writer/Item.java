package bytecode.writer;

/**
 * One constant-pool entry: its index and its tag (1 utf8, 3 int, 4 float, 5 long, 6 double).
 */
public final class Item {
    public final int index;
    public final int type;

    Item(int index, int type) {
        this.index = index;
        this.type = type;
    }
}
