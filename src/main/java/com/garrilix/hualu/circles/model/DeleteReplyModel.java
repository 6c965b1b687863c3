/*
 * Pairs a balanceNum count with a list of FriendDynamicsModel.ReplyTopList replies.
 */
package com.garrilix.hualu.circles.model;

import java.io.Serializable;
import java.util.List;

public class DeleteReplyModel implements Serializable {


    /**
     * topList : []
     * balanceNum : 0
     */



    public int balanceNum;
    public List<FriendDynamicsModel.ReplyTopList> topList;

}
