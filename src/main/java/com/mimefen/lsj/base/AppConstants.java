/*
 * Holds app-wide settings and shared state as static fields: server addresses, a socket port,
 * request action names, full endpoint URLs, and mutable values such as the user, token, room and
 * location that any class can read or overwrite at runtime. Only the first five fields are final.
 * The rest are plain statics, so their values last for the life of the process and are shared by
 * every screen without synchronization.
 */
package com.mimefen.lsj.base;

public class AppConstants {
    /**
     * BASE_URL is a compile-time constant, so every endpoint URL below that prefixes it is already
     * complete when the class loads. BASE_URL2 is used only by the two payment URLs.
     */
    public static final String BASE_URL = "http://203.0.113.1/";
    public static final String BASE_URL2 = "http://172.17.233.3/lsj/";
    public static final String FIRST_OPEN = "first_open";
    /**
     * BASE_SOCKET and BASE_PORT give a host and port for a socket connection, separate from the
     * HTTP base paths.
     */
    public static final String BASE_SOCKET = "203.0.113.1";
    public static final int BASE_PORT = 9502;
    /**
     * Session and selection values start as null and stay null until some code assigns them, so
     * readers must handle null before login or before a room, order or game is chosen.
     */
    public static  String user_id;
    public static  String token;
    /*绑定房间*/
    public static  String room_id;
    public static  String master_id;
    public static  String beauty_id;
    public static  String netcafe_id;
    public static  String wechat_title;
    public static  String type;
    public static  String share_url;
    /*订单号*/
    public static  String bill_orderid;
    /**
     * Starts false, the default for a static boolean, and any assignment is seen by all screens.
     */
    public static  boolean isConnect;
    public static  String game_id;
    /**
     * Action names ending in _sk sit alongside the full URLs below, and many match an endpoint
     * file name without its _a.php ending; for example, loginUrl_sk is "login" and loginUrl ends
     * in login_a.php.
     */
    public static  String codeUrl_sk = "send_authcode";
    public static  String loginUrl_sk = "login";
    public static  String sexUrl_sk = "modify_gender";
    public static  String homeUrl_sk = "get_game_news_list";
    public static  String onlineMatchUrl_sk = "get_game_list";
    public static  String attentionMatchUrl_sk = "follow_game";
    public static  String nearbyMatchUrl_sk = "get_game_netcafe_list";
    public static  String checkGameEnterUrl_sk = "check_game_enter";
    public static  String gameEnterUrl_sk = "game_enter";
    public static  String myGameListrUrl_sk = "my_game_list";
    public static  String myNetCafeUrl_sk = "my_netcafe_list";
    public static  String nearbyNetcafeUrl_sk = "nearby_netcafe_list";
    public static  String getNetcafeInfoUrl_sk = "get_netcafe_profile";
    public static  String getMessageUrl_sk = "get_message_sys";
    public static  String readMessageUrl_sk = "read_message_sys";
    public static  String watchGameUrl_sk = "watch_game_news_";
    public static  String callFreeUrl_sk = "call_free";
    public static  String enterRoomUrl_sk = "enter_room";
    public static  String quitRoomUrl_sk = "quit_room";
    public static  String beautyListUrl_sk = "call_peiwan_beauty";
    public static  String masterListUrl_sk = "call_peiwan_master";
    public static  String beautydetailUrl_sk = "get_peiwan_beauty";
    public static  String masterdetailUrl_sk = "get_peiwan_master";
    public static  String commentListUrl_sk = "get_peiwan_comment";
    public static  String myBeautyListUrl_sk = "my_peiwan_beauty";
    public static  String myMasterListUrl_sk = "my_peiwan_master";
    public static  String attentionUrl_sk = "follow_peiwan";
    public static  String unAttentionUrl_sk = "unfollow_peiwan";
    public static  String myOrderUrl_sk = "my_bill_list";
    public static  String myOrderdetailUrl_sk = "get_bill_info";
    public static  String commentBillUrl_sk = "comment_bill";
    public static  String getRoomPwUrl_sk = "get_room_password";
    /**
     * From getdestListUrl_sk onward, no action name has a matching full URL field in this class.
     */
    public static  String getdestListUrl_sk = "get_dest_list";
    public static  String peiwan_goodUrl_sk = "peiwan_good";
    public static  String comment_goodUrl_sk = "comment_good";
    public static  String getMoreVideolistUrl_sk = "get_more_game_news_list";
    public static  String modify_nicknameUrl_sk = "modify_nickname";
    public static  String keyword_searchUrl_sk = "keyword_search";
    public static  String getNetcafeVideoListUrl_sk = "get_netcafe_video_list";
    public static  String follow_netcafeUrl_sk = "follow_netcafe";
    public static  String get_follow_game_sk = "get_follow_game";
    public static  String get_notice_sk = "get_notice";
    public static  String get_game_comment_list_sk = "get_game_comment_list";
    public static  String comment_game_like_sk = "comment_game_like";
    public static  String comment_game_sk = "comment_game";
    public static  String delete_message_sys_sk = "delete_message_sys";
    public static  String get_ad_netcafe_list_sk = "get_ad_netcafe_list";
    /**
     * Each URL is BASE_URL, then "api/", then a file name, joined once at class load; loginUrl,
     * for example, becomes the base followed by api/login_a.php. Reassigning one of these fields
     * changes only that field.
     */
    public static  String homeUrl = BASE_URL+"api/"+"get_game_news_list_a.php";
    public static  String codeUrl = BASE_URL+"api/"+"send_authcode_a.php";
    public static  String loginUrl = BASE_URL+"api/"+"login_a.php";
    public static  String sexUrl = BASE_URL+"api/"+"modify_gender_a.php";
    public static  String onlineMatchUrl = BASE_URL+"api/"+"get_game_list_a.php";
    public static  String nearbyMatchUrl = BASE_URL+"api/"+"get_game_netcafe_list_a.php";
    public static  String checkGameEnterUrl = BASE_URL+"api/"+"check_game_enter_a.php";
    public static  String gameEnterUrl = BASE_URL+"api/"+"game_enter_a.php";
    public static  String myGameListrUrl = BASE_URL+"api/"+"my_game_list_a.php";
    public static  String myNetCafeUrl = BASE_URL+"api/"+"my_netcafe_list_a.php";
    public static  String nearbyNetcafeUrl = BASE_URL+"api/"+"nearby_netcafe_list_a.php";
    public static  String getNetcafeInfoUrl = BASE_URL+"api/"+"get_netcafe_profile_a.php";
    public static  String getMessageUrl = BASE_URL+"api/"+"get_message_sys_a.php";
    public static  String readMessageUrl = BASE_URL+"api/"+"read_message_sys_a.php";
    public static  String watchGameUrl = BASE_URL+"api/"+"watch_game_news_a.php";
    public static  String callFreeUrl = BASE_URL+"api/"+"call_free_a.php";
    public static  String enterRoomUrl = BASE_URL+"api/"+"enter_room_a.php";
    public static  String quitRoomUrl = BASE_URL+"api/"+"quit_room_a.php";
    public static  String beautyListUrl = BASE_URL+"api/"+"call_peiwan_beauty_a.php";
    public static  String masterListUrl = BASE_URL+"api/"+"call_peiwan_master_a.php";
    public static  String beautydetailUrl = BASE_URL+"api/"+"get_peiwan_beauty_a.php";
    public static  String masterdetailUrl = BASE_URL+"api/"+"get_peiwan_master_a.php";
    public static  String commentListUrl = BASE_URL+"api/"+"get_peiwan_comment_a.php";
    public static  String myBeautyListUrl = BASE_URL+"api/"+"my_peiwan_beauty_a.php";
    public static  String myMasterListUrl = BASE_URL+"api/"+"my_peiwan_master_a.php";
    public static  String attentionUrl = BASE_URL+"api/"+"follow_peiwan_a.php";
    public static  String unAttentionUrl = BASE_URL+"api/"+"unfollow_peiwan_a.php";
    public static  String myOrderUrl = BASE_URL+"api/"+"my_bill_list_a.php";
    public static  String myOrderdetailUrl = BASE_URL+"api/"+"get_bill_info_a.php";
    public static  String commentBillUrl = BASE_URL+"api/"+"comment_bill_a.php";
    /**
     * The two payment order URLs are built on BASE_URL2 with a pay/ path instead of the api/ path.
     */
    public static  String alipayUrl = BASE_URL2+"pay/alipay/get_order.php";
    public static  String wechatUrl = BASE_URL2+"pay/weixin/get_order.php";
    public static  String getRoomPwUrl = BASE_URL+"api/"+"get_room_password_a.php";

    /*加密密钥*/
    public static  String key = "YOUR_3DES_KEY_PLACEHOLDER_32CHRS";
    public static  String islocation = "islocation";
    //定位城市
    public static  String city = "深圳市";
    /*搜索的地址*/
    public static  String searchCity ="";
    /**
     * searchQu, like searchCity above, starts as an empty string rather than null, so it can be
     * compared or concatenated before any search is made.
     */
    public static  String searchQu ="";
    /* 经纬度*/
    public static  String longitude ="";
    /**
     * Coordinates are kept as strings and stay empty until something fills them, so code that
     * parses them as numbers must handle the empty case.
     */
    public static  String latitude ="";


    /**
     * These type values are strings, not numbers, so comparisons need equals rather than ==.
     * free_type starts as "2", while beauty_type and master_type start as "1".
     */
    public static  String free_type = "2";
    public static  String beauty_type = "1";
    public static  String master_type = "1";

}
