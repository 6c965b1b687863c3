/*
 * Lets the user add a new class or edit an existing one in a timetable slot, then sends the result
 * back to the calling screen. initView reads the class, the period times and two flags from the
 * "input_data" bundle and fills the form. loadData fetches past class names, rooms and teachers,
 * which feed a suggestion popup under the focused field; the popup is filtered by what the user
 * types. The fields type, CurrentType, keyHeight and the popup's alpha (1 open, 0 closed) are
 * shared by the focus, text and keyboard listeners, showPop and hidePop. createClass posts an add
 * or update request as JSON, and on success copies the form into classData, returns it with
 * RESULT_OK and finishes.
 */
package com.garrilix.hualu.home.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.hjq.gson.factory.GsonFactory;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.garrilix.hualu.R;
import com.garrilix.hualu.base.BaseDarkStatusActivity;
import com.garrilix.hualu.databinding.ActivityEditClassBinding;
import com.garrilix.hualu.home.adapter.EditClassHistoryAdapter;
import com.garrilix.hualu.home.api.AddClassApi;
import com.garrilix.hualu.home.api.EditClassHistoryApi;
import com.garrilix.hualu.home.api.UpdateClassApi;
import com.garrilix.hualu.home.model.ClassFormDetailModel;
import com.garrilix.hualu.home.model.ClassHistoryModel;
import com.garrilix.hualu.home.model.RequestAddClassModel;
import com.garrilix.hualu.home.model.RequestUpdateClassModel;
import com.garrilix.hualu.http.model.MDatas;
import com.garrilix.hualu.util.KeyboardUtils;
import com.garrilix.hualu.util.SoftKeyBoardListener;
import com.garrilix.hualu.util.StringUtil;
import com.garrilix.hualu.view.OptionPickerWheelDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class EditClassActivity extends BaseDarkStatusActivity {

    /**
     * Keys for values inside the "input_data" bundle that initView reads; HAS_CLASS_NODE holds the
     * periods handed to the picker's filter.
     */
    public static final String CLASS_DATA = "class_data";
    public static final String TIME_DATA = "time_data";
    public static final String IS_EDIT_NODE = "is_edit_node";
    public static final String HAS_CLASS_NODE = "has_class_node";


    private ActivityEditClassBinding binding;
    /**
     * When true, and only for a new class, the period can be changed through showClassNodeDialog.
     */
    private boolean isEditNode;
    /**
     * True while the content block is shifted up by 150dp for the teacher field; it tells showPop
     * and hidePop whether to animate the margin back to 0.
     */
    private boolean isTranslationY;
    private int type;//点击的对象0其他区域，1课程名称，2地点，3教师，4备注
    /**
     * Set to type when the popup opens and reset to 0 by hidePop, so showPop rebuilds nothing
     * while the same field's popup is already open.
     */
    private int CurrentType;//保证每次的输入只执行一次
    /**
     * Last soft keyboard height reported by SoftKeyBoardListener; it is 0 until the keyboard first
     * shows, and is subtracted from the scroll area height.
     */
    private int keyHeight;
    /**
     * Time range for each period, indexed by period number minus one; entries are split on "-"
     * into start and end times.
     */
    private ArrayList<String> nodeTimeList = new ArrayList<>();
    /**
     * Labels for periods 1 to 12; classData.nodeNum is 1-based, so nodeNum 3 shows nodeList[2].
     */
    private String[] nodeList = {"第01节", "第02节",
            "第03节", "第04节", "第05节", "第06节", "第07节", "第08节", "第09节", "第10节", "第11节", "第12节"};
    private ArrayList<Integer> classNodes = new ArrayList<>();
    private ClassFormDetailModel.ClassData classData;
    /**
     * Scratch list that showPop clears and refills from the list for the current field each time
     * it runs.
     */
    private List<String> historyList = new ArrayList<>();
    /**
     * These three lists start empty and are replaced by the server lists in loadData; until then
     * no popup can open, because showPop needs a non-empty history.
     */
    private List<String> teacherNameList = new ArrayList<>();
    private List<String> classNameList = new ArrayList<>();
    private List<String> roomNameList = new ArrayList<>();
    /**
     * Trimmed text of the field being edited; filtrate matches against it and the adapter
     * highlights it.
     */
    private String keyWord = "";
    private EditClassHistoryAdapter historyAdapter;

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container) {
        // Inflates the data-binding layout and passes the activity in as its view model, so the
        // public methods that take a View can be bound from the layout.
        binding = ActivityEditClassBinding.inflate(inflater, container, false);

        binding.setViewModel(this);

        return binding.getRoot();
    }

    @Override
    public void initView() {
        // Hides the base activity's state page and sets up immersive bars with a dark background,
        // light status icons and keyboard handling turned off; keyboard layout is handled by hand
        // through keyHeight.
        isShowStatePage = false;
        getImmersionBar().
                fitsSystemWindows(false).
                keyboardEnable(false).
                statusBarColor(R.color.color_172234).
                navigationBarColor(R.color.color_172234).
                statusBarDarkFont(false, 0.2f).
                init();
        // The bundle and its class data are required; a missing bundle or CLASS_DATA fails with a
        // NullPointerException here or on the next check.
        Bundle bundle = getIntent().getBundleExtra("input_data");
        classData = (ClassFormDetailModel.ClassData) bundle.getSerializable(CLASS_DATA);
        nodeTimeList = bundle.getStringArrayList(TIME_DATA);
        isEditNode = bundle.getBoolean(IS_EDIT_NODE, false);
        classNodes = bundle.getIntegerArrayList(HAS_CLASS_NODE);
        // A classFormDetailId of 0 marks a new class. Any other id is an existing class, so its
        // saved values are copied into the form and the edit title is shown.
        if (classData.classFormDetailId != 0) {
            binding.title.setText("编辑课程");
            binding.editClassName.setText(classData.className);
            binding.editTeacherName.setText(classData.teacher);
            binding.editAddress.setText(classData.classRoom);
            binding.editMark.setText(StringUtil.replaceAllBlank(classData.remarks));
        } else {
            binding.title.setText("添加课程");
        }
        // nodeNum must lie between 1 and 12 and within nodeTimeList, or indexing throws. For
        // example, nodeNum 3 with a time entry "08:00-08:45" shows the third label and "08:00 -
        // 08:45".
        binding.nodeNum.setText(nodeList[classData.nodeNum - 1]);
        binding.tvClassTime.setText(nodeTimeList.get(classData.nodeNum - 1).replace("-", " - "));
        // A wrapping left-to-right flexbox, so suggestion chips flow onto new rows; showPop later
        // swaps in a fresh manager and adapter.
        FlexboxLayoutManager manager = new FlexboxLayoutManager(this);
        manager.setFlexDirection(FlexDirection.ROW);
        manager.setFlexWrap(FlexWrap.WRAP);
        manager.setJustifyContent(JustifyContent.FLEX_START);
        binding.recyclerView.setLayoutManager(manager);
        binding.recyclerView.setNestedScrollingEnabled(false);
        historyAdapter = new EditClassHistoryAdapter(historyList);
        binding.recyclerView.setAdapter(historyAdapter);
        initPop();
    }

    /**
     * Opens a wheel picker of the twelve periods, but only for a new class when isEditNode is set;
     * for an existing class editClass sends the stored start and end times, so the period stays
     * fixed.
     */
    public void showClassNodeDialog(View view) {
        if (isEditNode && classData.classFormDetailId == 0) {
            new XPopup.Builder(this).
                    asCustom(new OptionPickerWheelDialog(this).
                            setData(Arrays.asList(nodeList)).
                            setFiltrate(classNodes).
                            setDefaultValue(binding.nodeNum.getText().toString()).
                            setOnOptionPickedListener(new OptionPickerWheelDialog.OnOptionPickedListener() {
                                // The picker position is 0-based, so position 4 stores nodeNum 5
                                // and shows nodeTimeList.get(4) with spaced dashes.
                                @Override
                                public void onSelect(int position, String text) {
                                    binding.nodeNum.setText(text);
                                    classData.nodeNum = position + 1;
                                    binding.tvClassTime.setText(nodeTimeList.get(position).replace("-", " - "));
                                }
                            })
                    ).show();
        }
    }

    public void initPop() {
        // Starts the popup fully transparent, which the listeners read as the closed state.
        binding.popView.setAlpha(0f);

    }

    /* 显示弹窗
     * @param view 点击的EditText控件
     * @param filter 是否需要过滤
     * */
    public void showPop(View view, boolean filter) {
        // Reloads the history for the current field (1 class name, 2 room, 3 teacher) and takes
        // its trimmed text as the keyword. For type 4 or 0 the list stays empty, so nothing opens.
        historyList.clear();
        if (type == 1) {
            historyList.addAll(classNameList);
            keyWord = binding.editClassName.getText().toString().trim();
        } else if (type == 2) {
            historyList.addAll(roomNameList);
            keyWord = binding.editAddress.getText().toString().trim();
        } else if (type == 3) {
            historyList.addAll(teacherNameList);
            keyWord = binding.editTeacherName.getText().toString().trim();
        }

        // Opens only when the field differs from the one already shown and there is history to
        // show; hidePop resets CurrentType so the same field can open again later.
        if (CurrentType != type && historyList.size() > 0) {
            CurrentType = type;
            binding.popView.setVisibility(View.VISIBLE);
            FlexboxLayoutManager manager = new FlexboxLayoutManager(this);
            manager.setFlexDirection(FlexDirection.ROW);
            manager.setFlexWrap(FlexWrap.WRAP);
            manager.setJustifyContent(JustifyContent.FLEX_START);
            binding.recyclerView.setLayoutManager(manager);

            List<String> filterHistoryList = new ArrayList<>();
            // Filtering runs only when asked and when there is a keyword. If nothing matches, the
            // full history is shown instead of an empty popup.
            if (keyWord.length() > 0 && filter) {
                for (int i = 0; i < historyList.size(); i++) {
                    if (filtrate(historyList.get(i)) != null) {
                        filterHistoryList.add(filtrate(historyList.get(i)));
                    }
                }
                if (filterHistoryList.size() == 0) {
                    filterHistoryList.addAll(historyList);
                }
            } else {
                filterHistoryList.addAll(historyList);
            }
            // A new adapter is built for each opening, so this click handler is set here as well;
            // the one set in initListener only covers the first adapter.
            historyAdapter = new EditClassHistoryAdapter(filterHistoryList);
            historyAdapter.setKeyWord(keyWord, filter);
            binding.recyclerView.setAdapter(historyAdapter);
            historyAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    // The chosen suggestion replaces the field text with the cursor at the end,
                    // then the popup and keyboard are closed.
                    String showText = historyAdapter.getData().get(position);
                    if (type == 1) {
                        binding.editClassName.setText(showText);
                        binding.editClassName.setSelection(showText.length());
                    } else if (type == 2) {
                        binding.editAddress.setText(showText);
                        binding.editAddress.setSelection(showText.length());
                    } else if (type == 3) {
                        binding.editTeacherName.setText(showText);
                        binding.editTeacherName.setSelection(showText.length());
                    }
                    hidePop();
                    KeyboardUtils.hideKeyboard(binding.getRoot());
                }
            });
            // For the teacher field, the content's top margin animates from 0 to -150dp over
            // 100ms. Opening the popup for another field after the teacher field animates it back
            // to 0.
            if (type == 3) {//当编辑的是教师EditText时显示的视图高度不变，轻微上移
                isTranslationY = true;
                final ValueAnimator valueAnimator = ValueAnimator.ofInt(0, -BGAQRCodeUtil.dp2px(this, 150f));
                //添加监听
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.content.getLayoutParams();
                        // The animated int is read back through its string form and written to the
                        // content's top margin on every frame.
                        layoutParams.topMargin = Integer.parseInt(valueAnimator.getAnimatedValue().toString());
                        binding.content.setLayoutParams(layoutParams);
                    }
                });
                valueAnimator.setDuration(100);
                valueAnimator.start();
            } else if (isTranslationY) {

                isTranslationY = false;
                final ValueAnimator valueAnimator = ValueAnimator.ofInt(-BGAQRCodeUtil.dp2px(this, 150f), 0);
                //添加监听
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.content.getLayoutParams();
                        layoutParams.topMargin = Integer.parseInt(valueAnimator.getAnimatedValue().toString());
                        binding.content.setLayoutParams(layoutParams);
                    }
                });
                valueAnimator.setDuration(100);
                valueAnimator.start();
            }
            // Space left below the tapped field. For example, a root of 2000px, a title of 150, a
            // view of 100 and a field bottom at 600 give h = 1150.
            int h = binding.rootView.getHeight() - binding.titleLayout.getHeight() - binding.view.getHeight() - view.getBottom();//rootView高度-标题栏高度-view高度-点击view的底部位置

            ViewGroup.LayoutParams layoutParams = binding.popView.getLayoutParams();
            // For the teacher field the popup gains the 150dp that the content was shifted up, so
            // it still reaches the bottom.
            if (type == 3) {
                layoutParams.height = BGAQRCodeUtil.dp2px(this, 150f) + h;
            } else {
                layoutParams.height = h;
            }
            binding.popView.setLayoutParams(layoutParams);

            ViewGroup.LayoutParams layoutParams2 = binding.scrollView.getLayoutParams();
            if (type == 3) {//当编辑的是教师EditText时需要再加上上移的高度150
                // The scrollable list is the popup height minus the keyboard height, so its end
                // stays above the keyboard; with the numbers above and a 700px keyboard it is
                // 450px.
                layoutParams2.height = BGAQRCodeUtil.dp2px(this, 150f) + h - keyHeight;
            } else {
                layoutParams2.height = h - keyHeight;
            }
            binding.scrollView.setLayoutParams(layoutParams2);
            // Logs the computed list height, keyboard height and h for layout checks.
            Log.e("hh", "layoutParams2.height=" + layoutParams2.height + "keyHeight=" + keyHeight + "h=" + h);

            // Scales and fades the popup in from half size and transparent over 300ms; the alpha
            // ends at exactly 1, which marks the popup as open.
            ObjectAnimator objectAnimatorX = ObjectAnimator.ofFloat(binding.popView, "scaleX", 0.5f, 1f);
            ObjectAnimator objectAnimatorY = ObjectAnimator.ofFloat(binding.popView, "scaleY", 0.5f, 1f);
            ObjectAnimator objectAnimatorA = ObjectAnimator.ofFloat(binding.popView, "alpha", 0f, 1f);
            AnimatorSet animatorSet = new AnimatorSet();
            // The listener callbacks are empty; the open state comes only from the final alpha.
            animatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {


                }

                @Override
                public void onAnimationEnd(Animator animation) {


                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });

            animatorSet.playTogether(objectAnimatorX, objectAnimatorY, objectAnimatorA);
            animatorSet.setDuration(300);
            animatorSet.start();
        }
    }

    /* 隐藏弹窗
     *
     * */
    public void hidePop() {
        // Runs only when the popup is fully open, so a call made mid-animation or when closed does
        // nothing.
        if (binding.popView.getAlpha() == 1f) {
            CurrentType = 0;
            // Brings the content's top margin back from -150dp to 0 if the teacher shift is still
            // applied.
            if (isTranslationY) {
                isTranslationY = false;
                final ValueAnimator valueAnimator = ValueAnimator.ofInt(-BGAQRCodeUtil.dp2px(this, 150f), 0);
                //添加监听
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.content.getLayoutParams();
                        layoutParams.topMargin = Integer.parseInt(valueAnimator.getAnimatedValue().toString());
                        binding.content.setLayoutParams(layoutParams);
                    }
                });
                valueAnimator.setDuration(100);
                valueAnimator.start();
            }
            // The reverse of the open animation; alpha ends at 0, so the focus and text listeners
            // treat the popup as closed again.
            ObjectAnimator objectAnimatorX = ObjectAnimator.ofFloat(binding.popView, "scaleX", 1f, 0.5f);
            ObjectAnimator objectAnimatorY = ObjectAnimator.ofFloat(binding.popView, "scaleY", 1f, 0.5f);
            ObjectAnimator objectAnimatorA = ObjectAnimator.ofFloat(binding.popView, "alpha", 1f, 0f);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(objectAnimatorX, objectAnimatorY, objectAnimatorA);
            animatorSet.setDuration(300);
            animatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // Resets the list to its first item as the popup begins to close, so it opens
                    // at the top next time.
                    binding.recyclerView.scrollToPosition(0);
                }

                @Override
                public void onAnimationEnd(Animator animation) {


                    // Removes the popup from layout only after the fade has finished, so the
                    // closing animation stays visible.
                    binding.popView.setVisibility(View.GONE);

                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            animatorSet.start();

        }
    }


    @Override
    public void loadData() {
        // Fetches the user's past class names, rooms and teachers. On success the three suggestion
        // lists are replaced; on failure they stay as they were, empty unless loaded before.
        EasyHttp.post(this).
                api(new EditClassHistoryApi()).
                request(new HttpCallback<MDatas<ClassHistoryModel, Object>>(this) {
                    @Override
                    public void onSucceed(MDatas<ClassHistoryModel, Object> result) {
                        super.onSucceed(result);
                        classNameList = result.getData().classNameList;
                        roomNameList = result.getData().roomNameList;
                        teacherNameList = result.getData().teacherNameList;
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }


    /**
     * Chooses the request by id: 0 sends an add, any other id sends an update.
     */
    public void createClass(View view) {
        if (classData.classFormDetailId == 0) {
            addClass();
        } else {
            editClass();
        }
    }

    //添加课程信息
    public void addClass() {
        // Class name and room are required; teacher and remarks may be empty. Each failed check
        // shows a toast and sends nothing.
        if (binding.editClassName.getText().toString().trim().isEmpty()) {
            ToastUtils.show("请填写课程名称");
            return;
        }
        if (binding.editAddress.getText().toString().trim().isEmpty()) {
            ToastUtils.show("请填写教室名称");
            return;
        }
        if (binding.tvClassTime.getText().toString().isEmpty()) {
            ToastUtils.show("请选择时间");
            return;
        }
        RequestAddClassModel requestAddClassModel = new RequestAddClassModel();
        // The slot's time comes from the period table. For example, "08:00-08:45" splits into
        // startTime "08:00" and endTime "08:45".
        requestAddClassModel.tableTemplateId = classData.tableTemplateId;
        requestAddClassModel.className = binding.editClassName.getText().toString().trim();
        requestAddClassModel.teacher = binding.editTeacherName.getText().toString().trim();
        requestAddClassModel.classRoom = binding.editAddress.getText().toString().trim();
        requestAddClassModel.startTime = nodeTimeList.get(classData.nodeNum - 1).split("-")[0];
        requestAddClassModel.endTime = nodeTimeList.get(classData.nodeNum - 1).split("-")[1];
        // Remarks are trimmed and passed through StringUtil.replaceAllBlank, the same treatment
        // initView and the success handlers apply.
        requestAddClassModel.remarks = StringUtil.replaceAllBlank(binding.editMark.getText().toString().trim());
        requestAddClassModel.dayOfWeek = classData.dayOfWeek;
        requestAddClassModel.nodeNum = classData.nodeNum;
        // The request model is serialized with the shared Gson instance and posted as a UTF-8 JSON
        // body.
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        String requestBody = GsonFactory.getSingletonGson().toJson(requestAddClassModel);
        RequestBody body = RequestBody.create(requestBody, JSON);
        EasyHttp.post(this).
                api(new AddClassApi()).
                body(body).
                request(new HttpCallback<MDatas<Integer, Object>>(this) {
                    @Override
                    public void onSucceed(MDatas<Integer, Object> result) {
                        super.onSucceed(result);
                        // On success the form values are copied into classData. Times are read
                        // back from the displayed text by splitting on " - ", the spaced form that
                        // initView and the picker write.
                        classData.className = binding.editClassName.getText().toString().trim();
                        classData.teacher = binding.editTeacherName.getText().toString().trim();
                        classData.classRoom = binding.editAddress.getText().toString().trim();
                        classData.remarks = StringUtil.replaceAllBlank(binding.editMark.getText().toString().trim());
                        classData.startTime = binding.tvClassTime.getText().toString().trim().split(" - ")[0];
                        classData.endTime = binding.tvClassTime.getText().toString().trim().split(" - ")[1];
                        // The new id is stored, so the returned classData now counts as an
                        // existing class to the caller.
                        classData.classFormDetailId = result.getData();//返回新添加的课程ID
                        Intent intent = new Intent();
                        intent.putExtra("output_data", classData);
                        setResult(RESULT_OK, intent);//回传修改后的ClassData
                        finish();
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }

    //修改课程信息
    public void editClass() {
        // The same checks as addClass, with the same toasts, run before any request is sent.
        if (binding.editClassName.getText().toString().trim().isEmpty()) {
            ToastUtils.show("请填写课程名称");
            return;
        }
        if (binding.editAddress.getText().toString().trim().isEmpty()) {
            ToastUtils.show("请填写教室名称");
            return;
        }
        if (binding.tvClassTime.getText().toString().isEmpty()) {
            ToastUtils.show("请选择时间");
            return;
        }
        RequestUpdateClassModel requestUpdateClassModel = new RequestUpdateClassModel();
        // Sends the existing id with the stored start and end times unchanged; for an existing
        // class showClassNodeDialog does nothing, so the period cannot change.
        requestUpdateClassModel.id = classData.classFormDetailId;
        requestUpdateClassModel.className = binding.editClassName.getText().toString().trim();
        requestUpdateClassModel.teacher = binding.editTeacherName.getText().toString().trim();
        requestUpdateClassModel.classRoom = binding.editAddress.getText().toString().trim();
        requestUpdateClassModel.startTime = classData.startTime;
        requestUpdateClassModel.endTime = classData.endTime;
        requestUpdateClassModel.remarks = StringUtil.replaceAllBlank(binding.editMark.getText().toString().trim());
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        String requestBody = GsonFactory.getSingletonGson().toJson(requestUpdateClassModel);
        RequestBody body = RequestBody.create(requestBody, JSON);
        EasyHttp.post(this).
                api(new UpdateClassApi()).
                body(body).
                request(new HttpCallback<MDatas<Object, Object>>(this) {
                    @Override
                    public void onSucceed(MDatas<Object, Object> result) {
                        super.onSucceed(result);
                        // After a success toast, the edited values are copied back and returned to
                        // the caller the same way addClass does.
                        ToastUtils.show("课程修改成功");
                        classData.className = binding.editClassName.getText().toString().trim();
                        classData.teacher = binding.editTeacherName.getText().toString().trim();
                        classData.classRoom = binding.editAddress.getText().toString().trim();
                        classData.startTime = binding.tvClassTime.getText().toString().trim().split(" - ")[0];
                        classData.endTime = binding.tvClassTime.getText().toString().trim().split(" - ")[1];
                        classData.remarks = StringUtil.replaceAllBlank(binding.editMark.getText().toString().trim());
                        Intent intent = new Intent();
                        intent.putExtra("output_data", classData);
                        setResult(RESULT_OK, intent);//回传修改后的ClassData
                        finish();
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }

    public void onBack(View view) {
        finish();
    }

    @Override
    public void initListener() {
        // The keyboard listener keeps keyHeight current, sizes the list to the popup height minus
        // the keyboard, and reopens the popup for the active field. Closing the keyboard closes
        // the popup.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                keyHeight = height;
                ViewGroup.LayoutParams params = binding.scrollView.getLayoutParams();
                params.height = binding.popView.getHeight() - keyHeight;
                binding.scrollView.setLayoutParams(params);
                if (type == 1) {
                    showPop(binding.editClassName, false);
                } else if (type == 2) {
                    showPop(binding.editAddress, false);
                } else if (type == 3) {
                    showPop(binding.editTeacherName, false);
                }
            }

            @Override
            public void keyBoardHide(int height) {
                hidePop();

            }
        });
        // Click handler for the adapter created in initView; adapters built later by showPop set
        // their own copy.
        historyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                String showText = historyAdapter.getData().get(position);
                if (type == 1) {
                    binding.editClassName.setText(showText);
                    binding.editClassName.setSelection(showText.length());
                } else if (type == 2) {
                    binding.editAddress.setText(showText);
                    binding.editAddress.setSelection(showText.length());
                } else if (type == 3) {
                    binding.editTeacherName.setText(showText);
                    binding.editTeacherName.setSelection(showText.length());
                }
                hidePop();
                KeyboardUtils.hideKeyboard(binding.getRoot());
            }
        });
        binding.editClassName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Opens the popup when this field gains focus, unless it is already open for this
                // field. The cursor goes to the end of the text and the keyboard is requested.
                if (hasFocus && (binding.popView.getAlpha() == 0f || type != 1)) {
                    type = 1;
                    showPop(binding.editClassName, false);
                    binding.editClassName.setSelection(binding.editClassName.getText().toString().length());
                    KeyboardUtils.showKeyboard(binding.editClassName);
                }

            }
        });
        binding.editClassName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Past 40 characters the last character is cut off. The setText call runs this
                // watcher again, so a longer paste is trimmed one character per pass until it is
                // at most 40.
                if (s.length() > 40) {
                    binding.editClassName.setText(s.toString().substring(0, s.length() - 1));
                    binding.editClassName.setSelection(binding.editClassName.getText().length());
                    ToastUtils.show("最多输入40个字");
                }
                // While the popup is open, each change refilters the class names
                // case-insensitively and sets the keyword before the list. An empty keyword, or no
                // match, shows the whole list.
                if (binding.popView.getAlpha() == 1f) {
                    List<String> filterHistoryList = new ArrayList<>();
                    keyWord = s.toString().trim();
                    if (keyWord.length() > 0) {
                        for (int i = 0; i < classNameList.size(); i++) {
                            if (filtrate(classNameList.get(i)) != null) {
                                filterHistoryList.add(filtrate(classNameList.get(i)));
                            }
                        }
                        if (filterHistoryList.size() == 0) {
                            filterHistoryList.addAll(classNameList);
                        }
                    } else {
                        filterHistoryList.addAll(classNameList);
                    }
                    historyAdapter.setKeyWord(s.toString().trim(), true);
                    historyAdapter.setList(filterHistoryList);
                }

                // Typing in this field while the popup is closed or showing another field switches
                // type to 1 and opens it with filtering on.
                if (binding.popView.getAlpha() == 0f || type != 1) {
                    type = 1;
                    showPop(binding.editClassName, true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.editAddress.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Same focus rule for the room field, with type 2 and without moving the cursor.
                if (hasFocus && (binding.popView.getAlpha() == 0f || type != 2)) {
                    type = 2;
                    showPop(binding.editAddress, false);
                    binding.editAddress.requestFocus();
                    KeyboardUtils.showKeyboard(binding.editAddress);
                }

            }
        });
        binding.editAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The room field is capped at 20 characters the same way, cutting one character
                // per pass of the watcher.
                if (s.length() > 20) {
                    binding.editAddress.setText(s.toString().substring(0, s.length() - 1));
                    binding.editAddress.setSelection(binding.editAddress.getText().length());
                    ToastUtils.show("最多输入20个字");
                }
                // Refilters the room history as the text changes, with the same empty-keyword and
                // no-match fallback.
                if (binding.popView.getAlpha() == 1f) {
                    List<String> filterHistoryList = new ArrayList<>();
                    keyWord = s.toString().trim();
                    if (keyWord.length() > 0) {
                        for (int i = 0; i < roomNameList.size(); i++) {
                            if (filtrate(roomNameList.get(i)) != null) {
                                filterHistoryList.add(filtrate(roomNameList.get(i)));
                            }
                        }
                        if (filterHistoryList.size() == 0) {
                            filterHistoryList.addAll(roomNameList);
                        }
                    } else {
                        filterHistoryList.addAll(roomNameList);
                    }
                    historyAdapter.setKeyWord(s.toString().trim(), true);
                    historyAdapter.setList(filterHistoryList);
                }
                if (binding.popView.getAlpha() == 0f || type != 2) {
                    type = 2;
                    showPop(binding.editAddress, true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Same focus rule for the teacher field with type 3; showPop then also shifts the content
        // up by 150dp.
        binding.editTeacherName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus && (binding.popView.getAlpha() == 0f || type != 3)) {
                    type = 3;
                    showPop(binding.editTeacherName, false);
                    binding.editTeacherName.requestFocus();
                    KeyboardUtils.showKeyboard(binding.editTeacherName);
                }

            }
        });
        binding.editTeacherName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The teacher field is capped at 10 characters by the same trimming pass.
                if (s.length() > 10) {
                    binding.editTeacherName.setText(s.toString().substring(0, s.length() - 1));
                    binding.editTeacherName.setSelection(binding.editTeacherName.getText().length());
                    ToastUtils.show("最多输入10个字");
                }
                // Refilters the teacher history as the text changes, with the same fallback to the
                // full list.
                if (binding.popView.getAlpha() == 1f) {
                    List<String> filterHistoryList = new ArrayList<>();
                    keyWord = s.toString().trim();
                    if (keyWord.length() > 0) {
                        for (int i = 0; i < teacherNameList.size(); i++) {
                            if (filtrate(teacherNameList.get(i)) != null) {
                                filterHistoryList.add(filtrate(teacherNameList.get(i)));
                            }
                        }
                        if (filterHistoryList.size() == 0) {
                            filterHistoryList.addAll(teacherNameList);
                        }
                    } else {
                        filterHistoryList.addAll(teacherNameList);
                    }
                    historyAdapter.setKeyWord(s.toString().trim(), true);
                    historyAdapter.setList(filterHistoryList);
                }

                if (binding.popView.getAlpha() == 0f || type != 3) {
                    type = 3;
                    showPop(binding.editTeacherName, true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Focus on remarks sets type 4, which has no history list, so no popup opens and keyboard
        // events call no showPop.
        binding.editMark.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    type = 4;
                }
            }
        });
        binding.editMark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Remarks are capped at 30 characters by the same trimming pass.
                if (s.length() > 30) {
                    binding.editMark.setText(s.toString().substring(0, s.length() - 1));
                    binding.editMark.setSelection(binding.editMark.getText().length());
                    ToastUtils.show("最多输入30个字");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.editMark.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Reports Enter key events as handled. Other editor actions, and calls with no key
                // event, return false and get default handling.
                return event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
            }
        });

    }

    /**
     * Builds a zero-padded "HH:mm" string, so hour 9 and minute 5 give "09:05".
     */
    public String getFormatTime(TimeEntity entity) {
        String text = "";
        text += entity.getHour() < 10 ? "0" + entity.getHour() : "" + entity.getHour();
        text += ":";
        text += entity.getMinute() < 10 ? "0" + entity.getMinute() : "" + entity.getMinute();
        return text;
    }

    /**
     * Returns the text unchanged when it contains keyWord, ignoring case, and null otherwise. For
     * example, keyWord "ma" matches "Math", since "MATH".indexOf("MA") is 0. An empty or null
     * keyWord always gives null.
     */
    public String filtrate(String text) {
        if (keyWord != null && !keyWord.isEmpty()) {
            int index = text.toUpperCase().indexOf(keyWord.toUpperCase());
            if (index != -1) {
                return text;
            }
        }

        return null;
    }
}
