/*
 * Holds a collection summary as a count and a list for each kind: articles, goods, dynamics and
 * news compilations, each with its own nested Serializable class. Nothing here keeps a count equal
 * to its list's size. DynamicModel and CompilationModel share ImgInfo for their images.
 */
package com.garrilix.hualu.mycenter.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 个人中心我的收藏
 */

public class MyCollectionModel implements Serializable {

    /**
     * articleNum : 1
     * articleContent : [{"id":5,"uid":3,"userName":"","headImg":"","sex":true,"title":"","heat":0,"imgs":"","newsContent":"","createTime":null,"commentNum":10}
     * dynamic:List<DynamicModel>发布的动态和浏览
     * news:List<CompilationModel> 资讯文章合辑
     * dynamicNum:int 动态收藏数量
     * newsTypeNum:int 资讯文章合辑数量
     */

    public int articleNum;
    /**
     * goodsNum : 3
     * goodsContent : [{"id":3,"uid":1,"typeId":1,"typeName":"书籍","goodsTitle":"古书","goodsPrice":"￥100","goodsCover":"video","isVideo":true,"releaseTime":3334125},{"id":3,"uid":1,"typeId":1,"typeName":"书籍","goodsTitle":"古书","goodsPrice":"￥100","goodsCover":"video","isVideo":true,"releaseTime":334125}]
     */

    public int goodsNum;
    /**
     * dynamicNum : 1
     * dynamic : [{"contentType":1,"title":"标题","imgJson":[{"width":"30","height":"30","url":"图片连接","content":"视频封面图或者webp"}],"headImg":"头像","userName":"昵称","newsContent":"动态内容","newsType":"1：文章类型，0：普通动态。2：视频文字动态"}]
     * newsTypeNum : 1
     * news : [{"countNum":2,"collectTitle":"合辑名称","imgJson":[{"content":"封面图或视频流","url":"封面图或视频流","height":"高度","width":"宽度"}],"headImg":"图片","userName":"合辑名称","newsType":"动态分类：0：普通动态，1：文章分类，2：视频分类"}]
     */


    public int dynamicNum;
    /**
     * contentType : 1
     * title : 标题
     * imgJson : [{"width":"30","height":"30","url":"图片连接","content":"视频封面图或者webp"}]
     * headImg : 头像
     * userName : 昵称
     * newsContent : 动态内容
     * newsType : 1：文章类型，0：普通动态。2：视频文字动态
     */

    public List<DynamicModel> dynamic;
    public int newsTypeNum;
    /**
     * countNum : 2
     * collectTitle : 合辑名称
     * imgJson : [{"content":"封面图或视频流","url":"封面图或视频流","height":"高度","width":"宽度"}]
     * headImg : 图片
     * userName : 合辑名称
     * newsType : 动态分类：0：普通动态，1：文章分类，2：视频分类
     */

    public List<CompilationModel> news;
    public List<ArticlesModel> articleContent;
    public List<GoodsModel> goodsContent;

    public static class ArticlesModel implements Serializable {
        /**
         * id : 5
         * uid : 3
         * userName :
         * headImg :
         * sex : true
         * title :
         * heat : 0
         * imgs :
         * newsContent :
         * createTime : null
         * commentNum : 10
         */

        public int id;
        public int uid;
        public String userName;
        public String headImg;
        public boolean sex;
        public String title;
        public int heat;
        public String imgs;
        public String newsContent;
        /**
         * A primitive long even though the sample shows null; Gson skips a JSON null for a
         * primitive field, so it stays 0.
         */
        public long createTime;
        public int commentNum;
    }

    public static class GoodsModel implements Serializable{
        /**
         * id : 3
         * uid : 1
         * typeId : 1
         * typeName : 书籍
         * goodsTitle : 古书
         * goodsPrice : ￥100
         * goodsCover : video
         * isVideo : true
         * createTime : null
         * releaseTime : 3334125
         */

        public int id;
        public int uid;
        public int typeId;
        public String typeName;
        public String goodsTitle;
        /**
         * The price is kept as text with its currency sign, as in the sample value ￥100, not as a
         * number.
         */
        public String goodsPrice;
        public String goodsCover;
        /**
         * 是否是视频
         */
        @SerializedName("isVideo")
        public boolean coverIsVideo;
        public long createTime;
        /**
         * 发布时间
         */
        public long releaseTime;

        /**
         * 图片数量
         */
        public int imgNum;
    }

    /**
     * One collected dynamic: content and news type codes as ints, title, author avatar and name,
     * text, and its images.
     */
    public static class DynamicModel  implements Serializable{
        public int contentType;
        public int newsType;
        public String title;
        public String headImg;
        public String userName;
        public String newsContent;
        public List<ImgInfo> imgJson;
    }

    /**
     * One compilation: item count, title, owner avatar and name, an int newsType code, and cover
     * images.
     */
    public static class CompilationModel  implements Serializable{
        public int countNum;
        public String collectTitle;
        public String headImg;
        public String userName;
        public int newsType;
        public List<ImgInfo> imgJson;
    }

    /**
     * Image entry shared by dynamics and compilations: content text, height, URL and width; it is
     * Serializable, unlike FriendsPhotoModel.ImgInfo, which is Parcelable.
     */
    public static class ImgInfo  implements Serializable{
        public String content;
        public int height;
        public String url;
        public int width;
    }
}
