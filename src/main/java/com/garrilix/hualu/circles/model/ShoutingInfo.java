package com.garrilix.hualu.circles.model;

import java.io.Serializable;

public class ShoutingInfo implements Serializable {

    /**
     * id : 0
     * content : string
     * uid : 0
     * contactUid : 0
     * userName : string
     * headImg :  动态提供http://开头的地址，如果个人信息提供的是直接相对的地址，请拼接成完整地址
     * sex : true
     * contentIsVoice : true
     * voiceLength : 0
     * voiceLengthWidth : 0
     * blessingSelf : true
     * blessingNum : 0
     * labelValue : string
     */

    public int id;
    public String content;
    public int uid;
    public int contactUid;
    public String userName;
    public String headImg;
    public boolean sex;
    public boolean contentIsVoice;
    /**
     * These are longs here, though RequestShoutingModel sends voiceLength as an int.
     */
    public long voiceLength;
    public long voiceLengthWidth;
    public boolean blessingSelf;
    public int blessingNum;
    public String labelValue;
    public String schoolName;
    public String schoolDepartmentName;
    public int friendEachOther;
    public boolean sameSchool;

    /**
     * isPlaying and the two contact fields below are not in the sample above; isPlaying starts
     * false.
     */
    public boolean isPlaying;          // true:正在播放，false:没有播放
    public String contactUserName;
    public String contactUserHeadImg;
}
