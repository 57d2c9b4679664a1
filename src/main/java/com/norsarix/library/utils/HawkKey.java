/*
 * Shared string keys under which user, login, location and settings values are saved and read
 * back, so every reader and writer of a value uses the same key.
 */
package com.norsarix.library.utils;

/**
 * Interface fields are implicitly public static final constants, so callers compile these strings
 * in and need recompiling if a value changes.
 */
public interface HawkKey {
    /**
     * Saved data is found by the string value, not the constant name, so editing a value leaves
     * data stored under the old key unreachable.
     */
    String FIRST_IN = "first_in";
    String FIRST_IN_ORDER = "first_in_order";
    String IS_AUTH_STATUS = "is_auth_status";
    String IS_LOGIN = "is_login";
    String IS_LIVE = "is_live";
    String TXY_USER_ID = "txy_user_id";
    String USER_ID = "userId";
    String USER_NO = "userno";
    String HX_ID = "userSig";
    String NICK_NAME = "nick_name";
    String AVATAR  = "avatar";
    String FRIEND_NICK_NAME = "friend_nickname";
    String FRIEND_AVATAR  = "friend_avatar";
    String IDENTITY = "identity";
    String PHONE = "phone";
    String LOGIN_THIRD_TYPE = "login_third_type";
    String LOGIN_OUT = "login_out";
    String LATITUDE = "lotitude";
    String LONGITUDE = "longitude";
    String POSITION = "position";
    String LOGIN_IM = "login_tm";
    String AUTHENTICATION = "authentication";
    String IS_SETT_ALIAS = "is_set_alias";

    String TXY_USER_SIG= "txy_user_sig";
    String TXY_IM_ID = "txy_im_id";
    String TXY_TOKEN = "txy_token";

    //选择地址
    String CHOOSE_ADDRESS = "choose_address";
    //客服电话
    String SERVICE_PHONE = "service_phone";
    //是否显示详情
    String IS_SHOW_DETAILS = "is_show_details";
    /**
     * A separate key from IS_SHOW_DETAILS, so the two flags are stored and read independently.
     */
    String IS_SHOW_DETAILS1 = "is_show_details1";
    //价格协议
    String PRICE_XIEYI = "price_xieyi";
    //是否显示隐私政策
    String IS_SHOW_YINSI = "is_show_yinsi";
    //等级
    String LEVEL = "level";
    //免打扰
    String DISTURB_LIST = "disturb_list";

    //是否开启推送通知
    String IS_OPEN_NEWS_NOTIFIER = "is_open_notifier";

    //是否开启声音
    String IS_OPEN_SOUND = "is_open_sound";
    //是否开启震动
    String IS_OPEN_VIBRATE = "is_open_vibrate";
    //视频聊天设置
    String VIDEO_SETTING= "video_setting";

}
