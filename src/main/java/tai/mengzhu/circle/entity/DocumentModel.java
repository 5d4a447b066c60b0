/*
 * Stores a document's title, path, numeric type and date as a LitePal record. The no-argument
 * constructor sets every string to empty and the type to 0 rather than leaving them null.
 */
package tai.mengzhu.circle.entity;

import org.litepal.crud.LitePalSupport;

public final class DocumentModel extends LitePalSupport {
    private String title;
    private String path;
    /**
     * CheckFileAdapter shows the PDF icon only for type 2 and the Word icon for every other value.
     */
    private int type;
    private String date;

    public DocumentModel() {
        this("", "", 0, "");
    }

    public DocumentModel(String title, String path, int type, String date) {
        this.title = title;
        this.path = path;
        this.type = type;
        this.date = date;
    }

    public final String getDate() {
        return this.date;
    }

    public final String getPath() {
        return this.path;
    }

    public final String getTitle() {
        return this.title;
    }

    public final int getType() {
        return this.type;
    }

    public final void setDate(String date) {
        this.date = date;
    }

    public final void setPath(String path) {
        this.path = path;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setType(int type) {
        this.type = type;
    }
}
