/*
 * Turns a tap on the submit button into one report request. initView reads the report_type extra
 * (2 when absent) and the id extra, and fills the reason list. initListener keeps selectPosition
 * and the adapter's highlight in step. report() reads both, adds the description, and posts a
 * RequestReportModel to ReportApi. initListener uses the adapter built in initView, so initView
 * has to run first. isReporting is set before the request and cleared in both callbacks; success
 * also closes the screen.
 */
package com.garrilix.hualu.circles.activity;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.gson.factory.GsonFactory;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.garrilix.hualu.base.BaseUiActivity;
import com.garrilix.hualu.circles.adapter.ReportAdapter;
import com.garrilix.hualu.circles.api.ReportApi;
import com.garrilix.hualu.circles.model.RequestReportModel;
import com.garrilix.hualu.databinding.ActivityReportBinding;
import com.garrilix.hualu.http.model.MDatas;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 举报: reports a dynamic or article (report_type 2) or a chat user or group (report_type 3).
 * The "id" extra is the reported target; one reason is picked from the list and an optional
 * description is typed below it.
 */
public class ReportActivity extends BaseUiActivity {
    private ActivityReportBinding binding;
    private ReportAdapter reportAdapter;
    /**
     * The picked entry's text, not its index, is sent as the report reason, so the order here only
     * decides which row a position means.
     */
    private final List<String> reasons = new ArrayList<>(Arrays.asList(
            "色情低俗", "政治敏感", "违法犯罪", "垃圾广告", "人身攻击", "侵犯隐私", "诈骗信息", "其他"));
    /**
     * Index of the picked reason; the adapter shows the first one picked until another is tapped.
     */
    private int selectPosition;
    /**
     * Goes out as targetType; the chosen reason goes out under reportType.
     */
    private int reportType;
    private String targetId;
    /**
     * True while a report is on its way, so a second tap does not send it twice.
     */
    private boolean isReporting;

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container) {
        binding = ActivityReportBinding.inflate(inflater, container, false);
        binding.setViewModel(this);
        return binding.getRoot();
    }

    @Override
    public void initView() {
        isShowStatePage = false;
        setTitle("举报");
        reportType = getIntent().getIntExtra("report_type", 2);
        targetId = getIntent().getStringExtra("id");
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        reportAdapter = new ReportAdapter(reasons);
        // selectPosition is still 0 here, so the first reason is highlighted and is what gets sent
        // if the user taps submit without choosing.
        reportAdapter.setSelect(selectPosition);
        binding.recyclerView.setAdapter(reportAdapter);
    }

    @Override
    public void loadData() {

    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void initListener() {
        reportAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                selectPosition = position;
                reportAdapter.setSelect(position);
                // A full refresh redraws every row, so the previously highlighted reason loses its
                // colour as the new one gains it.
                reportAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Sends the picked reason and the description; on success the screen closes.
     */
    public void report(View view) {
        if (isReporting) {
            return;
        }
        // Checked before isReporting is set, so a missing target shows a toast without leaving the
        // button locked.
        if (targetId == null || targetId.isEmpty()) {
            ToastUtils.show("举报对象不存在");
            return;
        }
        isReporting = true;
        RequestReportModel requestReportModel = new RequestReportModel();
        requestReportModel.targetType = reportType;
        requestReportModel.targetId = targetId;
        // selectPosition only ever comes from positions in this list, 0 to 7, so the lookup stays
        // in range; for example, tapping the fourth row sends 垃圾广告.
        requestReportModel.reportType = reasons.get(selectPosition);
        // A null editor text becomes an empty description, which is still sent.
        requestReportModel.reportDesc = binding.editText.getText() == null ? "" : binding.editText.getText().toString().trim();
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        // The JSON keys come from how the shared Gson instance names RequestReportModel's fields.
        RequestBody requestBody = RequestBody.create(GsonFactory.getSingletonGson().toJson(requestReportModel), mediaType);
        EasyHttp.post(this)
                .api(new ReportApi())
                .body(requestBody)
                .request(new HttpCallback<MDatas<Object, Object>>(this) {
                    @Override
                    public void onSucceed(MDatas<Object, Object> result) {
                        super.onSucceed(result);
                        isReporting = false;
                        ToastUtils.show("举报成功，我们会尽快处理");
                        finish();
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // Only the flag is reset here, so the screen stays open with the same
                        // choice and text for another try.
                        isReporting = false;
                    }
                });
    }
}
