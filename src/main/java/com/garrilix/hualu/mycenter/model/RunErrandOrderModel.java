/*
 * Serializable record of one errand order or task. It holds ids, pick-up and delivery times,
 * pick-up and receiving addresses, the names and phones of the people involved, a status code with
 * its display text, the payment type and an integer price. It also carries a nested list of goods
 * entries.
 */
package com.garrilix.hualu.mycenter.model;

import java.io.Serializable;
import java.util.List;

/**
 * @Description: 跑腿订单、任务信息
 */
public class RunErrandOrderModel implements Serializable {
    //订单/任务ID
    public int id;
    //取件时间
    public long pickUpTime;
    //交付时间
    public  long  deliveryTime;
    //取件码
    public String pickUpCode;
    //收货地的详细地址
    public String receivingDetail;
    //用户性别(FULL)
    public boolean userSex;
    //用户电话(FULL)
    public String userPhone;
    //用户姓名
    public String userName;
    //用户学院
    public  String userDepartmentName;
    //用户头像
    public  String userImg;
    //学院
    public String departmentName;
    //头像
    public String headImg;
    //取货地的详细地址(FULL)
    public String pickUpDetail;
    //收货人联系方式
    public String receivingPhone;
    //收货人名字
    public String receivingUserName;
    //取货人联系方式,一般为空
    public String pickUpPhone;
    //取货人名字
    public String pickUpUserName;
    //外卖平台
    public String holdUserName;
    //外卖平台电话
    public  String holdUserPhone;
    //跑腿员id(FULL)
    public int receivingUid;
    //任务类型
    public String taskType;
    //任务状态
    public int taskStatus;
    //任务状态（展示内容）
    public String taskStatusShow;
    //任务单号
    public String serialNumber;
    //接单时间
    public long createTime;
    //跑腿货物列表
    public List<RunErrandsGoodsModel> runningErrandsList;
    //支付方式相关：到临面交、在线支付
    public String payType;
    //这个有值是给订单的！！！
    public int normsPrice;

    /**
     * An unlabelled integer count that stays 0 until it is set.
     */
    public int pickNum;
    //任务内容
    public String taskContent;
    //取消原因
    public String reasonRemark;


    /**
     * Nested goods entry. Each one carries its own id, pickUpCode, price and norms fields, kept
     * apart from the outer order's pickUpCode and normsPrice.
     */
    public static class RunErrandsGoodsModel implements Serializable{
        public int id;
        //任务类型
       public String taskType;
        //任务类型展示
        public String taskTypeCode;
        /**
         * An integer like the outer normsPrice, so it cannot hold a fractional amount.
         */
        public int normsPrice;
        public String noramsName;
        public String pickUpCode;
        public int pid;
        public int normsId;
    }
}
