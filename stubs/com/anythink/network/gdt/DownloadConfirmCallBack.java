// Stand-in for the TopOn ad SDK, an ad service that is not rebuilt here.
package com.anythink.network.gdt;

public interface DownloadConfirmCallBack {
    void onConfirm();

    void onCancel();
}
