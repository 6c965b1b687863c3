/*
 * Serializable wallet snapshot made of a balance kept as text, an integer points balance, and one
 * nested AccountInfo.
 */
package com.garrilix.hualu.mycenter.model;

import java.io.Serializable;

/**
 * 账户信息
 */
public class WalletAccountInfo implements Serializable {

    /**
     * balance : 100
     * balanceIntegral : 10
     * accountInfo : {"id":1,"accountAddress":"123456","type":"1002","typeStr":"支付宝","accountDefault":"Y","uid":"1"}
     */

    public String balance;
    public int balanceIntegral;
    public AccountInfo accountInfo;

    /**
     * Every field except id is a String, including type and uid, so the numeric codes shown in the
     * sample stay text.
     */
    public static class AccountInfo implements Serializable {
        /**
         * id : 1
         * accountAddress : 123456
         * type : 1002
         * typeStr : 支付宝
         * accountDefault : Y
         * uid : 1
         */

        public int id;
        public String accountName;
        public String accountAddress;
        public String type;
        public String typeStr;
        /**
         * A string flag rather than a boolean; the sample holds Y.
         */
        public String accountDefault;
        public String uid;
    }
}
