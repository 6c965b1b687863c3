package com.garrilix.hualu.mall.model;

import com.garrilix.hualu.mycenter.model.BaseRequestPageModel;

/**
 * Paging comes from BaseRequestPageModel; status selects which order state is listed.
 */
public class RequestOrderListModel extends BaseRequestPageModel{

    /**
     * status : 1待付款 2调度中 3待收货 4已完成  5已取消  6已超时 7代付款已超时（补款）10退款完成
     */

    public int status;  // 查未完成的订单传3

}
