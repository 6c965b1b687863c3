/*
 * Holds a mutual-follower user record that Android can pass between components as a Parcelable.
 * writeToParcel writes the fields in a fixed order, and the Parcel constructor reads them back in
 * exactly that order, so adding, removing or moving a field means changing both methods together.
 */
package com.garrilix.hualu.circles.api;

import android.os.Parcel;
import android.os.Parcelable;

public class EachOtherUserModel implements Parcelable {

    public int id;
    public long createTime;
    public String userName;
    public String nickname;
    public String headImg;
    public boolean sex;
    public String realName;
    public String schoolName;
    public int schoolId;
    public String departmentName;
    public int authPersonal;
    public boolean sameSchool;
    /**
     * These two flags go through the parcel like every other field.
     */
    public boolean isSelected;
    public boolean alreadyExist;


    /**
     * Each boolean comes back from a single byte, and any nonzero value reads as true; a string
     * written as null reads back as null.
     */
    protected EachOtherUserModel(Parcel in) {
        id = in.readInt();
        createTime = in.readLong();
        userName = in.readString();
        nickname = in.readString();
        headImg = in.readString();
        sex = in.readByte() != 0;
        realName = in.readString();
        schoolName = in.readString();
        schoolId = in.readInt();
        departmentName = in.readString();
        authPersonal = in.readInt();
        sameSchool = in.readByte() != 0;
        isSelected = in.readByte() != 0;
        alreadyExist = in.readByte() != 0;
    }

    /**
     * Lets Android rebuild single instances and arrays from a parcel; newArray returns an array of
     * the given size filled with nulls.
     */
    public static final Creator<EachOtherUserModel> CREATOR = new Creator<EachOtherUserModel>() {
        @Override
        public EachOtherUserModel createFromParcel(Parcel in) {
            return new EachOtherUserModel(in);
        }

        @Override
        public EachOtherUserModel[] newArray(int size) {
            return new EachOtherUserModel[size];
        }
    };

    /**
     * 0 means the parcel holds no special contents such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeLong(createTime);
        dest.writeString(userName);
        dest.writeString(nickname);
        dest.writeString(headImg);
        // true is written as 1 and false as 0.
        dest.writeByte((byte) (sex ? 1 : 0));
        dest.writeString(realName);
        dest.writeString(schoolName);
        dest.writeInt(schoolId);
        dest.writeString(departmentName);
        dest.writeInt(authPersonal);
        dest.writeByte((byte) (sameSchool ? 1 : 0));
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeByte((byte) (alreadyExist ? 1 : 0));
    }
}
