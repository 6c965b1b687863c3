/*
 * Describes one image or video shown in a full-size viewer, with its path, a video flag, and its
 * height and width, and parcels it for passing between Android components. It has the same four
 * fields and parcel order as DynamicImageModel, but it is a separate class with public fields and
 * no accessors.
 */
package com.garrilix.hualu.circles.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @Describe: 查看大图 （模型）
 */
public class DynamicsDetailImgModel implements Parcelable {

    public String path;
    public boolean newsHasVideo;
    public int imgHeight;
    public int imgWidth;

    public DynamicsDetailImgModel() {
    }

    protected DynamicsDetailImgModel(Parcel in) {
        path = in.readString();
        newsHasVideo = in.readByte() != 0;
        imgHeight = in.readInt();
        imgWidth = in.readInt();
    }

    public static final Creator<DynamicsDetailImgModel> CREATOR = new Creator<DynamicsDetailImgModel>() {
        @Override
        public DynamicsDetailImgModel createFromParcel(Parcel in) {
            return new DynamicsDetailImgModel(in);
        }

        @Override
        public DynamicsDetailImgModel[] newArray(int size) {
            return new DynamicsDetailImgModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeByte((byte) (newsHasVideo ? 1 : 0));
        dest.writeInt(imgHeight);
        dest.writeInt(imgWidth);
    }
}
