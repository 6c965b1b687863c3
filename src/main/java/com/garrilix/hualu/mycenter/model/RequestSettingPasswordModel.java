/*
 * Serializable request carrying a verification code, the old password and the accountPwd string as
 * plain public fields.
 */
package com.garrilix.hualu.mycenter.model;

import java.io.Serializable;

public class RequestSettingPasswordModel implements Serializable {
    /**
     * verificationCode : 1234
     * oldPwd : 1234
     * accountPwd : e10adc3949ba59abbe56e057f20f883e
     */

    public String verificationCode;

    public String oldPwd;
    public String accountPwd;
}
