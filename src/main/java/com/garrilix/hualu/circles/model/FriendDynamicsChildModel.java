/*
 * Represents one image or video cell inside a post for a multi-type list adapter. getItemType
 * reports the layout kind fixed at construction, TYPE_ONE or TYPE_MORE, and the other fields hold
 * the media URL, video flag and size. The object also parcels itself, writing itemType first so a
 * rebuilt cell keeps its layout kind.
 */
package com.garrilix.hualu.circles.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class FriendDynamicsChildModel implements MultiItemEntity, Parcelable {

    /**
     * Values returned by getItemType, from which a multi-type adapter picks a layout. 1 and 2 are
     * the only ones defined here.
     */
    public static final int TYPE_ONE = 1;
    public static final int TYPE_MORE = 2;

    /**
     * Has no setter, so only the int constructor and the parcel constructor assign it.
     */
    private int itemType;
    private String string;
    /**
     * 是否为视频
     */
    private boolean newsHasVideo;

    private int imgHeight;
    private int imgWidth;

    protected FriendDynamicsChildModel(Parcel in) {
        itemType = in.readInt();
        string = in.readString();
        newsHasVideo = in.readByte() != 0;
        imgHeight = in.readInt();
        imgWidth = in.readInt();
    }

    public static final Creator<FriendDynamicsChildModel> CREATOR = new Creator<FriendDynamicsChildModel>() {
        @Override
        public FriendDynamicsChildModel createFromParcel(Parcel in) {
            return new FriendDynamicsChildModel(in);
        }

        @Override
        public FriendDynamicsChildModel[] newArray(int size) {
            return new FriendDynamicsChildModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(itemType);
        dest.writeString(string);
        dest.writeByte((byte) (newsHasVideo ? 1 : 0));
        dest.writeInt(imgHeight);
        dest.writeInt(imgWidth);
    }

    public int getImgHeight() {
        return imgHeight;
    }

    public void setImgHeight(int imgHeight) {
        this.imgHeight = imgHeight;
    }

    public int getImgWidth() {
        return imgWidth;
    }

    public void setImgWidth(int imgWidth) {
        this.imgWidth = imgWidth;
    }

    /**
     * Sets only the item type. URL, flag and size stay null, false and 0 until their setters run.
     */
    public FriendDynamicsChildModel(int itemType) {
        this.itemType = itemType;
    }

    public String getString() {
        return string;
    }

    public void setString(String string) {
        this.string = string;
    }

    public boolean isNewsHasVideo() {
        return newsHasVideo;
    }

    public void setNewsHasVideo(boolean newsHasVideo) {
        this.newsHasVideo = newsHasVideo;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
