/*
 * Groups three lists of options for posting: topic, collection and at-user text models.
 */
package com.garrilix.hualu.circles.model;

import java.io.Serializable;
import java.util.List;

// 发布动态相关选项实体类
public class ReleaseDynamicSelectModel implements Serializable {

    public List<TopicTextModel> topic;

    public List<CollectionTextModel> newsType;

    public List<AtUserTextModel> userFansInfo;

}
