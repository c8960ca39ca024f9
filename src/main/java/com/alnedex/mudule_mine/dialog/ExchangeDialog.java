/*
 * A full-screen dialog with a transparent background that shows a URL and a key in two text
 * fields. One button copies the key to the clipboard and shows a toast, and another opens the URL
 * in the in-app web page through ARouter. A close icon dismisses the dialog. The constructor
 * builds and wires the whole view at once, so showDialog can fill the fields and show the dialog
 * on the same instance as many times as needed.
 */
package com.alnedex.mudule_mine.dialog;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obvadex.base.utils.ToastUtil;
import com.alnedex.mudule_mine.R;

public class ExchangeDialog extends Dialog {
    private View view;
    private EditText edit_url;
    private EditText edit_key;
    private Button bt_open_url;
    private Button bt_copy_key;
    private Context context;

    public ExchangeDialog(Context context) {
        super(context);
        this.context = context;
        // Runs in the constructor because showDialog writes into edit_key and edit_url, which are
        // only found here.
        initView();
    }

    public void initView() {
        view = LayoutInflater.from(context).inflate(R.layout.mine_dialog_exchange, null);
        edit_url = view.findViewById(R.id.edit_url);
        edit_key = view.findViewById(R.id.edit_key);
        bt_open_url = view.findViewById(R.id.bt_open_url);
        bt_copy_key = view.findViewById(R.id.bt_copy_key);
        bt_copy_key.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty key does nothing: the clipboard is left as it was and no toast appears.
                if (!edit_key.getText().toString().equals("")) {
                    copy(edit_key.getText().toString());
                }
            }
        });
        bt_open_url.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty URL opens nothing; otherwise the current text is passed as "url", with
                // a fixed page title.
                if (!edit_url.getText().toString().equals("")) {
                    //webview打开url
                    ARouter.getInstance().build("/web/webActivity").withString("title", "兑换网址").withString("url", edit_url.getText().toString()).navigation();
                }
            }
        });
        ImageView ivClose = view.findViewById(R.id.dialog_close);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Must come before setContentView, because the platform throws if a window feature is
        // requested after content is added.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        this.setCanceledOnTouchOutside(true);
        this.setContentView(view);
        this.setCancelable(true);

        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        Rect frame = new Rect();
        window.getDecorView().getWindowVisibleDisplayFrame(frame);
        // With the background transparent and both sizes set to MATCH_PARENT, the window covers
        // the screen and only the layout's own drawing is visible.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
    }

    /**
     * Puts the text on the clipboard as plain text with a null label, then confirms with a toast.
     */
    private void copy(String content) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // 将文本内容放到系统剪贴板里。
        cm.setPrimaryClip(ClipData.newPlainText(null, content));
        ToastUtil.show(context, "复制成功");
    }

    /**
     * Each call replaces whatever key and URL were shown before, then shows the dialog.
     */
    public void showDialog(String url_link, String key) {
        edit_key.setText(key);
        edit_url.setText(url_link);
        this.show();
    }
}
