/*
 * Lists schools from the server, filters them by name as the user types, and hands the chosen
 * school on to SchoolActivity. loadData fills schoolInfoModelList, which stays the full list; the
 * search paths give the adapter either that list or a filtered copy of it. Picking a row writes
 * its name and id into the shared request object from GlobalUtil and launches SchoolActivity
 * through launcher. When that activity or the add-school dialog reports success, this screen sets
 * RESULT_OK and closes, passing the success back to its own caller.
 */
package com.garrilix.hualu.login.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.garrilix.hualu.R;
import com.garrilix.hualu.base.BaseDarkStatusActivity;
import com.garrilix.hualu.databinding.ActivitySchool2Binding;
import com.garrilix.hualu.http.model.MDatas;
import com.garrilix.hualu.login.SchoolActivity;
import com.garrilix.hualu.login.adapter.SchoolAdapter2;
import com.garrilix.hualu.login.api.SchoolInfoApi;
import com.garrilix.hualu.login.model.SchoolInfoModel;
import com.garrilix.hualu.util.GlobalUtil;
import com.garrilix.hualu.util.KeyboardUtils;
import com.garrilix.hualu.util.XClickUtil;
import com.garrilix.hualu.view.CustomAddSchoolDialog;
import com.zy.multistatepage.MultiStateContainer;
import com.zy.multistatepage.MultiStatePage;
import com.zy.multistatepage.OnRetryEventListener;

import java.util.ArrayList;
import java.util.List;

public class SchoolActivity2 extends BaseDarkStatusActivity  {

    ActivitySchool2Binding binding;
    private SchoolAdapter2 schoolAdapter;
    /**
     * Full, unfiltered school list. It starts empty and is replaced by the server's list in
     * loadData. Filtering never changes it, which is what lets clearing the search restore every
     * row.
     */
    private List<SchoolInfoModel> schoolInfoModelList = new ArrayList<>();
    /**
     * Registered in initView and unregistered in onDestroy. AndroidX requires
     * registerForActivityResult to be called before the activity reaches the started state.
     */
    private ActivityResultLauncher<Intent> launcher;

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container) {
        binding = ActivitySchool2Binding.inflate(inflater, container, false);
        binding.setViewModel(this);
        return binding.getRoot();
    }


    @Override
    public void initView() {
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .keyboardEnable(false)
                .statusBarDarkFont(false, 0.2f)
                .navigationBarColor(R.color.white)
                .statusBarColor(R.color.transparent)
                .init();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts on the empty list, and loadData later swaps in the server data with
        // setList.
        schoolAdapter = new SchoolAdapter2(schoolInfoModelList);
        binding.recyclerView.setAdapter(schoolAdapter);
        schoolAdapter.notifyDataSetChanged();
        // The retry action on the multi-state page simply runs loadData again.
        multiStateContainer = MultiStatePage.bindMultiState(this, new OnRetryEventListener() {
            @Override
            public void onRetryEvent(MultiStateContainer multiStateContainer) {
                loadData();
            }
        });
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult o) {
                // Any other result code, such as the user backing out of SchoolActivity, leaves
                // this screen open.
                if (o.getResultCode() == RESULT_OK)
                {
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });
    }

    @Override
    public void loadData() {
        EasyHttp.post(this)
                .api(new SchoolInfoApi())
                .request(new HttpCallback<MDatas<List<SchoolInfoModel>, Object>>(this) {
                    @Override
                    public void onSucceed(MDatas<List<SchoolInfoModel>, Object> listObjectMDatas) {
                        super.onSucceed(listObjectMDatas);
                        // Only code 0 updates the list. If data is null the previous list is kept
                        // and the adapter is only refreshed.
                        if (listObjectMDatas.getCode() == 0) {
                            if (listObjectMDatas.getData() != null) {
                                schoolInfoModelList = listObjectMDatas.getData();
                                schoolAdapter.setList(schoolInfoModelList);
                            }
                            schoolAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }

    @Override
    public void initListener() {
        schoolAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The row is acted on only when XClickUtil.isFastDoubleClick(view, 1000) returns
                // true.
                if (XClickUtil.isFastDoubleClick(view, 1000)) {
                    // position indexes the adapter's current data, which is the filtered list
                    // while a search is active. So the name and id come from the visible row, not
                    // from schoolInfoModelList at that index.
                    GlobalUtil.getRequestSchoolInfo().schoolName = schoolAdapter.getData().get(position).name;
                    GlobalUtil.getRequestSchoolInfo().schoolId = schoolAdapter.getData().get(position).id;
                    Intent intent = new Intent(SchoolActivity2.this, SchoolActivity.class);
                    intent.putExtra("schoolId", schoolAdapter.getData().get(position).id);
                    intent.putExtra("schoolType", 2);
                    launcher.launch(intent);
                }
            }
        });
        binding.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Searching is live: clearing the field puts the full list back, and any other
                // text filters it immediately.
                if (s.toString().isEmpty()) {
                    schoolAdapter.setList(schoolInfoModelList);
                    schoolAdapter.notifyDataSetChanged();
                } else {
                    goSearch(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        binding.editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // The keyboard's search action hides the keyboard and rejects an empty field with
                // a toast; otherwise it runs the same filter. Returning true marks the action as
                // handled, while other actions are left to default handling.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardUtils.hideKeyboard(binding.editText);
                    if (binding.editText.getText().toString().isEmpty()) {
                        ToastUtils.show("搜索栏不能为空！");
                    } else {
                        goSearch(binding.editText.getText().toString());
                    }
                    return true;
                }
                return false;
            }
        });
    }

    public void addSchool(View view) {
        if (XClickUtil.isFastDoubleClick(view, 1000)) {
            // Opens the add-school dialog with addType 1. Confirming it ends this screen with
            // RESULT_OK, the same result a successful SchoolActivity produces.
            new XPopup.Builder(this).asCustom(
                            new CustomAddSchoolDialog(SchoolActivity2.this).setAddType(1).setOnConfirmListener(new CustomAddSchoolDialog.OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    setResult(RESULT_OK);
                                    finish();
                                }
                            }))
                    .show();
        }
    }

    /**
     * Keeps, in list order, the schools whose name contains s, using case-sensitive
     * String.contains. Example: for the names "North High" and "South High", s "High" keeps both,
     * "North" keeps the first, and "north" keeps none.
     */
    public void goSearch(String s) {
        List<SchoolInfoModel> itemModelList = new ArrayList<>();
        for (int i = 0; i < schoolInfoModelList.size(); i++) {
            if (schoolInfoModelList.get(i).name.contains(s)) {
                itemModelList.add(schoolInfoModelList.get(i));
            }
        }
        schoolAdapter.setList(itemModelList);
        schoolAdapter.notifyDataSetChanged();
    }

    public void onBack(View view) {
        finish();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (launcher != null)
        {
            launcher.unregister();
        }
    }
}
