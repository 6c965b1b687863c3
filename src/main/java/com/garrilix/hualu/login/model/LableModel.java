/*
 * A selectable label with an id, text and a selection flag, made Parcelable so it can be passed in
 * an Intent or Bundle.
 */
package com.garrilix.hualu.login.model;

import android.os.Parcel;
import android.os.Parcelable;

public class LableModel implements Parcelable {

    /**
     * id : 1
     * labelValue : 标签1
     * isSelect : true
     */

    public int id;
    public String labelValue;
    public boolean isSelect;

    public LableModel() {
    }

    /**
     * Fields must be read in the order writeToParcel writes them: int, then string, then one byte.
     */
    protected LableModel(Parcel in) {
        id = in.readInt();
        labelValue = in.readString();
        // Any nonzero byte reads as selected; writeToParcel writes 1 for true and 0 for false.
        isSelect = in.readByte() != 0;
    }

    public static final Creator<LableModel> CREATOR = new Creator<LableModel>() {
        @Override
        public LableModel createFromParcel(Parcel in) {
            return new LableModel(in);
        }

        @Override
        public LableModel[] newArray(int size) {
            return new LableModel[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeString(labelValue);
        parcel.writeByte((byte) (isSelect ? 1 : 0));
    }
}
