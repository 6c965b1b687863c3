package com.garrilix.hualu.rongim.model;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/**
 * One group under a section header of the contacts group tree; it has no children.
 */
public class SecondNode extends BaseExpandNode {

    private final GroupInfoModel infoModel;

    public SecondNode(GroupInfoModel infoModel) {
        this.infoModel = infoModel;
    }

    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }

    public GroupInfoModel getInfoModel() {
        return infoModel;
    }
}
