/*
 * Holds a login token response, with tokens and expiry as strings, plus flags for school binding
 * and required authentication.
 */
package com.garrilix.hualu.login.model;

import java.io.Serializable;

public class LoginModel implements Serializable {

    /**
     * token_type : Bearer
     * refresh_token :
     * code : 0
     * expires_in : 43199
     * scope : all
     */

    public String access_token;
    public String token_type;
    public String refresh_token;
    /**
     * Kept as text, for example "43199", so it must be parsed before any time arithmetic.
     */
    public String expires_in;
    public String scope;
    public boolean userBindSchool;
    public boolean needAuth;

    public String code;
    public String rongCloudToken;


}
