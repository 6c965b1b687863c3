/*
 * Serializable payment summary for an order: two amounts, a balance, an overTime long and the
 * offered payment types, each a PayTye with an int id and a name.
 */
package com.garrilix.hualu.mall.model;

import java.io.Serializable;
import java.util.List;

public class OrderPayInfo implements Serializable{

    /**
     * totalAmount : 0.01
     * amount : 0.01
     * balance : 88.0
     * overTime : 1568031498484
     * payTypeList : [{"id":2,"name":"小程序"},{"id":1,"name":"钱包"}]
     */

    public double totalAmount;
    public double amount;
    public double balance;
    public long overTime;
    public List<PayTye> payTypeList;

    public static class PayTye{
        /**
         * id : 2
         * name : 小程序
         */

        public int id;
        public String name;
    }

}
