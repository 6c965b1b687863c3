/*
 * Shows a bottom popup for writing a note: a rich text editor with a bold toggle, a three-shade
 * text color palette, a four-option mood picker and a horizontal, draggable strip of attached
 * images. Callers chain the setters and setData before the popup is shown, because onCreate reads
 * isBold, colorType, moodType, htmlText and the image list once to build the views and then
 * attaches every handler. Each control updates the shared fields, restyles the editor and reports
 * the new value through its own listener, and every text edit is sent out as HTML. Adding images
 * is left to the caller, while removing and full-screen viewing happen here.
 */
package com.garrilix.hualu.view;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Vibrator;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.toast.ToastUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.garrilix.hualu.R;
import com.garrilix.hualu.circles.model.ImgPathModel;
import com.garrilix.hualu.mycenter.adapter.ReleaseNotepadImgAdapter;
import com.garrilix.hualu.richedit.CustomHtml;
import com.garrilix.hualu.richedit.RichEditText;
import com.garrilix.hualu.richedit.bean.FontStyle;
import com.garrilix.hualu.util.KeyboardUtils;
import com.garrilix.hualu.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import net.mikaelzero.mojito.Mojito;
import net.mikaelzero.mojito.MojitoView;
import net.mikaelzero.mojito.impl.NumIndicator;
import net.mikaelzero.mojito.interfaces.OnMojitoListener;

/**
 * 自定义日志编辑框
 */
public class CustomEditTextBottomPopup extends BottomPopupView {
    private ImageView boldImg, colorImg, colorArrow, jiantou;
    private ShapeLinearLayout shapeColorView;
    /**
     * Current bold state, shared by the bold toggle, the color swatches and the style-change hook,
     * which all use it to choose between the bold and regular shade of the active color.
     */
    private boolean isBold;
    /**
     * HTML to preload into the editor, set only through setData and read once in onCreate; null
     * leaves the editor empty.
     */
    private String htmlText;
    private LinearLayout moodLayout;
    private TextView moodText;
    private View colorBg1, colorBg2, colorBg3;
    private OnEditTextListener editTextListener;
    private OnIsBoldListener boldListener;
    private OnSubmitClickListener submitClickListener;
    private OnIsShowDialogListener dialogListener;
    private OnAddMoodListener moodListener;
    private OnTextColorListener colorListener;
    private OnPictureListener pictureListener;
    /**
     * Starts as an empty list, so a popup created without setData hides the image strip; setData
     * swaps in the caller's list object.
     */
    private List<ImgPathModel> imgPathModelList = new ArrayList<>();
    /**
     * Created in onCreate, so it is null before then, and setData only pushes images into it once
     * it exists.
     */
    private ReleaseNotepadImgAdapter imgAdapter;
    //振动器
    private Vibrator vibrator;
    //颜色类型（0，1，2）：代表白色，米色，粉色
    private int colorType = 0;
    /**
     * 0 means no mood chosen; 1 to 4 pick one of the four mood images, and any other value is
     * displayed the same as 0.
     */
    private int moodType = 0;

    public CustomEditTextBottomPopup(Context context) {
        super(context);
    }

    /**
     * Stores the callback and returns this popup so the setters can be chained in one expression
     * before showing it.
     */
    public CustomEditTextBottomPopup setOnSubmitClickListener(OnSubmitClickListener submitClickListener) {
        this.submitClickListener = submitClickListener;
        return this;
    }

    public CustomEditTextBottomPopup setOnIsShowDialogListener(OnIsShowDialogListener dialogListener) {
        this.dialogListener = dialogListener;
        return this;
    }

    public CustomEditTextBottomPopup setOnTextColorListener(OnTextColorListener colorListener) {
        this.colorListener = colorListener;
        return this;
    }

    public CustomEditTextBottomPopup setOnIsBoldListener(OnIsBoldListener boldListener) {
        this.boldListener = boldListener;
        return this;
    }

    public CustomEditTextBottomPopup setOnEditTextListener(OnEditTextListener editTextListener) {
        this.editTextListener = editTextListener;
        return this;
    }

    public CustomEditTextBottomPopup setOnAddMoodListener(OnAddMoodListener moodListener) {
        this.moodListener = moodListener;
        return this;
    }

    public CustomEditTextBottomPopup addOnPictureListener(OnPictureListener pictureListener) {
        this.pictureListener = pictureListener;
        return this;
    }

    /**
     * Stores the state that onCreate reads. If the views already exist, only the image strip is
     * refreshed, and it is shown or hidden depending on whether the adapter data is empty. Mood,
     * bold, color and HTML are stored, but this method does not apply them to views that are
     * already built.
     */
    public CustomEditTextBottomPopup setData(List<ImgPathModel> imgPathModelList, int moodType, boolean isBold, int colorType, String htmlText) {
        this.imgPathModelList = imgPathModelList;
        this.moodType = moodType;
        this.isBold = isBold;
        this.colorType = colorType;
        this.htmlText = htmlText;
        if (imgAdapter != null) {
            imgAdapter.setList(imgPathModelList);
            imgAdapter.notifyDataSetChanged();
            findViewById(R.id.recyclerView).setVisibility(imgAdapter.getData().isEmpty() ? View.GONE : View.VISIBLE);
        }
        return this;
    }

    /**
     * Implemented by the caller. addPicture is fired by the add-image button, and removePicture
     * receives the index and path of an image just before this popup drops it from the strip;
     * clear is never called in this class.
     */
    public interface OnPictureListener {
        void addPicture();

        void removePicture(int position, String url);

        void clear();
    }

    /**
     * Receives the whole editor content as HTML after every change, not only the edited part.
     */
    public interface OnEditTextListener {
        void onEdit(String htmlText);
    }

    /**
     * Receives the new bold state each time the bold button flips it.
     */
    public interface OnIsBoldListener {
        void isBold(boolean isBold);
    }

    /**
     * Receives 1, 2, 3 or 4, matching the mood image that was tapped.
     */
    public interface OnAddMoodListener {
        void addMood(int moodType);
    }

    /**
     * Receives 0, 1 or 2, matching the swatch that was tapped.
     */
    public interface OnTextColorListener {
        void color(int colorType);
    }

    /**
     * Fired only when the editor holds non-space text. It carries no data, so the caller relies on
     * what the edit, bold, color, mood and picture listeners have already delivered.
     */
    public interface OnSubmitClickListener {
        void onSubmit();
    }

    /**
     * Called with true just before the full-screen image viewer opens; nothing in this class calls
     * it with false.
     */
    public interface OnIsShowDialogListener {
        void isShow(boolean isShow);
    }

    @Override
    protected void onCreate() {
        // Runs after the layout named by getImplLayoutId is inflated, so every findViewById here
        // resolves against that layout. It first paints the stored state into the views, then
        // attaches the handlers. The text watcher is added only after the draft HTML is loaded, so
        // restoring a draft does not trigger onEdit.
        super.onCreate();
        // Used for a 100 ms vibration as tap feedback in the mood, color and bold handlers.
        vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
        ImageView submitTextView = findViewById(R.id.iv_confirm);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        RichEditText editText = findViewById(R.id.editText);
        // The same size is forced again in the style-change hook, so the editor always types at
        // 14.
        editText.setFontSize(14);
        moodLayout = findViewById(R.id.moodLayout);
        moodText = findViewById(R.id.moodText);
        jiantou = findViewById(R.id.jiantou);
        boldImg = findViewById(R.id.boldImg);
        colorImg = findViewById(R.id.colorImg);
        shapeColorView = findViewById(R.id.shapeColorView);
        colorArrow = findViewById(R.id.colorArrow);
        colorBg1 = findViewById(R.id.colorBg1);
        colorBg2 = findViewById(R.id.colorBg2);
        colorBg3 = findViewById(R.id.colorBg3);
        ImageView moodImage1 = findViewById(R.id.moodImage1);
        ImageView moodImage2 = findViewById(R.id.moodImage2);
        ImageView moodImage3 = findViewById(R.id.moodImage3);
        ImageView moodImage4 = findViewById(R.id.moodImage4);
        editText.setBold(isBold);
        // The HTML is parsed into styled text, and the cursor is placed after the last character
        // so typing continues at the end of the draft.
        if (htmlText != null) {
            editText.setText(Html.fromHtml(htmlText));
            editText.setSelection(editText.getText().length());
        }
        //加粗
        if (isBold) {
            boldImg.setBackgroundResource(R.mipmap.shurukuang_icon_jiacu_xuanzhong);
            // The font color depends on both flags: each color has a bold shade and a regular
            // shade. For example, colorType 1 gives #FCF9C0 when bold and #FEFCCB when not. Any
            // colorType other than 0 or 1 falls to the third pair. The bold handler and the
            // style-change hook repeat this same table.
            if (colorType == 0) {
                editText.setFontColor(Color.parseColor("#FFFFFF"));
            } else if (colorType == 1) {
                editText.setFontColor(Color.parseColor("#FCF9C0"));
            } else {
                editText.setFontColor(Color.parseColor("#F28BB8"));
            }
        } else {
            boldImg.setBackgroundResource(R.mipmap.shurukuang_icon_jiacu_weixuanzhong);
            if (colorType == 0) {
                editText.setFontColor(Color.parseColor("#E7E7E7"));
            } else if (colorType == 1) {
                editText.setFontColor(Color.parseColor("#FEFCCB"));
            } else {
                editText.setFontColor(Color.parseColor("#EA6DA4"));
            }
        }
        //当前字体颜色
        if (colorType == 0) {
            // Highlights the swatch background behind the active color and clears the other two. A
            // colorType outside 0 to 2 leaves all three swatches and the color icon untouched.
            colorImg.setBackgroundResource(R.mipmap.shurukuang_icon_wenziyanse_baise);
            colorBg1.setBackgroundColor(getContext().getResources().getColor(R.color.white));
            colorBg2.setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
            colorBg3.setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
        } else if (colorType == 1) {
            colorImg.setBackgroundResource(R.mipmap.shurukuang_icon_wenziyanse_mise);
            colorBg2.setBackgroundColor(getContext().getResources().getColor(R.color.color_FCF9C0));
            colorBg1.setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
            colorBg3.setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
        } else if (colorType == 2) {
            colorImg.setBackgroundResource(R.mipmap.shurukuang_icon_wenziyanse_fense);
            colorBg3.setBackgroundColor(getContext().getResources().getColor(R.color.color_F28BB8));
            colorBg1.setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
            colorBg2.setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
        }
        //当前心情
        if (moodType == 1) {
            // For moods 1 to 4, the label gets the matching small icon, the chosen picker image is
            // shown at full opacity and the other three are dimmed to 0.5. Any other value,
            // including the default 0, shows the placeholder icon and placeholder text, with all
            // four images dimmed.
            Drawable drawable = getContext().getResources().getDrawable(R.mipmap.biaoqing_chaojikaixin_xiao);
            moodText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            moodImage1.setAlpha(1.0f);
            moodImage2.setAlpha(0.5f);
            moodImage3.setAlpha(0.5f);
            moodImage4.setAlpha(0.5f);
            moodText.setText("超级开心！");
        } else if (moodType == 2) {
            Drawable drawable = getContext().getResources().getDrawable(R.mipmap.biaoqing_tingkaixinda_xiao);
            moodText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            moodImage2.setAlpha(1.0f);
            moodImage1.setAlpha(0.5f);
            moodImage3.setAlpha(0.5f);
            moodImage4.setAlpha(0.5f);
            moodText.setText("挺开心哒！");
        } else if (moodType == 3) {
            Drawable drawable = getContext().getResources().getDrawable(R.mipmap.biaoqing_xinqingyiban_xiao);
            moodText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            moodImage3.setAlpha(1.0f);
            moodImage2.setAlpha(0.5f);
            moodImage1.setAlpha(0.5f);
            moodImage4.setAlpha(0.5f);
            moodText.setText("心情一般吧！");
        } else if (moodType == 4) {
            Drawable drawable = getContext().getResources().getDrawable(R.mipmap.biaoqing_bukaixin_xiao);
            moodText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            moodImage4.setAlpha(1.0f);
            moodImage2.setAlpha(0.5f);
            moodImage3.setAlpha(0.5f);
            moodImage1.setAlpha(0.5f);
            moodText.setText("呜~不开心！");
        } else {
            Drawable drawable = getContext().getResources().getDrawable(R.mipmap.shurukuang_icon_jiaxinqing);
            moodText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            moodImage4.setAlpha(0.5f);
            moodImage2.setAlpha(0.5f);
            moodImage3.setAlpha(0.5f);
            moodImage1.setAlpha(0.5f);
            moodText.setText("此刻的心情...");
        }

        // Choosing a mood closes the picker and arrow, repeats the display step above for that
        // option, stores and reports moodType, then wobbles the label through anim. The other
        // three handlers do the same with values 2, 3 and 4.
        moodImage1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                vibrator.vibrate(100);
                jiantou.setVisibility(View.GONE);
                moodLayout.setVisibility(View.GONE);
                Drawable drawable = getContext().getResources().getDrawable(R.mipmap.biaoqing_chaojikaixin_xiao);
                moodText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                moodImage1.setAlpha(1.0f);
                moodImage2.setAlpha(0.5f);
                moodImage3.setAlpha(0.5f);
                moodImage4.setAlpha(0.5f);
                moodText.setText("超级开心！");
                moodType = 1;
                if (moodListener != null) {
                    moodListener.addMood(moodType);
                }
                anim(moodText);
            }
        });

        moodImage2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                vibrator.vibrate(100);
                jiantou.setVisibility(View.GONE);
                moodLayout.setVisibility(View.GONE);
                Drawable drawable = getContext().getResources().getDrawable(R.mipmap.biaoqing_tingkaixinda_xiao);
                moodText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                moodImage2.setAlpha(1.0f);
                moodImage1.setAlpha(0.5f);
                moodImage3.setAlpha(0.5f);
                moodImage4.setAlpha(0.5f);
                moodText.setText("挺开心哒！");
                moodType = 2;
                if (moodListener != null) {
                    moodListener.addMood(moodType);
                }
                anim(moodText);
            }
        });

        moodImage3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                vibrator.vibrate(100);
                jiantou.setVisibility(View.GONE);
                moodLayout.setVisibility(View.GONE);
                Drawable drawable = getContext().getResources().getDrawable(R.mipmap.biaoqing_xinqingyiban_xiao);
                moodText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                moodImage3.setAlpha(1.0f);
                moodImage2.setAlpha(0.5f);
                moodImage1.setAlpha(0.5f);
                moodImage4.setAlpha(0.5f);
                moodText.setText("心情一般吧！");
                moodType = 3;
                if (moodListener != null) {
                    moodListener.addMood(moodType);
                }
                anim(moodText);
            }
        });

        moodImage4.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                vibrator.vibrate(100);
                jiantou.setVisibility(View.GONE);
                moodLayout.setVisibility(View.GONE);
                Drawable drawable = getContext().getResources().getDrawable(R.mipmap.biaoqing_bukaixin_xiao);
                moodText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                moodImage4.setAlpha(1.0f);
                moodImage2.setAlpha(0.5f);
                moodImage3.setAlpha(0.5f);
                moodImage1.setAlpha(0.5f);
                moodText.setText("呜~不开心！");
                moodType = 4;
                if (moodListener != null) {
                    moodListener.addMood(moodType);
                }
                anim(moodText);
            }
        });


        // Each swatch closes the palette, sets colorType and repaints the editor using the current
        // bold flag, so a color picked after bolding keeps the bold shade. It then moves the
        // highlight and reports the value. colorView2 and colorView3 do the same for 1 and 2.
        findViewById(R.id.colorView1).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                vibrator.vibrate(100);
                colorArrow.setVisibility(View.GONE);
                shapeColorView.setVisibility(View.GONE);
                colorType = 0;
                if (isBold) {
                    editText.setFontColor(Color.parseColor("#FFFFFF"));
                } else {
                    editText.setFontColor(Color.parseColor("#E7E7E7"));
                }
                colorImg.setBackgroundResource(R.mipmap.shurukuang_icon_wenziyanse_baise);
                colorBg1.setBackgroundColor(getContext().getResources().getColor(R.color.white));
                colorBg2.setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
                colorBg3.setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
                if (colorListener != null) {
                    colorListener.color(colorType);
                }
            }
        });
        findViewById(R.id.colorView2).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                vibrator.vibrate(100);
                colorArrow.setVisibility(View.GONE);
                shapeColorView.setVisibility(View.GONE);
                colorType = 1;
                if (isBold) {
                    editText.setFontColor(Color.parseColor("#FCF9C0"));
                } else {
                    editText.setFontColor(Color.parseColor("#FEFCCB"));
                }
                colorImg.setBackgroundResource(R.mipmap.shurukuang_icon_wenziyanse_mise);
                colorBg2.setBackgroundColor(getContext().getResources().getColor(R.color.color_FCF9C0));
                colorBg1.setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
                colorBg3.setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
                if (colorListener != null) {
                    colorListener.color(colorType);
                }
            }
        });
        findViewById(R.id.colorView3).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                vibrator.vibrate(100);
                colorArrow.setVisibility(View.GONE);
                shapeColorView.setVisibility(View.GONE);
                colorType = 2;
                if (isBold) {
                    editText.setFontColor(Color.parseColor("#F28BB8"));
                } else {
                    editText.setFontColor(Color.parseColor("#EA6DA4"));
                }
                colorImg.setBackgroundResource(R.mipmap.shurukuang_icon_wenziyanse_fense);
                colorBg3.setBackgroundColor(getContext().getResources().getColor(R.color.color_F28BB8));
                colorBg1.setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
                colorBg2.setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
                if (colorListener != null) {
                    colorListener.color(colorType);
                }
            }
        });

        // The drag callbacks are empty. Reordering is done by the adapter's draggable module
        // alone, and no listener here is told the new order.
        OnItemDragListener listener = new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
            }
        };
        // The header is inflated without a parent because the adapter attaches it; the annotation
        // silences the lint warning about the null root.
        @SuppressLint("InflateParams")
        View headView = View.inflate(getContext(), R.layout.layout_release_notepad_empty_head, null);
        // Horizontal layout, so the images form one scrolling row.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        // The adapter is built on whatever list is current at creation, which is either the empty
        // default or the list passed to setData.
        imgAdapter = new ReleaseNotepadImgAdapter(imgPathModelList);
        // The guard keeps a single header. It is inserted at index 0 with horizontal orientation,
        // so it sits at the start of the row before the images.
        if (!imgAdapter.hasHeaderLayout()) {
            imgAdapter.addHeaderView(headView, 0, LinearLayout.HORIZONTAL);
        }
        // With the footer and empty view disabled together, an empty list shows only the header.
        // The strip is hidden in that case anyway.
        imgAdapter.setFooterWithEmptyEnable(false);
        // Registers the delete view, so only taps on it reach the child click listener below,
        // while taps elsewhere on an item go to the item click listener.
        imgAdapter.addChildClickViewIds(R.id.delete);
        imgAdapter.getDraggableModule().setDragEnabled(true);
        imgAdapter.getDraggableModule().setOnItemDragListener(listener);
        // Sets the START and END flags on the draggable module's touch helper callback, next to
        // dragging, which is enabled just above.
        imgAdapter.getDraggableModule().getItemTouchHelperCallback().setSwipeMoveFlags(ItemTouchHelper.START | ItemTouchHelper.END);
        recyclerView.setAdapter(imgAdapter);
        imgAdapter.notifyDataSetChanged();
        // An empty starting list hides the strip until setData supplies images.
        if (imgPathModelList.size() <= 0) {
            recyclerView.setVisibility(View.GONE);
        }
        imgAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The path is read before the entry is removed, because afterwards the index
                // points at the next image. The caller is notified first and the local data
                // shrinks second. When the last image goes, the whole strip is hidden, matching
                // the check made at setup.
                pictureListener.removePicture(position, imgAdapter.getData().get(position).path);
                imgAdapter.getData().remove(position);
                if (imgAdapter.getData().size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                }
                imgAdapter.notifyDataSetChanged();
            }
        });

        imgAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Tells the caller a viewer is about to open, then hides the keyboard so it does
                // not sit over the viewer, then opens the viewer at the tapped index.
                if (dialogListener != null)
                    dialogListener.isShow(true);
                KeyboardUtils.hideKeyboard(editText);
                checkBigImg(position, recyclerView);
            }
        });

        //文字加粗
        findViewById(R.id.boldButton).setOnClickListener(new OnClickListener() {
            // Flips isBold, applies it to the editor and swaps the bold icon between selected and
            // unselected. It then recolors with the shade table used at setup, so the same color
            // switches between its bold and regular shade, and finally reports the new state.
            @Override
            public void onClick(View v) {
                vibrator.vibrate(100);
                isBold = !isBold;
                editText.setBold(isBold);
                if (isBold) {
                    boldImg.setBackgroundResource(R.mipmap.shurukuang_icon_jiacu_xuanzhong);
                    if (colorType == 0) {
                        editText.setFontColor(Color.parseColor("#FFFFFF"));
                    } else if (colorType == 1) {
                        editText.setFontColor(Color.parseColor("#FCF9C0"));
                    } else {
                        editText.setFontColor(Color.parseColor("#F28BB8"));
                    }
                } else {
                    boldImg.setBackgroundResource(R.mipmap.shurukuang_icon_jiacu_weixuanzhong);
                    if (colorType == 0) {
                        editText.setFontColor(Color.parseColor("#E7E7E7"));
                    } else if (colorType == 1) {
                        editText.setFontColor(Color.parseColor("#FEFCCB"));
                    } else {
                        editText.setFontColor(Color.parseColor("#EA6DA4"));
                    }
                }
                if (boldListener != null) {
                    boldListener.isBold(isBold);
                }
            }
        });

        //字体颜色
        findViewById(R.id.colorButton).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the palette, using the arrow's visibility as the open or closed flag.
                // The arrow and the palette are always shown and hidden together, here and in the
                // swatch handlers.
                if (colorArrow.getVisibility() == View.GONE) {
                    colorArrow.setVisibility(View.VISIBLE);
                    shapeColorView.setVisibility(View.VISIBLE);
                } else {
                    colorArrow.setVisibility(View.GONE);
                    shapeColorView.setVisibility(View.GONE);
                }
            }
        });

        // Cursor moves are ignored; only style changes are acted on.
        editText.setOnSelectChangeListener(new RichEditText.OnSelectChangeListener() {
            @Override
            public void onSelect(int selectionStart, int selectionEnd) {
            }

            @Override
            public void onFontStyleChang(FontStyle fontStyle) {
                //样式变化时恢复当前的字号、加粗和颜色
                editText.setFontSize(14);
                // The active bold state and color come from the popup fields. The fontStyle
                // argument is ignored, so the toolbar state wins over whatever style the editor
                // reports.
                editText.setBold(isBold);
                if (isBold) {
                    if (colorType == 0) {
                        editText.setFontColor(Color.parseColor("#FFFFFF"));
                    } else if (colorType == 1) {
                        editText.setFontColor(Color.parseColor("#FCF9C0"));
                    } else {
                        editText.setFontColor(Color.parseColor("#F28BB8"));
                    }
                } else {
                    if (colorType == 0) {
                        editText.setFontColor(Color.parseColor("#E7E7E7"));
                    } else if (colorType == 1) {
                        editText.setFontColor(Color.parseColor("#FEFCCB"));
                    } else {
                        editText.setFontColor(Color.parseColor("#EA6DA4"));
                    }
                }
            }
        });

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Serializes the whole editable with CustomHtml on every change. When no listener
                // is set, no conversion happens at all.
                if (editTextListener != null) {
                    String text = CustomHtml.toHtml(editText.getEditableText(), 0);
                    editTextListener.onEdit(text);
                }
            }
        });
        //提交
        submitTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (submitClickListener != null) {
                    // Nothing happens when no submit listener is set. replaceAllSpace strips
                    // spaces first, so input of only spaces counts as empty and just shows a
                    // toast. The popup is dismissed only after onSubmit returns.
                    if (!TextUtils.isEmpty(StringUtil.replaceAllSpace(editText.getText().toString()))) {
                        submitClickListener.onSubmit();
                        dismiss();
                    } else {
                        ToastUtils.show("请输入记事的内容");
                    }
                }
            }
        });
        //添加图片
        findViewById(R.id.imageViewButton).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picking images is left to the caller, which is expected to hand the new list
                // back through setData to refresh the strip.
                if (pictureListener != null) {
                    pictureListener.addPicture();
                }
            }
        });
        //添加心情
        findViewById(R.id.moodText).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the mood picker, using the arrow's visibility as the flag. A mood choice
                // also closes both views.
                if (jiantou.getVisibility() == View.GONE) {
                    jiantou.setVisibility(View.VISIBLE);
                    moodLayout.setVisibility(View.VISIBLE);
                } else {
                    jiantou.setVisibility(View.GONE);
                    moodLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 查看大图
     */
    public void checkBigImg(int position, RecyclerView recyclerView) {
        // Collects the paths in display order, skipping null ones, and opens the Mojito viewer at
        // the given index. Passing the RecyclerView and the item image ID lets the viewer link
        // each picture to its view in the strip, and NumIndicator shows the current index.
        List<String> urls = new ArrayList<>();
        for (int i = 0; i < imgAdapter.getData().size(); i++) {
            if (imgAdapter.getData().get(i).path != null) {
                urls.add(imgAdapter.getData().get(i).path);
            }
        }
        Mojito.with(getContext())
                .urls(urls)
                .position(position, 0, 0)
                .views(recyclerView, R.id.imageView)
                .setIndicator(new NumIndicator())
                .setOnMojitoListener(new OnMojitoListener() {
                    // All viewer callbacks are empty, so closing or interacting with the viewer
                    // reports nothing back, and dialogListener never hears that it closed.
                    @Override
                    public void onMojitoViewFinish() {

                    }

                    @Override
                    public void onLongImageMove(float v) {

                    }

                    @Override
                    public void onClick(View view, float v, float v1, int i) {

                    }

                    @Override
                    public void onDrag(MojitoView mojitoView, float v, float v1) {

                    }

                    @Override
                    public void onLongClick(FragmentActivity fragmentActivity, View view, float v, float v1, int i) {

                    }

                    @Override
                    public void onShowFinish(MojitoView mojitoView, boolean b) {

                    }
                }).start();
    }

    /**
     * 选中心情动画
     */
    public void anim(View view) {
        // Rotation keyframes of 0, 5, 0, 3 and 0 degrees over 300 ms give a short wobble. Each run
        // ends at 0 degrees, so the label is left upright after the animation finishes.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation",
                0, 5, 0, 3, 0);
        animator.setDuration(300);
        animator.start();
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Passes every touch event to the default popup handling unchanged.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected int getImplLayoutId() {
        // XPopup inflates this layout as the popup body. Every view ID looked up in onCreate must
        // exist in it, or findViewById returns null and the setup fails.
        return R.layout.dialog_custom_edit;
    }
}
