/*
 * Holds one user entry for a text @-mention list and carries it between Android components as a
 * Parcelable. writeToParcel flattens the fields, and CREATOR rebuilds an instance through the
 * Parcel constructor, which must read them back in the same order.
 */
package com.garrilix.hualu.circles.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @Describe: （文本）@列表
 */
public class AtUserTextModel implements Parcelable {
    public int uid;
    public String userName;
    public String headImg;
    public boolean sex;
    public boolean sameSchool;
    public String departmentName;
    public String schoolName;
    public boolean isSelect;

    /**
     * Reads fields in exactly the order writeToParcel writes them. The three booleans travel as
     * bytes, so any non-zero byte reads back as true.
     */
    protected AtUserTextModel(Parcel in) {
        uid = in.readInt();
        userName = in.readString();
        headImg = in.readString();
        sex = in.readByte() != 0;
        sameSchool = in.readByte() != 0;
        departmentName = in.readString();
        schoolName = in.readString();
        isSelect = in.readByte() != 0;
    }

    public static final Creator<AtUserTextModel> CREATOR = new Creator<AtUserTextModel>() {
        @Override
        public AtUserTextModel createFromParcel(Parcel in) {
            return new AtUserTextModel(in);
        }

        @Override
        public AtUserTextModel[] newArray(int size) {
            return new AtUserTextModel[size];
        }
    };

    /**
     * Leaves every field at its default (0, null, false) for callers that set the public fields
     * directly.
     */
    public AtUserTextModel() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(uid);
        dest.writeString(userName);
        dest.writeString(headImg);
        dest.writeByte((byte) (sex ? 1 : 0));
        dest.writeByte((byte) (sameSchool ? 1 : 0));
        dest.writeString(departmentName);
        dest.writeString(schoolName);
        dest.writeByte((byte) (isSelect ? 1 : 0));
    }
}
