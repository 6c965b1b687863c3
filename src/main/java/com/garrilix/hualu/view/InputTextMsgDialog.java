/*
 * Bottom dialog for typing a comment, with a toggle between the soft keyboard and an emoji grid.
 * The draft text is saved to MMKV under "inputContent" on every edit and restored when the dialog
 * is built. The emoji grid is loaded from the asset emojis.json, and a second grid shows the
 * history kept by EmojiHisUtil. isEmoji decides what a keyboard close means: it opens the emoji
 * panel in emoji mode, otherwise it closes the dialog. The context must be an Activity, and a send
 * listener must be set before the user confirms.
 */
package com.garrilix.hualu.view;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.AssetManager;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;
import com.hjq.toast.ToastUtils;
import com.garrilix.hualu.R;
import com.garrilix.hualu.circles.adapter.EmojiAdapter;
import com.garrilix.hualu.circles.model.EmojisModel;
import com.garrilix.hualu.util.EmojiHisUtil;
import com.garrilix.hualu.util.GlobalUtil;
import com.garrilix.hualu.util.SoftKeyBoardListener;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class InputTextMsgDialog extends AppCompatDialog {

    private RecyclerView recyclerView;
    private EmojiAdapter hisAdapter;
    private RecyclerView historyRecyclerView;
    private RelativeLayout emojiLayout;
    private ImageView ivEmoji;
    private ImageView deleteEmoji;
    private Context mContext;
    private OnTextSendListener mOnTextSendListener;
    private EditText messageTextView;
    private InputMethodManager imm;
    private RelativeLayout rlDlg;
    /**
     * Last measured gap between the root view's height and the visible frame's bottom. A positive
     * value followed by a non-positive one marks the keyboard closing.
     */
    private int mLastDiff = 0;
    /**
     * Upper limit on the trimmed text length accepted when sending.
     */
    private int maxNumber = 400;
    /**
     * True while the emoji panel is meant to replace the keyboard. It is flipped by the emoji
     * button and cleared when the text field is tapped.
     */
    private boolean isEmoji = false;

    private List<String> hisEmojiList=new ArrayList<>();
    /**
     * Parsed emoji models in asset order. Index i here matches index i in the display list built
     * from them.
     */
    private List<EmojisModel> cclist;

    public void setMaxNumber(int maxNumber) {
        this.maxNumber = maxNumber;
    }

    /**
     * Usable any time after construction, because init finds the text field in the constructor.
     */
    public void setHint(String text){
        messageTextView.setHint(text);
    }

    /**
     * init builds the views and listeners, and setLayout then pins the window to the bottom at
     * full width.
     */
    public InputTextMsgDialog(Context context, int theme) {
        super(context, theme);
        this.mContext = context;
        init();
        setLayout();
    }

    private void init() {
        setContentView(R.layout.dialog_input_text_msg);
        List<String> emojiList = getEmojiList();

        messageTextView = findViewById(R.id.et_input_message);

        String string = GlobalUtil.getMMKV().decodeString("inputContent");
        // Restores the unsent draft. An empty saved string is ignored.
        if (string != null && !TextUtils.isEmpty(string)) {
            messageTextView.setText(string);
        }
        LinearLayout inputLayout = findViewById(R.id.rl_inputdlg_view);
        messageTextView.requestFocus();

        messageTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit overwrites the stored draft, so text survives a dismiss without
                // sending.
                GlobalUtil.getMMKV().encode("inputContent", editable.toString());
            }
        });

        imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);

        findViewById(R.id.iv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                String trim = messageTextView.getText().toString().trim();

                // The limit is checked on the trimmed text, so with the default 400 a
                // 401-character message shows a toast and stays in the field.
                if (trim.length() > maxNumber) {
                    ToastUtils.show("超过最大字数限制");
                    return;
                }
                if (!TextUtils.isEmpty(trim)) {
                    // The listener is called without a null check, so it must be set before the
                    // user confirms.
                    mOnTextSendListener.onTextSend(trim);
                    // The draft key is removed, but the setText("") that follows fires the
                    // watcher, which stores an empty string that the restore step then ignores.
                    GlobalUtil.getMMKV().remove("inputContent");
                    imm.hideSoftInputFromWindow(messageTextView.getWindowToken(), 0);
                    messageTextView.setText("");
                    dismiss();

                } else {
                    ToastUtils.show("请输入评论");
                }
                // Runs on the empty-input path too, so the field is cleared after the "please
                // enter a comment" toast.
                messageTextView.setText(null);


            }
        });
        emojiLayout = findViewById(R.id.emojiLayout);
        historyRecyclerView = findViewById(R.id.historyRecyclerView);

        recyclerView = findViewById(R.id.recyclerView);
        deleteEmoji = findViewById(R.id.deleteEmoji);
        ivEmoji = findViewById(R.id.iv_emoji);

        // Both emoji grids lay out seven items per row.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 7));

        EmojiAdapter emojiAdapter = new EmojiAdapter(emojiList);
        recyclerView.setAdapter(emojiAdapter);


        emojiAdapter.notifyDataSetChanged();

        hisEmojiList = EmojiHisUtil.getInstance().getHis();
       hisAdapter = new EmojiAdapter(hisEmojiList);

        historyRecyclerView.setAdapter(hisAdapter);

        hisAdapter.notifyDataSetChanged();
        historyRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 7));

        findViewById(R.id.iv_emoji).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                isEmoji = !isEmoji;
                // Switching to emoji mode only hides the keyboard. The panel itself appears in
                // keyBoardHide once the keyboard has actually closed.
                if (isEmoji) {

                    imm.hideSoftInputFromWindow(messageTextView.getWindowToken(), 0);

                } else {
                    emojiLayout.setVisibility(View.GONE);
                    historyRecyclerView.setVisibility(View.VISIBLE);
                    ivEmoji.setBackgroundResource(R.mipmap.inputbox_icon_face);
                    // Leaving emoji mode hides the panel, shows the history row and the face icon
                    // again, and forces the keyboard back.
                    imm.showSoftInput(messageTextView, InputMethodManager.SHOW_FORCED);
                }


            }
        });


        // Simulates a press of the delete key on the input field
        findViewById(R.id.deleteLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KeyEvent keyEventDown = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                // Only the down event is sent, which removes one character before the cursor just
                // like the DEL key.
                messageTextView.onKeyDown(KeyEvent.KEYCODE_DEL, keyEventDown);
            }
        });

        messageTextView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    // The IME send action goes through the confirm button, so it gets the same
                    // length and empty checks. Returning false leaves default handling in place.
                    findViewById(R.id.iv_confirm).performClick();
                }
                return false;
            }
        });

        messageTextView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                Log.d("My test", "onKey " + keyEvent.getCharacters());
                return false;
            }
        });
        messageTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isEmoji = false;
                emojiLayout.setVisibility(View.GONE);
                historyRecyclerView.setVisibility(View.VISIBLE);
                ivEmoji.setBackgroundResource(R.mipmap.inputbox_icon_face);
                imm.showSoftInput(messageTextView, InputMethodManager.SHOW_FORCED);
            }
        });


        // Dismiss once the soft keyboard has been closed
        inputLayout.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int i, int i1, int i2, int i3, int i4, int i5, int i6, int i7) {
                Rect r = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                // The gap is positive while the keyboard covers part of the window. For example,
                // with a root height of 2000 and a visible bottom of 1200 the gap is 800. When the
                // keyboard closes the bottom returns to 2000, the gap falls to 0, and because the
                // previous value was 800 the dialog closes unless emoji mode is on.
                int heightDiff = getWindow().getDecorView().getRootView().getHeight() - r.bottom;

                if (heightDiff <= 0 && mLastDiff > 0 && !isEmoji) {
                    dismiss();
                }
                mLastDiff = heightDiff;
            }
        });

        setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Closes on the first back press only, not on key repeats. Returning false lets
                // default handling run as well.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    dismiss();
                }
                return false;
            }
        });


        // The cast needs the dialog to be built with an Activity context.
        SoftKeyBoardListener.setListener((Activity) mContext, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {


            }

            @Override
            public void keyBoardHide(int height) {


                // A keyboard close in emoji mode reveals the emoji panel, hides the history row
                // and swaps the icon to the keyboard. Any other keyboard close dismisses the
                // dialog.
                if (isEmoji) {
                    emojiLayout.setVisibility(View.VISIBLE);
                    historyRecyclerView.setVisibility(View.GONE);
                    ivEmoji.setBackgroundResource(R.mipmap.inputbox_icon_keyboard);
                } else {
                    dismiss();
                }

            }


        });
        emojiAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                String codePoint = cclist.get(i).codePoint;


                // Uses the same index as the parsed model list, because the display list was built
                // from it in order.
                messageTextView.append(emojiList.get(i));
                EmojiHisUtil.getInstance().addHis(emojiList.get(i));
                // Reloads the history and pushes it to the history grid so the new pick appears.
                hisEmojiList=EmojiHisUtil.getInstance().getHis();

                hisAdapter.setList(hisEmojiList);
                hisAdapter.notifyDataSetChanged();

            }
        });




        hisAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                messageTextView.append(hisEmojiList.get(i));
                EmojiHisUtil.getInstance().addHis(hisEmojiList.get(i));
            }
        });
    }

    private void setLayout() {
        getWindow().setGravity(Gravity.BOTTOM);

        WindowManager.LayoutParams Params = getWindow().getAttributes();
        Params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        Params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(Params);

        setCancelable(true);
        // Asks for the keyboard to be shown as soon as the dialog window gains focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        setCanceledOnTouchOutside(true);


    }

    public void setmOnTextSendListener(OnTextSendListener listener) {
        mOnTextSendListener = listener;
    }

    @Override
    public void dismiss() {
        // Hides the keyboard using whichever text view holds focus before the window goes away.
        View mView = getCurrentFocus();
        if (mView instanceof TextView) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow((mView).getWindowToken(), 0);
        }
        super.dismiss();

        // Resets the gap tracker so a later show of the same dialog does not treat its first
        // layout as a keyboard close.
        mLastDiff = 0;
        if (null != mOnTextSendListener) {
            // The listener hears every dismissal: after sending, on back, on an outside touch and
            // on keyboard close.
            mOnTextSendListener.dismiss();
        }
    }

    @Override
    public void show() {
        super.show();
    }


    /**
     * Parses the asset into cclist and returns each model's character string in the same order.
     */
    private List<String> getEmojiList() {
        Type listType = new TypeToken<ArrayList<EmojisModel>>() {
        }.getType();
        String json = getJson("emojis.json");

        cclist = GsonFactory.getSingletonGson().fromJson(json, listType);
        List<String> emojiList = new ArrayList<>();
        for (int i = 0; i < cclist.size(); i++) {
            emojiList.add(cclist.get(i).character);
        }
        return emojiList;
    }

    /**
     * Concatenates the asset's lines without line separators. On an IOException it returns
     * whatever was read so far, possibly an empty string.
     */
    public String getJson(String fileName) {

        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = mContext.getAssets();
            try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)))) {
                String line;
                while ((line = bf.readLine()) != null) {
                    stringBuilder.append(line);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }


    /**
     * Receives the sent text and is told whenever the dialog is dismissed.
     */
    public interface OnTextSendListener {
        void onTextSend(String msg);

        void dismiss();
    }


}
