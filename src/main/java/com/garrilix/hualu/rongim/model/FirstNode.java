/*
 * Holds a header node for a two-level expandable tree: getChildNode returns the very list passed
 * to the constructor, so rows added to or removed from it outside appear under this header, while
 * title and count are stored unchanged.
 */
package com.garrilix.hualu.rongim.model;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/**
 * A section header of the contacts group tree ("我创建的群组" / "我加入的群组") with its groups as
 * children.
 */
public class FirstNode extends BaseExpandNode {

    private final List<BaseNode> childNode;
    private final String title;
    /**
     * Stored as given; nothing checks it against the size of childNode.
     */
    private final int count;

    public FirstNode(List<BaseNode> childNode, String title, int count) {
        this.childNode = childNode;
        this.title = title;
        this.count = count;
    }

    @Override
    public List<BaseNode> getChildNode() {
        return childNode;
    }

    public String getTitle() {
        return title;
    }

    public int getCount() {
        return count;
    }
}
