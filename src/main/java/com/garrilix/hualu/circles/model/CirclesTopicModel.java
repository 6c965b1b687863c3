/*
 * Carries a circle label or topic choice between Android components as a Parcelable, keeping its
 * fields private behind getters and setters. writeToParcel and the Parcel constructor move the
 * four fields in one shared order: title, count, id, selected. CREATOR rebuilds instances through
 * that constructor.
 */
package com.garrilix.hualu.circles.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @describe: 圈子（找话题传递进去的model）,以及LabelName model
 */
public class CirclesTopicModel implements Parcelable {

    private String circleLabelTitle;
    private int dynamicNum;
    private int circleLabelId;
    /**
     * Selection flag, exposed through isSelect and setSelect rather than the get/set names the
     * other fields use. It crosses the parcel as a 1 or 0 byte.
     */
    private boolean isSelect;
    /**
     * Leaves the title null, both numbers 0 and selection off until the setters run.
     */
    public CirclesTopicModel() {
    }

    protected CirclesTopicModel(Parcel in) {
        circleLabelTitle = in.readString();
        dynamicNum = in.readInt();
        circleLabelId = in.readInt();
        isSelect = in.readByte() != 0;
    }

    public static final Creator<CirclesTopicModel> CREATOR = new Creator<CirclesTopicModel>() {
        @Override
        public CirclesTopicModel createFromParcel(Parcel in) {
            return new CirclesTopicModel(in);
        }

        @Override
        public CirclesTopicModel[] newArray(int size) {
            return new CirclesTopicModel[size];
        }
    };

    public String getCircleLabelTitle() {
        return circleLabelTitle;
    }

    public void setCircleLabelTitle(String circleLabelTitle) {
        this.circleLabelTitle = circleLabelTitle;
    }

    public int getDynamicNum() {
        return dynamicNum;
    }

    public void setDynamicNum(int dynamicNum) {
        this.dynamicNum = dynamicNum;
    }

    public int getCircleLabelId() {
        return circleLabelId;
    }

    public void setCircleLabelId(int circleLabelId) {
        this.circleLabelId = circleLabelId;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(circleLabelTitle);
        dest.writeInt(dynamicNum);
        dest.writeInt(circleLabelId);
        dest.writeByte((byte) (isSelect ? 1 : 0));
    }
}
