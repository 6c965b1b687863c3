/*
 * Sets up the RongIM SDK for the app and routes its events into the app's screens and event bus.
 * init runs a fixed sequence: push config, SDK start, message and conversation providers, the
 * input-panel module swap, click listeners, connection-state and receive listeners, and finally a
 * connect with the saved token. Connecting goes through connectIM. When the token is rejected,
 * refreshToken fetches a new one over HTTP, saves it in GlobalUtil and connects again. System
 * messages carry a JSON extra parsed into SysMessageModel, whose serviceType, typeCode, hasDetail
 * and targetId pick the screen to open or the RxBus event to post. Tokens and user info live in
 * GlobalUtil, not in this class.
 */
package com.garrilix.hualu.rongim;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.hjq.gson.factory.GsonFactory;
import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.model.ResponseClass;
import com.garrilix.hualu.MyApplication;
import com.garrilix.hualu.base.BaseStatusWebViewActivity;
import com.garrilix.hualu.circles.activity.CirclesDetailActivity;
import com.garrilix.hualu.circles.activity.CompilationDynamicListActivity;
import com.garrilix.hualu.circles.activity.LongArticlesDetailActivity;
import com.garrilix.hualu.circles.activity.PersonalInfoPVListActivity;
import com.garrilix.hualu.circles.activity.PersonalVisitorsListActivity;
import com.garrilix.hualu.circles.activity.TopicDynamicListActivity;
import com.garrilix.hualu.home.activity.MyClassScheduleActivity;
import com.garrilix.hualu.http.model.HttpDatas;
import com.garrilix.hualu.login.activity.LoginActivity;
import com.garrilix.hualu.login.model.LoginModel;
import com.garrilix.hualu.mall.activity.SchoolMallOrderDetailActivity;
import com.garrilix.hualu.mycenter.activity.BadgeListActivity;
import com.garrilix.hualu.mycenter.activity.MyWalletActivity;
import com.garrilix.hualu.mycenter.activity.UserHomeActivity;
import com.garrilix.hualu.mycenter.activity.WithdrawalRecordActivity;
import com.garrilix.hualu.mycenter.model.UserInfoModel;
import com.garrilix.hualu.rongim.api.RongRefreshTokenApi;
import com.garrilix.hualu.rongim.message.CustomMessage;
import com.garrilix.hualu.rongim.model.SysMessageModel;
import com.garrilix.hualu.rongim.plugin.MyExtensionModule;
import com.garrilix.hualu.rongim.provider.CustomGroupConversationProvider;
import com.garrilix.hualu.rongim.provider.CustomPrivateConversationProvider;
import com.garrilix.hualu.rongim.provider.CustomSystemConversationProvider;
import com.garrilix.hualu.rongim.provider.MyMessageItemProvider;
import com.garrilix.hualu.rxbus.RxBus;
import com.garrilix.hualu.rxbus.RxBusContans;
import com.garrilix.hualu.rxbus.model.RxBusDetailModel;
import com.garrilix.hualu.rxbus.model.TypeEnum;
import com.garrilix.hualu.util.GlobalUtil;
import com.garrilix.hualu.util.WebUrlUtil;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIConversation;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ContactNotificationMessage;
import io.rong.message.InformationNotificationMessage;
import io.rong.message.RichContentMessage;
import io.rong.push.RongPushClient;
import io.rong.push.pushconfig.PushConfig;

import java.util.List;

public class RongIMManager {

    /**
     * Created on the first getInstance call and reused for the life of the process.
     */
    private static RongIMManager singleton = null;

    /**
     * The outer null check avoids taking the lock once the instance exists. The inner check inside
     * the lock stops two threads that both saw null from each constructing one.
     */
    public static RongIMManager getInstance() {
        if (singleton == null) {
            synchronized (RongIMManager.class) {
                if (singleton == null) {
                    singleton = new RongIMManager();
                }
            }
        }
        return singleton;
    }

    /**
     * 初始化
     */
    public void init(final Application context) {
        //推送
        initPush();
        //初始化IM
        initRongIM(context);
        // initPush already ran, so RongPushClient has its config before RongIM.init starts the
        // SDK. The listeners set up after this line are all in place before cacheConnectIM makes
        // the first connect, so status changes and messages from that connection reach them.
        initInfoProvider(context);
        //注册自定义消息类型(必写)
        registerCustomMessageType();
        //注册自定义消息模板
        registerCustomMessageTemplate();
        //会话列表模板
        initConversationTemplate();
        //注册自定义拓展功能(自定义+...)
        registerExtensionPlugin();
        initIMCache();
        //会话内容点击事件
        initConversation();
        //会话列表点击事件
        initConversationList();
        //初始化监听连接状态改变
        initConnectStateChangeListener(context);
        //初始化消息接收监听
        initOnReceiveMessage(context);
        //使用缓存的Token连接IM
        cacheConnectIM();
    }

    /**
     * Every later step calls RongIM.getInstance() or RongIM static setters, so this must stay
     * first among the SDK calls in init.
     */
    private void initRongIM(Context context) {
        RongIM.init(context, "YOUR_RONG_APP_KEY", true);
    }

    private void initIMCache() {
    }

    public void initInfoProvider(Context context) {
    }

    /**
     * Registers the app's list-item providers for the conversation list, one per provider class
     * shown.
     */
    public void initConversationTemplate() {
        RongIM.getInstance().registerConversationTemplate(new CustomSystemConversationProvider());
        RongIM.getInstance().registerConversationTemplate(new CustomPrivateConversationProvider());
        RongIM.getInstance().registerConversationTemplate(new CustomGroupConversationProvider());
    }

    /**
     * 用自定义拓展模块替换默认拓展模块
     */
    public void registerExtensionPlugin() {
        // Looks for the SDK's DefaultExtensionModule in the registered input-panel modules.
        // MyExtensionModule is registered only when that default is found and removed. If the list
        // is null, or holds no DefaultExtensionModule, nothing changes.
        List<IExtensionModule> extensionModuleList = RongExtensionManager.getInstance().getExtensionModules();
        IExtensionModule defaultModule = null;
        if (extensionModuleList != null) {
            for (IExtensionModule module : extensionModuleList) {
                if ((module instanceof DefaultExtensionModule)) {
                    defaultModule = module;
                    break;
                }
            }
            if (defaultModule != null) {
                RongExtensionManager.getInstance().unregisterExtensionModule(defaultModule);
                RongExtensionManager.getInstance().registerExtensionModule(new MyExtensionModule());
            }
            return;
        }
    }

    /**
     * 注册自定义消息类型
     */
    public void registerCustomMessageType() {
        // Registering CustomMessage here, inside init and before cacheConnectIM connects, lets the
        // SDK build that content type for messages received on that connection.
        RongIM.registerMessageType(CustomMessage.class);
    }

    /**
     * 注册自定义消息模板
     */
    public void registerCustomMessageTemplate() {
        // Adds MyMessageItemProvider as the renderer for the message type it declares in
        // conversation screens.
        RongIM.getInstance().registerMessageTemplate(new MyMessageItemProvider());
    }

    /**
     * Read from the SDK on each call, so it follows whichever account is currently connected.
     */
    public String getCurrentId() {
        return RongIM.getInstance().getCurrentUserId();

    }

    /**
     * 用Token去链接IM
     *
     * @param hasFreeze true 连接超时时间为0，false 连接超时时间为120
     * @param callback  回调
     */
    public void connectIM(String token, boolean hasFreeze, ResultCallback<String> callback) {
        // cacheConnectIM and refreshToken both pass true, so every reconnect this class starts by
        // itself uses a time limit of 0.
        if (hasFreeze) {
            connectIM(token, 0, callback);
        } else {
            connectIM(token, 120, callback);
        }
    }

    /**
     * 用Token去链接IM
     *
     * @param timeLimit 连接超时时间
     * @param callback  回调
     */
    public void connectIM(String token, int timeLimit, ResultCallback<String> callback) {
        // The SDK's onSuccess is left empty. The caller's onSuccess is sent from onDatabaseOpened
        // instead, so success is reported once the local database callback arrives.
        RongIM.connect(token, timeLimit, new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String userId) {
            }

            @Override
            public void onError(RongIMClient.ConnectionErrorCode e) {
                //因token无效失败，从新请求token再链接
                if (e == RongIMClient.ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT) {
                    // The same caller callback is passed through refreshToken into the next
                    // connectIM, so the caller learns the outcome of the retry rather than of this
                    // first attempt.
                    refreshToken(callback);
                } else {
                    if (callback != null) {
                        callback.onFail(ErrorCode.IM_ERROR.getCode());
                    }
                }
            }

            // The callback gets the client's current user id whatever databaseOpenStatus holds;
            // the status value is not inspected.
            @Override
            public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {
                if (callback != null) {
                    callback.onSuccess(RongIMClient.getInstance().getCurrentUserId());
                }
            }
        });
    }

    /**
     * 刷新TOKEN
     */
    public void refreshToken(ResultCallback<String> callback) {
        // execute is the synchronous form, so this method returns only after the response or an
        // exception. When the request fails or the code is non-zero, the outcome is logged and
        // the callback receives ErrorCode.IM_ERROR.
        try {
            // The request is tagged "rongToken" so the cancel at the end of the method can find
            // it. The anonymous ResponseClass subclass keeps the full generic type
            // HttpDatas<LoginModel>, so the JSON is parsed into that wrapper.
            HttpDatas<LoginModel> httpData = EasyHttp.post(new ApplicationLifecycle())
                    .tag("rongToken")
                    .api(new RongRefreshTokenApi())
                    .execute(new ResponseClass<HttpDatas<LoginModel>>() {
                    });
            // Only code 0 counts as success. The new token is saved first and then read back
            // through GlobalUtil.getRongToke, so the reconnect and later cacheConnectIM calls use
            // the same stored value.
            if (httpData.getCode() == 0) {
                GlobalUtil.setRongToken(httpData.getData().rongCloudToken);
                connectIM(GlobalUtil.getRongToke(), true, callback);
                Log.e("eee", "融云获得新Token成功");
            } else {
                Log.e("eee", "融云获得新Token失败1");
                if (callback != null) {
                    callback.onFail(ErrorCode.IM_ERROR.getCode());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("eee", "融云获得新Token失败2");
            if (callback != null) {
                callback.onFail(ErrorCode.IM_ERROR.getCode());
            }
        }
        // Reached after success, a non-zero code or a caught exception alike, so the tag is
        // cancelled on every path that returns normally.
        EasyHttp.cancel("rongToken");
    }

    /**
     * 注册监听连接状态的观察者
     */
    private void initConnectStateChangeListener(final Context context) {
        // Only two statuses are acted on, and all others are ignored.
        // KICKED_OFFLINE_BY_OTHER_CLIENT sends the user to login and drops the saved tokens.
        // TIMEOUT retries the connect with the cached token.
        RongIM.setConnectionStatusListener(new RongIMClient.ConnectionStatusListener() {
            @Override
            public void onChanged(ConnectionStatus status) {
                if (status.equals(ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT)) {
                    // The context is the Application passed to init. CLEAR_TASK wipes the existing
                    // back stack, so Back from LoginActivity cannot return to screens that were
                    // open for the signed-out account.
                    Intent intent = new Intent(context, LoginActivity.class);
                    // 必须要给intent设置 FLAG_ACTIVITY_NEW_TASK  启动模式
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    context.startActivity(intent);
                    RongIMManager.this.logout();
                    // Both the app token and the IM token are removed from MMKV, so neither
                    // survives to the next start after the account is kicked.
                    GlobalUtil.getMMKV().remove("token");
                    GlobalUtil.getMMKV().remove("rongToken");
                    Log.e("logout", "rongOut");
                } else if (status == ConnectionStatus.TIMEOUT) {
                    // cacheConnectIM returns at once if the status is already CONNECTED, so
                    // repeated TIMEOUT events do not start overlapping connects while a connection
                    // is up.
                    cacheConnectIM();
                }
            }
        });
    }

    /**
     * 获得当前IM链接状态
     *
     * @return ConnectionStatus
     */
    public RongIMClient.ConnectionStatusListener.ConnectionStatus getConnectStatus() {
        return RongIM.getInstance().getCurrentConnectionStatus();
    }

    /**
     * app的缓存数据（数据已经拿到）刷新IM状态
     */
    private void cacheConnectIM() {
        // The early returns cover two cases: an existing connection, and a missing saved token.
        if (RongIM.getInstance().getCurrentConnectionStatus() == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            return;
        }
        if (GlobalUtil.getRongToke() == null) {
            return;
        }
        // Both callback methods are empty, so failures are silent here. An incorrect-token error
        // still triggers refreshToken inside connectIM before this callback is reached.
        connectIM(GlobalUtil.getRongToke(), true, new ResultCallback<String>() {
            @Override
            public void onSuccess(String data) {
            }

            @Override
            public void onFail(int error) {
            }
        });
    }

    /**
     * 会话 事件监听
     */
    private void initConversation() {
        RongIM.getInstance().enableNewComingMessageIcon(true);//消息提醒
        RongIM.getInstance().enableUnreadMessageIcon(true);//未读消息数

        // Returning true from these methods tells the SDK the click was handled, so its default
        // action is skipped; false lets the default run.
        RongIM.setConversationClickListener(new RongIM.ConversationClickListener() {
            @Override
            public boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String targetId) {
                // In group conversations every portrait opens UserHomeActivity. Elsewhere the user
                // id "386" is excluded. Integer.valueOf needs the user id to be a decimal integer
                // string.
                if (conversationType == Conversation.ConversationType.GROUP) {
                    Intent intent = new Intent(context, UserHomeActivity.class);
                    intent.putExtra("id", Integer.valueOf(userInfo.getUserId()));
                    context.startActivity(intent);
                } else {
                    if (!"386".equals(userInfo.getUserId())) {
                        Intent intent = new Intent(context, UserHomeActivity.class);
                        intent.putExtra("id", Integer.valueOf(userInfo.getUserId()));
                        context.startActivity(intent);
                    }
                }
                // Always true, so the SDK's own portrait handling never runs, even when the "386"
                // case opens nothing.
                return true;
            }

            @Override
            public boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String targetId) {
                return false;
            }

            @Override
            public boolean onMessageClick(Context context, View view, Message message) {
                // Only RichContentMessage is handled. Its extra is JSON for SysMessageModel, and
                // Gson returns null for a null or empty extra, which the next check turns into a
                // handled click that opens nothing.
                if (message.getContent() instanceof RichContentMessage) {
                    String extra = ((RichContentMessage) message.getContent()).getExtra();
                    SysMessageModel model = GsonFactory.getSingletonGson().fromJson(extra, SysMessageModel.class);
                    if (model == null) {
                        return true;
                    }
                    // For serviceType "3", a typeCode of office_notice or a hasDetail other than
                    // the string "true" opens nothing. Worked case: typeCode
                    // "article_notice_unpass" with notifyTag "5" fails the article test and falls
                    // to the next branch; since "5" is not "0", it opens CirclesDetailActivity.
                    if ("3".equals(model.serviceType)) {//支持文章、圈子
                        if (!"office_notice".equals(model.typeCode)) {//官方公告不跳转
                            if ("true".equals(model.hasDetail)) {
                                if ("5".equals(model.notifyTag) && !"article_notice_unpass".equals(model.typeCode)) {
                                    Intent intent = new Intent(context, LongArticlesDetailActivity.class);
                                    intent.putExtra("id", Integer.valueOf(model.targetId));
                                    // With targetId "42", the extra becomes the articles page
                                    // followed by "?id=42&share=1&app=1". The same id is also
                                    // passed as an integer extra.
                                    intent.putExtra("url", WebUrlUtil.getArticlesHtml() + "?id=" + model.targetId + "&share=" + 1 + "&app=" + 1);
                                    intent.putExtra("title", "文章详情");
                                    context.startActivity(intent);
                                } else if (!"0".equals(model.notifyTag)) {
                                    Intent intent = new Intent(context, CirclesDetailActivity.class);
                                    intent.putExtra("id", Integer.valueOf(model.targetId));
                                    context.startActivity(intent);
                                }
                            }
                        }
                    } else if ("31".equals(model.serviceType)) {//是否有详情、id是什么
                        if ("true".equals(model.hasDetail)) {
                            Intent intent = new Intent(context, CompilationDynamicListActivity.class);
                            intent.putExtra("newsTypeId", Integer.valueOf(model.targetId));
                            context.startActivity(intent);
                        }
                    } else if ("32".equals(model.serviceType)) {//是否有详情、id是什么
                        if ("true".equals(model.hasDetail)) {
                            Intent intent = new Intent(context, LongArticlesDetailActivity.class);
                            intent.putExtra("id", Integer.valueOf(model.targetId));
                            intent.putExtra("url", WebUrlUtil.getArticlesHtml() + "?id=" + model.targetId + "&share=" + 1 + "&app=" + 1);
                            intent.putExtra("title", "文章详情");
                            context.startActivity(intent);
                        }
                    } else if ("33".equals(model.serviceType)) {//是否有详情、id是什么
                        if ("true".equals(model.hasDetail)) {
                            Intent intent = new Intent(context, CirclesDetailActivity.class);
                            intent.putExtra("id", Integer.valueOf(model.targetId));
                            context.startActivity(intent);
                        }
                    } else if ("42".equals(model.serviceType)) {
                        if ("true".equals(model.hasDetail)) {
                            Intent intent = new Intent(context, PersonalVisitorsListActivity.class);
                            // The visitors list uses the logged-in user's id from GlobalUtil, not
                            // the message's targetId.
                            intent.putExtra("uid", GlobalUtil.getUserInfo().id);
                            context.startActivity(intent);
                        }
                    } else if ("43".equals(model.serviceType)) {
                        if ("true".equals(model.hasDetail)) {
                            Intent intent = new Intent(context, TopicDynamicListActivity.class);
                            intent.putExtra("topicId", Integer.valueOf(model.targetId));
                            context.startActivity(intent);
                        }
                    } else if ("44".equals(model.serviceType)) {
                        if ("true".equals(model.hasDetail)) {
                            Intent intent = new Intent(context, BaseStatusWebViewActivity.class);
                            // The token is split on spaces and element 1 is used. The stored token
                            // must hold at least one space, so a value of the form "scheme value"
                            // gives "value".
                            intent.putExtra("url", WebUrlUtil.getSignHtml() + "?app=1&token=" + GlobalUtil.getToken().split(" ")[1]);
                            intent.putExtra("title", "任务中心");
                            context.startActivity(intent);
                        }
                    } else if ("45".equals(model.serviceType)) {
                        if ("true".equals(model.hasDetail)) {
                            Intent intent = new Intent(context, BaseStatusWebViewActivity.class);
                            intent.putExtra("url", WebUrlUtil.getLuckyTurntableHtml() + "?token=" + GlobalUtil.getToken().split(" ")[1] + "&app=1");
                            intent.putExtra("title", "");
                            context.startActivity(intent);
                        }
                    } else if ("46".equals(model.serviceType)) {
                        if ("true".equals(model.hasDetail)) {
                            Intent intent = new Intent(context, SchoolMallOrderDetailActivity.class);
                            intent.putExtra("orderId", Integer.valueOf(model.targetId));
                            context.startActivity(intent);
                        }
                    } else if ("47".equals(model.serviceType)) {
                        if ("true".equals(model.hasDetail)) {
                            Intent intent = new Intent(context, BaseStatusWebViewActivity.class);
                            intent.putExtra("url", WebUrlUtil.getFlashSaleGoodsHtml() + "?type=2" + "&app=1" + "&token=" + GlobalUtil.getToken().split(" ")[1]);
                            intent.putExtra("title", "");
                            context.startActivity(intent);
                        }
                    } else if ("7".equals(model.serviceType)) {//动态通知
                        if ("true".equals(model.hasDetail)) {
                            Intent intent = new Intent(context, PersonalInfoPVListActivity.class);
                            intent.putExtra("type_list", 1);
                            intent.putExtra("uid", Integer.valueOf(model.targetId));
                            context.startActivity(intent);
                        }
                    } else if ("2".equals(model.serviceType)) {//提现
                        if ("true".equals(model.hasDetail)) {
                            context.startActivity(new Intent(context, WithdrawalRecordActivity.class));
                        }
                    } else if ("8".equals(model.serviceType) || "1".equals(model.serviceType)) {//钱包
                        if ("true".equals(model.hasDetail)) {
                            context.startActivity(new Intent(context, MyWalletActivity.class));
                        }
                    } else if ("5".equals(model.serviceType)) {//中奖通知
                        if ("true".equals(model.hasDetail)) {
                            if ("exchange_prize_draw".equals(model.typeCode) || "exchange_prize_send".equals(model.typeCode)) {
                                Intent intent = new Intent(context, BaseStatusWebViewActivity.class);
                                intent.putExtra("url", WebUrlUtil.getGoodsOrderExdetails() + "?token=" + GlobalUtil.getToken().split(" ")[1] + "&app=1&id=" + model.targetId);
                                intent.putExtra("title", "订单详情");
                                context.startActivity(intent);
                            } else if ("farm_join".equals(model.typeCode)) {
                                Intent intent = new Intent(context, BaseStatusWebViewActivity.class);
                                intent.putExtra("url", WebUrlUtil.getFeedingHtml() + "?token=" + GlobalUtil.getToken().split(" ")[1] + "&app=1" + "&id=" + model.targetId + "&isCode=1");
                                intent.putExtra("title", "拾花喂鹿");
                                context.startActivity(intent);
                            } else if ("prize_draw".equals(model.typeCode) || "prize_draw_send".equals(model.typeCode) || "not_claimed_luck_receive".equals(model.typeCode)) {
                                Intent intent = new Intent(context, BaseStatusWebViewActivity.class);
                                intent.putExtra("url", WebUrlUtil.getPrizeDetails() + "?app=1&token=" + GlobalUtil.getToken().split(" ")[1] + "&id=" + model.targetId);
                                intent.putExtra("title", "奖品详情");
                                context.startActivity(intent);
                            } else {
                                Intent intent = new Intent(context, BaseStatusWebViewActivity.class);
                                if ("luck_invitation".equals(model.typeCode)) {
                                    intent.putExtra("url", WebUrlUtil.getManyLuckyDrawHtml() + "?" + "token=" + GlobalUtil.getToken().split(" ")[1] + "&app=1&id=" + model.targetId);
                                } else {
                                    intent.putExtra("url", WebUrlUtil.getManyLuckyDrawHtml() + "?token=" + GlobalUtil.getToken().split(" ")[1] + "&app=1");
                                }
                                intent.putExtra("title", "");
                                context.startActivity(intent);
                            }
                        }
                    } else if ("12".equals(model.serviceType)) {//抽奖
                        Intent intent = new Intent(context, BaseStatusWebViewActivity.class);
                        if ("luck_invitation".equals(model.typeCode)) {//邀请好友是必中奖
                            intent.putExtra("url", WebUrlUtil.getManyLuckyDrawHtml() + "?token=" + GlobalUtil.getToken().split(" ")[1] + "&app=1&id=" + model.targetId);
                            intent.putExtra("title", "");
                        } else if ("farm_join".equals(model.typeCode)) {//拾花喂鹿通知
                            intent.putExtra("url", WebUrlUtil.getFeedingHtml() + "?token=" + GlobalUtil.getToken().split(" ")[1] + "&app=1" + "&id=" + model.targetId + "&isCode=1");
                            intent.putExtra("title", "拾花喂鹿");
                        } else if ("luck_receive".equals(model.typeCode)) {//账号到账
                            intent.putExtra("url", WebUrlUtil.getManyLuckyDrawHtml() + "?token=" + GlobalUtil.getToken().split(" ")[1] + "&app=1");
                            intent.putExtra("title", "");
                        } else {
                            intent.putExtra("url", WebUrlUtil.getManyLuckyDrawHtml() + "?token=" + GlobalUtil.getToken().split(" ")[1] + "&app=1");
                            intent.putExtra("title", "");
                        }
                        context.startActivity(intent);
                    } else if ("13".equals(model.serviceType)) {//课程表
                        Intent intent = new Intent(context, MyClassScheduleActivity.class);
                        // parseInt, like valueOf above, needs targetId to be a decimal integer
                        // string.
                        intent.putExtra("classFormId", Integer.parseInt(model.targetId));
                        context.startActivity(intent);
                    } else if ("10".equals(model.serviceType)) {
                        if ("true".equals(model.hasDetail)) {
                            context.startActivity(new Intent(context, BadgeListActivity.class));
                        }
                    }
                    // Every RichContentMessage click returns true, even when no branch matched, so
                    // the SDK default never runs for that content type. Other content types return
                    // false and get the default behaviour.
                    return true;
                }
                return false;
            }

            @Override
            public boolean onMessageLongClick(Context context, View view, Message message) {
                return false;
            }

            @Override
            public boolean onMessageLinkClick(Context context, String s, Message message) {
                return false;
            }
        });
    }

    /**
     * 会话列表事件监听
     */
    private void initConversationList() {
        //覆盖默认行为
        RongIM.setConversationListBehaviorListener(new RongIM.ConversationListBehaviorListener() {
            // Portrait clicks in the list fall through to the SDK default, while portrait and item
            // long-clicks return true and so do nothing.
            @Override
            public boolean onConversationPortraitClick(Context context, Conversation.ConversationType conversationType, String s) {
                return false;
            }

            @Override
            public boolean onConversationPortraitLongClick(Context context, Conversation.ConversationType conversationType, String s) {
                return true;
            }

            @Override
            public boolean onConversationLongClick(Context context, View view, UIConversation uiConversation) {
                return true;
            }

            // ContactNotificationMessage items are consumed without opening anything. SYSTEM
            // conversations post CLEAN_MESSAGE_COUNT on CIRCLES_DYNAMIC and are consumed too.
            // Everything else returns false, leaving the SDK to open the conversation.
            @Override
            public boolean onConversationClick(Context context, View v, UIConversation conversation) {
                //这里处理点击事件
                MessageContent messageContent = conversation.getMessageContent();
                if (messageContent instanceof ContactNotificationMessage) {
                    ContactNotificationMessage contactNotificationMessage = (ContactNotificationMessage) messageContent;
                    if (contactNotificationMessage.getOperation().equals("AcceptResponse")) {
                    }
                    return true;
                }
                if (conversation.getConversationType().equals(Conversation.ConversationType.SYSTEM)) {
                    RxBusDetailModel rxBusDetailModel = new RxBusDetailModel();
                    rxBusDetailModel.typeEnum = TypeEnum.CLEAN_MESSAGE_COUNT;
                    RxBus.getDefault().post(RxBusContans.CIRCLES_DYNAMIC, rxBusDetailModel);
                    return true;
                }

                return false;
            }
        });
    }

    /**
     * 消息接收监听
     */
    private void initOnReceiveMessage(final Context context) {
        // Each message passes through three stages. First, pinning is adjusted. Next, unread
        // SYSTEM rich messages are posted as SYS_MESSAGE. Last, non-SYSTEM, non-PRIVATE types
        // return false early, while SYSTEM and PRIVATE messages go through the title checks and
        // return true.
        RongIMClient.OnReceiveMessageListener listener = new RongIMClient.OnReceiveMessageListener() {
            @Override
            public boolean onReceived(final Message message, int left) {
                // A private message unpins the conversation under both its sender id and its
                // target id, a group message unpins its target, and a system message pins both
                // ids.
                if (message.getConversationType() == Conversation.ConversationType.PRIVATE) {
                    //私聊和群聊会话取消置顶，系统会话置顶
                    RongIMManager.setConversationToTop(Conversation.ConversationType.PRIVATE, message.getSenderUserId(), false);
                    RongIMManager.setConversationToTop(Conversation.ConversationType.PRIVATE, message.getTargetId(), false);
                } else if (message.getConversationType() == Conversation.ConversationType.GROUP) {
                    RongIMManager.setConversationToTop(Conversation.ConversationType.GROUP, message.getTargetId(), false);
                } else if (message.getConversationType() == Conversation.ConversationType.SYSTEM) {
                    RongIMManager.setConversationToTop(Conversation.ConversationType.SYSTEM, message.getSenderUserId(), true);
                    RongIMManager.setConversationToTop(Conversation.ConversationType.SYSTEM, message.getTargetId(), true);
                }
                //固定的系统会话始终置顶
                RongIMManager.setConversationToTop(Conversation.ConversationType.SYSTEM, "000000", true);
                // These six pin calls run for every received message of any type, so each message
                // sends six asynchronous pin requests to the SDK.
                RongIMManager.setConversationToTop(Conversation.ConversationType.SYSTEM, "000001", true);
                RongIMManager.setConversationToTop(Conversation.ConversationType.SYSTEM, "000002", true);
                RongIMManager.setConversationToTop(Conversation.ConversationType.SYSTEM, "000003", true);
                RongIMManager.setConversationToTop(Conversation.ConversationType.SYSTEM, "000004", true);
                RongIMManager.setConversationToTop(Conversation.ConversationType.SYSTEM, "000005", true);

                if (message.getConversationType() == Conversation.ConversationType.SYSTEM) {
                    if (message.getContent() instanceof RichContentMessage) {
                        // A flag of 0 means no received-status bit is set, which the code treats
                        // as unread. Messages already read or listened to skip the SYS_MESSAGE
                        // post.
                        if (message.getReceivedStatus().getFlag() == 0) {
                            //未读
                            if ("恭喜完成新手任务".equals(((RichContentMessage) message.getContent()).getTitle())) {
                                // new Handler() binds to the Looper of the thread running
                                // onReceived. The SYS_MESSAGE post for the new-user task title
                                // waits 6000 ms (6 s), the same delay as the red-packet dialog
                                // further down.
                                new Handler().postDelayed(new Runnable() {
                                    public void run() {
                                        RxBusDetailModel rxBusDetailModel = new RxBusDetailModel();
                                        rxBusDetailModel.message = message;
                                        RxBus.getDefault().post(RxBusContans.SYS_MESSAGE, rxBusDetailModel);
                                    }
                                }, 6000);
                            } else {
                                RxBusDetailModel rxBusDetailModel = new RxBusDetailModel();
                                rxBusDetailModel.message = message;
                                RxBus.getDefault().post(RxBusContans.SYS_MESSAGE, rxBusDetailModel);
                            }
                        }
                    }
                }
                // Group messages and any other types outside SYSTEM and PRIVATE stop here with
                // false. Only a group InformationNotificationMessage whose text starts with the
                // join phrase posts UPDATE_GROUP_LIST.
                if (message.getConversationType() != Conversation.ConversationType.SYSTEM &&
                        message.getConversationType() != Conversation.ConversationType.PRIVATE) {
                    MessageContent content = message.getContent();
                    if (message.getConversationType() == Conversation.ConversationType.GROUP) {
                        //自己添加群组成功
                        if (content instanceof InformationNotificationMessage) {
                            String addGroup = ((InformationNotificationMessage) message.getContent()).getMessage();
                            if (addGroup.startsWith("您加入了群聊,开始您的聊天之旅吧")) {
                                RxBus.getDefault().post(RxBusContans.UPDATE_GROUP_LIST, true);
                            }
                        }
                    }
                    return false;
                }
                // title stays null for content other than RichContentMessage, so that content
                // skips every title branch and ends in the final else. For example, a private text
                // message posts NEW_MESSAGE on CIRCLES_DYNAMIC.
                String title = null;
                if (message.getContent() instanceof RichContentMessage) {
                    title = ((RichContentMessage) message.getContent()).getTitle();
                }
                // This title returns with no event at all, so it never raises the new-message
                // count.
                if ("动态@通知".equals(title)) {
                    return true;
                } else if ("礼包已到账".equals(title) && message.getReceivedStatus().getFlag() == 0) {
                    //未读
                    String extra = ((RichContentMessage) message.getContent()).getExtra();
                    SysMessageModel model = GsonFactory.getSingletonGson().fromJson(extra, SysMessageModel.class);
                    // notifyTag from the extra is passed to the application's system red-packet
                    // dialog.
                    if (model != null) {
                        ((MyApplication) MyApplication.getAppContext()).showSystemRedDialog(model.notifyTag);
                    }
                } else if ("恭喜完成新手任务".equals(title) && message.getReceivedStatus().getFlag() == 0) {
                    //未读
                    new Handler().postDelayed(new Runnable() {
                        // The extra is parsed again when the runnable fires, 6 s later. The dialog
                        // opens only when typeCode is noob_task_red_paper.
                        public void run() {
                            //任务红包弹框
                            String extra = ((RichContentMessage) message.getContent()).getExtra();
                            SysMessageModel model = GsonFactory.getSingletonGson().fromJson(extra, SysMessageModel.class);
                            if (model != null && "noob_task_red_paper".equals(model.typeCode)) {
                                ((MyApplication) MyApplication.getAppContext()).showTaskRedDialog(model.notifyTag);
                            }
                        }
                    }, 6000);
                } else if ("学校认证状态通知".equals(title) && message.getReceivedStatus().getFlag() == 0) {
                    String extra = ((RichContentMessage) message.getContent()).getExtra();
                    SysMessageModel model = GsonFactory.getSingletonGson().fromJson(extra, SysMessageModel.class);
                    // The auth code maps as follows: auth_pass_student to 2, auth_unpass_student
                    // to 3 and auth_commit_student to 1. Any other typeCode leaves studentAuth as
                    // it was, but the user info is still saved back.
                    if (model != null && "user".equals(model.targetType)) {
                        UserInfoModel userInfoModel = GlobalUtil.getUserInfo();
                        if ("auth_pass_student".equals(model.typeCode)) {
                            userInfoModel.studentAuth = 2;
                        } else if ("auth_unpass_student".equals(model.typeCode)) {
                            userInfoModel.studentAuth = 3;
                        } else if ("auth_commit_student".equals(model.typeCode)) {
                            userInfoModel.studentAuth = 1;
                        }
                        GlobalUtil.setUserInfo(userInfoModel);
                    }
                } else if ("交易认证状态通知".equals(title) && message.getReceivedStatus().getFlag() == 0) {
                    String extra = ((RichContentMessage) message.getContent()).getExtra();
                    SysMessageModel model = GsonFactory.getSingletonGson().fromJson(extra, SysMessageModel.class);
                    // The same mapping applies to orderAuth: auth_pass_order to 2,
                    // auth_unpass_order to 3 and auth_commit_order to 1. The info is saved even
                    // when none of these matches.
                    if (model != null && "user".equals(model.targetType)) {
                        UserInfoModel userInfoModel = GlobalUtil.getUserInfo();
                        if ("auth_pass_order".equals(model.typeCode)) {
                            userInfoModel.orderAuth = 2;
                        } else if ("auth_unpass_order".equals(model.typeCode)) {
                            userInfoModel.orderAuth = 3;
                        } else if ("auth_commit_order".equals(model.typeCode)) {
                            userInfoModel.orderAuth = 1;
                        }
                        GlobalUtil.setUserInfo(userInfoModel);
                    }
                } else if ("邀请用户认证通知".equals(title) && message.getReceivedStatus().getFlag() == 0) {
                    String extra = ((RichContentMessage) message.getContent()).getExtra();
                    SysMessageModel model = GsonFactory.getSingletonGson().fromJson(extra, SysMessageModel.class);
                    // The inviter dialog needs all of the following: targetType "user",
                    // serviceType "8" and typeCode auth_it_pass_student.
                    if (model != null && "user".equals(model.targetType) && "8".equals(model.serviceType)) {
                        if ("auth_it_pass_student".equals(model.typeCode)) {
                            //邀请认证弹框
                            ((MyApplication) MyApplication.getAppContext()).showInviterDialog(model.notifyTag);
                        }
                    }
                } else {
                    // Also reached by the special titles when the message is already read. For
                    // example, a "礼包已到账" message with a non-zero flag posts NEW_MESSAGE instead of
                    // showing its dialog.
                    RxBusDetailModel rxBusDetailModel = new RxBusDetailModel();
                    rxBusDetailModel.message = message;
                    rxBusDetailModel.typeEnum = TypeEnum.NEW_MESSAGE;
                    RxBus.getDefault().post(RxBusContans.CIRCLES_DYNAMIC, rxBusDetailModel);//新消息数量加一
                }
                // Every SYSTEM and PRIVATE message reaches this return, whichever title branch
                // ran.
                return true;
            }
        };
        //注册消息监听
        RongIM.setOnReceiveMessageListener(listener);//系统消息&消息弹窗
    }

    /**
     * 初始化推送
     */
    private void initPush() {
        // Turns on the Mi, Huawei, vivo and OPPO vendor push channels. init sets this before
        // RongIM.init runs.
        PushConfig config = new PushConfig.Builder()
                .enableMiPush("YOUR_MI_APP_ID", "YOUR_MI_APP_KEY")
                .enableHWPush(true)
                .enableVivoPush(true)
                .enableOppoPush("YOUR_OPPO_APP_KEY", "YOUR_OPPO_APP_SECRET")
                .build();
        RongPushClient.setPushConfig(config);
    }

    /**
     * 置顶
     */
    public static void setConversationToTop(Conversation.ConversationType conversationType, String targetId, final boolean isTop) {
        // Results are only logged under the "isTop" tag, so callers never learn whether a pin
        // change succeeded.
        RongIMClient.getInstance().setConversationToTop(conversationType, targetId, isTop, true, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                Log.e("isTop", aBoolean + "");
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Log.e("isTop", errorCode + "");
            }
        });
    }

    /**
     * 断开连接
     */
    public static void disconnect() {
        // Static, so callers can use it without getInstance. The kicked-offline handler calls the
        // logout wrapper below rather than this one.
        RongIM.getInstance().disconnect();
    }

    /**
     * 退出登录
     */
    public static void logout() {
        RongIM.getInstance().logout();
    }

    /**
     * 删除会话
     */
    public void clearConversationAndMessage(final String targetId, final Conversation.ConversationType conversationType) {
        // The steps chain through callbacks: look up the conversation, then clear its messages,
        // then remove it. An error at either of the first two steps ends the chain, and the
        // conversation stays listed.
        RongIM.getInstance().getConversation(conversationType, targetId, new RongIMClient.ResultCallback<Conversation>() {
            @Override
            public void onSuccess(Conversation conversation) {
                //先删除消息再删除会话列表
                RongIM.getInstance().clearMessages(conversationType, targetId, new RongIMClient.ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        // A null callback is passed, so whether the removal succeeded is not
                        // observed.
                        RongIM.getInstance().removeConversation(conversationType, targetId, null);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                    }
                });
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }
}
