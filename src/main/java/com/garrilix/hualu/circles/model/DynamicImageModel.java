/*
 * Describes one cell of a nine-grid image post: a media URL, whether it is a video, and its height
 * and width. It is parceled so it can cross Android component boundaries. The getters and setters
 * are the only access path, and writeToParcel and the Parcel constructor move the four fields in
 * one fixed order.
 */
package com.garrilix.hualu.circles.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @describe: 朋友圈九宫格图片模型
 */
public class DynamicImageModel implements Parcelable {

    /**
     * url地址
     */
    private String string;
    /**
     * 是否为视频
     */
    private boolean newsHasVideo;

    /**
     * Both stay 0 until setImgHeight and setImgWidth run.
     */
    private int imgHeight;
    private int imgWidth;

    public DynamicImageModel() {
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
     * Reads URL, video byte, height and width, the same order writeToParcel writes them. Any
     * non-zero video byte reads as true.
     */
    protected DynamicImageModel(Parcel in) {
        string = in.readString();
        newsHasVideo = in.readByte() != 0;
        imgHeight = in.readInt();
        imgWidth = in.readInt();
    }

    public static final Creator<DynamicImageModel> CREATOR = new Creator<DynamicImageModel>() {
        @Override
        public DynamicImageModel createFromParcel(Parcel in) {
            return new DynamicImageModel(in);
        }

        @Override
        public DynamicImageModel[] newArray(int size) {
            return new DynamicImageModel[size];
        }
    };


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(string);
        dest.writeByte((byte) (newsHasVideo ? 1 : 0));
        dest.writeInt(imgHeight);
        dest.writeInt(imgWidth);
    }
}
