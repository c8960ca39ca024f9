package com.obvadex.dialog;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.obvadex.dialog.databinding.CommonRedShieldLayoutBinding;
import com.obvadex.dialog.manager.RedPacketManager;

/**
 * desc   : 屏蔽弹框样式
 */
public class RedPacketShieldDialog extends GuessBaseAdDialog<CommonRedShieldLayoutBinding> {

    private FragmentActivity activity;

    public RedPacketShieldDialog() {
        super(false,false);
    }

    public RedPacketShieldDialog setActivity(FragmentActivity activity) {
        this.activity = activity;
        return this;
    }

    /**
     * 用这个显示弹框
     *
     * @param activity
     */
    public static void showRedPacketDialog(FragmentActivity activity) {
        // initView passes the activity the dialog is attached to, this one, to the video and
        // banner requests.
        RedPacketShieldDialog shieldDialog = new RedPacketShieldDialog().setActivity(activity);
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.add(shieldDialog, "redPacketShield");
        // Tolerates being called after state is saved, at the risk of the dialog being dropped on
        // restore.
        transaction.commitAllowingStateLoss();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.common_red_shield_layout;
    }


    @Override
    protected void initView() {
        // A dialog the system recreates comes back through the no-argument constructor, so the
        // activity it is attached to is taken here.
        activity = requireActivity();
        dataBinding.iconRedBg.setOnClickListener(view -> RedPacketManager.getInstance().
                onHeartList(() -> {
                    // Requests the video with status 15, zero ids and an empty event prefix, then
                    // dismisses.
                    AdStartActivity.onRequestVideo(activity, 15, 0, 0, "");
                    disMissDialog();
                }));

        // Close dismisses and then calls update, the same as RedPacketDialog.
        dataBinding.iconCloseImage.setOnClickListener(view -> {
            disMissDialog();
            RedPacketManager.getInstance().update();
        });
        AdStartActivity.onRequestBanner(activity, dataBinding.bottomRedLayout);
    }


    @Override
    protected boolean isUseDataBinding() {
        return true;
    }

}
