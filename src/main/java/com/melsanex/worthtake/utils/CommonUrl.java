/*
 * Holds the network settings shared across the app: timeouts, the JSON media type, the base hosts,
 * and endpoint URLs, most paired with an int id. Endpoint strings are built once at class
 * initialization by appending a path to hostUrl. Static fields initialize in textual order, so
 * hostUrl must stay declared above them. setUrl later points them at another host by using
 * reflection to rewrite each public static String that starts with the old host. Copies of a URL
 * taken before that switch keep the old host.
 */
package com.melsanex.worthtake.utils;

import okhttp3.MediaType;

public class CommonUrl {

    /**
     * 60 * 1000 gives 60000; timeOutTwo is twice that, 120000.
     */
    public static int timeOut = 60 * 1000;
    public static int timeOutTwo = 60 * 2 * 1000;

    /**
     * Holds the same text as ContentType, parsed once into OkHttp's MediaType form.
     */
    public static MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    public static String ContentType = "application/json; charset=utf-8";

    /**
     * Each of the three hosts can be set through a JVM system property with the given key,
     * otherwise the built-in default is used. The hostUrl read here is the prefix every endpoint
     * built below starts with.
     */
    public static String hostUrl = System.getProperty("worthtake.hostUrl", "https://app-server.example:81/");
    public static String hostUrl_Up = System.getProperty("worthtake.hostUrl_Up", "https://app-server.example:81/upload?uploadType=img");
    public static String ImageUrl = System.getProperty("worthtake.ImageUrl", "https://app-server.example:8001/sp/");
    /**
     * With the default host this value does not start with hostUrl, so setUrl leaves it as is.
     */
    public static String CodeUrl = "http://share-site.example/smzdp_share/share.html?code=";

    // 上传图片
    public static int NET_UP_IMAGE_ID = 0;

    //添加用户登陆记录
    public static String Url_Add_UserRecord = hostUrl + "rest/sptask/createSpUserRecord";
    //添加用户登陆记录（登录用）
    public static String Url_Add_UserRecord_Login = hostUrl + "rest/sptask/createLoginUserRecord";
    /**
     * Ids are plain ints kept next to their URLs and some are shared, as here where both record
     * URLs use 1. For a shared id, the id alone does not tell which of its URLs was called.
     */
    public static int NET_ADD_USER_RECORD_ID = 1;


    // 注册
    public static String Url_Register = hostUrl + "rest/register";
    public static int NET_REGISTER_ID = 2;

    // 获得验证码
    public static String Url_GetCode = hostUrl + "rest/message/";
    public static int NET_GET_CODE_ID = 3;

    // 登陆
    public static String Url_Login = hostUrl + "login";
    public static int NET_LOGIN_ID = 4;

    // 登出
    public static String Url_Logout = hostUrl + "rest/user/logout";
    public static int NET_LOGOUT_ID = 5;

    // 忘记密码
    public static String Url_ForGet_PW = hostUrl + "rest/forgotAndChangePwd";
    public static int NET_FORGET_PW_ID = 6;

    // 修改密码
    public static String Url_Modify_PW = hostUrl + "rest/user/password";
    public static int NET_MODIFY_PW_ID = 7;

    // App版本号
    public static String Url_AppVersion = hostUrl + "rest/androidUpdate?version=";
    public static int NET_APP_VERSION_ID = 8;

    // 已分配任务列表
    public static String Url_Get_MyTaskList = hostUrl + "rest/sptask/doneTaskList/";
    public static int NET_GET_MYTASKLIST_ID = 9;

    // 商城任务列表
    public static String Url_Get_MallList = hostUrl + "rest/sptask/goodsList/";
    public static int NET_GET_MALLLIST_ID = 10;

    //任务列表
    public static String Url_Get_TaskList = hostUrl + "rest/sptask/taskList/";
    //任务列表（登录用）
    public static String Url_Get_TaskList_Login = hostUrl + "rest/sptask/taskListForLoginNew/";
    public static int NET_GET_TASKLIST_ID = 11;
    public static int NET_GET_TASKLIST_TWO_ID = 27;

    // 个人信息
    public static String Url_Get_MyInfo = hostUrl + "rest/user/baseInfo";
    public static int NET_GET_MYINFO_ID = 12;

    // 修改昵称
    public static String Url_Modify_Nick = hostUrl + "rest/user/username";
    public static int NET_MODIFY_NICK_ID = 13;

    //修改头像
    public static String Url_Modify_Head = hostUrl + "rest/user/icon";
    public static int NET_MODIFY_HEAD_ID = 14;

    //得到广告位数据
    public static String Url_Get_AdList_Head = hostUrl + "rest/sptask/adInfoList";
    public static int NET_GET_ADLIST_ID = 15;

    //任务详情信息
    public static String Url_Get_Task_Detail = hostUrl + "rest/sptask/taskDetail/";
    public static int NET_GET_TASK_DETAIL_ID = 16;

    //获取任务参与情况列表
    public static String Url_Get_TaskUser_List = hostUrl + "rest/sptask/taskUserRecord/";
    public static int NET_GET_TASKUSER_LIST_ID = 17;

    //获取举报列表
    public static String Url_Get_Report_List = hostUrl + "rest/corruption/smzdp/reason/";
    public static int NET_GET_REPORT_LIST_ID = 18;

    //提交举报
    public static String Url_Add_Report = hostUrl + "rest/corruption/smzdp/add/";
    public static int NET_ADD_REPORT_ID = 19;

    // 发布任务
    public static String Url_Add_Task = hostUrl + "rest/sptask/addForInCode";
    public static int NET_ADD_TASK_ID = 19;

    //添加订单
    public static String Url_Add_Order = hostUrl + "rest/sptask/orderAdd";
    public static int NET_ADD_ORDER_ID = 20;

    // 获取积分列表
    public static String Url_Integral_Record = hostUrl + "rest/sptask/integralRecord/";
    public static int NET_INTEGRAL_RECORD_ID = 21;

    // 获取我的订单列表
    public static String Url_My_OrderList = hostUrl + "rest/sptask/myOrders/";
    public static int NET_MY_ORDER_LIST_ID = 22;

    // 提交审核悬赏任务检测是否需要金币
    public static String Url_Check_Need_Cion = hostUrl + "rest/sptask/taskUserRecord/isNeed/";
    public static int NET_CHECK_NEED_CION_ID = 23;

    // 花费金币审核悬赏任务
    public static String Url_Consume_Cion = hostUrl + "rest/sptask/taskUserRecord/";
    public static int NET_CONSUME_CION_ID = 24;

    //首页 活动任务
    public static String Url_Home_ActivityTask = hostUrl + "rest/sptask/activityTask";
    public static int NET_HOME_ACTIVITYTASK_ID = 25;

    //获取我发布的悬赏
    public static String Url_Get_MyTask = hostUrl + "rest/sptask/myList/";
    public static int NET_GET_MYTASK_ID = 26;

    // 发布任务
    public static String Url_Publish_Task = hostUrl + "rest/sptask/publish";
    public static int NET_PUBLISH_TASK_ID = 28;

    // 删除我的悬赏
    public static String Url_Delete_MyTask = hostUrl + "rest/sptask/delMy/";
    public static int NET_DELETE_MYTASK_ID = 29;

    // 充值生成充值订单
    public static String Url_Recharge_Add_Order = hostUrl + "rest/spOrder/addGoldCoinOrder";
    public static int NET_RECHARGE_ADD_ORDER = 30;

    // 充值 获得alipay参数
    public static String Url_Recharge_Add_Order_Alipay = hostUrl + "rest/spOrder/generatepayparam/";
    public static int NET_RECHARGE_ADD_ORDER_ALIPAY = 31;

    // 充值 微信预支付
    public static String Url_Recharge_Add_Order_WeiXin = hostUrl + "rest/spOrder/weixin/prepay";
    public static int NET_RECHARGE_ADD_ORDER_WEIXIN = 32;

    //金币记录列表
    public static String Url_Cion_Recorde = hostUrl + "rest/sptask/goldCoinRecord/";
    public static int NET_CION_RECORDE_ID = 33;

    //下架任务接口
    public static String Url_Undercarriage_Task_Url = hostUrl + "rest/sptask/soldOutMy/";
    public static int NET_UNDERCARRIAGE_TASK_ID = 34;

    //积分兑换金币
    public static String Url_Exchange_GoldCion_Url = hostUrl + "rest/sptask/exchangeGoldCoin";
    public static int NET_EXCHANGE_GOLDCION_ID = 35;

    //获取邀请码
    public static String Url_Get_InvitationCode_Url = hostUrl + "rest/spInvitationCode/getInCode";
    public static int NET_GET_INVITATION_CODE_ID = 36;

    //查询好友的任务列表
    public static String Url_Get_Friends_Task_Url = hostUrl + "rest/sptask/friendsTask/";
    public static int NET_GET_FRIENDS_TASK_ID = 37;

    //查看任务记录
    public static String Url_Add_Browse_Url = hostUrl + "rest/spInvitationCode/viewUrl/";
    public static int NET_ADD_BROWSE_ID = 38;

    //我的社区 朋友接口
    public static String Url_My_Community_Url = hostUrl + "rest/spInvitationCode/friends/";
    public static int NET_MY_COMMUNITY_ID = 39;

    //推送cid给服务器
    public static String Url_Up_GeTui_Cid_Url = hostUrl + "rest/spInvitationCode/getuiId";
    public static int NET_UP_GETUI_CID_ID = 40;

    //修改上级（绑定邀请人）
    public static String Url_Change_Upper = hostUrl + "rest/spInvitationCode/changeUpper";
    public static int NET_CHANGE_UPPER_ID = 41;

    //评论详情
    public static String Url_Get_Comment_Detail_Url = hostUrl + "rest/sptask/comment/detail/";
    public static int NET_GET_COMMENT_DETAIL_ID = 42;

    //回复评论
    public static String Url_Add_Comment_Detail_Url = hostUrl + "rest/sptask/comment/reply/";
    public static int NET_Add_COMMENT_DETAIL_ID = 43;

    //我的评论列表
    public static String Url_Get_My_Comment_Url = hostUrl + "rest/sptask/comment/my/";
    public static int NET_GET_MY_COMMENT_ID = 44;

    //达人榜
    public static String Url_Get_TopList_Url = hostUrl + "rest/sptask/topList";
    public static int NET_GET_TOPLIST_ID = 45;

    //邀请好友/达人做任务
    public static String Url_Invit_Do_Task_Url = hostUrl + "rest/sptask/inviteDoTask/";
    public static int NET_INVIT_DO_TASK_ID = 46;

    //我的好友列表（与NET_MY_COMMUNITY_ID共用）
    public static String URL_MY_FRIENDS = hostUrl + "rest/spInvitationCode/myFriends/";

    //首页任务浏览
    public static String Url_Add_Task_View_Url = hostUrl + "rest/sptask/addTaskView";
    public static int NET_ADD_TASK_VIEW_ID = 47;

    //他人基本信息、已完成任务、已发布任务
    public static String Url_Others_Base_Info = hostUrl + "rest/user/othersBaseInfo/";
    public static String Url_Others_Completed_Task = hostUrl + "rest/sptask/othersCompleted/";
    public static String Url_Others_Release_Task = hostUrl + "rest/sptask/othersRelease/";
    /**
     * The three lookups of another user's info and tasks all share this one id, 48.
     */
    public static int NET_OTHERS_BASE_INFO = 48;

    /**
     * Moves every hostUrl-based endpoint to a new host. Each matching field keeps its path and
     * gets the new prefix: with the default host, Url_Login goes from the old host plus "login" to
     * hosturl_sp plus "login". The suffix is kept unchanged, so hosturl_sp needs the trailing
     * slash the default has, or the path runs into the host. A second call treats the host set by
     * the first call as the old one.
     */
    public static void setUrl(String hosturl_sp, String hosturl_sp_upload, String imageurl) {
        // The endpoints were built from the old host at class load: each one moves to the new host.
        String oldHost = hostUrl;
        try {
            // getFields returns only public fields, and all of them here are static, so get(null)
            // and set(null, ...) work without an instance. The int and MediaType fields fail the
            // instanceof test and are skipped.
            for (java.lang.reflect.Field f : CommonUrl.class.getFields()) {
                // oldHost is captured before the loop. hostUrl itself matches and is rewritten
                // inside the loop, but this does not change the prefix tested for later fields.
                if (f.get(null) instanceof String && ((String) f.get(null)).startsWith(oldHost)) {
                    f.set(null, hosturl_sp + ((String) f.get(null)).substring(oldHost.length()));
                }
            }
        } catch (IllegalAccessException e) {
            // The checked IllegalAccessException is rethrown as an unchecked
            // IllegalStateException, so setUrl declares no throws clause.
            throw new IllegalStateException(e);
        }
        // These three are assigned after the loop, so hostUrl_Up and ImageUrl take the passed
        // values even when they did not start with the old host. hostUrl, already set to this
        // value by the loop, is assigned again.
        hostUrl = hosturl_sp;
        hostUrl_Up = hosturl_sp_upload;
        ImageUrl = imageurl;
    }
}
