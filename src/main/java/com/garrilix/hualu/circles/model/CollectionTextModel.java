/*
 * Holds one news-type entry for a collection screen, with its title, counts and selection flag,
 * and parcels it for passing between Android components.
 */
package com.garrilix.hualu.circles.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @Describe: 收藏 --> （资讯）根据资讯类型获取工的资讯文章
 */
public class CollectionTextModel implements Parcelable {
    public int nid;
    public String newsTypeTitle;
    public boolean isSelect;
    public int newsNum;
    public int newsLikeNum;

    /**
     * Reads in writeToParcel's order: nid, title, isSelect byte, newsNum, newsLikeNum. Moving
     * isSelect in one method but not the other would shift every later read.
     */
    protected CollectionTextModel(Parcel in) {
        nid = in.readInt();
        newsTypeTitle = in.readString();
        isSelect = in.readByte() != 0;
        newsNum = in.readInt();
        newsLikeNum = in.readInt();
    }

    public static final Creator<CollectionTextModel> CREATOR = new Creator<CollectionTextModel>() {
        @Override
        public CollectionTextModel createFromParcel(Parcel in) {
            return new CollectionTextModel(in);
        }

        @Override
        public CollectionTextModel[] newArray(int size) {
            return new CollectionTextModel[size];
        }
    };

    /**
     * Leaves all fields at their defaults for direct assignment.
     */
    public CollectionTextModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(nid);
        dest.writeString(newsTypeTitle);
        dest.writeByte((byte) (isSelect ? 1 : 0));
        dest.writeInt(newsNum);
        dest.writeInt(newsLikeNum);
    }
}
