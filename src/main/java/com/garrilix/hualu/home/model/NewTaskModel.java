/*
 * Task status with a method name, completion and existence flags, and a list of subtasks that each
 * carry only a completion flag and method name.
 */
package com.garrilix.hualu.home.model;

import java.io.Serializable;
import java.util.List;

public class NewTaskModel implements Serializable {

    public String taskMethod;
    public boolean isComplete;
    public boolean exist;
    public List<TaskModel> subTask;

    public static class TaskModel implements Serializable {
        public boolean isComplete;
        public String taskMethod;
    }
}
