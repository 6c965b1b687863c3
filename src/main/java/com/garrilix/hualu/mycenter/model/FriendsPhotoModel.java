/*
 * Holds one posted item (text, author, media size, content type and image entries) and is
 * Parcelable so it can go into Intents and Bundles. Besides the data fields, it carries view
 * state: voice length, a playing flag, a loading flag and a show-full-date flag. writeToParcel and
 * the Parcel constructor must handle the same fields in the same order and with the same types, in
 * both the outer class and ImgInfo, because Parcel data carries no field names.
 */
package com.garrilix.hualu.mycenter.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class FriendsPhotoModel implements Parcelable {
        /**
         * id : 13
         * newsContent : 看网民惯第二套广泛的
         * createTime : 1599827177000
         * uid : 2
         * userName :
         * headImg :
         * videoLink :
         * imgHeight : 200
         * imgWidth : 400
         * contentType : 0
         * imgJson : [{"width":613,"url":"","height":408}]
         */

        public int id;
        public String newsContent;
        public long createTime;
        public int uid;
        public String userName;
        public String headImg;
        public String videoLink;
        public int imgHeight;
        public int imgWidth;
        /**
         * 内容的种类
         * 0 图片正常  1纯文字 2语音
         * 3 ：文字+语音 4：图片+文字 5：图片+语音
         * 6：图片+文字+语音
         */
        public int contentType;
        /**
         * 记录播放的时长
         */
        public long voiceLength;
        /**
         * 语音播放标记
         */
        public boolean isPlaying;
        /**
         * 加载的标记
         */
        public boolean loading;

        /**
         * 标记是否显示具体日期，否则显示 今天、昨天
         */
        public boolean showDate;

        public List<ImgInfo> imgJson;

        /**
         * One image's width, URL and height, written and read in exactly that order.
         */
        public static class ImgInfo implements Parcelable{
            public int width;
            public String url;
            public int height;

            public ImgInfo() {
            }

            protected ImgInfo(Parcel in) {
                width = in.readInt();
                url = in.readString();
                height = in.readInt();
            }

            /**
             * Parcel uses this static creator to rebuild ImgInfo objects, including the list items
             * read by createTypedArrayList.
             */
            public static final Creator<ImgInfo> CREATOR = new Creator<ImgInfo>() {
                @Override
                public ImgInfo createFromParcel(Parcel in) {
                    return new ImgInfo(in);
                }

                @Override
                public ImgInfo[] newArray(int size) {
                    return new ImgInfo[size];
                }
            };

            /**
             * No file descriptors are written, so no special content flags are reported.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(width);
                dest.writeString(url);
                dest.writeInt(height);
            }
        }

    public FriendsPhotoModel() {
    }

    protected FriendsPhotoModel(Parcel in) {
        id = in.readInt();
        newsContent = in.readString();
        createTime = in.readLong();
        uid = in.readInt();
        userName = in.readString();
        headImg = in.readString();
        videoLink = in.readString();
        imgHeight = in.readInt();
        imgWidth = in.readInt();
        contentType = in.readInt();
        // Rebuilds the image list with ImgInfo.CREATOR to mirror writeTypedList; a null list
        // written there comes back as null.
        imgJson = in.createTypedArrayList(ImgInfo.CREATOR);
        // Each boolean is stored as one byte, and any nonzero byte means true; voiceLength sits
        // between isPlaying and loading here, the same as in writeToParcel.
        isPlaying = in.readByte() != 0;
        voiceLength = in.readLong();
        loading = in.readByte() != 0;
        showDate = in.readByte() != 0;
    }

    /**
     * Parcel uses this static creator to rebuild the outer object through the protected
     * constructor.
     */
    public static final Creator<FriendsPhotoModel> CREATOR = new Creator<FriendsPhotoModel>() {
        @Override
        public FriendsPhotoModel createFromParcel(Parcel in) {
            return new FriendsPhotoModel(in);
        }

        @Override
        public FriendsPhotoModel[] newArray(int size) {
            return new FriendsPhotoModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A new field must be added at the same position here and in the Parcel constructor; a
        // mismatch shifts every later read onto the wrong bytes.
        dest.writeInt(id);
        dest.writeString(newsContent);
        dest.writeLong(createTime);
        dest.writeInt(uid);
        dest.writeString(userName);
        dest.writeString(headImg);
        dest.writeString(videoLink);
        dest.writeInt(imgHeight);
        dest.writeInt(imgWidth);
        dest.writeInt(contentType);
        dest.writeTypedList(imgJson);
        dest.writeByte((byte) (isPlaying ? 1 : 0));
        dest.writeLong(voiceLength);
        dest.writeByte((byte) (loading ? 1 : 0));
        dest.writeByte((byte) (showDate ? 1 : 0));
    }
}
