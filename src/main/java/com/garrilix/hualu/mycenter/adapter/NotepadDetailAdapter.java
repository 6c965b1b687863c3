/*
 * Binds each note in a detail list: its HTML content, time and mood label with icon, plus a
 * three-column grid of its images through NotepadImgAdapter. Tapping a grid image calls bigImg,
 * which collects the note's image URLs and opens a Mojito full-screen viewer; a long press there
 * offers to save the image. A note whose isSelect flag is set gets a background color flash from
 * anim, and the flag is cleared when the flash ends, so rebinding that note later does not flash
 * it again.
 */
package com.garrilix.hualu.mycenter.adapter;

import android.animation.Animator;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrilix.hualu.R;
import com.garrilix.hualu.mycenter.model.NotepadListModel;
import com.garrilix.hualu.util.DateUtil;
import com.garrilix.hualu.util.ImgViewHelper;
import com.garrilix.hualu.view.PhotoDeleteAndSaveDialog;

import java.util.ArrayList;
import java.util.List;

import net.mikaelzero.mojito.Mojito;
import net.mikaelzero.mojito.MojitoView;
import net.mikaelzero.mojito.impl.NumIndicator;
import net.mikaelzero.mojito.interfaces.OnMojitoListener;

/**
 * Rows use the item_notepad_detail layout, and the list passed to the constructor becomes the
 * adapter's data.
 */
public class NotepadDetailAdapter extends BaseQuickAdapter<NotepadListModel.NotepadModel, BaseViewHolder> {

    public NotepadDetailAdapter(List<NotepadListModel.NotepadModel> data) {
        super(R.layout.item_notepad_detail, data);
    }


    @Override
    protected void convert(BaseViewHolder holder, NotepadListModel.NotepadModel model) {
        ConstraintLayout shapeView = holder.getView(R.id.shapeView);
        if(model.isSelect){
            // The index is read now and anim() takes the item at that index at once;
            // onAnimationEnd clears isSelect on that same item.
            anim(shapeView,holder.getBindingAdapterPosition());
        }

        // Only the first row gets a 10 dp top margin. Every other row is set back to 0, because a
        // recycled view keeps whatever margin it had at the position it last showed.
        RecyclerView.LayoutParams params = ((RecyclerView.LayoutParams) holder.itemView.getLayoutParams());

        if(holder.getBindingAdapterPosition()==0){
            params.topMargin = BGAQRCodeUtil.dp2px(getContext(),10);
        }else {
            params.topMargin = 0;
        }
        holder.itemView.setLayoutParams(params);

        TextView content = holder.getView(R.id.content);
        // content holds HTML markup, and fromHtml turns its tags into styled spans, so the markup
        // itself is not shown.
        Spanned spanned = Html.fromHtml(model.content);
        content.setText(spanned);
        holder.setText(R.id.time, DateUtil.formatDateHHMM(model.createTime));

        TextView moodText = holder.getView(R.id.moodText);
        // Moods 1 to 4 each set a fixed label and a matching left drawable. Any other value clears
        // both, so a recycled row does not keep the previous note's mood.
        if (model.mood == 1) {
            holder.setText(R.id.moodText, "超级开心！");
            moodText.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.mipmap.biaoqing_chaojikaixin_xiao), null, null, null);
        } else if (model.mood == 2) {
            holder.setText(R.id.moodText, "挺开心哒！");
            moodText.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.mipmap.biaoqing_tingkaixinda_xiao), null, null, null);
        } else if (model.mood == 3) {
            holder.setText(R.id.moodText, "心情一般吧！");
            moodText.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.mipmap.biaoqing_xinqingyiban_xiao), null, null, null);
        } else if (model.mood == 4) {
            holder.setText(R.id.moodText, "呜~不开心！");
            moodText.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.mipmap.biaoqing_bukaixin_xiao), null, null, null);
        } else {
            holder.setText(R.id.moodText, "");
            moodText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }


        // A new grid adapter is built on every bind, so the inner grid always shows this note's
        // imgJson. Nested scrolling is turned off so the grid moves with the outer list instead of
        // scrolling on its own.
        RecyclerView recyclerView = holder.getView(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        NotepadImgAdapter mAdapter = new NotepadImgAdapter(model.imgJson);
        recyclerView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        recyclerView.setNestedScrollingEnabled(false);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The tapped index in the grid becomes the viewer's starting image. The grid is
                // passed along so the viewer can find each thumbnail's R.id.imageView.
                bigImg(position,model.imgJson,recyclerView);
            }
        });

    }

    /**
     * urls is built in the same order as imgModels, so one position indexes both lists. For
     * example, tapping the third of five thumbnails opens the viewer on urls.get(2).
     */
    public void bigImg(int position, List<NotepadListModel.ImgModel> imgModels, RecyclerView mediaRecyclerView) {
        final List<String> urls = new ArrayList<>();
        for (int i = 0; i < imgModels.size(); i++) {
            urls.add(imgModels.get(i).url);
        }

        Mojito.with(getContext()).urls(urls).position(position, 0, 0).views(mediaRecyclerView, R.id.imageView)
                .setOnMojitoListener(new OnMojitoListener() {
            @Override
            public void onLongClick(FragmentActivity activity, View v, float x, float y, int position) {
                new PhotoDeleteAndSaveDialog(activity).setOnClickSaveListener(new PhotoDeleteAndSaveDialog.OnClickSaveListener() {
                    @Override
                    public void onSave() {
                        ImgViewHelper.saveFile(activity,urls.get(position));
                    }
                }).setOnClickDeleteListener(new PhotoDeleteAndSaveDialog.OnClickDeleteListener() {
                    @Override
                    public void onDelete() {

                    }
                }).setShowDelete(false).show();
            }

            @Override
            public void onClick(View v, float x, float y, int position) {

            }

            @Override
            public void onShowFinish(MojitoView mojitoView, boolean autoPlayAnim) {

            }

            @Override
            public void onDrag(MojitoView v, float x, float y) {

            }

            @Override
            public void onMojitoViewFinish() {

            }

            @Override
            public void onLongImageMove(float percentage) {
            }
        }).setIndicator(new NumIndicator()).start();
    }

    /**
     * The note is fetched by position before the animation starts, so the end callback clears the
     * flag on the note that started the flash. ofInt on "backgroundColor" drives the view's
     * background through five keyframes that alternate between two colors over 2000 ms.
     * ArgbEvaluator blends each color channel separately; plain integer interpolation would pass
     * through unrelated colors between keyframes.
     */
    public void anim(View view, int position){
        final NotepadListModel.NotepadModel item = getData().get(position);
        ValueAnimator colorAnim = ObjectAnimator.ofInt(view, "backgroundColor", new int[] {0xFF2B2B2B,  0xFF112A1C,  0xFF2B2B2B, 0xFF112A1C, 0xFF2B2B2B});
        colorAnim.setDuration(2000);
        colorAnim.setEvaluator(new ArgbEvaluator());
        colorAnim.start();
        colorAnim.addListener(new Animator.AnimatorListener(){
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Resetting the flag here means a rebind after the flash has finished skips the
                // animation.
                item.isSelect = false;
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }
}
