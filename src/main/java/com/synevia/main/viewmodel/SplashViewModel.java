/*
 * Turns a device-based login into a stored session and opens the app. huanledarenLogin gathers
 * device identifiers into a DeviceEntity and passes it to the model with the build's version code.
 * refeshToken asks the model for a refresh. Results come back through onLoadFinish, which saves
 * the user id and token to preferences and, unless the app status is 2, starts MainActivity.
 * initModel must run first, since it creates the model and stores the context.
 */
package com.synevia.main.viewmodel;

import android.content.Context;
import android.content.Intent;

import com.synevia.main.BuildConfig;
import com.synevia.main.bean.DeviceEntity;
import com.synevia.main.model.SplashModel;
import com.synevia.main.ui.MainActivity;
import com.synevia.main.ui.ReceiveAwardsActivity;
import com.synevia.main.view.SplashInterfaceView;
import com.obvadex.base.base.AppStatusManager;
import com.obvadex.base.model.BaseModel;
import com.obvadex.base.model.IModelListener;
import com.obvadex.base.viewmodel.MvmBaseViewModel;
import com.obvadex.common.contract.BaseCustomViewModel;
import com.obvadex.common.contract.UserInfoBean;
import com.obvadex.utilslibrary.utils.DeviceUtils;
import com.obvadex.utilslibrary.utils.SPUtils;

public class SplashViewModel extends MvmBaseViewModel<SplashInterfaceView, SplashModel>
        implements IModelListener<BaseCustomViewModel> {
    private Context context;
    private DeviceEntity deviceEntity;

    @Override
    public void initModel(Context context) {
        model = new SplashModel();
        model.register(this);
        this.context = context;
    }


    public void huanledarenLogin() {
        deviceEntity = new DeviceEntity();
        deviceEntity.setAndroidId(DeviceUtils.getAndroidID());
        deviceEntity.setImei(DeviceUtils.getDeviceId());
        deviceEntity.setMac(DeviceUtils.getMacAddress());
        deviceEntity.setSuuid(DeviceUtils.getMyUUID());
        deviceEntity.setOaid(DeviceUtils.getOaid());
        deviceEntity.setOs("ANDROID");
        model.loginIn(deviceEntity, "", String.valueOf(BuildConfig.VERSION_CODE));
    }

    public void refeshToken() {
        model.onRefreshToken();
    }

    @Override
    public void onLoadFinish(BaseModel model, BaseCustomViewModel data) {
        // Results that are not a UserInfoBean are ignored, and failures are dropped in onLoadFail,
        // so neither starts any screen.
        if (data instanceof UserInfoBean) {
            UserInfoBean userInfoBean = (UserInfoBean) data;
            SPUtils.setInformain("uid", userInfoBean.getId());
            // The same token is stored under both the "jwt" and "token" keys.
            SPUtils.setInformain("jwt", userInfoBean.getToken());
            SPUtils.setInformain("token", userInfoBean.getToken());
            // The openId is saved only when both the extra and its id are non-null. Otherwise any
            // earlier stored openId stays.
            if (userInfoBean.getWechatExtra() != null) {
                if (userInfoBean.getWechatExtra().getOpenId() != null) {
                    SPUtils.setInformain("openId", userInfoBean.getWechatExtra().getOpenId());
                }
            }
            // With status 2, the session is still saved but no screen is started.
            if (AppStatusManager.getInstance().getAppStatus() != 2) {
                MainActivity.start(context);
                // A new user gets the red envelope over the main screen.
                if (userInfoBean.isNew()) {
                    context.startActivity(new Intent(context, ReceiveAwardsActivity.class));
                }
            }
        }
    }

    @Override
    public void onLoadFail(BaseModel model, String message) {

    }

    @Override
    public void onComplete() {

    }
}
