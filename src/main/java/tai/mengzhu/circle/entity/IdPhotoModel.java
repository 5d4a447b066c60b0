/*
 * Adds LitePal persistence and Parcelable support to one size spec made of a title, electronic and
 * print width and height, and a type. writeToParcel and the Parcel constructor must handle fields
 * in the same order: id, title, electronic width and height, print width and height, then type. A
 * new field has to be added at the same place in both. CREATOR rebuilds instances through that
 * constructor.
 */
package tai.mengzhu.circle.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.litepal.crud.LitePalSupport;

/**
 * 证件照尺寸规格。
 */
public final class IdPhotoModel extends LitePalSupport implements Parcelable {

    /**
     * Android finds a Parcelable's creator through a public static field named CREATOR. Its nested
     * class of the same name has a private constructor, so this field is its only instance.
     */
    public static final CREATOR CREATOR = new CREATOR();

    private long id;
    private String title;
    private int electronicWidth;
    private int electronicHeight;
    private int printingWidth;
    private int printingHeight;

    private int type;

    public IdPhotoModel() {
        // title starts as an empty string rather than null, and the numeric fields start at 0.
        title = "";
    }

    public final int getElectronicHeight() {
        return electronicHeight;
    }

    public final int getElectronicWidth() {
        return electronicWidth;
    }

    public final long getId() {
        return id;
    }

    public final int getPrintingHeight() {
        return printingHeight;
    }

    public final int getPrintingWidth() {
        return printingWidth;
    }

    public final String getTitle() {
        return title;
    }

    public final int getType() {
        return type;
    }

    public final void setElectronicHeight(int electronicHeight) {
        this.electronicHeight = electronicHeight;
    }

    public final void setElectronicWidth(int electronicWidth) {
        this.electronicWidth = electronicWidth;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final void setPrintingHeight(int printingHeight) {
        this.printingHeight = printingHeight;
    }

    public final void setPrintingWidth(int printingWidth) {
        this.printingWidth = printingWidth;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel carries no special contents such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A Parcel stores values without names, so this write order must match the constructor's
        // read order exactly, or every later field is read into the wrong slot.
        parcel.writeLong(id);
        parcel.writeString(title);
        parcel.writeInt(electronicWidth);
        parcel.writeInt(electronicHeight);
        parcel.writeInt(printingWidth);
        parcel.writeInt(printingHeight);
        parcel.writeInt(type);
    }

    public static final class CREATOR implements Parcelable.Creator<IdPhotoModel> {

        private CREATOR() {
        }

        @Override
        public IdPhotoModel createFromParcel(Parcel parcel) {
            return new IdPhotoModel(parcel);
        }

        @Override
        public IdPhotoModel[] newArray(int size) {
            return new IdPhotoModel[size];
        }
    }

    public IdPhotoModel(Parcel parcel) {
        this();
        id = parcel.readLong();
        String readString = parcel.readString();
        // A null title from the parcel becomes an empty string, so title is never null after
        // unparcelling.
        title = readString == null ? "" : readString;
        electronicWidth = parcel.readInt();
        electronicHeight = parcel.readInt();
        printingWidth = parcel.readInt();
        printingHeight = parcel.readInt();
        type = parcel.readInt();
    }
}
