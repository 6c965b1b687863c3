/*
 * Holds one day's notepad entries, a date string plus a list of entries, each with its own images,
 * and moves them between Android components through Parcel. Each of the three classes writes its
 * fields in writeToParcel and reads them back in its protected Parcel constructor in exactly the
 * same order. The outer list is written with writeTypedList and rebuilt through
 * NotepadModel.CREATOR, which in turn rebuilds imgJson through ImgModel.CREATOR. Adding or
 * reordering a field means changing both the writer and the reader of that class; otherwise every
 * later read picks up the wrong value.
 */
package com.garrilix.hualu.mycenter.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * @Description: 心情记事每日记录数据类
 */
public class NotepadListModel implements Parcelable {
    public String date;
    //当日记事列表
    public List<NotepadModel> list;

    public NotepadListModel() {
    }

    /**
     * Reads in the order writeToParcel writes, date then the typed list, and is called by CREATOR.
     */
    protected NotepadListModel(Parcel in) {
        date = in.readString();
        // A null list written by writeTypedList comes back as null, and an empty one as an empty
        // list.
        list = in.createTypedArrayList(NotepadModel.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(date);
        // Each element is written by its own writeToParcel, so the NotepadModel layout sits nested
        // inside this one.
        dest.writeTypedList(list);
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Android looks up this public static field to rebuild objects from a Parcel; newArray
     * supplies typed arrays of the requested size.
     */
    public static final Creator<NotepadListModel> CREATOR = new Creator<NotepadListModel>() {
        @Override
        public NotepadListModel createFromParcel(Parcel in) {
            return new NotepadListModel(in);
        }

        @Override
        public NotepadListModel[] newArray(int size) {
            return new NotepadListModel[size];
        }
    };

    /**
     * @Description: 心情日历记录表项
     */
    public static class NotepadModel implements Parcelable {
        //记事ID
        public int id;
        //记事内容
        public String content;
        //记事图片
        public List<ImgModel> imgJson;
        //心情
        public int mood;
        //年
        public int year;
        //月
        public int month;
        //日
        public int day;
        //创建时间
        public long createTime;
        //简约日期
        public String simpleDate;
        //时间
        public String simpleTime;
        //日记数量
        public int count;
        //日期
        public String date;
        //是否选中
        public boolean isSelect;

        public NotepadModel() {
        }

        /**
         * Mirrors writeToParcel field by field: id, content, imgJson, mood, year, month, day,
         * createTime, simpleDate, simpleTime, count, date, isSelect.
         */
        protected NotepadModel(Parcel in) {
            id = in.readInt();
            content = in.readString();
            imgJson = in.createTypedArrayList(ImgModel.CREATOR);
            mood = in.readInt();
            year = in.readInt();
            month = in.readInt();
            day = in.readInt();
            createTime = in.readLong();
            simpleDate = in.readString();
            simpleTime = in.readString();
            count = in.readInt();
            date = in.readString();
            // The boolean travels as a byte, and any nonzero byte reads back as true.
            isSelect = in.readByte() != 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(content);
            // Images are nested through ImgModel.writeToParcel, in the same slot that
            // createTypedArrayList reads.
            dest.writeTypedList(imgJson);
            dest.writeInt(mood);
            dest.writeInt(year);
            dest.writeInt(month);
            dest.writeInt(day);
            dest.writeLong(createTime);
            dest.writeString(simpleDate);
            dest.writeString(simpleTime);
            dest.writeInt(count);
            dest.writeString(date);
            dest.writeByte((byte) (isSelect ? 1 : 0));
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Used by the outer class's createTypedArrayList to rebuild each entry.
         */
        public static final Creator<NotepadModel> CREATOR = new Creator<NotepadModel>() {
            @Override
            public NotepadModel createFromParcel(Parcel in) {
                return new NotepadModel(in);
            }

            @Override
            public NotepadModel[] newArray(int size) {
                return new NotepadModel[size];
            }
        };
    }

    /**
     * @Description: 图片信息
     */
    public static class ImgModel implements Parcelable {
        //图片宽度
        public int width;
        //图片高度
        public int height;
        //图片URL
        public String url;

        public ImgModel() {
        }

        /**
         * Order is width, height, url, matching writeToParcel below.
         */
        protected ImgModel(Parcel in) {
            width = in.readInt();
            height = in.readInt();
            url = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(width);
            dest.writeInt(height);
            dest.writeString(url);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Used by NotepadModel's createTypedArrayList to rebuild imgJson.
         */
        public static final Creator<ImgModel> CREATOR = new Creator<ImgModel>() {
            @Override
            public ImgModel createFromParcel(Parcel in) {
                return new ImgModel(in);
            }

            @Override
            public ImgModel[] newArray(int size) {
                return new ImgModel[size];
            }
        };
    }
}
