package com.garrilix.hualu.circles.model;

import java.io.Serializable;

/**
 * Flat article summary. imgs is a single String, and createTime is epoch milliseconds, e.g.
 * 1588758831000.
 */
public class HomeArticlesModel implements Serializable {

    /**
     * id : 1
     * uid : 7
     * title : 精选农业新闻2精选3
     * heat : 0
     * newsContent : “寒露一过百草枯”。古书《三元甲子通书论》上写道：“寒露夜半交寒，人安草枯。”寒露正值农历九月，
     农历九月是北方农忙之时。这时，田野间秋豆已枯，谷新登场，黍黄稻熟，菜色迷人，一派丰收景象。对北方许多地区而言，农作物在这时要进行“三秋”，即秋收、秋耕、秋种。在南方很多地区，则是储藏粮食、采摘茶叶、播种油菜的时
     * imgs : 图片URL
     * commentNum : 1
     * createTime : 1588758831000
     * userName :
     * headImg : 图片URL
     * sex : true
     */

    public int id;
    public int uid;
    public String title;
    public int heat;
    public String newsContent;
    public String imgs;
    public int commentNum;
    public long createTime;
    public String userName;
    public String headImg;
    public boolean sex;
}
