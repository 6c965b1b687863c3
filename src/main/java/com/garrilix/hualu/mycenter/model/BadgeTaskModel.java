/*
 * Describes a badge with its name, icon, points value, status and description, plus ruleData, a
 * list of attached tasks. Each TaskInfo has its own code, title, icon, counters, points, trigger
 * id and job status, separate from the badge's integralNum.
 */
package com.garrilix.hualu.mycenter.model;

import java.io.Serializable;
import java.util.List;

public class BadgeTaskModel implements Serializable {

    /**
     * name :
     * icon :
     * integralNum :
     * status : 0
     * desc :
     */

    public String name;
    public String icon;
    public int integralNum;
    public int status;
    public String desc;

    public List<TaskInfo> ruleData;

    public static class TaskInfo implements Serializable{

        public String taskCode;
        public String taskTitle;
        public String taskIcon;
        public int completeNum;
        public int integralNum;
        public int completedNum;
        public int triggerId;
        public int jobStatus;

    }
}
