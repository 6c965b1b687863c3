/*
 * Describes one user entry in a follow list and passes it across Android components as a
 * Parcelable. writeToParcel and the protected Parcel constructor form a matched pair that does not
 * follow declaration order: isSelect travels after friendEachOther, and badgeImg goes last. The
 * two sequences must therefore be edited together. CREATOR routes every unparcel through that
 * constructor.
 */
package com.garrilix.hualu.circles.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * @Describe:
 */
public class AttentionListModel implements Parcelable {

    /**
     * id : 1
     * userName :
     * headImg : 用户头像URL
     * departmentName : 全部
     * sex : 0
     * createTime : 1601536049000
     * authPersonal : 1
     * userUniqueDesc : 描述
     * labelValues : 小吃,个性特长
     * friendEachOther : 1
     * badgeImg : []
     */

    public boolean isSelect;
    public int id;
    public String userName;
    public String headImg;
    public String departmentName;
    public boolean sex;
    public long createTime;
    public int authPersonal;
    public String userUniqueDesc;
    /**
     * labelValues is one comma-separated string, as in the sample value 小吃,个性特长, not a list.
     */
    public String labelValues;
    public int friendEachOther;
    /**
     * badgeImg is the only list field. It is written with writeStringList and read with
     * createStringArrayList, so a null list comes back as null and a non-null one comes back as a
     * new ArrayList.
     */
    public List<String> badgeImg;
    public String schoolName;
    public boolean sameSchool;

    /**
     * Rebuilds an instance from a parcel produced by writeToParcel. For sex, isSelect and
     * sameSchool, any byte other than 0 reads as true.
     */
    protected AttentionListModel(Parcel in) {
        id = in.readInt();
        userName = in.readString();
        headImg = in.readString();
        departmentName = in.readString();
        sex = in.readByte() != 0;
        createTime = in.readLong();
        authPersonal = in.readInt();
        userUniqueDesc = in.readString();
        labelValues = in.readString();
        friendEachOther = in.readInt();
        isSelect = in.readByte() != 0;
        schoolName = in.readString();
        sameSchool = in.readByte() != 0;
        badgeImg = in.createStringArrayList();
    }

    public static final Creator<AttentionListModel> CREATOR = new Creator<AttentionListModel>() {
        @Override
        public AttentionListModel createFromParcel(Parcel in) {
            return new AttentionListModel(in);
        }

        @Override
        public AttentionListModel[] newArray(int size) {
            return new AttentionListModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(userName);
        dest.writeString(headImg);
        dest.writeString(departmentName);
        dest.writeByte((byte) (sex ? 1 : 0));
        dest.writeLong(createTime);
        dest.writeInt(authPersonal);
        dest.writeString(userUniqueDesc);
        dest.writeString(labelValues);
        dest.writeInt(friendEachOther);
        dest.writeByte((byte) (isSelect ? 1 : 0));
        dest.writeString(schoolName);
        dest.writeByte((byte) (sameSchool ? 1 : 0));
        dest.writeStringList(badgeImg);
    }
}
