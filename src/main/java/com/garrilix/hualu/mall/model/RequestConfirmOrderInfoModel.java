package com.garrilix.hualu.mall.model;

import java.io.Serializable;
import java.util.List;

/**
 * 获取确认订单详细信息
 */

public class RequestConfirmOrderInfoModel implements Serializable {

    /**
     * cartGoodsId : [247]
     */

    public List<Integer> cartGoodsId;

}
