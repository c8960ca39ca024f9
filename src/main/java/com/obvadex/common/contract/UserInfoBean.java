/*
 * A mutable bean whose field names follow the reply keys. LoginHelp keeps one shared instance and
 * overwrites its id and token from the stored session on each read. It sets wechatExtra only when
 * an openId is stored, so that field may be null.
 */
package com.obvadex.common.contract;

/**
 * The login reply: {"id":"..","token":"..","wechatExtra":{"openId":".."},"isNew":true}.
 */
public class UserInfoBean extends BaseCustomViewModel {

    private String id;
    private String token;
    private WechatExtra wechatExtra;
    private boolean isNew;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public WechatExtra getWechatExtra() {
        return wechatExtra;
    }

    public void setWechatExtra(WechatExtra wechatExtra) {
        this.wechatExtra = wechatExtra;
    }

    public boolean isNew() {
        return isNew;
    }

    /**
     * The setter is named setIsNew while the getter is isNew().
     */
    public void setIsNew(boolean isNew) {
        this.isNew = isNew;
    }

    @Override
    public String toString() {
        // Prints only id and isNew; the token and openId do not appear.
        return "UserInfoBean{id='" + id + "', isNew=" + isNew + "}";
    }

    public static class WechatExtra extends BaseCustomViewModel {

        private String openId;

        public String getOpenId() {
            return openId;
        }

        public void setOpenId(String openId) {
            this.openId = openId;
        }
    }
}
