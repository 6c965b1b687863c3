/*
 * Serializable request holding a name, a card id, and two image strings named positiveImg and
 * reverseImg.
 */
package com.garrilix.hualu.mycenter.model;

import java.io.Serializable;

public class RequestSellerAuthModel implements Serializable{

    public String name;
    public String userCardId;
    public String positiveImg;
    public String reverseImg;
}
