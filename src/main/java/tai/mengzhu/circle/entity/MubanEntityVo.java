/*
 * Carries one entry: two int ids, a type, a cover, a category id, a title, image and file URLs,
 * counters kept as strings, collection and download flags, a local path, a file size and a gold
 * value. It is a LitePal record and is also Serializable. It holds data only. setUrl is the one
 * setter that returns this for chaining, and every other setter returns void. MubanImgAdapter
 * reads title and imgUrl, and Tab2ButtonAdapter reads title.
 */
package tai.mengzhu.circle.entity;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class MubanEntityVo extends LitePalSupport implements Serializable {
    private int entityId;
    private int id;
    private int type;
    /**
     * When cover is non-null, serializing this object also requires MubanEntityCover to be
     * Serializable, because the field is not transient.
     */
    private MubanEntityCover cover;
    private String categoryItemId;
    private String title;
    private String imgUrl;
    private String url;
    /**
     * These counters are strings, so arithmetic or numeric sorting needs parsing first. As text,
     * "10" sorts before "9".
     */
    private String collectNum;
    private String downNum;
    private String browseNum;
    /**
     * Both flags default to 0, and this class gives no meaning to any value.
     */
    private int collectionFlag = 0;
    private int downloadFlag = 0;
    /**
     * Defaults to an empty string rather than null, so an unset path reads as "".
     */
    private String localFilePath = "";//本地文件路径
    private long fileSize = 0;//文件大小
    private long gold;


    /**
     * Leaves every reference field null except localFilePath, which is "".
     */
    public MubanEntityVo() {

    }

    /**
     * Sets only title and categoryItemId. url, imgUrl, cover and the counters stay null.
     */
    public MubanEntityVo(String title, String categoryItemId) {
        this.title = title;
        this.categoryItemId = categoryItemId;
    }

    /**
     * Sets only url, leaving title and every other reference field except localFilePath null.
     */
    public MubanEntityVo(String url) {
        this.url = url;
    }

    public String getBrowseNum() {
        return browseNum;
    }

    public String getCategoryItemId() {
        return categoryItemId;
    }

    public String getCollectNum() {
        return collectNum;
    }

    public int getCollectionFlag() {
        return collectionFlag;
    }

    public MubanEntityCover getCover() {
        return cover;
    }

    public String getDownNum() {
        return downNum;
    }

    public int getDownloadFlag() {
        return downloadFlag;
    }

    public int getEntityId() {
        return entityId;
    }

    public long getFileSize() {
        return fileSize;
    }

    public long getGold() {
        return gold;
    }

    public int getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getLocalFilePath() {
        return localFilePath;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setBrowseNum(String browseNum) {
        this.browseNum = browseNum;
    }

    public void setCategoryItemId(String categoryItemId) {
        this.categoryItemId = categoryItemId;
    }

    public void setCollectNum(String collectNum) {
        this.collectNum = collectNum;
    }

    public void setCollectionFlag(int collectionFlag) {
        this.collectionFlag = collectionFlag;
    }

    public void setCover(MubanEntityCover cover) {
        this.cover = cover;
    }

    public void setDownNum(String downNum) {
        this.downNum = downNum;
    }

    public void setDownloadFlag(int downloadFlag) {
        this.downloadFlag = downloadFlag;
    }

    public void setEntityId(int entityId) {
        this.entityId = entityId;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public void setGold(long gold) {
        this.gold = gold;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setLocalFilePath(String localFilePath) {
        this.localFilePath = localFilePath;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Returns the same object, so new MubanEntityVo().setUrl(u) both builds the entry and sets its
     * url in one expression.
     */
    public MubanEntityVo setUrl(String url) {
        this.url = url;
        return this;
    }
}
