/*
 * Period layout of a timetable: morning and afternoon first node and start time, classSpace and
 * simpleClassTime ints, and one ClassTimetableDetail per node; the nested class can also travel
 * between Android components as a Parcelable.
 */
package com.garrilix.hualu.home.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

//整体的时间搭配
public class ClassTimetableDetailModel implements Serializable {

    public int amFirstNode;
    public String amFirstStartTime;
    public int classSpace;
    public List<ClassTimetableDetail> classTimetableDetail;
    public int id;
    public int pmFirstNode;
    public String pmFirstStartTime;
    public String title;
    public int simpleClassTime;

    /**
     * Parcelable as well as Serializable. writeToParcel and the Parcel constructor must read and
     * write fields in the same order.
     */
    public static class ClassTimetableDetail  implements Parcelable, Serializable {

        public int nodeNum;
        public String startTime;
        public String endTime;


        //不提供服务器参数
        public boolean isRight = true;
        public boolean isClick = true;

        /**
         * Booleans come back from single bytes, where any nonzero byte means true; this
         * constructor overwrites the true defaults set by the field initializers.
         */
        protected ClassTimetableDetail(Parcel in) {
            nodeNum = in.readInt();
            startTime = in.readString();
            endTime = in.readString();
            isRight = in.readByte() != 0;
            isClick = in.readByte() != 0;
        }

        /**
         * Needed because declaring the Parcel constructor removes the implicit no-arg one; entries
         * built this way keep isRight and isClick true.
         */
        public ClassTimetableDetail() {

        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(nodeNum);
            dest.writeString(startTime);
            dest.writeString(endTime);
            // Each boolean goes out as one byte, 1 for true and 0 for false, matching the nonzero
            // check on the read side.
            dest.writeByte((byte) (isRight ? 1 : 0));
            dest.writeByte((byte) (isClick ? 1 : 0));
        }

        @Override
        public int describeContents() {
            // Zero means the parcel holds no file descriptors.
            return 0;
        }

        /**
         * Android uses CREATOR to rebuild instances from a Parcel; newArray supplies typed arrays
         * of the requested size.
         */
        public static final Creator<ClassTimetableDetail> CREATOR = new Creator<ClassTimetableDetail>() {
            @Override
            public ClassTimetableDetail createFromParcel(Parcel in) {
                return new ClassTimetableDetail(in);
            }

            @Override
            public ClassTimetableDetail[] newArray(int size) {
                return new ClassTimetableDetail[size];
            }
        };
    }
}
