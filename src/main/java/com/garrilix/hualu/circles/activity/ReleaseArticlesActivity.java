package com.garrilix.hualu.circles.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.garrilix.hualu.base.BaseUiActivity;
import com.garrilix.hualu.circles.api.ReleaseCirclesApi;
import com.garrilix.hualu.databinding.ActivityReleaseArticlesBinding;
import com.garrilix.hualu.http.model.MDatas;
import com.garrilix.hualu.richedit.CustomHtml;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 发布长文: a title and a rich-text body, published as a post of content type 5 that carries a
 * title, which is what makes a post a long article. The starters also pass the address of the
 * web editor in "url"; this screen edits natively and does not load it.
 */
public class ReleaseArticlesActivity extends BaseUiActivity {
    /**
     * Content type of a long article in the release request.
     */
    public static final int CONTENT_TYPE_ARTICLE = 5;
    private ActivityReleaseArticlesBinding binding;
    private boolean isBold;
    /**
     * True while the article is on its way, so the publish button cannot send it twice.
     */
    private boolean isRelease;

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container) {
        binding = ActivityReleaseArticlesBinding.inflate(inflater, container, false);
        binding.setViewModel(this);
        return binding.getRoot();
    }

    @Override
    public void initView() {
        isShowStatePage = false;
        setTitle("发布长文");
        setRightText("发布");
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initListener() {

    }

    /**
     * Switches bold on or off for the text typed from now on.
     */
    public void onBold(View view) {
        isBold = !isBold;
        binding.editText.setBold(isBold);
        binding.boldText.setTextColor(isBold ? Color.parseColor("#00CA9D") : Color.parseColor("#999999"));
    }

    /**
     * The title bar's 发布: both the title and the body must hold text.
     */
    @Override
    public void onClickRight(View v) {
        String title = binding.titleEdit.getText().toString().trim();
        String text = binding.editText.getText() == null ? "" : binding.editText.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            ToastUtils.show("请输入标题");
            return;
        }
        if (TextUtils.isEmpty(text)) {
            ToastUtils.show("请输入正文");
            return;
        }
        if (isRelease) {
            return;
        }
        isRelease = true;
        JsonObject body = new JsonObject();
        body.addProperty("contentType", CONTENT_TYPE_ARTICLE);
        body.addProperty("title", title);
        body.addProperty("newsContent", CustomHtml.toHtml(binding.editText.getEditableText(), 0));
        RequestBody requestBody = RequestBody.create(body.toString(), MediaType.parse("application/json; charset=utf-8"));
        EasyHttp.post(this)
                .api(new ReleaseCirclesApi())
                .body(requestBody)
                .request(new HttpCallback<MDatas<Integer, Object>>(this) {
                    @Override
                    public void onSucceed(MDatas<Integer, Object> result) {
                        super.onSucceed(result);
                        isRelease = false;
                        ToastUtils.show("发布成功");
                        finish();
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        isRelease = false;
                    }
                });
    }
}
