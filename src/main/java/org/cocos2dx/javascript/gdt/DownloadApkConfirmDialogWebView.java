/*
 * Shows a dialog that loads an app-info page in a WebView and passes the user's answer to a
 * DownloadConfirmCallBack. OK calls onConfirm and dismisses the dialog. The cancel button and the
 * back key cancel it, which calls onCancel.
 */
package org.cocos2dx.javascript.gdt;

import android.app.Dialog;
import android.content.Context;
import android.webkit.WebView;

import com.anythink.network.gdt.DownloadConfirmCallBack;
import com.pelrebex.EnjoyGame.R;

/*
 * 下载确认弹窗：展示应用信息页，确认或取消后通知广告SDK
 * */
public class DownloadApkConfirmDialogWebView extends Dialog {

    public DownloadApkConfirmDialogWebView(Context context, String appInfoUrl, DownloadConfirmCallBack callBack) {
        super(context);
        setContentView(R.layout.download_confirm_dialog);
        WebView webView = findViewById(R.id.download_confirm_web);
        webView.loadUrl(appInfoUrl);
        // dismiss, unlike cancel, skips the cancel listener, so a confirm reports onConfirm alone
        // and never onCancel as well.
        findViewById(R.id.download_confirm_ok).setOnClickListener(v -> {
            callBack.onConfirm();
            dismiss();
        });
        // The cancel button and the back key both end here.
        setOnCancelListener(dialog -> callBack.onCancel());
        findViewById(R.id.download_confirm_cancel).setOnClickListener(v -> cancel());
    }
}
