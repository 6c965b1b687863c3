package com.garrilix.hualu.circles.model;

import java.io.Serializable;

/**
 * @describe: 圈子（推荐）
 */
public class CirclesRecommendModel implements Serializable {

    /**
     * id : 1
     * uid : 440
     * userName :
     * headImg :
     * sex : true
     * departmentName : 公辅技
     * schoolName : 南投
     */

    public int id;
    public int uid;
    public String userName;
    public String headImg;
    public boolean sex;
    public String departmentName;
    public String schoolName;
    /**
     * isAttention is absent from the sample payload; unset, it reads false.
     */
    public boolean isAttention;
}
