package com.garrilix.hualu.home.model;

import com.garrilix.hualu.http.model.BaseRequestCurrentPageModel;

/**
 * The paging fields come from BaseRequestCurrentPageModel; this class only adds uid.
 */
public class RequestIntegralOrderModel extends BaseRequestCurrentPageModel {

  /*  uid	int	用户Id
    pageNo	int	第几页
    pageSize*/

  public int uid;

}
