/*
 * Wraps one row of the same-school feed for a multi-type list adapter. The type passed to the
 * constructor is what getItemType returns.
 */
package com.garrilix.hualu.circles.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * @describe:同院动态  类型（恢复、推荐）
 */
public class MultiOurSchoolDynamicModel implements MultiItemEntity, Serializable {

    /**
     * 图片或者视频动态类型
     */
    public static final int TYPE_IMAGE_OR_VIDEO = 1;
    /**
     * 文本
     */
    public static final int TYPE_TEXT = 2;
    /**
     * 推荐
     */
    public static final int TYPE_RECOMMEND = 3;
    /**
     * 语音
     */
    public static final int TYPE_VOICE = 4;

    /**
     * Values here run from 1 to 4. TYPE_RECOMMEND is 3 here but 4 in MultiDynamicsModel, so the
     * constants of the two classes must not be mixed.
     */
    public int type;
    public FriendDynamicsModel dynamicsModel;//圈子item
    public List<RecommendUserModel> recommendUserModelList;//推荐好友item

    public MultiOurSchoolDynamicModel(int type) {
        this.type = type;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
