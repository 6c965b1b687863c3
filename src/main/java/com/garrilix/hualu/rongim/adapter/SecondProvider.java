/*
 * Renders second-level rows of the node tree, view type 2, each showing a group's name and avatar
 * from its `infoModel`. A click first toggles the row's expansion, collapsing siblings when it
 * opens, and then always opens the Rong group conversation for that group, whatever the expansion
 * state.
 */
package com.garrilix.hualu.rongim.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrilix.hualu.R;
import com.garrilix.hualu.rongim.model.SecondNode;

import org.jetbrains.annotations.NotNull;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

public class SecondProvider extends BaseNodeProvider {

    @Override
    public int getItemViewType() {
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_node_second;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, BaseNode data) {
        SecondNode entity = (SecondNode) data;
        ImageView groupImage = helper.getView(R.id.groupImg);
        helper.setText(R.id.groupName, entity.getInfoModel().groupName);

        Glide.with(getContext()).load(entity.getInfoModel().headImg).dontAnimate().into(groupImage);
    }

    @Override
    public void onClick(@NotNull BaseViewHolder helper, @NotNull View view, BaseNode data, int position) {
        SecondNode entity = (SecondNode) data;
        // An expanded row collapses. Otherwise `expandAndCollapseOther` opens this row and closes
        // its open siblings, so at most one of them stays expanded.
        if (entity.isExpanded()) {
            getAdapter().collapse(position);
        } else {
            getAdapter().expandAndCollapseOther(position);
        }

        // The group id from the model becomes the conversation's target id and its name becomes
        // the conversation title.
        Conversation.ConversationType conversationType = Conversation.ConversationType.GROUP;
        String targetId = entity.getInfoModel().id;
        String title = entity.getInfoModel().groupName;
        RongIM.getInstance().startConversation(getContext(), conversationType, targetId, title, null);
    }
}
