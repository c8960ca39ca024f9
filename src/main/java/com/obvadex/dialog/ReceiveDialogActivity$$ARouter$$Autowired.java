/*
 * Fills ReceiveDialogActivity's json field from the launching intent's "json" extra when ARouter
 * injects it, keeping the field's current value if the intent has no extras or no such key.
 */
package com.obvadex.dialog;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ReceiveDialogActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        ReceiveDialogActivity substitute = (ReceiveDialogActivity)target;

        substitute.json = substitute.getIntent().getExtras() == null ? substitute.json : substitute.getIntent().getExtras().getString("json", substitute.json);
    }
}
