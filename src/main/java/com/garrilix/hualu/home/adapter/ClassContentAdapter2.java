/*
 * Shows one row per day, each holding a horizontal inner list of ClassAdapter2 cells. Each row
 * shows its weekday name and date and alternates its background by position parity. The weekday
 * text is greyed on the last two rows, and the last row gets an 18dp bottom margin. A scroll
 * listener on the inner list shows R.id.view whenever the list can still scroll back toward its
 * start and hides it otherwise. Clicks on inner cells go to OnItemEditListener: type 1 cells to
 * onEdit, others to onDetail.
 */
package com.garrilix.hualu.home.adapter;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.garrilix.hualu.R;
import com.garrilix.hualu.home.model.ClassContentModel;
import com.garrilix.hualu.util.DateUtil;

import java.util.List;

/**
 * 周二到周一
 * */
public class ClassContentAdapter2 extends BaseQuickAdapter<ClassContentModel, BaseViewHolder> {
    /**
     * Optional; while it is null, clicks on inner cells do nothing.
     */
    private OnItemEditListener editListener;

    public void setOnItemEditListener(OnItemEditListener editListener) {
        this.editListener = editListener;
    }

    public ClassContentAdapter2( List<ClassContentModel> dataList) {
        super(R.layout.item_class_content2, dataList);

    }

    @Override
    protected void convert(BaseViewHolder holder, ClassContentModel classContentModel) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        // Both branches set the margin because holders are reused; only the final row keeps the
        // 18dp gap.
        if (holder.getBindingAdapterPosition() == getData().size() - 1) {
            layoutParams.bottomMargin = BGAQRCodeUtil.dp2px(getContext(), 18);
        } else {
            layoutParams.bottomMargin = BGAQRCodeUtil.dp2px(getContext(), 0);

        }
        holder.itemView.setLayoutParams(layoutParams);
        holder.setText(R.id.week, DateUtil.getWeekToString(classContentModel.dayOfWeek));
        holder.setText(R.id.date, classContentModel.date);
        ShapeLinearLayout shapeLinearLayout = holder.getView(R.id.shapeView);
        if (holder.getBindingAdapterPosition() % 2 == 0) {
            shapeLinearLayout.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#567063")).intoBackground();
        } else {
            shapeLinearLayout.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#2E506E")).intoBackground();

        }

        // With seven rows, positions 5 and 6 get grey text and the rest are white.
        if (holder.getBindingAdapterPosition() == getData().size() - 1 || holder.getBindingAdapterPosition() == getData().size() - 2) {
            holder.setTextColor(R.id.week, Color.parseColor("#90969E"));
        } else {
            holder.setTextColor(R.id.week, Color.parseColor("#FFFFFF"));
        }

        RecyclerView recyclerView = holder.getView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // A new adapter is made on each bind and passed this row's position.
        ClassAdapter2 classAdapter = new ClassAdapter2(classContentModel.multiItemClassModelList, holder.getBindingAdapterPosition());
        recyclerView.setAdapter(classAdapter);
        classAdapter.setOnItemClickListener((adapter, view, position) -> {
                    if (editListener != null) {
                        if (classContentModel.multiItemClassModelList.get(position).getItemType() == 1) {
                            // Both ids are read at click time: the row's current position and the
                            // index within multiItemClassModelList.
                            editListener.onEdit(classAdapter, holder.getBindingAdapterPosition(), position);
                        } else {
                            editListener.onDetail(classAdapter, holder.getBindingAdapterPosition(), position);
                        }
                    }
                }
        );
        // A listener from an earlier bind is kept under this tag; removing it first leaves one
        // listener per list on the reused holder.
        Object oldScrollListener = recyclerView.getTag(R.id.recyclerView);
        if (oldScrollListener instanceof RecyclerView.OnScrollListener) {
            recyclerView.removeOnScrollListener((RecyclerView.OnScrollListener) oldScrollListener);
        }
        RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Checked once when scrolling stops and again on every scroll step below, so the
                // marker matches the final position.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                    // canScrollHorizontally(-1) is true when content lies to the left, meaning the
                    // list is no longer at its start.
                    boolean canScroll = recyclerView.canScrollHorizontally(-1);

                    if (canScroll) {
                        holder.getView(R.id.view).setVisibility(View.VISIBLE);
                    } else {
                        holder.getView(R.id.view).setVisibility(View.GONE);

                    }

                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                boolean canScroll = recyclerView.canScrollHorizontally(-1);
                if (canScroll) {
                    holder.getView(R.id.view).setVisibility(View.VISIBLE);

                } else {
                    holder.getView(R.id.view).setVisibility(View.GONE);
                }
            }
        };
        recyclerView.addOnScrollListener(scrollListener);
        recyclerView.setTag(R.id.recyclerView, scrollListener);
    }

    public interface OnItemEditListener {
        void onEdit(ClassAdapter2 adapter, int parentPosition, int position);

        void onDetail(ClassAdapter2 adapter, int parentPosition, int position);
    }

}
