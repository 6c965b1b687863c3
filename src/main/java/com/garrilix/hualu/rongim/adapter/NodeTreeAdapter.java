/*
 * Picks each tree row's view type from the class of its node. FirstNode rows get type 1 and
 * SecondNode rows get type 2, and the two providers added in the constructor supply the views for
 * those types.
 */
package com.garrilix.hualu.rongim.adapter;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.garrilix.hualu.rongim.model.FirstNode;
import com.garrilix.hualu.rongim.model.SecondNode;

import java.util.List;

/**
 * The contacts group tree: section headers (FirstProvider, view type 1) and groups
 * (SecondProvider, view type 2).
 */
public class NodeTreeAdapter extends BaseNodeAdapter {

    public NodeTreeAdapter() {
        super();
        addNodeProvider(new FirstProvider());
        addNodeProvider(new SecondProvider());
    }

    @Override
    protected int getItemType(List<? extends BaseNode> data, int position) {
        BaseNode node = data.get(position);
        if (node instanceof FirstNode) {
            return 1;
        } else if (node instanceof SecondNode) {
            return 2;
        }
        // A node of any other class gets -1, which matches neither of the two types above.
        return -1;
    }
}
