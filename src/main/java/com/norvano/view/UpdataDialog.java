/*
 * Update prompt dialog whose layout and views are found by resource name at run time. The content
 * text fills text_updata. The update button and the later button both report to the same listener,
 * so the listener tells them apart by view id.
 */
package com.norvano.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.norvano.constants.AppConfig;

/**
 * 更新弹窗：强制更新时没有“下次再说”
 */
public class UpdataDialog extends Dialog {

    public interface UpdataListener {
        void onClick(View v);
    }

    public UpdataDialog(Context context, int theme, String content, boolean coerce, UpdataListener listener) {
        super(context, theme);
        setContentView(AppConfig.resourceId(context, "kl_dialog_updata", "layout"));
        ((TextView) findViewById(AppConfig.resourceId(context, "text_updata", "id"))).setText(content);
        findViewById(AppConfig.resourceId(context, "button_updata", "id")).setOnClickListener(listener::onClick);
        View next = findViewById(AppConfig.resourceId(context, "next_button_updata", "id"));
        next.setOnClickListener(listener::onClick);
        next.setVisibility(coerce ? View.GONE : View.VISIBLE);
    }
}
