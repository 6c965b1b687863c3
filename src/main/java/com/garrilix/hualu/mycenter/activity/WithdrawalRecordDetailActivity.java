/*
 * Shows one withdrawal record: its status, amount, channel, account, payee and dates. initView
 * displays a record passed in the "data" extra at once. loadData can fetch the record for the "id"
 * extra and redraw it through the same showView.
 */
package com.garrilix.hualu.mycenter.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.garrilix.hualu.R;
import com.garrilix.hualu.base.BaseUiActivity;
import com.garrilix.hualu.databinding.ActivityWithdrawalRecordDetailBinding;
import com.garrilix.hualu.http.model.MDatas;
import com.garrilix.hualu.mycenter.api.WithdrawalDetailApi;
import com.garrilix.hualu.mycenter.model.WithdrawalRecordModel;
import com.garrilix.hualu.util.DateUtil;
import com.zy.multistatepage.MultiStateContainer;
import com.zy.multistatepage.MultiStatePage;
import com.zy.multistatepage.OnRetryEventListener;

/**
 * 提现记录详情
 */
public class WithdrawalRecordDetailActivity extends BaseUiActivity {

    private ActivityWithdrawalRecordDetailBinding binding;
    private WithdrawalRecordModel recordModel;
    /**
     * Record id from the "id" extra; it is 0 when the extra is absent.
     */
    private int id;

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup parent) {
        binding = ActivityWithdrawalRecordDetailBinding.inflate(inflater, parent, false);
        binding.setViewModel(this);
        return binding.getRoot();
    }

    @Override
    public void initView() {
        setTitle("提现详情");
        recordModel = (WithdrawalRecordModel) getIntent().getSerializableExtra("data");
        id = getIntent().getIntExtra("id", 0);
        if (recordModel != null)
            showView(recordModel);

        // The state page's retry action calls loadData again.
        multiStateContainer = MultiStatePage.bindMultiState(this, new OnRetryEventListener() {
            @Override
            public void onRetryEvent(MultiStateContainer multiStateContainer) {
                loadData();
            }
        });
    }

    /**
     * Statuses 1, 2 and 3 each set their own label, tip and colour; any other value leaves the
     * label and tip as laid out. Status 3 appends handleMark as the reason for the refusal.
     */
    public void showView(WithdrawalRecordModel recordModel) {
        if (recordModel.status == 1) {
            binding.statusText.setText("审核中");
            binding.tips.setText("工作人员正在加紧审核中，请耐心等候。");
            binding.statusText.setTextColor(getResources().getColor(R.color.color_F0C808));
        } else if (recordModel.status == 2) {
            binding.statusText.setText("已完成");
            binding.tips.setText("款项将会在1-3个工作日内直接转账到支付宝的余额中，请注意及时查收。");
            binding.statusText.setTextColor(getResources().getColor(R.color.color_6BDBA6));
        } else if (recordModel.status == 3) {
            binding.statusText.setText("已拒绝");
            binding.tips.setText("拒绝原因：" + recordModel.handleMark);
            binding.statusText.setTextColor(getResources().getColor(R.color.color_F7717D));
        }
        binding.price.setText("提现金额：¥" + recordModel.cashAmount);
        binding.accountChannel.setText("提现到：" + recordModel.targetChannelName);
        binding.account.setText("到账账户：" + recordModel.targetAccount);
        binding.name.setText("收款人：" + recordModel.targetAccountName);
        binding.createDate.setText("发起提现时间：" + DateUtil.formatDate(recordModel.createTime));
        // A handleTime of 0 means the record has not been handled yet, so the audit date is left
        // unset.
        if (recordModel.handleTime != 0)
            binding.auditDate.setText("审核时间：" + DateUtil.formatDate(recordModel.handleTime));
    }

    @Override
    public void initListener() {

    }

    @Override
    public void loadData() {
        // The request is skipped only when a record was passed and no id was. A passed record with
        // a nonzero id is still fetched and redrawn.
        if (recordModel != null && id == 0) {
            return;
        }
        EasyHttp.post(this).api(new WithdrawalDetailApi(id))
                .request(new HttpCallback<MDatas<WithdrawalRecordModel, Object>>(this) {
                    @Override
                    public void onSucceed(MDatas<WithdrawalRecordModel, Object> result) {
                        super.onSucceed(result);
                        // A nonzero code leaves whatever is already on screen.
                        if (result.getCode() == 0) {
                            showView(result.getData());
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }
}
