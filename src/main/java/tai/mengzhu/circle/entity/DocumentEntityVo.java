/*
 * Pair of strings set once in the constructor, with no setters; null is stored as given.
 */
package tai.mengzhu.circle.entity;

/**
 * One document entry: its title and time, both shown as they are.
 */
public class DocumentEntityVo {
    private String title;
    private String time;

    public DocumentEntityVo(String title, String time) {
        this.title = title;
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    public String getTime() {
        return time;
    }
}
