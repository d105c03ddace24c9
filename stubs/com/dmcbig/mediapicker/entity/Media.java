/* Stand-in for the dmcbig media picker library (not served): one picked image or video. */
package com.dmcbig.mediapicker.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class Media implements Parcelable {
    public String path;
    public String name;
    public long size;
    /** MediaStore.Files.FileColumns.MEDIA_TYPE: 1 image, 3 video. */
    public int mediaType;

    public Media(String path, String name, long size, int mediaType) {
        this.path = path;
        this.name = name;
        this.size = size;
        this.mediaType = mediaType;
    }

    protected Media(Parcel in) {
        path = in.readString();
        name = in.readString();
        size = in.readLong();
        mediaType = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(name);
        dest.writeLong(size);
        dest.writeInt(mediaType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Media> CREATOR = new Creator<Media>() {
        @Override
        public Media createFromParcel(Parcel in) {
            return new Media(in);
        }

        @Override
        public Media[] newArray(int size) {
            return new Media[size];
        }
    };
}
