/*
 * Shows the user's class schedules: a draggable header strip of named schedules, a three-page
 * pager with one fragment per schedule type, and a strip of function buttons. loadData fetches all
 * schedules, chooses the one matching classFormId (otherwise the first), marks it selected, and
 * hands its id to the fragment for its type through refreshClassData. Tab clicks, deletion,
 * renaming, clearing and new intents all update the shared classFormId, classFormType and
 * currentClassFormIndex before refreshing that fragment. These three fields must stay consistent
 * with the adapter's data, because several requests read the selected schedule back through
 * currentClassFormIndex.
 */
package com.garrilix.hualu.home.activity;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.hjq.gson.factory.GsonFactory;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.PostRequest;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.garrilix.hualu.MainActivity;
import com.garrilix.hualu.R;
import com.garrilix.hualu.base.BaseDarkStatusActivity;
import com.garrilix.hualu.databinding.ActivityMyClassScheduleBinding;
import com.garrilix.hualu.home.adapter.ClassFormFunctionAdapter;
import com.garrilix.hualu.home.adapter.ClassScheduleHeadAdapter;
import com.garrilix.hualu.home.api.AllClassFormApi;
import com.garrilix.hualu.home.api.ClassFormSortApi;
import com.garrilix.hualu.home.api.ClearClassFormApi;
import com.garrilix.hualu.home.api.DeleteClassFormApi;
import com.garrilix.hualu.home.api.UpdateClassFormNameApi;
import com.garrilix.hualu.home.fragment.AClassScheduleFragment;
import com.garrilix.hualu.home.fragment.BClassScheduleFragment;
import com.garrilix.hualu.home.fragment.CClassScheduleFragment;
import com.garrilix.hualu.home.model.ClassFormModel;
import com.garrilix.hualu.home.model.RequestClassFormSortModel;
import com.garrilix.hualu.home.model.UpdateClassFormNameModel;
import com.garrilix.hualu.http.model.MDatas;
import com.garrilix.hualu.util.XClickUtil;
import com.garrilix.hualu.view.CustomEditClassFormDialog;
import com.garrilix.hualu.view.CustomTextDialog;
import com.zy.multistatepage.MultiStateContainer;
import com.zy.multistatepage.MultiStatePage;
import com.zy.multistatepage.OnRetryEventListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MyClassScheduleActivity extends BaseDarkStatusActivity {

    /**
     * Generated view binding, set in initContentView. Every other method reaches the views through
     * it, so it must exist before initView runs.
     */
    private ActivityMyClassScheduleBinding binding;
    /**
     * Intent extra keys. Callers use them to choose a schedule, and to ask for a full list reload
     * instead of a single refresh.
     */
    public static final String IS_REFRESH_CLASS_FORM_LIST = "isRefreshClassFormList";
    public static final String TEMPLATE_TYPE = "templateType";
    public static final String CLASS_FORM_ID = "classFormId";
    public static final String SHARE_CODE = "SHARE_CODE";

    /**
     * The fragments are kept here as well as in the pager adapter, so the activity can call
     * methods on the fragment for the current type directly.
     */
    private AClassScheduleFragment aClassScheduleFragment;
    private BClassScheduleFragment bClassScheduleFragment;
    private CClassScheduleFragment cClassScheduleFragment;
    /**
     * Schedule type, 1 or 2 for fragment A or B; any other value falls through to fragment C. The
     * pager page index is classFormType - 1, so type 2 shows page 1.
     */
    private int classFormType = 0;
    /**
     * Id of the selected schedule. 0 is the value used when no id extra was given.
     */
    private int classFormId = 0;
    private ClassScheduleHeadAdapter headAdapter;
    private ClassFormFunctionAdapter functionAdapter;
    /**
     * Backing list for the header strip, replaced by the server list in loadData.
     */
    private List<ClassFormModel> classFormModelList = new ArrayList<>();
    /**
     * Reused buffer of schedule names, rebuilt on each addClassForm call.
     */
    private ArrayList<String> nameList = new ArrayList<>();
    /**
     * Index, within the header adapter's data, of the schedule shown as selected. Rename and
     * delete use it to find the current entry.
     */
    private int currentClassFormIndex;
    /**
     * Whether the sliding function panel is currently open; translation flips it.
     */
    private boolean isShow;

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup parent) {
        binding = ActivityMyClassScheduleBinding.inflate(inflater, parent, false);
        binding.setViewModel(this);
        return binding.getRoot();
    }

    @Override
    public void initView() {
        // Turns on the multi-state page. Its retry action calls loadData again, so a failed first
        // load can be retried without leaving the screen.
        isShowStatePage = true;
        multiStateContainer = MultiStatePage.bindMultiState(binding.getRoot(), new OnRetryEventListener() {
            @Override
            public void onRetryEvent(MultiStateContainer multiStateContainer) {
                loadData();
            }
        });
        getImmersionBar().fitsSystemWindows(false).keyboardEnable(false).statusBarColor(R.color.color_172234).navigationBarColor(R.color.color_172234).statusBarDarkFont(false, 0.2f).init();
        // A missing TEMPLATE_TYPE extra gives 0, which leaves the pager on its first page.
        // Otherwise the page becomes type - 1.
        classFormType = getIntent().getIntExtra(TEMPLATE_TYPE, 0);
        if (classFormType != 0) {
            binding.viewPager.setCurrentItem(classFormType - 1, false);
        }
        classFormId = getIntent().getIntExtra(CLASS_FORM_ID, 0);
        // Posted so it runs after layout, when the panel's height is known. A negative top margin
        // equal to that height hides the panel above its parent's top edge; translation later
        // animates this margin.
        binding.constraintLayout.post(new Runnable() {
            @Override
            public void run() {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.constraintLayout.getLayoutParams();
                layoutParams.topMargin = -binding.constraintLayout.getHeight();
                binding.constraintLayout.setLayoutParams(layoutParams);
            }
        });

        // The three fragments are built once with the incoming schedule id and handed to the
        // adapter by position: A at 0, B at 1, C at 2. The pager's type - 1 mapping relies on this
        // order.
        ArrayList<Fragment> fragments = new ArrayList<>();
        aClassScheduleFragment = AClassScheduleFragment.getInstance(classFormId);
        bClassScheduleFragment = BClassScheduleFragment.getInstance(classFormId);
        cClassScheduleFragment = CClassScheduleFragment.getInstance(classFormId);

        fragments.add(aClassScheduleFragment);
        fragments.add(bClassScheduleFragment);
        fragments.add(cClassScheduleFragment);

        // Swiping is disabled, so the page changes only through setCurrentItem calls driven by
        // classFormType.
        binding.viewPager.setUserInputEnabled(false);
        // A limit of 3 with three pages keeps every page created beside the current one, so
        // refresh calls reach fragments that are not on screen.
        binding.viewPager.setOffscreenPageLimit(3);
        binding.viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        binding.viewPager.setAdapter(new FragmentStateAdapter(MyClassScheduleActivity.this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return fragments.size();
            }
        });

        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });

        OnItemDragListener onItemDragListener = new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int drag) {
                Log.d("move", "move from: " + source.getBindingAdapterPosition() + " to: " + target.getBindingAdapterPosition());
                Log.d("move", "move from: " + from + " to: " + drag);
            }

            // After a drag the selected schedule may sit at a new position, so the index is found
            // again by scanning for the selected flag. For example, dragging the selected tab from
            // 0 to 2 sets currentClassFormIndex to 2. Then the new order is sent to the server.
            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                for (int i = 0; i < headAdapter.getData().size(); i++) {
                    if (headAdapter.getData().get(i).isSelect) {
                        currentClassFormIndex = i;
                    }
                }
                classFormSort();
            }
        };
        binding.headRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        headAdapter = new ClassScheduleHeadAdapter(classFormModelList);
        headAdapter.getDraggableModule().setDragEnabled(true);
        headAdapter.getDraggableModule().setOnItemDragListener(onItemDragListener);
        // Dragging is on through the draggable module; horizontal swipe flags are set on its touch
        // helper callback as well.
        headAdapter.getDraggableModule().getItemTouchHelperCallback().setSwipeMoveFlags(ItemTouchHelper.START | ItemTouchHelper.END);
        binding.headRecyclerView.setAdapter(headAdapter);
        // Tab labels and delete buttons report child clicks; initListener handles them.
        headAdapter.addChildClickViewIds(R.id.shapeText, R.id.delete);

        // Labels for the function strip. Their order matters: initListener dispatches on position
        // 0 to 5 as scan import, class times, rename, save image, clear and share.
        List<String> names = new ArrayList<>();
        names.add("扫码导入");
        names.add("课程时间表");
        names.add("修改课表名");
        names.add("保存为图片");
        names.add("清空当前课表");
        names.add("分享课表");
        binding.topRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        functionAdapter = new ClassFormFunctionAdapter(names);
        binding.topRecyclerView.setAdapter(functionAdapter);
    }


    /**
     * Forwards sharing to the fragment for the current type; any type other than 1 or 2 goes to C.
     */
    public void shareClass() {
        if (classFormType == 1) {
            aClassScheduleFragment.shareClassA();
        } else if (classFormType == 2) {
            bClassScheduleFragment.shareClassB();
        } else {
            cClassScheduleFragment.shareClassC();
        }
    }

    /**
     * Saving needs the storage permission group. Saving runs only when every requested permission
     * is granted; a partial grant does nothing. A denial marked do-not-ask-again leads to a dialog
     * that sends the user to the permission settings.
     */
    public void onSaveImage() {
        XXPermissions.with(MyClassScheduleActivity.this).permission(Permission.Group.STORAGE).request(new OnPermissionCallback() {
            @Override
            public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
                if (allGranted) {
                    if (classFormType == 1) {
                        aClassScheduleFragment.saveClassFormA();
                    } else if (classFormType == 2) {
                        bClassScheduleFragment.saveClassFormB();
                    } else {
                        cClassScheduleFragment.saveClassFormC();
                    }
                }
            }

            @Override
            public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
                if (doNotAskAgain) {
                    goStartPermission(permissions);
                }
            }
        });
    }


    /**
     * Runs only when XClickUtil.isFastDoubleClick returns true for a 1000 ms window. It passes
     * every existing schedule name to the create screen as the "ClassFormNameList" extra.
     */
    public void addClassForm(View view) {
        if (XClickUtil.isFastDoubleClick(view, 1000)) {
            nameList.clear();
            for (int i = 0; i < classFormModelList.size(); i++) {
                nameList.add(classFormModelList.get(i).classFormName);
            }
            Intent intent = new Intent(this, CreateClassScheduleActivity.class);
            intent.putExtra("ClassFormNameList", nameList);
            startActivity(intent);
        }
    }

    /**
     * Sends the header strip's current order to the server as a list of schedule ids. For example,
     * tabs ordered with ids 7, 3, 9 send idList [7, 3, 9]. The model is serialised with the shared
     * Gson instance into a UTF-8 JSON body.
     */
    public void classFormSort() {
        List<Integer> idList = new ArrayList<>();
        for (int i = 0; i < headAdapter.getData().size(); i++) {
            idList.add(headAdapter.getData().get(i).classFormId);
        }
        RequestClassFormSortModel requestClassFormSortModel = new RequestClassFormSortModel();
        requestClassFormSortModel.idList = idList;
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody formBody = RequestBody.create(GsonFactory.getSingletonGson().toJson(requestClassFormSortModel), JSON);
        EasyHttp.post(this).api(new ClassFormSortApi()).body(formBody).request(new HttpCallback<MDatas<Object, Object>>(this) {

            @Override
            public void onStart(Call call) {
            }

            @Override
            public void onSucceed(MDatas<Object, Object> objectObjectMDatas) {
                super.onSucceed(objectObjectMDatas);

            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
            }

            @Override
            public void onEnd(Call call) {
                // Each sort request that finishes increments requestCount, whether it succeeded or
                // failed.
                requestCount++;
            }
        });
    }

    /**
     * Toggles the function panel by animating its top margin over 300 ms. With a panel height of
     * 240 px, opening goes from -240 to 0 and closing goes from 0 to -240. The arrow turns to 180
     * degrees when open and back to 0 when closed.
     */
    public void translation(View view) {
        isShow = !isShow;
        if (isShow) {
            ValueAnimator animator = ValueAnimator.ofInt(-binding.constraintLayout.getHeight(), 0);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.constraintLayout.getLayoutParams();
                    // The animated value is an Integer from ofInt; its string form is parsed back
                    // to an int for the margin.
                    layoutParams.topMargin = Integer.parseInt(animator.getAnimatedValue().toString());
                    binding.constraintLayout.setLayoutParams(layoutParams);
                }
            });
            animator.setDuration(300);
            animator.start();
        } else {
            ValueAnimator animator = ValueAnimator.ofInt(0, -binding.constraintLayout.getHeight());
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.constraintLayout.getLayoutParams();
                    layoutParams.topMargin = Integer.parseInt(animator.getAnimatedValue().toString());
                    binding.constraintLayout.setLayoutParams(layoutParams);
                }
            });
            animator.setDuration(300);
            animator.start();
        }

        if (isShow) {
            ViewCompat.animate(binding.ivArrow).setDuration(200).setInterpolator(new DecelerateInterpolator()).rotation(180).start();
        } else {
            ViewCompat.animate(binding.ivArrow).setDuration(200).setInterpolator(new DecelerateInterpolator()).rotation(0).start();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On Back, MainActivity is started with tab index 0. The event is then still passed to the
        // superclass, so the default Back handling also runs.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            Intent intent = new Intent(MyClassScheduleActivity.this, MainActivity.class);
            intent.putExtra("index", 0);
            startActivity(intent);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Back button in the layout: opens MainActivity on tab 0 and closes this screen.
     */
    public void onBack(View view) {
        Intent intent = new Intent(MyClassScheduleActivity.this, MainActivity.class);
        intent.putExtra("index", 0);
        startActivity(intent);
        finish();
    }

    /**
     * Loads every schedule. Code 0 counts as success; other codes change nothing here.
     */
    @Override
    public void loadData() {
        EasyHttp.post(this).api(new AllClassFormApi()).request(new HttpCallback<MDatas<List<ClassFormModel>, Object>>(this) {
            @Override
            public void onSucceed(MDatas<List<ClassFormModel>, Object> listObjectMDatas) {
                super.onSucceed(listObjectMDatas);
                if (listObjectMDatas.getCode() == 0) {
                    if (listObjectMDatas.getData().size() > 0) {
                        // isExistForm also marks the match as selected and sets
                        // currentClassFormIndex. When the id from the intent is not in the list,
                        // the first schedule is chosen instead.
                        int isExist = isExistForm(listObjectMDatas.getData());
                        if (isExist != -1) {
                            listObjectMDatas.getData().get(isExist).isSelect = true;
                            binding.title.setText(listObjectMDatas.getData().get(isExist).classFormName);
                            classFormId = listObjectMDatas.getData().get(isExist).classFormId;
                            classFormType = listObjectMDatas.getData().get(isExist).classFormType;
                            binding.viewPager.setCurrentItem(classFormType - 1, false);
                        } else {
                            binding.title.setText(listObjectMDatas.getData().get(0).classFormName);
                            classFormType = listObjectMDatas.getData().get(0).classFormType;
                            classFormId = listObjectMDatas.getData().get(0).classFormId;
                            listObjectMDatas.getData().get(0).isSelect = true;
                            currentClassFormIndex = 0;
                            binding.viewPager.setCurrentItem(classFormType - 1, false);
                        }
                        // The selected fragment is refreshed before the list is handed to the
                        // header adapter. The adapter therefore shows the same selection that the
                        // fragment loads.
                        refreshClassData(classFormType, classFormId);
                        classFormModelList = listObjectMDatas.getData();
                        headAdapter.setList(classFormModelList);
                        headAdapter.notifyDataSetChanged();
                    } else {
                        // A user with no schedules is sent to the create screen, and this screen
                        // closes.
                        Intent intent = new Intent(MyClassScheduleActivity.this, CreateClassScheduleActivity.class);
                        startActivity(intent);
                        finish();
                    }

                    // The tip layout is shown only when there are at least two schedules. It stays
                    // INVISIBLE with zero or one, so it keeps its space.
                    if (listObjectMDatas.getData().size() < 2) {
                        binding.tipLayout.setVisibility(View.INVISIBLE);
                    } else {
                        binding.tipLayout.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
            }
        });
    }

    /**
     * Asks for confirmation before deletion. Cancelling does nothing.
     */
    public void deleteClassFormDialog(int classFormId, int position) {
        CustomTextDialog customTextDialog = new CustomTextDialog(this).setConfirmText("确认").setConfirmTextColor(R.color.color_02FE71).setCancelText("取消").setContent("确定删除当前课程吗？").setListener(new CustomTextDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                deleteClassForm(classFormId, position);
            }
        }, new CustomTextDialog.OnCancelListener() {
            @Override
            public void onCancel() {

            }
        });
        new XPopup.Builder(this).asCustom(customTextDialog).show();
    }

    /**
     * On success, the schedule is removed from the list and the adapter, and the selection index
     * is adjusted. Deleting the selected schedule selects the first one left, or opens the create
     * screen when none are left. Deleting one before the selection moves the index down: with the
     * selection at 3, deleting position 1 gives 2. Deleting one after it leaves the index as it
     * is.
     */
    public void deleteClassForm(int classFormId, int position) {
        EasyHttp.post(this).api(new DeleteClassFormApi(classFormId)).request(new HttpCallback<MDatas<Object, Object>>(this) {
            @Override
            public void onSucceed(MDatas<Object, Object> objectObjectMDatas) {
                super.onSucceed(objectObjectMDatas);
                for (int i = 0; i < classFormModelList.size(); i++) {
                    // Matched by id rather than by position; the loop stops at the first match.
                    if (classFormId == classFormModelList.get(i).classFormId) {
                        classFormModelList.remove(i);
                        break;
                    }
                }
                headAdapter.removeAt(position);
                if (position == currentClassFormIndex) {
                    currentClassFormIndex = 0;
                    if (classFormModelList.size() > 0) {
                        binding.title.setText(headAdapter.getData().get(0).classFormName);
                        headAdapter.getData().get(0).isSelect = true;
                        classFormType = headAdapter.getData().get(0).classFormType;
                        MyClassScheduleActivity.this.classFormId = headAdapter.getData().get(0).classFormId;
                        // Adapter positions count header views, so data index 0 is notified at the
                        // header count.
                        headAdapter.notifyItemChanged(headAdapter.getHeaderLayoutCount());
                        refreshClassData(classFormType, headAdapter.getData().get(0).classFormId);
                    } else {
                        Intent intent = new Intent(MyClassScheduleActivity.this, CreateClassScheduleActivity.class);
                        startActivity(intent);
                        finish();
                    }
                } else if (position < currentClassFormIndex) {
                    currentClassFormIndex--;
                }

                if (headAdapter.getData().size() < 2) {
                    binding.tipLayout.setVisibility(View.INVISIBLE);
                } else {
                    binding.tipLayout.setVisibility(View.VISIBLE);
                }


                ToastUtils.show("删除成功");
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
            }
        });
    }

    /**
     * Clears the current schedule on the server. On success the same schedule is reloaded in its
     * fragment.
     */
    public void clearClassForm() {
        EasyHttp.post(this).api(new ClearClassFormApi(classFormId)).request(new HttpCallback<MDatas<Object, Object>>(this) {
            @Override
            public void onSucceed(MDatas<Object, Object> objectObjectMDatas) {
                super.onSucceed(objectObjectMDatas);
                refreshClassData(classFormType, classFormId);
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
            }
        });
    }


    /**
     * Takes the id and type from the entry at currentClassFormIndex, so that index must point at
     * the selected schedule. The title, the tab and the fragment for the current type are updated
     * only after the server accepts the new name.
     */
    public void updateClassFormName(String classFormName) {
        UpdateClassFormNameModel updateClassFormNameModel = new UpdateClassFormNameModel();
        updateClassFormNameModel.id = headAdapter.getData().get(currentClassFormIndex).classFormId;
        updateClassFormNameModel.classFormName = classFormName;
        updateClassFormNameModel.classFormType = headAdapter.getData().get(currentClassFormIndex).classFormType;
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody formBody = RequestBody.create(GsonFactory.getSingletonGson().toJson(updateClassFormNameModel), JSON);

        EasyHttp.post(this).api(new UpdateClassFormNameApi()).body(formBody).request(new HttpCallback<MDatas<Object, Object>>(this) {
            @Override
            public void onSucceed(MDatas<Object, Object> objectObjectMDatas) {
                super.onSucceed(objectObjectMDatas);
                ToastUtils.show("修改成功");
                binding.title.setText(classFormName);
                headAdapter.getData().get(currentClassFormIndex).classFormName = classFormName;
                // Notified with a payload and offset by the header count. With one header, index 2
                // is notified at adapter position 3.
                headAdapter.notifyItemChanged(currentClassFormIndex + headAdapter.getHeaderLayoutCount(), "classFromName");

                if (classFormType == 1) {
                    aClassScheduleFragment.updateFormName(classFormName);
                } else if (classFormType == 2) {
                    bClassScheduleFragment.updateFormName(classFormName);
                } else {
                    cClassScheduleFragment.updateFormName(classFormName);
                }
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
            }

        });
    }


    /**
     * Sends the id to the fragment for the given type. The pager moves only when it is not already
     * on page type - 1, which avoids an extra page change.
     */
    public void refreshClassData(int classFormType, int classFormId) {
        if (classFormType == 1) {
            aClassScheduleFragment.refreshData(classFormId);
        } else if (classFormType == 2) {
            bClassScheduleFragment.refreshData(classFormId);
        } else {
            cClassScheduleFragment.refreshData(classFormId);
        }
        if (binding.viewPager.getCurrentItem() != classFormType - 1) {
            binding.viewPager.setCurrentItem(classFormType - 1, false);
        }
    }

    /**
     * An intent delivered to this running instance replaces the stored one, so later getIntent
     * calls see the new extras. A missing type defaults to 1 here, not 0 as in initView. The
     * refresh flag asks for the full list to be reloaded; otherwise only the given schedule is
     * refreshed.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            setIntent(intent);
            classFormType = getIntent().getIntExtra(TEMPLATE_TYPE, 1);
            classFormId = getIntent().getIntExtra(CLASS_FORM_ID, 0);
            if (getIntent().getBooleanExtra(IS_REFRESH_CLASS_FORM_LIST, false)) {
                loadData();
            } else {
                refreshClassData(classFormType, classFormId);
            }
        }
    }

    @Override
    public void initListener() {
        // Clicks run only when the 1000 ms XClickUtil.isFastDoubleClick check returns true.
        headAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (XClickUtil.isFastDoubleClick(view, 1000)) {
                    // Clicking a tab that is not yet selected makes it current and refreshes its
                    // fragment. The loop below then clears the flag on every other tab, so at most
                    // one tab stays selected. Clicking the tab that is already selected changes
                    // nothing.
                    if (view.getId() == R.id.shapeText) {
                        if (!headAdapter.getData().get(position).isSelect) {
                            binding.title.setText(headAdapter.getData().get(position).classFormName);
                            currentClassFormIndex = position;
                            classFormId = headAdapter.getData().get(position).classFormId;
                            classFormType = headAdapter.getData().get(position).classFormType;
                            refreshClassData(headAdapter.getData().get(position).classFormType, headAdapter.getData().get(position).classFormId);
                            headAdapter.getData().get(position).isSelect = true;
                            headAdapter.notifyItemChanged(headAdapter.getHeaderLayoutCount() + position);
                        }
                        for (int i = 0; i < headAdapter.getData().size(); i++) {
                            if (i != position) {
                                if (headAdapter.getData().get(i).isSelect) {
                                    headAdapter.getData().get(i).isSelect = false;
                                    headAdapter.notifyItemChanged(headAdapter.getHeaderLayoutCount() + i);
                                }
                            }
                        }
                    } else if (view.getId() == R.id.delete) {
                        deleteClassFormDialog(headAdapter.getData().get(position).classFormId, position);
                    }
                }
            }
        });

        // Dispatches on the function strip position, in the order the labels were added in
        // initView.
        functionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                if (XClickUtil.isFastDoubleClick(view, 1000)) {
                    if (i == 0) {
                        Intent intent = new Intent(MyClassScheduleActivity.this, CustomScanActivity.class);
                        // The scan screen gets the refresh flag, so an import can come back
                        // through onNewIntent with a full list reload.
                        intent.putExtra(IS_REFRESH_CLASS_FORM_LIST, true);
                        startActivity(intent);
                    } else if (i == 1) {
                        Intent intent1 = new Intent(MyClassScheduleActivity.this, ClassTimeListActivity.class);
                        intent1.putExtra("classFormType", classFormType);
                        intent1.putExtra(CLASS_FORM_ID, classFormId);
                        startActivity(intent1);
                    } else if (i == 2) {
                        // Rename opens only when currentClassFormIndex is inside the adapter's
                        // data. The dialog starts with the current name, and the update is sent
                        // only when no existing schedule already has that name.
                        if (headAdapter.getData().size() - 1 >= currentClassFormIndex) {
                            CustomEditClassFormDialog dialog = new CustomEditClassFormDialog(MyClassScheduleActivity.this).setTitle(headAdapter.getData().get(currentClassFormIndex).classFormName).setOnClickListener(new CustomEditClassFormDialog.OnClickListener() {
                                @Override
                                public void onClick(String name) {
                                    if (isExistName(name)) {
                                        updateClassFormName(name);
                                    } else {
                                        ToastUtils.show("该课程表名称已使用");
                                    }
                                }
                            });
                            new XPopup.Builder(MyClassScheduleActivity.this).asCustom(dialog).show();
                        } else {
                            ToastUtils.show("未找到课表");
                        }
                    } else if (i == 3) {
                        onSaveImage();
                    } else if (i == 4) {
                        CustomTextDialog customTextDialog = new CustomTextDialog(MyClassScheduleActivity.this).setConfirmText("确认").setConfirmTextColor(R.color.color_02FE71).setCancelText("取消").setContent("确定清空当前课程表吗？").setListener(new CustomTextDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                clearClassForm();
                            }
                        }, new CustomTextDialog.OnCancelListener() {
                            @Override
                            public void onCancel() {

                            }
                        });
                        new XPopup.Builder(MyClassScheduleActivity.this).asCustom(customTextDialog).show();
                    } else if (i == 5) {
                        shareClass();
                    }
                }
            }
        });
    }

    /**
     * Explains why storage access is needed. Confirming opens the permission settings page for the
     * denied permissions.
     */
    public void goStartPermission(List<String> permissions) {
        CustomTextDialog customTextDialog = new CustomTextDialog(this).setConfirmText("确定").setCancelText("取消").setTitle("温馨提示").setContent("请前往设置页开启存储权限").setListener(new CustomTextDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                XXPermissions.startPermissionActivity(MyClassScheduleActivity.this, permissions);
            }
        }, new CustomTextDialog.OnCancelListener() {
            @Override
            public void onCancel() {
            }
        });
        new XPopup.Builder(this).asCustom(customTextDialog).show();
    }

    /**
     * Returns the index of the schedule whose id equals classFormId, or -1. As side effects it
     * marks that entry selected and stores its index in currentClassFormIndex, so loadData relies
     * on it being called before the list is shown.
     */
    public int isExistForm(List<ClassFormModel> data) {
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).classFormId == classFormId) {
                data.get(i).isSelect = true;
                currentClassFormIndex = i;
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns false as soon as any schedule in classFormModelList has exactly this name
     * (case-sensitive equals), and true otherwise. An empty list gives true.
     */
    public boolean isExistName(String name) {
        for (int i = 0; i < classFormModelList.size(); i++) {
            if (classFormModelList.get(i).classFormName.equals(name)) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
