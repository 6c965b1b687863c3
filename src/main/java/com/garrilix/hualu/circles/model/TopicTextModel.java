/*
 * Describes one topic option with an id, a title, a selection flag and a post count, and is
 * Parcelable so that SaveDynamicModel can write lists of it into a Parcel. The Parcel constructor
 * reads the four fields in the same order writeToParcel writes them.
 */
package com.garrilix.hualu.circles.model;

import android.os.Parcel;
import android.os.Parcelable;

// 话题实体类
public class TopicTextModel implements Parcelable {
    /**
     * tid : 0
     * topicTitle :
     * isSelect : false
     * newsNum : 0
     */

    public int tid;
    public String topicTitle;
    public boolean isSelect;
    public int newsNum; // 各个话题的内容数量

    public TopicTextModel() {
    }

    protected TopicTextModel(Parcel in) {
        tid = in.readInt();
        topicTitle = in.readString();
        isSelect = in.readByte() != 0;
        newsNum = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(tid);
        dest.writeString(topicTitle);
        // isSelect is written as a byte, 1 for true and 0 for false, and the constructor reads any
        // nonzero byte as true.
        dest.writeByte((byte) (isSelect ? 1 : 0));
        dest.writeInt(newsNum);
    }

    public static final Creator<TopicTextModel> CREATOR = new Creator<TopicTextModel>() {
        @Override
        public TopicTextModel createFromParcel(Parcel in) {
            return new TopicTextModel(in);
        }

        @Override
        public TopicTextModel[] newArray(int size) {
            return new TopicTextModel[size];
        }
    };
}
