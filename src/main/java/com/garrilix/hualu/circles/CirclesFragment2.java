/*
 * Hosts the social circle screen: a three-page ViewPager2 (discover, following, nearby) tied to a
 * TabLayout with custom tab views, plus a publish menu, a top banner for incoming notification
 * messages and a class-schedule import prompt. Tab selection restyles tabs through updateTabView
 * and records the page in index, which an RxBus handler reads to jump back to the first page.
 * Publish actions check the cached student verification status and otherwise call auth, which
 * refreshes that status from the server before routing or showing a dialog. The banner PopupWindow
 * is built once in showPop, animated by startAnimation, and dismissed on pause, hide and destroy.
 */
package com.garrilix.hualu.circles;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.garrilix.hualu.R;
import com.garrilix.hualu.base.BaseDarkStatusFragment;
import com.garrilix.hualu.base.BaseWebViewActivity;
import com.garrilix.hualu.circles.activity.CirclesSearchActivity;
import com.garrilix.hualu.circles.activity.ReleaseArticlesActivity;
import com.garrilix.hualu.circles.activity.ReleaseDynamicActivity;
import com.garrilix.hualu.circles.activity.ReleaseVoiceActivity;
import com.garrilix.hualu.circles.fragment.AttentionFragment2;
import com.garrilix.hualu.circles.fragment.DiscoverFragment;
import com.garrilix.hualu.circles.fragment.NearbyUserFragment;
import com.garrilix.hualu.databinding.CirclerFragment2Binding;
import com.garrilix.hualu.home.activity.CustomScanActivity;
import com.garrilix.hualu.home.activity.MyClassScheduleActivity;
import com.garrilix.hualu.home.api.ImportClassFormApi;
import com.garrilix.hualu.http.model.MDatas;
import com.garrilix.hualu.login.activity.DepartmentsActivity;
import com.garrilix.hualu.mycenter.activity.NotepadListActivity;
import com.garrilix.hualu.mycenter.api.UserInfoAuthStatusApi;
import com.garrilix.hualu.mycenter.model.UserAuthStatusModel;
import com.garrilix.hualu.mycenter.model.UserInfoModel;
import com.garrilix.hualu.rxbus.RxBus;
import com.garrilix.hualu.rxbus.RxBusContans;
import com.garrilix.hualu.util.GlobalUtil;
import com.garrilix.hualu.util.WebUrlUtil;
import com.garrilix.hualu.util.XClickUtil;
import com.garrilix.hualu.view.CustomAttachPopup;
import com.garrilix.hualu.view.CustomAuthStatusDialog;
import com.garrilix.hualu.view.CustomNextSchoolDialog;
import com.garrilix.hualu.view.CustomTextDialog;
import com.zy.multistatepage.MultiStateContainer;
import com.zy.multistatepage.MultiStatePage;
import com.zy.multistatepage.OnRetryEventListener;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.RichContentMessage;

import java.util.ArrayList;

public class CirclesFragment2 extends BaseDarkStatusFragment {

    private CirclerFragment2Binding binding;
    /**
     * Tab labels by page position; must stay in the same order as the fragments list built in
     * initView and the images in integers.
     */
    private String[] titles = new String[]{"发现", "关注", "附近"};
    /**
     * Indicator image for each tab, indexed by the same position as titles; made visible only on
     * the selected tab.
     */
    private Integer[] integers = new Integer[]{R.mipmap.yijibiaoti_faxian, R.mipmap.yijibiaoti_guanzhu, R.mipmap.yijibiaoti_fujin};
    private AttentionFragment2 attentionFragment;
    /**
     * Reassigned in onPageSelected to the instance the child fragment manager actually holds
     * before it is refreshed.
     */
    private NearbyUserFragment nearbyUserFragment;
    private DiscoverFragment discoverFragment;
    /**
     * Banner for incoming notification messages; created on the first showPop call, reused
     * afterwards, and set back to null in onDestroy.
     */
    private PopupWindow popupWindow;
    /**
     * Slide-in and slide-out animations, rebuilt on every showPop call and chained to each other
     * in startAnimation.
     */
    private Animation showView;
    private Animation hideView;

    /**
     * Returns a fresh fragment on each call; no arguments bundle is set.
     */
    public static CirclesFragment2 getInstance() {
        return new CirclesFragment2();
    }

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container) {
        binding = CirclerFragment2Binding.inflate(inflater, container, false);
        // Hands this fragment to the layout's data binding so binding expressions can reach its
        // public methods, such as the click handlers below.
        binding.setViewModel(this);
        return binding.getRoot();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        // Page order is Discover, Attention, Nearby, matching titles and integers so that tab
        // position and page position line up.
        ArrayList<Fragment> fragments = new ArrayList<>();
        attentionFragment = AttentionFragment2.getInstance();
        discoverFragment = DiscoverFragment.getInstance();
        nearbyUserFragment = NearbyUserFragment.getInstance();
        fragments.add(discoverFragment);
        fragments.add(attentionFragment);
        fragments.add(nearbyUserFragment);
        // A limit equal to the page count, 3, keeps every page alive once created instead of
        // letting ViewPager2 release off-screen pages.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        binding.viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        // The adapter hands back the instances already built above rather than creating a new
        // fragment per position.
        binding.viewPager.setAdapter(new FragmentStateAdapter(this) {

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
        // 连接tabLayout和viewPager2
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(binding.tabLayout, binding.viewPager, true, new TabLayoutMediator.TabConfigurationStrategy() {
            //自定义view
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                // Each tab gets its own inflated custom view; updateTabView later finds the title
                // and image inside it by id.
                View view = LayoutInflater.from(getLifecycleActivity()).inflate(R.layout.item_custom_tab,null);
                TextView title = view.findViewById(R.id.title);
                ImageView imageView = view.findViewById(R.id.imageView);
                title.setText(titles[position]);
                imageView.setBackgroundResource(integers[position]);
                // Only the first tab is styled as selected here, because the selection listener is
                // added after attach and so is never called for the initially selected tab.
                if (position == 0){
                    title.setSelected(true);
                    //修改字体大小
                    title.setTextSize(20);
                    title.setTextColor(getResources().getColor(R.color.white));
                    //设置字体加粗
                    title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    imageView.setVisibility(View.VISIBLE);
                }
                tab.setCustomView(view);
            }
        });
        tabLayoutMediator.attach();
        // Starts on the Discover page, position 0.
        binding.viewPager.setCurrentItem(0);
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
               // Records the page so the RxBus handler below skips the jump when already on
               // position 0.
               index = tab.getPosition();
                updateTabView(tab, true,tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabView(tab, false,tab.getPosition());
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselection reapplies the selected style, which leaves the tab looking the same.
                updateTabView(tab, true,tab.getPosition());
            }
        });
        // Any JUMP_CIRCLE_FRAGMENT event brings the pager back to the first page; the Integer
        // payload is not read. The subscription is kept in subscribe2 and disposed in onDestroy.
        subscribe2 = RxBus.getDefault().toObservable(RxBusContans.JUMP_CIRCLE_FRAGMENT, Integer.class)
                .subscribe(new Consumer<Integer>() {

                    @Override
                    public void accept(Integer integer) throws Exception {
                        // Posted to the UI thread because the event may be emitted on another
                        // thread and the pager must only be changed on the main thread.
                        getLifecycleActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (index != 0){
                                    binding.viewPager.setCurrentItem(0);
                                }
                            }
                        });
                    }
                });
        // Wraps the root in a multi-state container; a retry resets requestCount and calls
        // loadData, which has an empty body in this class.
        multiStateContainer = MultiStatePage.bindMultiState(binding.getRoot(), new OnRetryEventListener() {
            @Override
            public void onRetryEvent(MultiStateContainer container) {
                requestCount = 0;
                loadData();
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
                // Position 2 is the Nearby page. The live NearbyUserFragment is looked up in the
                // child fragment manager because, after the fragment is recreated, the instance
                // held there can differ from the one built in initView; if none is found the field
                // keeps its previous instance.
                if (position == 2) {
                    for (Fragment f : getChildFragmentManager().getFragments()) {
                        if (f instanceof NearbyUserFragment) {
                            nearbyUserFragment = (NearbyUserFragment) f;
                        }
                    }
                    // Refreshes the Nearby page every time it becomes the selected page.
                    nearbyUserFragment.refreshView();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });
    }

    @Override
    public void loadData() {

    }

    /**
     * 发布弹出层
     *
     * @param view
     */
    public void releasePop(View view) {
        // The publish menu opens only when XClickUtil.isFastDoubleClick returns true for this view
        // with a 1000 ms interval; otherwise the click is ignored.
        if (XClickUtil.isFastDoubleClick(view, 1000)) {
            new XPopup.Builder(getLifecycleActivity()).setPopupCallback(new XPopupCallback() {
                @Override
                public void onCreated(BasePopupView popupView) {

                }

                @Override
                public void beforeShow(BasePopupView popupView) {
                    // beforeShow and onShow both switch the publish icon to its selected image,
                    // and beforeDismiss and onDismiss switch it back, so the icon follows the menu
                    // whichever callback fires.
                    binding.releaseIcon.setBackgroundResource(R.mipmap.shejiao_icon_fabu_xuanzhong);
                }

                @Override
                public void onShow(BasePopupView popupView) {
                    binding.releaseIcon.setBackgroundResource(R.mipmap.shejiao_icon_fabu_xuanzhong);
                }

                @Override
                public void onDismiss(BasePopupView popupView) {
                    binding.releaseIcon.setBackgroundResource(R.mipmap.shejiao_icon_fabu_weixuanzhong);
                }

                @Override
                public boolean onBackPressed(BasePopupView popupView) {
                    // Returning false leaves the back key to XPopup's default handling instead of
                    // consuming it here.
                    return false;
                }

                @Override
                public void onKeyBoardStateChanged(BasePopupView popupView, int height) {

                }

                @Override
                public void onDrag(BasePopupView popupView, int value, float percent, boolean upOrLeft) {

                }

                @Override
                public void onClickOutside(BasePopupView popupView) {

                }

                @Override
                public void beforeDismiss(BasePopupView popupView) {
                    binding.releaseIcon.setBackgroundResource(R.mipmap.shejiao_icon_fabu_weixuanzhong);
                }
            })
                    .atView(view)
                    .asCustom(new CustomAttachPopup(getLifecycleActivity()).setOnClickReleaseListener(new CustomAttachPopup.OnClickReleaseListener() {

                        @Override
                        public void onClickRelease(int type) {
                            // Menu codes map as 1 dynamic, 2 text dynamic, 3 voice, 4 long
                            // article, 5 notepad; any other value does nothing.
                            if (type == 1) {
                                releaseDynamic();
                            } else if (type == 2) {
                                releaseTextDynamic();
                            } else if (type == 3) {
                                releaseVoice();
                            } else if (type == 4) {
                                releaseArticles();
                            }else if (type == 5) {
                                releaseNotePad();
                            }
                        }
                    })).show();
        }
    }

    /**
     * 圈子发布动态
     */
    public void releaseDynamic() {
        // A cached studentAuth of 2 is the only status that opens the publisher directly; any
        // other value calls auth(0), which fetches the status again so a change made on the server
        // takes effect at once.
        if (GlobalUtil.getUserInfo().studentAuth == 2) {
            Intent intent = new Intent(getLifecycleActivity(), ReleaseDynamicActivity.class);
            // is_text_dynamic false selects the regular mode of ReleaseDynamicActivity;
            // releaseTextDynamic passes true to the same screen.
            intent.putExtra("is_text_dynamic", false);
            startActivity(intent);
        } else {
            auth(0);
        }
    }

    /**
     * 圈子发布文本动态
     */
    public void releaseTextDynamic() {
        if (GlobalUtil.getUserInfo().studentAuth == 2) {
            Intent intent = new Intent(getLifecycleActivity(), ReleaseDynamicActivity.class);
            intent.putExtra("is_text_dynamic", true);
            startActivity(intent);
        } else {
            // auth type 1 opens the same text-dynamic screen once the server reports status 2.
            auth(1);
        }
    }


    /**
     * 跳转发布长文
     */
    public void releaseArticles() {
        if (GlobalUtil.getUserInfo().studentAuth == 2) {
            Intent intent = new Intent(getLifecycleActivity(), ReleaseArticlesActivity.class);
            // The URL carries app=1 and the second space-separated part of the stored token; for a
            // token of the form "A B" that is "B". A token without a space makes index 1 throw
            // ArrayIndexOutOfBoundsException.
            intent.putExtra("url", WebUrlUtil.getReleaseLongArticlesHtml() + "?app=1&token=" + GlobalUtil.getToken().split(" ")[1]);
            startActivity(intent);
        } else {
            // auth(4) reaches the final else branch of auth, which opens the same URL in
            // BaseWebViewActivity rather than ReleaseArticlesActivity.
            auth(4);
        }
    }

    /**
     * 跳转记事本
     */
    public void releaseNotePad() {
            // Opens the notepad list without any verification check, passing isShow true to
            // NotepadListActivity.
            Intent intent = new Intent(getLifecycleActivity(), NotepadListActivity.class);
            intent.putExtra("isShow",true);
            startActivity(intent);
    }
    /**
     * 跳转发布声音
     */
    public void releaseVoice() {
        // Voice publishing falls back to auth type 3 when the cached status is not 2.
        if (GlobalUtil.getUserInfo().studentAuth == 2) {
            startActivity(new Intent(getLifecycleActivity(), ReleaseVoiceActivity.class));
        } else {
            auth(3);
        }
    }

    /**
     * 搜索
     *
     * @param view
     */
    public void search(View view) {
        startActivity(new Intent(getLifecycleActivity(), CirclesSearchActivity.class));
    }

    private static final int REQUEST_CODE_SCAN_ONE = 1111;

    public void scanLogin(View view) {
        startActivity(new Intent(getLifecycleActivity(), CustomScanActivity.class));
    }

    /**
     * Banner text built by showPop, kept between calls.
     */
    private String messageStr;
    /**
     * Content view of popupWindow, inflated together with it in showPop and animated by
     * startAnimation.
     */
    private View view;

    public void showDialog(String code) {
        // Asks whether to import a detected class schedule; 是 runs importClassForm with the same
        // code and 否 only closes the dialog.
        new XPopup.Builder(getContext())
                .asCustom(new CustomTextDialog(getContext())
                        .setConfirmText("是")
                        .setConfirmTextColor(R.color.color_02FE71)
                        .setCancelText("否")
                        .setContent("发现一张课程表是否要导入？").setListener(new CustomTextDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                importClassForm(code);
                            }
                        }, new CustomTextDialog.OnCancelListener() {
                            @Override
                            public void onCancel() {

                            }
                        }))
                .show();
    }

    /**
     * 导入课程表
     */
    public void importClassForm(String code) {
        // Posts the code through ImportClassFormApi; on success it shows a toast and opens
        // MyClassScheduleActivity with the returned Integer as classFormId. Failures go only to
        // the base callback.
        EasyHttp.post(this)
                .api(new ImportClassFormApi(code))
                .request(new HttpCallback<MDatas<Integer, Object>>(this) {
                    @Override
                    public void onSucceed(MDatas<Integer, Object> datas) {
                        super.onSucceed(datas);
                        ToastUtils.show("导入成功");
                        Intent intent = new Intent(getLifecycleActivity(), MyClassScheduleActivity.class);
                        intent.putExtra("classFormId", datas.getData());
                        startActivity(intent);
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }

    /**
     * Page position of the last selected tab, 0 at start; written by onTabSelected and read by the
     * RxBus jump handler.
     */
    public int index = 0;
    private long received = System.currentTimeMillis();
    private long diffTime = 0;
    /**
     * RxBus subscription created in initView and disposed in onDestroy.
     */
    private Disposable subscribe2;
    /**
     * Latest value passed to onHiddenChanged.
     */
    private boolean isHidden;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * 验证学生身份
     */
    public void auth(int type) {
        // Re-reads the student verification status from the server, writes studentAuth and
        // orderAuth into the cached UserInfoModel, then acts on the fresh studentAuth: 2 routes by
        // type, 3 and 1 show status dialogs, anything else shows CustomNextSchoolDialog. When the
        // response carries no data nothing happens, and failures go only to the base callback.
        EasyHttp.post(this)
                .api(new UserInfoAuthStatusApi())
                .request(new HttpCallback<MDatas<UserAuthStatusModel, Object>>(this) {
                    @Override
                    public void onSucceed(MDatas<UserAuthStatusModel, Object> datas) {
                        super.onSucceed(datas);
                        UserInfoModel info = GlobalUtil.getUserInfo();
                        if (datas.getData() != null) {
                            info.studentAuth = datas.getData().studentAuth;
                            info.orderAuth = datas.getData().orderAuth;
                            // Saved before branching so later checks such as releaseDynamic see
                            // the new status without another request.
                            GlobalUtil.setUserInfo(info);
                            if (datas.getData().studentAuth == 2) {
                                // Type codes: 0 dynamic, 1 text dynamic, 2 notepad, 3 voice; every
                                // other value, including the 4 sent by releaseArticles, opens the
                                // long article page.
                                if (type == 0) {
                                    Intent intent = new Intent(getLifecycleActivity(), ReleaseDynamicActivity.class);
                                    intent.putExtra("is_text_dynamic", false);
                                    startActivity(intent);
                                } else if (type == 1) {
                                    Intent intent = new Intent(getLifecycleActivity(), ReleaseDynamicActivity.class);
                                    intent.putExtra("is_text_dynamic", true);
                                    startActivity(intent);
                                } else if (type ==2){ // 记事本
                                    Intent intent = new Intent(getLifecycleActivity(), NotepadListActivity.class);
                                    intent.putExtra("isShow",true);
                                    startActivity(intent);
                               } else if (type ==3){ // 语音
                                    Intent intent = new Intent(getLifecycleActivity(), ReleaseVoiceActivity.class);
                                    startActivity(intent);
                                }else{ // 长文
                                    Intent intent = new Intent(getLifecycleActivity(), BaseWebViewActivity.class);
                                    intent.putExtra("url", WebUrlUtil.getReleaseLongArticlesHtml() + "?app=1&token=" + GlobalUtil.getToken().split(" ")[1]);
                                    startActivity(intent);
                                }
                            } else if (datas.getData().studentAuth == 3) {
                                // Status 3 shows a rejection dialog that cannot be closed by
                                // tapping outside; confirm opens DepartmentsActivity so the
                                // details can be resubmitted. setStatus reads the cached info
                                // updated just above, so it receives the server value 3.
                                new XPopup.Builder(getLifecycleActivity()).dismissOnTouchOutside(false)
                                        .asCustom(new CustomAuthStatusDialog(getLifecycleActivity())
                                                .setConfirmText("确定")
                                                .setCancelText("取消")
                                                .setContent("您的认证审核没有通过，需要重新提交资料，被拒原因请到系统消息助手中查看")
                                                .setStatus(GlobalUtil.getUserInfo().studentAuth)
                                                .setOnClickCancelListener(new CustomAuthStatusDialog.OnClickCancelListener() {
                                                    @Override
                                                    public void onCancel() {

                                                    }
                                                })
                                                .setOnConfirmClickListener(new CustomAuthStatusDialog.OnConfirmClickListener() {
                                                    @Override
                                                    public void onConfirm() {
                                                        Intent intent = new Intent(getLifecycleActivity(), DepartmentsActivity.class);
                                                        startActivity(intent);
                                                    }
                                                }))
                                        .show();
                            } else if (datas.getData().studentAuth == 1) {
                                // Status 1 shows a pending-review notice; both buttons only close
                                // it.
                                new XPopup.Builder(getLifecycleActivity()).dismissOnTouchOutside(false)
                                        .asCustom(new CustomAuthStatusDialog(getLifecycleActivity())
                                                .setConfirmText("确定")
                                                .setCancelText("取消")
                                                .setContent("您的资料正在审核之中，需要等待审核通过！")
                                                .setStatus(GlobalUtil.getUserInfo().studentAuth)
                                                .setOnClickCancelListener(new CustomAuthStatusDialog.OnClickCancelListener() {
                                                    @Override
                                                    public void onCancel() {

                                                    }
                                                })
                                                .setOnConfirmClickListener(new CustomAuthStatusDialog.OnConfirmClickListener() {
                                                    @Override
                                                    public void onConfirm() {

                                                    }
                                                }))
                                        .show();
                            } else {
                                // Any other status shows CustomNextSchoolDialog, whose confirm
                                // opens DepartmentsActivity.
                                new XPopup.Builder(getLifecycleActivity()).dismissOnTouchOutside(false)
                                        .asCustom(new CustomNextSchoolDialog(getLifecycleActivity())
                                                .setOnClickCancelListener(new CustomNextSchoolDialog.OnClickCancelListener() {
                                                    @Override
                                                    public void onCancel() {

                                                    }
                                                })
                                                .setOnConfirmClickListener(new CustomNextSchoolDialog.OnConfirmClickListener() {
                                                    @Override
                                                    public void onConfirm() {
                                                        Intent intent = new Intent(getLifecycleActivity(), DepartmentsActivity.class);
                                                        startActivity(intent);
                                                    }
                                                }))
                                        .show();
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
     * 顶部消息提示弹窗
     *
     * @param message 消息体
     */
    public void showPop(Message message) {
        // The window and its content view are built on the first call only; later calls reuse them
        // and replace the text, click handler and animations.
        if (popupWindow == null) {
            view = LayoutInflater.from(getLifecycleActivity()).inflate(R.layout.dialog_msg, null, false);
            popupWindow = new PopupWindow(view,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        MessageContent messageContent = message.getContent();
        if (messageContent instanceof RichContentMessage) {
            RichContentMessage mRichContentMessage = (RichContentMessage) messageContent;
            String content = mRichContentMessage.getContent();
            // Splits on the closing quote ” so split[0] keeps everything before the first one. For
            // content “X”xyz this gives “X, and the like title turns it into “X”给您的动态点了个赞. Content
            // with no ” leaves split[0] as the whole string.
            String[] split = content.split("”");

            // Five known titles pick the suffix; an unknown title, or content that is not a
            // RichContentMessage, leaves messageStr as it was, so the banner repeats the previous
            // text.
            if ("动态点赞通知".equals(mRichContentMessage.getTitle())) {
                messageStr = split[0] + "”给您的动态点了个赞";
            } else if ("动态评论通知".equals(mRichContentMessage.getTitle())) {
                messageStr = split[0] + "”评论了您的动态";
            } else if ("评论点赞通知".equals(mRichContentMessage.getTitle())) {
                messageStr = split[0] + "”给您的评论点了个赞";
            } else if ("动态评论回复通知".equals(mRichContentMessage.getTitle())) {
                messageStr = split[0] + "”回复了您";
            } else if ("用户关注通知".equals(mRichContentMessage.getTitle())) {
                messageStr = split[0] + "”关注了您";
            }
        }
        // Tapping the banner opens the system-message conversation in RongIM with a fixed target
        // id and dismisses the banner; the listener is replaced on every call.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Conversation.ConversationType type = Conversation.ConversationType.SYSTEM;
                RongIM.getInstance().startConversation(getLifecycleActivity(), type, "000000", "系统消息");
                popupWindow.dismiss();
            }
        });
        // Fresh animation objects each call, so the listeners set in startAnimation attach to new
        // objects.
        showView = createAnimation(-1, 0);
        hideView = createAnimation(0, -1);
        TextView message1 = popupWindow.getContentView().findViewById(R.id.message);
        message1.setText(messageStr);

        // Not focusable and not outside-touchable, so the banner does not take input focus or
        // react to taps outside it.
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(false);
        startAnimation();
    }

    public void startAnimation() {
        // The slide-in runs only when the window is not already showing, so a message arriving
        // while the banner is up swaps the text without replaying the entry.
        if (popupWindow == null || !popupWindow.isShowing()) {//设置显示动画
            view.startAnimation(showView);
        }
        // Anchored directly under the tab bar with zero offset; PopupWindow ignores showAsDropDown
        // while the window is already showing.
        popupWindow.showAsDropDown(binding.tabLayout, 0, 0);
        // Timeline: 1000 ms slide-in, then a 4000 ms delay, then a 1000 ms slide-out whose end
        // dismisses the window, about 6 seconds in all. setAnimationListener holds a single
        // listener, so these replace any earlier one on the same animation.
        showView.setAnimationListener(new Animation.AnimationListener() {//给显示动画添加监听
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {//显示动画结束后
                // new Handler() binds to the looper of the calling thread; this callback runs on
                // the UI thread, so the slide-out is started there.
                new Handler().postDelayed(() -> {//触发延迟动画
                    view.startAnimation(hideView);
                }, 4000);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        hideView.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {//延迟结束动画结束后
                // Dismissal waits for the slide-out so the banner is removed only after it has
                // left the screen.
                popupWindow.dismiss();//隐藏弹出
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Restyles a tab's custom view built in onConfigureTab: selected tabs get 20 sp bold white
     * text and a visible indicator image, unselected ones 16 sp normal grey text with the image
     * INVISIBLE, which keeps its space so the tab width does not change.
     */
    private void updateTabView(TabLayout.Tab tab, boolean isSelected, int position) {
        TextView title = tab.getCustomView().findViewById(R.id.title);
        ImageView imageView = tab.getCustomView().findViewById(R.id.imageView);
        if (isSelected) {
            // 如果是当前选中的Tab，显示title，改变颜色并修改字号
            title.setSelected(true);
            title.setTextSize(20);
            //设置字体加粗
            title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            title.setTextColor(getResources().getColor(R.color.white));
            imageView.setVisibility(View.VISIBLE);
        } else {
            // 如果是未选中的Tab，恢复样式
            title.setSelected(false);
            title.setTextSize(16);
            title.setTextColor(getResources().getColor(R.color.color_898989));
            //取消字体加粗
            title.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            imageView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Builds a vertical slide measured in parent heights: fromY -1 starts one full parent height
     * above the resting spot and 0 is the resting spot, so (-1, 0) slides in from above and (0,
     * -1) slides back out; X stays at 0.
     */
    public Animation createAnimation(float fromY, float toY) {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, fromY,
                Animation.RELATIVE_TO_PARENT, toY
        );
        // 1000 ms each way, linear so the speed is even throughout.
        animation.setDuration(1000);
        animation.setInterpolator(new LinearInterpolator());
        return animation;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismissing on pause keeps the banner from staying on screen over another activity.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.isHidden = hidden;
        // Only hiding dismisses; becoming visible again does not reshow the banner.
        if (hidden) {
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing stops the RxBus handler from touching the pager after the fragment is
        // destroyed.
        if (this.subscribe2 != null && !this.subscribe2.isDisposed()) {
            this.subscribe2.dispose();
        }
        if (this.popupWindow != null) {
            this.popupWindow.dismiss();
            // Set to null so a later showPop would build a new window and content view.
            this.popupWindow = null;
        }
    }
}
