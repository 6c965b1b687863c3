package com.garrilix.hualu.home.model;

import java.io.Serializable;
import java.util.List;

/**
 * payType must be 1 (WeChat) or 2 (Alipay). The int default 0 is neither.
 */
public class RequestRunErrandsPrepareOrder implements Serializable{
    /**
     *
     * payType	int
     * 必需
     * 0
     * 默认值：
     * 支付类型(1微信 2支付宝)
     * pickUpAddressId	int
     * 必需
     * 0
     * 默认值
     * 取件地址id
     * receivingAddressId	int
     * 必需
     * 0
     * 默认值
     * 收货地址id
     * runningErrandsList	array<object>
     *
     * 默认值：
     * 跑腿项目集合
     */

    public int payType;
    public int pickUpAddressId;
    public int receivingAddressId;
    /**
     * Add one entry per errand item. Each entry names its spec through normsId.
     */
    public List<RunningErrandsList> runningErrandsList;
    public String taskContent;

    public String verificationCode;

    /**
     * The doc marks all four fields as required, but nothing here checks them.
     */
    public static class RunningErrandsList implements Serializable{
        /**
         * normsId	int
         * 必需
         * 0
         * 默认值：
         * 规格id
         * pickUpCode	string
         * 必需
         *
         * 默认值：
         * 取货码
         * taskType	string
         * 必需
         *
         * 默认值：
         * 任务类型
         * taskTypeCode	string
         * 必需
         *
         * 默认值：
         * 任务类型编码
         */
        public int normsId;
        public String pickUpCode;
        public String taskType;
        public String taskTypeCode;


    }
}
