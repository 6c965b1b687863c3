package com.garrilix.hualu.rxbus;

/**
 * 组件间的信息传递
 */
public class RxBusContans {

    /**
     * 圈子点赞
     */
    public final static int CIRCLES_LIKE = 1;
    /**
     * 更新用户信息
     */
    public final static int UPDATA_USERINFO = 2;

    /**
     * 用户关注
     */
    public final static int USER_ATTENTION = 3;
    /**
     * 圈子动态
     */
    public final static int CIRCLES_DYNAMIC = 4;

    /**
     * 融云新消息
     */
    public final static int RONG_IM_MESSAGE = 5;

    /**
     * 发布商品
     */
    public final static int RELEASE_PRODUCT = 7;

    /**
     * 商品管理界面
     */
    public final static int PRODUCT_MANAGERMENT = 8;

    /**
     * 提现
     */
    public final static int WITHDRAWAL = 9;

    /**
     * 收藏商品
     */
    public final static int COLLECT_PRODUCT = 10;

    /**
     * 支付商品订单
     */
    public final static int PAY_PRODUCT = 12;

    /**
     * 更新编辑群组名称跟群公告
     */
    public final static int UPDATE_GROUP_INFO = 13;
    /**
     * 更新群组成员列表
     */
    public final static int UPDATE_GROUP_USER = 14;

    /**
     * 更新会话群组列表
     */
    public final static int UPDATE_GROUP_LIST = 15;

    /**
     * 支付机票订单
     */
    public final static int PAY_TICKET = 16;

    /**
     * 收藏旅游
     */
    public final static int COLLECT_TRAVEL = 17;

    /**
     * 设置支付密码 or 忘记支付密码
     */
    public final static int SETTING_PASS_WORD = 18;

    /**
     * 跳转圈子详情页面
     */
    public final static int JUMP_CIRCLE_FRAGMENT = 19;

    /**
     * 跑腿订单支付，或者超时未付款
     */
    public final static int PAY_RUN_ERRANDS = 20;

    /**
     * 添加学校信息成功
     */
    public final static int ADD_SCHOOL_INFO = 23;
    /**
     * 回答问题成功
     */
    public final static int ANSWER_SUCCESS = 22;

    /**
     * 商品上下架操作后
     */
    public final static int PRODUCT_SHELVES = 34;
    /**
     * 更新商品购物车
     */
    public final static int UPDATE_SHOPPING_CART = 32;
    /**
     * 更新某个商品订单状态
     */
    public final static int GOODS_ORDER_STATUS_UPDATE = 33;
    /**
     * 收藏文章
     */
    public final static int COLLECT_ARTICLES = 24;
    /**
     * 消息
     */
    public final static int SYS_MESSAGE = 25;

    /**
     * 行程单
     */
    public final static int NOTE_PAD = 26;

    /**
     * 汇编
     */
    public final static int COMPILATION = 27;

    /**
     * 收藏汇编
     */
    public final static int COLLECT_COMPILATION = 29;

    /**
     * 协议开课授权
     */
    public final static int PROTOCOL = 30;
    /**
     * 上课时间
     */
    public final static int CLASS_TIME_BING = 31;

}
