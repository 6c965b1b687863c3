/*
 * Edits the signed-in user's profile: nickname, sex, birthday with its zodiac sign, city, school
 * verification status and a photo grid of up to six pictures. loadData fills the form and grid
 * from the server, and the pickers and dialogs change fields held on the activity. On save, newly
 * picked photos are compressed and uploaded to object storage with a temporary token, each
 * upload's URL is written back into its grid slot, and updateInfo then posts the whole profile. A
 * main-thread handler drives a simulated percentage in a floating window during uploads and closes
 * it when progress is forced past 100.
 */
package com.garrilix.hualu.mycenter.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.dragswipe.DragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.github.gzuliyujiang.wheelpicker.contract.OnAddressPickedListener;
import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;
import com.hjq.gson.factory.GsonFactory;
import com.hjq.http.EasyConfig;
import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.listener.HttpCallback;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.lxj.xpopup.XPopup;
import com.lzf.easyfloat.EasyFloat;
import com.lzf.easyfloat.anim.DefaultAnimator;
import com.lzf.easyfloat.enums.ShowPattern;
import com.lzf.easyfloat.enums.SidePattern;
import com.lzf.easyfloat.interfaces.OnFloatCallbacks;
import com.lzf.easyfloat.interfaces.OnInvokeView;
import com.garrilix.hualu.MyApplication;
import com.garrilix.hualu.R;
import com.garrilix.hualu.base.BaseDarkUiActivity;
import com.garrilix.hualu.circles.model.UpImgModel;
import com.garrilix.hualu.databinding.ActivityUserBaseInfoBinding;
import com.garrilix.hualu.http.model.MDatas;
import com.garrilix.hualu.login.activity.DepartmentsActivity;
import com.garrilix.hualu.login.adapter.PortraitAdapter;
import com.garrilix.hualu.login.api.AliUpFileTokenApi;
import com.garrilix.hualu.login.model.AliTokenModel;
import com.garrilix.hualu.login.model.CallBackModel;
import com.garrilix.hualu.login.model.PortraitModel;
import com.garrilix.hualu.mycenter.api.UpdateHeadApi;
import com.garrilix.hualu.mycenter.api.UserInfoApi;
import com.garrilix.hualu.mycenter.model.UpdateHeadModel;
import com.garrilix.hualu.mycenter.model.UserInfoModel;
import com.garrilix.hualu.rxbus.RxBus;
import com.garrilix.hualu.rxbus.RxBusContans;
import com.garrilix.hualu.util.DateUtil;
import com.garrilix.hualu.util.FileSDCardUtil;
import com.garrilix.hualu.util.FileSizeUtil;
import com.garrilix.hualu.util.GlideEngine;
import com.garrilix.hualu.util.GlobalUtil;
import com.garrilix.hualu.util.LengthFilter;
import com.garrilix.hualu.util.StringUtil;
import com.garrilix.hualu.util.XClickUtil;
import com.garrilix.hualu.view.CustomAddressDialog;
import com.garrilix.hualu.view.CustomBirthdayDialog;
import com.garrilix.hualu.view.CustomSexDialog;
import com.garrilix.hualu.view.MyBaseDraggableModule;
import com.zy.multistatepage.MultiStateContainer;
import com.zy.multistatepage.MultiStatePage;
import com.zy.multistatepage.OnRetryEventListener;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class UserBaseInfoActivity extends BaseDarkUiActivity {

    private ActivityUserBaseInfoBinding binding;
    private TextView textView;
    private ProgressBar pb;
    private PortraitAdapter imgAdapter;
    private OSS oss;
    private AliTokenModel aliTokenModel;
    private String year, month, day;
    private UserInfoModel userInfoModel;
    /**
     * Twelve zodiac sign names, indexed by the position DateUtil.getConstellationPos returns for a
     * month and day; showView and the birthday picker both append the chosen name to the birthday
     * text.
     */
    private String[] strings = {"白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座",
            "天秤座", "天蝎座", "射手座", "摩羯座", "水瓶座", "双鱼座"};
    /**
     * Pictures picked in this session and not yet uploaded. Its size is the number of upload
     * completions initOSS waits for before saving, and deleting a grid tile also removes its entry
     * here by matching the cropped path.
     */
    private List<LocalMedia> localMediaList = new ArrayList<>();
    /**
     * Handle of the most recent asynchronous put; each new upload overwrites it.
     */
    private OSSAsyncTask task;
    private boolean sex;
    /**
     * Collects (grid index, remote URL) pairs as uploads finish. It is recreated per save and
     * cleared once all uploads are mapped back to the grid.
     */
    private List<UpImgModel> upImgModelList;
    private ActivityResultLauncher<Intent> launcher;
    /**
     * Backing list of the photo grid. Entries with a null path act as the add tile, which the list
     * starts with, and new photos are always inserted at size() - 1 so that tile stays last.
     */
    private List<PortraitModel> portraitModelList = new ArrayList<>();
    /**
     * Starting selection for the address picker until loadData or a pick replaces them.
     */
    private String provinceName = "湖北省", cityName = "武汉市";
    /**
     * How many more photos may be picked, 6 minus the photos in the grid; for example 2 existing
     * photos leave 4.
     */
    private int maxCount = 6;
    /**
     * Simulated upload percentage. Values above 100 are used as a signal to close the floating
     * window.
     */
    private int progress = 0;
    /**
     * Message 0 schedules the next tick after 30 ms but only while progress is at most 95, so the
     * animation stalls at 95% until the upload ends. Message 4 runs the runnable at once, which is
     * how callers close the window after setting progress to 105.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                if (progress <= 95) {
                    handler.postDelayed(runnable, 30);
                }
            }
            if (msg.what == 4) {
                handler.post(runnable);
            }
        }
    };
    /**
     * Each tick shows the current value and then increments it. Trace: at 95 it displays 95%,
     * sends message 0 and moves to 96, and the handler then refuses to reschedule. At 100 it
     * dismisses the window, and anything above 100 dismisses it without drawing.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (progress <= 100) {
                // textView and pb are only set once showFloatWindow inflates its layout, so ticks
                // before that skip drawing but still advance progress.
                if (textView != null && pb != null) {
                    textView.setText(progress + "%");
                    pb.setProgress(progress);
                }
                if (progress == 100) {
                    EasyFloat.dismiss("updatePortrait");
                } else {
                    handler.sendEmptyMessage(0);
                }
                progress++;
            } else {
                EasyFloat.dismiss("updatePortrait");
            }
        }
    };

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container) {
        // The binding gets this activity as its view model, which is how layout click attributes
        // reach public handlers such as chooseBirthday, city, chooseSex and goAuthSchoolDetail.
        binding = ActivityUserBaseInfoBinding.inflate(inflater, container, false);
        binding.setViewModel(this);
        return binding.getRoot();
    }

    @Override
    public void initView() {
        // The base class's state page is turned off here and a retry container is bound instead,
        // whose retry simply calls loadData again.
        isShowStatePage = false;
        setShapeText("保存");
        setTitle("个人资料");
        // Nicknames are capped by the project's LengthFilter with an argument of 20.
        binding.editNick.setFilters(new InputFilter[]{new LengthFilter(20)});
        multiStateContainer = MultiStatePage.bindMultiState(binding.getRoot(), new OnRetryEventListener() {
            @Override
            public void onRetryEvent(MultiStateContainer multiStateContainer) {
                loadData();
            }
        });

        // Registered in initView so it exists before the activity starts. When the school
        // verification screen returns RESULT_OK, the status row is redrawn from the global user
        // info using the same codes as showView: 2 verified, 1 under review, 3 failed, anything
        // else not verified.
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == RESULT_OK) {
                    // Verified and under-review states hide the arrow image and show the school
                    // name or a review label; failed and unverified states show the arrow and a
                    // hint inviting a new submission.
                    if (GlobalUtil.getUserInfo().studentAuth == 2) {
                        binding.schoolTag.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.ziliao_icon_yirenzheng), null);
                        binding.schoolAuthStatus.setText("(已认证)");
                        binding.schoolName.setText(GlobalUtil.getUserInfo().schoolName);
                        binding.schoolName.setHint("");
                        binding.image.setVisibility(View.INVISIBLE);
                    } else if (GlobalUtil.getUserInfo().studentAuth == 3) {
                        binding.schoolTag.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.ziliao_icon_weirenzheng), null);
                        binding.schoolAuthStatus.setText("(认证失败)");
                        binding.schoolName.setHint("重新提交");
                        binding.schoolName.setText("");
                        binding.image.setVisibility(View.VISIBLE);
                    } else if (GlobalUtil.getUserInfo().studentAuth == 1) {
                        binding.schoolTag.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.ziliao_icon_yirenzheng), null);
                        binding.schoolAuthStatus.setText("(审核中)");
                        binding.image.setVisibility(View.INVISIBLE);
                        binding.schoolName.setText("审核中");
                        binding.schoolName.setHint("");
                    } else {
                        binding.schoolTag.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.ziliao_icon_weirenzheng), null);
                        binding.schoolAuthStatus.setText("(未认证)");
                        binding.schoolName.setHint("去认证");
                        binding.schoolName.setText("");
                        binding.image.setVisibility(View.VISIBLE);
                    }
                }
            }
        });


        // Seeds the grid with the add tile before any server photos arrive; loadData then inserts
        // ahead of it.
        PortraitModel model = new PortraitModel(R.mipmap.zhuceliucheng_zhuangshi_shangchuantupian);
        portraitModelList.add(model);
        // Drag callbacks are required by the module but need no action here; reordering happens in
        // the adapter's list itself.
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
        imgAdapter = new PortraitAdapter(portraitModelList);
        // Three-column grid, so six photos plus the add tile span three rows.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        MyBaseDraggableModule draggableModule = new MyBaseDraggableModule(imgAdapter);
        draggableModule.setDragEnabled(true);
        draggableModule.setOnItemDragListener(listener);
        // Both horizontal directions are set as swipe flags on the module's callback, which the
        // custom callback below wraps.
        draggableModule.getItemTouchHelperCallback().setSwipeMoveFlags(ItemTouchHelper.START | ItemTouchHelper.END);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new DragAndSwipeCallback(draggableModule) {

            @Override
            public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                // A zero movement flag for the add tile means it can never be picked up and
                // dragged.
                PortraitModel gradientModel = portraitModelList.get(viewHolder.getBindingAdapterPosition());
                if (gradientModel.path == null) {
                    return makeMovementFlags(0, 0);
                }
                return super.getMovementFlags(recyclerView, viewHolder);
            }


            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source, @NonNull RecyclerView.ViewHolder target) {
                // Refusing a move whose target is the add tile keeps photos from being dropped
                // past it, so it stays last.
                PortraitModel gradientModel = portraitModelList.get(target.getBindingAdapterPosition());
                if (gradientModel.path == null) {
                    return false;
                }
                return super.onMove(recyclerView, source, target);
            }

        });
        itemTouchHelper.attachToRecyclerView(binding.recyclerView);
        binding.recyclerView.setAdapter(imgAdapter);
        // Registers the delete button inside each tile so initListener's child-click handler
        // receives it.
        imgAdapter.addChildClickViewIds(R.id.delete);
    }

    @Override
    public void loadData() {
        // The request is tied to this activity's lifecycle. On success it fills the form,
        // remembers the model, and inserts each album URL just before the add tile so the server
        // order is kept.
        EasyHttp.post(this).api(new UserInfoApi()).request(new HttpCallback<MDatas<UserInfoModel, Object>>(this) {
            @Override
            public void onSucceed(MDatas<UserInfoModel, Object> result) {
                super.onSucceed(result);
                showView(result.getData());
                userInfoModel = result.getData();
                //6-已上传图片数量=可选数量
                maxCount = 6 - result.getData().photoAlbum.size();
                // Album photos are built without a localPath, so getAliToken skips them and they
                // are saved by their existing URL.
                if (result.getData().photoAlbum.size() > 0) {
                    for (int i = 0; i < result.getData().photoAlbum.size(); i++) {
                        PortraitModel model = new PortraitModel(result.getData().photoAlbum.get(i).url);
                        portraitModelList.add(portraitModelList.size() - 1, model);
                    }
                }
                imgAdapter.notifyDataSetChanged();
                binding.imgCount.setText("(已上传" + result.getData().photoAlbum.size() + "/6)");
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
            }
        });
    }

    /**
     * Renders the loaded profile. The school status reads the global user info rather than the
     * passed model, while the school name shown when verified comes from the passed model.
     */
    public void showView(UserInfoModel userInfoModel) {
        // 0-未认证；1-认证中；2-认证成功；3-认证失败
        if (GlobalUtil.getUserInfo().studentAuth == 2) {
            binding.schoolTag.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.ziliao_icon_yirenzheng), null);
            binding.schoolAuthStatus.setText("(已认证)");
            binding.schoolName.setText(userInfoModel.schoolName);
            binding.schoolName.setHint("");
            binding.image.setVisibility(View.INVISIBLE);
        } else {
            binding.schoolTag.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.ziliao_icon_weirenzheng), null);
            if (GlobalUtil.getUserInfo().studentAuth == 3) {
                binding.schoolAuthStatus.setText("(认证失败)");
                binding.schoolName.setHint("重新提交");
                binding.schoolName.setText("");
                binding.image.setVisibility(View.VISIBLE);
            } else if (GlobalUtil.getUserInfo().studentAuth == 1) {
                binding.schoolAuthStatus.setText("(审核中)");
                binding.image.setVisibility(View.INVISIBLE);
                binding.schoolName.setText("审核中");
                binding.schoolName.setHint("");
            } else {
                binding.schoolAuthStatus.setText("(未认证)");
                binding.schoolName.setHint("去认证");
                binding.schoolName.setText("");
                binding.image.setVisibility(View.VISIBLE);
            }
        }
        // A missing or empty nickname leaves whatever the field already contains; a present one
        // has its blanks stripped by StringUtil before display.
        if (userInfoModel.nickname != null && !TextUtils.isEmpty(userInfoModel.nickname)) {
            binding.editNick.setText(StringUtil.replaceAllBlank(userInfoModel.nickname));
        }
        if (userInfoModel.sex) {
            binding.sexText.setText("男");
        } else {
            binding.sexText.setText("女");
        }
        // Keeps the loaded sex so the sex dialog opens on it and updateInfo sends it even if the
        // user never changes it.
        sex = userInfoModel.sex;
        // Expects a year-month-day string split on "-". For "2001-03-25" the month 3 and day 25
        // select the sign, and year "2001", month "03", day "25" are kept as strings for the
        // picker default and for saving.
        if (userInfoModel.birthday != null && !userInfoModel.birthday.isEmpty()) {
            int constellationPos = DateUtil.getConstellationPos(Integer.valueOf(userInfoModel.birthday.split("-")[1]), Integer.valueOf(userInfoModel.birthday.split("-")[2]));
            String constellationName = strings[constellationPos];
            binding.birthday.setText(userInfoModel.birthday + " " + "(" + constellationName + ")");
            year = userInfoModel.birthday.split("-")[0];
            month = userInfoModel.birthday.split("-")[1];
            day = userInfoModel.birthday.split("-")[2];
        }
        // City and province are only taken over when present, otherwise the picker keeps its
        // starting defaults.
        if (!TextUtils.isEmpty(userInfoModel.addressCity)) {
            binding.cityText.setText(userInfoModel.addressCity);
            cityName = userInfoModel.addressCity;
        }
        if (!TextUtils.isEmpty(userInfoModel.addressProvince)) {
            provinceName = userInfoModel.addressProvince;
        }
    }

    @Override
    public void initListener() {
        // Only the add tile responds to a plain tap; tapping a photo does nothing.
        imgAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                PortraitModel model = portraitModelList.get(position);
                if (model.path == null) {
                    chooseHeadImg();
                }
            }
        });

        imgAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Unsaved picks are matched by cropped path so they are no longer uploaded; server
                // photos have a null localPath and match nothing here.
                for (int i = 0; i < localMediaList.size(); i++) {
                    if (localMediaList.get(i).getCutPath().equals(imgAdapter.getData().get(position).localPath)) {
                        localMediaList.remove(i);
                        break;
                    }
                }
                // After removing the tile the count is rebuilt from non-null paths, which excludes
                // the add tile, and maxCount is widened to match. Removing one of 3 photos gives
                // 2/6 and maxCount 4.
                imgAdapter.getData().remove(position);
                int imgCount = 0;
                for (int i = 0; i < portraitModelList.size(); i++) {
                    PortraitModel model = portraitModelList.get(i);
                    if (model.path != null) {
                        imgCount++;
                    }
                }
                binding.imgCount.setText("(已上传" + imgCount + "/6)");
                imgAdapter.notifyDataSetChanged();
                maxCount = 6 - imgCount;
            }
        });
    }


    /**
     * Opens school verification only for states 0 and 3; users under review or already verified
     * get no response, and the result is handled by the launcher registered in initView.
     */
    public void goAuthSchoolDetail(View view) {
        // 0-未认证；1-认证中；2-认证成功；3-认证失败
        if (GlobalUtil.getUserInfo().studentAuth != 1 && GlobalUtil.getUserInfo().studentAuth != 2) {
            Intent intent = new Intent(this, DepartmentsActivity.class);
            launcher.launch(intent);
        }
    }

    /**
     * setDefaultValue gets year, month and day as digits from showView or an earlier pick. With no
     * birthday yet they are null and the picker opens with no preselected date.
     */
    public void chooseBirthday(View view) {
        new XPopup.Builder(UserBaseInfoActivity.this)
                .asCustom(new CustomBirthdayDialog(this)
                        .setCurtainCorner(4, 0, 5)
                        .isShowSelectText(true)
                        .setDateMode(0)
                        .setOnDatePickedListener(new OnDatePickedListener() {
                            @Override
                            public void onDatePicked(int pickedYear, int pickedMonth, int pickedDay) {
                                // Month and day are zero-padded so the stored parts match the
                                // server format that showView splits. A pick of March 5 gives "03"
                                // and "05", and the text reads year-03-05 followed by the sign.
                                year = String.valueOf(pickedYear);
                                if (pickedMonth < 10) {
                                    UserBaseInfoActivity.this.month = "0" + pickedMonth;
                                } else {
                                    UserBaseInfoActivity.this.month = String.valueOf(pickedMonth);
                                }
                                if (pickedDay < 10) {
                                    UserBaseInfoActivity.this.day = "0" + pickedDay;
                                } else {
                                    UserBaseInfoActivity.this.day = String.valueOf(pickedDay);
                                }

                                int constellationPos = DateUtil.getConstellationPos(pickedMonth, pickedDay);
                                String constellationName = strings[constellationPos];
                                binding.birthday.setText(year + "-" + UserBaseInfoActivity.this.month + "-" + UserBaseInfoActivity.this.day + " " + "(" + constellationName + ")");
                            }
                        })
                        .setDefaultValue(year == null ? 0 : Integer.parseInt(year), month == null ? 0 : Integer.parseInt(month), day == null ? 0 : Integer.parseInt(day))
                ).show();
    }

    /**
     * Opens the address picker on the current province and city with no county. A pick updates
     * both names but only the city is displayed; both are sent by updateInfo.
     */
    public void city(View view) {
        new XPopup.Builder(UserBaseInfoActivity.this)
                .asCustom(new CustomAddressDialog(this)
                        .setDefaultValue(provinceName, cityName, "")
                        .setOnAddressPickedListener(new OnAddressPickedListener() {
                            @Override
                            public void onAddressPicked(ProvinceEntity province, CityEntity city, CountyEntity county) {
                                provinceName = province.getName();
                                cityName = city.getName();
                                binding.cityText.setText(city.getName());
                            }
                        })
                ).show();
    }

    /**
     * The dialog starts on the current sex and a choice updates both the field sent on save and
     * the label.
     */
    public void chooseSex(View view) {
        new XPopup.Builder(UserBaseInfoActivity.this)
                .asCustom(new CustomSexDialog(this)
                        .setData(sex)
                        .setOnSelectSexListener(new CustomSexDialog.OnSelectSexListener() {
                            @Override
                            public void onSelectSex(boolean sex) {
                                UserBaseInfoActivity.this.sex = sex;
                                if (sex) {
                                    binding.sexText.setText("男");
                                } else {
                                    binding.sexText.setText("女");
                                }
                            }
                        })
                ).show();
    }

    public void chooseHeadImg() {
        select();
    }

    /**
     * Opens the gallery with camera, limited to maxCount pictures so the grid never exceeds six.
     * Each picture is cropped to a 5:6 ratio, with rotation off and scaling on.
     */
    public void select() {
        PictureSelector.create(UserBaseInfoActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_WeChat_style)
                .imageEngine(GlideEngine.createGlideEngine())
                .selectionMode(2)
                .isPageStrategy(true)
                .isSingleDirectReturn(true)
                .isWeChatStyle(true)
                .isCamera(true)
                .isZoomAnim(true)
                .maxSelectNum(maxCount)
                .minSelectNum(1)
                .isPreviewEggs(true)
                .isPreviewImage(true)
                .isEnableCrop(true)
                .isMultipleSkipCrop(false)
                .withAspectRatio(5, 6)
                .freeStyleCropMode(0)
                .scaleEnabled(true)
                .rotateEnabled(false)
                .compressFocusAlpha(true)
                .isReturnEmpty(false)
                .isAndroidQTransform(false)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .isMaxSelectEnabledMask(true)
                .isAutomaticTitleRecyclerTop(true)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    // Cropped paths serve as both the display path and localPath. The localPath
                    // marks these tiles for compression and upload on save, and the path lets them
                    // be shown and counted before upload.
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // 使用裁剪后的路径
                        localMediaList.addAll(result);
                        for (int i = 0; i < result.size(); i++) {
                            PortraitModel model = new PortraitModel(result.get(i).getCutPath());
                            model.localPath = result.get(i).getCutPath();
                            portraitModelList.add(portraitModelList.size() - 1, model);
                        }
                        int imgCount = 0;
                        for (int i = 0; i < portraitModelList.size(); i++) {
                            PortraitModel model = portraitModelList.get(i);
                            if (model.path != null) {
                                imgCount++;
                            }
                        }
                        imgAdapter.notifyDataSetChanged();
                        binding.imgCount.setText("(已上传" + imgCount + "/6)");
                        maxCount = 6 - imgCount;
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    @Override
    public void onClickRight(View v) {
        // The save action proceeds only when XClickUtil.isFastDoubleClick returns true for this
        // view with a 1000 ms window.
        if (XClickUtil.isFastDoubleClick(v, 1000)) {
            // An item count below 2 means only the add tile is left, so the profile is saved with
            // a fixed default image address instead of any photos.
            if (imgAdapter.getItemCount() < 2) {
                updateInfo("https://avatar-store.example/touxiang.png");
                return;
            }
            // New pictures need uploading: the overlay permission is requested first, because
            // progress is shown in a floating window.
            if (localMediaList.size() > 0) {
                XXPermissions.with(this)
                        .permission(Permission.SYSTEM_ALERT_WINDOW)
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                if (all) {
                                    // Validation runs inside the grant callback, so a blank
                                    // nickname or a missing file stops the save after permission
                                    // is granted and before anything is disabled or uploaded.
                                    if (StringUtil.replaceAllSpace(binding.editNick.getText().toString()).isEmpty()) {
                                        ToastUtils.show("请输入昵称");
                                        return;
                                    }
                                    upImgModelList = new ArrayList<>();
                                    for (int i = 0; i < localMediaList.size(); i++) {
                                        // A size of zero is treated as a file that no longer
                                        // exists, for example a cropped file deleted since it was
                                        // picked, and aborts the whole save.
                                        double fileOrFilesSize = FileSizeUtil.getFileOrFilesSize(localMediaList.get(i).getCutPath(), 2);
                                        if (fileOrFilesSize == 0) {
                                            ToastUtils.show("文件不存在");
                                            return;
                                        }
                                    }

                                    // Order matters: the button is disabled to block a second
                                    // save, the window is shown so its views exist, and progress
                                    // is reset to 0 before the first tick. The token request then
                                    // starts the real work.
                                    baseLayoutBinding.rightButton.setEnabled(false);
                                    showFloatWindow();
                                    progress = 0;
                                    handler.sendEmptyMessage(0);
                                    getAliToken();
                                }
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                if (never) {
                                    // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                    XXPermissions.startPermissionActivity(UserBaseInfoActivity.this, permissions);
                                }
                            }
                        });
            } else {
                if (StringUtil.replaceAllSpace(binding.editNick.getText().toString()).isEmpty()) {
                    ToastUtils.show("请输入昵称");
                    return;
                }
                baseLayoutBinding.rightButton.setEnabled(false);
                // With no new pictures the existing photo URLs are joined in grid order, and the
                // trailing comma is cut off. Paths "a" and "b" build "a,b," and are sent as "a,b".
                StringBuffer stringBuffer = new StringBuffer();
                for (int i = 0; i < imgAdapter.getData().size(); i++) {
                    if (imgAdapter.getData().get(i).path != null) {
                        stringBuffer.append(imgAdapter.getData().get(i).path);
                        stringBuffer.append(",");
                    }
                }
                updateInfo(stringBuffer.toString().substring(0, stringBuffer.length() - 1));
            }
        }
    }

    public void getAliToken() {
        // Bound to the application lifecycle instead of the activity, so the callback still runs
        // if the activity goes away mid-request. The empty onStart overrides the base start
        // handling.
        EasyHttp.post(new ApplicationLifecycle()).api(new AliUpFileTokenApi()).request(new HttpCallback<MDatas<AliTokenModel, Object>>(this) {

            @Override
            public void onStart(Call call) {
            }

            @Override
            public void onSucceed(MDatas<AliTokenModel, Object> result) {
                super.onSucceed(result);
                aliTokenModel = result.getData();
                // The client must exist before compression starts, because each compressed file
                // goes straight to initOSS, which uses it. Only tiles with a localPath are
                // compressed, and each keeps its grid index.
                initOSSClient();
                for (int i = 0; i < imgAdapter.getData().size(); i++) {
                    if (imgAdapter.getData().get(i).localPath != null) {
                        compressImg(i);
                    }
                }
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                baseLayoutBinding.rightButton.setEnabled(true);
                // Setting progress past 100 and posting message 4 makes the runnable dismiss the
                // floating window instead of drawing.
                progress = 105;
                handler.sendEmptyMessage(4);
                ToastUtils.show("上传失败");
            }

            @Override
            public void onEnd(Call call) {
                // Counts finished token requests on the base class's counter whether they
                // succeeded or failed.
                requestCount++;
            }
        });
    }

    /**
     * Creates the floating progress window with the application context and the tag that the
     * runnable and failure paths dismiss by. Its inflate callback stores the text and bar views
     * the runnable draws into, and loads the first grid image as its thumbnail.
     */
    public void showFloatWindow() {
        EasyFloat.with(MyApplication.getAppContext())
                .setLayout(R.layout.layout_test_float, new OnInvokeView() {
                    @Override
                    public void invoke(View view) {
                        textView = view.findViewById(R.id.progressText);
                        pb = view.findViewById(R.id.pb);
                        ImageView roundImageView = view.findViewById(R.id.roundImageView);
                        Glide.with(MyApplication.getAppContext()).load(imgAdapter.getData().get(0).path).dontAnimate().into(roundImageView);
                    }
                })
                .setTag("updatePortrait")
                .setShowPattern(ShowPattern.FOREGROUND)
                .setSidePattern(SidePattern.DEFAULT)
                .setDragEnable(true)
                .hasEditText(false)
                .setGravity(Gravity.START, 20, 50)
                .setMatchParent(false, false)
                .setAnimator(new DefaultAnimator())
                .registerCallbacks(new OnFloatCallbacks() {
                    @Override
                    public void createdResult(boolean b, @Nullable String s, @Nullable View view) {

                    }

                    @Override
                    public void show(@NonNull View view) {

                    }

                    @Override
                    public void hide(@NonNull View view) {

                    }

                    @Override
                    public void dismiss() {

                    }

                    @Override
                    public void touchEvent(@NonNull View view, @NonNull MotionEvent motionEvent) {

                    }

                    @Override
                    public void drag(@NonNull View view, @NonNull MotionEvent motionEvent) {

                    }

                    @Override
                    public void dragEnd(@NonNull View view) {

                    }
                })
                .show();
    }


    public void initOSSClient() {
        // The provider builds a token from the latest aliTokenModel each time the SDK asks for
        // credentials, so a later getAliToken call changes what it returns.
        OSSFederationCredentialProvider credentialProvider = new OSSFederationCredentialProvider() {
            @Override
            public OSSFederationToken getFederationToken() {
                return new OSSFederationToken(aliTokenModel.accessKey, aliTokenModel.accessKeySecret, aliTokenModel.token, aliTokenModel.expiration);
            }
        };
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        conf.setMaxConcurrentRequest(9); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数
        // The endpoint comes from the token response. The client is rebuilt on every save that
        // uploads pictures.
        oss = new OSSClient(getApplicationContext(), aliTokenModel.endpoint, credentialProvider, conf);
        // 开启OSS提供的Log
        OSSLog.enableLog();
    }

    /**
     * Compresses one grid picture into a public cache directory and passes the result to initOSS
     * with the same grid index, so the uploaded URL can be put back in the right tile.
     */
    public void compressImg(int i) {
        Luban.with(MyApplication.getAppContext())
                .load(imgAdapter.getData().get(i).localPath)                                   // 传入要压缩的图片
                .ignoreBy(1024)
                .setTargetDir(FileSDCardUtil.getPublickDiskCacheDir(this, "hualu"))                 // 设置压缩后文件存储位置
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // The predicate returns false for empty paths and for .gif files, which
                        // excludes them from compression.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));//判断是否需要压缩
                    }
                })
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onSuccess(File file) {
                        //压缩成功后调用，返回压缩后的图片文件
                        initOSS(i, file);
                    }

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        //  当压缩过程出现问题时调用
                        progress = 105;
                        handler.sendEmptyMessage(4);
                        baseLayoutBinding.rightButton.setEnabled(true);
                        ToastUtils.show("文件压缩失败");
                    }
                }).launch();
    }

    public void initOSS(int i, File file) {
        // The object key is a random UUID without dashes plus the file's last extension, so
        // "IMG_1.jpg" becomes a 32-character hex name ending in ".jpg".
        String[] split = file.getName().split("\\.");
        String objectKey= UUID.randomUUID().toString().replace("-", "") + "."+split[split.length-1];
        // 构造上传请求。
        PutObjectRequest put = new PutObjectRequest(aliTokenModel.bucketName, objectKey, file.getPath());
        // Describes the upload for the storage service's callback, which posts this JSON to the
        // file-callback path on the app's own API host after the object is stored.
        CallBackModel callBackModel = new CallBackModel();
        callBackModel.fileName = objectKey;
        callBackModel.mimeType = "mimeType";
        callBackModel.size = String.valueOf(FileSizeUtil.getFileOrFilesSize(file.getPath(), 2));
        String s = GsonFactory.getSingletonGson().toJson(callBackModel);
        // 开启CRC64校验
        put.setCRC64(OSSRequest.CRC64Config.YES);
        // 设置上传成功回调需要传入的参数。
        put.setCallbackParam(new HashMap<String, String>() {
            {
                put("callbackUrl", EasyConfig.getInstance().getServer().getHost() + "/file-center/files-callback");
                put("callbackBody", s);
            }
        });
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
            }
        });
        // The upload runs asynchronously. On success the public URL is built from the bucket and
        // key; an empty URL is treated as a failed save.
        task = oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                String urls = oss.presignPublicObjectURL(aliTokenModel.bucketName, callBackModel.fileName);
                if (urls != null && !"".equals(urls)) {
                    Log.e("PutObjectUrl", urls);
                    Log.e("PutObjectUrlSize", upImgModelList.size() + "");
                } else {
                    progress = 105;
                    handler.sendEmptyMessage(4);
                    ToastUtils.show("发布失败");
                    runOnUiThread(() -> baseLayoutBinding.rightButton.setEnabled(true));
                    return;
                }
                Log.d("PutObject", "UploadSuccess");

                Log.d("ETag", result.getETag());
                Log.d("RequestId", result.getRequestId());

                UpImgModel model = new UpImgModel(i, urls);
                boolean allUploaded;
                // Completions for several pictures can arrive together, so adding and comparing
                // against the expected total happen under one lock. Only the callback that brings
                // the count up to localMediaList's size goes on to save.
                synchronized (upImgModelList) {
                    upImgModelList.add(model);
                    allUploaded = upImgModelList.size() == localMediaList.size();
                }
                if (allUploaded) {
                    StringBuffer stringBuffer = new StringBuffer();
                    for (int j = 0; j < upImgModelList.size(); j++) {
                        // Each remote URL replaces the local path in its original grid slot, so
                        // the joined string follows grid order and mixes new URLs with existing
                        // ones.
                        imgAdapter.getData().get(upImgModelList.get(j).getIndex()).path = upImgModelList.get(j).getUrl();
                    }
                    for (int j = 0; j < imgAdapter.getData().size(); j++) {
                        if (imgAdapter.getData().get(j).path != null) {
                            stringBuffer.append(imgAdapter.getData().get(j).path);
                            stringBuffer.append(",");
                        }
                    }
                    // Cleared before posting so a later save starts counting from zero.
                    upImgModelList.clear();
                    // OSS calls back on its worker threads, so the profile is posted from the main thread.
                    runOnUiThread(() -> updateInfo(stringBuffer.toString().substring(0, stringBuffer.length() - 1)));
                }

            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // 请求异常。
                progress = 105;
                handler.sendEmptyMessage(4);
                runOnUiThread(() -> baseLayoutBinding.rightButton.setEnabled(true));
                ToastUtils.show("发布失败");
                if (clientExcepion != null) {
                    // 本地异常如网络异常等。
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常。
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                }
            }
        });
    }

    /**
     * Posts the whole profile as JSON with the given photo string. Only the fields set below are
     * sent, and on success the same values are copied into the global user info.
     */
    public void updateInfo(String url) {
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        UpdateHeadModel model = new UpdateHeadModel();
        model.photos = url;
        model.sex = sex;
        // Birthday is rebuilt from the same parts used to display it. With none shown it stays null,
        // so it is left out and the server keeps its value.
        model.birthday = year == null ? null : year + "-" + this.month + "-" + this.day;
        // Province and city are sent only when a city is displayed, so an untouched address keeps
        // its starting defaults off the request.
        if (!binding.cityText.getText().toString().trim().isEmpty()) {
            model.addressCity = cityName;
            model.addressProvince = provinceName;
        }
        model.nickname = StringUtil.replaceAllBlank(binding.editNick.getText().toString().trim());
        String jsonString = GsonFactory.getSingletonGson().toJson(model);
        RequestBody body = RequestBody.create(jsonString, JSON);
        EasyHttp.post(UserBaseInfoActivity.this).api(new UpdateHeadApi()).body(body).request(new HttpCallback<MDatas<Object, Object>>(this) {
            @Override
            public void onStart(Call call) {
                // The base start handling runs only for saves without new pictures; saves with
                // uploads already show the floating window.
                if (localMediaList.size() <= 0) {
                    super.onStart(call);
                }
            }

            @Override
            public void onSucceed(MDatas<Object, Object> result) {
                super.onSucceed(result);
                // Only code 0 counts as saved; other codes end the request without a toast, update
                // or finish, and onEnd still re-enables the button.
                if (result.getCode() == 0) {
                    ToastUtils.show("修改成功");
                    UserInfoModel userInfo = GlobalUtil.getUserInfo();
                    if (url != null) {
                        // The head image URL stores the same comma-joined string that was sent as
                        // photos, and the window is then closed.
                        userInfo.headImgUrl = url;
                        progress = 105;
                        handler.sendEmptyMessage(4);
                    }
                    // A null year keeps the stored birthday, matching the request, which left
                    // birthday out.
                    userInfo.birthday = year == null ? userInfo.birthday : year + "-" + month + "-" + day;
                    userInfo.sex = sex;
                    userInfo.addressProvince = provinceName;
                    userInfo.addressCity = cityName;
                    userInfo.nickname = StringUtil.replaceAllBlank(binding.editNick.getText().toString().trim());
                    GlobalUtil.setUserInfo(userInfo);
                    // The chat SDK's user cache and the app's event bus are both refreshed with
                    // the new nickname and image before the screen closes, so other screens show
                    // them.
                    UserInfo userInfo1=new UserInfo(userInfo.id+"",userInfo.nickname, Uri.parse(userInfo.headImgUrl));
                    RongIM.getInstance().refreshUserInfoCache(userInfo1);
                    RxBus.getDefault().post(RxBusContans.UPDATA_USERINFO, userInfo.id);
                    finish();
                }
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                progress = 105;
                handler.sendEmptyMessage(4);
            }

            @Override
            public void onEnd(Call call) {
                super.onEnd(call);
                // The button is enabled again whatever the outcome, which also undoes the
                // disabling done in onClickRight.
                baseLayoutBinding.rightButton.setEnabled(true);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The launcher is only unregistered if initView created it.
        if (launcher != null) {
            launcher.unregister();
        }
    }
}
