/*
 * Holds five int values for the MY tab's empty view and lets them be passed through a Parcel.
 * writeToParcel writes the fields in a fixed order, and the Parcel constructor, reached through
 * CREATOR, reads them back in that same order.
 */
package com.dalnevan.timetable.styles;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Look of the MY tab's empty view (a day without watched performances): its colours and image.
 */
public class MyTimeTableEmptyStyle implements Parcelable {
    /**
     * All fields are plain ints and stay 0 when the no-argument constructor is used.
     */
    private int baseColor;
    private int primaryContent;
    private int primary;
    private int primaryContentSub;
    private int imgNoData;

    public MyTimeTableEmptyStyle() {
    }

    /**
     * Reads in exactly the order writeToParcel writes; reordering either side would shift values
     * into the wrong fields.
     */
    protected MyTimeTableEmptyStyle(Parcel in) {
        baseColor = in.readInt();
        primaryContent = in.readInt();
        primary = in.readInt();
        primaryContentSub = in.readInt();
        imgNoData = in.readInt();
    }

    public int getBaseColor() { return baseColor; }
    public void setBaseColor(int baseColor) { this.baseColor = baseColor; }
    public int getPrimaryContent() { return primaryContent; }
    public void setPrimaryContent(int primaryContent) { this.primaryContent = primaryContent; }
    public int getPrimary() { return primary; }
    public void setPrimary(int primary) { this.primary = primary; }
    public int getPrimaryContentSub() { return primaryContentSub; }
    public void setPrimaryContentSub(int primaryContentSub) { this.primaryContentSub = primaryContentSub; }
    public int getImgNoData() { return imgNoData; }
    public void setImgNoData(int imgNoData) { this.imgNoData = imgNoData; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(baseColor);
        dest.writeInt(primaryContent);
        dest.writeInt(primary);
        dest.writeInt(primaryContentSub);
        dest.writeInt(imgNoData);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Android looks up this static field by name to rebuild instances; newArray only allocates, so
     * its elements start as null.
     */
    public static final Creator<MyTimeTableEmptyStyle> CREATOR = new Creator<MyTimeTableEmptyStyle>() {
        @Override
        public MyTimeTableEmptyStyle createFromParcel(Parcel in) {
            return new MyTimeTableEmptyStyle(in);
        }

        @Override
        public MyTimeTableEmptyStyle[] newArray(int size) {
            return new MyTimeTableEmptyStyle[size];
        }
    };
}
