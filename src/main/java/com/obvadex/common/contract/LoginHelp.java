package com.obvadex.common.contract;

import android.text.TextUtils;

import com.obvadex.utilslibrary.utils.SPUtils;

/**
 * The signed-in user, read from the session the login stores ("uid", "token", "openId").
 */
public class LoginHelp {

    private static final LoginHelp INSTANCE = new LoginHelp();

    private final UserInfoBean userInfoBean = new UserInfoBean();

    private LoginHelp() {
    }

    public static LoginHelp getInstance() {
        return INSTANCE;
    }

    /** The current user from the stored session; never null. */
    public UserInfoBean getUserInfoBean() {
        userInfoBean.setId(SPUtils.getInformain("uid", ""));
        userInfoBean.setToken(SPUtils.getInformain("token", ""));
        String openId = SPUtils.getInformain("openId", "");
        if (!TextUtils.isEmpty(openId)) {
            UserInfoBean.WechatExtra extra = new UserInfoBean.WechatExtra();
            extra.setOpenId(openId);
            userInfoBean.setWechatExtra(extra);
        }
        return userInfoBean;
    }

    /** True when a session (uid and token) is stored. */
    public boolean isLogin() {
        return !TextUtils.isEmpty(SPUtils.getInformain("uid", ""))
                && !TextUtils.isEmpty(SPUtils.getInformain("token", ""));
    }
}
