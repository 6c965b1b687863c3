/*
 * Serializable request whose only field is a verification code string.
 */
package com.garrilix.hualu.mycenter.model;

import java.io.Serializable;

public class RequestVerificationCodeModel implements Serializable{
    public String verificationCode;
}
