/*
 * Drives a three-step picker for school, department and major inside one indexed list. The
 * intent's schoolType picks the starting step and is also copied into index, which limits how far
 * back navigation can go. Each step posts a request, flattens the grouped reply through initDatas
 * into SchoolEntity items, and hands them to the shared SchoolAdapter. Tapping an item stores its
 * name and id in GlobalUtil.getRequestSchoolInfo() and loads the next step. Picking a major, or
 * confirming the add dialog, finishes the activity with RESULT_OK. schoolType tracks the current
 * step and is set both by clicks and by response callbacks.
 */
package com.garrilix.hualu.login;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.promeg.pinyinhelper.Pinyin;
import com.github.promeg.tinypinyin.lexicons.android.cncity.CnCityDict;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.lxj.xpopup.XPopup;
import com.garrilix.hualu.base.BaseDarkUiActivity;
import com.garrilix.hualu.databinding.ActivitySchoolNameBinding;
import com.garrilix.hualu.http.model.MDatas;
import com.garrilix.hualu.login.api.DepartmentsDataApi;
import com.garrilix.hualu.login.api.ProfessionalApi;
import com.garrilix.hualu.login.api.SchoolNameApi;
import com.garrilix.hualu.login.model.SchoolEntity;
import com.garrilix.hualu.login.model.SchoolModel;
import com.garrilix.hualu.util.GlobalUtil;
import com.garrilix.hualu.util.XClickUtil;
import com.garrilix.hualu.view.CustomAddSchoolDialog;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.indexablerv.IndexableAdapter;

/**
 * 学校 院系 专业选择页
 */
public class SchoolActivity extends BaseDarkUiActivity {

    private ActivitySchoolNameBinding binding;
    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container) {
        binding = ActivitySchoolNameBinding.inflate(inflater,container,false);
        binding.setViewModel(this);
        return binding.getRoot();
    }

    @Override
    public void initView() {
        // index keeps the starting step (1 when the extra is absent) while schoolType changes as
        // the user moves between steps.
        index = schoolType = getIntent().getIntExtra("schoolType", 1);
        // Stays -1 when the extra is absent. The department and major requests send whatever value
        // it holds.
        schoolId = getIntent().getIntExtra("schoolId", -1);
        // Any value other than 1 or 2 opens the major step.
        if (schoolType == 1) {
            getSchoolData();
            setTitle("选择学校");
        } else if (schoolType == 2) {
            getDepartmentsData();
            setTitle("选择院系");
        } else {
            getProfessional();
            setTitle("选择专业");
        }


        binding.indexLayout.setLayoutManager(new LinearLayoutManager(this));
        // TinyPinyin is configured with its Chinese city dictionary before the adapter is attached
        // to the indexed layout.
        Pinyin.init(Pinyin.newConfig().with(CnCityDict.getInstance(this)));
        binding.indexLayout.setCompareMode(0);
        adapter = new SchoolAdapter(this);
        binding.indexLayout.setAdapter(adapter);
        binding.indexLayout.setOverlayStyle_Center();
    }

    private SchoolAdapter adapter;
    private int schoolDepartmentId;
    private String schoolDepartmentName;
    /**
     * The current step: 1 for school, 2 for department, 3 for major. The click and back handlers
     * branch on it.
     */
    private int schoolType = 1;
    private List<String> letters = new ArrayList<>();
    private List<SchoolEntity> mSchoolDatas = new ArrayList<>();
    private List<SchoolEntity> mDepartmentsDatas = new ArrayList<>();
    private List<SchoolEntity> mProfessionalDatas = new ArrayList<>();
    private int schoolId = -1;
    /**
     * Stays -1 until a department is tapped. The major request sends it along with schoolId.
     */
    private int departmentsId = -1;
    private int index = 1;
    Intent intent = new Intent();

    @Override
    public void loadData() {
    }

    /**
     * getSchoolData does not set schoolType; the callers set it. A null data field leaves the
     * current list unchanged.
     */
    public void getSchoolData() {
        EasyHttp.post(this).api(new SchoolNameApi()).request(new HttpCallback<MDatas<List<SchoolModel>, Object>>(this) {
            @Override
            public void onSucceed(MDatas<List<SchoolModel>, Object> listObjectMDatas) {
                super.onSucceed(listObjectMDatas);
                if (listObjectMDatas.getData() != null) {
                    mSchoolDatas = initDatas(listObjectMDatas.getData());
                    adapter.setDatas(mSchoolDatas);
                    adapter.notifyDataSetChanged();
                    // The same adapter is reused for every step, so the list is scrolled back to
                    // the top after each swap.
                    binding.indexLayout.getRecyclerView().scrollToPosition(0);
                }
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
            }
        });
    }

    public void getDepartmentsData() {
        EasyHttp.post(this).api(new DepartmentsDataApi(schoolId)).request(new HttpCallback<MDatas<List<SchoolModel>, Object>>(this) {
            @Override
            public void onSucceed(MDatas<List<SchoolModel>, Object> listObjectMDatas) {
                super.onSucceed(listObjectMDatas);
                if (listObjectMDatas != null && listObjectMDatas.getData() != null) {
                    mDepartmentsDatas = initDatas(listObjectMDatas.getData());
                    adapter.setDatas(mDepartmentsDatas);
                    adapter.notifyDataSetChanged();
                    binding.indexLayout.getRecyclerView().scrollToPosition(0);
                    // schoolType changes only when the reply arrives. Until then a tap is still
                    // handled as the previous step.
                    schoolType = 2;
                } else {
                    // With no data the step drops back to 1, while the list still shows the
                    // previous items.
                    schoolType = 1;
                }
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
            }
        });
    }

    public void getProfessional() {
        // The request needs both ids. Reaching it from the school step directly sends
        // departmentsId as -1.
        EasyHttp.post(this).api(new ProfessionalApi().setSchoolId(schoolId).setDepartmentId(departmentsId)).request(new HttpCallback<MDatas<List<SchoolModel>, Object>>(this) {
            @Override
            public void onSucceed(MDatas<List<SchoolModel>, Object> listObjectMDatas) {
                super.onSucceed(listObjectMDatas);
                if (listObjectMDatas != null && listObjectMDatas.getData() != null) {
                    mProfessionalDatas = initDatas(listObjectMDatas.getData());
                    adapter.setDatas(mProfessionalDatas);
                    adapter.notifyDataSetChanged();
                    binding.indexLayout.getRecyclerView().scrollToPosition(0);
                    // Data arrived, so taps are now treated as major picks.
                    schoolType = 3;
                } else {
                    // With no data the step stays at department, so the department list on screen
                    // remains clickable.
                    schoolType = 2;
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
        adapter.setOnItemContentClickListener(new IndexableAdapter.OnItemContentClickListener<SchoolEntity>() {
            @Override
            public void onItemClick(View v, int originalPosition, int currentPosition, SchoolEntity schoolEntity) {

                // Picking a major is the last step. It stores the major and returns RESULT_OK to
                // the caller.
                if (schoolType == 3) {
                    setTitle("选择学校");
                    GlobalUtil.getRequestSchoolInfo().schoolMajorName = schoolEntity.getName();
                    GlobalUtil.getRequestSchoolInfo().schoolMajorId = schoolEntity.getId();
                    setResult(RESULT_OK);
                    finish();

                } else if (schoolType == 2) {
                    schoolDepartmentName = schoolEntity.getName();
                    schoolDepartmentId = schoolEntity.getId();
                    binding.button.setText("新增专业");
                    setTitle("选择专业");
                    GlobalUtil.getRequestSchoolInfo().schoolDepartmentName = schoolEntity.getName();
                    GlobalUtil.getRequestSchoolInfo().schoolDepartmentId = schoolEntity.getId();
                    // departmentsId must be set before getProfessional, because that request reads
                    // it.
                    departmentsId = schoolEntity.getId();
                    getProfessional();
                } else {
                    binding.button.setText("新增院系");
                    setTitle("选择院系");
                    GlobalUtil.getRequestSchoolInfo().schoolName = schoolEntity.getName();
                    GlobalUtil.getRequestSchoolInfo().schoolId = schoolEntity.getId();
                    // schoolId must be set before getDepartmentsData, because that request reads
                    // it.
                    schoolId = schoolEntity.getId();
                    getDepartmentsData();
                }

            }
        });
        // Taps on index headings are ignored.
        adapter.setOnItemTitleClickListener(new IndexableAdapter.OnItemTitleClickListener() {
            @Override
            public void onItemClick(View v, int currentPosition, String indexTitle) {
            }
        });
        binding.addLayout.setOnClickListener(v -> {
            // The dialog opens only when XClickUtil.isFastDoubleClick returns true for a 1000 ms
            // window.
            if (XClickUtil.isFastDoubleClick(v, 1000)) {
                // Type 3 adds a major and type 2 adds a department. At the school step the button
                // does nothing.
                if (schoolType == 3) {
                    new XPopup.Builder(this)
                            .asCustom(new CustomAddSchoolDialog(this)
                                    .setAddType(3)
                                    .setOnConfirmListener(new CustomAddSchoolDialog.OnConfirmListener() {
                                        @Override
                                        public void onConfirm() {
                                            // Confirming an addition ends the picker the same way
                                            // as choosing a major.
                                            setResult(RESULT_OK);
                                            finish();
                                        }
                                    }))
                            .show();
                } else if (schoolType == 2) {
                    new XPopup.Builder(this)
                            .asCustom(new CustomAddSchoolDialog(this)
                                    .setAddType(2)
                                    .setOnConfirmListener(new CustomAddSchoolDialog.OnConfirmListener() {
                                        @Override
                                        public void onConfirm() {
                                            setResult(RESULT_OK);
                                            finish();
                                        }
                                    }))
                            .show();
                }
            }
        });

    }

    /**
     * Flattens every group's dataList, in order, into one list of name and id entities, dropping
     * the grouping. For example, groups of 2 and 3 names give 5 entities, and an empty input gives
     * an empty list.
     */
    private List<SchoolEntity> initDatas(List<SchoolModel> data) {
        List<SchoolEntity> datas = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            List<SchoolModel.SchooName> schooNames = data.get(i).dataList;
            for (int j = 0; j < schooNames.size(); j++) {
                SchoolEntity entity = new SchoolEntity();
                entity.setName(schooNames.get(j).name);
                entity.setId(schooNames.get(j).id);
                datas.add(entity);
            }
        }
        return datas;
    }

    @Override
    public void onBack(View v) {
        // Starting at step 1 allows stepping back through every step. Starting at step 2 allows
        // stepping back only to the department list. Any other start finishes at once.
        if (index == 1) {
            if (schoolType == 1) {
                finish();
            } else if (schoolType == 2) {
                // The step is set here rather than waiting for the reply, because getSchoolData
                // never updates schoolType.
                schoolType = 1;
                getSchoolData();
                setTitle("选择学校");
            } else {
                // Reloads departments for the current schoolId. A successful reply sets schoolType
                // to 2 again.
                schoolType = 2;
                binding.button.setText("新增院系");
                setTitle("选择院系");
                getDepartmentsData();
            }
        } else if (index == 2) {
            if (schoolType == 2) {
                finish();
            } else if (schoolType == 3) {
                schoolType = 2;
                binding.button.setText("新增院系");
                setTitle("选择院系");
                getDepartmentsData();
            }

        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Mirrors onBack for the hardware back key. Returning true stops the default behaviour,
        // which would finish the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (index == 1) {
                if (schoolType == 1) {
                    finish();
                } else if (schoolType == 2) {
                    schoolType = 1;
                    getSchoolData();
                    setTitle("选择学校");
                } else {
                    schoolType = 2;
                    binding.button.setText("新增院系");
                    setTitle("选择院系");
                    getDepartmentsData();
                }
            } else if (index == 2) {
                if (schoolType == 2) {
                    finish();
                } else if (schoolType == 3) {
                    schoolType = 2;
                    binding.button.setText("新增院系");
                    setTitle("选择院系");
                    getDepartmentsData();
                }

            } else {
                finish();
            }

            return true;
        } else {
            // Every other key gets the default handling.
            return super.onKeyDown(keyCode, event);
        }
    }
}
