/*
 * Builds the full addresses of the H5 pages the app opens by appending route paths to one release
 * host, and checks whether a given address belongs to one of the app's own origins. Every page
 * getter joins getH5Host() with a constant path, so changing that host moves all of them at once.
 * The host ends in "#/", so each path becomes the hash route of a single index page.
 * getPrivateProtocol alone chooses between two paths, based on the private isVivo flag.
 */
package com.garrilix.hualu.util;

import android.net.Uri;

import com.garrilix.hualu.http.server.ReleaseServer;

/**
 * H5页面地址
 */
public class WebUrlUtil {

    /**
     * When true, getPrivateProtocol returns the variant that adds xiaoyuan=1. It starts false, and
     * being private it can only be changed inside this class.
     */
    private static boolean isVivo = false;

    /**
     * Single source of the host prefix: every getter below calls this rather than reading
     * H5_RELEASE_HOST directly, so switching to a test or local host means changing only this
     * method.
     */
    public static String getH5Host() {
        return H5_RELEASE_HOST;
    }

    /**
     * Whether the page at this address comes from one of the app's own origins (scheme, host and
     * port): the H5 host above or the app server (ReleaseServer, which follows the server host
     * setting). The web screens' "android" bridge serves only such pages.
     */
    public static boolean isAppPage(String url) {
        // Only scheme, host and port are compared, so the page's path, query and fragment make no
        // difference to the result.
        Uri page = Uri.parse(url);
        // A new ReleaseServer is built on each check. The H5 host is tested first, and the loop
        // returns on the first origin that matches.
        for (String host : new String[]{getH5Host(), new ReleaseServer().getHost()}) {
            // For example, the H5 host parses to scheme https, its domain as host, and no explicit
            // port.
            Uri app = Uri.parse(host);
            // Scheme and host compare case-insensitively, but getPort() is -1 when no port is
            // written, so a page address with an explicit :443 does not match a configured https
            // host that omits it. A page with no scheme or host fails here, because
            // equalsIgnoreCase(null) returns false.
            if (app.getScheme().equalsIgnoreCase(page.getScheme()) && app.getHost().equalsIgnoreCase(page.getHost())
                    && app.getPort() == page.getPort()) {
                return true;
            }
        }
        // Reached when neither origin matches, including relative addresses that have no scheme.
        return false;
    }

    public static final String APPLET_PATH = "pages/H5web/xjmGameView";

    /**
     * Example: returns the release host followed by pages/app/newSignIn, ending in
     * index.html#/pages/app/newSignIn.
     */
    public static String getSignHtml() {
        return getH5Host() + SIGN_HTML;
    }

    public static String getInvitationHtml() {
        return getH5Host() + INVITATION_HTML;
    }

    public static String getDownLoadApp() {
        return getH5Host() + DOWN_LOAD_APP;
    }

    public static String getProductOrderListHtml() {
        return getH5Host() + ORDER_HTML;
    }

    public static String getProductHelperHtml() {
        return getH5Host() + PRODUCT_HELPER;
    }

    public static String getRegisterHtml() {
        return getH5Host() + REGISTER_HTML;
    }

    public static String getProductOrderDetailHtml() {
        return getH5Host() + ORDER_DETAIL_HTML;
    }

    public static String getProductDetailHtml() {
        return getH5Host() + PRODUCT_DETAIL;
    }

    public static String getTicketOrderListHtml() {
        return getH5Host() + TICKET_ORDER_HTML;
    }

    public static String getTicketOrderDetailHtml() {
        return getH5Host() + TICKET_ORDER_DETAIL;
    }

    public static String getTravelDetailHtml() {
        return getH5Host() + TRAVEL_DETAIL_HTML;
    }

    public static String getTicketRefundDetailHtml() {
        return getH5Host() + TICKET_REFUND_DETAIL;
    }

    public static String getTicketOrderCommentHtml() {
        return getH5Host() + TICKET_ORDER_COMMENT;
    }

    public static String getGold() {
        return getH5Host() + GOLD_HTML;
    }

    public static String getRunErrandsRuleHtml() {
        return getH5Host() + RUN_ERRANDS_RULES_HTML;
    }

    public static String getAccumulateGoldHtml() {
        return getH5Host() + ACCUMULATE_GOLD_HTML;
    }

    public static String getLuckyTurntableHtml() {
        return getH5Host() + LUCKY_TURNTABLE_HTML;
    }

    public static String getManyLuckyDrawHtml() {
        return getH5Host() + MANY_LUCKY_DRAW_HTML;
    }

    public static String getAnswerQuestionHtml() {
        return getH5Host() + ANSWER_QUESTION_HTML;
    }

    public static String getGoldRecordHtml() {
        return getH5Host() + GOLD_RECORD_HTML;
    }

    public static String getArticlesHtml() {
        return getH5Host() + ARTICLES_HTML;
    }

    /**
     * FEEDING_HTML and FEED_DEER_HTML hold the same path, so this method and getFeedDeer return
     * the same address.
     */
    public static String getFeedingHtml() {
        return getH5Host() + FEEDING_HTML;
    }

    public static String getPetalsHtml() {
        return getH5Host() + PETALS_HTML;
    }

    public static String getPrizeHtml() {
        return getH5Host() + PRIZE_HTML;
    }

    public static String getFeedingRulesHtml() {
        return getH5Host() + FEEDING_RULES_HTML;
    }

    public static String getFansHtml() {
        return getH5Host() + FANS_HTML;
    }

    public static String getFeedDeer() {
        return getH5Host() + FEED_DEER_HTML;
    }

    public static String getFirstRegistered() {
        return getH5Host() + FIRST_REGISTERED_HTML;
    }

    public static String getBuyOrderHtml() {
        return getH5Host() + BUY_ORDER_HTML;
    }

    public static String getSellOrderHtml() {
        return getH5Host() + SELL_ORDER_HTML;
    }

    public static String getReleaseLongArticlesHtml() {
        return getH5Host() + RELEASE_LONG_ARTICLES;
    }

    public static String getExchangeGoodsHtml() {
        return getH5Host() + EXCHANGE_GOODS;
    }

    public static String getExchangeGiftHtml() {
        return getH5Host() + EXCHANGE_GIFT;
    }

    public static String getShareCompilationHtml() {
        return getH5Host() + SHARE_COMPILATION_HTML;
    }

    public static String getShareDynamicHtmlHtml() {
        return getH5Host() + SHARE_DYNAMIC_HTML;
    }

    /**
     * This getter, the one below and the gold, prize and fans getters all share the
     * pages/integral/ route prefix.
     */
    public static String getPrizeDetails() {
        return getH5Host() + PRIZE_DETAILS;
    }

    public static String getGoodsOrderExdetails() {
        return getH5Host() + GOODS_ORDER_EXDETAILS;
    }

    /**
     * Chooses the privacy-policy path by isVivo. Both variants use the same route and differ only
     * in the extra xiaoyuan=1 parameter.
     */
    public static String getPrivateProtocol() {
        /********适配vivo应用市场审核所用地址************/
        if (isVivo) {
            return getH5Host() + PRIVATE_PROTOCOL2;
        } else {
            // Default branch, taken while isVivo is false. It gives an address ending in
            // #/pages/txt/privacyPolicy?app=1; because it follows the #, that query sits inside
            // the URI fragment and not in its query part.
            return getH5Host() + PRIVATE_PROTOCOL;
        }
    }

    /**
     * The service and carrier protocol getters have no isVivo switch, unlike getPrivateProtocol.
     */
    public static String getServiceProtocol() {
        return getH5Host() + SERVICE_PROTOCOL;
    }

    public static String getUnicomProtocol() {
        return getH5Host() + UNICOM_PROTOCOL;
    }

    public static String getTelecomProtocol() {
        return getH5Host() + TELECOM_PROTOCOL;
    }

    public static String getMobileProtocol() {
        return getH5Host() + MOBILE_PROTOCOL;
    }

    public static String getClassFormHtml() {
        return getH5Host() + CLASS_FORM_HTML;
    }

    public static String getClassFormImport() {
        return getH5Host() + CLASS_FORM_IMPORT;
    }

    public static String getPartnerHtml() {
        return getH5Host() + PARTNER_HTML;
    }

    /**
     * Like every page getter, this builds a new concatenated string on each call.
     */
    public static String getFlashSaleGoodsHtml() {
        return getH5Host() + FLASH_SALE_GOODS_HTML;
    }

    /**
     * Prefix for every page getter and the first origin isAppPage accepts. It must keep its
     * trailing "#/", because none of the path constants starts with a slash.
     */
    public static final String H5_RELEASE_HOST = "https://www.h5.campus-site.example/generateImg/index.html#/";

    /**
     * This and the next two constants are complete addresses, not path constants, and no getter in
     * this class prepends the H5 host to them.
     */
    public static final String H5_TEST_ARTICLES = "http://test-tunnel.example/dist_web/#/";
    public static final String H5_LOCAL_HOST = "http://192.168.1.3:8080/#/";
    public static final String H5_RELEASE_ARTICLES = "https://app.brand-site.example/";

    //购买协议
    public static final String BUY_PROTOCOL_H5 = "https://brand-site.example/sale-agreement.html";
    // 华为
    public static final String HUAWEI_BUY_PROTOCOL_H5 = "https://brand-site.example/sale-agreement-huawei.html";
    //小米 OV等第三方
    public static final String OTHER_PRIVATE_H5 = "https://brand-site.example/privacypolicy-xiaomi.html";
    //注册
    public static final String REGISTER_HTML = "pages/app/register";
    //首次见面
    public static final String FIRST_REGISTERED_HTML = "pages/firstuser/firstSight";
    //签到
    public static final String SIGN_HTML = "pages/app/newSignIn";
    //邀请二维码
    public static final String INVITATION_HTML = "pages/dowmLoadHualuApp/invite";
    //文章的详情
    public static final String ARTICLES_HTML = "pages/app/articles";
    //创建文章
    public static final String RELEASE_LONG_ARTICLES = "pages/app/edit";

    // 今日界面----答题
    public static final String ANSWER_QUESTION_HTML = "pages/app/answerSheet";
    //   今日界面----累计金币
    public static final String ACCUMULATE_GOLD_HTML = "pages/integral/task";
    //   今日界面----饲养麋鹿
    public static final String FEEDING_HTML = "pages/game/raisingDeer";
    //   今日界面----跑腿规则
    public static final String RUN_ERRANDS_RULES_HTML = "pages/user/runRule";
//    今日界面----下载App
    public static final String DOWN_LOAD_APP = "pages/dowmLoadHualuApp/dowmLoadHualuApp";

    //   客服界面----常见问题
    public static final String PRODUCT_HELPER = "pages/user/help";
//    客服界面----合伙人
    public static final String PARTNER_HTML = "pages/dowmLoadHualuApp/Partner";

//   我的界面----商品订单
    public static final String ORDER_HTML = "pages/order/commodityOrder";
//    我的界面----商品订单 查看详情
    public static final String ORDER_DETAIL_HTML = "pages/order/orderDetails";
//    我的界面----商品订单 找相似
    public static final String PRODUCT_DETAIL = "pages/Surrounding/productDetails";
//    我的界面----次票订单
    public static final String TICKET_ORDER_HTML = "pages/order/ticketsList";
//    我的界面----次票订单 查看详情
    public static final String TICKET_ORDER_DETAIL = "pages/order/myTickets";
//    我的界面----次票订单 查看详情 线路介绍
    public static final String TRAVEL_DETAIL_HTML = "pages/share/attractionDetails";
//    我的界面----次票订单 申请退款
    public static final String TICKET_REFUND_DETAIL = "pages/order/ticketRefunding";
//    我的界面----次票订单 去评论
    public static final String TICKET_ORDER_COMMENT = "pages/order/AttractionReviews";

//    我的界面----金币余额
    public static final String GOLD_HTML = "pages/integral/home";
//    我的界面----轻享券---》金币余额
    public static final String GOLD_RECORD_HTML = "pages/integral/newAccount";
//    我的界面----轻享券---》花瓣
    public static final String PETALS_HTML = "pages/petals/myPetals";
//    我的界面----轻享券---》奖品
    public static final String PRIZE_HTML = "pages/integral/myPrize";
//    我的界面----轻享券---》奖品---》兑换详情
    public static final String PRIZE_DETAILS = "pages/integral/loDetails";
//    我的界面----轻享券---》奖品---》换购详情
    public static final String GOODS_ORDER_EXDETAILS = "pages/integral/exDetails";
//    我的界面----轻享券---》粉丝
    public static final String FANS_HTML = "pages/integral/fansList";

//    饲养房-----规则
    public static final String FEEDING_RULES_HTML = "pages/allRule/deerRule";
//   饲养房-幸运饲料
    public static final String FEED_DEER_HTML = "pages/game/raisingDeer";

//    商城界面----买卖订单
    public static final String BUY_ORDER_HTML = "pages/order/BuyOrder";
    /**
     * Appended unchanged by getSellOrderHtml, like every path constant here.
     */
    public static final String SELL_ORDER_HTML = "pages/order/sellOrder";

//   商城界面----兑换商品
    public static final String EXCHANGE_GOODS = "pages/integral/goods";
    //   商城界面----兑换实物
    public static final String EXCHANGE_GIFT = "pages/integral/gift";

//    分享界面----推荐合集
    public static final String SHARE_COMPILATION_HTML = "pages/share/collection";
//    分享界面----知根知芽
    public static final String SHARE_DYNAMIC_HTML = "pages/share/trend";

//   服务协议
    public static final String SERVICE_PROTOCOL = "pages/txt/serviceProtocol";
//    隐私政策及运营商协议
    public static final String PRIVATE_PROTOCOL = "pages/txt/privacyPolicy?app=1";
    /**
     * Used only by getPrivateProtocol when isVivo is true. It is the PRIVATE_PROTOCOL route with
     * xiaoyuan=1 added after app=1.
     */
    public static final String PRIVATE_PROTOCOL2 = "pages/txt/privacyPolicy?app=1&xiaoyuan=1";
    /**
     * The three carrier agreements here each have their own getter and carry no query parameters.
     */
    public static final String UNICOM_PROTOCOL = "pages/txt/unicomProtocol";
    public static final String TELECOM_PROTOCOL = "pages/txt/telecomProtocol";
    public static final String MOBILE_PROTOCOL = "pages/txt/mobileProtocol";

//    班级表引导
    public static final String CLASS_FORM_HTML = "pages/share/schedule";
    /**
     * Returned by getClassFormImport, while CLASS_FORM_HTML above feeds getClassFormHtml.
     */
    public static final String CLASS_FORM_IMPORT = "pages/share/guideClass";

    //     限时抢购
    public static final String FLASH_SALE_GOODS_HTML = "pages/dowmLoadHualuApp/gameflashsale";

    //游戏
    public static final String LUCKY_TURNTABLE_HTML = "pages/game/turntable";
    /**
     * Returned by getManyLuckyDrawHtml, while LUCKY_TURNTABLE_HTML feeds getLuckyTurntableHtml.
     */
    public static final String MANY_LUCKY_DRAW_HTML = "pages/game/group";

}
