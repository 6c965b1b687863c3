package com.garrilix.hualu.home.model;

import java.io.Serializable;
import java.util.List;

public class SquareTaskModel implements Serializable{

    /**
     * balanceIntegral	int
     * 用户剩余积分
     * userJobOutputs	array<object>
     *
     * 积分任务列表
     * completeNum	int
     *
     * 完成次数(几级，只用在每日规则的用户闯关中)
     * completedNum	int
     *
     * 共完成次数(不用完成用户闯关用)
     * groupName	string
     *
     * 任务组名称
     * integralNum	int
     *
     * 积分数量
     * jobStatus	int
     *
     * 任务状态，1未完成，2已完成，3已领取
     * numId	int
     *
     * 任务次数id(闯关中用)
     * taskCode	string
     *
     * 任务标识码
     * taskIcon	string
     *
     * 任务图标
     * taskTitle	string
     *
     * 任务名称
     * triggerId	int
     *
     * 规则id(不用完成用户自定义任务用)
     */

    public int balanceIntegral;

    public List<TaskModel> userJobOutputs;

    public static class TaskModel  implements Serializable{
        /**
         * completeNum applies only to daily check-in levels. completedNum is the overall count.
         */
        public int completeNum;
        public int completedNum;
        public String groupName;
        public int integralNum;
        /**
         * 1 is unfinished, 2 finished, 3 claimed. A value of 0 would be none of these.
         */
        public int jobStatus;
        /**
         * Used only in check-in levels.
         */
        public int numId;
        public String taskCode;
        public String taskIcon;
        public String taskTitle;
        public int triggerId;

    }
}
