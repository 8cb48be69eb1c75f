package com.raltevex.xianzuan.utils;

import android.content.Context;

import com.raltevex.xianzuan.views.widget.loading.SpotsDialog;

public class DialogUtil {

    /**
     * Only the most recently shown dialog is kept; showing another replaces this reference, so an
     * earlier dialog can no longer be dismissed through this class.
     */
    private static SpotsDialog spotsDialog;

    public static void ShowDialogLiading(Context context, boolean cancelable) {
         spotsDialog = new SpotsDialog(context, "加载中...", cancelable);
        spotsDialog.show();
    }
    public static void ShowDialogTitleLiading(Context context,String title, boolean cancelable) {
        spotsDialog = new SpotsDialog(context,title, cancelable);
        spotsDialog.show();
    }
    public static void DismissDialogLiading(){
        // Does nothing if no dialog has been shown yet.
        if (spotsDialog != null) spotsDialog.dismiss();
    }

    public static void ShowDialogUploadImg(Context context, boolean cancelable) {
        spotsDialog = new SpotsDialog(context, "图片上传中...", cancelable);
        spotsDialog.show();
    }

}
