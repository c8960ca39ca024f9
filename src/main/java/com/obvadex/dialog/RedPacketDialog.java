/*
 * Shows a red-packet dialog fragment. Tapping the background hands control to RedPacketManager,
 * which dismisses the dialog through its callback. The close icon dismisses it and then calls
 * update, and a banner is requested into the bottom layout.
 */
package com.obvadex.dialog;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.obvadex.dialog.databinding.CommonRedDialogLayoutBinding;
import com.obvadex.dialog.manager.RedPacketManager;

/**
 * desc   : 红包弹框
 */
public class RedPacketDialog extends GuessBaseAdDialog<CommonRedDialogLayoutBinding> {

    FragmentActivity activity;

    public static void showRedPacketDialog(FragmentActivity activity) {
        RedPacketDialog redPacketDialog = new RedPacketDialog().setActivity(activity);
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.add(redPacketDialog, "redPacket");
        // commitAllowingStateLoss lets the dialog be added even after the activity has saved its
        // state.
        transaction.commitAllowingStateLoss();
    }

    public RedPacketDialog() {
        super(false,false);
    }

    public RedPacketDialog setActivity(FragmentActivity activity) {
        this.activity = activity;
        return this;
    }

    @Override
    public void onBackPressDismissBefore() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.common_red_dialog_layout;
    }

    @Override
    protected void initView() {
        // A dialog the system recreates comes back through the no-argument constructor, so the
        // activity it is attached to is taken here.
        activity = requireActivity();
        // The dialog closes only when RedPacketManager fires onEvent, not on the tap itself.
        dataBinding.iconRedBg.setOnClickListener(view -> RedPacketManager.getInstance().onHeartList(new RedPacketManager.OnHeartEventListener() {
            @Override
            public void onEvent() {
                disMissDialog();
            }
        }));

        dataBinding.iconCloseImage.setOnClickListener(view -> {
            // Dismisses first, then asks the manager to update.
            disMissDialog();
            RedPacketManager.getInstance().update();
        });
        AdStartActivity.onRequestBanner(activity, dataBinding.bottomRedLayout);
    }


    @Override
    protected boolean isUseDataBinding() {
        return true;
    }

    @Override
    public void disMissDialog() {
        super.disMissDialog();
    }
}
