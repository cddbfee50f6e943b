/*
 * A plain holder for a title, a file path and a kind string, set by the constructor.
 */
package app.database;

public class StatusItem {

    public String title;
    public String path;
    public String kind;

    public StatusItem(String title, String path, String kind) {
        this.title = title;
        this.path = path;
        this.kind = kind;
    }
}
