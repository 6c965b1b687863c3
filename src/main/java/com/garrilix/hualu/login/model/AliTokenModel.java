/*
 * Holds upload credentials and a storage target as plain strings. The expiration is kept as text
 * and is not parsed here.
 */
package com.garrilix.hualu.login.model;

import java.io.Serializable;

public class AliTokenModel implements Serializable {

    public String bucketName;
    public String regionId;
    public String roleArn;
    public String accessKey;
    public String accessKeySecret;
    public String token;
    public String endpoint;
    public String expiration;
    public String domain;
}
