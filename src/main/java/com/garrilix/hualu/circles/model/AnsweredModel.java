package com.garrilix.hualu.circles.model;

import java.io.Serializable;

/**
 * @Describe: 每日答题
 */
public class AnsweredModel implements Serializable {

    /**
     * The same three fields also appear, flattened, in CircleSchoolModel.
     */
    public boolean answered;// 今日是否回答题目
    public int sumIntegral;// 满足展示答题区域的实体币个数
    public String groupName;// 分组标题
}
